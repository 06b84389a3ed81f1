/*
 * Runs the shared sign-in flow for auth screens: an access code goes to the repository's
 * registration call, and the reply is sorted into a success hook or a user message. Subclasses
 * supply that hook and the three message texts, and call getProfile when registration succeeds.
 * Work runs on the io scheduler, and results are handled on the main thread. progress and msg are
 * the LiveData the screens observe, and every subscription is added to the inherited disposables.
 */
package ru.dorvaro.appforemp.ui.auth

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import io.reactivex.SingleObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Action
import io.reactivex.schedulers.Schedulers
import org.json.JSONObject
import ru.dorvaro.appforemp.App
import ru.dorvaro.appforemp.R
import ru.dorvaro.appforemp.data.Repository
import ru.dorvaro.appforemp.data.local.model.Account
import ru.dorvaro.appforemp.data.remote.model.AuthSipCredentials
import ru.dorvaro.appforemp.data.remote.model.Registration
import ru.dorvaro.appforemp.data.remote.model.profile.ContactSip
import ru.dorvaro.appforemp.data.remote.model.profile.Profile
import ru.dorvaro.appforemp.data.remote.util.ApiBaseResponse
import ru.dorvaro.appforemp.data.remote.util.CallbackWrapper
import ru.dorvaro.appforemp.utils.base.BaseAndroidViewModel
import ru.dorvaro.appforemp.utils.helper.SharedPreferencesHelper
import ru.dorvaro.appforemp.utils.objects.SingleLiveEvent

abstract class BaseAuthViewModel(application: Application) : BaseAndroidViewModel(application) {

    protected val repository: Repository = Repository.getInstance(application)
    /**
     * Read once at construction, so registerSip compares against the SIP token stored when this
     * view model was created.
     */
    private val tokenSip: Int = SharedPreferencesHelper.getInt(application, "KEY_PROFILE_SIP_TOKEN")

    val progress = MutableLiveData(false)
    val msg = SingleLiveEvent<String>()


    /**
     * progress turns on at subscribe time and turns off after either success or error.
     */
    protected fun makeRegistrationCall(accessCode: String) {
        repository.registration(accessCode)
            .doOnSubscribe {
                // Skips a redundant post when a previous step has already turned progress on.
                if (progress.value != true) {
                    progress.postValue(true)
                }
            }
            .doAfterTerminate {
                progress.postValue(false)
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : CallbackWrapper<Registration?>(disposables) {
                override fun onFinish(reg: Registration?) {
                    onRegistrationResult(reg, accessCode)
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    // Runs after the superclass handling and records the throwable's message as a
                    // non-fatal report.
                    sendFailureAnalytics(accessCode, e.localizedMessage)
                }

                override fun onError(errCode: Int) {
                    // Compares against the enum ordinal: only ERROR_INTERNET gets the connection
                    // text, and every other code gets the generic API error.
                    msg.postValue(getApplication<App>().getString(if (errCode == CallbackWrapper.ERROR_CODE.ERROR_INTERNET.ordinal) R.string.error_internet else R.string.error_api))
                }
            })
    }

    /**
     * The checks run in order. A null reply reports analytics, a reply with credentials not true
     * shows only the wrong-credentials text, a reply with ok true calls the subclass hook, and
     * anything else reports with the default error text.
     */
    internal fun onRegistrationResult(reg: Registration?, accessCode: String?) {
        if (reg == null) {
            msg.postValue(getRegistrationNullMsg())
            sendFailureAnalytics(accessCode, "Registration == null")
            return
        }
        // A null credentials value counts as wrong credentials, as false does.
        if (reg.credentials != true) {
            msg.postValue(getWrongCredentialsMsg())
            return
        }
        if (reg.ok == true) {
            onRegistrationSuccess(reg)
        } else {
            msg.postValue(getUnknownErrorMsg())
            sendFailureAnalytics(accessCode)
        }
    }

