/*
 * Reference entry read from JSON that pairs rypeId, read from the rtype_id key, with its name,
 * rtype. The getId and getTitle overrides return these two values for FilterEntity. Equality and
 * hashing both use exactly these two fields.
 */
package ru.dorvaro.appforemp.data.remote.model.ref;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public class RequestType extends FilterEntity {
    @SerializedName("rtype_id")
    private Integer rypeId;
    @SerializedName("rtype")
    private String rtype;

    @Override
    public Integer getId() {
        return rypeId;
    }

    @Override
    public String getTitle() {
        return rtype;
    }

    public Integer getRypeId() {
        return rypeId;
    }

    public void setRypeId(Integer rypeId) {
        this.rypeId = rypeId;
    }

    public String getRtype() {
        return rtype;
    }

    public void setRtype(String rtype) {
        this.rtype = rtype;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        RequestType that = (RequestType) o;
        // Objects.equals lets two entries with a null id or name still compare as equal.
        return Objects.equals(rypeId, that.rypeId) && Objects.equals(rtype, that.rtype);
    }

    @Override
    public int hashCode() {
        // Hashes the same fields that equals checks, keeping the two consistent.
        return Objects.hash(rypeId, rtype);
    }
}
