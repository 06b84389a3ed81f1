/*
 * Holds one request status read from JSON: its name, statusId from the status_id key, reasons, and
 * needComment from the need_comment key. The getId and getTitle overrides expose the id and name
 * to FilterEntity. Static int codes with matching display strings sit next to the fields, and
 * getStatusNameById turns a code into its string without needing an instance.
 */
package ru.dorvaro.appforemp.data.remote.model.ref;

import com.google.gson.annotations.SerializedName;

public class RequestStatus extends FilterEntity {
    private String status;
    @SerializedName("status_id")
    private Integer statusId;
    /**
     * reasons and needComment are Integer objects, so they stay null when the JSON leaves them
     * out.
     */
    private Integer reasons;
    @SerializedName("need_comment")
    private Integer needComment;

    /**
     * Each int code is followed by its display string. STATUS_REGISTERED pairs with
     * STATUS_NEW_TEXT, the only text constant whose name differs from its code's name.
     */
    public static final int STATUS_REGISTERED = 1; //регистрация заявки
    public static final String STATUS_NEW_TEXT = "Зарегистрирована";
    public static final int STATUS_IN_WORK = 2; //принято в работу
    public static final String STATUS_IN_WORK_TEXT = "Принята в работу";
    public static final int STATUS_CANCEL = 21; //отмена заявки
    public static final String STATUS_CANCEL_TEXT = "Отменена";
    public static final int STATUS_CURRENT_REPAIR = 23; //требуется текущий ремонт
    public static final String STATUS_CURRENT_REPAIR_TEXT = "Текущий ремонт";
    public static final int STATUS_FINISH = 3; //выполнение
    public static final String STATUS_FINISH_TEXT = "Выполнена";
    public static final int STATUS_HOLD = 4; //отложено
    public static final String STATUS_HOLD_TEXT = "Отложена";
    public static final int STATUS_REOPENED = 5; //перезапуск
    public static final String STATUS_REOPENED_TEXT = "Открыта повторно";
    public static final int STATUS_IMPOSSIBLE = 47; //невозможно выполнить
    public static final String STATUS_IMPOSSIBLE_TEXT = "Невозможно выполнить";
    public static final int STATUS_NEED_FEEDBACK = 65; //требуется отклик
    public static final String STATUS_NEED_FEEDBACK_TEXT = "Требуется отклик";
    public static final int STATUS_NEED_PASS = 70;
    public static final String STATUS_NEED_PASS_TEXT = "Требуется пересдать";
    public static final int STATUS_CLOSED = 25; //закрыть
    public static final String STATUS_CLOSED_TEXT = "Закрыта";

    /**
     * The empty constructor lets Gson create the object and then fill it from the status JSON.
     */
    public RequestStatus() {
    }

    /**
     * Sets the name, id and reasons, and leaves needComment null.
     */
    public RequestStatus(String status, Integer statusId, Integer reasons) {
        this.status = status;
        this.statusId = statusId;
        this.reasons = reasons;
    }

    @Override
    public Integer getId() {
        return statusId;
    }

    @Override
    public String getTitle() {
        return status;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public Integer getStatusId() {
        return statusId;
    }

    public void setStatusId(Integer statusId) {
        this.statusId = statusId;
    }

    public Integer getReasons() {
        return reasons;
    }

    public void setReasons(Integer reasons) {
        this.reasons = reasons;
    }

    public Integer getNeedComment() {
        return needComment;
    }

    public void setNeedComment(Integer needComment) {
        this.needComment = needComment;
    }

    /**
     * Only codes 1, 2, 3, 4, 5, 21, 23, 25 and 47 have text here. Codes 65 and 70 have text
     * constants but still get the fallback string, and so does any code the server sends that is
     * not listed. Callers get no null and no exception.
     */
    public static String getStatusNameById(int statusId) {

        // The checks run in order and return on the first match. Every code is distinct, so the
        // order does not change the result. Example: 23 fails the first eight checks and returns
        // STATUS_CURRENT_REPAIR_TEXT at the ninth.
        if (statusId == STATUS_IN_WORK) {
            return STATUS_IN_WORK_TEXT;
        }
        if (statusId == STATUS_FINISH) {
            return STATUS_FINISH_TEXT;
        }
        if (statusId == STATUS_CANCEL) {
            return STATUS_CANCEL_TEXT;
        }
        if (statusId == STATUS_HOLD) {
            return STATUS_HOLD_TEXT;
        }
        if (statusId == STATUS_IMPOSSIBLE) {
            return STATUS_IMPOSSIBLE_TEXT;
        }
        if (statusId == STATUS_REGISTERED) {
            return STATUS_NEW_TEXT;
        }
        if (statusId == STATUS_REOPENED) {
            return STATUS_REOPENED_TEXT;
        }
        if (statusId == STATUS_CLOSED) {
            return STATUS_CLOSED_TEXT;
        }
        if (statusId == STATUS_CURRENT_REPAIR) {
            return STATUS_CURRENT_REPAIR_TEXT;
        }

        // A code only gets its own text here once an if for it is added above this line. Until
        // then it falls through to this fixed English string.
        return "RequestStatus text not set in class";
    }

}
