/*
 * Holds one operational-info record as read from and written to JSON by Gson, where the
 * SerializedName annotations map snake_case keys onto the fields. Many values come in pairs: a
 * code such as status, type or serviceList and a matching display text whose name ends in Str.
 * Through a Parcel travel cntId, cnt, status, statusStr, type, typeStr, serviceList,
 * serviceListStr, houseIds and what, written and read in one fixed order. mergeWith, getDrawableId
 * and isDisLeak work on the status and type codes, and the nested Status class turns a status code
 * into its display text.
 */
package ru.dorvaro.appforemp.data.remote.model.oi;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import ru.dorvaro.appforemp.R;

public class OperationalInfo implements Parcelable {

    /**
     * The Parcel creator Android uses to rebuild instances; OiSearch declares its own creator and
     * calls the protected Parcel constructor for this part.
     */
    public static final Creator<OperationalInfo> CREATOR = new Creator<OperationalInfo>() {
        @Override
        public OperationalInfo createFromParcel(Parcel source) {
            return new OperationalInfo(source);
        }

        @Override
        public OperationalInfo[] newArray(int size) {
            return new OperationalInfo[size];
        }
    };

    /**
     * Holds the same literal as Status.ACTIVE; getDrawableId compares the status code against it.
     */
    private static final String STATUS_ACTIVE = "\u0410";
    /**
     * The two type codes that isDisLeak matches.
     */
    private static final String TYPE_DISCONNECT = "\u041e";
    private static final String TYPE_LEAK = "\u0423";

    @SerializedName("info_id")
    private Integer infoId;
    @SerializedName("created_at")
    private String createdAt;
    @SerializedName("start_at")
    private String startAt;
    @SerializedName("end_at")
    private String endAt;
    @SerializedName("cnt_id")
    private Integer cntId;
    private String cnt;
    @SerializedName("status_str")
    private String statusStr;
    private String status;
    @SerializedName("type_str")
    private String typeStr;
    private String type;
    @SerializedName("service_list_str")
    private String serviceListStr;
    @SerializedName("service_list")
    private String serviceList;
    private String note;
    private String resp;
    @SerializedName("resp_str")
    private String respStr;
    private String reason;
    @SerializedName("reason_str")
    private String reasonStr;
    @SerializedName("svc_id")
    private Integer svcId;
    private String svc;
    private String comment;
    /**
     * A primitive, so it stays 0 when the JSON has no affected_rows key.
     */
    @SerializedName("affected_rows")
    private int affectedRows;
    @SerializedName("object_list")
    private List<ObjectList> objectList;
    @SerializedName("house_ids")
    private String houseIds;
    /**
     * These have no SerializedName, so Gson matches them by their field names, houseIdsStr and
     * what.
     */
    private String houseIdsStr;
    private String what;

    public OperationalInfo() {
    }

