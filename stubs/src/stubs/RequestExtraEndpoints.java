package stubs;

import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the chat history REST of the app's server (which can't be had here): a request's
 * feed links its chat dialogs as "https://backend.example/chat/{id}" (the app takes the part before
 * the first "/chat" as the base, so the host must not start with "chat"); GET chat/dialog/{id} answers
 * the dialog from the store's "resident_chats" and "resident_chat_messages" tables, with its messages in
 * time order and the caller's previous and next dialogs.
 */
final class RequestExtraEndpoints {

    private RequestExtraEndpoints() {
    }

    static void register(Router router, Store store) {
        router.add("GET", StubServer.BACKEND, "/chat/dialog/{id}", call -> {
            JsonObject dialog = store.find("resident_chats", "id", call.path("id"));
            if (dialog == null) {
                call.json(404, Map.of("ok", false, "msg", "Диалог не найден"));
                return;
            }
            // the caller's dialogs, in order: the ones just before and after this one
            List<Integer> ids = new ArrayList<>();
            for (JsonObject row : RefEndpoints.rows(store, "resident_chats")) {
                if (row.get("phone").equals(dialog.get("phone"))) {
                    ids.add(row.get("id").getAsInt());
                }
            }
            ids.sort(null);
            int at = ids.indexOf(dialog.get("id").getAsInt());
            List<JsonObject> messages = new ArrayList<>();
            for (JsonObject row : RefEndpoints.rows(store, "resident_chat_messages")) {
                if (row.get("dialog_id").equals(dialog.get("id"))) {
                    messages.add(row);
                }
            }
            messages.sort(Comparator.comparing(m -> LocalDateTime.parse(m.get("time").getAsString(), RequestEndpoints.DATE_TIME)));
            List<Map<String, Object>> out = new ArrayList<>();
            for (JsonObject m : messages) {
                out.add(Map.of("msg", m.get("msg").getAsString(), "time", m.get("time").getAsString(),
                        "fullname", m.get("fullname").getAsString(), "by", m.get("by").getAsInt()));
            }
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("id", String.valueOf(ids.get(at)));
            answer.put("prevId", at > 0 ? String.valueOf(ids.get(at - 1)) : null);
            answer.put("nextId", at < ids.size() - 1 ? String.valueOf(ids.get(at + 1)) : null);
            answer.put("phone", dialog.get("phone").getAsString());
            answer.put("timeClosing", messages.isEmpty() ? null : messages.get(messages.size() - 1).get("time").getAsString());
            answer.put("messages", out);
            call.json(answer);
        });
    }
}
