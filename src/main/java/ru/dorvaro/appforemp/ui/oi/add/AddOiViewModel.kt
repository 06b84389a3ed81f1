/*
 * Backs a screen that builds a new operational-info record and submits it through the repository.
 * setInitData fills mOi with placeholder text and current timestamps, and resets the highlight
 * colours and progress flags. The picker methods fire one-shot events for the view and clear the
 * matching highlight. addOi validates mOi: a failing field gets the accent colour and a snackbar
 * message. Otherwise the record is sent on an io thread, the server's ids are copied back into
 * mOi, and startWhenOiAddedProcess is emitted.
 */
package ru.dorvaro.appforemp.ui.oi.add

import android.app.Application

import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.text.SimpleDateFormat
import java.util.Date

import ru.dorvaro.appforemp.R
import ru.dorvaro.appforemp.data.Repository
import ru.dorvaro.appforemp.data.remote.model.oi.OperationalInfo
import ru.dorvaro.appforemp.data.remote.util.ApiBaseResponse
import ru.dorvaro.appforemp.data.remote.util.CallbackWrapper
import ru.dorvaro.appforemp.utils.base.BaseAndroidViewModel
import ru.dorvaro.appforemp.utils.helper.YandexMetrics
import ru.dorvaro.appforemp.utils.objects.SingleLiveEvent

class AddOiViewModel(application: Application) : BaseAndroidViewModel(application) {
    private val repository : Repository = Repository.getInstance(getApplication())

    /**
     * Picker requests for the view; each is triggered by the matching selectX method below.
     */
    val startSelectAddressesProcess = SingleLiveEvent<Boolean>()
    val startSelectServicesProcess = SingleLiveEvent<Boolean>()
    val startSelectStartDateProcess = SingleLiveEvent<Boolean>()
    val startSelectEndDateProcess = SingleLiveEvent<Boolean>()
    val startWhenOiAddedProcess = SingleLiveEvent<OperationalInfo>()

    /**
     * These hold colour resource ids (R.color.background normally, R.color.colorAccent after a
     * failed check), not resolved colours.
     */
    val addressBackgroundColor= MutableLiveData<Int>()
    val servicesBackgroundColor= MutableLiveData<Int>()
    val noteBackgroundColor = MutableLiveData<Int>()

    val progressVisibility : MutableLiveData<Boolean> = MutableLiveData(false)
    val btnAddOiVisibility : MutableLiveData<Boolean> = MutableLiveData(true)

    /**
     * Shared by setInitData, validateOi and sendOi, and empty until setInitData runs.
     */
    val mOi = ObservableField<OperationalInfo>()

    private val liveDataCallbackOi = MutableLiveData<ApiBaseResponse<OperationalInfo>>()
    val snackBarLiveData = SingleLiveEvent<String>()

    fun setInitData(){
        val operationalInfo = OperationalInfo()
        // The placeholder text doubles as the "not chosen" marker that validateOi compares
        // against, so address and services count as unset until something replaces it.
        operationalInfo.houseIdsStr = getApplication<Application>().resources.getString(R.string.add_oi_title_choose)
        operationalInfo.serviceListStr = getApplication<Application>().resources.getString(R.string.add_oi_title_choose)
        // Both timestamps are the current time as two-digit day, month and year plus hours and
        // minutes.
        operationalInfo.startAt = SimpleDateFormat("dd.MM.yy HH:mm").format(Date())
        operationalInfo.createdAt = SimpleDateFormat("dd.MM.yy HH:mm").format(Date())

        mOi.set(operationalInfo)

        val bgColorResId = R.color.background
        addressBackgroundColor.postValue(bgColorResId)
        servicesBackgroundColor.postValue(bgColorResId)
        noteBackgroundColor.postValue(bgColorResId)

        progressVisibility.postValue(false)
        btnAddOiVisibility.postValue(true)
    }

