/*
 * Radio-button picker of employees. getData sets the title, requests the employee list from the
 * API using the stored auth token Base64-encoded, and on success adds one button per employee to
 * the given group. getSelectedItem maps a position back to the loaded list.
 */
package ru.dorvaro.appforemp.ui.dialogs;

import android.widget.RadioButton;
import android.widget.RadioGroup;

import java.util.List;

import retrofit2.Response;

import ru.dorvaro.appforemp.data.remote.Api;
import ru.dorvaro.appforemp.data.remote.model.ref.Employee;
import ru.dorvaro.appforemp.data.remote.util.RetrofitCallBackAdapter;
import ru.dorvaro.appforemp.utils.helper.Base64Helper;
import ru.dorvaro.appforemp.utils.helper.SharedPreferencesHelper;

public class RequestEmpPicker extends RadioGroupPicker<Employee> {

    List<Employee> mEmpList;

    @Override
    protected void getData(final RadioGroup rg) {
        setDialogTitle("Выберите исполнителя");

        Api.getInstance(requireActivity().getApplication())
                .getEmpListOld(Base64Helper.Encode(SharedPreferencesHelper.getString(ctx, "auth_token")), null)
                .enqueue(new RetrofitCallBackAdapter<List<Employee>>(ctx) {
                    @Override
                    public void onResp(Finish finishCode, Response<List<Employee>> response) {
                        // Hidden on every response, including failures, which leave the group with
                        // no buttons.
                        hideProgressBar();
                        if (finishCode.isOk() && response.body() != null) {
                            mEmpList = response.body();

                            for (int i = 0; i < mEmpList.size(); ++i) {
                                RadioButton radioButton = new RadioButton(ctx);
                                radioButton.setText(mEmpList.get(i).getEmp());
                                // Button ids are the list indexes 0 to size−1, the same index
                                // getSelectedItem looks up in mEmpList.
                                radioButton.setId(i);
                                rg.addView(radioButton);
                            }
                        }
                    }
                });
    }

    @Override
    protected Employee getSelectedItem(int pos) {
        return mEmpList.get(pos);
    }
}
