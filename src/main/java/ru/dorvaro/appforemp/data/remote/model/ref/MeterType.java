package ru.dorvaro.appforemp.data.remote.model.ref;

import com.google.gson.annotations.SerializedName;

/**
 * Meter type (term) from the meter term list.
 */
public class MeterType {
    /**
     * This is read from the JSON key term_id, so renaming the field keeps parsing intact.
     */
    @SerializedName("term_id")
    private Integer termId;
    private String term;

    public MeterType() {
    }

    public Integer getTermId() {
        return termId;
    }

    public String getTerm() {
        return term;
    }
}
