/*
 * Holds one contact's phone number and address details (house, flat, entrance, floor) as a mutable
 * bean whose private fields are read and written only through its getters and setters.
 */
package ru.dorvaro.appforemp.data.remote.model.contacts;

/**
 * Contact row of the contact list; Gson fills the fields from the JSON keys of the same names.
 */
public class Contact {
    private String phone;
    private String house;
    private String flat;
    private String entrance;
    /**
     * Boxed, so a floor missing from the data stays null instead of becoming 0.
     */
    private Integer floor;

    /**
     * A public no-argument constructor lets an instance be created empty and filled afterwards,
     * either by the setters or by reflection.
     */
    public Contact() {
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getHouse() {
        return house;
    }

    public void setHouse(String house) {
        this.house = house;
    }

    public String getFlat() {
        return flat;
    }

    public void setFlat(String flat) {
        this.flat = flat;
    }

    public String getEntrance() {
        return entrance;
    }

    public void setEntrance(String entrance) {
        this.entrance = entrance;
    }

    public Integer getFloor() {
        return floor;
    }

    public void setFloor(Integer floor) {
        this.floor = floor;
    }
}
