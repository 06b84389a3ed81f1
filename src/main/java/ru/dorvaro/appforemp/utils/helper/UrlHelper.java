package ru.dorvaro.appforemp.utils.helper;

import java.net.URL;

import ru.dorvaro.appforemp.utils.extensions.UrlExtensionsKt;

public class UrlHelper {

    /**
     * True when the text as a whole is an absolute URL, e.g. "https://host/a.jpg".
     */
    public static boolean verifyUrl(String text) {
        if (text == null) return false;
        try {
            // toURI also checks URI syntax, so a space in the path fails, and a missing or unknown
            // scheme already fails in new URL.
            new URL(text).toURI();
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    public static String getEncodedUrlString(String url) {
        return UrlExtensionsKt.getEncodedUrlString(url);
    }
}
