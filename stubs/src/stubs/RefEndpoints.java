package stubs;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for the app's servers (which can't be had here): the Ds24Api reference lists
 * (v2/ref/...: companies, addresses, entrances, floors, flats, problems, request and job types,
 * employees, responsibles, statuses, status reasons, refuse reasons), read from the store.
 */
final class RefEndpoints {

    private RefEndpoints() {
    }

    static void register(Router router, Store store) {
        router.authed("GET", "v2/ref/cnt_list", (call, employee) -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (JsonObject cnt : rows(store, "cnt")) {
                out.add(Map.of("cnt_id", cnt.get("cnt_id").getAsInt(), "cnt", cnt.get("cnt").getAsString()));
            }
            call.json(out);
        });

        router.authed("GET", "v2/ref/address_list", (call, employee) -> {
            Integer cntId = call.queryInt("cnt_id");
            List<Map<String, Object>> out = new ArrayList<>();
            for (JsonObject house : rows(store, "houses")) {
                if (cntId == null || cntId < 0 ? same(house, "cnt_id", employee) : house.get("cnt_id").getAsInt() == cntId) {
                    out.add(Map.of("house_id", house.get("house_id").getAsInt(), "address", house.get("address").getAsString()));
                }
            }
            call.json(out);
        });

        router.authed("GET", "v2/ref/entrance_list", (call, employee) -> {
            Set<String> values = new LinkedHashSet<>();
            for (JsonObject flat : flatsOf(store, call.queryInt("house_id"), null, null)) {
                values.add(flat.get("entrance").getAsString());
            }
            List<Map<String, String>> out = new ArrayList<>();
            values.forEach(v -> out.add(Map.of("entrance", v)));
            call.json(out);
        });

        router.authed("GET", "v2/ref/floor_list", (call, employee) -> {
            Set<String> values = new LinkedHashSet<>();
            for (JsonObject flat : flatsOf(store, call.queryInt("house_id"), null, null)) {
                values.add(flat.get("floor").getAsString());
            }
            List<Map<String, String>> out = new ArrayList<>();
            values.forEach(v -> out.add(Map.of("floor", v)));
            call.json(out);
        });

