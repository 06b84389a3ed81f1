/*
 * Drives the screen where a worker closes a request: it holds the comment text and the picked
 * photos, and the UI reads its LiveData flags and one-shot events. Picked image URIs are
 * compressed, shrunk to thumbnails and kept in bindImageList together with their URIs. On confirm,
 * an emergency request goes on to the more-work screen with a new Request and the photo URIs.
 * Otherwise the request is marked finished on the server, and each photo is uploaded and attached
 * by a further update. Whether bindImageList is empty decides which of the two chains hides the
 * progress and navigates back, so only one of them does.
 */
package ru.dorvaro.appforemp.ui.request.finish

import android.app.Application
import android.graphics.Bitmap
import android.net.Uri
import android.util.Log

import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import androidx.navigation.NavController

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import org.json.JSONException

import ru.dorvaro.appforemp.R
import ru.dorvaro.appforemp.adapters.ImageRecyclerViewAdapterNew
import ru.dorvaro.appforemp.data.Repository
import ru.dorvaro.appforemp.data.remote.Api
import ru.dorvaro.appforemp.data.remote.model.UpdateResponse
import ru.dorvaro.appforemp.data.remote.model.ref.RequestStatus
import ru.dorvaro.appforemp.data.remote.model.request.Request
import ru.dorvaro.appforemp.data.remote.util.CallbackWrapper
import ru.dorvaro.appforemp.utils.base.BaseAndroidViewModel
import ru.dorvaro.appforemp.utils.extensions.get
import ru.dorvaro.appforemp.utils.helper.ImageHelper
import ru.dorvaro.appforemp.utils.helper.getCompressedBitmapFromUri
import ru.dorvaro.appforemp.utils.helper.YandexMetrics
import ru.dorvaro.appforemp.utils.objects.SingleLiveEvent

