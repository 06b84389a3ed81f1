/*
 * Handles the confirmation-code step of sign-in on top of BaseAuthViewModel. A click checks the
 * entered code, builds a credential string from the stored phone and the code, and passes it to
 * the inherited registration call. The registration hook then saves the returned token and
 * requests the profile, and the profile hook fires the one-shot success event the screen observes.
 */
package ru.dorvaro.appforemp.ui.auth

import android.app.Application
import androidx.lifecycle.MutableLiveData
import ru.dorvaro.appforemp.App
import ru.dorvaro.appforemp.R
import ru.dorvaro.appforemp.data.remote.model.Registration
import ru.dorvaro.appforemp.data.remote.model.profile.Profile
import ru.dorvaro.appforemp.utils.helper.SharedPreferencesHelper
import ru.dorvaro.appforemp.utils.objects.SingleLiveEvent

class ConfirmCodeViewModel(app:Application) : BaseAuthViewModel(app){
    val codeInput = MutableLiveData<String>()
    val success = SingleLiveEvent<Void?>()

    private val registrationNullMsg = app.getString(R.string.error_operation)
    private val wrongCredentialsMsg = app.getString(R.string.auth_wrong_code)
    private val unknownErrorMsg = app.getString(R.string.auth_error_unknown)

    private val enterCodeMsg = app.getString(R.string.auth_enter_code)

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
     * A null or blank token is reported as an unknown error; otherwise the token is saved under
     * "auth_token" first, and only then is getProfile called.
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

    fun onConfirmCodeClick() {
        val code = codeInput.value
        // An empty or missing code stops the click with a prompt and makes no network call.
        if (code.isNullOrEmpty()) {
            msg.postValue(enterCodeMsg)
            return
        }
        val phone =
            SharedPreferencesHelper.getString(getApplication(), "phone")
        // The stored phone loses its first character before it is formatted into the credential
        // template together with the code.
        val credString = (getApplication() as App)
            .getString(R.string.auth_send_phone_code, phone.substring(1), code)
        makeRegistrationCall(credString)
    }
}
