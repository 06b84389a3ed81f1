package stubs;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the app's file server (https://files.example/fs/), which can't be had here: a POST
 * keeps the uploaded bytes under the "filename" header and answers the file's URL; a GET returns them.
 */
final class FileEndpoints {

    private FileEndpoints() {
    }

    static void register(Router router, Store store) {
        Map<String, byte[]> files = new HashMap<>();
        router.add("POST", StubServer.FILES, "/fs", call -> {
            String name = call.header("filename");
            byte[] bytes = call.exchange.getRequestBody().readAllBytes();
            if (name == null || bytes.length == 0) {
                call.json(400, Map.of("ok", false, "msg", "Нет файла"));
                return;
            }
            files.put(name, bytes);
            call.json(Map.of("file", "https://" + StubServer.FILES + "/fs/" + name));
        });
        router.add("GET", StubServer.FILES, "/fs/{name}", call -> {
            byte[] bytes = files.get(call.path("name"));
            if (bytes == null) {
                call.json(404, Map.of("ok", false, "msg", "Файл не найден"));
                return;
            }
            call.exchange.getResponseHeaders().set("Content-Type", "image/jpeg");
            call.send(200, bytes);
        });
    }
}
