/*
 * Lets the user take a photo with the camera or pick an image through the document picker, and
 * hands the resulting Uri to onImageUriResolveListener. A button click stores the choice in
 * currentPickRequest through checkPerm, which checks or requests runtime permissions. The
 * permission callbacks then either resume with proceedPickImage for the stored choice or show a
 * toast and close. proceedPickImage creates an output file for the camera and keeps its Uri in
 * imageCaptureUri for the camera result, or launches ACTION_OPEN_DOCUMENT. All launchers are
 * registered as property initialisers, so registration happens while the fragment is constructed,
 * before it is created, as the Activity Result API requires.
 */
package ru.dorvaro.appforemp.ui.dialogs

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.view.View
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import java.io.File
import java.io.IOException
import ru.dorvaro.appforemp.R
import ru.dorvaro.appforemp.utils.helper.ImageHelper

/**
 * Acts as the click listener for both picker buttons, so one onClick handles them by view id.
 */
class CameraPhotoPickerV2 : BaseDialog(), View.OnClickListener {

    /** Нужно для реализации imageUri callback*/
    fun interface OnImageUriResolveListener {
        /**
         * The Uri can be null: the gallery result passes on its data Uri without checking it.
         */
        fun onImageUriResolve(imageUri: Uri?)
    }

    /** Callback для получения imageUri*/
    var onImageUriResolveListener: OnImageUriResolveListener? = null

    /** Код для разрешения*/
    enum class PickRequest(val code: Int) {
        /**
         * These codes are compared only in onRequestPermissionsResult; the launchers do not use
         * them.
         */
        CAMERA(112),
        GALLERY(113)
    }

    /** Переменные для памяти и фото*/
    private var imageCaptureUri: Uri? = null
    /**
     * File the camera writes into; only its Uri leaves this class.
     */
    private var photoFile: File? = null

