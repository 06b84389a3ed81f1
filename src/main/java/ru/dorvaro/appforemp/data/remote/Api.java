/*
 * Provides API clients and uploads photos to the file server. getInstance reads the current host
 * from the Repository and gets a client for it from ApiHolder, while getInstanceWithBaseUrl asks
 * ApiHolder for a chat client at a given base URL. sendPhoto uploads synchronously and returns the
 * parsed JSON reply, or null on failure. sendPhotoRX wraps the same steps in a Single that adds
 * the image name to the reply and passes errors to the observer. Both post the bitmap as a JPEG
 * body, with the name in a filename header.
 */
package ru.dorvaro.appforemp.data.remote;

import android.app.Application;
import android.graphics.Bitmap;
import android.util.Log;

import io.reactivex.Single;
import io.reactivex.SingleObserver;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.URL;

import javax.net.ssl.HttpsURLConnection;

import org.json.JSONException;
import org.json.JSONObject;

import ru.dorvaro.appforemp.data.Repository;
import ru.dorvaro.appforemp.data.remote.datasource.api.ChatApi;
import ru.dorvaro.appforemp.data.remote.datasource.api.Ds24Api;

public class Api {
    public static final String wsUrl = "wss://chat.example/prod/"; // Chat Server

    private static final String fsUrl = "https://files.example/fs/"; // File Server

    private Api() {
    }

    /**
     * Reads the host from the Repository on every call rather than keeping it in this class.
     */
    public static Ds24Api getInstance(Application application) {
        String host = Repository.Companion.getInstance(application).getCurrentHost();
        return ApiHolder.getApi(host);
    }

    public static ChatApi getInstanceWithBaseUrl(String baseUrl) {
        return ApiHolder.getChatApi(baseUrl);
    }

    /**
     * Blocks the calling thread for the whole request, so it has to run off the Android main
     * thread. It returns null if the connection, writing, reading or JSON parsing fails.
     */
    public static JSONObject sendPhoto(String imageName, Bitmap bitmap) {
        JSONObject jResp = null;
        HttpsURLConnection c = null;
        try {
            URL url = new URL(fsUrl);
            c = (HttpsURLConnection) url.openConnection();
            c.setUseCaches(false);
            c.setDoOutput(true);
            c.setRequestMethod("POST");
            c.setRequestProperty("filename", imageName);
            c.connect();

            OutputStream os = c.getOutputStream();
            // Streams the bitmap as JPEG at quality 80 (on the 0 to 100 scale) straight into the
            // request body. Closing the stream ends the body before the response is read.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, os);
            os.close();

            InputStream in = new BufferedInputStream(c.getInputStream());
            StringBuffer result = new StringBuffer();

            // Lines are joined without separators, which JSON parsing accepts because newlines are
            // only whitespace there.
            BufferedReader br = new BufferedReader(new InputStreamReader(in));
            String inputLine = "";
            while ((inputLine = br.readLine()) != null) {
                result.append(inputLine);
            }

            jResp = new JSONObject(result.toString());

        } catch (IOException e) {
            Log.v("ds24_API_FS", "iOException:");
        } catch (JSONException e) {
            Log.v("ds24_API_FS", "jSONException");
        } finally {
            try {
                c.disconnect();
            } catch (NullPointerException e) {
                Log.v("ds24_API_FS", "NullPointerException");
            }
        }
        return jResp;
    }

    /**
     * The upload runs inside subscribeActual, so nothing is sent until a subscription happens.
     * Each subscription uploads again, on whatever thread or scheduler the subscriber uses.
     */
    public static Single<JSONObject> sendPhotoRX(String imageName, Bitmap bitmap) {
        return new Single<JSONObject>() {
            @Override
            protected void subscribeActual(SingleObserver<? super JSONObject> observer) {
                HttpsURLConnection c = null;
                try {
                    URL url = new URL(fsUrl);
                    c = (HttpsURLConnection) url.openConnection();
                    c.setUseCaches(false);
                    c.setDoOutput(true);
                    c.setRequestMethod("POST");
                    c.setRequestProperty("filename", imageName);
                    c.connect();

                    OutputStream os = c.getOutputStream();
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 80, os);
                    os.close();

                    InputStream in = new BufferedInputStream(c.getInputStream());
                    StringBuffer result = new StringBuffer();

                    BufferedReader br = new BufferedReader(new InputStreamReader(in));
                    String inputLine = "";
                    while ((inputLine = br.readLine()) != null) {
                        result.append(inputLine);
                    }

                    JSONObject json = new JSONObject(result.toString());
                    // Puts the local image name into the server reply so each result can be
                    // matched to its upload.
                    json.put("imageName", imageName);
                    observer.onSuccess(json);
                } catch (IOException e) {
                    Log.v("ds24_API_FS", "iOException:");
                    observer.onError(e);
                } catch (JSONException e) {
                    Log.v("ds24_API_FS", "jSONException");
                    observer.onError(e);
                } finally {
                    try {
                        c.disconnect();
                    } catch (NullPointerException e) {
                        Log.v("ds24_API_FS", "NullPointerException");
                    }
                }
            }
        };
    }
}
