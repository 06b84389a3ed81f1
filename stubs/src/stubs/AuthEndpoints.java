package stubs;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.HexFormat;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the app's servers (which can't be had here): the auth host (HostApi), the
 * Ds24Api registration that issues SMS codes and tokens, and the SIP REST sign-in.
 */
final class AuthEndpoints {

    /** The access strings of R.string.auth_send_phone, auth_send_phone_code, auth_send_user_pass (res/values/strings.xml). */
    static final String SEND_PHONE = "phone : %1$s";
    static final String SEND_PHONE_CODE = "phone : %1$s, code : %2$s";
    static final String SEND_USER_PASS = "user : %1$s, pass : %2$s";

    private static final Pattern PHONE = accessPattern(SEND_PHONE);
    private static final Pattern PHONE_CODE = accessPattern(SEND_PHONE_CODE);
    private static final Pattern USER_PASS = accessPattern(SEND_USER_PASS);

    private AuthEndpoints() {
    }

    static void register(Router router, Store store) {
        router.add("POST", StubServer.AUTH, "/api/user/reg", call -> {
            JsonElement body = call.body();
            String phone = body == null ? null
                    : body.isJsonObject() ? text(body.getAsJsonObject(), "phone") : body.getAsString();
            call.json(authInfo(store, phone == null ? null : store.employeeByPhone(phone)));
        });

        router.add("POST", StubServer.AUTH, "/api/user/auth", call -> {
            JsonObject body = call.bodyObject();
            call.json(authInfo(store, store.employeeByLogin(text(body, "login"), text(body, "password"))));
        });

        router.add("POST", StubServer.BACKEND, StubServer.REST + "registration", call -> {
            String header = call.header("authorization");
            String access;
            try {
                access = header == null ? "" : new String(Base64.getDecoder().decode(header.trim()), StandardCharsets.UTF_8);
            } catch (IllegalArgumentException e) {
                access = "";
            }
            Matcher m;
            if ((m = PHONE_CODE.matcher(access)).matches()) {
                String phone = Store.phone10(m.group(1));
                String code = store.smsCodes.get(phone);
                JsonObject employee = store.employeeByPhone(phone);
                if (employee != null && code != null && code.equals(m.group(2).trim())) {
                    store.smsCodes.remove(phone);
                    call.json(registration(true, "Вход выполнен", store.newToken(employee)));
                } else {
                    call.json(registration(false, "Неверный код подтверждения", null));
                }
            } else if ((m = PHONE.matcher(access)).matches()) {
                JsonObject employee = store.employeeByPhone(m.group(1));
                if (employee != null) {
                    String code = store.newSmsCode(m.group(1));
                    System.out.println("[stub] SMS to +7" + Store.phone10(m.group(1)) + ": code " + code);
                    call.json(registration(true, "Код подтверждения отправлен в SMS на номер +7" + Store.phone10(m.group(1)), null));
                } else {
                    call.json(registration(false, "Сотрудник с таким номером телефона не найден", null));
                }
            } else if ((m = USER_PASS.matcher(access)).matches()) {
                JsonObject employee = store.employeeByLogin(m.group(1), m.group(2));
                if (employee != null) {
                    call.json(registration(true, "Вход выполнен", store.newToken(employee)));
                } else {
                    call.json(registration(false, "Неверный логин или пароль", null));
                }
            } else {
                call.json(registration(false, "Неверный формат данных авторизации", null));
            }
        });

        router.add("POST", StubServer.SIP, "/api/auth", call -> {
            JsonObject employee = store.find("employees", "token_id", text(call.bodyObject(), "peer"));
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("ok", employee != null);
            answer.put("token", true);
            if (employee != null) {
                answer.put("data", Map.of("peer", employee.get("token_id").getAsString(),
                        "queues", ProfileEndpoints.sipQueues(store, employee)));
            }
            call.json(answer);
        });
    }

    private static Map<String, Object> authInfo(Store store, JsonObject employee) throws Exception {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("ok", employee != null);
        if (employee != null) {
            String login = employee.get("login").getAsString();
            answer.put("server", store.server());
            answer.put("login", login);
            answer.put("hash", HexFormat.of().formatHex(MessageDigest.getInstance("SHA-256")
                    .digest((login + ":" + employee.get("phone").getAsString()).getBytes(StandardCharsets.UTF_8))));
        }
        return answer;
    }

    private static Map<String, Object> registration(boolean ok, String msg, String token) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("ok", ok);
        answer.put("credentials", ok);
        answer.put("msg", msg);
        if (token != null) {
            answer.put("token", token);
        }
        return answer;
    }

    /** Turns a format string ("%1$s", "%s") into a pattern that captures each argument in order. */
    private static Pattern accessPattern(String format) {
        Matcher m = Pattern.compile("%(?:\\d+\\$)?s").matcher(format);
        StringBuilder regex = new StringBuilder();
        int last = 0;
        while (m.find()) {
            regex.append(Pattern.quote(format.substring(last, m.start()))).append("(.+?)");
            last = m.end();
        }
        return Pattern.compile(regex.append(Pattern.quote(format.substring(last))).toString(), Pattern.DOTALL);
    }

    static String text(JsonObject object, String key) {
        JsonElement value = object.get(key);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }
}
