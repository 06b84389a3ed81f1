/*
 * Represents one request tag as a FilterEntity whose id is tagId and whose title is the tag name.
 * Gson reads it from JSON, or Request.convertTags builds it from markup. The stored color may hold
 * stray characters that getColor strips on read, while equals and hashCode compare all four fields
 * exactly as stored.
 */
package ru.dorvaro.appforemp.data.remote.model.request;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

import ru.dorvaro.appforemp.data.remote.model.ref.FilterEntity;

public class Tag extends FilterEntity {

    @SerializedName("tag_id")
    Integer tagId;

    String title;

    String color;

    @SerializedName("is_set")
    String isSet;

    /**
     * Used by Request.convertTags. tagId and isSet stay null, so getId returns null for tags built
     * this way.
     */
    public Tag(String title, String color) {
        this.title = title;
        this.color = color;
    }

    public Tag(Integer tagId, String title, String color) {
        this.tagId = tagId;
        this.title = title;
        this.color = color;
    }

    public Tag(Integer tagId, String title, String color, String isSet) {
        this.tagId = tagId;
        this.title = title;
        this.color = color;
        this.isSet = isSet;
    }

    @Override
    public Integer getId() {
        return tagId;
    }

    public String getIsSet() {
        return isSet;
    }

    public void setIsSet(String isSet) {
        this.isSet = isSet;
    }

    public Integer getTagId() {
        return tagId;
    }

    public void setTagId(Integer tagId) {
        this.tagId = tagId;
    }

    @Override
    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Keeps only uppercase letters, lowercase hex letters, digits and '#', so spaces and ';' are
     * removed. Example: " #FF00AA;" gives "#FF00AA". Throws if color is null.
     */
    public String getColor() {
        return color.replaceAll("[^A-Za-f0-9#]", "");
    }

    public void setColor(String color) {
        this.color = color;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Tag)) return false;
        Tag tag = (Tag) o;
        // Compares the raw color, not getColor's cleaned form, so "#FF0000;" and "#FF0000" make
        // unequal tags; hashCode uses the same four fields to stay consistent with this.
        return Objects.equals(tagId, tag.tagId) && Objects.equals(title, tag.title) &&
                Objects.equals(color, tag.color) && Objects.equals(isSet, tag.isSet);

    }

    @Override
    public int hashCode() {
        return Objects.hash(tagId, title, color, isSet);
    }

}
