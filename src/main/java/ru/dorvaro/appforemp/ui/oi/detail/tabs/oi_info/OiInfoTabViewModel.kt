/*
 * Loads and updates one operational info record through Repository, running the request on the io
 * scheduler and handling results on the main thread. A successful load stores the record in
 * mOperationalInfo, notifies externalListener and derives the display LiveData in setupFields. A
 * successful status update triggers a reload with needFeedUpdate = true, so the listener hears
 * about the change. swipeRefresh serves as the progress flag, and any failure posts the error_api
 * text to snackBarLiveData.
 */
package ru.dorvaro.appforemp.ui.oi.detail.tabs.oi_info

import android.app.Application
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import ru.dorvaro.appforemp.R
import ru.dorvaro.appforemp.data.Repository
import ru.dorvaro.appforemp.data.remote.model.UpdateResponse
import ru.dorvaro.appforemp.data.remote.model.oi.OperationalInfo
import ru.dorvaro.appforemp.data.remote.util.CallbackWrapper
import ru.dorvaro.appforemp.utils.base.BaseAndroidViewModel
import ru.dorvaro.appforemp.utils.objects.SingleLiveEvent

class OiInfoTabViewModel(val app: Application) : BaseAndroidViewModel(app) {

    private val repository = Repository.getInstance(getApplication())
    /**
     * Set by the fragment; it is called on every successful load, before mOperationalInfo is
     * replaced.
     */
    var externalListener: OiInfoTabFragment.OiInfoTabListener? = null
    var mInfoId = 0
    var mOperationalInfo: ObservableField<OperationalInfo> = ObservableField()
    val snackBarLiveData = SingleLiveEvent<String>()
    /**
     * Starts true so the refresh indicator shows before the first response arrives.
     */
    val swipeRefresh = MutableLiveData<Boolean>(true)
    val respValue = MutableLiveData<String>()
    val reasonValue = MutableLiveData<String>()
    val serviceValue = MutableLiveData<String>()
    val periodValue = MutableLiveData<String>()
    val serviceVisibility = MutableLiveData<Boolean>(false)
    val respVisibility = MutableLiveData<Boolean>(false)
    val startChangeStatusProcess = SingleLiveEvent<Boolean>()

    fun getOiDetail(needFeedUpdate: Boolean = false) {
        showProgress()
        // mInfoId must already hold the wanted id, since it is read at call time.
        repository.getOiDetail(mInfoId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : CallbackWrapper<OperationalInfo>(disposables) {
                    override fun onFinish(t: OperationalInfo) {
                        hideProgress()
                        // Runs before mOperationalInfo.set, so during this callback the field
                        // still holds the previous record.
                        externalListener?.onOiUpdate(t, needFeedUpdate)
                        mOperationalInfo.set(t)
                        setupFields()
                    }

                    override fun onError(errCode: Int) {
                        hideProgress()
                        snackBarLiveData.postValue(getApplication<Application>().getString(R.string.error_api))
                    }

                    override fun onSubscribe(d: Disposable) {
                        super.onSubscribe(d)
                        // Adds the subscription to the shared disposables alongside the ones
                        // passed to CallbackWrapper.
                        disposables.add(d)
                    }
                })
    }

    fun updateOiOnServer(newOi: OperationalInfo) {
        showProgress()
        repository.updateOi(newOi)
            .subscribeOn(Schedulers.io())
            .doAfterTerminate { hideProgress() }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object: CallbackWrapper<UpdateResponse>(disposables) {
                override fun onFinish(t: UpdateResponse) {
                    // The update response itself is not shown; the record is re-fetched instead.
                    getOiDetail(true)
                }

                override fun onError(errCode: Int) {
                    snackBarLiveData.postValue(getApplication<Application>().getString(R.string.error_api))
                }
            })
    }

    /**
     * Fills display fields only for records where isDisLeak is true and otherwise just hides the
     * two rows, leaving earlier values in place. With respStr "A" and svc "B" the resp value is
     * "A, B"; with svc set but respStr null it becomes null. The period with startAt "10" and
     * endAt "12" is "с 10 до 12", and with both null it is "".
     */
    fun setupFields() {
        mOperationalInfo?.get()?.let {
            if (it.isDisLeak) {
                // Only the final value survives when svc is non-null, because postValue keeps just
                // the latest pending value.
                respValue.postValue(it.respStr)
                it.svc?.let { svc ->
                    val resp = it.respStr
                    respValue.postValue(if (resp != null) resp + ", " + svc else null)
                }
                reasonValue.postValue(it.reasonStr)
                serviceVisibility.postValue(true)
                respVisibility.postValue(true)
                serviceValue.postValue(it.serviceListStr)
            } else {
                serviceVisibility.postValue(false)
                respVisibility.postValue(false)
            }

            periodValue.postValue("${if(it.startAt == null) "" else "с ${it.startAt} "}${if(it.endAt == null) "" else "до ${it.endAt}"}")
        }
    }

    fun showProgress() {
        swipeRefresh.postValue(true)
    }

    fun hideProgress() {
        swipeRefresh.postValue(false)
    }

    fun changeStatus() {
        // Only raises the event; the fragment observes it and opens the status picker.
        startChangeStatusProcess.call()
    }
}
