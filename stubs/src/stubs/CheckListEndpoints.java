package stubs;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the app's servers (which can't be had here): the Ds24Api checklist calls (the
 * employee's open checklists, details, houses, works, start and finish, a work's details, status
 * and feed), kept in the store's "checklists", "checklist_works" and "checklist_work_feed" tables.
 * A work's status: 0 open, 1 done, 2 with violations, 3 impossible. A request made for a work
 * (POST v2/request, in RequestEndpoints) is noted in the work's feed.
 */
final class CheckListEndpoints {

    private CheckListEndpoints() {
    }

    static void register(Router router, Store store) {
        router.authed("GET", "v2/checklist", (call, employee) -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (JsonElement element : store.list("checklists")) {
                JsonObject check = element.getAsJsonObject();
                if (check.get("emp_id").equals(employee.get("emp_id")) && !check.get("finished").getAsBoolean()) {
                    List<String> houses = houses(store, check);
                    Map<String, Object> row = new LinkedHashMap<>();
                    row.put("check_id", check.get("check_id"));
                    row.put("name", check.get("name"));
                    row.put("check_on_tz", check.get("check_on_tz"));
                    row.put("status", status(store, check));
                    row.put("days_count", ChronoUnit.DAYS.between(LocalDate.now(ZoneOffset.UTC),
                            Instant.parse(check.get("check_on_tz").getAsString()).atZone(ZoneOffset.UTC).toLocalDate()));
                    row.put("house_text", houses.isEmpty() ? "" : houses.get(0));
                    row.put("houses_count", houses.size());
                    row.put("username", check.get("username"));
                    out.add(row);
                }
            }
            int start = call.queryInt("start") == null ? 0 : call.queryInt("start");
            int count = call.queryInt("count") == null ? out.size() : call.queryInt("count");
            call.json(out.subList(Math.min(start, out.size()), Math.min(start + count, out.size())));
        });

        router.authed("GET", "v2/checklist/{id}", (call, employee) -> {
            JsonObject check = store.find("checklists", "check_id", call.path("id"));
            if (check == null) {
                call.json(404, Map.of("ok", false, "msg", "Чек-лист не найден"));
                return;
            }
            List<JsonObject> works = works(store, check);
            Map<String, Object> out = new LinkedHashMap<>();
            for (String key : List.of("check_id", "name", "note", "check_on_tz", "username")) {
                out.put(key, check.get(key));
            }
            out.put("status", status(store, check));
            out.put("success_count", works.stream().filter(w -> w.get("status").getAsInt() == 1).count());
            out.put("with_violations_count", works.stream().filter(w -> w.get("status").getAsInt() == 2).count());
            out.put("all_works_count", works.size());
            out.put("requests_count", store.list("requests").asList().stream().filter(r -> works.stream()
                    .anyMatch(w -> w.get("check_work_id").equals(r.getAsJsonObject().get("check_work_id")))).count());
            call.json(out);
        });

        router.authed("GET", "v2/checklist/{id}/house", (call, employee) -> {
            JsonObject check = store.find("checklists", "check_id", call.path("id"));
            List<Map<String, Object>> out = new ArrayList<>();
            if (check != null) {
                for (JsonElement id : check.getAsJsonArray("house_ids")) {
                    out.add(Map.of("house_id", id, "house_text", store.find("houses", "house_id", id).get("address")));
                }
            }
            call.json(out);
        });

        router.authed("GET", "v2/checklist/{id}/work", (call, employee) -> {
            JsonObject check = store.find("checklists", "check_id", call.path("id"));
            List<Map<String, Object>> out = new ArrayList<>();
            for (JsonObject work : check == null ? List.<JsonObject>of() : works(store, check)) {
                Map<String, Object> row = new LinkedHashMap<>();
                for (String key : List.of("check_work_id", "name", "work_group_name", "work_group_id", "check_id", "status")) {
                    row.put(key, work.get(key));
                }
                out.add(row);
            }
            call.json(out);
        });

        router.authed("POST", "v2/checklist/{id}/start", (call, employee) -> {
            JsonObject check = store.find("checklists", "check_id", call.path("id"));
            if (check == null || check.get("finished").getAsBoolean()) {
                call.json(400, Map.of("ok", false, "msg", "Чек-лист уже завершён"));
                return;
            }
            check.addProperty("started", true);
        });

        // refused while a work is still open
        router.authed("POST", "v2/checklist/{id}/finish", (call, employee) -> {
            JsonObject check = store.find("checklists", "check_id", call.path("id"));
            if (check == null || works(store, check).stream().anyMatch(w -> w.get("status").getAsInt() == 0)) {
                call.json(400, Map.of("ok", false, "msg", "Не все работы отмечены"));
                return;
            }
            check.addProperty("finished", true);
        });

