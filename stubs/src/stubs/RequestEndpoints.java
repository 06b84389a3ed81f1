package stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for the app's servers (which can't be had here): the Ds24Api request calls
 * (v2/request...: the filtered and paged list, detail, create, partial update, feed and its
 * visibility, tags, the "new requests" card, refuse, current repair), on the store's "requests"
 * and "feed" tables.
 */
final class RequestEndpoints {

    static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("dd.MM.yyyy");
    static final DateTimeFormatter DATE_TIME = DateTimeFormatter.ofPattern("dd.MM.yyyy HH:mm");

    /** The statuses behind each custom filter of the list. */
    static final Map<String, Set<Integer>> CUSTOM = Map.of(
            "new", Set.of(1, 5, 65, 70), "in_work", Set.of(2, 23), "on_hold", Set.of(4), "finished", Set.of(3, 21, 25, 47));
    private static final Set<Integer> CLOSED = Set.of(3, 21, 25, 47);

    private RequestEndpoints() {
    }

    /** Registers these with the reference lists and the file server they go with. */
    static void register(Router router, Store store) {
        RefEndpoints.register(router, store);
        FileEndpoints.register(router, store);
        router.authed("GET", "v2/request/tag_list", (call, employee) -> {
            JsonObject request = store.find("requests", "request_id", call.queryInt("request_id"));
            Integer cntId = request != null ? Integer.valueOf(request.get("cnt_id").getAsInt()) : call.queryInt("cnt_id");
            List<Integer> set = request == null ? List.of() : tagIds(request);
            List<Map<String, Object>> out = new ArrayList<>();
            for (JsonObject tag : RefEndpoints.rows(store, "tags")) {
                if (cntId == null || tag.get("cnt_id").getAsInt() == cntId) {
                    int id = tag.get("tag_id").getAsInt();
                    out.add(Map.of("tag_id", id, "title", tag.get("title").getAsString(),
                            "color", tag.get("color").getAsString(), "is_set", set.contains(id) ? "Y" : "N"));
                }
            }
            call.json(out);
        });

        router.authed("GET", "v2/request/custom/new", (call, employee) -> call.json(unhandled(store, employee, false)));
        router.authed("POST", "v2/request/custom/new/apply", (call, employee) -> call.json(unhandled(store, employee, true)));

        router.authed("GET", "v2/request", (call, employee) -> {
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject request : RefEndpoints.rows(store, "requests")) {
                if (request.get("cnt_id").equals(employee.get("cnt_id")) && matches(store, request, call, employee)) {
                    found.add(request);
                }
            }
            Comparator<JsonObject> order = "EXEC_TIME".equals(call.query("custom_order"))
                    ? Comparator.comparing(r -> deadline(r) == null ? LocalDate.MAX : deadline(r))
                    : Comparator.comparing((JsonObject r) -> LocalDateTime.parse(r.get("created_at").getAsString(), DATE_TIME)).reversed();
            found.sort(order.thenComparing(r -> -r.get("request_id").getAsInt()));
            int start = call.queryInt("start") == null ? 0 : call.queryInt("start");
            int count = call.queryInt("count") == null ? 50 : call.queryInt("count");
            List<Map<String, Object>> out = new ArrayList<>();
            for (int i = start; i < Math.min(found.size(), start + count); i++) {
                out.add(view(store, found.get(i)));
            }
            call.json(out);
        });

