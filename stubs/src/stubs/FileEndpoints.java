package stubs;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the app's file server (which can't be had here): POST https://files.example/fs/
 * with a "filename" header and the JPEG as body keeps the bytes in memory and answers
 * {file: url}; GET of that url (or of its "_th.jpg" thumbnail) serves them back.
 */
final class FileEndpoints {

    static final String URL = "https://" + StubServer.FILES + "/fs/";

    private FileEndpoints() {
    }

    static void register(Router router, Store store) {
        Map<String, byte[]> files = new HashMap<>();

        router.add("POST", StubServer.FILES, "/fs", call -> {
            String name = call.header("filename");
            byte[] bytes = call.exchange.getRequestBody().readAllBytes();
            if (name == null || name.isBlank() || bytes.length == 0) {
                call.json(400, Map.of("ok", false, "msg", "Нет имени файла или содержимого"));
                return;
            }
            name = name.replaceAll("[^\\w.\\-]", "_");
            files.put(name, bytes);
            call.json(Map.of("file", URL + name));
        });

        router.add("GET", StubServer.FILES, "/fs/{name}", call -> {
            String name = call.path("name");
            byte[] bytes = files.get(name);
            if (bytes == null) {
                bytes = files.get(name.replace("_th.jpg", ".jpg"));
            }
            if (bytes == null) {
                call.json(404, Map.of("ok", false, "msg", "Файл не найден"));
                return;
            }
            call.exchange.getResponseHeaders().set("Content-Type", "image/jpeg");
            call.send(200, bytes);
        });
    }
}
