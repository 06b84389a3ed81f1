package ru.dorvaro.appforemp.data.remote.model.oi;

/**
 * One street of an operational info with its houses; Gson fills the fields by name.
 */
public class ObjectList {
    private String street;
    /**
     * houses is one string for the whole street, not a list.
     */
    private String houses;

    public ObjectList() {
    }

    public String getStreet() {
        return street;
    }

    public String getHouses() {
        return houses;
    }
}
