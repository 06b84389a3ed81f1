/*
 * Dialog for entering a meter reading, optionally with a photo, and saving it on the server. OK
 * copies the typed value into a reusable change object and sends it. The photo button opens
 * CameraPhotoPicker; the returned image is compressed and uploaded in the background, then sent
 * with the typed value and the returned file path. Both paths end in updateMeterOnServer, which on
 * success merges the change into the current meter, notifies the submit listener and closes the
 * dialog. While a request runs, the spinner replaces the action buttons.
 */
package ru.dorvaro.appforemp.ui.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

import ru.dorvaro.appforemp.R;
import ru.dorvaro.appforemp.data.remote.Api;
import ru.dorvaro.appforemp.data.remote.model.UpdateResponse;
import ru.dorvaro.appforemp.data.remote.model.meter.Meter;
import ru.dorvaro.appforemp.data.remote.util.RetrofitCallBackAdapter;
import ru.dorvaro.appforemp.utils.helper.Base64Helper;
import ru.dorvaro.appforemp.utils.helper.ImageHelper;
import ru.dorvaro.appforemp.utils.helper.SharedPreferencesHelper;

public class MeterInput extends BaseDialog implements View.OnClickListener, CameraPhotoPicker.OnImageUriResolveListener{

    View mLayout;

    TextView mInfo;
    TextView mPrevDate;
    TextView mPrevValue;
    Button   mOk;
    Button   mCancel;
    ImageButton mMakePhoto;
    TextView title;

    EditText mNumberEdit;

    /**
     * mCurrentMeter is the meter shown and updated; mChangedMeter holds only the fields being sent
     * and is kept across attempts.
     */
    Meter mCurrentMeter, mChangedMeter;

    OnNumberSubmitListener mOnNumberSubmitListener;
    View progressBar;
    View previousLayout;
    View actionButtons;
    Context ctx;


    /**
     * The meter travels as a Parcelable in the arguments, keyed by the class string, and is read
     * back in onCreate.
     */
    public static MeterInput newInstance(Meter m){
        MeterInput fragment = new MeterInput();
        Bundle args = new Bundle();
        args.putParcelable(Meter.class.toString(), m);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedState){
        super.onCreate(savedState);
        ctx = getContext();
        if(getArguments()!=null){
            // onCreateDialog needs this meter, so the dialog must be created through newInstance.
            mCurrentMeter = getArguments().getParcelable(Meter.class.toString());
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        LayoutInflater inflater = getActivity().getLayoutInflater();
        mLayout  = inflater.inflate(R.layout.dialog_meter_input, null);
        initViews(mLayout);
        builder.setView(mLayout);

        // открыть клавиатуру с задержкой после показа диалога
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            public void run() {
                try{
                    InputMethodManager inputMethodManager=(InputMethodManager)ctx.getSystemService(Activity.INPUT_METHOD_SERVICE);
                    inputMethodManager.showSoftInput(mNumberEdit, InputMethodManager.SHOW_IMPLICIT);
                } catch (Exception e){}
            }
        }, 200);

        mNumberEdit.setHint(getString(R.string.title_meter_value_hint));
        title.setText(getString(R.string.title_meter_value_hint));

        if(mCurrentMeter.getValue() !=null){
            mNumberEdit.setText(mCurrentMeter.getValue());
            // The cursor is placed after an existing value so that typing appends to it.
            mNumberEdit.setSelection(mCurrentMeter.getValue().length());
        }

        if(mCurrentMeter.getPrevValue() !=null){
            mPrevValue.setText(mCurrentMeter.getPrevValue());
            mPrevDate.setText(mCurrentMeter.getPrevDate());
        } else {
            // The previous-reading block is hidden when the meter has no previous value.
            previousLayout.setVisibility(View.GONE);
        }

        // The external id, if any, is followed by a space: "A12" and "Water" give "A12 Water", and
        // a null id gives just "Water".
        String meterInfo = (mCurrentMeter.getMeterIdExt() == null ? "" : mCurrentMeter.getMeterIdExt() + " ") + mCurrentMeter.getDescription();
        mInfo.setText(meterInfo);

