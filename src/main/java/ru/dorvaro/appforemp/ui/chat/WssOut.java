/*
 * Builds outgoing chat-socket request objects. Each static factory creates a fresh WssOut holding
 * a fresh Client with exactly one payload field set, and leaves every other Client field null. The
 * nested payload classes are plain data holders filled by their constructors. The factories never
 * share or reuse instances, so every call returns an independent message. Callers choose the
 * request kind only by which factory they call.
 */
package ru.dorvaro.appforemp.ui.chat;

import ru.dorvaro.appforemp.data.remote.chat.Msg;
import ru.dorvaro.appforemp.utils.searcher.SearchPagination;

/**
 * Wraps a single Client payload. Only the private setter used by the factories sets it, so a
 * WssOut made with the implicit constructor keeps a null client.
 */
public class WssOut {
    private Client client;

    public static WssOut clientSignin(Signin signin) {
        WssOut w = new WssOut();
        Client c = new Client();
        c.setSignin(signin);
        w.setClient(c);
        return w;
    }

    public static WssOut clientSignup(Signup signup) {
        WssOut w = new WssOut();
        Client c = new Client();
        c.setSignup(signup);
        w.setClient(c);
        return w;
    }

    public static WssOut clientMsg(Msg msg) {
        WssOut w = new WssOut();
        Client c = new Client();
        c.setMsg(msg);
        w.setClient(c);
        return w;
    }

    /**
     * Converts the pagination into offset and limit through GetMsgList, so a null pagination
     * throws NullPointerException there.
     */
    public static WssOut getMsgList(SearchPagination pagination) {
        WssOut w = new WssOut();
        Client c = new Client();
        c.setGetMsgList(new GetMsgList(pagination));
        w.setClient(c);
        return w;
    }

    public static WssOut clientTyping(boolean isTyping) {
        WssOut w = new WssOut();
        Client c = new Client();
        c.setTyping(new Typing(isTyping));
        w.setClient(c);
        return w;
    }

    public static WssOut clientChatting(boolean isChatting) {
        WssOut w = new WssOut();
        Client c = new Client();
        c.setChatting(new Chatting(isChatting));
        w.setClient(c);
        return w;
    }

    /**
     * Each factory sets only one of these fields and the rest stay null. No factory in WssOut sets
     * signout, so it is only filled through setSignout.
     */
    public static class Client {
        private Signin signin;
        private Signup signup;
        private Signout signout;
        private Msg msg;
        private GetMsgList getMsgList;
        private Typing typing;
        private Chatting chatting;

        public Msg getMsg() {
            return msg;
        }

        public void setMsg(Msg msg) {
            this.msg = msg;
        }

        public Signin getSignin() {
            return signin;
        }

        public void setSignin(Signin signin) {
            this.signin = signin;
        }

        public Signup getSignup() {
            return signup;
        }

        public void setSignup(Signup signup) {
            this.signup = signup;
        }

        public Signout getSignout() {
            return signout;
        }

        public void setSignout(Signout signout) {
            this.signout = signout;
        }

        public GetMsgList getGetMsgList() {
            return getMsgList;
        }

        public void setGetMsgList(GetMsgList getMsgList) {
            this.getMsgList = getMsgList;
        }

        public Typing getTyping() {
            return typing;
        }

        public void setTyping(Typing typing) {
            this.typing = typing;
        }

        public Chatting getChatting() {
            return chatting;
        }

        public void setChatting(Chatting chatting) {
            this.chatting = chatting;
        }
    }

    private void setClient(Client client) {
        this.client = client;
    }

    /**
     * Has no setters or getters, so it holds exactly the three values passed to the constructor.
     */
    public static class Signin {
        private String token;
        private String fcmToken;
        private int queue;

        public Signin(String token, String fcmToken, int queue) {
            this.token = token;
            this.fcmToken = fcmToken;
            this.queue = queue;
        }
    }

    public static class Signup {
        private String token;
        private String pushToken;
        private String service;
        private String devType;
        private String phone;

        /**
         * The fcmToken argument is stored as pushToken. Service and devType always get fixed
         * strings rather than caller values.
         */
        public Signup(String token, String fcmToken, String phone) {
            this.token = token;
            this.pushToken = fcmToken;
            this.service = "ds24";
            this.devType = "Android";
            this.phone = phone;
        }
    }

    public static class Signout {
    }

    public static class GetMsgList {
        public int offset;
        public int limit;

        public GetMsgList(int offset, int limit) {
            this.offset = offset;
            this.limit = limit;
        }

        /**
         * Copies start to offset and count to limit; for example, start 40 and count 20 give
         * offset 40 and limit 20. Calling getStart on a null pagination throws
         * NullPointerException.
         */
        public GetMsgList(SearchPagination pagination) {
            this.offset = pagination.getStart();
            this.limit = pagination.getCount();
        }
    }

    public static class Typing {
        /**
         * The constructor always overwrites the false initializer, since it is the only
         * constructor.
         */
        public boolean isTyping = false;

        public Typing(boolean isTyping) {
            this.isTyping = isTyping;
        }
    }

    public static class Chatting {
        public boolean isChatting = false;

        public Chatting(boolean isChatting) {
            this.isChatting = isChatting;
        }
    }

}
