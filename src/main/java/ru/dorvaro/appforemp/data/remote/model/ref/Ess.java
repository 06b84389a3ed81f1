/*
 * Reference entry read from JSON that holds its own id and name plus a type, type id, rtype, find
 * text and house id. The getId and getTitle overrides return essId and ess for FilterEntity.
 * Equality uses only essId, rtype, type, typeId and ess, so find and houseId play no part in
 * equals, in hashCode or in lookups in hash collections.
 */
package ru.dorvaro.appforemp.data.remote.model.ref;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public class Ess extends FilterEntity {

    @SerializedName("ess_id")
    private Integer essId;
    @SerializedName("type")
    private String type;
    @SerializedName("type_id")
    private Integer typeId;
    @SerializedName("ess")
    private String ess;
    /**
     * find has no SerializedName annotation, so its JSON key follows Gson's field naming policy,
     * and two entries that differ only here count as equal.
     */
    private String find;
    @SerializedName("house_id")
    private Integer houseId;

    @SerializedName("rtype")
    private String rtype;


    @Override
    public Integer getId() {
        return essId;
    }

    @Override
    public String getTitle() {
        return ess;
    }

    public Integer getEssId() {
        return essId;
    }

    public void setEssId(Integer essId) {
        this.essId = essId;
    }

    public String getRtype() {
        return rtype;
    }

    public void setRtype(String rtype) {
        this.rtype = rtype;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public Integer getTypeId() {
        return typeId;
    }

    public void setTypeId(Integer typeId) {
        this.typeId = typeId;
    }

    public String getEss() {
        return ess;
    }

    public void setEss(String ess) {
        this.ess = ess;
    }

    public String getFind() {
        return find;
    }

    public void setFind(String find) {
        this.find = find;
    }

    public Integer getHouseId() {
        return houseId;
    }

    public void setHouseId(Integer houseId) {
        this.houseId = houseId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Ess ess = (Ess) o;
        // Objects.equals treats two null values as equal, so entries that lack the same fields
        // still match.
        return Objects.equals(essId, ess.essId) && Objects.equals(rtype, ess.rtype) && Objects.equals(type, ess.type) && Objects.equals(typeId, ess.typeId) && Objects.equals(this.ess, ess.ess);
    }

    @Override
    public int hashCode() {
        // Hashes the same five fields that equals compares, so equal entries always share a hash
        // code.
        return Objects.hash(essId, rtype, type, typeId, ess);
    }
}
