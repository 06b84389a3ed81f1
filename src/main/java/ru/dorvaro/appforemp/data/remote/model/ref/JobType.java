/*
 * Reference entry read from JSON that pairs typeId, read from the type_id key, with its name,
 * type. The getId and getTitle overrides return these two values for FilterEntity. Two entries are
 * equal only when both fields match.
 */
package ru.dorvaro.appforemp.data.remote.model.ref;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public class JobType extends FilterEntity {
    @SerializedName("type_id")
    private Integer typeId;
    @SerializedName("type")
    private String type;

    @Override
    public Integer getId() {
        return typeId;
    }

    @Override
    public String getTitle() {
        return type;
    }

    public Integer getTypeId() {
        return typeId;
    }

    public void setTypeId(Integer typeId) {
        this.typeId = typeId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        JobType jobType = (JobType) o;
        // The comparison is null-safe, so two entries with both fields null are equal to each
        // other.
        return Objects.equals(typeId, jobType.typeId) && Objects.equals(type, jobType.type);
    }

    @Override
    public int hashCode() {
        // Built from the same two fields as equals, so hash-based sets and maps stay consistent
        // with equality.
        return Objects.hash(typeId, type);
    }
}
