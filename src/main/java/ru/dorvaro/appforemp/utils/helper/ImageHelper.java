package ru.dorvaro.appforemp.utils.helper;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Random;

public class ImageHelper {
    public static String genImageName() {
        Random rnd = new Random();
        // Result lies in 500001..1000000, so names can repeat; callers should not rely on
        // uniqueness.
        return (1000000 - rnd.nextInt(500000)) + "_img.jpg";
    }

    /**
     * Decodes in two passes: first only the bounds, then the pixels with a sample size aimed at
     * about 1000x1000. Returns null on any failure.
     */
    public static Bitmap getCompressedBitmapFromUri(ContentResolver cr, Uri uriImg) {
        Bitmap bmRet = null;
        try {
            InputStream in = cr.openInputStream(uriImg);

            BitmapFactory.Options bo = new BitmapFactory.Options();
            bo.inJustDecodeBounds = true;
            BitmapFactory.decodeStream(in, null, bo);
            in.close();

            bo.inJustDecodeBounds = false;
            bo.inSampleSize = calculateInSampleSize(bo, 1000, 1000);
            // The first stream was consumed by the bounds pass, so a fresh one is opened.
            InputStream in2 = cr.openInputStream(uriImg);
            bmRet = BitmapFactory.decodeStream(in2, null, bo);
            in2.close();
        }
        catch (Exception ex) {
            // getMessage() may be null, and Log.d rejects a null message, so it is converted
            // with String.valueOf first.
            Log.d("@@@", String.valueOf(ex.getMessage()));
        }
        return bmRet;
    }

    /**
     * Returns a power of two. Example: 4000x3000 with 1000x1000 gives halves 2000x1500; the loop
     * stops at 2, so the decoded image is 2000x1500.
     */
    public static int calculateInSampleSize(
            BitmapFactory.Options options, int reqWidth, int reqHeight
    ) {
        // Raw height and width of image
        final int width = options.outWidth;
        final int height = options.outHeight;
        int inSampleSize = 1;

        // Calculate ratios of height and width to requested height and width
        int heightRatio = 1;
        int widthRatio = 1;

        if (height > reqHeight || width > reqWidth) {
            // Starting from half the size makes the loop keep both sides at least twice the
            // request, not just equal to it.
            heightRatio = height / 2;
            widthRatio = width / 2;

            // Choose the smallest ratio as inSampleSize value, this will guarantee
            // a final image with both dimensions larger than or equal to the
            // requested height and width.
            while ((heightRatio / inSampleSize) >= reqHeight && (widthRatio / inSampleSize) >= reqWidth) {
                inSampleSize *= 2;
            }
        }

        return inSampleSize;
    }

    public static File createFileImage(Context context) throws IOException {
        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
        // Writes to the shared DCIM/Camera folder, which needs external storage permission.
        File storageDir = new File( Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM) + "/Camera/");
        if (!storageDir.exists()) storageDir.mkdirs();

        // createTempFile adds a random part between prefix and suffix, so equal timestamps still
        // give distinct files.
        return File.createTempFile(
                imageFileName,  /* prefix */
                ".jpg",         /* suffix */
                storageDir      /* directory */
        );
    }

    /**
     * Asks the media scanner to index the file so it shows up in the gallery.
     */
    public static void galleryAddPic(Context context, Uri photoUri) {
        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        mediaScanIntent.setData(photoUri);
        context.sendBroadcast(mediaScanIntent);
    }
}
