/*
 * Static accessors over one private preferences file, named by a fixed string, holding session and
 * profile values under the key constants below. Reads accept a null context and then return the
 * type default: empty string, 0 or false. Writes need a non-null context. They go through apply(),
 * so saving to disk is asynchronous, while later reads in the same process already see the new
 * value.
 */
package ru.dorvaro.appforemp.utils.helper;

import android.content.Context;
import android.content.SharedPreferences;

import static android.content.Context.MODE_PRIVATE;

public class SharedPreferencesHelper {
    public static final String KEY_AUTH_TOKEN = "auth_token";
    public static final String KEY_PROFILE_USERNAME = "profile_username";
    public static final String KEY_EMP_ID = "emp_id";
    public static final String KEY_AUTH_CAN_CLOSE_REQUEST = "profile_can_close_request";
    public static final String KEY_GOOGLE_PUSH_TOKEN = "profile_google_push_token";
    public static final String KEY_USER_PHONE = "phone";
    public static final String KEY_HOST = "host";

    public static final String KEY_PROFILE_SIP_TOKEN = "KEY_PROFILE_SIP_TOKEN";
    public static final String KEY_CONTACTS = "KEY_CONTACTS";

    public static final String KEY_UNREAD_PUSH_COUNT = "unread_push_count";
    public static final String KEY_HIDE_FEED_ONBOARD = "hide_feed_onboard";
    public static final String KEY_CAN_ACCESS_MATERIAL_PRICE = "can_access_material_price";

    public static void putString(Context ctx, String key, String val) {
        SharedPreferences preferences = ctx.getSharedPreferences("ds24.ru", MODE_PRIVATE);
        preferences.edit().putString(key, val).apply();
    }

    /**
     * A missing key also yields an empty string, so callers cannot tell an absent value from a
     * stored empty one.
     */
    public static String getString(Context ctx, String key) {
        if (ctx != null) {
            SharedPreferences preferences = ctx.getSharedPreferences("ds24.ru", MODE_PRIVATE);
            return preferences.getString(key, "");
        } else {
            return "";
        }
    }

    public static void putInt(Context ctx, String key, int val) {
        SharedPreferences preferences = ctx.getSharedPreferences("ds24.ru", MODE_PRIVATE);
        preferences.edit().putInt(key, val).apply();
    }

    /**
     * A missing key gives 0, so the unread push counter starts at zero.
     */
    public static int getInt(Context ctx, String key) {
        if (ctx != null) {
            SharedPreferences preferences = ctx.getSharedPreferences("ds24.ru", MODE_PRIVATE);
            return preferences.getInt(key, 0);
        } else {
            return 0;
        }
    }

    public static void putBoolean(Context ctx, String key, boolean val) {
        SharedPreferences preferences = ctx.getSharedPreferences("ds24.ru", MODE_PRIVATE);
        preferences.edit().putBoolean(key, val).apply();
    }

    public static boolean getBoolean(Context ctx, String key) {
        if (ctx != null) {
            SharedPreferences preferences = ctx.getSharedPreferences("ds24.ru", MODE_PRIVATE);
            return preferences.getBoolean(key, false);
        } else {
            return false;
        }
    }

    /**
     * Encodes the stored auth token for passing to API calls. With nothing saved, this encodes an
     * empty string.
     */
    public static String getBase64Token(Context ctx) {
        return Base64Helper.Encode(getString(ctx, KEY_AUTH_TOKEN));
    }

    public static int getUnreadPushCount(Context ctx) {
        return getInt(ctx, KEY_UNREAD_PUSH_COUNT);
    }

    public static void putUnreadPushCount(Context ctx, int val) {
        putInt(ctx, KEY_UNREAD_PUSH_COUNT, val);
    }

    /**
     * Skips the write when the value is unchanged. Unlike the boolean copy in the base activity,
     * it does not report whether it wrote.
     */
    public static void replacePreference(Context ctx, String key, String value) {
        if (!getString(ctx, key).equals(value)) putString(ctx, key, value);

    }
}
