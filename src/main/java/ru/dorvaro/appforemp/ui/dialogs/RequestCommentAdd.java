/*
 * Collects a text comment and optional camera photos for one Request and hands them to a listener
 * set by the caller. newInstance stores the Request in the arguments, and onCreateDialog reads it
 * back, fills the title and info line, and wires the three buttons to onClick. The photo button
 * opens CameraPhotoPickerV2, whose callback onImageUriResolve appends a downscaled thumbnail to
 * bindImageList, the list the RecyclerView adapter draws. OK passes the request, the text and that
 * same list to the listener only when the text is non-empty; a back press or outside tap reports
 * onCommentCancel instead.
 */
package ru.dorvaro.appforemp.ui.dialogs;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import ru.dorvaro.appforemp.R;
import ru.dorvaro.appforemp.adapters.ImageRecyclerViewAdapter;
import ru.dorvaro.appforemp.data.remote.model.request.Request;
import ru.dorvaro.appforemp.utils.helper.ImageHelperKt;

public class RequestCommentAdd extends BaseDialog implements View.OnClickListener, CameraPhotoPickerV2.OnImageUriResolveListener {

    public static RequestCommentAdd newInstance(Request request) {

        Bundle args = new Bundle();
        // The key is the class's toString(), and onCreateDialog must read the Request back with
        // exactly the same key.
        args.putParcelable(Request.class.toString(), request);
        RequestCommentAdd fragment = new RequestCommentAdd();
        fragment.setArguments(args);
        return fragment;
    }

    public interface OnRequestCommentAddListener {
        void onCommentCancel();

        /**
         * bindImages is the same list instance the thumbnail strip shows, not a copy.
         */
        void onComment(Request request, final String comment, List<ImageRecyclerViewAdapter.BindImage> bindImages);
    }


    View mLayout;
    TextView mTitle, mInfoText;
    Button mOk, mCancel;
    ImageButton mMakePhoto;
    EditText mComment;
    ImageRecyclerViewAdapter mImageRecyclerViewAdapter;
    RecyclerView mImageRecyclerView;
    LinearLayoutManager mLayoutManager;
    /**
     * Thumbnails paired with their source Uri; created empty in onCreateDialog, appended by
     * onImageUriResolve, and passed as-is to the listener on OK.
     */
    List<ImageRecyclerViewAdapter.BindImage> bindImageList;

    OnRequestCommentAddListener mOnRequestCommentAddListener;

    Request mRequest;

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        mLayout = getActivity().getLayoutInflater().inflate(R.layout.dialog_request_comment_add, null);
        mImageRecyclerView =  mLayout.findViewById(R.id.image_list);

        // Horizontal and not reversed, so thumbnails run left to right in the order they were
        // added.
        mLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);

        mImageRecyclerView.setLayoutManager(mLayoutManager);
        bindImageList = new ArrayList<>();

        mImageRecyclerViewAdapter = new ImageRecyclerViewAdapter(bindImageList, mImageRecyclerView);

        mImageRecyclerView.setAdapter(mImageRecyclerViewAdapter);

        mTitle = mLayout.findViewById(R.id.dialog_title);
        mInfoText = mLayout.findViewById(R.id.dialog_info);


        // Without arguments mRequest stays null and the title and info views keep whatever text
        // the layout gives them.
        if (getArguments() != null) {
            mRequest = getArguments().getParcelable(Request.class.toString());

            // For example, request id 57 gives the comment_title string followed by " к #57".
            mTitle.setText(getString(R.string.comment_title) + " к #" + mRequest.getRequestId());
            mInfoText.setText(mRequest.getFullAddress() + ", " + mRequest.getNote());
        }

        mOk = mLayout.findViewById(R.id.ok);
        mCancel = mLayout.findViewById(R.id.cancel);
        mMakePhoto = mLayout.findViewById(R.id.make_photo);

        mComment = mLayout.findViewById(R.id.comment);


        mOk.setOnClickListener(this);
        mCancel.setOnClickListener(this);
        mMakePhoto.setOnClickListener(this);

        builder.setView(mLayout);

        return builder.create();
    }
    public void setOnRequestCommentAddListener(OnRequestCommentAddListener onRequestCommentAddListener) {
        this.mOnRequestCommentAddListener = onRequestCommentAddListener;

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ok) {
            // Only an empty field is rejected; whitespace-only text passes. On rejection the error
            // is shown on the field and the dialog stays open.
            if (mComment.getText().length() == 0) {
                mComment.setError(getString(R.string.comment_null));
            }
            else {
                if (mOnRequestCommentAddListener != null) {
                    mOnRequestCommentAddListener.onComment(mRequest, mComment.getText().toString(), bindImageList);
                }
                // The dialog closes even when no listener is set, in which case the comment and
                // photos are dropped.
                dismiss();
            }

        } else if (id == R.id.make_photo) {

            // A new picker is made for each tap and this dialog registers as its result listener,
            // so each resolved photo arrives in onImageUriResolve.
            CameraPhotoPickerV2 photoPickerV2  = new CameraPhotoPickerV2();
            photoPickerV2.setOnImageUriResolveListener(this);

            photoPickerV2.show(requireActivity().getSupportFragmentManager(),
                    CameraPhotoPickerV2.class.toString());


        } else if (id == R.id.cancel) {
            dismiss();
        }
    }
    @Override
    public void onImageUriResolve(Uri imageUri) {

        Bitmap compressedBitmap = ImageHelperKt.getCompressedBitmapFromUri(requireActivity().getContentResolver(),
                imageUri
                );

        // A null compressed bitmap adds nothing to the list and logs nothing.
        if (compressedBitmap == null)
            return;

        Bitmap bmp = null;
        try {
            // The thumbnail keeps a fifth of each side, so a 1000×800 bitmap becomes 200×160, and
            // false turns off filtering. A side under 5 pixels scales to 0, which
            // createScaledBitmap rejects with an exception, so that photo is logged and skipped.
            bmp = Bitmap.createScaledBitmap(
                    compressedBitmap,
                    compressedBitmap.getWidth() / 5,
                    compressedBitmap.getHeight() / 5,
                    false);

            // The Uri is stored beside the thumbnail, so the listener gets the source photo
            // reference as well as the reduced image.
            bindImageList.add(new ImageRecyclerViewAdapter.BindImage(bmp, imageUri));

            // Needed because the list was changed directly; without it the strip would not show
            // the new thumbnail.
            mImageRecyclerViewAdapter.notifyDataSetChanged();
        } catch (Exception ex) {
            Log.e("exception_tag", ex.getLocalizedMessage());
        }
    }

    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        super.onCancel(dialog);

        // Runs when the dialog is dismissed by back press or an outside tap, not on the Cancel
        // button, which calls dismiss(). Without a listener nothing is reported.
        if (mOnRequestCommentAddListener != null) {
            mOnRequestCommentAddListener.onCommentCancel();
        }
    }

}
