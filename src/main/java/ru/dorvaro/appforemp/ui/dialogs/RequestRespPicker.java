/*
 * Radio-button picker of responsible persons, optionally narrowed by a request id. newInstance
 * stores the id. getData sets the title and calls the API with the Base64-encoded auth token, a
 * null second argument and the id, then on success adds one button per entry. getSelectedItem
 * returns the entry at the given position.
 */
package ru.dorvaro.appforemp.ui.dialogs;

import android.os.Bundle;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import java.util.List;

import retrofit2.Response;

import ru.dorvaro.appforemp.data.remote.Api;
import ru.dorvaro.appforemp.data.remote.model.ref.Responsible;
import ru.dorvaro.appforemp.data.remote.util.RetrofitCallBackAdapter;
import ru.dorvaro.appforemp.utils.helper.Base64Helper;
import ru.dorvaro.appforemp.utils.helper.SharedPreferencesHelper;

public class RequestRespPicker extends RadioGroupPicker<Responsible> {

    List<Responsible> mRespList;

    public static RequestRespPicker newInstance(int requestId) {
        Bundle args = new Bundle();
        args.putInt("requestId", requestId);
        RequestRespPicker fragment = new RequestRespPicker();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void getData(final RadioGroup rg) {
        setDialogTitle("Выберите ответственного");
        // getInt yields 0 for a missing key; with no arguments at all the id is null.
        Integer requestId = getArguments() != null ? getArguments().getInt("requestId") : null;
        // 0 is also turned into null, so newInstance(0) sends the same null as having no id.
        if (requestId != null && requestId == 0) requestId = null;

        Api.getInstance(requireActivity().getApplication())
                .getRespListOld(
                        Base64Helper.Encode(SharedPreferencesHelper.getString(ctx, "auth_token")),
                        null,
                        requestId
                )
                .enqueue(new RetrofitCallBackAdapter<List<Responsible>>(ctx) {
                    @Override
                    public void onResp(Finish finishCode, Response<List<Responsible>> response) {
                        // Hidden for every response; a failed call leaves the group with no
                        // buttons.
                        hideProgressBar();
                        if (finishCode.isOk() && response.body() != null) {

                            mRespList = response.body();

                            for (int i = 0; i < mRespList.size(); ++i) {
                                RadioButton radioButton = new RadioButton(ctx);
                                radioButton.setText(mRespList.get(i).getResp());
                                // Ids 0 to size−1 match the list positions that getSelectedItem
                                // reads from mRespList.
                                radioButton.setId(i);
                                rg.addView(radioButton);
                            }
                        }
                    }
                });
    }

    @Override
    protected Responsible getSelectedItem(int pos) {
        return mRespList.get(pos);
    }

}