    /** Код активити camera*/
    private var cameraLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult ->
            if (result.resultCode == Activity.RESULT_OK) {
                // The Uri comes from the field set before launch, not from the result intent,
                // because the camera writes to the EXTRA_OUTPUT location.
                imageCaptureUri?.let { imageUri ->
                    onImageUriResolveListener?.onImageUriResolve(imageUri)
                }
                // The dialog closes after any result, whether or not a Uri was reported.
                dismiss()
            } else {
                dismiss()
            }
        }

    /** Код активити gallery*/
    private var galleryLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult ->
            if (result.resultCode == Activity.RESULT_OK) {
                val intent = result.data
                // A missing result intent means no callback, but the dialog still closes.
                if (intent != null) {
                    onImageUriResolveListener?.onImageUriResolve(intent.data)
                }
                dismiss()
            } else {
                dismiss()
            }
        }

    /** код запроса разрешения*/
    private val requestPermissionLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { result ->
            if (result) {
                // The request was stored by checkPerm before the permission prompt, so the same
                // action resumes after a grant.
                currentPickRequest?.let {
                    proceedPickImage(it)
                }
            } else {
                Toast.makeText(requireContext(), "Вы запретили необходимые действия", Toast.LENGTH_SHORT)
                    .show()
                dismiss()
            }
        }

    /**
     * Proceeds only if every requested permission was granted. Example: WRITE denied and READ
     * granted sets isAllGranted to false, so a toast shows and the dialog closes.
     */
    private val multiRequestPermissionLauncher: ActivityResultLauncher<Array<String>> =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { result ->
            var isAllGranted: Boolean = true

            // An empty result map leaves isAllGranted true, so the pick proceeds.
            for (entry in result.entries) {
                val permissionName: String = entry.key
                val isGranted: Boolean = entry.value

                if (!isGranted) {
                    isAllGranted = false
                }
            }

            if (isAllGranted) {
                currentPickRequest?.let {
                    proceedPickImage(it)
                }
            } else {
                Toast.makeText(requireContext(), "Вы запретили необходимые действия", Toast.LENGTH_SHORT)
                    .show()
                dismiss()
            }
        }

    /** Требуемое разрешение*/
    var currentPickRequest: PickRequest? = null

    /** Закрытие диалога при восстановлении состояния*/
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A restored instance closes at once; the listener and the pending request are not kept in
        // the saved state.
        if (savedInstanceState != null) {
            this.dismiss()
        }
    }

    /** Создание диалога*/
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = AlertDialog.Builder(requireActivity())
        val layoutInflater = requireActivity().layoutInflater
        val view =
            layoutInflater.inflate(R.layout.dialog_camera_photo_picker, null)

        view.findViewById<View>(R.id.from_camera).setOnClickListener(this)
        view.findViewById<View>(R.id.from_gallery).setOnClickListener(this)

        dialog.setView(view)

        return dialog.create()
    }

    /** Слушатель нажатия*/
    override fun onClick(v: View) {
        // Clears output from an earlier attempt, so a failed file creation cannot reuse an old
        // capture Uri.
        imageCaptureUri = null
        photoFile = null

        when (v.id) {
            R.id.from_camera -> checkPerm(PickRequest.CAMERA)
            R.id.from_gallery -> checkPerm(PickRequest.GALLERY)
        }
    }

    /** Получение изображения*/
    private fun proceedPickImage(pick: PickRequest) {
        when (pick) {
            PickRequest.CAMERA -> {
                val pickImageIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                // Runs only if some activity handles image capture; otherwise nothing launches and
                // the dialog stays open.
                if (pickImageIntent.resolveActivity(requireActivity().packageManager) != null) {
                    photoFile = null
                    // If createFileImage throws IOException, photoFile stays null, and the check
                    // below skips the launch.
                    try {
                        photoFile = ImageHelper.createFileImage(requireContext())
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            photoFile?.let { photoFile ->
                                imageCaptureUri = FileProvider.getUriForFile(
                                    requireContext(),
                                    "ru.dorvaro.appforemp.fileprovider",
                                    photoFile
                                )
                            }
                        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                            imageCaptureUri = Uri.fromFile(photoFile)
                        }
                    } catch (ex: IOException) {
                        // Файл не создан: съёмка не запускается
                    }
                    // Both must be set, so a failure at any earlier step leaves the camera
                    // unlaunched.
                    if (photoFile != null && imageCaptureUri != null) {
                        pickImageIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageCaptureUri)
                        cameraLauncher.launch(pickImageIntent)
                    }
                }
            }

            PickRequest.GALLERY -> {
                val getIntent = Intent(Intent.ACTION_OPEN_DOCUMENT, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
                getIntent.type = "image/*"
                galleryLauncher.launch(getIntent)
            }
        }
    }

    /** Проверка разрешения*/
    private fun checkPerm(pick: PickRequest) {
        // Saved first so that the permission callbacks know which action to resume.
        currentPickRequest = pick

        // Below API 23, permissions are granted at install, so the pick starts directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            when (pick) {
                PickRequest.CAMERA -> when (ContextCompat.checkSelfPermission(
                    requireContext(),
                    Manifest.permission.CAMERA
                )) {
                    PackageManager.PERMISSION_GRANTED -> currentPickRequest?.let {
                        proceedPickImage(it)
                    }

                    else -> requestPermissionLauncher.launch(Manifest.permission.CAMERA)
                }

                PickRequest.GALLERY -> {
                    val permWrite = ContextCompat.checkSelfPermission(
                        requireContext(),
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    ) != PackageManager.PERMISSION_GRANTED
                    val permRead = ContextCompat.checkSelfPermission(
                        requireContext(),
                        Manifest.permission.READ_EXTERNAL_STORAGE
                    ) != PackageManager.PERMISSION_GRANTED

                    // Before Android 13, if either storage permission is missing, both are requested
                    // again together; later versions deny them and the document picker needs none.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU && (permWrite || permRead)) {
                        multiRequestPermissionLauncher.launch(
                            arrayOf(
                                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                Manifest.permission.READ_EXTERNAL_STORAGE
                            )
                        )
                    } else {
                        currentPickRequest?.let {
                            proceedPickImage(it)
                        }
                    }
                }
            }
        } else {
            currentPickRequest?.let {
                proceedPickImage(it)
            }
        }
    }

    /** Обработка результата запроса разрешений*/
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray,
    ) {
        if (requestCode == PickRequest.GALLERY.code) {
            // Only the first grant result is checked; an empty array leaves the pick unstarted.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                proceedPickImage(PickRequest.GALLERY)
            }
        } else if (requestCode == PickRequest.CAMERA.code) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                proceedPickImage(PickRequest.CAMERA)
            }
        }
    }
}
