/*
 * Holds one work request as Gson reads it from JSON, together with display fields, and passes it
 * between Android components as a Parcelable. An existing instance takes server updates through
 * mergeWith, which mostly keeps old values where the update is null and turns the appointment
 * codes into display text. convertTags rebuilds tagList from the markup in tags, and the status
 * string drives both isOpen and the color that getDrawableId picks. writeToParcel and the Parcel
 * constructor must handle the same subset of fields in the same order.
 */
package ru.dorvaro.appforemp.data.remote.model.request;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

import ru.dorvaro.appforemp.R;

public class Request implements Parcelable{

    public static final String TRUE = "Д";
    public static final String FALSE = "Н";

    public static final String TYPE_PLAN = "Плановая";
    public static final String TYPE_PAY = "Платная";
    public static final String TYPE_EMERG = "Аварийная";

    public static final String ACTION_PAUSE_WORK = "Отложить заявку";
    public static final String ACTION_IMPOSSIBLE_TO_EXECUTE = "Невозможно выполнить";
    public static final String ACTION_EXTEND_PERIOD = "Продлить срок";
    public static final String ACTION_FINISH_WORK = "Завершить работу";
    public static final String ACTION_CALL_OPERATOR = "Позвонить оператору";
    public static final String ACTION_CALL_REQUESTMAN = "Позвонить заявителю";
    public static final String ACTION_EMERGENCY_RESOLVED = "Авария устранена";
    public static final String ACTION_SIP_CALL_TO_OPERATOR = "Звонок оператору";

    /**
     * Codes that mergeWith recognises in appointedAt and appointedStr and replaces with display
     * text; any other value is copied as sent.
     */
    public final static String APPOINTED_AT_TODAY = "today";
    public final static String APPOINTED_AT_TOMORROW = "tomorrow";
    public final static String APPOINTED_AT_NEXT_WEEK = "next_week";

    public final static String KEY_REQUEST_ID = "requestId";
    public final static String KEY_ADAPTER_POSITION = "adapterPosition";
    public final static String KEY_REQUEST_ACTION = "requestAction";

    public final static String KEY_CREATED_AT = "createdAt";

    @SerializedName("created_at")
    private String createdAt;

    @SerializedName("request_id")
    private Integer requestId;

    @SerializedName("type_id")
    private Integer typeId;

    @SerializedName("is_paid")
    private String isPaid;

    @SerializedName("house_id")
    private Integer houseId;

    @SerializedName("status_id")
    private Integer statusId;

    @SerializedName("reason_id")
    private Integer reasonId;

    @SerializedName("emp_id")
    private Integer empId;

    @SerializedName("emp_phone")
    private String empPhone;

    @SerializedName("resp_id")
    private Integer respId;

    @SerializedName("resp_phone")
    private String respPhone;

    @SerializedName("check_work_id")
    private Integer checkWorkId;

    @SerializedName("what_was_done")
    private String whatWasDone;

    @SerializedName("check_id")
    private Integer checkId;

    @SerializedName("deadline_at")
    private String deadlineAt;

    @SerializedName("appointed_at")
    private String appointedAt;

    @SerializedName("appointed_str")
    private String appointedStr;

    /**
     * Held as an Integer, but writeToParcel sends it as a string so that null can travel as an
     * empty string.
     */
    @SerializedName("deadline_str")
    private Integer deadlineStr;

    @SerializedName("ess_id")
    private Integer essId;

    @SerializedName("cnt_id")
    private Integer cntId;

    @SerializedName("is_local_need")
    private String isLocalNeed;

    @SerializedName("flag_emergency")
    private String flagEmergency;

    @SerializedName("local_at")
    private String localAt;

    @SerializedName("tag_ids")
    private String tagIds;

    @SerializedName("cnt_callback_phone")
    private String callbackPhone;

    @SerializedName("uploads_count")
    private Integer uploadsCount;

    @SerializedName("material_price")
    private Float materialPrice;

    @SerializedName("image_url")
    private String imageUrl;

    @SerializedName("image_name")
    private String imageName;

    private Integer floor;

    private String status;
    private String reason;
    private String emp;
    private String resp;
    private String email;
    private String autophone;
    private String contphone;
    private String house;
    private String flat;
    private Float price;
    private String comment;
    private String ess;
    private String note;

