package stubs;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the app's servers (which can't be had here): the calls a tapped push and its
 * buttons make (J22): v2/push/{id} (reading a push marks it read), and the request detail and
 * update (v2/request/{id}) that the push buttons act on.
 */
final class PushEndpoints {

    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("dd.MM.yyyy");
    /** Request fields a PUT may change. */
    private static final List<String> UPDATABLE = List.of("status_id", "reason_id", "comment", "what_was_done",
            "deadline_at", "emp_id", "resp_id", "local_at", "appointed_at", "price");

    private PushEndpoints() {
    }

    static void register(Router router, Store store) {
        router.authed("GET", "v2/push/{id}", (call, employee) -> {
            JsonObject push = store.find("pushes", "push_id", call.path("id"));
            if (push == null || !push.get("emp_id").equals(employee.get("emp_id"))) {
                call.json(404, Map.of("ok", false, "msg", "Уведомление не найдено"));
                return;
            }
            JsonObject answer = push.deepCopy();
            answer.remove("emp_id");
            call.json(answer);
            push.addProperty("status", 2);
        });

        router.authed("GET", "v2/request/{id}", (call, employee) -> {
            JsonObject request = store.find("requests", "request_id", call.path("id"));
            if (request == null) {
                call.json(404, Map.of("ok", false, "msg", "Заявка не найдена"));
                return;
            }
            call.json(view(store, request));
        });

        router.authed("PUT", "v2/request/{id}", (call, employee) -> {
            JsonObject request = store.find("requests", "request_id", call.path("id"));
            JsonObject body = call.bodyObject();
            int changed = 0;
            if (request != null) {
                for (String key : UPDATABLE) {
                    if (body.has(key) && !body.get(key).isJsonNull()) {
                        request.add(key, body.get(key));
                        changed++;
                    }
                }
            }
            call.json(Map.of("affected_rows", changed > 0 ? 1 : 0));
        });
    }

    /** The request as the app's Request model reads it, with the names of its references. */
    static Map<String, Object> view(Store store, JsonObject r) {
        Map<String, Object> v = new LinkedHashMap<>();
        for (String key : List.of("request_id", "created_at", "cnt_id", "house_id", "entr", "floor", "type_id", "ess_id",
                "status_id", "reason_id", "emp_id", "resp_id", "note", "comment", "what_was_done", "deadline_at",
                "appointed_at", "appointed_str", "flag_emergency", "local_at", "price", "material_price",
                "contphone", "autophone", "email", "check_work_id")) {
            v.put(key, r.get(key));
        }
        v.put("house", name(store, "houses", "house_id", r, "address"));
        v.put("flat", name(store, "flats", "flat_id", r, "flat"));
        v.put("ess", name(store, "ess", "ess_id", r, "ess"));
        v.put("rtype", name(store, "request_types", "rtype_id", r, "rtype"));
        v.put("status", name(store, "statuses", "status_id", r, "status"));
        v.put("reason", name(store, "status_reasons", "reason_id", r, "reason"));
        JsonObject emp = store.find("employees", "emp_id", r.get("emp_id"));
        JsonObject resp = store.find("employees", "emp_id", r.get("resp_id"));
        v.put("emp", emp == null ? null : emp.get("emp"));
        v.put("emp_phone", emp == null ? null : emp.get("phone"));
        v.put("resp", resp == null ? null : resp.get("emp"));
        v.put("resp_phone", resp == null ? null : resp.get("phone"));
        v.put("is_paid", "Д".equals(AuthEndpoints.text(r, "paid")) ? "Д" : "Н");
        StringBuilder tags = new StringBuilder();
        for (JsonElement tag : r.getAsJsonArray("tag_ids")) {
            tags.append(tags.length() == 0 ? "" : ",").append(tag.getAsString());
        }
        v.put("tag_ids", tags.toString());
        String deadline = AuthEndpoints.text(r, "deadline_at");
        v.put("deadline_str", deadline == null ? null
                : ChronoUnit.DAYS.between(LocalDate.now(), LocalDate.parse(deadline.substring(0, 10), DAY)));
        return v;
    }

    private static JsonElement name(Store store, String table, String key, JsonObject row, String field) {
        JsonObject ref = store.find(table, key, row.get(key) == null || row.get(key).isJsonNull() ? null : row.get(key).getAsString());
        return ref == null ? null : ref.get(field);
    }
}
