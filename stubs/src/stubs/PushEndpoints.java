package stubs;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the app's servers (which can't be had here): the Ds24Api notification history
 * (v2/push, v2/push/{push_id}) of the signed-in employee.
 */
final class PushEndpoints {

    private PushEndpoints() {
    }

    static void register(Router router, Store store) {
        router.authed("GET", "v2/push", (call, employee) -> {
            List<JsonObject> mine = new ArrayList<>();
            for (JsonElement push : store.list("pushes")) {
                if (push.getAsJsonObject().get("emp_id").equals(employee.get("emp_id"))) {
                    mine.add(0, push.getAsJsonObject());
                }
            }
            int start = call.queryInt("start") == null ? 0 : call.queryInt("start");
            int count = call.queryInt("count") == null ? mine.size() : call.queryInt("count");
            List<JsonObject> page = new ArrayList<>();
            for (int i = start; i < Math.min(mine.size(), start + count); i++) {
                JsonObject row = mine.get(i).deepCopy();
                row.addProperty("rn", i + 1);
                page.add(row);
            }
            call.json(page);
        });

        // Opening a notification marks it read (status 2), as the app expects of this call.
        router.authed("GET", "v2/push/{push_id}", (call, employee) -> {
            JsonObject push = store.find("pushes", "push_id", call.path("push_id"));
            if (push == null || !push.get("emp_id").equals(employee.get("emp_id"))) {
                call.json(404, java.util.Map.of("ok", false, "msg", "Уведомление не найдено"));
                return;
            }
            push.addProperty("status", 2);
            JsonObject row = push.deepCopy();
            row.addProperty("rn", 1);
            call.json(row);
        });
    }
}
