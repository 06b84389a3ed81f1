package ru.dorvaro.appforemp

import android.app.Application
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import io.reactivex.CompletableObserver
import io.reactivex.SingleObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import org.json.JSONObject
import ru.dorvaro.appforemp.activities.ActivityLoginNew
import ru.dorvaro.appforemp.data.Repository
import ru.dorvaro.appforemp.data.local.model.Account
import ru.dorvaro.appforemp.data.remote.model.AuthSipCredentials
import ru.dorvaro.appforemp.data.remote.model.profile.ContactSip
import ru.dorvaro.appforemp.data.remote.model.profile.Profile
import ru.dorvaro.appforemp.data.remote.util.ApiBaseResponse
import ru.dorvaro.appforemp.data.remote.util.CallbackWrapper
import ru.dorvaro.appforemp.utils.base.BaseAndroidViewModel
import ru.dorvaro.appforemp.utils.helper.SharedPreferencesHelper
import ru.dorvaro.appforemp.utils.objects.SingleLiveEvent
import kotlin.reflect.KClass

/**
 * Decides at startup whether to open the login screen or the main screen, refreshing account and
 * profile on the way.
 */
class ActivityStartViewModel(application: Application) : BaseAndroidViewModel(application) {

    private val repository = Repository.getInstance(application)
    val activityToStart = SingleLiveEvent<KClass<*>>()

    /**
     * Read once at construction; a blank username means no stored session and sends the user
     * straight to login.
     */
    private val username = SharedPreferencesHelper.getString(application, "profile_username")
    private val token = SharedPreferencesHelper.getBase64Token(application)
    private val tokenSip = SharedPreferencesHelper.getInt(application, "KEY_PROFILE_SIP_TOKEN")

    fun initUserData() {
        // postValue is used even on the main thread, so delivery happens on the next main-loop
        // pass.
        if (username.isBlank()) activityToStart.postValue(ActivityLoginNew::class)
        else getAccount()
    }

    private fun getAccount() {
        repository.getAccount(username)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SingleObserver<Account> {
                override fun onSubscribe(d: Disposable) { disposables.add(d) }
                override fun onSuccess(acc: Account) {
                    repository.initApi(acc.host)
                    updateProfileInfo(acc)
                }
                // A missing or unreadable stored account still proceeds, using the default host
                // and the saved token, so the profile request can decide the outcome.
                override fun onError(e: Throwable) {
                    sendFailureAnalytics("OnError getAccount (${e.localizedMessage}), username = $username")
                    repository.initApi("https://backend.example/")
                    val account = Account(username, "https://backend.example/", token)
                    updateProfileInfo(account)
                }
            })
    }

    private fun updateProfileInfo(acc: Account) {
        repository.getProfile()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SingleObserver<Profile> {
                override fun onSubscribe(d: Disposable) { disposables.add(d) }
                override fun onSuccess(p: Profile) {
                    // The profile is merged into the account before it is stored, so the saved row
                    // holds the fresh data.
                    acc.updateData(p)
                    // SIP registration runs only when the profile carries a token id and does not
                    // delay navigation.
                    p.tokenId?.let { tokenId -> registerSip(tokenId) }
                    saveContacts(p.sip)
                    repository.insertAccount(acc)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({
                            // Main screen opens only after the account is written, whether or not
                            // the insert fails the stream.
                            activityToStart.postValue(MainActivityNew::class)
                        }, { activityToStart.postValue(MainActivityNew::class) })
                }
                // A failed profile request still lets the user in if an auth token is saved, for
                // example when offline; otherwise the session is cleared.
                override fun onError(e: Throwable) {
                    sendFailureAnalytics("OnError updateProfileInfo (${e.localizedMessage}), account = $acc")
                    val savedToken = SharedPreferencesHelper.getString(getApplication<Application>(), "auth_token")
                    if (savedToken.isNotBlank()) activityToStart.postValue(MainActivityNew::class)
                    else logOutAndAuth(acc)
                }
            })
    }

    private fun saveContacts(contactSips: List<ContactSip>) {
        val s = Gson().toJson(contactSips)
        SharedPreferencesHelper.putString(getApplication<Application>(), "KEY_CONTACTS", s)
    }

    private fun registerSip(tokenId: Int) {
        // Writes only when the id changed, avoiding a needless preference write.
        if (tokenSip != tokenId)
            SharedPreferencesHelper.putInt(getApplication<Application>(), "KEY_PROFILE_SIP_TOKEN", tokenId)
        repository.authSip( AuthSipCredentials(tokenId.toString()) )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : CallbackWrapper<ApiBaseResponse<JSONObject>>(disposables) {
                // SIP auth outcome is ignored on purpose at startup; failure does not block
                // navigation.
                override fun onError(errCode: Int) {}
                override fun onFinish(result: ApiBaseResponse<JSONObject>) {}
            })
    }

    fun logOutAndAuth(acc: Account) {
        repository.logOut(acc)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : CompletableObserver {
                override fun onSubscribe(d: Disposable) { disposables.add(d) }
                override fun onComplete() {
                    activityToStart.postValue( ActivityLoginNew::class )
                }
                override fun onError(e: Throwable) {
                    sendFailureAnalytics("OnError logOutAndAuth (${e.localizedMessage}), account = $acc")
                    // Login opens even if logout fails, so the user is never stuck on this screen.
                    activityToStart.postValue( ActivityLoginNew::class )
                }
            })
    }

    private fun sendFailureAnalytics(errorText: String) {
        FirebaseCrashlytics.getInstance().recordException(Exception("Ошибка ActivityStartViewModel:: $errorText"))
    }
}