    /**
     * infoId is not part of the Parcel format, so an instance rebuilt from a Parcel has a null
     * infoId.
     */
    public OperationalInfo(int infoId) {
        this.infoId = infoId;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; a new field must go at the same
     * position in both, and subclasses append their own fields after this part.
     */
    protected OperationalInfo(Parcel in) {
        setCntId(in.readInt());
        // A null cntId is written as 0, so 0 is read back as null; a real id of 0 also becomes
        // null.
        setCntId(getCntId() == 0 ? null : getCntId());
        setCnt(in.readString());
        setStatus(in.readString());
        setStatusStr(in.readString());
        setType(in.readString());
        setTypeStr(in.readString());
        setServiceList(in.readString());
        setServiceListStr(in.readString());
        setHouseIds(in.readString());
        setWhat(in.readString());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here defines the Parcel layout that the protected Parcel constructor and every
        // subclass rely on.
        dest.writeInt(getCntId() == null ? 0 : getCntId());
        dest.writeString(getCnt());
        dest.writeString(getStatus());
        dest.writeString(getStatusStr());
        dest.writeString(getType());
        dest.writeString(getTypeStr());
        dest.writeString(getServiceList());
        dest.writeString(getServiceListStr());
        dest.writeString(getHouseIds());
        dest.writeString(getWhat());
    }

    /**
     * Copies only the status code and its display text from newOi and leaves all other fields as
     * they were; newOi must not be null.
     */
    public void mergeWith(OperationalInfo newOi) {
        setStatus(newOi.getStatus());
        setStatusStr(newOi.getStatusStr());
    }

    public int getAffectedRows() {
        return affectedRows;
    }

    public void setAffectedRows(int affectedRows) {
        this.affectedRows = affectedRows;
    }

    public String getHouseIdsStr() {
        return houseIdsStr;
    }

    public void setHouseIdsStr(String houseIdsStr) {
        this.houseIdsStr = houseIdsStr;
    }

    public String getHouseIds() {
        return houseIds;
    }

    public void setHouseIds(String houseIds) {
        this.houseIds = houseIds;
    }

    public String getWhat() {
        return what;
    }

    public void setWhat(String what) {
        this.what = what;
    }

    public Integer getInfoId() {
        return infoId;
    }

    public void setInfoId(Integer infoId) {
        this.infoId = infoId;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getStartAt() {
        return startAt;
    }

    public void setStartAt(String startAt) {
        this.startAt = startAt;
    }

    public String getEndAt() {
        return endAt;
    }

    public void setEndAt(String endAt) {
        this.endAt = endAt;
    }

    public Integer getCntId() {
        return cntId;
    }

    public void setCntId(Integer cntId) {
        this.cntId = cntId;
    }

    public String getCnt() {
        return cnt;
    }

    public void setCnt(String cnt) {
        this.cnt = cnt;
    }

    public String getStatusStr() {
        return statusStr;
    }

    public void setStatusStr(String statusStr) {
        this.statusStr = statusStr;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getTypeStr() {
        return typeStr;
    }

    public void setTypeStr(String typeStr) {
        this.typeStr = typeStr;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getServiceListStr() {
        return serviceListStr;
    }

    public void setServiceListStr(String serviceListStr) {
        this.serviceListStr = serviceListStr;
    }

    public String getServiceList() {
        return serviceList;
    }

    public void setServiceList(String serviceList) {
        this.serviceList = serviceList;
    }

    public List<ObjectList> getObjectList() {
        return objectList;
    }

    public void setObjectList(List<ObjectList> objectList) {
        this.objectList = objectList;
    }

    public String getResp() {
        return resp;
    }

    public void setResp(String resp) {
        this.resp = resp;
    }

    public String getRespStr() {
        return respStr;
    }

    public void setRespStr(String respStr) {
        this.respStr = respStr;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getReasonStr() {
        return reasonStr;
    }

    public void setReasonStr(String reasonStr) {
        this.reasonStr = reasonStr;
    }

    public Integer getSvcId() {
        return svcId;
    }

    public void setSvcId(Integer svcId) {
        this.svcId = svcId;
    }

    public String getSvc() {
        return svc;
    }

    public void setSvc(String svc) {
        this.svc = svc;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    @Override
    public String toString() {
        return "OperationalInfo{" +
                "infoId=" + infoId +
                ", createdAt='" + createdAt + '\'' +
                ", startAt='" + startAt + '\'' +
                ", endAt='" + endAt + '\'' +
                ", cntId=" + cntId +
                ", cnt='" + cnt + '\'' +
                ", statusStr='" + statusStr + '\'' +
                ", status='" + status + '\'' +
                ", typeStr='" + typeStr + '\'' +
                ", type='" + type + '\'' +
                ", serviceListStr='" + serviceListStr + '\'' +
                ", serviceList='" + serviceList + '\'' +
                ", note='" + note + '\'' +
                ", resp='" + resp + '\'' +
                ", respStr='" + respStr + '\'' +
                ", reason='" + reason + '\'' +
                ", reasonStr='" + reasonStr + '\'' +
                ", svcId=" + svcId +
                ", svc='" + svc + '\'' +
                ", comment='" + comment + '\'' +
                ", objectList=" + objectList +
                ", houseIds='" + houseIds + '\'' +
                ", houseIdsStr='" + houseIdsStr + '\'' +
                ", what='" + what + '\'' +
                '}';
    }

    /**
     * Fetches background drawable for operational info status
     *
     * @return Background drawable id
     */
    public int getDrawableId() {
        // The status must be non-null because equals is called on it; the active code gives the
        // green background, and any other non-null code gives the gray one.
        if (getStatus().equals(STATUS_ACTIVE)) {
            return R.drawable.request_status_green_bg;
        } else
            return R.drawable.request_status_gray_bg;
    }

    /**
     * Checks whether operational info is a disconnection or a leak
     *
     * @return {@code true} if operational info is a disconnection or a leak
     */
    public boolean isDisLeak() {
        // The type must be non-null; the result is true when it equals TYPE_DISCONNECT or
        // TYPE_LEAK and false for any other code.
        return getType().equals(TYPE_DISCONNECT) || getType().equals(TYPE_LEAK);
    }

    /**
     * Pairs a status code with a fixed display text: ACTIVE maps to ACTIVE_STR and ARCHIVE to
     * ARCHIVE_STR.
     */
    public static class Status {
        public static final String ACTIVE = "\u0410";
        public static final String ACTIVE_STR = "\u0410\u043a\u0442\u0438\u0432\u043d\u043e";
        public static final String ARCHIVE = "\u0417";
        public static final String ARCHIVE_STR = "\u0417\u0430\u043a\u0440\u044b\u0442\u043e";

        private String status;
        private String statusStr;

        private Status() {
        }

        public Status(String status) {
            this.status = status;
            // Any code other than ACTIVE, ARCHIVE or an unknown one alike, gets ARCHIVE_STR; the
            // argument must be non-null since equals is called on it.
            this.statusStr = status.equals(ACTIVE) ? ACTIVE_STR : ARCHIVE_STR;
        }

        public String getStr() {
            return statusStr;
        }

        public String getStatus() {
            return status;
        }

        /**
         * Changes only the code; the display text chosen by the constructor is not recomputed.
         */
        public void setStatus(String status) {
            this.status = status;
        }
    }

}