        router.authed("GET", "v2/ref/flat_list", (call, employee) -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (JsonObject flat : flatsOf(store, call.queryInt("house_id"), call.query("entrance"), call.query("floor"))) {
                out.add(Map.of("flat_id", flat.get("flat_id").getAsInt(), "flat", flat.get("flat").getAsString()));
            }
            call.json(out);
        });

        router.authed("GET", "v2/ref/ess_list", (call, employee) -> {
            List<Integer> typeIds = ids(call.query("type_ids"));
            List<Map<String, Object>> out = new ArrayList<>();
            for (JsonObject ess : rows(store, "ess")) {
                if (typeIds.isEmpty() || typeIds.contains(ess.get("type_id").getAsInt())) {
                    out.add(ess(store, ess, null));
                }
            }
            call.json(out);
        });

        router.authed("GET", "v2/ref/ess_list_search", (call, employee) -> {
            String find = call.query("find");
            Integer houseId = call.queryInt("house_id");
            List<Map<String, Object>> out = new ArrayList<>();
            for (JsonObject ess : rows(store, "ess")) {
                if (find == null || ess.get("ess").getAsString().toLowerCase().contains(find.toLowerCase())) {
                    out.add(ess(store, ess, houseId));
                }
            }
            call.json(out);
        });

        router.authed("GET", "v2/ref/req_type_list", (call, employee) -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (JsonObject type : rows(store, "request_types")) {
                out.add(Map.of("rtype_id", type.get("rtype_id").getAsInt(), "rtype", type.get("rtype").getAsString()));
            }
            call.json(out);
        });

        router.authed("GET", "v2/ref/type_list", (call, employee) -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (JsonObject type : rows(store, "job_types")) {
                out.add(Map.of("type_id", type.get("type_id").getAsInt(), "type", type.get("type").getAsString()));
            }
            call.json(out);
        });

        // employees of the given company, else of the caller's
        router.authed("GET", "v2/ref/emp_list", (call, employee) -> {
            Integer cntId = call.queryInt("cnt_id");
            List<Map<String, Object>> out = new ArrayList<>();
            for (JsonObject emp : rows(store, "employees")) {
                if (cntId == null || cntId < 0 ? same(emp, "cnt_id", employee) : emp.get("cnt_id").getAsInt() == cntId) {
                    out.add(Map.of("emp_id", emp.get("emp_id").getAsInt(), "emp", emp.get("emp").getAsString()));
                }
            }
            call.json(out);
        });

        // the responsibles of the request's company (or the given one, else the caller's)
        router.authed("GET", "v2/ref/resp_list", (call, employee) -> {
            JsonObject request = store.find("requests", "request_id", call.queryInt("request_id"));
            Integer cntId = request != null ? Integer.valueOf(request.get("cnt_id").getAsInt()) : call.queryInt("cnt_id");
            List<Map<String, Object>> out = new ArrayList<>();
            for (JsonObject emp : rows(store, "employees")) {
                boolean ofCnt = cntId == null || cntId < 0 ? same(emp, "cnt_id", employee) : emp.get("cnt_id").getAsInt() == cntId;
                if (ofCnt && emp.get("is_resp").getAsBoolean()) {
                    out.add(Map.of("resp_id", emp.get("emp_id").getAsInt(), "resp", emp.get("emp").getAsString()));
                }
            }
            call.json(out);
        });

        // every status but the request's own, with its count of reasons
        router.authed("GET", "v2/ref/status_list", (call, employee) -> {
            JsonObject request = store.find("requests", "request_id", call.queryInt("request_id"));
            List<Map<String, Object>> out = new ArrayList<>();
            for (JsonObject status : rows(store, "statuses")) {
                int id = status.get("status_id").getAsInt();
                if (request != null && request.get("status_id").getAsInt() == id) {
                    continue;
                }
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("status_id", id);
                row.put("status", status.get("status").getAsString());
                row.put("reasons", reasons(store, id).size());
                row.put("need_comment", status.get("need_comment").getAsInt());
                out.add(row);
            }
            call.json(out);
        });

        router.authed("GET", "v2/ref/status_reason_list", (call, employee) -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (JsonObject reason : reasons(store, call.queryInt("status_id"))) {
                out.add(Map.of("reason_id", reason.get("reason_id").getAsInt(),
                        "status_id", reason.get("status_id").getAsInt(), "reason", reason.get("reason").getAsString()));
            }
            call.json(out);
        });

        // with is_emergency=1 only the reasons for emergencies, else the others
        router.authed("GET", "v2/ref/request_refuse_reason_list", (call, employee) -> {
            Integer emergency = call.queryInt("is_emergency");
            List<Map<String, Object>> out = new ArrayList<>();
            for (JsonObject reason : rows(store, "refuse_reasons")) {
                if (reason.get("is_emergency").getAsInt() == (emergency == null ? 0 : emergency)) {
                    out.add(Map.of("id", reason.get("id").getAsInt(), "reject_reason", reason.get("reject_reason").getAsString()));
                }
            }
            call.json(out);
        });
    }

    static List<JsonObject> rows(Store store, String table) {
        List<JsonObject> out = new ArrayList<>();
        if (store.list(table) != null) {
            for (JsonElement row : store.list(table)) {
                out.add(row.getAsJsonObject());
            }
        }
        return out;
    }

    static List<JsonObject> reasons(Store store, Integer statusId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject reason : rows(store, "status_reasons")) {
            if (statusId != null && reason.get("status_id").getAsInt() == statusId) {
                out.add(reason);
            }
        }
        return out;
    }

    private static List<JsonObject> flatsOf(Store store, Integer houseId, String entrance, String floor) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject flat : rows(store, "flats")) {
            if (houseId != null && flat.get("house_id").getAsInt() == houseId
                    && (entrance == null || entrance.isEmpty() || flat.get("entrance").getAsString().equals(entrance))
                    && (floor == null || floor.isEmpty() || flat.get("floor").getAsString().equals(floor))) {
                out.add(flat);
            }
        }
        return out;
    }

    private static Map<String, Object> ess(Store store, JsonObject ess, Integer houseId) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("ess_id", ess.get("ess_id").getAsInt());
        row.put("ess", ess.get("ess").getAsString());
        row.put("type_id", ess.get("type_id").getAsInt());
        row.put("type", store.find("job_types", "type_id", ess.get("type_id")).get("type").getAsString());
        row.put("rtype", store.find("request_types", "rtype_id", ess.get("rtype_id")).get("rtype").getAsString());
        if (houseId != null) {
            row.put("house_id", houseId);
        }
        return row;
    }

    private static boolean same(JsonObject row, String key, JsonObject other) {
        return row.get(key).equals(other.get(key));
    }

    /** The ids of a list such as "1:2" or "3, 7" (0 and blanks dropped). */
    static List<Integer> ids(String text) {
        List<Integer> out = new ArrayList<>();
        if (text != null) {
            for (String part : text.split("[:,\\s]+")) {
                if (!part.isEmpty() && !part.equals("0")) {
                    out.add(Integer.valueOf(part));
                }
            }
        }
        return out;
    }
}
