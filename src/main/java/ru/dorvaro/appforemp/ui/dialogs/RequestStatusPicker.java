/*
 * Radio-button picker of request statuses, optionally for one request id. onCreateDialog sets the
 * title once the base dialog is built. getData sends the Base64-encoded auth token and the id to
 * the API, and on success adds one button per returned status. getSelectedItem maps a position
 * back to requestStatusList.
 */
package ru.dorvaro.appforemp.ui.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

import ru.dorvaro.appforemp.data.remote.Api;
import ru.dorvaro.appforemp.data.remote.model.ref.RequestStatus;
import ru.dorvaro.appforemp.data.remote.util.RetrofitCallBackAdapter;
import ru.dorvaro.appforemp.utils.helper.Base64Helper;
import ru.dorvaro.appforemp.utils.helper.SharedPreferencesHelper;

public class RequestStatusPicker extends RadioGroupPicker<RequestStatus> {

    /**
     * Starts empty and is replaced by the response body only on success; a failed call keeps the
     * empty list.
     */
    List<RequestStatus> requestStatusList = new ArrayList<>();

    public static RequestStatusPicker newInstance(int requestId) {
        Bundle args = new Bundle();
        args.putInt("requestId", requestId);
        RequestStatusPicker fragment = new RequestStatusPicker();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // The title is set after super.onCreateDialog returns, whereas the other pickers set it
        // inside getData.
        setDialogTitle("Выберите статус");
        return dialog;
    }

    @Override
    protected void getData(final RadioGroup rg) {

        Integer requestId =
                getArguments() != null ?
                        getArguments().getInt("requestId", 0)
                        :
                        null;
        // An id of 0, whether passed in or taken from the default, becomes null, and missing
        // arguments also give null.
        if (requestId != null && requestId == 0) requestId = null;

        Api.getInstance(requireActivity().getApplication())
                .getStatusListOld(
                        Base64Helper.Encode(SharedPreferencesHelper.getString(ctx, "auth_token")),
                        requestId
                )
                .enqueue(new RetrofitCallBackAdapter<List<RequestStatus>>(ctx) {
                    @Override
                    public void onResp(Finish finishCode, final Response<List<RequestStatus>> response) {
                        // Hidden on every response, whether or not the call succeeded.
                        hideProgressBar();
                        if (finishCode.isOk() && response.body() != null) {

                            requestStatusList = response.body();

                            for (int i = 0; i < requestStatusList.size(); ++i) {
                                RadioButton radioButton = new RadioButton(ctx);
                                radioButton.setText(requestStatusList.get(i).getStatus());
                                // Ids are list indexes, the same positions getSelectedItem uses on
                                // requestStatusList.
                                radioButton.setId(i);
                                rg.addView(radioButton);
                            }
                        }

                    }
                });
    }

    @Override
    protected RequestStatus getSelectedItem(int pos) {
        return requestStatusList.get(pos);
    }
}
