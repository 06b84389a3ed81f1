package ru.dorvaro.appforemp.data.remote.model.request;

import com.google.gson.annotations.SerializedName;

/**
 * Reason a request can be refused with; its id is sent back as refuse_id.
 */
public class RefuseReason {
    /**
     * id is a primitive int, so a row without an id reads as 0.
     */
    private int id;
    @SerializedName("reject_reason")
    private String rejectReason;

    public RefuseReason() {
    }

    public int getId() {
        return id;
    }

    public String getRejectReason() {
        return rejectReason;
    }
}
