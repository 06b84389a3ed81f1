/*
 * Loads refusal reasons and sends the refusal for one request, reporting results through one-shot
 * events that the dialog observes. The radio group writes the chosen reason into refuseId, and the
 * positive button sends it. startFinishProcess then carries true, while the negative button sends
 * false. Both network calls subscribe on the io scheduler, deliver on the main thread and register
 * with disposables.
 */
package ru.dorvaro.appforemp.ui.request.refuse

import android.app.Application
import androidx.lifecycle.MutableLiveData
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.json.JSONObject
import ru.dorvaro.appforemp.R
import ru.dorvaro.appforemp.data.Repository
import ru.dorvaro.appforemp.data.remote.model.request.RefuseReason
import ru.dorvaro.appforemp.data.remote.model.request.Request
import ru.dorvaro.appforemp.data.remote.util.ApiBaseResponse
import ru.dorvaro.appforemp.data.remote.util.CallbackWrapper
import ru.dorvaro.appforemp.utils.base.BaseAndroidViewModel
import ru.dorvaro.appforemp.utils.extensions.postOpposite
import ru.dorvaro.appforemp.utils.extensions.setOpposite
import ru.dorvaro.appforemp.utils.objects.SingleLiveEvent

class RefuseDialogViewModel(
    app: Application,
    val request: Request
) : BaseAndroidViewModel(app) {

    private val repository = Repository.getInstance(getApplication())
    val startFinishProcess = SingleLiveEvent<Boolean>()
    val progress = MutableLiveData(false)
    val error = SingleLiveEvent<String>()
    val requestRefuseReasons = SingleLiveEvent<List<RefuseReason>>()
    /**
     * Stays null until the radio group reports a selection, and onPositiveBtnClick does nothing
     * while it is null.
     */
    var refuseId: Int? = null

    fun onPositiveBtnClick() {
        refuseId?.let { refuseRequest(request, it) }
    }

    fun onNegativeBtnClick() {
        startFinishProcess.postValue(false)
    }

    fun getRefuseReasonList() {
        // progress is changed here and changed back by postOpposite in doAfterTerminate, which
        // runs after both success and error.
        progress.setOpposite()
        repository.getRefuseReasonList(false)
            .doAfterTerminate { progress.postOpposite() }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(object : CallbackWrapper<List<RefuseReason>>(disposables) {
                override fun onFinish(t: List<RefuseReason>?) {
                    // A null result posts nothing and leaves the dialog open. An empty list is
                    // posted and makes the dialog dismiss itself.
                    t?.let { requestRefuseReasons.postValue(it) }
                }
                override fun onError(errCode: Int) {
                    error.postValue(getApplication<Application>().getString(R.string.error_api))
                }
            })
    }

    private fun refuseRequest(request: Request, refuseId: Int) {
        progress.setOpposite()
        // requestId must be non-null, or the !! throws before any call is made.
        repository.refuseRequest(request.requestId!!, refuseId)
            .doAfterTerminate { progress.postOpposite() }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : CallbackWrapper<ApiBaseResponse<JSONObject>>(disposables) {
                override fun onFinish(t: ApiBaseResponse<JSONObject>) {
                    // The success text goes through the error event, so the dialog shows it in the
                    // same Snackbar before closing.
                    error.postValue(getApplication<Application>().getString(R.string.action_refuse_complete_msg))
                    startFinishProcess.postValue(true)
                }
                override fun onError(errCode: Int) {
                    error.postValue(getApplication<Application>().getString(R.string.error_api))
                }
            })
    }
}
