/*
 * Drives the screen for one check-list work item. initialize stores the work id and loads the
 * details and the feed together, and the results reach the UI through LiveData and one-shot
 * events. The status buttons lead to changeStatus, and a successful change reloads everything.
 * Comments and photos both go through addCommentOrImg, which refreshes only the feed afterwards.
 * Every subscription joins disposables, and the load and write methods need initialize to have run
 * first because they read checkWorkId with !!.
 */
package ru.dorvaro.appforemp.ui.checkList.details.workList.workDetails

import android.app.Application
import android.net.Uri
import androidx.lifecycle.MutableLiveData
import io.reactivex.CompletableObserver
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers
import org.json.JSONException
import ru.dorvaro.appforemp.App
import ru.dorvaro.appforemp.R
import ru.dorvaro.appforemp.data.Repository
import ru.dorvaro.appforemp.data.remote.Api
import ru.dorvaro.appforemp.data.remote.model.checkList.CLWorkCommentImg
import ru.dorvaro.appforemp.data.remote.model.checkList.CLWorkDetails
import ru.dorvaro.appforemp.data.remote.model.checkList.CLWorkFeed
import ru.dorvaro.appforemp.data.remote.model.checkList.CLWorkStatus
import ru.dorvaro.appforemp.data.remote.util.CallbackWrapper
import ru.dorvaro.appforemp.ui.checkList.details.workList.workDetails.addRequest.CLAddRequestArgs
import ru.dorvaro.appforemp.ui.dialogs.CameraPhotoPickerV2
import ru.dorvaro.appforemp.utils.base.BaseAndroidViewModel
import ru.dorvaro.appforemp.utils.helper.ImageHelper
import ru.dorvaro.appforemp.utils.helper.getCompressedBitmapFromUri
import ru.dorvaro.appforemp.utils.objects.SingleLiveEvent
import kotlin.properties.Delegates

