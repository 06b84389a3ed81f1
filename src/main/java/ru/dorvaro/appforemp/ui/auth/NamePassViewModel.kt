/*
 * Signs in with a login and password in two stages. A click checks both fields, then asks the
 * repository whether the pair is valid, on an IO thread with results delivered on the main thread.
 * Only a positive answer builds a credential string and starts the inherited registration call.
 * The overridden hooks then store the returned token, request the profile and fire the one-shot
 * success event. Throughout, progress and msg carry state and errors to the screen.
 */
package ru.dorvaro.appforemp.ui.auth

import android.app.Application
import androidx.lifecycle.MutableLiveData
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import ru.dorvaro.appforemp.App
import ru.dorvaro.appforemp.R
import ru.dorvaro.appforemp.data.remote.model.AuthInfoCredentials
import ru.dorvaro.appforemp.data.remote.model.AuthInfoResponse
import ru.dorvaro.appforemp.data.remote.model.Registration
import ru.dorvaro.appforemp.data.remote.model.profile.Profile
import ru.dorvaro.appforemp.data.remote.util.CallbackWrapper
import ru.dorvaro.appforemp.utils.helper.SharedPreferencesHelper
import ru.dorvaro.appforemp.utils.objects.SingleLiveEvent

class NamePassViewModel(app:Application) : BaseAuthViewModel(app) {
    val userNameInput = MutableLiveData<String>()
    val passwordInput = MutableLiveData<String>()
    val success = SingleLiveEvent<Void?>()

    private val registrationNullMsg = app.getString(R.string.error_operation)
    private val wrongCredentialsMsg = app.getString(R.string.auth_wrong_login_pass)
    private val unknownErrorMsg = app.getString(R.string.auth_error_unknown)

    private val enterLoginMsg = app.getString(R.string.auth_enter_login)
    private val enterPassMsg = app.getString(R.string.auth_enter_pass)

    override fun getRegistrationNullMsg(): String {
        return registrationNullMsg
    }

    override fun getWrongCredentialsMsg(): String {
        return wrongCredentialsMsg
    }

    override fun getUnknownErrorMsg(): String {
        return unknownErrorMsg
    }

    /**
     * A null or blank token counts as an unknown error; otherwise the token is saved under
     * "auth_token" and then the profile is requested.
     */
    override fun onRegistrationSuccess(reg: Registration) {
        if (reg.token.isNullOrBlank()) {
            msg.postValue(unknownErrorMsg)
        } else {
            SharedPreferencesHelper.putString(
                getApplication(), "auth_token", reg.token)
            getProfile()
        }
    }

    override fun onGetProfileSuccess(profile: Profile) {
        success.call()
    }

    fun onConfirmClick() {
        // Each empty or blank field stops the click with its own message, with the login checked
        // first. These checks also mean the !! reads below get non-null values.
        if (userNameInput.value.isNullOrBlank()) {
            msg.postValue(enterLoginMsg)
            return
        }
        if (passwordInput.value.isNullOrBlank()) {
            msg.postValue(enterPassMsg)
            return
        }

        val userName = userNameInput.value!!
        val password = passwordInput.value!!

        repository.getAuthInfo(
            AuthInfoCredentials(userName, password))
            .doOnSubscribe { progress.postValue(true) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : CallbackWrapper<AuthInfoResponse>(disposables) {
                override fun onFinish(t: AuthInfoResponse) {
                    // When ok is true, progress stays on because the same flow continues into
                    // makeRegistrationCall. When ok is false, progress is turned off and wrong
                    // credentials are reported.
                    if (t.ok) {
                        val credString = (getApplication() as App)
                            .getString(R.string.auth_send_user_pass, userName, password)
                        makeRegistrationCall(credString)
                    } else {
                        progress.postValue(false)
                        msg.postValue(getWrongCredentialsMsg())
                    }
                }

                override fun onError(errCode: Int) {
                    progress.postValue(false)
                    // Any error turns progress off. Only the code equal to ERROR_INTERNET's
                    // ordinal gets the internet message; every other code gets the generic API
                    // message.
                    if (errCode == ERROR_CODE.ERROR_INTERNET.ordinal) {
                        msg.postValue((
                                getApplication() as App).getString(R.string.error_internet))
                    } else {
                        msg.postValue((
                                getApplication() as App).getString(R.string.error_api))
                    }
                }
            })
    }
}
