/*
 * Backs a screen that creates a request tied to a checklist and can attach photos to it.
 * initialize seeds the text fields and ids from the arguments once, then loads the checklist's
 * addresses and keeps the first. createRequest posts the request and, when photos are given, sends
 * one update per photo before signalling success. Photos from the camera picker are compressed,
 * uploaded, and their returned path is emitted through imageUrlToAdd. Network work runs on the io
 * scheduler with results observed on the main thread, and subscriptions go into the shared
 * disposables.
 */
package ru.dorvaro.appforemp.ui.checkList.details.workList.workDetails.addRequest

import android.app.Application
import android.net.Uri

import androidx.lifecycle.MutableLiveData

import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import kotlin.properties.Delegates

import org.json.JSONException

import ru.dorvaro.appforemp.App
import ru.dorvaro.appforemp.R
import ru.dorvaro.appforemp.data.Repository
import ru.dorvaro.appforemp.data.remote.Api
import ru.dorvaro.appforemp.data.remote.model.UpdateResponse
import ru.dorvaro.appforemp.data.remote.model.checkList.CLAddress
import ru.dorvaro.appforemp.data.remote.model.checkList.CLWorkFeed
import ru.dorvaro.appforemp.data.remote.model.request.Request
import ru.dorvaro.appforemp.data.remote.util.CallbackWrapper
import ru.dorvaro.appforemp.ui.dialogs.CameraPhotoPickerV2
import ru.dorvaro.appforemp.utils.base.BaseAndroidViewModel
import ru.dorvaro.appforemp.utils.extensions.sha1
import ru.dorvaro.appforemp.utils.helper.genImageName
import ru.dorvaro.appforemp.utils.helper.getCompressedBitmapFromUri
import ru.dorvaro.appforemp.utils.objects.SingleLiveEvent

class CLAddRequestViewModel(app: Application) : BaseAndroidViewModel(app), CameraPhotoPickerV2.OnImageUriResolveListener {
    private val repository = Repository.getInstance(app)

    /**
     * These notNull delegates throw if read before being set; currentAddress is assigned only when
     * the address load succeeds, so it is safe to read only after updateViewsEvent fires.
     */
    var checkId by Delegates.notNull<Int>()
    var currentAddress by Delegates.notNull<CLAddress>()
    var currentEssId by Delegates.notNull<Int>()
    var currentEss by Delegates.notNull<String>()

    val requestText = MutableLiveData<String>()
    val entranceText = MutableLiveData<String>()
    val floorText = MutableLiveData<String>()
    val flatText = MutableLiveData<String>()

    val updateViewsEvent = SingleLiveEvent<Unit?>()
    val requestCreationSuccess = SingleLiveEvent<Int?>()
    val imageUrlToAdd = SingleLiveEvent<String?>()

    val createBtnProgress = MutableLiveData<Boolean?>()
    val progressBarVisibility = MutableLiveData<Boolean?>()
    val error = SingleLiveEvent<String?>()

    var initialized = false

    fun initialize(args: CLAddRequestArgs) {
        // The flag makes repeated calls no-ops, so a re-attached view keeps the typed text and the
        // addresses are not loaded again.
        if (initialized) {
            return
        }
        requestText.value = ""
        entranceText.value = ""
        floorText.value = ""
        flatText.value = ""

        currentEssId = args.ess_id
        currentEss = args.ess

        checkId = args.check_id

        initialized = true
        getAddressList()
    }


    private fun getAddressList() {
        repository.getCheckListAddresses(checkId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { progressBarVisibility.postValue(true) }
            .doAfterTerminate { progressBarVisibility.postValue(false) }
            .subscribe(object : CallbackWrapper<List<CLAddress>>(disposables) {
                override fun onFinish(result: List<CLAddress>) {
                    // first() throws on an empty list, so the checklist is expected to have at
                    // least one address.
                    currentAddress = result.first()
                    updateViewsEvent.call()
                }

                override fun onError(errCode: Int) {
                    error.postValue(getApplication<App>().getString(R.string.error_api))
                }

            })
    }


    /**
     * createBtnProgress turns on at subscribe and is turned off on every path: here on error or
     * when there are no photos, otherwise when the photo merge terminates.
     */
    fun createRequest(request: Request, photos: List<CLWorkFeed>) {
        repository.addRequest(request)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { createBtnProgress.postValue(true) }
            .subscribe(object : CallbackWrapper<Request>(disposables) {
                override fun onFinish(result: Request) {
                    // With no photos, success is posted straight away with the id the server
                    // returned; otherwise it waits for all photo updates.
                    if (photos.isEmpty()) {
                        requestCreationSuccess.postValue(result.requestId)
                        createBtnProgress.postValue(false)
                    } else {
                        addPhotosToRequest(result, photos)
                    }
                }

                override fun onError(errCode: Int) {
                    error.postValue(getApplication<App>().getString(R.string.error_api))
                    createBtnProgress.postValue(false)
                }

            })
    }

    private fun addPhotosToRequest(
        request: Request,
        photos: List<CLWorkFeed>
    ) {

        // Builds one update observable per photo, each a fresh Request carrying the new request
        // id, the photo's note as image URL and that note's sha1 as image name.
        val list = mutableListOf<Observable<UpdateResponse>>()

        photos.forEach {
            val imageRequest = Request()
            imageRequest.requestId = request.requestId
            imageRequest.imageName = it.note.sha1
            imageRequest.imageUrl = it.note
            val uResp = repository.updateRequest(imageRequest).toObservable()
            list.add(uResp)
        }

        // merge subscribes to all updates together; onComplete runs only after every one
        // completes, while a single failure ends the merge through onError and success is never
        // posted. doAfterTerminate clears the button progress in both cases.
        Observable.merge(list)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doAfterTerminate { createBtnProgress.postValue(false) }
            .subscribe(object : Observer<UpdateResponse> {
                override fun onComplete() {
                    requestCreationSuccess.postValue(request.requestId)
                }

                override fun onSubscribe(d: Disposable) {
                    // Registers the subscription in the same disposables set that CallbackWrapper
                    // receives, so it is released together with the others.
                    disposables.add(d)
                }

                // Individual update responses are ignored; only completion or error affects the
                // screen.
                override fun onNext(t: UpdateResponse) {
                }

                override fun onError(e: Throwable) {
                    error.postValue(getApplication<App>().getString(R.string.error_api))
                }
            })
    }

    override fun onImageUriResolve(uri: Uri?) {
        // A null uri leaves everything unchanged, with no upload and no event.
        if (uri != null) {
            val contentResolver = getApplication<App>().contentResolver
            // Compression runs on the calling thread, before the background upload is subscribed.
            val compressedBitmap = getCompressedBitmapFromUri(contentResolver, uri)

            disposables.add(
                Observable
                    .fromCallable {
//                        Посылаем фотку в апи
                        val imageName = genImageName()
                        // The upload runs inside fromCallable on the io thread; a null response
                        // posts neither a URL nor an error.
                        val response = Api.sendPhoto(imageName, compressedBitmap)

                        if (response != null) {
                            try {
                                // getString throws JSONException when the response lacks the
                                // "file" key, which is reported as a server error instead.
                                imageUrlToAdd.postValue(response.getString("file"))
                            } catch (e: JSONException) {
                                error.postValue(getApplication<App>().getString(R.string.server_error))
                            }
                        }
                    }
                    .doOnSubscribe { progressBarVisibility.postValue(true) }
                    .doAfterTerminate { progressBarVisibility.postValue(false) }
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe()
            )

        }
    }
}
