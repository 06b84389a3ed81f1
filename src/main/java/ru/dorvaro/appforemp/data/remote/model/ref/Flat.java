/*
 * Reference entry read from JSON that pairs the flat name with flatId, read from the flat_id key.
 * The getId and getTitle overrides expose these two values to FilterEntity.
 */
package ru.dorvaro.appforemp.data.remote.model.ref;

import com.google.gson.annotations.SerializedName;

public class Flat extends FilterEntity {

    private String flat;
    @SerializedName("flat_id")
    private Integer flatId;

    /**
     * The empty constructor gives Gson an instance to fill, and callers can set fields afterwards.
     */
    public Flat() {
    }

    public Flat(String flat, Integer flatId) {
        this.flat = flat;
        this.flatId = flatId;
    }

    @Override
    public Integer getId() {
        return flatId;
    }

    @Override
    public String getTitle() {
        return flat;
    }

    public String getFlat() {
        return flat;
    }

    public void setFlat(String flat) {
        this.flat = flat;
    }

    public Integer getFlatId() {
        return flatId;
    }

    public void setFlatId(Integer flatId) {
        this.flatId = flatId;
    }
}
