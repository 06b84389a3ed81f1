/*
 * Gson-mapped server reply describing one chat dialog: its id, the ids of the dialogs before and
 * after it, a phone, a closing time and its messages.
 */
package ru.dorvaro.appforemp.data.remote.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import ru.dorvaro.appforemp.data.remote.chat.Msg;

public class ChatDialogResponse {
    @Expose
    @SerializedName("id")
    public String id;

    @Expose
    @SerializedName("prevId")
    public String prevId;

    @Expose
    @SerializedName("nextId")
    public String nextId;

    @Expose
    @SerializedName("phone")
    public String phone;

    @Expose
    @SerializedName("timeClosing")
    public String timeClosing;

    /**
     * Stays null when the JSON has no messages key, so callers must null-check it before
     * iterating.
     */
    @Expose
    @SerializedName("messages")
    public List<Msg> messages=null;

}
