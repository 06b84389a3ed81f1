/*
 * A house address read with Gson, where the JSON key house_id is mapped onto houseId.
 */
package ru.dorvaro.appforemp.data.remote.model.ref;

import com.google.gson.annotations.SerializedName;

/**
 * Either constructor can leave houseId null. getId then returns null as well.
 */
public class Address extends FilterEntity {

    private String address;
    @SerializedName("house_id")
    private Integer houseId;

    /**
     * The no-argument constructor leaves both fields null until Gson fills them.
     */
    public Address() {
    }

    public Address(String address, Integer houseId) {
        this.address = address;
        this.houseId = houseId;
    }

    /**
     * houseId is the FilterEntity id and address the title shown.
     */
    @Override
    public Integer getId() {
        return houseId;
    }

    @Override
    public String getTitle() {
        return address;
    }

    public String getAddress() {
        return address;
    }

    public Integer getHouseId() {
        return houseId;
    }
}
