/*
 * Runs a photo upload as an AsyncTask. The name is generated and announced to the listener on the
 * main thread, Api.sendPhoto runs in the background, and then the listener gets the name together
 * with the server's file id. Only the first bitmap passed to execute is uploaded.
 */
package ru.dorvaro.appforemp.data.remote.async;

import android.graphics.Bitmap;
import android.os.AsyncTask;

import org.json.JSONObject;

import ru.dorvaro.appforemp.data.remote.Api;
import ru.dorvaro.appforemp.utils.helper.ImageHelper;

public class SendPhoto extends AsyncTask<Bitmap, Void, Void> {
    private String imageName;
    private JSONObject json;

    public interface SendPhotoListener {
        void onPreSendPhoto(String imageName);
        void onPostSendPhoto(String imageName, String imageId);
    }
    SendPhotoListener sendPhotoListener;

    public void setSendPhotoListener(SendPhotoListener listener) {
        sendPhotoListener = listener;
    }

    @Override
    protected void onPreExecute() {
        imageName = ImageHelper.genImageName();
        if(sendPhotoListener != null) sendPhotoListener.onPreSendPhoto(imageName);
    }

    @Override
    protected Void doInBackground(Bitmap... bitmaps) {
        json = Api.sendPhoto(imageName, bitmaps[0]);
        return null;
    }

    @Override
    protected void onPostExecute(Void aVoid) {
        String imageId = null;
        try {
            // A null json from a failed upload, or a reply without a "file" key, throws here, and
            // imageId stays null for the listener.
            imageId = json.getString("file");
        }
        catch(Exception e) {}
        if(sendPhotoListener != null) sendPhotoListener.onPostSendPhoto(imageName, imageId);
    }

}
