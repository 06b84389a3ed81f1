/*
 * Collects a phone number as the first login step, registers it with the server and hands the
 * reply to a host listener. onCreateView prefills the field with the phone saved in shared
 * preferences and attaches PhoneTextWatcher, whose getPhone() supplies the number that is checked
 * and sent on Next. A valid number is stored back to preferences, Base64 encoded and sent with an
 * empty push token, and the button stays disabled until the reply arrives. A second button lets
 * the host switch to name and password login. Both click paths call the listener, so the host sets
 * it before the view can be clicked.
 */
package ru.dorvaro.appforemp.ui.auth;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import retrofit2.Response;

import ru.dorvaro.appforemp.R;
import ru.dorvaro.appforemp.data.remote.Api;
import ru.dorvaro.appforemp.data.remote.model.Registration;
import ru.dorvaro.appforemp.data.remote.util.RetrofitCallBackAdapter;
import ru.dorvaro.appforemp.utils.PhoneTextWatcher;
import ru.dorvaro.appforemp.utils.helper.Base64Helper;
import ru.dorvaro.appforemp.utils.helper.SharedPreferencesHelper;

@Deprecated
public class LoginCred1 extends Fragment implements View.OnClickListener {

    Button btnNext, btnLoginNamePass;
    EditText etPhone;
    private OnLoginFirstStepListener mListener;
    private PhoneTextWatcher mPhoneTextWatcher;


    public LoginCred1() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_login_cred1, container, false);

        btnNext = rootView.findViewById(R.id.btn_next);
        btnLoginNamePass = rootView.findViewById(R.id.btn_namePassLogin);
        etPhone = rootView.findViewById(R.id.et_phone);
        etPhone.setText(SharedPreferencesHelper.getString(getContext(), "phone"));
        etPhone.requestFocus();

        mPhoneTextWatcher = new PhoneTextWatcher(etPhone);
        etPhone.addTextChangedListener(mPhoneTextWatcher);

        btnNext.setOnClickListener(this);
        btnLoginNamePass.setOnClickListener(this);

        return rootView;
    }

    public void setOnLoginFirstStepListener(OnLoginFirstStepListener listener) {
        mListener = listener;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_next:
                // getPhone() must yield at least 11 characters; anything shorter marks the field
                // with an error and sends nothing.
                if (mPhoneTextWatcher.getPhone().length() < 11) {
                    etPhone.setError("Введите номер телефона");
                } else {
                    // Disabled to block repeated requests while one is in flight; it is re-enabled
                    // first thing in the callback.
                    btnNext.setEnabled(false);
                    SharedPreferencesHelper.putString(getContext(), "phone", mPhoneTextWatcher.getPhone());
                    Registration reg = new Registration();
                    reg.setPushToken("");
                    // The first character of the phone is dropped before encoding, so an
                    // 11-character value sends the remaining 10 characters after the "phone : "
                    // prefix.
                    Api.getInstance(requireActivity().getApplication()).
                            registrationOld(Base64Helper.Encode("phone : " + mPhoneTextWatcher.getPhone().substring(1)), reg)
                            .enqueue(new RetrofitCallBackAdapter<Registration>(getContext()) {
                                @Override
                                public void onResp(Finish finish, Response<Registration> response) {
                                    btnNext.setEnabled(true);
                                    // The fragment may be detached by the time the reply arrives;
                                    // with no context the reply is ignored after the button is
                                    // re-enabled.
                                    if (LoginCred1.this.getContext() == null) {
                                        return;
                                    }

                                    // Code 0 is treated as success: the server message is shown
                                    // and the registration body goes to the listener.
                                    if (finish.getCode() == 0) {
                                        Toast.makeText(LoginCred1.this.getContext(),response.body().getMsg(),Toast.LENGTH_LONG).show();
                                        mListener.OnLoginFirstStep(response.body());
                                    } else {
                                        String errMsg = "Произошла ошибка";

                                        try {
                                                // When the body reports credentials, a generic error
                                                // toast is shown; otherwise the phone field shows a
                                                // not-found error. Any exception while reading the
                                                // body, such as a missing body, falls back to the
                                                // generic toast.
                                                if (response.body().getCredentials()) {
                                                    Toast.makeText(LoginCred1.this.getContext(), errMsg, Toast.LENGTH_SHORT).show();
                                                } else {
                                                    etPhone.setError("Пользователь не найден");
                                                }
                                        } catch (Exception ex) {
                                            Toast.makeText(LoginCred1.this.getContext(), errMsg, Toast.LENGTH_SHORT).show();
                                        }
                                    }
                                }

                            });
                }
                break;
            case R.id.btn_namePassLogin:
                // Leaves this step without validating the phone field.
                mListener.OnLoginToNamePass();
                break;
        }
    }

    public interface OnLoginFirstStepListener {
        void OnLoginFirstStep(Registration response);
        void OnLoginToNamePass();
    }

}
