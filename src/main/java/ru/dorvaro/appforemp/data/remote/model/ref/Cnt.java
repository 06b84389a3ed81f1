/*
 * Reference entry read from JSON in which cnt is the name and cntId, read from the cnt_id key, is
 * the number. The getId and getTitle overrides hand these two values to FilterEntity.
 */
package ru.dorvaro.appforemp.data.remote.model.ref;

import com.google.gson.annotations.SerializedName;

public class Cnt extends FilterEntity{

    private String cnt;
    @SerializedName("cnt_id")
    private Integer cntId;

    /**
     * The empty constructor lets Gson create the object before it fills in the fields from JSON.
     */
    public Cnt() {
    }

    public Cnt(String cnt, Integer cntId) {
        this.cnt = cnt;
        this.cntId = cntId;
    }

    @Override
    public Integer getId() {
        return cntId;
    }

    @Override
    public String getTitle() {
        return cnt;
    }

    public String getCnt() {
        return cnt;
    }

    public void setCnt(String cnt) {
        this.cnt = cnt;
    }

    public Integer getCntId() {
        return cntId;
    }

    public void setCntId(Integer cntId) {
        this.cntId = cntId;
    }
}