        router.authed("GET", "v2/checklist/work/{wid}", (call, employee) -> {
            JsonObject work = store.find("checklist_works", "check_work_id", call.path("wid"));
            if (work == null) {
                call.json(404, Map.of("ok", false, "msg", "Работа не найдена"));
                return;
            }
            Map<String, Object> out = new LinkedHashMap<>();
            for (String key : List.of("check_work_id", "name", "check_id", "status", "criteria", "ess_id")) {
                out.put(key, work.get(key));
            }
            out.put("note", work.get("note").isJsonNull() ? "" : work.get("note").getAsString());
            out.put("ess", store.find("ess", "ess_id", work.get("ess_id")).get("ess"));
            call.json(out);
        });

        router.authed("POST", "v2/checklist/work/{wid}", (call, employee) -> {
            JsonObject work = store.find("checklist_works", "check_work_id", call.path("wid"));
            JsonObject body = call.bodyObject();
            int status = body.has("status") ? body.get("status").getAsInt() : -1;
            if (work == null || status < 0 || status > 3) {
                call.json(400, Map.of("ok", false, "msg", "Неверный статус"));
                return;
            }
            work.addProperty("status", status);
            String comment = AuthEndpoints.text(body, "comment");
            feed(store, work, 0, "Отмечено: " + List.of("не проверено", "выполнено", "есть нарушения", "невозможно выполнить").get(status)
                    + (comment == null ? "" : ". " + comment), employee);
        });

        router.authed("GET", "v2/checklist/work/{wid}/feed", (call, employee) -> {
            noteRequests(store, call.path("wid"), employee);
            List<JsonElement> out = new ArrayList<>();
            for (JsonElement item : store.list("checklist_work_feed")) {
                if (item.getAsJsonObject().get("check_work_id").getAsString().equals(call.path("wid"))) {
                    out.add(0, item);
                }
            }
            call.json(out);
        });

        router.authed("POST", "v2/checklist/work/{wid}/feed", (call, employee) -> {
            JsonObject work = store.find("checklist_works", "check_work_id", call.path("wid"));
            JsonObject body = call.bodyObject();
            String url = AuthEndpoints.text(body, "image_url");
            String comment = AuthEndpoints.text(body, "comment");
            if (work == null || (url == null && (comment == null || comment.isBlank()))) {
                call.json(400, Map.of("ok", false, "msg", "Нет комментария или фото"));
                return;
            }
            feed(store, work, url != null ? 3 : 0, url != null ? url : comment, employee);
        });
    }

    /** PENDING before the start, INWORK after it; once finished, the worst result of its works. */
    private static String status(Store store, JsonObject check) {
        if (!check.get("finished").getAsBoolean()) {
            return check.get("started").getAsBoolean() ? "INWORK" : "PENDING";
        }
        List<JsonObject> works = works(store, check);
        return works.stream().anyMatch(w -> w.get("status").getAsInt() == 2) ? "VIOLATION"
                : works.stream().allMatch(w -> w.get("status").getAsInt() == 3) ? "IMPOSSIBLE" : "SUCCESS";
    }

    private static List<JsonObject> works(Store store, JsonObject check) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement work : store.list("checklist_works")) {
            if (work.getAsJsonObject().get("check_id").equals(check.get("check_id"))) {
                out.add(work.getAsJsonObject());
            }
        }
        return out;
    }

    private static List<String> houses(Store store, JsonObject check) {
        List<String> out = new ArrayList<>();
        for (JsonElement id : check.getAsJsonArray("house_ids")) {
            out.add(store.find("houses", "house_id", id).get("address").getAsString());
        }
        return out;
    }

    /**
     * The server notes "Создана заявка N" in a work's feed when a request is made for the work
     * (POST v2/request with its check_work_id); here the feed notes such requests it has not noted yet.
     */
    private static void noteRequests(Store store, String wid, JsonObject employee) {
        JsonObject work = store.find("checklist_works", "check_work_id", wid);
        for (JsonElement element : store.list("requests")) {
            JsonObject request = element.getAsJsonObject();
            String note = "Создана заявка " + request.get("request_id").getAsString();
            if (work != null && request.has("check_work_id") && !request.get("check_work_id").isJsonNull()
                    && request.get("check_work_id").getAsString().equals(wid)
                    && store.list("checklist_work_feed").asList().stream().noneMatch(f -> f.getAsJsonObject()
                            .get("check_work_id").getAsString().equals(wid) && f.getAsJsonObject().get("note").getAsString().equals(note))) {
                feed(store, work, 1, note, employee);
            }
        }
    }

    /** Adds an entry to a work's feed (0 comment, 1 request, 3 photo url). */
    static void feed(Store store, JsonObject work, int type, String note, JsonObject employee) {
        JsonObject item = new JsonObject();
        item.add("check_work_id", work.get("check_work_id"));
        item.addProperty("type", type);
        item.addProperty("note", note);
        item.addProperty("created_on_tz", DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").format(Instant.now().atZone(ZoneOffset.UTC)));
        item.addProperty("created_by", AuthEndpoints.text(employee, "account_name"));
        store.list("checklist_work_feed").add(item);
    }
}
