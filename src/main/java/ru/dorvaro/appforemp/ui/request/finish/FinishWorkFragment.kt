/*
 * Runs the screen where a request is finished with a comment and photos. The fragment builds its
 * view model from navigation arguments and binds the view model's image list to a thumbnail
 * adapter. It then reacts to view-model events that ask it to take a photo, pick one from the
 * gallery, refresh the thumbnails or show a message. Picked or captured images come back through
 * onActivityResult and go to the view model as a Uri. initViewModel has to run before initView,
 * because initViews reads the lateinit viewModel.
 */
package ru.dorvaro.appforemp.ui.request.finish

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.navArgs
import java.io.File
import java.io.IOException
import ru.dorvaro.appforemp.MainActivityNew
import ru.dorvaro.appforemp.R
import ru.dorvaro.appforemp.adapters.ImageRecyclerViewAdapterNew
import ru.dorvaro.appforemp.databinding.FragmentFinishWorkBinding
import ru.dorvaro.appforemp.utils.base.BaseKotlinFragment
import ru.dorvaro.appforemp.utils.helper.ImageHelper
import ru.dorvaro.appforemp.utils.helper.YandexMetrics

class FinishWorkFragment : BaseKotlinFragment<FragmentFinishWorkBinding, FinishWorkViewModel>() {
    override fun getLayoutId(): Int = R.layout.fragment_finish_work

    /**
     * Arguments are read lazily through the delegate, so args is only valid once the fragment has
     * its navigation arguments.
     */
    private val argsDelegate = navArgs<FinishWorkFragmentArgs>()
    private lateinit var viewModel: FinishWorkViewModel

    val args: FinishWorkFragmentArgs
        get() = argsDelegate.value

    override fun initViewModel(binding: FragmentFinishWorkBinding) {
        // The view model gets the request, the emergency flag and this fragment's nav controller,
        // so its state depends on these arguments.
        val factory = FinishWorkViewModelFactory(requireActivity().application, args.request,
                NavHostFragment.findNavController(this), args.isEmergency)
        viewModel = ViewModelProvider(this, factory).get(FinishWorkViewModel::class.java)
        binding.model = viewModel
    }

    /**
     * This stays null until initViews runs, which is why the refresh observer uses a safe call.
     */
    var mImageRecyclerViewAdapter: ImageRecyclerViewAdapterNew? = null

    override fun initView() {
        super.initView()
        initViews()
    }

    private fun initViews() {
        (requireActivity() as MainActivityNew).run {
            supportActionBar?.run {
                title = getString(args.title)
            }
        }
        binding.etCommentMessage.hint = getString(args.hint)
        setupTextContainer()
        val listener = object : ImageRecyclerViewAdapterNew.OnEmptyAdapterListener {
            override fun onEmptyAdapterValues() {
                binding.sectionPhoto.visibility = View.GONE
            }
        }
        // The adapter holds the view model's bindImageList itself, so changes to that list appear
        // only after the refresh event calls notifyDataSetChanged.
        mImageRecyclerViewAdapter = ImageRecyclerViewAdapterNew(listener, viewModel.bindImageList, binding.containerPhoto)
        binding.containerPhoto.adapter = mImageRecyclerViewAdapter
        initObservers()
    }

