/*
 * Lets the user pick an image from the camera or the gallery and hands its Uri to a listener. A
 * tap first checks permissions, then starts the camera with a new file as its output, or starts
 * the document picker for images. onActivityResult passes the Uri back tagged with the matching
 * request code and always closes the dialog. The camera Uri is kept in a field between the launch
 * and the result, and the listener must be set before a result comes back.
 */
package ru.dorvaro.appforemp.ui.dialogs;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;

import java.io.File;
import java.io.IOException;

import ru.dorvaro.appforemp.R;
import ru.dorvaro.appforemp.utils.helper.ImageHelper;

public class CameraPhotoPicker extends BaseDialog implements View.OnClickListener{

    /**
     * Request codes for startActivityForResult, also passed to the listener so it can tell the two
     * sources apart.
     */
    public static final int  PICK_CAMERA    = 112,
            PICK_GALLERY   = 113;

    private Uri imageCaptureUri;
    private File photoFile;
    private Context ctx;

    OnImageUriResolveListener onImageUriResolveListener;

    public interface OnImageUriResolveListener {
        void onImageUriResolve(int pick,  Uri uri);
    }

    public CameraPhotoPicker() { }

    @Override
    public void onCreate(Bundle savedState){
        super.onCreate(savedState);
        // When rebuilt from saved state, the picker closes itself instead of showing again.
        if(savedState!=null) dismiss();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState){
        ctx =  getContext();
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        LayoutInflater inflater = getActivity().getLayoutInflater();
        View mLayout  = inflater.inflate(R.layout.dialog_camera_photo_picker, null);
        mLayout.findViewById(R.id.from_camera).setOnClickListener(this);
        mLayout.findViewById(R.id.from_gallery).setOnClickListener(this);
        builder.setView(mLayout);
        return builder.create();
    }

    public void setOnImageUriResolveListener(OnImageUriResolveListener onImageUriResolveListener) {
        this.onImageUriResolveListener = onImageUriResolveListener;
    }

    @Override
    public void onClick(View v) {

        if(!checkPermissions(v.getId() == R.id.from_camera)) return;

        // Cleared on each tap so that a result never reuses the file or Uri of an earlier launch.
        imageCaptureUri = null;
        photoFile = null;

        switch (v.getId()){
            case R.id.from_camera:
                Intent intentTakePhoto = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // Nothing happens when no app can handle image capture.
                if (intentTakePhoto.resolveActivity(getActivity().getPackageManager()) != null) {
                    photoFile = null;
                    try {
                        photoFile = ImageHelper.createFileImage(ctx);

                        if (Build.VERSION.SDK_INT >= 24) {
                            imageCaptureUri = FileProvider.getUriForFile(ctx, "ru.dorvaro.appforemp.fileprovider", photoFile);
                        } else if (Build.VERSION.SDK_INT < 24) {
                            imageCaptureUri = Uri.fromFile(photoFile);
                        }

                    } catch (IOException ex) {
                        // Что случилось, когда создавали файл
                    }

                    // If creating the file failed, photoFile stays null and the camera is not
                    // launched.
                    if(photoFile!=null){
                        intentTakePhoto.putExtra(MediaStore.EXTRA_OUTPUT, imageCaptureUri);
                        startActivityForResult(intentTakePhoto, PICK_CAMERA);
                    }
                }
                break;
            case R.id.from_gallery:
                Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                intent.setType("image/*");
                startActivityForResult(intent, PICK_GALLERY);
                break;
        }
    }

    private boolean checkPermissions(boolean camera) {
        // Permission is requested when both storage permissions are missing, before Android 13,
        // which denies them, or when the camera is to be used without its permission. The click is
        // then dropped, and the user must tap again after granting.
        if(Build.VERSION.SDK_INT>22 && (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU &&
                ctx.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED &&
                ctx.checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                || camera && ctx.checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED)) {
                // All three permissions are requested together with request code 2, and the result
                // goes to the activity, not to this dialog.
                ActivityCompat.requestPermissions(getActivity(), new String[] {  Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA }, 2);
                return false;
            }
        return true;
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent mData) {
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                // The camera writes to imageCaptureUri instead of returning data, so the saved Uri
                // is handed to ImageHelper.galleryAddPic and then to the listener.
                case PICK_CAMERA:
                    if( imageCaptureUri != null) {
                        ImageHelper.galleryAddPic(ctx, imageCaptureUri);
                        onImageUriResolveListener.onImageUriResolve(PICK_CAMERA, imageCaptureUri);
                    }
                    break;
                case PICK_GALLERY:
                    // For the gallery the chosen document's Uri comes back in the result intent.
                    if(mData != null)
                        onImageUriResolveListener.onImageUriResolve(PICK_GALLERY, mData.getData());
                    break;
            }
        }
        // Closes on every result, including a cancel or a failure.
        dismiss();
    }
}