    /**
     * progress stays on until the account insert finishes or the profile request fails, so the
     * spinner covers both steps.
     */
    protected fun getProfile() {
        repository.getProfile()
            .doOnSubscribe { progress.postValue(true) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SingleObserver<Profile> {
                override fun onSubscribe(d: Disposable) {
                    disposables.add(d)
                }

                override fun onSuccess(profile: Profile) {
                    // SIP registration and contact saving start before the account is stored, and
                    // they do not wait for it.
                    profile.tokenId?.let { registerSip(it) }

                    saveContacts(profile.sip)
                    val account = Account(
                        profile.username,
                        repository.getInitialCurrentHost()!!,
                        SharedPreferencesHelper.getBase64Token(getApplication()),
                        profile.isCanCloseRequest,
                        profile.phone,
                        profile.empId,
                        profile.notReadPushCount,
                        profile.canCommentToExtSystem,
                        profile.isCanAccessMaterialPrice
                    )
                    // Preferences are written only after the account row is inserted, and a failed
                    // insert writes none of them.
                    repository.insertAccount(account)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doAfterTerminate { progress.postValue(false) }
                        .subscribe(Action {
                            // Null profile fields are skipped, so any value stored from an earlier
                            // login stays in place.
                            profile.username?.let {
                                SharedPreferencesHelper.replacePreference(
                                    getApplication(),
                                    "profile_username",
                                    it
                                )
                            }
                            SharedPreferencesHelper.replacePreference(
                                getApplication(),
                                "profile_can_close_request",
                                profile.isCanCloseRequest.toString()
                            )
                            profile.phone?.let {
                                SharedPreferencesHelper.replacePreference(
                                    getApplication(),
                                    "phone",
                                    it
                                )
                            }
                            profile.empId?.let {
                                SharedPreferencesHelper.replacePreference(
                                    getApplication(),
                                    "emp_id",
                                    it
                                )
                            }
                            profile.notReadPushCount?.let {
                                SharedPreferencesHelper.putUnreadPushCount(
                                    getApplication(),
                                    it
                                )
                            }
                            // The two permission flags are always written, so they are replaced on
                            // every successful load.
                            SharedPreferencesHelper.putBoolean(
                                getApplication(),
                                "can_access_material_price",
                                profile.isCanAccessMaterialPrice
                            )
                            SharedPreferencesHelper.putBoolean(
                                getApplication(),
                                "can_access_meters",
                                profile.isCanAccessMeters
                            )
                            // Called last, so subclasses see the account and preferences already
                            // saved.
                            onGetProfileSuccess(profile)
                        }) {
                            // A failed insert shows a server error; progress is still cleared by
                            // doAfterTerminate.
                            msg.postValue(
                                getApplication<App>().getString(R.string.server_error)
                            )
                        }
                }

                override fun onError(e: Throwable) {
                    progress.postValue(false)
                    msg.postValue(getApplication<App>().getString(R.string.error_api))
                }
            })
    }

    /**
     * The stored token is overwritten only when it differs from the value read at construction,
     * and the SIP auth request is sent either way.
     */
    internal fun registerSip(tokenId: Int) {
        if (tokenSip != tokenId) SharedPreferencesHelper.putInt(
            getApplication(),
            "KEY_PROFILE_SIP_TOKEN",
            tokenId
        )
        repository.authSip(AuthSipCredentials(tokenId.toString()))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : CallbackWrapper<ApiBaseResponse<JSONObject>>(disposables) {
                // The result and error code are ignored, so the SIP auth outcome does not affect
                // the login flow.
                override fun onFinish(result: ApiBaseResponse<JSONObject>) {}
                override fun onError(errCode: Int) {}
            })
    }

    internal fun saveContacts(contactSips: List<ContactSip>) {
        // The whole list is stored as one JSON string and replaces earlier contacts; an empty list
        // is stored as "[]".
        SharedPreferencesHelper.putString(getApplication(), "KEY_CONTACTS", Gson().toJson(contactSips))
    }

    protected abstract fun onRegistrationSuccess(reg: Registration)

    /**
     * Empty by default, and subclasses override it to act after the profile is saved.
     */
    protected open fun onGetProfileSuccess(profile: Profile) {
        // override if needed
    }
    protected abstract fun getWrongCredentialsMsg(): String
    protected abstract fun getRegistrationNullMsg(): String
    protected abstract fun getUnknownErrorMsg(): String

    /**
     * Reports a non-fatal exception with the error text to Crashlytics; the access code is not
     * included in the message.
     */
    internal fun sendFailureAnalytics(
        accessCode: String?,
        errorText: String = "Ошибка аутентификации"
    ) {
        // Each call records a new Exception built from errorText, so the default text is used when
        // no message is given.
        FirebaseCrashlytics.getInstance()
            .recordException(Exception(errorText))
    }
}
