package ru.dorvaro.appforemp.data.remote.model;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.util.Objects;

/**
 * Old feed entry model, kept deprecated; flag values are the strings STRING_YES_RUSS and
 * STRING_NO_RUSS, not booleans.
 */
@Deprecated
public class FeedItem {

    public static final int TYPE_COMMENT = 0;
    public static final int TYPE_ACTIVITY = 1;
    public static final int TYPE_URL = 2;
    public static final int TYPE_IMG = 3;
    public static final int TYPE_AUDIO = 4;
    public static final int TYPE_CHAT = 5;

    // Для поля creator_type - кто создал данный элемент - сотрудник учета или владелец
    public static final int CREATOR_TYPE_CNT = 0;
    public static final int CREATOR_TYPE_OWNER = 1;

    public static final String STRING_YES_RUSS = "Д";
    public static final String STRING_NO_RUSS = "Н";

    private Integer id;

    private Integer type; // Type of Feed (Comment, Investigation, photo, video, etc.)

    private String note; // Note with comment

    @SerializedName("created_at")
    private String createdAt;

    @SerializedName("created_by")
    private String createdBy;

    @SerializedName("flag_webhook")
    private String flagWebHook; // Флаг Д/Н

    @SerializedName("creator_type")
    private Integer creatorType;



    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getFlagWebHook() {
        return flagWebHook;
    }

    public void setFlagWebHook(String flagWebHook) {
        this.flagWebHook = flagWebHook;
    }

    public Integer getCreatorType() {
        return creatorType;
    }

    public void setCreatorType(Integer creatorType) {
        this.creatorType = creatorType;
    }

    // Поменять статус элемента Нет->Да, Да->Нет
    public void switchFlagWebHook() {
        if (flagWebHook != null) {
            if (flagWebHook.equalsIgnoreCase(STRING_YES_RUSS)) {
                setFlagWebHook(STRING_NO_RUSS);
            } else if (flagWebHook.equalsIgnoreCase(STRING_NO_RUSS)) {
                setFlagWebHook(STRING_YES_RUSS);
            }
        }
    }

    /**
     * Builds a local placeholder item with no id, so equals() on it matches only itself until an id is set.
     */
    public static FeedItem newComment(int type, String note) {
        FeedItem feedItem = new FeedItem();
        feedItem.setType(type);
        feedItem.setNote(note);
        // Display text stands in for a timestamp here, so createdAt is not always a parseable
        // date.
        feedItem.setCreatedAt("Только что");
        feedItem.setCreatedBy("Вы");
        feedItem.setFlagWebHook(STRING_NO_RUSS);
        // New local items are always marked as created by the CNT side and with the webhook flag
        // off.
        feedItem.setCreatorType(CREATOR_TYPE_CNT);
        return feedItem;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        FeedItem feedItem = (FeedItem) o;
        // Compares only by id; an item whose id is null equals only itself.
        return id != null && id.equals(feedItem.id);
    }

    @Override
    public int hashCode() {
        // Matches equals(): hash depends on id alone, null id hashes without error.
        return Objects.hash(id);
    }

    // Глубокая копия через сериализацию в JSON
    @Override
    public FeedItem clone() {
        Gson gson = new Gson();
        return gson.fromJson(gson.toJson(this, FeedItem.class), FeedItem.class);
    }
}
