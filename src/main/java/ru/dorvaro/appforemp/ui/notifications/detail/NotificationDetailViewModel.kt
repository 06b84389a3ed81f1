package ru.dorvaro.appforemp.ui.notifications.detail

import android.app.Application
import androidx.lifecycle.MutableLiveData
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import ru.dorvaro.appforemp.R
import ru.dorvaro.appforemp.data.Repository
import ru.dorvaro.appforemp.data.remote.model.push.PushDesc
import ru.dorvaro.appforemp.data.remote.util.CallbackWrapper
import ru.dorvaro.appforemp.utils.base.BaseAndroidViewModel
import ru.dorvaro.appforemp.utils.helper.SharedPreferencesHelper
import ru.dorvaro.appforemp.utils.objects.SingleLiveEvent

class NotificationDetailViewModel(application: Application) : BaseAndroidViewModel(application) {
    private val repository = Repository.getInstance(application)

    val isRefreshing = MutableLiveData<Boolean>()
    val startNotifyListToUpdate = SingleLiveEvent<PushDesc>()
    val startNavigateAction = SingleLiveEvent<Void>()
    val error = SingleLiveEvent<String>()

    val notifyLiveData = MutableLiveData<PushDesc>()

    fun loadData(pushId: Int, notRead: Boolean) {
        repository.getPushDetails(pushId)
                .doAfterTerminate {
                    isRefreshing.postValue(false)
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : CallbackWrapper<PushDesc>(disposables) {
                    override fun onFinish(t: PushDesc?) {
                        notifyLiveData.postValue(t)
                        if (notRead)
                        {
                            t?.let {
                                if (it.status == 2)
                                {
                                    startNotifyListToUpdate.postValue(it)
                                    var pushCount = SharedPreferencesHelper.getUnreadPushCount(getApplication<Application>())
                                    if (pushCount > 0)
                                    {
                                        pushCount--
                                        SharedPreferencesHelper.putUnreadPushCount(getApplication<Application>(), pushCount)
                                    }
                                }
                            }
                        }
                    }

                    override fun onError(errCode: Int) {
                        error.postValue(getApplication<Application>().getString(R.string.error_api))
                    }
                })
    }

    fun onNavigateBtnClick()
    {
        startNavigateAction.call()
    }
}
