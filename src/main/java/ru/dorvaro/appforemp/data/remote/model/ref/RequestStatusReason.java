/*
 * A status reason read with Gson, with the reason_id and status_id keys mapped to camel-case
 * fields. statusId is the only field with a setter, so it can be reassigned after parsing.
 */
package ru.dorvaro.appforemp.data.remote.model.ref;

import com.google.gson.annotations.SerializedName;

/**
 * Reason that can go with a request status change.
 */
public class RequestStatusReason {
    @SerializedName("reason_id")
    private Integer reasonId;
    @SerializedName("status_id")
    private Integer statusId;
    private String reason;

    public RequestStatusReason() {
    }

    public Integer getReasonId() {
        return reasonId;
    }

    public Integer getStatusId() {
        return statusId;
    }

    public void setStatusId(Integer statusId) {
        this.statusId = statusId;
    }

    public String getReason() {
        return reason;
    }
}
