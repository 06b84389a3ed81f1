package ru.dorvaro.appforemp.data.remote.model.request;

import com.google.gson.annotations.SerializedName;

/**
 * Count of new (unhandled) requests, and how many of them are emergency ones.
 */
public class UnhandledRequest {
    /**
     * An absent request_count reads as 0, while an absent emerg_count stays null, so callers must
     * check it.
     */
    @SerializedName("request_count")
    private int requestCount;
    @SerializedName("emerg_count")
    private Integer emergCount;

    public UnhandledRequest() {
    }

    public int getRequestCount() {
        return requestCount;
    }

    public Integer getEmergCount() {
        return emergCount;
    }
}
