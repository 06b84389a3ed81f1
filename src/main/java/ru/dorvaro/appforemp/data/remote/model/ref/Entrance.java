/*
 * One-field holder whose public entrance string is read and written directly, with no accessors.
 */
package ru.dorvaro.appforemp.data.remote.model.ref;

public class Entrance {

    public String entrance;
}
