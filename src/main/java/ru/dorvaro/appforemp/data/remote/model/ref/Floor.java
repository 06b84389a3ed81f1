/*
 * One-field holder whose public Integer floor is read directly and may be null.
 */
package ru.dorvaro.appforemp.data.remote.model.ref;

public class Floor {

    public Integer floor;

}
