package stubs;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * Stand-in for the app's servers (which can't be had here): the Ds24Api residents' contacts
 * (v2/contact) of the employee's company, filtered and paged by the query.
 */
final class ContactEndpoints {

    private ContactEndpoints() {
    }

    static void register(Router router, Store store) {
        router.authed("GET", "v2/contact", (call, employee) -> {
            Integer cntId = call.queryInt("cnt_id");
            Integer houseId = call.queryInt("house_id");
            Integer flatId = call.queryInt("flat_id");
            Integer floor = call.queryInt("floor");
            String entrance = call.query("entrance");
            String phone = call.query("phone") == null ? null : call.query("phone").replaceAll("\\D", "");
            List<Map<String, Object>> found = new ArrayList<>();
            for (JsonElement element : store.list("contacts")) {
                JsonObject contact = element.getAsJsonObject();
                JsonObject house = store.find("houses", "house_id", contact.get("house_id"));
                JsonObject flat = store.find("flats", "flat_id", contact.get("flat_id"));
                if (!contact.get("cnt_id").equals(employee.get("cnt_id"))
                        || cntId != null && cntId != contact.get("cnt_id").getAsInt()
                        || houseId != null && houseId != contact.get("house_id").getAsInt()
                        || flatId != null && (flat == null || flatId != flat.get("flat_id").getAsInt())
                        || entrance != null && (flat == null || !entrance.equals(flat.get("entrance").getAsString()))
                        || floor != null && (flat == null || floor != flat.get("floor").getAsInt())
                        || phone != null && !contact.get("phone").getAsString().contains(phone)) {
                    continue;
                }
                Map<String, Object> row = new LinkedHashMap<>();
                // several numbers stand in one string, separated by ';'
                row.put("phone", Arrays.stream(contact.get("phone").getAsString().split(";")).map(Store::phone10)
                        .collect(Collectors.joining(";")));
                row.put("house", house.get("address").getAsString());
                row.put("flat", flat == null ? null : flat.get("flat").getAsString());
                row.put("entrance", flat == null ? null : flat.get("entrance").getAsString());
                row.put("floor", flat == null ? null : flat.get("floor").getAsInt());
                found.add(row);
            }
            int start = call.queryInt("start") == null ? 0 : call.queryInt("start");
            int count = call.queryInt("count") == null ? found.size() : call.queryInt("count");
            call.json(found.subList(Math.min(start, found.size()), Math.min(found.size(), start + count)));
        });
    }
}
