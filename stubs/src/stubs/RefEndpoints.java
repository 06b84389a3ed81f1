package stubs;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the app's servers (which can't be had here): the Ds24Api reference lists the
 * meter search needs (v2/ref/cnt_list, address_list, flat_list), from the employee's company.
 */
final class RefEndpoints {

    private RefEndpoints() {
    }

    static void register(Router router, Store store) {
        router.authed("GET", "v2/ref/cnt_list", (call, employee) -> {
            JsonObject cnt = store.find("cnt", "cnt_id", employee.get("cnt_id"));
            call.json(List.of(Map.of("cnt_id", cnt.get("cnt_id").getAsInt(), "cnt", cnt.get("cnt").getAsString())));
        });

        router.authed("GET", "v2/ref/address_list", (call, employee) -> {
            Integer cntId = call.queryInt("cnt_id");
            List<Map<String, Object>> found = new ArrayList<>();
            for (JsonElement element : store.list("houses")) {
                JsonObject house = element.getAsJsonObject();
                if (house.get("cnt_id").equals(employee.get("cnt_id"))
                        && (cntId == null || cntId == house.get("cnt_id").getAsInt())) {
                    found.add(Map.of("house_id", house.get("house_id").getAsInt(), "address", house.get("address").getAsString()));
                }
            }
            call.json(found);
        });

        router.authed("GET", "v2/ref/flat_list", (call, employee) -> {
            Integer houseId = call.queryInt("house_id");
            Integer floor = call.queryInt("floor");
            String entrance = call.query("entrance");
            List<Map<String, Object>> found = new ArrayList<>();
            for (JsonElement element : store.list("flats")) {
                JsonObject flat = element.getAsJsonObject();
                JsonObject house = store.find("houses", "house_id", flat.get("house_id"));
                if (house.get("cnt_id").equals(employee.get("cnt_id"))
                        && (houseId == null || houseId == flat.get("house_id").getAsInt())
                        && (floor == null || floor == flat.get("floor").getAsInt())
                        && (entrance == null || entrance.equals(flat.get("entrance").getAsString()))) {
                    found.add(Map.of("flat_id", flat.get("flat_id").getAsInt(), "flat", flat.get("flat").getAsString()));
                }
            }
            call.json(found);
        });
    }
}
