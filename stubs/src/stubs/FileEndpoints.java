package stubs;

import com.google.gson.JsonObject;

import java.util.Map;

/**
 * Stand-in for the app's file server (which can't be had here): POST https://files.example/fs/
 * with a `filename` header and the JPEG as body keeps the file and answers its URL.
 */
final class FileEndpoints {

    private FileEndpoints() {
    }

    static void register(Router router, Store store) {
        router.add("POST", StubServer.FILES, "/fs", call -> {
            String name = call.header("filename");
            byte[] bytes = call.exchange.getRequestBody().readAllBytes();
            if (name == null || name.isBlank() || bytes.length == 0) {
                call.json(400, Map.of("ok", false, "msg", "Нет файла"));
                return;
            }
            JsonObject file = new JsonObject();
            file.addProperty("name", name);
            file.addProperty("url", "https://" + StubServer.FILES + "/fs/" + store.list("files").size() + "_" + name);
            file.addProperty("size", bytes.length);
            store.list("files").add(file);
            call.json(Map.of("file", file.get("url").getAsString()));
        });
    }
}
