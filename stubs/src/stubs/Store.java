package stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.HexFormat;
import java.util.Map;

/**
 * Stand-in for the app's servers (which can't be had here): the in-memory data seeded from
 * stubs/data.json, plus the sessions (tokens) and SMS codes the stub issues.
 */
final class Store {

    private static final SecureRandom RANDOM = new SecureRandom();

    private final JsonObject data;
    private final Map<String, Integer> tokens = new HashMap<>();
    final Map<String, String> smsCodes = new HashMap<>();

    Store(Path file) throws IOException {
        data = JsonParser.parseString(Files.readString(file, StandardCharsets.UTF_8)).getAsJsonObject();
    }

    JsonArray list(String table) {
        return data.getAsJsonArray(table);
    }

    /** The first row of the table whose key equals the value (compared as text), or null. */
    JsonObject find(String table, String key, Object value) {
        for (JsonElement row : list(table)) {
            JsonElement field = row.getAsJsonObject().get(key);
            if (value != null && field != null && !field.isJsonNull() && field.getAsString().equals(value.toString())) {
                return row.getAsJsonObject();
            }
        }
        return null;
    }

    String server() {
        return data.get("server").getAsString();
    }

    JsonObject employeeByPhone(String phone) {
        String wanted = phone10(phone);
        for (JsonElement row : list("employees")) {
            if (!wanted.isEmpty() && phone10(row.getAsJsonObject().get("phone").getAsString()).equals(wanted)) {
                return row.getAsJsonObject();
            }
        }
        return null;
    }

    JsonObject employeeByLogin(String login, String password) {
        JsonObject employee = find("employees", "login", login);
        return employee != null && employee.get("password").getAsString().equals(password) ? employee : null;
    }

    JsonObject employeeByToken(String token) {
        Integer empId = tokens.get(token);
        return empId == null ? null : find("employees", "emp_id", empId);
    }

    String newToken(JsonObject employee) {
        byte[] bytes = new byte[16];
        RANDOM.nextBytes(bytes);
        String token = HexFormat.of().formatHex(bytes);
        tokens.put(token, employee.get("emp_id").getAsInt());
        return token;
    }

    void revokeAll() {
        tokens.clear();
    }

    /** Issues a new 4-digit code for the phone; it stays valid until used. */
    String newSmsCode(String phone) {
        String code = String.valueOf(1000 + RANDOM.nextInt(9000));
        smsCodes.put(phone10(phone), code);
        return code;
    }

    /** The last 10 digits of a phone, i.e. without the leading 7 or 8. */
    static String phone10(String phone) {
        String digits = phone == null ? "" : phone.replaceAll("\\D", "");
        return digits.length() > 10 ? digits.substring(digits.length() - 10) : digits;
    }
}