class WorkDetailsViewModel(
    app: Application
) : BaseAndroidViewModel(app), CameraPhotoPickerV2.OnImageUriResolveListener {

    /**
     * Repository from getInstance for this application; every load and write below goes through
     * it.
     */
    private val repository = Repository.getInstance(app)

    val progressBarVisibility = MutableLiveData<Boolean>()
    val sendBtnLiveDataEnable = MutableLiveData<Boolean>()
    val messageError = MutableLiveData<String>()
    val messageText = MutableLiveData<String>()
    val startNavigateToAddRequest = SingleLiveEvent<CLAddRequestArgs>()
    val showReasonInputDialog = SingleLiveEvent<Unit>()
    val showImgPickerDialog = SingleLiveEvent<Unit>()
    /**
     * Pair of status code and flag; the status is null when re-posted before any details have
     * loaded, and every post in this class passes true as the flag.
     */
    val setBtnColor = SingleLiveEvent<Pair<Int?, Boolean>>()
    val statusChanged = SingleLiveEvent<Unit>()

    val error = SingleLiveEvent<String>()

    val workDetails = MutableLiveData<CLWorkDetails>()
    val workFeed = MutableLiveData<List<CLWorkFeed>>()

    /**
     * Null until initialize; calling loadData, updateFeed, changeStatus or addCommentOrImg earlier
     * throws a NullPointerException.
     */
    var checkWorkId: Int? = null
        private set

    /**
     * Assigned only when loadData succeeds; reading it before that throws IllegalStateException
     * from Delegates.notNull.
     */
    var checkId: Int by Delegates.notNull()
        private set

    fun initialize(checkWorkId: Int) {
        this.checkWorkId = checkWorkId
        loadData()
    }

    fun loadData() {
        val detailsObservable = repository.getCheckListWorkDetails(checkWorkId!!)
        val feedObservable = repository.getCheckListWorkFeed(checkWorkId!!)

        // zip waits for both Singles and emits one Data; an error from either ends it with a
        // single error callback, so details and feed are never published separately.
        Single.zip(
            detailsObservable,
            feedObservable,
            BiFunction { d: CLWorkDetails, f: List<CLWorkFeed> ->
                Data(d, f)
            })
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                // The spinner is shown on subscribe and hidden by doAfterTerminate after either
                // success or error.
                progressBarVisibility.postValue(true)
            }
            .doAfterTerminate {
                progressBarVisibility.postValue(false)
            }
            .subscribe(object : CallbackWrapper<Data>(disposables) {
                override fun onFinish(result: Data) {
                    // checkId is taken from the loaded details before any LiveData is posted.
                    checkId = result.details.check_id

                    workDetails.postValue(result.details)
                    // Re-posts the server status so the buttons match it, including after a reload
                    // triggered by changeStatus.
                    setBtnColor.postValue(result.details.status to true)
                    workFeed.postValue(result.feed)
                }

                // The error code is ignored; every failure shows the same generic API error text.
                override fun onError(errCode: Int) {
                    error.postValue(getApplication<App>().getString(R.string.error_api))
                }
            })
    }

    /**
     * Reloads only the feed, so details and button colors stay as they are after a comment or
     * photo is added.
     */
    fun updateFeed() {
        repository.getCheckListWorkFeed(checkWorkId!!)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                progressBarVisibility.postValue(true)
            }
            .doAfterTerminate {
                progressBarVisibility.postValue(false)
            }
            .subscribe(object : CallbackWrapper<List<CLWorkFeed>>(disposables) {
                override fun onFinish(result: List<CLWorkFeed>) {
                    workFeed.postValue(result)
                }

                override fun onError(errCode: Int) {
                    error.postValue(getApplication<App>().getString(R.string.error_api))
                }
            })
    }

    /**
     * Sets no button color itself; the click handlers post the new color before calling this.
     */
    fun changeStatus(status: CLWorkStatus) {
        repository.changeCheckListWorkStatus(checkWorkId!!, status)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                progressBarVisibility.postValue(true)
            }
            .doAfterTerminate {
                progressBarVisibility.postValue(false)
            }
            .subscribe(object : CompletableObserver {
                override fun onSubscribe(d: Disposable) {
                    disposables.add(d)
                }

                override fun onComplete() {
                    // statusChanged fires first, then loadData refreshes details and feed and
                    // posts setBtnColor again from the server status.
                    statusChanged.call()
                    loadData()
                }

                override fun onError(e: Throwable) {
                    error.postValue(getApplication<App>().getString(R.string.error_api))
                    // Reverts the color posted by the click handler to the last loaded status, or
                    // null if nothing has loaded.
                    setBtnColor.postValue(workDetails.value?.status to true)
                }
            })
    }

    fun addCommentOrImg(data: CLWorkCommentImg) {
        repository.addCLWorkCommentImg(checkWorkId!!, data)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                // Send stays disabled for the whole request and is re-enabled after success or
                // error.
                sendBtnLiveDataEnable.postValue(false)
                progressBarVisibility.postValue(true)
            }
            .doAfterTerminate {
                sendBtnLiveDataEnable.postValue(true)
                progressBarVisibility.postValue(false)
            }
            .subscribe(object : CompletableObserver {
                override fun onSubscribe(d: Disposable) {
                    disposables.add(d)
                }

                override fun onComplete() {
                    // Clears the input only for text comments; a photo upload leaves any typed
                    // text in place.
                    if (data.comment != null) messageText.postValue("")
                    updateFeed()
                    // The success text goes out through the error event, so the same observer
                    // displays it.
                    error.postValue(getApplication<App>().getString(R.string.information_added))
                }

                override fun onError(e: Throwable) {
                    error.postValue(getApplication<App>().getString(R.string.error_api))
                }
            })
    }

    /**
     * A null Uri is ignored. The bitmap is compressed on the calling thread, and the upload then
     * runs on io. A null response adds nothing and shows no message. Otherwise the returned "file"
     * value is recorded through addCommentOrImg, which starts its own request.
     */
    override fun onImageUriResolve(uri: Uri?) {
        if (uri != null) {
            val bm = getCompressedBitmapFromUri(getApplication<App>().contentResolver, uri)
            disposables.add(Observable
                .fromCallable {
                    // The generated name is sent with the upload and again in the comment record,
                    // paired with the server's file name.
                    val imgName = ImageHelper.genImageName()
                    val response = Api.sendPhoto(
                            imgName,
                            bm
                    )
                    if (response != null) try {
                        val fileName = response.getString("file")
                        addCommentOrImg(CLWorkCommentImg(imgName, fileName))
                    } catch (e: JSONException) {
                        error.postValue(getApplication<App>().getString(R.string.server_error))
                    }
                }
                .doOnSubscribe { progressBarVisibility.postValue(true) }
                .doAfterTerminate { progressBarVisibility.postValue(false) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe())
        }
    }

    fun onDoneBtnClick() {
        // A click on the status that is already set does nothing; before the details load the
        // comparison is false, so the change proceeds.
        if (workDetails.value?.status?.equals(1) == true) return // Помечено выполненным
        changeStatus(CLWorkStatus(1))
        // The color is posted before the request completes, and changeStatus restores the old one
        // if the request fails.
        setBtnColor.postValue(1 to true)
    }

    fun onViolationsBtnClick() {
        if (workDetails.value?.status?.equals(2) == true) return // Помечено не выполнено
        changeStatus(CLWorkStatus(2))
        setBtnColor.postValue(2 to true)
    }

    /**
     * Unlike the other two handlers, this calls no changeStatus; it only requests the reason
     * dialog and highlights button 3.
     */
    fun onImpossibleBtnClick() {
        if (workDetails.value?.status?.equals(3) == true) return // Помечено нет возможности
        showReasonInputDialog.call()
        setBtnColor.postValue(3 to true)
    }

    /**
     * Nothing happens while messageText is null. A 501-character text posts messageError and sends
     * nothing, and a blank text like "   " is dropped without any message.
     */
    fun sendMessage() {
        messageText.value?.let {
            if (it.length > 500) {
                messageError.postValue(
                    getApplication<App>().getString(
                        R.string.comment_to_long
                    )
                )
                return
            }
            if (!it.isBlank()) addCommentOrImg(CLWorkCommentImg(it))
        }
    }

    fun onAttachImgClick() {
        showImgPickerDialog.call()
    }

    /**
     * Carries zip's two results to onFinish as one value.
     */
    internal class Data(val details: CLWorkDetails, val feed: List<CLWorkFeed>)
}