        router.authed("POST", "v2/request", (call, employee) -> {
            JsonObject body = call.bodyObject();
            JsonObject house = store.find("houses", "house_id", num(body, "house_id"));
            JsonObject ess = store.find("ess", "ess_id", num(body, "ess_id"));
            if (house == null || ess == null) {
                call.json(400, Map.of("ok", false, "msg", "Не указан адрес или проблема"));
                return;
            }
            JsonObject request = new JsonObject();
            request.addProperty("request_id", nextId(store, "requests", "request_id"));
            request.addProperty("created_at", LocalDateTime.now().format(DATE_TIME));
            request.add("cnt_id", house.get("cnt_id"));
            request.add("house_id", house.get("house_id"));
            JsonObject flat = null;
            for (JsonObject row : RefEndpoints.rows(store, "flats")) {
                if (row.get("house_id").equals(house.get("house_id")) && row.get("flat").getAsString().equals(text(body, "flat"))) {
                    flat = row;
                }
            }
            request.add("flat_id", flat == null ? JsonNull.INSTANCE : flat.get("flat_id"));
            request.add("entr", blank(body, "entr"));
            request.add("floor", body.has("floor") ? body.get("floor") : JsonNull.INSTANCE);
            request.add("type_id", ess.get("type_id"));
            request.add("ess_id", ess.get("ess_id"));
            request.add("rtype_id", ess.get("rtype_id"));
            request.addProperty("status_id", 1);
            request.addProperty("reason_id", 0);
            request.add("emp_id", JsonNull.INSTANCE);
            request.add("resp_id", employee.get("emp_id"));
            request.add("note", blank(body, "note"));
            request.addProperty("deadline_at", LocalDate.now().plusDays(3).format(DATE));
            request.addProperty("flag_emergency", "Н");
            request.add("contphone", blank(body, "contphone"));
            request.add("email", blank(body, "email"));
            request.add("check_work_id", body.has("check_work_id") ? body.get("check_work_id") : JsonNull.INSTANCE);
            request.add("tag_ids", new JsonArray());
            store.list("requests").add(request);
            feed(store, request, 1, "Заявка создана", employee);
            call.json(view(store, request));
        });

        router.authed("GET", "v2/request/{id}", (call, employee) -> {
            JsonObject request = own(store, call, employee);
            if (request != null) {
                call.json(view(store, request));
            }
        });

        router.authed("PUT", "v2/request/{id}", (call, employee) -> {
            JsonObject request = own(store, call, employee);
            if (request != null) {
                update(store, request, call.bodyObject(), employee);
                call.json(Map.of("affected_rows", 1));
            }
        });

        router.authed("GET", "v2/request/{id}/feed", (call, employee) -> {
            JsonObject request = own(store, call, employee);
            if (request == null) {
                return;
            }
            int start = call.queryInt("start") == null ? 0 : call.queryInt("start");
            int count = call.queryInt("count") == null ? 500 : call.queryInt("count");
            List<JsonObject> items = feedOf(store, request);
            Collections.reverse(items); // newest first, as the feed shows them
            call.json(items.subList(Math.min(start, items.size()), Math.min(items.size(), start + count)));
        });

        router.authed("POST", "v2/request/{id}/feed/{feedId}", (call, employee) -> {
            JsonObject request = own(store, call, employee);
            if (request == null) {
                return;
            }
            String flag = text(call.bodyObject(), "webhook_flag");
            int changed = 0;
            for (JsonObject item : feedOf(store, request)) {
                if (item.get("id").getAsString().equals(call.path("feedId")) && ("Д".equals(flag) || "Н".equals(flag))) {
                    item.addProperty("flag_webhook", flag);
                    changed = 1;
                }
            }
            call.json(Map.of("affected_rows", changed));
        });

        router.authed("POST", "v2/request/{id}/refuse", (call, employee) -> {
            JsonObject request = own(store, call, employee);
            if (request == null) {
                return;
            }
            JsonObject reason = store.find("refuse_reasons", "id", num(call.bodyObject(), "refuse_id"));
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("token", true);
            if (reason == null || !request.get("emp_id").equals(employee.get("emp_id"))) {
                answer.put("ok", false);
                answer.put("data", reason == null ? "Не указана причина отказа" : "Заявка назначена другому исполнителю");
            } else {
                request.add("emp_id", JsonNull.INSTANCE);
                request.addProperty("status_id", 70);
                request.addProperty("reason_id", 0);
                feed(store, request, 1, "Исполнитель отказался от заявки: " + reason.get("reject_reason").getAsString(), employee);
                answer.put("ok", true);
                answer.put("data", null);
            }
            call.json(answer);
        });

