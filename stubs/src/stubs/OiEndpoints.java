package stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the app's servers (which can't be had here): the Ds24Api operational info calls
 * (v2/oi list with its filters and paging, detail, create, update, houses, feed), kept in the
 * store's "oi" and "oi_feed" tables. Codes are single letters; lists of codes are ':'-joined.
 */
final class OiEndpoints {

    static final Map<String, String> STATUSES = Map.of("А", "Активно", "З", "Закрыто");
    static final Map<String, String> TYPES = Map.of("О", "Отключение", "И", "Информация", "У", "Утечка",
            "Р", "Опрессовка", "П", "Плановые работы", "В", "Подвоз воды", "Д", "Прочее");
    static final Map<String, String> SERVICES = Map.of("Х", "Холодная вода", "Г", "Горячая вода", "К", "Канализация",
            "О", "Отопление", "Э", "Электроэнергия", "З", "Газ", "Л", "Лифт");
    static final Map<String, String> RESPS = Map.of("У", "Управляющая организация",
            "Р", "Ресурсоснабжающая организация", "П", "Подрядная организация");
    static final Map<String, String> REASONS = Map.of("А", "Авария", "П", "Плановый ремонт", "З", "Задолженность");
    private static final List<String> EDITABLE = List.of("status", "start_at", "end_at", "note");

    private OiEndpoints() {
    }

    static void register(Router router, Store store) {
        router.authed("GET", "v2/oi", (call, employee) -> {
            String custom = call.query("custom_filter");
            Integer cntId = call.queryInt("cnt_id");
            Integer houseId = call.queryInt("house_id");
            List<String> statuses = codes(call.query("status"));
            List<String> types = codes(call.query("type"));
            List<String> services = codes(call.query("service"));
            List<Map<String, Object>> found = new ArrayList<>();
            List<JsonElement> rows = new ArrayList<>();
            store.list("oi").forEach(rows::add);
            rows.sort((a, b) -> b.getAsJsonObject().get("info_id").getAsInt() - a.getAsJsonObject().get("info_id").getAsInt());
            for (JsonElement element : rows) {
                JsonObject oi = element.getAsJsonObject();
                boolean match = "active_alerts".equals(custom) ? "А".equals(text(oi, "status"))
                        : (cntId == null || cntId == oi.get("cnt_id").getAsInt())
                        && (houseId == null || codes(text(oi, "house_ids")).contains(houseId.toString()))
                        && (statuses.isEmpty() || statuses.contains(text(oi, "status")))
                        && (types.isEmpty() || types.contains(text(oi, "type")))
                        && (services.isEmpty() || codes(text(oi, "service_list")).stream().anyMatch(services::contains));
                if (match) {
                    found.add(view(store, oi));
                }
            }
            int start = call.queryInt("start") == null ? 0 : call.queryInt("start");
            int count = call.queryInt("count") == null ? found.size() : call.queryInt("count");
            call.json(found.subList(Math.min(start, found.size()), Math.min(start + count, found.size())));
        });

        router.authed("GET", "v2/oi/{id}", (call, employee) -> {
            JsonObject oi = store.find("oi", "info_id", call.path("id"));
            if (oi == null) {
                call.json(404, Map.of("ok", false, "msg", "Оповещение не найдено"));
            } else {
                call.json(view(store, oi));
            }
        });

        router.authed("POST", "v2/oi", (call, employee) -> {
            JsonObject body = call.bodyObject();
            List<String> houses = codes(text(body, "house_ids"));
            if (houses.isEmpty() || text(body, "note") == null || text(body, "note").isBlank()) {
                call.json(400, Map.of("ok", false, "msg", "Укажите адреса и комментарий"));
                return;
            }
            JsonObject oi = new JsonObject();
            int id = 9001;
            for (JsonElement row : store.list("oi")) {
                id = Math.max(id, row.getAsJsonObject().get("info_id").getAsInt() + 1);
            }
            oi.addProperty("info_id", id);
            oi.addProperty("created_at", now());
            oi.addProperty("cnt_id", store.find("houses", "house_id", houses.get(0)).get("cnt_id").getAsInt());
            oi.addProperty("status", "А");
            for (String key : List.of("start_at", "end_at", "type", "service_list", "resp", "reason", "what", "note", "house_ids")) {
                oi.add(key, body.get(key));
            }
            store.list("oi").add(oi);
            feed(store, id, 1, "Оповещение создано", employee);
            Map<String, Object> answer = view(store, oi);
            answer.put("affected_rows", 1);
            call.json(answer);
        });

        router.authed("PUT", "v2/oi/{id}", (call, employee) -> {
            JsonObject oi = store.find("oi", "info_id", call.path("id"));
            if (oi == null) {
                call.json(Map.of("affected_rows", 0));
                return;
            }
            JsonObject body = call.bodyObject();
            for (String key : EDITABLE) {
                if (text(body, key) != null) {
                    oi.addProperty(key, text(body, key));
                }
            }
            if (text(body, "status") != null) {
                feed(store, oi.get("info_id").getAsInt(), 1, "Статус изменён: " + name(STATUSES, text(body, "status")), employee);
            }
            if (text(body, "comment") != null && !text(body, "comment").isBlank()) {
                oi.addProperty("comment", text(body, "comment"));
                feed(store, oi.get("info_id").getAsInt(), 0, text(body, "comment"), employee);
            }
            call.json(Map.of("affected_rows", 1, "info_id", oi.get("info_id").getAsInt()));
        });

        router.authed("GET", "v2/oi/{id}/houses", (call, employee) -> {
            JsonObject oi = store.find("oi", "info_id", call.path("id"));
            call.json(oi == null ? List.of() : objectList(store, oi));
        });

        router.authed("GET", "v2/oi/{id}/feed", (call, employee) -> {
            List<Map<String, Object>> items = new ArrayList<>();
            for (JsonElement element : store.list("oi_feed")) {
                JsonObject item = element.getAsJsonObject();
                if (item.get("info_id").getAsString().equals(call.path("id"))) {
                    Map<String, Object> row = new LinkedHashMap<>();
                    for (String key : List.of("id", "type", "note", "created_at", "created_by", "creator_type", "flag_webhook")) {
                        row.put(key, item.get(key));
                    }
                    items.add(0, row);
                }
            }
            int start = call.queryInt("start") == null ? 0 : call.queryInt("start");
            int count = call.queryInt("count") == null ? items.size() : call.queryInt("count");
            call.json(items.subList(Math.min(start, items.size()), Math.min(start + count, items.size())));
        });
    }