        return builder.create();
    }

    public void initViews(View layout){
        mInfo           = layout.findViewById(R.id.dialog_info);
        previousLayout  = layout.findViewById(R.id.previous_layout);
        mPrevDate       = layout.findViewById(R.id.prev_date);
        mPrevValue      = layout.findViewById(R.id.prev_val);
        mOk             = layout.findViewById(R.id.ok);
        mCancel         = layout.findViewById(R.id.cancel);
        mMakePhoto      = layout.findViewById(R.id.make_photo);
        title      = layout.findViewById(R.id.title);
        mNumberEdit     = layout.findViewById(R.id.dialog_number);
        progressBar     = layout.findViewById(R.id.progress_bar);
        actionButtons   = layout.findViewById(R.id.action_buttons);
        mOk.setOnClickListener(this);
        mCancel.setOnClickListener(this);
        mMakePhoto.setOnClickListener(this);
    }

    public void setOnNumberSubmitListener(OnNumberSubmitListener onNumberSubmitListener) {
        this.mOnNumberSubmitListener = onNumberSubmitListener;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.ok:
                String newVal = mNumberEdit.getText().toString();
                try{
                    if(mChangedMeter == null)
                        mChangedMeter = new Meter();

                    // The image fields are cleared because mChangedMeter is reused; otherwise a
                    // plain OK after an earlier photo upload would send that photo again.
                    mChangedMeter.setImageName(null);
                    mChangedMeter.setImageUrl(null);

                    mChangedMeter.setValue(newVal);
                    mChangedMeter.setMeterId(mCurrentMeter.getMeterId());
                    updateMeterOnServer(mChangedMeter);

                } catch (Exception e){
                    mNumberEdit.setError(getString(R.string.format_error));
                }
                break;
            case R.id.cancel:
                dismiss();
                break;
            case R.id.make_photo:
                // The picker is shown from the activity's fragment manager, and this dialog
                // listens for the resulting Uri.
                CameraPhotoPicker picker = new CameraPhotoPicker();
                picker.setOnImageUriResolveListener(this);
                picker.show(requireActivity().getSupportFragmentManager(), CameraPhotoPicker.class.toString());
                break;
        }
    }

    @Override
    public void onImageUriResolve(int pick, Uri uri) {
        Bitmap  bitmap =  ImageHelper.getCompressedBitmapFromUri(getActivity().getContentResolver(), uri);
        SendPhotoAsync sp = new SendPhotoAsync();
        sp.setImageName(ImageHelper.genImageName());
        sp.execute(bitmap);
    }

    public interface OnNumberSubmitListener{
        public void onSubmit(Meter m);
    }

    private void updateMeterOnServer(final Meter changedMeter){

        progressBar.setVisibility(View.VISIBLE);
        actionButtons.setVisibility(View.GONE);

        // The stored token is Base64-encoded before it is sent with the request.
        String authToken = SharedPreferencesHelper.getString(ctx, "auth_token");
        authToken = Base64Helper.Encode(authToken);

        // The request runs asynchronously, and the callback shows the buttons again whatever the
        // outcome.
        Api.getInstance(requireActivity().getApplication()).updateMeterOld(authToken, changedMeter.getMeterId(), changedMeter.buildRequestBody()).enqueue(new RetrofitCallBackAdapter<UpdateResponse>(ctx) {
            @Override
            public void onResp(Finish finishCode, Response<UpdateResponse> response) {
                progressBar.setVisibility(View.GONE);
                actionButtons.setVisibility(View.VISIBLE);

                // Success needs both the adapter's finish code and an HTTP 2xx status; otherwise a
                // toast is shown and the dialog stays open for another try.
                if(finishCode.isOk() && response.isSuccessful()) {
                    // The change is merged into mCurrentMeter, which the listener then receives.
                    mCurrentMeter.mergeWith(changedMeter);
                    if (mOnNumberSubmitListener != null)
                        mOnNumberSubmitListener.onSubmit(mCurrentMeter);
                    dismiss();
                } else {
                    Toast.makeText(ctx, getString(R.string.error_operation), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    // Загрузка фото показание на сервер
    // загрузить фото
    // взять из ответа (file) url путь к загруженному файлу
    // загрузить на сервер значение показания с путем к фото
    private class SendPhotoAsync extends AsyncTask<Bitmap, Void, Void> {
        private JSONObject json;
        String imageName;

        public String getImageName() {
            return imageName;
        }

        public void setImageName(String imageName) {
            this.imageName = imageName;
        }

        @Override
        protected void onPreExecute(){
            progressBar.setVisibility(View.VISIBLE);
            actionButtons.setVisibility(View.GONE);
        }

        @Override
        protected Void doInBackground(Bitmap... params) {
            // Runs off the main thread, and onPostExecute treats a null result from Api.sendPhoto
            // as a failed upload.
            json = Api.sendPhoto(getImageName(), params[0]);
            return null;
        }

        @Override
        protected void onPostExecute(Void result){

            // A null response means the upload failed. The spinner is then hidden and the buttons
            // are shown again.
            if(json!=null){
                if(mChangedMeter == null)
                    mChangedMeter = new Meter();

                try {

                    // The value is read when the upload finishes, so edits made during the upload
                    // are included.
                    String newVal = mNumberEdit.getText().toString();

                    mChangedMeter.setMeterId(mCurrentMeter.getMeterId());
                    mChangedMeter.setValue(newVal);
                    // The server's "file" field gives the path of the uploaded image, which is
                    // sent together with the generated name.
                    mChangedMeter.setImageUrl(json.getString("file"));
                    mChangedMeter.setImageName(getImageName());

                    updateMeterOnServer(mChangedMeter);

                } catch(JSONException e){ }
            } else {
                progressBar.setVisibility(View.GONE);
                actionButtons.setVisibility(View.VISIBLE);
            }
        }
    }

}
