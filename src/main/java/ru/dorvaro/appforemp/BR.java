/*
 * Fixed integer ids, 0 through 5, one per name, with _all taking 0.
 */
package ru.dorvaro.appforemp;

public class BR {
    public static final int _all = 0;
    public static final int dataHolder = 1;
    public static final int fragment = 2;
    public static final int holder = 3;
    public static final int model = 4;
    public static final int viewmodel = 5;
}
