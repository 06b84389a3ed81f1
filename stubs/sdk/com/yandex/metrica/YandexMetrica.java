package com.yandex.metrica;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import java.util.Map;

/**
 * Stand-in for the AppMetrica SDK (the analytics service can't be had here, and the real SDK
 * refuses the app's placeholder API key): it keeps the activation and logs the reported events,
 * and sends nothing.
 */
public final class YandexMetrica {
    private static YandexMetricaConfig config;

    private YandexMetrica() {}

    public static void activate(Context context, YandexMetricaConfig value) {
        config = value;
    }

    public static void enableActivityAutoTracking(Application application) {
    }

    public static void reportEvent(String eventName, Map<String, Object> attributes) {
        // The SDK sends the event; this only logs it.
        if (config != null && config.logs) Log.d("AppMetrica", eventName + " " + attributes);
    }
}