class FinishWorkViewModel(
    val app: Application,
    val mRequest: Request,
    private val navController: NavController,
    private val isEmergency: Boolean
) : BaseAndroidViewModel(app) {

    /**
     * Two-way bound comment text; it becomes both comment and whatWasDone of the sent Request, and
     * it must be non-empty to confirm.
     */
    val etCommentLiveDataText = ObservableField("")
    val snackBarLiveData: SingleLiveEvent<String> = SingleLiveEvent()
    val startMakePhotoProcess: SingleLiveEvent<Boolean> = SingleLiveEvent()
    val startGetPhotoFromGalleryProcess: SingleLiveEvent<Boolean> = SingleLiveEvent()
    val startRefreshAdapterProcess: SingleLiveEvent<Boolean> = SingleLiveEvent()
    /**
     * These flags are written with postValue because showProgress and hideProgress can also be
     * reached from the io thread during photo upload.
     */
    var loadingLiveDataVisibility: MutableLiveData<Boolean> = MutableLiveData(false)
    var sectionPhotoLiveDataVisibility: MutableLiveData<Boolean> = MutableLiveData(false)
    var btnConfirmLiveDataEnable: MutableLiveData<Boolean> = MutableLiveData(true)
    var btnMakePhotoLiveDataEnable: MutableLiveData<Boolean> = MutableLiveData(true)
    var btnGetGalleryPhotoLiveDataEnable: MutableLiveData<Boolean> = MutableLiveData(true)

    private val repository = Repository.getInstance(getApplication())
    /**
     * Each entry holds a thumbnail for the list and the full-size URI that the upload and the
     * emergency hand-off read again; whether the list is empty changes how finishing ends.
     */
    var bindImageList: MutableList<ImageRecyclerViewAdapterNew.BindImage> = ArrayList()

    /**
     * Does nothing while a request is in flight, or when the comment is empty, in which case a
     * hint is shown instead.
     */
    fun onClickConfirm() {
        if (validateRequest()) {
            YandexMetrics.onRequestFinishWorkApplyClick()
            if (isEmergency) navController.navigate(
                FinishWorkFragmentDirections.toMoreWorkFragment(
                    getRequestToPass(),
                    bindImageList.map { it.imgFullSizeUri }.toTypedArray()
                )
            ) else finishRequest(getRequestToPass())
        }
    }

    /**
     * Builds a fresh Request with only the id, the local timestamp and the comment copied into
     * both text fields, so no other field of mRequest is sent.
     */
    private fun getRequestToPass() = Request().apply {
        comment = "${etCommentLiveDataText.get()}"
        whatWasDone = "${etCommentLiveDataText.get()}"
        requestId = mRequest.requestId
        localAt = mRequest.localAt
    }

    private fun validateRequest(): Boolean {
        // Blocks repeated taps while showProgress has set the loading flag.
        if (loadingLiveDataVisibility.get()) return false
        if ("${etCommentLiveDataText.get()}".isEmpty()) {
            snackBarLiveData.postValue(app.resources.getString(R.string.finish_request_help_msg))
            return false
        }
        return true
    }

    /**
     * Marks the status as finished and clears any reason before the update; the image upload
     * starts right after, without waiting for that update to finish.
     */
    private fun finishRequest(request: Request) {
        request.statusId = RequestStatus.STATUS_FINISH
        request.status = "Выполнена"
        request.reason = null
        request.reasonId = 0
        updateRequestOnServer(request)
        if (bindImageList.isNotEmpty()) uploadImages()
    }

    fun navigateBack() {
        // Sets a flag in the previous screen's saved state so it reloads the request detail, then
        // pops this screen; with no previous entry only the pop happens.
        val captured = navController.getPreviousBackStackEntry()?.savedStateHandle
        captured?.set("KEY_NEED_UPDATE_REQUEST_DETAIL", true)
        navController.popBackStack()
    }

    private fun uploadImages() {
        // Bitmaps are decoded and compressed here on the calling thread, before the work moves to
        // the io thread.
        val bitmapList = bindImageList.map {
            ImageHelper.getCompressedBitmapFromUri(app.contentResolver, it.imgFullSizeUri)
        }
        disposables.add(Observable.fromCallable {
            // Each photo overwrites imageUrl and imageName of this Request and is sent as its own
            // update, in a copy of its own, since the update is sent later on another thread.
            Request(mRequest.requestId).apply {
                bitmapList.forEach { bitmap ->
                    val imageName = ImageHelper.genImageName()
                    // A null response from sendPhoto skips that photo; otherwise the returned
                    // "file" value becomes the image URL of the update.
                    Api.sendPhoto(imageName, bitmap)?.let {
                        try {
                            imageUrl = it.getString("file")
                            this.imageName = imageName
                            updateRequestOnServer(Request(requestId).also { photo ->
                                photo.imageUrl = imageUrl
                                photo.imageName = imageName
                            })
                        } catch (e: JSONException) {
                            // a response without "file" skips this photo
                        }
                    }
                }
            }
            // fromCallable needs a non-null value to emit, so Unit is returned.
            Unit
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .onErrorReturn { snackBarLiveData.postValue(app.resources.getString(R.string.server_error)) }
            .doAfterTerminate {
                // Runs after completion or after an error turned into a message, so the screen
                // leaves once uploading ends, even if some photos were skipped.
                hideProgress()
                navigateBack()
            }
            .subscribe())
    }

    /**
     * Called from the main thread on confirm and from the io thread once per uploaded photo;
     * Synchronized serializes these calls on this instance. Progress is shown on each subscribe,
     * but it is hidden afterwards, and navigateBack is called on success, only when there are no
     * photos, since otherwise the upload chain does both.
     */
    @Synchronized
    fun updateRequestOnServer(request: Request) {
        repository.updateRequest(request)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { showProgress() }
            .doAfterTerminate { if (bindImageList.isEmpty()) hideProgress() }
            .subscribeWith(object : CallbackWrapper<UpdateResponse>(disposables) {
                override fun onFinish(t: UpdateResponse) {
                    if (bindImageList.isEmpty()) navigateBack()
                }

                // Only shows a message; the screen stays and the worker can confirm again.
                override fun onError(errCode: Int) {
                    snackBarLiveData.postValue(app.resources.getString(R.string.error_operation))
                }
            })
    }

    private fun hideProgress() {
        loadingLiveDataVisibility.postValue(false)
        btnConfirmLiveDataEnable.postValue(true)
        btnGetGalleryPhotoLiveDataEnable.postValue(true)
        btnMakePhotoLiveDataEnable.postValue(true)
    }

    private fun showProgress() {
        loadingLiveDataVisibility.postValue(true)
        btnConfirmLiveDataEnable.postValue(false)
        btnGetGalleryPhotoLiveDataEnable.postValue(false)
        btnMakePhotoLiveDataEnable.postValue(false)
    }

    /**
     * Only posts a one-shot event; the view acts on it.
     */
    fun makePhoto() {
        startMakePhotoProcess.postValue(true)
    }

    fun getPhotoFromGallery() {
        startGetPhotoFromGalleryProcess.postValue(true)
    }

    /**
     * The photo section is shown even when uri is null or decoding fails, though then nothing is
     * added.
     */
    fun onImageUriResolve(uri: Uri?) {
        sectionPhotoLiveDataVisibility.postValue(true)
        val bitmap = uri?.let { getCompressedBitmapFromUri(app.contentResolver, it) }
        bitmap?.let {
                // A 2000x1500 compressed bitmap gives a 400x300 thumbnail; a side under 5 px
                // scales to 0, which createScaledBitmap rejects, so the catch logs it and the
                // photo is not added.
                try {
                    // preview thumbnail at a fifth of the compressed size
                    val scaledBitmap =
                        it.let { b ->
                            Bitmap.createScaledBitmap(
                                b,
                                b.width / 5,
                                b.height / 5,
                                false
                            )
                        }
                    // Keeps the original URI rather than the thumbnail, so the upload re-reads and
                    // compresses the full image.
                    bindImageList.add(ImageRecyclerViewAdapterNew.BindImage(scaledBitmap, uri))
                    startRefreshAdapterProcess.postValue(true)
                } catch (e: Exception) {
                    Log.e("exception_tag", e.localizedMessage)
                }
            }
    }
}
