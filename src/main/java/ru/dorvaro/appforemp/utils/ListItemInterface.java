/*
 * Groups a nested interface for list items that report an integer type.
 */
package ru.dorvaro.appforemp.utils;

public class ListItemInterface {

    public interface TypedItem {

        int getType();
    }


}
