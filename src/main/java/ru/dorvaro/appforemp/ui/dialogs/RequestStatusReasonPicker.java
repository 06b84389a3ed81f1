/*
 * Shows the reasons available for one request status as radio buttons and returns the one at a
 * chosen position. newInstance stores the status id in the arguments, and onCreateDialog copies it
 * to mStatusId. getData sends that id, with the Base64-encoded saved auth token, to the server and
 * adds one button per returned reason. The received list is kept in mReasonList so getSelectedItem
 * can map a position back to a reason.
 */
package ru.dorvaro.appforemp.ui.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import java.util.List;

import retrofit2.Response;

import ru.dorvaro.appforemp.data.remote.Api;
import ru.dorvaro.appforemp.data.remote.model.ref.RequestStatusReason;
import ru.dorvaro.appforemp.data.remote.util.RetrofitCallBackAdapter;
import ru.dorvaro.appforemp.utils.helper.Base64Helper;
import ru.dorvaro.appforemp.utils.helper.SharedPreferencesHelper;

public class RequestStatusReasonPicker extends RadioGroupPicker<RequestStatusReason> {
    /**
     * Stays null until the reason request succeeds; the button ids are indexes into this list.
     */
    List<RequestStatusReason> mReasonList;
    int mStatusId;

    public static RequestStatusReasonPicker newInstance(int statusId) {
        RequestStatusReasonPicker fragment =  new RequestStatusReasonPicker();
        Bundle args = new Bundle();
        args.putInt("statusId", statusId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(final Bundle savedInstanceState) {
        // The id is read before super.onCreateDialog runs, so mStatusId is already set while the
        // dialog is being built.
        mStatusId = getArguments().getInt("statusId");
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        setDialogTitle("Выберите причину");
        return dialog;
    }

    @Override
    protected void getData(final RadioGroup radioGroup){
        Api.getInstance(requireActivity().getApplication())
                .getStatusReasonListOld(Base64Helper.Encode(SharedPreferencesHelper.getString(ctx, "auth_token")), mStatusId)
                .enqueue(new RetrofitCallBackAdapter<List<RequestStatusReason>>(ctx) {
                    @Override
                    public void onResp(Finish finishCode, Response<List<RequestStatusReason>> response) {
                        // The progress bar is hidden on success and on failure alike; on failure
                        // or an empty body no buttons are added.
                        hideProgressBar();
                        if (finishCode.isOk() && response.body() != null) {
                            mReasonList = response.body();
                            for (int i = 0; i < mReasonList.size(); i++){
                                RadioButton radio = new RadioButton(ctx);
                                radio.setText(mReasonList.get(i).getReason());
                                // The button id is its list index, e.g. id 2 for the third reason,
                                // so button ids and positions in mReasonList stay in step for
                                // getSelectedItem.
                                radio.setId(i);
                                radioGroup.addView(radio);
                            }
                        }
                    }
                });
    }
    @Override
    protected RequestStatusReason getSelectedItem(int pos) {
            return mReasonList.get(pos);
    }
}