    /**
     * Reached only from addOi after validation passes.
     */
    private fun sendOi(){
        if (mOi.get() !== null){
            showProgress()

            mOi.get()?.let{
                // The request runs on the io scheduler and its result is handled on the main
                // thread. doAfterTerminate hides progress after both success and error, so the add
                // button always comes back.
                repository.addOi(it).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doAfterTerminate{ hideProgress()}
                    .subscribe(object : CallbackWrapper<OperationalInfo> (disposables){
                        // Only the server-assigned affectedRows and infoId are copied into the
                        // local record, so the user's fields stay as entered; the whole record
                        // then goes to the view.
                        override fun onFinish(t: OperationalInfo) {
                            mOi.get()?.affectedRows = t.affectedRows
                            mOi.get()?.infoId = t.infoId
                            startWhenOiAddedProcess.postValue(mOi.get())
                        }

                        // The error code is ignored; every failure shows the same generic API
                        // message.
                        override fun onError(errCode: Int) {
                            snackBarLiveData.postValue(getApplication<Application>().getString(R.string.error_api))
                        }
                    })
            }
        }
    }

    /**
     * The metrics event is logged whenever validation passes, whether or not the send later
     * succeeds.
     */
    fun addOi(){
        if(!validateOi()) return

        sendOi()

        YandexMetrics.onOiCreateClick()
    }

    /**
     * Progress and the add button are shown inversely, so the button can't be pressed again while
     * a request is in flight.
     */
    private fun showProgress(){
        progressVisibility.postValue(true)
        btnAddOiVisibility.postValue(false)
    }

    private fun hideProgress(){
        progressVisibility.postValue(false)
        btnAddOiVisibility.postValue(true)
    }

    /**
     * Checks run in order and stop at the first failure, so each attempt highlights one field and
     * posts one message: address, then services, then note.
     */
    private fun validateOi(): Boolean{
        if (mOi.get()?.houseIdsStr == getApplication<Application>().getString(R.string.add_oi_title_choose)) {
            addressBackgroundColor.postValue(R.color.colorAccent)
            snackBarLiveData.postValue(getString(R.string.add_oi_title_choose) + " " + getString(R.string.add_oi_title_addresses))
            return false
        }

        // Services are required only for these two type values; any other type passes with the
        // placeholder still in serviceListStr.
        if ((mOi.get()?.type  == "\u0423") && (mOi.get()?.serviceListStr == getString(R.string.add_oi_title_choose))) {
            servicesBackgroundColor.postValue(R.color.colorAccent)
            snackBarLiveData.postValue(getString(R.string.add_oi_title_choose) + " " + getString(R.string.add_oi_title_services))
            return false
        }
        if ((mOi.get()?.type  == "\u041e") && (mOi.get()?.serviceListStr == getString(R.string.add_oi_title_choose))) {
            servicesBackgroundColor.postValue(R.color.colorAccent)
            snackBarLiveData.postValue(getString(R.string.add_oi_title_choose) + " " + getString(R.string.add_oi_title_services))
            return false
        }

        // If mOi is empty, the earlier checks compare null and fall through, so this check fails
        // and the note is highlighted.
        if (mOi.get()?.note.isNullOrEmpty()) {
            noteBackgroundColor.postValue(R.color.colorAccent)
            snackBarLiveData.postValue(getString(R.string.add_oi_title_set_comment))
            return false
        }

        return true
    }

    /**
     * Resetting the colour here clears the highlight that a failed validation set.
     */
    fun selectAddresses(){
        addressBackgroundColor.postValue(R.color.background)

        startSelectAddressesProcess.call()
    }
    fun selectServices(){
        servicesBackgroundColor.postValue(R.color.background)

        startSelectServicesProcess.call()
    }
    fun selectStartDate(){
        startSelectStartDateProcess.call()
    }
    fun selectEndDate(){
        startSelectEndDateProcess.call()
    }

    fun onClickNote(){
        noteBackgroundColor.postValue(R.color.background)
    }

    /**
     * Reads a string resource through the application context; validateOi uses it for its
     * messages.
     */
    fun getString(id:Int): String{
        return getApplication<Application>().getString(id)
    }
}