        // more work is needed after an emergency: a new planned request for the current repair
        router.authed("POST", "v2/request/{id}/tocurrentrepair", (call, employee) -> {
            JsonObject request = own(store, call, employee);
            if (request == null) {
                return;
            }
            JsonObject repair = request.deepCopy();
            repair.addProperty("request_id", nextId(store, "requests", "request_id"));
            repair.addProperty("created_at", LocalDateTime.now().format(DATE_TIME));
            repair.addProperty("status_id", 23);
            repair.addProperty("reason_id", 0);
            repair.addProperty("flag_emergency", "Н");
            repair.add("local_at", JsonNull.INSTANCE);
            repair.addProperty("note", "Текущий ремонт после аварийной заявки №" + request.get("request_id").getAsString()
                    + ": " + request.get("note").getAsString());
            repair.addProperty("deadline_at", LocalDate.now().plusDays(7).format(DATE));
            store.list("requests").add(repair);
            feed(store, repair, 1, "Заявка создана", employee);
            feed(store, request, 1, "Создана заявка на текущий ремонт №" + repair.get("request_id").getAsString(), employee);
            call.json(Map.of("request_count", 1));
        });
    }

    /** The request of the path if the employee's company has it, else a 404 answer and null. */
    private static JsonObject own(Store store, Router.Call call, JsonObject employee) throws Exception {
        JsonObject request = store.find("requests", "request_id", call.path("id"));
        if (request == null || !request.get("cnt_id").equals(employee.get("cnt_id"))) {
            call.json(404, Map.of("ok", false, "msg", "Заявка не найдена"));
            return null;
        }
        return request;
    }

    private static boolean matches(Store store, JsonObject r, Router.Call call, JsonObject employee) {
        int status = r.get("status_id").getAsInt();
        boolean mine = r.get("emp_id").equals(employee.get("emp_id"));
        if ("1".equals(call.query("is_only_my")) && !mine) {
            return false;
        }
        String custom = call.query("custom_filter");
        if (custom != null && !custom.isEmpty()) {
            boolean any = false;
            for (String filter : custom.split(":")) {
                Set<Integer> statuses = CUSTOM.get(filter.replace("my_", ""));
                if (filter.equals("my_deadline")) {
                    LocalDate deadline = deadline(r);
                    any |= mine && !CLOSED.contains(status) && deadline != null && !deadline.isAfter(LocalDate.now().plusDays(1));
                } else if (statuses != null) {
                    any |= statuses.contains(status) && (!filter.startsWith("my_") || mine);
                }
            }
            if (!any) {
                return false;
            }
        }
        for (String key : List.of("cnt_id", "house_id", "flat_id", "type_id", "ess_id", "emp_id", "resp_id", "request_id")) {
            String wanted = call.query(key);
            if (wanted != null && !wanted.isEmpty() && !String.valueOf(r.get(key)).equals(wanted)) {
                return false;
            }
        }
        String[][] lists = {{"status_ids", "status_id"}, {"type_ids", "type_id"}, {"rtype_ids", "rtype_id"}, {"ess_ids", "ess_id"}};
        for (String[] list : lists) {
            List<Integer> ids = RefEndpoints.ids(call.query(list[0]));
            if (!ids.isEmpty() && !ids.contains(r.get(list[1]).getAsInt())) {
                return false;
            }
        }
        List<Integer> tags = RefEndpoints.ids(call.query("tag_ids"));
        if (!tags.isEmpty() && tagIds(r).stream().noneMatch(tags::contains)) {
            return false;
        }
        String keywords = call.query("keywords");
        if (keywords != null && !keywords.isBlank()) {
            Map<String, Object> view = view(store, r);
            String haystack = (r.get("request_id") + " " + view.get("note") + " " + view.get("house") + " " + view.get("ess")).toLowerCase();
            for (String word : keywords.toLowerCase().trim().split("\\s+")) {
                if (!haystack.contains(word)) {
                    return false;
                }
            }
        }
        return true;
    }

    /** The caller's new requests (statuses of the "new" filter): counted, or taken to work. */
    private static Map<String, Object> unhandled(Store store, JsonObject employee, boolean apply) {
        int count = 0;
        int emergencies = 0;
        for (JsonObject r : RefEndpoints.rows(store, "requests")) {
            if (r.get("emp_id").equals(employee.get("emp_id")) && CUSTOM.get("new").contains(r.get("status_id").getAsInt())) {
                count++;
                emergencies += "Д".equals(text(r, "flag_emergency")) ? 1 : 0;
                if (apply) {
                    r.addProperty("status_id", 2);
                    r.addProperty("reason_id", 0);
                    feed(store, r, 1, "Статус изменён: " + statusName(store, 2), employee);
                }
            }
        }
        return Map.of("request_count", count, "emerg_count", emergencies);
    }

    /** Applies a partial update of the app's Request to the stored row, with feed entries. */
    private static void update(Store store, JsonObject r, JsonObject body, JsonObject employee) {
        if (body.has("status_id")) {
            int status = body.get("status_id").getAsInt();
            int reason = num(body, "reason_id") == null ? 0 : num(body, "reason_id");
            boolean changed = status != r.get("status_id").getAsInt() || reason != r.get("reason_id").getAsInt();
            r.addProperty("status_id", status);
            r.addProperty("reason_id", reason);
            if (changed) {
                JsonObject why = store.find("status_reasons", "reason_id", reason);
                feed(store, r, 1, "Статус изменён: " + statusName(store, status)
                        + (why == null ? "" : ", " + why.get("reason").getAsString()), employee);
            }
        }
        if (body.has("emp_id") && !body.get("emp_id").equals(r.get("emp_id"))) {
            JsonObject emp = store.find("employees", "emp_id", body.get("emp_id").getAsInt());
            r.add("emp_id", emp == null ? JsonNull.INSTANCE : emp.get("emp_id"));
            feed(store, r, 1, "Назначен исполнитель: " + (emp == null ? "нет" : emp.get("emp").getAsString()), employee);
        }
        if (body.has("resp_id") && !body.get("resp_id").equals(r.get("resp_id"))) {
            JsonObject resp = store.find("employees", "emp_id", body.get("resp_id").getAsInt());
            r.add("resp_id", resp == null ? JsonNull.INSTANCE : resp.get("emp_id"));
            feed(store, r, 1, "Назначен ответственный: " + (resp == null ? "нет" : resp.get("emp").getAsString()), employee);
        }
        if (body.has("deadline_at")) {
            String deadline = date(text(body, "deadline_at")).format(DATE);
            if (!deadline.equals(text(r, "deadline_at"))) {
                r.addProperty("deadline_at", deadline);
                feed(store, r, 1, "Срок выполнения: " + deadline, employee);
            }
        }
        if (body.has("appointed_at")) {
            String at = body.get("appointed_at").getAsString();
            LocalDate day = switch (at) {
                case "today" -> LocalDate.now();
                case "tomorrow" -> LocalDate.now().plusDays(1);
                case "next_week" -> LocalDate.now().plusWeeks(1);
                default -> null;
            };
            r.addProperty("appointed_at", day == null ? at : day.format(DATE));
            r.addProperty("appointed_str", day == null ? (body.has("appointed_str") ? text(body, "appointed_str") : at) : day.format(DATE));
            feed(store, r, 1, "Запланировано на " + r.get("appointed_str").getAsString(), employee);
        }
        for (String key : List.of("what_was_done", "price", "material_price", "paid", "local_at")) {
            if (body.has(key)) {
                r.add(key, body.get(key));
            }
        }
        if (body.has("tag_ids")) {
            JsonArray tags = new JsonArray();
            RefEndpoints.ids(body.get("tag_ids").getAsString()).forEach(tags::add);
            r.add("tag_ids", tags);
        }
        if (body.has("comment") && !text(body, "comment").isBlank()) {
            r.add("comment", body.get("comment"));
            feed(store, r, 0, text(body, "comment"), employee);
        }
        if (body.has("image_url")) {
            feed(store, r, 3, text(body, "image_url"), employee);
        }
    }

    /** The request as the app's Request model reads it: ids plus the texts they stand for. */
    static Map<String, Object> view(Store store, JsonObject r) {
        Map<String, Object> out = new LinkedHashMap<>();
        for (Map.Entry<String, JsonElement> e : r.entrySet()) {
            if (!e.getKey().equals("tag_ids") && !e.getKey().equals("paid")) {
                out.put(e.getKey(), e.getValue());
            }
        }
        out.put("paid", number(r.get("paid")));
        out.put("price", number(r.get("price")));
        out.put("material_price", number(r.get("material_price")));
        int status = r.get("status_id").getAsInt();
        out.put("status", statusName(store, status));
        JsonObject reason = store.find("status_reasons", "reason_id", r.get("reason_id").getAsInt());
        out.put("reason", reason == null ? null : reason.get("reason").getAsString());
        JsonObject emp = store.find("employees", "emp_id", text(r, "emp_id"));
        out.put("emp", emp == null ? null : emp.get("emp").getAsString());
        out.put("emp_phone", emp == null ? null : emp.get("phone").getAsString());
        JsonObject resp = store.find("employees", "emp_id", text(r, "resp_id"));
        out.put("resp", resp == null ? null : resp.get("emp").getAsString());
        out.put("resp_phone", resp == null ? null : resp.get("phone").getAsString());
        JsonObject house = store.find("houses", "house_id", text(r, "house_id"));
        out.put("house", house == null ? null : house.get("address").getAsString());
        JsonObject flat = store.find("flats", "flat_id", text(r, "flat_id"));
        out.put("flat", flat == null ? null : flat.get("flat").getAsString());
        JsonObject ess = store.find("ess", "ess_id", text(r, "ess_id"));
        out.put("ess", ess == null ? null : ess.get("ess").getAsString());
        JsonObject rtype = store.find("request_types", "rtype_id", text(r, "rtype_id"));
        out.put("rtype", rtype == null ? null : rtype.get("rtype").getAsString());
        JsonObject cnt = store.find("cnt", "cnt_id", text(r, "cnt_id"));
        out.put("cnt", cnt == null ? null : cnt.get("cnt").getAsString());
        StringBuilder tags = new StringBuilder();
        List<String> ids = new ArrayList<>();
        for (int id : tagIds(r)) {
            JsonObject tag = store.find("tags", "tag_id", id);
            if (tag != null) {
                tags.append("<span style=\"background-color:").append(tag.get("color").getAsString()).append("\">")
                        .append(tag.get("title").getAsString()).append("</span>");
                ids.add(String.valueOf(id));
            }
        }
        out.put("tags", tags.length() == 0 ? null : tags.toString());
        out.put("tag_ids", ids.isEmpty() ? null : String.join(", ", ids));
        LocalDate deadline = deadline(r);
        out.put("deadline_str", deadline == null || CLOSED.contains(status) ? null : ChronoUnit.DAYS.between(LocalDate.now(), deadline));
        int uploads = 0;
        for (JsonObject item : feedOf(store, r)) {
            uploads += item.get("type").getAsInt() == 3 ? 1 : 0;
        }
        out.put("uploads_count", uploads);
        out.put("is_local_need", "Д".equals(text(r, "flag_emergency")) ? "Д" : "Н");
        return out;
    }

    static String statusName(Store store, int statusId) {
        JsonObject status = store.find("statuses", "status_id", statusId);
        return status == null ? null : status.get("status").getAsString();
    }

    private static LocalDate deadline(JsonObject r) {
        String text = text(r, "deadline_at");
        return text == null || text.isBlank() ? null : date(text);
    }

    /** A date the app writes: "5.03.2026" or "05.03.2026", maybe followed by a time. */
    private static LocalDate date(String text) {
        return LocalDate.parse(text.trim().split(" ")[0], DateTimeFormatter.ofPattern("d.MM.yyyy"));
    }

    private static List<Integer> tagIds(JsonObject r) {
        List<Integer> out = new ArrayList<>();
        if (r.get("tag_ids") != null && r.get("tag_ids").isJsonArray()) {
            r.getAsJsonArray("tag_ids").forEach(id -> out.add(id.getAsInt()));
        }
        return out;
    }

    private static List<JsonObject> feedOf(Store store, JsonObject r) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject item : RefEndpoints.rows(store, "feed")) {
            if (item.get("request_id").equals(r.get("request_id"))) {
                out.add(item);
            }
        }
        return out;
    }

    static void feed(Store store, JsonObject r, int type, String note, JsonObject employee) {
        JsonObject item = new JsonObject();
        item.addProperty("id", nextId(store, "feed", "id"));
        item.add("request_id", r.get("request_id"));
        item.addProperty("type", type);
        item.addProperty("note", note);
        item.addProperty("created_at", LocalDateTime.now().format(DATE_TIME));
        item.add("created_by", employee.get("account_name"));
        item.addProperty("creator_type", 0);
        item.addProperty("flag_webhook", "Н");
        store.list("feed").add(item);
    }

    private static int nextId(Store store, String table, String key) {
        int max = 0;
        for (JsonObject row : RefEndpoints.rows(store, table)) {
            max = Math.max(max, row.get(key).getAsInt());
        }
        return max + 1;
    }

    private static Object number(JsonElement value) {
        if (value == null || value.isJsonNull()) {
            return null;
        }
        try {
            return Double.valueOf(value.getAsString());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static Integer num(JsonObject body, String key) {
        JsonElement value = body.get(key);
        return value == null || value.isJsonNull() ? null : value.getAsInt();
    }

    private static String text(JsonObject body, String key) {
        return AuthEndpoints.text(body, key);
    }

    private static JsonElement blank(JsonObject body, String key) {
        String value = text(body, key);
        return value == null ? JsonNull.INSTANCE : new JsonPrimitive(value);
    }
}
