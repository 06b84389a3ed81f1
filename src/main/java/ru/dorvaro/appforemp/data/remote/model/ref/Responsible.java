/*
 * Reference entry read from JSON that pairs the resp name with respId, read from the resp_id key.
 * The getId and getTitle overrides return these two values for FilterEntity.
 */
package ru.dorvaro.appforemp.data.remote.model.ref;

import com.google.gson.annotations.SerializedName;

public class Responsible extends FilterEntity{
    private String resp;
    @SerializedName("resp_id")
    private Integer respId;

    /**
     * The no-argument constructor lets Gson create the object before it sets resp and respId.
     */
    public Responsible() {
    }

    public Responsible(String resp, Integer respId) {
        this.resp = resp;
        this.respId = respId;
    }

    @Override
    public Integer getId() {
        return respId;
    }

    @Override
    public String getTitle() {
        return resp;
    }

    public String getResp() {
        return resp;
    }

    public void setResp(String resp) {
        this.resp = resp;
    }

    public Integer getRespId() {
        return respId;
    }

    public void setRespId(Integer respId) {
        this.respId = respId;
    }
}
