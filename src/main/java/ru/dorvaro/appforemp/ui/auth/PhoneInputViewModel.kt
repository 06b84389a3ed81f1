/*
 * ViewModel for the phone-entry step of sign-in. enterPhoneClick strips formatting from
 * phoneInput, requires at least 11 digits and asks the repository for auth info with the number
 * minus its first digit. When the reply is ok, it saves the full number and passes a formatted
 * string to the base class's makeRegistrationCall. onRegistrationSuccess then posts the reply
 * message and the confirm-code navigation id. Failures post text to msg and clear progress, while
 * formatPhone and getRawPhone convert between display and digit-only forms.
 */
package ru.dorvaro.appforemp.ui.auth

import android.app.Application
import androidx.lifecycle.MutableLiveData
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import ru.dorvaro.appforemp.App
import ru.dorvaro.appforemp.R
import ru.dorvaro.appforemp.data.remote.model.AuthInfoPhone
import ru.dorvaro.appforemp.data.remote.model.AuthInfoResponse
import ru.dorvaro.appforemp.data.remote.model.Registration
import ru.dorvaro.appforemp.data.remote.util.CallbackWrapper
import ru.dorvaro.appforemp.utils.helper.SharedPreferencesHelper
import ru.dorvaro.appforemp.utils.objects.SingleLiveEvent

class PhoneInputViewModel(app: Application) : BaseAuthViewModel(app) {

    val phoneInput = MutableLiveData<String>()
    /**
     * Carries navigation action ids for the fragment to act on.
     */
    val navigate = SingleLiveEvent<Int>()

    override fun getRegistrationNullMsg(): String = getApplication<Application>().getString(R.string.error_operation)
    override fun getWrongCredentialsMsg(): String = getApplication<Application>().getString(R.string.auth_user_not_found)
    override fun getUnknownErrorMsg(): String = getApplication<Application>().getString(R.string.auth_error_unknown)

    private val enterPhoneMsg = app.getString(R.string.auth_enter_phone)

    override fun onRegistrationSuccess(reg: Registration) {
        msg.postValue(reg.msg)
        navigate.postValue(R.id.action_phoneInputFragment_to_confirmCodeFragment)
    }

    fun navigateToNamePassFragment() {
        navigate.postValue(R.id.action_phoneInputFragment_to_namePassFragment)
    }

    fun enterPhoneClick() {
        // Blank or null input makes getRawPhone return null, so control skips to the prompt at the
        // end.
        getRawPhone(phoneInput.value)?.let { phone ->

            if (phone.length < 11) {
                msg.postValue(enterPhoneMsg)
                return
            }

            // The request takes the number without its leading country digit.
            val rawPhone = phone.substring(1)

            repository.getAuthInfo(AuthInfoPhone(rawPhone))
                .doOnSubscribe {
                    progress.postValue(true)
                }.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : CallbackWrapper<AuthInfoResponse>(disposables) {

                    override fun onFinish(t: AuthInfoResponse) {
                        if (t.ok) {

                            // Stores the number with its leading digit, unlike the request above.
                            SharedPreferencesHelper.putString(
                                getApplication(),
                                "phone",
                                phone
                            )

                            makeRegistrationCall(
                                getApplication<App>()
                                    .getString(R.string.auth_send_phone, phone.substring(1))
                            )
                        } else {
                            // Progress is cleared here only on the not-ok branch; the ok branch
                            // leaves it set.
                            progress.postValue(false)
                            msg.postValue(getWrongCredentialsMsg())
                        }
                    }

                    override fun onError(errCode: Int) {
                        progress.postValue(false)
                        msg.postValue(
                            getApplication<App>().getString(
                                if (errCode == CallbackWrapper.ERROR_CODE.ERROR_INTERNET.ordinal)
                                    R.string.error_internet else R.string.error_api
                            )
                        )
                    }
                })
            // Stops the method falling through to the prompt message below.
            return
        }
        msg.postValue(enterPhoneMsg)
    }

    companion object {

        // Utility functions, available as long as you have access to the class reference
        fun formatPhone(phone: String?): String {
            // Null, empty or one-character input yields the "+7 " prefix; otherwise "79123456789"
            // becomes "+7 (912) 345-67-89".
            return if (phone == null || phone.isEmpty() || phone.length == 1) "+7 " else {
                buildString {
                    for (i in phone.indices) {
                        // Characters past index 10 are dropped, capping output at 11 digits.
                        if (i <= 10) {
                            when (i) {
                                0 -> append("+")
                                1 -> append(" (")
                                4 -> append(") ")
                                7, 9 -> append("-")
                            }
                            append(phone[i])
                        }
                    }
                }
            }
        }

        fun getRawPhone(phoneInput: String?): String? {

            return if (phoneInput.isNullOrBlank()) null else {
                // The class removes '+', '(', ')' and '-', and spaces go in the second replace,
                // undoing formatPhone's output.
                phoneInput.replace("[+()-]".toRegex(), "")
                    .replace(" ", "")
            }
        }
    }
}
