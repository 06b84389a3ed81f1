/*
 * Static wrappers that Base64-encode and decode text without line breaks, using the platform
 * default charset for string–byte conversion.
 */
package ru.dorvaro.appforemp.utils.helper;

import android.util.Base64;

/**
 *  Статические методы для работы с base64
 */

public class Base64Helper {

    public static String Encode(String text) {
        byte[] re = Base64.encode(text.getBytes(),Base64.NO_WRAP);
        return new String(re);
    }

    public static String Decode(String base64) {
        byte[] re = Base64.decode(base64.getBytes(), Base64.NO_WRAP);
        return new String(re);
    }
}
