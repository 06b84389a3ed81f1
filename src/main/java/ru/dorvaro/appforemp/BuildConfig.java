package ru.dorvaro.appforemp;

public final class BuildConfig {
    public static final String API_URL = "https://api.example/";
    public static final String APPLICATION_ID = "ru.dorvaro.appforemp";
    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG = false;
    public static final String SOCKET_URL = "wss://socket.example/prod/";
    public static final int VERSION_CODE = 20616;
    public static final String VERSION_NAME = "2.6.16";
}