    private String entr;
    /**
     * Tag markup text: a run of elements whose text is the tag name and whose style attribute
     * holds the background color. convertTags parses it and, on success, leaves this string as it
     * was.
     */
    private String tags;
    private String rtype;
    private Float paid;
    /**
     * Parsed form of tags; it stays null until convertTags or setTagList sets it, and it is not
     * written to a Parcel.
     */
    private List<Tag> tagList;

    public Request() {
    }

    /**
     * Sets only the id; every other field stays null.
     */
    public Request(int requestId){
        this.requestId = requestId;
    }


    public String getTagIds() {
        return tagIds;
    }

    public void setTagIds(String tagIds) {
        this.tagIds = tagIds;
    }


    public Integer getCntId() {
        return cntId;
    }

    public void setCntId(Integer cntId) {
        this.cntId = cntId;
    }

    public Float getMaterialPrice() {
        return materialPrice;
    }

    public void setMaterialPrice(Float materialPrice) {
        this.materialPrice = materialPrice;
    }

    public Float getPaid() {
        return paid;
    }

    public void setPaid(Float paid) {
        this.paid = paid;
    }

    public String getEss() {
        return ess;
    }

    public void setEss(String ess) {
        this.ess = ess;
    }

    public Integer getEssId() {
        return essId;
    }

    public void setEssId(Integer essId) {
        this.essId = essId;
    }

    public Integer getTypeId() {
        return typeId;
    }

    public void setTypeId(Integer typeId) {
        this.typeId = typeId;
    }

    public Integer getHouseId() {
        return houseId;
    }

    public void setHouseId(Integer houseId) {
        this.houseId = houseId;
    }

    public Integer getRequestId() {
        return requestId;
    }

    public void setRequestId(Integer requestId) {
        this.requestId = requestId;
    }

    public String getRtype() {
        return rtype;
    }

    public void setRtype(String rtype) {
        this.rtype = rtype;
    }

    public String getIsPaid() {
        return isPaid;
    }

    public void setIsPaid(String isPaid) {
        this.isPaid = isPaid;
    }

    public String getAppointedAt() {
        return appointedAt;
    }

    public void setAppointedAt(String appointedAt) {
        this.appointedAt = appointedAt;
    }

    public Integer getEmpId() {
        return empId;
    }

    public String getEmpPhone() {
        return empPhone;
    }

    public void setEmpPhone(String empPhone) {
        this.empPhone = empPhone;
    }

    public String getImageName() {
        return imageName;
    }

