/*
 * Runs the finish step for an emergency request. On apply it checks that an option is chosen,
 * uploads every image and then sends the request update. Uploads run together through
 * Observable.merge, and each upload response becomes its own small update carrying the file URL
 * and name. When all uploads complete, the final update is sent: unchanged if more work is needed,
 * otherwise marked finished. The more-work path then calls toCurrentRepair before leaving the
 * screen; the progress flag blocks repeat taps, and results reach the fragment as one-shot events.
 */
package ru.dorvaro.appforemp.ui.request.emergencySpecific

import android.app.Application
import android.net.Uri
import androidx.lifecycle.MutableLiveData
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import org.json.JSONException
import org.json.JSONObject
import ru.dorvaro.appforemp.R
import ru.dorvaro.appforemp.data.Repository
import ru.dorvaro.appforemp.data.remote.Api
import ru.dorvaro.appforemp.data.remote.model.CurrentRepairResponse
import ru.dorvaro.appforemp.data.remote.model.UpdateResponse
import ru.dorvaro.appforemp.data.remote.model.ref.RequestStatus
import ru.dorvaro.appforemp.data.remote.model.request.Request
import ru.dorvaro.appforemp.data.remote.util.CallbackWrapper
import ru.dorvaro.appforemp.utils.base.BaseAndroidViewModel
import ru.dorvaro.appforemp.utils.extensions.get
import ru.dorvaro.appforemp.utils.helper.ImageHelper
import ru.dorvaro.appforemp.utils.helper.YandexMetrics
import ru.dorvaro.appforemp.utils.objects.SingleLiveEvent

class MoreWorkViewModel(
    app: Application,
    private val request: Request,
    private val imgUriArray: Array<Uri>
) : BaseAndroidViewModel(app) {
    val repository = Repository.getInstance(getApplication())

    val radioSelection = MutableLiveData<Boolean?>()
    val progress = MutableLiveData(false)

    val popBackStackToRequestDetails = SingleLiveEvent<String>()
    val error = SingleLiveEvent<String>()

    fun onRadioBtnClick(btn: Boolean) {
        // Compares with the current value, which does not yet reflect a postValue still pending.
        if (radioSelection.value != btn) radioSelection.postValue(btn)
    }

    fun onApplyBtnClick() {
        // Returns early while progress is true, so a tap during an upload or update does nothing.
        if (progress.get()) return

        if (radioSelection.value == null) {
            error.postValue(getApplication<Application>().getString(R.string.more_work_nothing_selected))
        } else {
            if (radioSelection.value == true)
                YandexMetrics.onRequestFinishEmergNeedMoreWorkApply()
            else
                YandexMetrics.onRequestFinishEmergAllDoneApply()

            uploadImages()
        }
    }

    private fun uploadImages() {
        val observableImagesList = ArrayList<Observable<JSONObject>>()
        for (uri in imgUriArray) {
            // Compression and building each upload run here on the calling thread, before
            // subscribeOn applies. With no URIs the merge completes at once, so only the final
            // update is sent.
            val img = ImageHelper.getCompressedBitmapFromUri(getApplication<Application>().contentResolver, uri)
            observableImagesList.add(Api.sendPhotoRX(ImageHelper.genImageName(), img).toObservable())
        }

        // Responses arrive in any order. The first failed upload ends the stream in onError, so
        // onComplete and the final update never run. Per-image updates already sent are kept.
        Observable.merge(observableImagesList)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { showProgress() }
            .subscribe(object : Observer<JSONObject> {
                override fun onSubscribe(d: Disposable) {
                    disposables.add(d)
                }

                override fun onNext(fsRespJson: JSONObject) {
                    try {
                        // Each image goes on a fresh Request with only this id, so the original
                        // request is not changed per image.
                        val imageRequest = Request(request.requestId)
                        imageRequest.imageUrl = fsRespJson.getString("file")
                        imageRequest.imageName = fsRespJson.getString("imageName")

                        sendRequest(imageRequest, false)
                    } catch (e: JSONException) {
                        // A response without "file" or "imageName" is skipped with only a stack
                        // trace, and the other uploads go on.
                        e.printStackTrace()
                    }
                }

                // Progress is hidden here, so apply can be tapped again after an upload failure.
                override fun onError(e: Throwable) {
                    hideProgress()
                    error.postValue(getApplication<Application>().resources.getString(R.string.error_api))
                }

                override fun onComplete() {
                    // onComplete does not wait for the per-image updates, so the final update can
                    // be sent before they finish.
                    if (radioSelection.value == true)     // Требуется доработка
                        sendRequest(request, true)
                    else                          // Все выполнено
                        sendRequest(setStatusFinished(request), true)
                }
            })
    }

    /**
     * Changes the passed request in place and returns it, so the view model's own request stays
     * finished afterwards.
     */
    private fun setStatusFinished(request: Request) = request.apply {
        statusId = RequestStatus.STATUS_FINISH
        status = "Выполнена"
        reason = null
        reasonId = 0
    }

    private fun sendRequest(request: Request, final: Boolean) {
        // Progress is hidden on any failure, per-image or final. On success it stays until the
        // finished branch or toCurrentRepair ends it.
        repository.updateRequest(request)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnError { hideProgress() }
            .subscribe(object : CallbackWrapper<UpdateResponse>(disposables) {
                override fun onFinish(t: UpdateResponse) {
                    // Only the final update goes on; a per-image update ends here, and progress stays
                    // until the final update finishes.
                    if (final) {
                        // Если требуется доработка
                        if (radioSelection.value == true) {
                            // Узнаем - можно ли ему доработать
                            toCurrentRepair()
                        } else {
                            hideProgress()
                            popBackStackToRequestDetails.postValue(getApplication<Application>().resources.getString(R.string.request_detail_emerg_resolved_msg))
                        }
                    }
                }

                override fun onError(errCode: Int) {
                    error.postValue(getApplication<Application>().resources.getString(R.string.error_api))
                }
            })
    }

    /**
     * Progress is hidden after success or error. A null response leaves the screen open and posts
     * nothing.
     */
    internal fun toCurrentRepair() {
        repository.toCurrentRepair(request.requestId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doAfterTerminate { hideProgress() }
            .subscribe(object : CallbackWrapper<CurrentRepairResponse?>(disposables) {
                override fun onFinish(t: CurrentRepairResponse?) {
                    if (t != null) popBackStackToRequestDetails.postValue(getApplication<Application>().resources.getString(R.string.request_detail_emerg_more_work_msg))
                }

                override fun onError(errCode: Int) {
                    error.postValue(getApplication<Application>().resources.getString(R.string.error_api))
                }
            })
    }

    /**
     * postValue lets any thread call these; the change reaches observers later on the main thread.
     */
    private fun showProgress() = progress.postValue(true)
    internal fun hideProgress() = progress.postValue(false)
}
