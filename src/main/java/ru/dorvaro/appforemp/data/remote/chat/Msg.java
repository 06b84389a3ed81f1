/*
 * Simple holder for a chat message. Only the three-argument constructor sets fields. atTime, msg,
 * time and fullname have getters but no constructor or setter here, so this class never assigns
 * them.
 */
package ru.dorvaro.appforemp.data.remote.chat;

/**
 * Chat message. Socket frames carry text/by/type/atTime; the dialog history REST carries
 * msg/time/fullname/by. by: 0 owner, 1 agent, 2 system. type: 0 text, 1 picture link.
 */
public class Msg {
    private String text;
    private int by;
    private int type;
    private String atTime;
    private String msg;
    private String time;
    private String fullname;

    public Msg(String text, int by, int type) {
        this.text = text;
        this.by = by;
        this.type = type;
    }

    /**
     * A message built here always has by set to 0.
     */
    public static Msg clientMsg(String text, int type) {
        return new Msg(text, 0, type);
    }

    public String getText() {
        return text;
    }

    public int getBy() {
        return by;
    }

    public int getType() {
        return type;
    }

    /**
     * type is the only field that can change after construction.
     */
    public void setType(int type) {
        this.type = type;
    }

    public String getAtTime() {
        return atTime;
    }

    public String getMsg() {
        return msg;
    }

    public String getTime() {
        return time;
    }

    public String getFullname() {
        return fullname;
    }
}
