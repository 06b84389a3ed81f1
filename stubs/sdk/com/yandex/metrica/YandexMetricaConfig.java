/*
 * The builder stores each value and returns itself, and build copies all eight values into the
 * final fields. The YandexMetrica stub reads only logs from them, to decide whether reportEvent
 * writes to the log.
 */
package com.yandex.metrica;

/**
 * Stand-in for the AppMetrica SDK's config (the analytics service can't be had here, and the real
 * SDK refuses the app's placeholder API key). Only the members the app calls; it keeps the values.
 */
public final class YandexMetricaConfig {
    public final String apiKey;
    public final String appVersion;
    public final boolean crashReporting;
    public final boolean locationTracking;
    public final boolean logs;
    public final boolean installedAppCollecting;
    public final boolean firstActivationAsUpdate;
    public final boolean statisticsSending;

    private YandexMetricaConfig(Builder b) {
        apiKey = b.apiKey;
        appVersion = b.appVersion;
        crashReporting = b.crashReporting;
        locationTracking = b.locationTracking;
        logs = b.logs;
        installedAppCollecting = b.installedAppCollecting;
        firstActivationAsUpdate = b.firstActivationAsUpdate;
        statisticsSending = b.statisticsSending;
    }

    public static Builder newConfigBuilder(String apiKey) {
        return new Builder(apiKey);
    }

    public static final class Builder {
        private final String apiKey;
        private String appVersion;
        private boolean crashReporting;
        private boolean locationTracking;
        private boolean logs;
        private boolean installedAppCollecting;
        private boolean firstActivationAsUpdate;
        private boolean statisticsSending;

        private Builder(String apiKey) { this.apiKey = apiKey; }

        public Builder withAppVersion(String version) { appVersion = version; return this; }
        public Builder withCrashReporting(boolean enabled) { crashReporting = enabled; return this; }
        public Builder withLocationTracking(boolean enabled) { locationTracking = enabled; return this; }
        public Builder withLogs() { logs = true; return this; }
        public Builder withInstalledAppCollecting(boolean enabled) { installedAppCollecting = enabled; return this; }
        public Builder handleFirstActivationAsUpdate(boolean value) { firstActivationAsUpdate = value; return this; }
        public Builder withStatisticsSending(boolean enabled) { statisticsSending = enabled; return this; }
        public YandexMetricaConfig build() { return new YandexMetricaConfig(this); }
    }
}
