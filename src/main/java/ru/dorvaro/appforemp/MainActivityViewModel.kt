/*
 * Marks a push notification as read and then refreshes the locally stored unread-push count. It
 * loads the push details, then fetches the profile, and writes its unread count to shared
 * preferences. The work runs on the io scheduler and delivers results on the main thread. The
 * subscription joins the inherited disposables through CallbackWrapper.
 */
package ru.dorvaro.appforemp

import android.app.Application

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import ru.dorvaro.appforemp.data.Repository
import ru.dorvaro.appforemp.data.remote.model.profile.Profile
import ru.dorvaro.appforemp.data.remote.util.CallbackWrapper
import ru.dorvaro.appforemp.utils.base.BaseAndroidViewModel
import ru.dorvaro.appforemp.utils.helper.SharedPreferencesHelper

class MainActivityViewModel(application: Application): BaseAndroidViewModel(application) {
    private val repository: Repository = Repository.getInstance(application)

    fun setPushRead(pushId: Int) {
        // The push-details result is discarded and only its success starts the profile request. A
        // failure in either step goes to onError and leaves the stored count unchanged.
        repository.getPushDetails(pushId)
            .flatMap {
                // Обновляем профиль и в потоке что-бы локально обновить количество непрочитанных пушей
                repository.getProfile()
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object: CallbackWrapper<Profile>(disposables) {
                override fun onFinish(t: Profile) {
                    // The stored unread count is replaced by the value the server returns, not
                    // decremented locally.
                    SharedPreferencesHelper.putUnreadPushCount(
                        getApplication(),
                        t.notReadPushCount
                    )
                }

                override fun onError(errCode: Int) {
                    // Ничего не делаем
                }

            })
    }
}