    /** The info as the app reads it: codes with their texts, and its houses grouped by street. */
    private static Map<String, Object> view(Store store, JsonObject oi) {
        Map<String, Object> out = new LinkedHashMap<>();
        for (String key : List.of("info_id", "created_at", "start_at", "end_at", "cnt_id", "status", "type",
                "service_list", "resp", "reason", "what", "note", "comment", "house_ids")) {
            out.put(key, oi.get(key));
        }
        JsonObject cnt = store.find("cnt", "cnt_id", oi.get("cnt_id"));
        out.put("cnt", cnt == null ? null : cnt.get("cnt"));
        out.put("status_str", name(STATUSES, text(oi, "status")));
        out.put("type_str", name(TYPES, text(oi, "type")));
        out.put("service_list_str", texts(SERVICES, text(oi, "service_list")));
        out.put("resp_str", name(RESPS, text(oi, "resp")));
        out.put("reason_str", name(REASONS, text(oi, "reason")));
        out.put("object_list", objectList(store, oi));
        return out;
    }

    private static List<Map<String, String>> objectList(Store store, JsonObject oi) {
        Map<String, List<String>> byStreet = new LinkedHashMap<>();
        for (String houseId : codes(text(oi, "house_ids"))) {
            JsonObject house = store.find("houses", "house_id", houseId);
            if (house != null) {
                byStreet.computeIfAbsent(text(house, "street"), k -> new ArrayList<>()).add(text(house, "house"));
            }
        }
        List<Map<String, String>> out = new ArrayList<>();
        byStreet.forEach((street, houses) -> out.add(Map.of("street", street, "houses", "д. " + String.join(", ", houses))));
        return out;
    }

    private static void feed(Store store, int infoId, int type, String note, JsonObject employee) {
        JsonArray feed = store.list("oi_feed");
        JsonObject item = new JsonObject();
        item.addProperty("id", feed.size() + 1);
        item.addProperty("info_id", infoId);
        item.addProperty("type", type);
        item.addProperty("note", note);
        item.addProperty("created_at", now());
        item.addProperty("created_by", text(employee, "account_name"));
        item.addProperty("creator_type", 2);
        item.addProperty("flag_webhook", "Н");
        feed.add(item);
    }

    private static String name(Map<String, String> names, String code) {
        return code == null ? null : names.get(code);
    }

    private static String texts(Map<String, String> names, String codes) {
        List<String> out = new ArrayList<>();
        for (String code : codes(codes)) {
            out.add(names.getOrDefault(code, code));
        }
        return out.isEmpty() ? null : String.join(", ", out);
    }

    /** The codes of a ':'-joined list (also ',' or blanks); empty for null. */
    static List<String> codes(String text) {
        List<String> out = new ArrayList<>();
        if (text != null) {
            Arrays.stream(text.split("[:,\\s]+")).filter(s -> !s.isEmpty()).forEach(out::add);
        }
        return out;
    }

    static String now() {
        return new SimpleDateFormat("dd.MM.yyyy HH:mm").format(new Date());
    }

    private static String text(JsonObject object, String key) {
        return AuthEndpoints.text(object, key);
    }
}
