package stubs;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the app's servers (which can't be had here): the Ds24Api reference lists the
 * pickers read (v2/ref/cnt_list, address_list, flat_list, ess_list_search), from the store.
 */
final class RefEndpoints {

    private RefEndpoints() {
    }

    static void register(Router router, Store store) {
        router.authed("GET", "v2/ref/cnt_list", (call, employee) -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (JsonElement row : store.list("cnt")) {
                out.add(Map.of("cnt_id", row.getAsJsonObject().get("cnt_id"), "cnt", row.getAsJsonObject().get("cnt")));
            }
            call.json(out);
        });

        // the houses of the given company, else of the caller's
        router.authed("GET", "v2/ref/address_list", (call, employee) -> {
            Integer cntId = call.queryInt("cnt_id");
            int wanted = cntId == null ? employee.get("cnt_id").getAsInt() : cntId;
            List<Map<String, Object>> out = new ArrayList<>();
            for (JsonElement row : store.list("houses")) {
                JsonObject house = row.getAsJsonObject();
                if (house.get("cnt_id").getAsInt() == wanted) {
                    out.add(Map.of("house_id", house.get("house_id"), "address", house.get("address")));
                }
            }
            call.json(out);
        });

        router.authed("GET", "v2/ref/flat_list", (call, employee) -> {
            Integer houseId = call.queryInt("house_id");
            String entrance = call.query("entrance");
            Integer floor = call.queryInt("floor");
            List<Map<String, Object>> out = new ArrayList<>();
            for (JsonElement row : store.list("flats")) {
                JsonObject flat = row.getAsJsonObject();
                if (houseId != null && flat.get("house_id").getAsInt() == houseId
                        && (entrance == null || entrance.equals(flat.get("entrance").getAsString()))
                        && (floor == null || floor == flat.get("floor").getAsInt())) {
                    out.add(Map.of("flat_id", flat.get("flat_id"), "flat", flat.get("flat")));
                }
            }
            call.json(out);
        });

        // problems whose name contains the text (all without one)
        router.authed("GET", "v2/ref/ess_list_search", (call, employee) -> {
            String find = call.query("find");
            List<Map<String, Object>> out = new ArrayList<>();
            for (JsonElement row : store.list("ess")) {
                JsonObject ess = row.getAsJsonObject();
                if (find == null || ess.get("ess").getAsString().toLowerCase().contains(find.toLowerCase())) {
                    Map<String, Object> item = new LinkedHashMap<>();
                    item.put("ess_id", ess.get("ess_id"));
                    item.put("ess", ess.get("ess"));
                    item.put("type_id", ess.get("type_id"));
                    item.put("type", store.find("job_types", "type_id", ess.get("type_id")).get("type"));
                    item.put("house_id", call.queryInt("house_id"));
                    out.add(item);
                }
            }
            call.json(out);
        });
    }
}