    public void setImageName(String imageName) {
        this.imageName = imageName;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getRespPhone() {
        return respPhone;
    }

    public void setRespPhone(String respPhone) {
        this.respPhone = respPhone;
    }

    public void setEmpId(Integer empId) {
        this.empId = empId;
    }

    public Integer getRespId() {
        return respId;
    }

    public void setRespId(Integer respId) {
        this.respId = respId;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public Integer getDeadlineStr() {
        return deadlineStr;
    }

    public void setDeadlineStr(Integer deadlineStr) {
        this.deadlineStr = deadlineStr;
    }

    public String getAppointedStr() {
        return appointedStr;
    }

    public void setAppointedStr(String appointedStr) {
        this.appointedStr = appointedStr;
    }


    public Float getPrice() {
        return price;
    }


    public void setPrice(Float price) {
        this.price = price;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public Integer getStatusId() {
        return statusId;
    }

    public void setStatusId(Integer statusId) {
        this.statusId = statusId;
    }

    public Integer getReasonId() {
        return reasonId;
    }

    public void setReasonId(Integer reasonId) {
        this.reasonId = reasonId;
    }

    public String getTags() {
        return tags;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getHouse() {
        return house;
    }

    public void setHouse(String house) {
        this.house = house;
    }

    public String getFlat() {
        return flat;
    }

    public void setFlat(String flat) {
        this.flat = flat;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public String getResp() {
        return resp;
    }

    public void setResp(String resp) {
        this.resp = resp;
    }

    public String getEmp() {
        return emp;
    }

    public void setEmp(String emp) {
        this.emp = emp;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getDeadlineAt() {
        return deadlineAt;
    }

    public void setDeadlineAt(String deadlineAt) {
        this.deadlineAt = deadlineAt;
    }

    public String getAutophone() {
        return autophone;
    }

    public void setAutophone(String autophone) {
        this.autophone = autophone;
    }

    public String getContphone() {
        return contphone;
    }

    public void setContphone(String contphone) {
        this.contphone = contphone;
    }


    public List<Tag> getTagList() {
        return tagList;
    }

    public void setTagList(List<Tag> tagList) {
        this.tagList = tagList;
    }

    public String getEntr() {
        return entr;
    }

    public void setEntr(String entr) {
        this.entr = entr;
    }

    public Integer getFloor() {
        return floor;
    }

    public void setFloor(Integer floor) {
        this.floor = floor;
    }

    public String getWhatWasDone() {
        return whatWasDone;
    }

    public void setWhatWasDone(String whatWasDone) {
        this.whatWasDone = whatWasDone;
    }

    public String getisLocalNeed() {
        return isLocalNeed;
    }

    public void setisLocalNeed(String localNeed) {
        isLocalNeed = localNeed;
    }

    public String getLocalAt() {
        return localAt;
    }

    public void setLocalAt(String localAt) {
        this.localAt = localAt;
    }

    public String getFlagEmergency() {
        return flagEmergency;
    }

    public void setFlagEmergency(String flagEmergency) {
        this.flagEmergency = flagEmergency;
    }

    public String getCallbackPhone() {
        return callbackPhone;
    }

    public void setCallbackPhone(String callbackPhone) {
        this.callbackPhone = callbackPhone;
    }

    public Integer getUploadsCount() {
        return uploadsCount;
    }

    public void setUploadsCount(Integer uploadsCount) {
        this.uploadsCount = uploadsCount;
    }


    public Integer getCheckId() {
        return checkId;
    }

    public void setCheckWorkId(Integer checkWorkId) {
        this.checkWorkId = checkWorkId;
    }

    /**
     * Appends each optional part only when it is non-null. For example, house "12", flat "5", entr
     * "2" and floor 3 give "12-5, подъезд 2, этаж 3", while house "12" with the rest null gives
     * just "12". An empty flat string still adds a bare "-".
     */
    public String getFullAddress() {
        return getHouse() + (getFlat() == null ? "" : "-" + getFlat()) +
                (getEntr() == null ? "" : ", подъезд " + getEntr()) +
                (getFloor() != null ? ", этаж " + getFloor() : "");
    }

    /**
     * Adds the reason after a comma only when one is set: status S with reason R gives "S, R", and
     * a null reason leaves the status alone.
     */
    public String getFullStatus() {
        return getStatus() + (getReason() == null ? "" : ", " + getReason());
    }

    /**
     * Parses tags into a fresh tagList. It wraps the text in a synthetic <tags> root and an XML
     * declaration so the fragment forms one document, then makes one Tag per child. The child's
     * text content becomes the title, and its style attribute with "background-color:" removed
     * becomes the color. For example, <span style="background-color:#FF0000;">Urgent</span> gives
     * Tag("Urgent", "#FF0000;"), and getColor later drops the ';'.
     */
    public void convertTags() {
        // Saved so the unwrapped text can be put back once parsing is done.
        String tagsString = this.getTags();
        // Replaced before parsing starts, so earlier tags are dropped even if parsing then fails.
        this.setTagList(new ArrayList<>());

        this.setTags("<tags>" + this.getTags() + "</tags>");
        this.setTags("<?xml version=\"1.0\" encoding=\"utf-8\"?>" + this.getTags());
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        DocumentBuilder builder;
        try {
            builder = factory.newDocumentBuilder();

            Document document = builder.parse(new InputSource(new StringReader(this.getTags())));
            NodeList rootNode = document.getFirstChild().getChildNodes();
            int length = rootNode.getLength();
            for (int i = 0; i < length; ++i) {
                Node tag = document.getFirstChild().getChildNodes().item(i);
                String tagName = tag.getTextContent();
                // getAttributes() is null for text nodes, and getNamedItem is null when there is
                // no style attribute. Such a child throws here, the catch ends the loop, and the
                // tags added so far are kept.
                String tagColor = tag.getAttributes().getNamedItem("style").getNodeValue().
                        replaceAll("background-color:", "");
                this.getTagList().add(new Tag(tagName, tagColor));
            }

            // Reached only when every child parsed, so after an exception the tags field still
            // holds the wrapped XML.
            this.setTags(tagsString);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public String toString() {
        // Space-separated summary in which null fields print as "null".
        return this.getRequestId() + " " + this.getNote() + " " + this.getHouse() + " " + this.getFlat() + " " +
                this.getStatus() + " " + this.getCreatedAt();
    }

    /**
     * Any status outside the four listed here counts as open, including unknown ones. status must
     * be non-null, because equals is called on it directly.
     */
    public boolean isOpen() {
        return !status.equals("Отменена") && !status.equals("Невозможно выполнить")
                && !status.equals("Выполнена") && !status.equals("Закрыта");
    }

    /**
     * Returns a color resource id. The first four statuses listed map to orange, the next two to
     * green, the single one after that to yellow, and every other status to gray. getStatus() must
     * be non-null.
     */
    public int getDrawableId() {
        if (getStatus().equals("Зарегистрирована") || getStatus().equals("Открыта повторно") ||
                getStatus().equals("Требуется передать") || getStatus().equals("Требуется отклик")) {
            return R.color.requestOrange;
        } else if (getStatus().equals("Принята в работу") || getStatus().equals("Текущий ремонт")) {
            return R.color.requestGreen;
        } else if (getStatus().equals("Отложена")) {
            return R.color.requestYellow;
        }
        return R.color.requestGray;
    }

    /**
     * Folds a partial update r into this request. Most fields keep their current value when r's
     * value is null. empId, emp and deadlineStr are copied as they are, so a null there clears
     * them. Fields not named here, such as house, flat, note or createdAt, are never changed.
     */
    public void mergeWith(Request r) {
        this.statusId = r.getStatusId() == null ? this.statusId : r.getStatusId();
        this.status = r.getStatus() == null ? this.status : r.getStatus();
        this.reasonId = r.getReasonId() == null ? this.reasonId : r.getReasonId();
        this.reason = r.getReason() == null ? this.reason : r.getReason();
        // A reason id of 0 clears the reason: r.reasonId 0 sets both reasonId and reason to null.
        // A reason id such as 7 takes r's reason even when that is null, overriding the null check
        // on the line above.
        if (r.getReasonId() != null) {
            this.reasonId = r.getReasonId() == 0 ? null : r.getReasonId();
            this.reason = r.getReasonId() == 0 ? null : r.getReason();
        }
        this.empId = r.getEmpId();
        this.emp = r.getEmp();
        this.respId = r.getRespId() == null ? this.respId : r.getRespId();
        this.resp = r.getResp() == null ? this.resp : r.getResp();
        this.deadlineAt = r.getDeadlineAt() == null ? this.deadlineAt : r.getDeadlineAt();
        // Known codes become display text. Any other non-null value, such as a date string, is
        // stored as sent, and null keeps the old value.
        if (r.getAppointedAt() != null) {
            if (r.getAppointedAt().equals(APPOINTED_AT_TODAY)) {
                this.appointedAt = "Сегодня";
            } else if (r.getAppointedAt().equals(APPOINTED_AT_TOMORROW)) {
                this.appointedAt = "Завтра";
            } else if (r.getAppointedAt().equals(APPOINTED_AT_NEXT_WEEK)) {
                this.appointedAt = "На следующей неделе";
            } else {
                this.appointedAt = r.getAppointedAt();
            }
        }
        // Same mapping as for appointedAt, applied on its own to appointedStr.
        if (r.getAppointedStr() != null) {
            if (r.getAppointedStr().equals(APPOINTED_AT_TODAY)) {
                this.appointedStr = "Сегодня";
            } else if (r.getAppointedStr().equals(APPOINTED_AT_TOMORROW)) {
                this.appointedStr = "Завтра";
            } else if (r.getAppointedStr().equals(APPOINTED_AT_NEXT_WEEK)) {
                this.appointedStr = "На следующей неделе";
            } else {
                this.appointedStr = r.getAppointedStr();
            }
        }
        this.deadlineStr = r.getDeadlineStr();
        // A null price keeps the old one and a price of 0 clears it: 0.0f becomes null, while
        // 1500.0f is stored as is.
        this.price = r.getPrice() == null ? this.price : (r.getPrice() != 0 ? r.getPrice() : null);
        this.rtype = r.getRtype() == null ? this.rtype : r.getRtype();
        this.paid = r.getPaid() == null ? this.paid : r.getPaid();
        this.cntId = r.getCntId() == null ? this.cntId : r.getCntId();
        this.tagIds = r.getTagIds() == null ? this.tagIds : r.getTagIds();
        this.tags = r.getTags() == null ? this.tags : r.getTags();
        // The list object from r is assigned by reference, so later changes to it show in both
        // requests.
        this.tagList = r.getTagList() == null ? this.tagList : r.getTagList();
        this.uploadsCount = r.getUploadsCount() == null ? this.uploadsCount : r.getUploadsCount();
    }

    /**
     * Required by Parcelable; createFromParcel delegates to the Parcel constructor.
     */
    public static final Parcelable.Creator<Request> CREATOR = new Parcelable.Creator<Request>() {
        public Request createFromParcel(Parcel in) {
            return new Request(in);
        }

        public Request[] newArray(int size) {
            return new Request[size];
        }
    };

    /**
     * Writes a fixed sequence that the Parcel constructor reads back in the same order, so adding,
     * removing or reordering a field here needs the same change there. Null Integer and Float
     * fields are written as 0 and come back as 0 rather than null. Fields not listed, such as
     * createdAt, flat, note, floor and tagList, do not survive the round trip.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.requestId == null ? 0 : this.requestId);
        dest.writeInt(this.statusId == null ? 0 : this.statusId);
        dest.writeString(this.status);
        dest.writeInt(this.reasonId == null ? 0 : this.reasonId);
        dest.writeString(this.reason);
        dest.writeInt(this.empId == null ? 0 : this.empId);
        dest.writeString(this.emp);
        dest.writeInt(this.respId == null ? 0 : this.respId);
        dest.writeString(this.resp);
        // Unlike the other Integers, deadlineStr is written as a string, so null can be sent as ""
        // and restored as null.
        dest.writeString(this.deadlineStr == null ? "" : this.deadlineStr.toString());
        dest.writeString(this.appointedAt);
        dest.writeString(this.appointedStr);
        dest.writeFloat(this.price == null ? 0 : this.price);
        // TextUtils.isEmpty maps null to "", so these strings come back empty rather than null.
        // status, reason and the others written with plain writeString keep null.
        dest.writeString(TextUtils.isEmpty(this.house) ? "" : this.house);
        dest.writeInt(this.houseId == null ? 0 : this.houseId);
        dest.writeString(TextUtils.isEmpty(this.ess) ? "" : this.ess);
        dest.writeInt(this.essId == null ? 0 : this.essId);
        dest.writeString(TextUtils.isEmpty(this.entr) ? "" : this.entr);
        dest.writeString(TextUtils.isEmpty(this.rtype) ? "" : this.rtype);
        dest.writeFloat(this.paid == null ? 0 : this.paid);
        dest.writeInt(this.cntId == null ? 0 : this.cntId);
        dest.writeString(TextUtils.isEmpty(this.tagIds) ? "" : this.tagIds);
        // Only the raw markup is sent, so the receiver's tagList is null until convertTags runs
        // again.
        dest.writeString(this.tags);
        dest.writeInt(this.uploadsCount == null ? 0 : this.uploadsCount);

    }

    /**
     * Reads the fields in exactly the order writeToParcel wrote them; every Integer read with
     * readInt is non-null afterwards.
     */
    public Request(Parcel in) {
        this.requestId = in.readInt();
        this.statusId = in.readInt();
        this.status = in.readString();
        this.reasonId = in.readInt();
        this.reason = in.readString();
        this.empId = in.readInt();
        this.emp = in.readString();
        this.respId = in.readInt();
        this.resp = in.readString();
        String deadlineStr = in.readString();
        // An empty string marks a null deadlineStr; any other value must parse as an int, or
        // NumberFormatException is thrown.
        this.deadlineStr = deadlineStr.equals("") ? null : Integer.parseInt(deadlineStr);
        this.appointedAt = in.readString();
        this.appointedStr = in.readString();
        this.price = in.readFloat();
        this.house = in.readString();
        this.houseId = in.readInt();
        this.ess = in.readString();
        this.essId = in.readInt();
        this.entr = in.readString();
        this.rtype = in.readString();
        this.paid = in.readFloat();
        this.cntId = in.readInt();
        this.tagIds = in.readString();
        this.tags = in.readString();
        this.uploadsCount = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }


}