    private fun setupTextContainer() {
        // The button starts dimmed because the field is empty; the watcher below switches to full
        // white once any text exists and back when it is cleared.
        binding.btnAddComment.setTextColor(ContextCompat.getColor(requireContext(), R.color.ds24ColorSchemeWhiteAlpha50))
        binding.etCommentMessage.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                if (binding.etCommentMessage.text.isNullOrEmpty()) {
                    binding.btnAddComment.setTextColor(ContextCompat.getColor(requireContext(), R.color.ds24ColorSchemeWhiteAlpha50))
                } else {
                    binding.btnAddComment.setTextColor(ContextCompat.getColor(requireContext(), R.color.ds24ColorSchemeWhite))
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
    }

    /**
     * Every observer is tied to the fragment's lifecycle, and the three boolean events act only
     * when the value is true.
     */
    private fun initObservers() = viewModel.run {
        snackBarLiveData.observeEvent(this@FinishWorkFragment, Observer { showMessage(it) })
        startMakePhotoProcess.observeEvent(this@FinishWorkFragment, Observer { if (it) this@FinishWorkFragment.makePhoto() })
        startGetPhotoFromGalleryProcess.observeEvent(this@FinishWorkFragment, Observer { if (it) attachImageFromGallery() })
        startRefreshAdapterProcess.observeEvent(this@FinishWorkFragment, Observer { if (it) mImageRecyclerViewAdapter?.notifyDataSetChanged() })
    }

    override fun onResume() {
        super.onResume()
        YandexMetrics.onRequestFinishWorkScreenAppear()
    }

    override fun onPause() {
        // The keyboard is hidden before super.onPause while the view is still attached.
        hideSoftKeyboard()
        super.onPause()
    }

    /**
     * These keep the capture target between launching the camera and onActivityResult, where
     * imageCaptureUri is read back.
     */
    private var photoFile: File? = null
    private var imageCaptureUri: Uri? = null

    /*
    * making photo part
    */
    private fun makePhoto() {
        // Passing true means a missing camera permission alone is enough to request permissions.
        if (!checkPermissions(true)) return
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        if (intent.resolveActivity(requireActivity().packageManager) != null) {
            // The reset means a failed file creation leaves photoFile null, so the camera is not
            // launched with a stale file.
            photoFile = null
            try {
                photoFile = ImageHelper.createFileImage(requireContext())
                // From Android N on, the file is exposed as a content Uri through the FileProvider
                // authority; earlier versions use a plain file Uri.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    if (photoFile != null) {
                        imageCaptureUri = FileProvider.getUriForFile(requireContext(), "ru.dorvaro.appforemp.fileprovider", photoFile!!)
                    }
                } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                    imageCaptureUri = Uri.fromFile(photoFile)
                }
            } catch (e: IOException) {
            }
            // An IOException above leaves photoFile null, so nothing is launched.
            if (photoFile != null) {
                intent.putExtra(MediaStore.EXTRA_OUTPUT, imageCaptureUri)
                startActivityForResult(intent, PICK_CAMERA)
            }
        }
    }

    private fun attachImageFromGallery() {
        if (!checkPermissions()) return
        val intent: Intent = Intent(
                Intent.ACTION_OPEN_DOCUMENT,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        ).apply {
            type = "image/*"
        }
        startActivityForResult(intent, PICK_GALLERY)
    }

    private fun checkPermissions(camera: Boolean = false): Boolean {
        // Permissions are requested when all three are missing (storage counts only before Android
        // 13, which denies it), or when the camera is to be used without its permission; otherwise
        // this returns true and the action goes ahead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU && requireContext().checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED && requireContext().checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED || camera) && requireContext().checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            // Request code 2 is used, and returning false stops the current action, so the user
            // has to trigger it again after granting.
            ActivityCompat.requestPermissions(requireActivity(), arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA), 2)
            return false
        }
        return true
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed results are ignored.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                PICK_CAMERA -> {
                    // The stored Uri is used because the capture intent was given EXTRA_OUTPUT and
                    // the image is written there.
                    imageCaptureUri?.let {
                        viewModel.onImageUriResolve(it)
                    }
                }
                PICK_GALLERY -> {
                    data?.let {
                        // it.data can be null, and it is passed on unchanged.
                        viewModel.onImageUriResolve(it.data)
                    }
                }
            }
        }
    }
}

/**
 * These request codes tell camera and gallery results apart in onActivityResult.
 */
const val PICK_CAMERA: Int = 112

const val PICK_GALLERY: Int = 113
