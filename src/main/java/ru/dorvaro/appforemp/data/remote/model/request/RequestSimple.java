/*
 * Carries only a request id, which Gson maps to and from the JSON key request_id; the no-argument
 * constructor leaves it null.
 */
package ru.dorvaro.appforemp.data.remote.model.request;

import com.google.gson.annotations.SerializedName;

public class RequestSimple {


    @SerializedName("request_id")
    Integer requestId;

    public RequestSimple(Integer requestId){
        this.requestId = requestId;
    }


    public RequestSimple(){
    }

    public Integer getRequestId() {
        return requestId;
    }

    public void setRequestId(Integer requestId) {
        this.requestId = requestId;
    }
}
