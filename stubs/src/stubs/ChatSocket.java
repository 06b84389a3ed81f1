package stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.java_websocket.WebSocket;

import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Stand-in for the dispatcher chat server (wss://chat.example/prod/), which can't be had here.
 * Frames are {"controller":{"command":value}}. A client signs in with its Base64 token (refused
 * until it has signed up), pages its messages newest first, and sends messages, typing and presence;
 * its first message opens a dialog with an agent. The agent side (reply, typing, closing the dialog)
 * is driven through the static methods, as the dispatcher's console would.
 */
public final class ChatSocket implements WsServer.Handler {

    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("dd.MM.yyyy HH:mm");
    private static ChatSocket instance;

    private final Store store;
    private final Set<WebSocket> sockets = new HashSet<>();

    ChatSocket(Store store) {
        this.store = store;
        instance = this;
    }

    @Override
    public void open(WebSocket socket) {
    }

    @Override
    public void close(WebSocket socket) {
        synchronized (store) {
            sockets.remove(socket);
        }
    }

    @Override
    public void message(WebSocket socket, String text) {
        JsonObject client = JsonParser.parseString(text).getAsJsonObject().getAsJsonObject("client");
        if (client == null || client.size() == 0) {
            return;
        }
        String command = client.keySet().iterator().next();
        JsonObject value = client.get(command).getAsJsonObject();
        synchronized (store) {
            Integer empId = (Integer) WsServer.state(socket);
            switch (command) {
                case "signin" -> {
                    JsonObject employee = employee(value);
                    boolean ok = employee != null && store.find("chat_clients", "emp_id", employee.get("emp_id")) != null;
                    if (ok) {
                        WsServer.state(socket, employee.get("emp_id").getAsInt());
                        sockets.add(socket);
                    }
                    send(socket, "client", "signin", ok(ok));
                }
                case "signup" -> {
                    JsonObject employee = employee(value);
                    if (employee != null && store.find("chat_clients", "emp_id", employee.get("emp_id")) == null) {
                        JsonObject row = new JsonObject();
                        row.add("emp_id", employee.get("emp_id"));
                        row.add("phone", value.get("phone"));
                        row.addProperty("typing", false);
                        row.addProperty("chatting", false);
                        store.list("chat_clients").add(row);
                    }
                    send(socket, "client", "signup", ok(employee != null));
                }
                default -> {
                    if (empId == null) {
                        send(socket, "client", "signout", new JsonObject());
                        return;
                    }
                    switch (command) {
                        case "getMsgList" -> send(socket, "dialog", "msgList",
                                page(empId, value.get("offset").getAsInt(), value.get("limit").getAsInt()));
                        case "msg" -> clientMessage(empId, value);
                        case "typing", "chatting" -> store.find("chat_clients", "emp_id", empId)
                                .add(command, value.get(command.equals("typing") ? "isTyping" : "isChatting"));
                        default -> System.out.println("[stub] chat: unknown command " + command);
                    }
                }
            }
        }
    }

    private JsonObject employee(JsonObject value) {
        try {
            return store.employeeByToken(new String(Base64.getDecoder().decode(value.get("token").getAsString().trim()),
                    StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** The employee's messages, newest first, from offset. */
    private JsonArray page(int empId, int offset, int limit) {
        List<JsonObject> mine = messages(empId);
        JsonArray page = new JsonArray();
        for (int i = mine.size() - 1 - offset; i >= 0 && page.size() < limit; i--) {
            page.add(frame(mine.get(i)));
        }
        return page;
    }

    private List<JsonObject> messages(int empId) {
        List<JsonObject> mine = new ArrayList<>();
        for (JsonElement row : store.list("chat_messages")) {
            if (row.getAsJsonObject().get("emp_id").getAsInt() == empId) {
                mine.add(row.getAsJsonObject());
            }
        }
        return mine;
    }

    private void clientMessage(int empId, JsonObject msg) {
        JsonObject dialog = openDialog(empId);
        if (dialog == null) {
            dialog = new JsonObject();
            dialog.addProperty("dialog_id", store.list("chat_dialogs").size() + 1);
            dialog.addProperty("emp_id", empId);
            JsonObject agent = store.list("chat_agents").get(0).getAsJsonObject();
            dialog.add("agent_id", agent.get("agent_id"));
            dialog.addProperty("open", true);
            store.list("chat_dialogs").add(dialog);
            JsonObject create = new JsonObject();
            JsonObject fullname = new JsonObject();
            fullname.add("fullname", agent.get("fullname"));
            create.add("agent", fullname);
            sendTo(empId, "dialog", "create", create);
        }
        add(empId, dialog, msg.get("text").getAsString(), 0, msg.has("type") ? msg.get("type").getAsInt() : 0);
    }

    private JsonObject openDialog(int empId) {
        for (JsonElement row : store.list("chat_dialogs")) {
            JsonObject dialog = row.getAsJsonObject();
            if (dialog.get("emp_id").getAsInt() == empId && dialog.get("open").getAsBoolean()) {
                return dialog;
            }
        }
        return null;
    }

    private JsonObject add(int empId, JsonObject dialog, String text, int by, int type) {
        JsonObject row = new JsonObject();
        row.addProperty("msg_id", store.list("chat_messages").size() + 1);
        row.addProperty("emp_id", empId);
        row.add("dialog_id", dialog == null ? null : dialog.get("dialog_id"));
        row.addProperty("text", text);
        row.addProperty("by", by);
        row.addProperty("type", type);
        row.addProperty("atTime", LocalDateTime.now().format(TIME));
        store.list("chat_messages").add(row);
        return row;
    }

    private static JsonObject frame(JsonObject row) {
        JsonObject msg = new JsonObject();
        for (String key : new String[]{"text", "by", "type", "atTime"}) {
            msg.add(key, row.get(key));
        }
        return msg;
    }

    private static JsonObject ok(boolean ok) {
        JsonObject value = new JsonObject();
        value.addProperty("ok", ok);
        return value;
    }

    private static void send(WebSocket socket, String controller, String command, JsonElement value) {
        JsonObject inner = new JsonObject();
        inner.add(command, value);
        JsonObject frame = new JsonObject();
        frame.add(controller, inner);
        if (socket.isOpen()) {
            socket.send(frame.toString());
        }
    }

    private void sendTo(int empId, String controller, String command, JsonElement value) {
        for (WebSocket socket : sockets) {
            if (Integer.valueOf(empId).equals(WsServer.state(socket))) {
                send(socket, controller, command, value);
            }
        }
    }

    private static <T> T agent(String login, AgentAction<T> action) {
        ChatSocket chat = instance;
        StubServer.start();
        synchronized (chat.store) {
            int empId = chat.store.find("employees", "login", login).get("emp_id").getAsInt();
            return action.run(chat, empId);
        }
    }

    private interface AgentAction<T> {
        T run(ChatSocket chat, int empId);
    }

    /** The agent of the employee's open dialog answers; the message reaches the employee's app. */
    public static void agentReply(String login, String text) {
        agent(login, (chat, empId) -> {
            JsonObject row = chat.add(empId, chat.openDialog(empId), text, 1, 0);
            chat.sendTo(empId, "dialog", "msg", frame(row));
            return null;
        });
    }

    /** The agent starts or stops typing. */
    public static void agentTyping(String login, boolean typing) {
        agent(login, (chat, empId) -> {
            JsonObject value = new JsonObject();
            value.addProperty("isTyping", typing);
            chat.sendTo(empId, "dialog", "user", value);
            return null;
        });
    }

    /** The agent closes the employee's open dialog. */
    public static void closeDialog(String login) {
        agent(login, (chat, empId) -> {
            JsonObject dialog = chat.openDialog(empId);
            if (dialog != null) {
                dialog.addProperty("open", false);
                chat.sendTo(empId, "dialog", "close", new JsonObject());
            }
            return null;
        });
    }

    /** The texts of the employee's messages, oldest first, each prefixed with who wrote it ("0:", "1:"). */
    public static List<String> messages(String login) {
        return agent(login, (chat, empId) -> {
            List<String> texts = new ArrayList<>();
            for (JsonObject row : chat.messages(empId)) {
                texts.add(row.get("by").getAsInt() + ":" + row.get("text").getAsString());
            }
            return texts;
        });
    }

    /** What the app last told about its user: "typing" or "chatting" as "true"/"false", or null before sign-up. */
    public static String clientState(String login, String what) {
        return agent(login, (chat, empId) -> {
            JsonObject row = chat.store.find("chat_clients", "emp_id", empId);
            return row == null ? null : AuthEndpoints.text(row, what);
        });
    }

    /** Drops every open chat connection, as a network failure would. */
    public static void dropConnections() {
        agent("ivanov", (chat, empId) -> {
            for (WebSocket socket : new ArrayList<>(chat.sockets)) {
                socket.closeConnection(1006, "network failure");
            }
            return null;
        });
    }
}
