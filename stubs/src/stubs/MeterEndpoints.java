package stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the app's servers (which can't be had here): the Ds24Api meter calls
 * (v2/meter/term_list, v2/meter, PUT v2/meter/{meter_id}) on the meters of the employee's company.
 */
final class MeterEndpoints {

    private MeterEndpoints() {
    }

    static void register(Router router, Store store) {
        router.authed("GET", "v2/meter/term_list", (call, employee) -> call.json(store.list("meter_terms")));

        router.authed("GET", "v2/meter", (call, employee) -> {
            Integer cntId = call.queryInt("cnt_id");
            Integer houseId = call.queryInt("house_id");
            String flat = call.query("flat");
            List<String> termIds = call.query("term_ids") == null ? null : Arrays.asList(call.query("term_ids").split(":"));
            List<Map<String, Object>> found = new ArrayList<>();
            for (JsonElement element : store.list("meters")) {
                JsonObject meter = element.getAsJsonObject();
                JsonObject flatRow = store.find("flats", "flat_id", meter.get("flat_id"));
                if (!meter.get("cnt_id").equals(employee.get("cnt_id"))
                        || cntId != null && cntId != meter.get("cnt_id").getAsInt()
                        || houseId != null && houseId != meter.get("house_id").getAsInt()
                        || flat != null && (flatRow == null || !flat.equals(flatRow.get("flat").getAsString()))
                        || termIds != null && !termIds.contains(meter.get("term_id").getAsString())) {
                    continue;
                }
                found.add(meterRow(store, meter, flatRow));
            }
            int start = call.queryInt("start") == null ? 0 : call.queryInt("start");
            int count = call.queryInt("count") == null ? found.size() : call.queryInt("count");
            call.json(found.subList(Math.min(start, found.size()), Math.min(found.size(), start + count)));
        });

        // A reading must be a number not below the previous one; else the server answers 400.
        router.authed("PUT", "v2/meter/{meter_id}", (call, employee) -> {
            JsonObject meter = store.find("meters", "meter_id", call.path("meter_id"));
            JsonObject body = call.bodyObject();
            String value = AuthEndpoints.text(body, "value");
            BigDecimal reading;
            try {
                reading = new BigDecimal(value.trim().replace(',', '.'));
            } catch (RuntimeException e) {
                reading = null;
            }
            String refusal = meter == null || !meter.get("cnt_id").equals(employee.get("cnt_id")) ? "Счётчик не найден"
                    : reading == null ? "Показание должно быть числом"
                    : AuthEndpoints.text(meter, "prev_value") != null
                      && reading.compareTo(new BigDecimal(meter.get("prev_value").getAsString())) < 0
                    ? "Показание меньше предыдущего (" + meter.get("prev_value").getAsString() + ")" : null;
            if (refusal != null) {
                call.json(400, Map.of("ok", false, "msg", refusal));
                return;
            }
            meter.addProperty("value", reading.toPlainString());
            meter.addProperty("date", LocalDate.now().format(DateTimeFormatter.ofPattern("dd.MM.yyyy")));
            String imageUrl = AuthEndpoints.text(body, "image_url");
            if (imageUrl != null) {
                meter.addProperty("image_url", imageUrl);
                meter.addProperty("image_name", AuthEndpoints.text(body, "image_name"));
            }
            call.json(Map.of("affected_rows", 1));
        });
    }

    private static Map<String, Object> meterRow(Store store, JsonObject meter, JsonObject flatRow) {
        Map<String, Object> row = new LinkedHashMap<>();
        for (String key : List.of("meter_id", "meter_id_ext", "description", "value", "date", "prev_value",
                "prev_date", "image_name", "image_url")) {
            row.put(key, meter.get(key));
        }
        row.put("house", store.find("houses", "house_id", meter.get("house_id")).get("address").getAsString());
        row.put("flat", flatRow == null ? null : flatRow.get("flat").getAsString());
        row.put("term", store.find("meter_terms", "term_id", meter.get("term_id")).get("term").getAsString());
        if (AuthEndpoints.text(meter, "image_url") != null) {
            JsonArray urls = new JsonArray();
            JsonObject url = new JsonObject();
            url.addProperty("image_url", meter.get("image_url").getAsString());
            urls.add(url);
            row.put("image_urls", urls);
        }
        return row;
    }
}
