package stubs;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the app's servers (which can't be had here): the Ds24Api profile calls
 * (v2/profile/detail, v2/profile/update, v2/profile/settings_push).
 */
final class ProfileEndpoints {

    private static final List<String> UPDATABLE = List.of("fcm_token", "start_app", "push_config");
    private static final List<String> FLAGS = List.of("can_close_request", "can_access_material_price",
            "can_access_contacts", "can_access_meters", "can_comment_to_ext_system", "token_id",
            "push_config", "fcm_token", "start_app");

    private ProfileEndpoints() {
    }

    static void register(Router router, Store store) {
        router.authed("GET", "v2/profile/detail", (call, employee) -> {
            Map<String, Object> profile = new LinkedHashMap<>();
            profile.put("username", employee.get("login"));
            profile.put("phone", employee.get("phone"));
            profile.put("emp_id", employee.get("emp_id").getAsString());
            profile.put("account_name", employee.get("account_name"));
            for (String key : FLAGS) {
                profile.put(key, employee.get(key));
            }
            int unread = 0;
            for (JsonElement push : store.list("pushes")) {
                JsonObject row = push.getAsJsonObject();
                if (row.get("emp_id").equals(employee.get("emp_id")) && row.get("status").getAsInt() != 2) {
                    unread++;
                }
            }
            profile.put("not_read_push_count", unread);
            profile.put("sip", sipQueues(store, employee));
            call.json(profile);
        });

        router.authed("POST", "v2/profile/update", (call, employee) -> {
            JsonObject body = call.bodyObject();
            int changed = 0;
            for (String key : UPDATABLE) {
                if (body.has(key)) {
                    employee.add(key, body.get(key));
                    changed++;
                }
            }
            call.json(Map.of("affected_rows", changed > 0 ? 1 : 0));
        });

        router.authed("GET", "v2/profile/settings_push", (call, employee) -> {
            String config = AuthEndpoints.text(employee, "push_config");
            List<String> set = config == null ? List.of() : Arrays.asList(config.split(":"));
            List<Map<String, Object>> settings = new ArrayList<>();
            for (JsonElement type : store.list("push_types")) {
                String value = type.getAsJsonObject().get("value").getAsString();
                settings.add(Map.of("value", value, "descr", type.getAsJsonObject().get("descr").getAsString(),
                        "is_set", set.contains(value) ? 1 : 0));
            }
            call.json(settings);
        });
    }

    /** The dispatcher queues of the employee's company, as the profile's sip list. */
    static List<Map<String, String>> sipQueues(Store store, JsonObject employee) {
        List<Map<String, String>> queues = new ArrayList<>();
        for (JsonElement queue : store.list("sip_queues")) {
            JsonObject row = queue.getAsJsonObject();
            if (row.get("cnt_id").equals(employee.get("cnt_id"))) {
                queues.add(Map.of("queue_num", row.get("queue_num").getAsString(),
                        "queue_name", row.get("queue_name").getAsString()));
            }
        }
        return queues;
    }
}
