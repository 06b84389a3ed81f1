/*
 * Hosts one feed list for either a request or an operational-info record, whichever id arrives in
 * the arguments, and wires its adapter to FeedTabViewModel. The mode is fixed in onCreate.
 * initViewModel then hands the ids and the external listener to the view model before initView
 * builds the matching adapter and subscribes to the view model's events. Every observer checks
 * which id is set, so only the adapter for the active mode receives data, new items, item changes
 * and lifecycle calls. The fragment only renders and opens dialogs; loading, sending and uploads
 * happen in the view model.
 */
package ru.dorvaro.appforemp.ui.request.details.feed

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.DividerItemDecoration
import ru.dorvaro.appforemp.R
import ru.dorvaro.appforemp.adapters.ChatModalAdapter
import ru.dorvaro.appforemp.adapters.FeedRecyclerViewAdapter
import ru.dorvaro.appforemp.adapters.FeedRecyclerViewAdapterV2
import ru.dorvaro.appforemp.activities.ActivityWebView
import ru.dorvaro.appforemp.data.remote.chat.Msg
import ru.dorvaro.appforemp.data.remote.model.FeedItemV2
import ru.dorvaro.appforemp.data.remote.model.request.Request
import ru.dorvaro.appforemp.databinding.FragmentFeedBinding
import ru.dorvaro.appforemp.ui.dialogs.CameraPhotoPickerV2
import ru.dorvaro.appforemp.ui.request.details.feed.chat_dialog.ChatDialog
import ru.dorvaro.appforemp.utils.base.BaseKotlinFragment
import ru.dorvaro.appforemp.utils.helper.StringHelper

/**
 * Argument keys; newInstance writes at most one of them, and the request key wins when both ids
 * are given.
 */
private const val ARG_REQUEST = "requestId"
private const val ARG_INFO = "infoId"

class FeedTabFragment : BaseKotlinFragment<FragmentFeedBinding, FeedTabViewModel>() {

    override fun getLayoutId(): Int = R.layout.fragment_feed

    private var mInfoId: Int? = null
    private var mRequestId: Int? = null
    var mOiFeedAdapter: FeedRecyclerViewAdapter? = null
    var mRequestFeedAdapter: FeedRecyclerViewAdapterV2? = null
    var externalListener: FeedTabListener? = null
    val viewModel: FeedTabViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        retainInstance = true
        arguments?.let {
            // getInt falls back to 0, so an id of 0 counts as absent; if neither key is set, both
            // ids stay null and no adapter is ever created.
            if (it.getInt(ARG_REQUEST, 0) != 0) {
                mRequestId = it.getInt(ARG_REQUEST)
            } else if (it.getInt(ARG_INFO, 0) != 0) {
                mInfoId = it.getInt(ARG_INFO)
            }
        }
    }

    override fun initViewModel(binding: FragmentFeedBinding) {
        binding.viewmodel = viewModel
        // The listener is set before init because init may start loads whose success path (image
        // upload, type 2) calls externalListener.
        viewModel.externalListener = externalListener
        viewModel.init(mRequestId, mInfoId)
    }

    override fun initView() {
        super.initView()
        initViews()
        initObservers()
    }

    private fun initObservers() {
        with(viewModel) {
            // New items go to position 0 and the list scrolls there, because the feed keeps the
            // newest entry first.
            startAddNewItemProcess.observeEvent(this@FeedTabFragment, { v ->
                if (mRequestId != null) mRequestFeedAdapter?.addNewItem(v)
                if (mInfoId != null) mOiFeedAdapter?.addNewItem(v)
                binding.feedRecyclerView.scrollToPosition(0)
            })
            startAttachImageProcess.observeEvent(this@FeedTabFragment, { _ ->
                val v = CameraPhotoPickerV2()
                // The view model receives the picked image URI directly, so uploading starts in
                // onImageUriResolve without going back through the fragment.
                v.onImageUriResolveListener = viewModel
                v.show(
                    requireActivity().supportFragmentManager,
                    CameraPhotoPickerV2::class.java.toString()
                )
            })
            snackBarLiveData.observeEvent(this@FeedTabFragment, { v -> showMessage(v) })
            // Receives either the toggled clone after a confirmed server change or the original
            // item after a failure, so the row at that position is redrawn or reverted.
            changedFeedLiveData.observeEvent(viewLifecycleOwner, { v ->
                if (v.first != null && mRequestId != null)
                    mRequestFeedAdapter?.updateItem(v.first!!, v.second)
            })
            // Replaces the whole adapter contents on every emission, including the initial empty
            // list the view model starts with.
            feedItemsLiveData.observe(
                this@FeedTabFragment, { list ->
                    if (mRequestId != null) {
                        mRequestFeedAdapter?.setData(list)
                    }
                    if (mInfoId != null) {
                        mOiFeedAdapter?.setData(list)
                    }
                    binding.feedRecyclerView.scrollToPosition(0)
                }
            )
            // Only the request adapter has this setting; it corrects the initial value passed at
            // construction once the account has loaded.
            startUpdateCommentSettings.observeEvent(viewLifecycleOwner, { v ->
                mRequestFeedAdapter?.setCommentToExtSystemViability(v)
            })
        }
    }

    private fun initViews() {
        // Exactly one of these runs when a mode was set by onCreate.
        if (mRequestId != null) initRequestFeedAdapter()
        if (mInfoId != null) initOiFeedAdapter()
    }

    private fun initRequestFeedAdapter() {
        val feedAdapterListener = object : FeedRecyclerViewAdapterV2.FeedAdapterListener {
            // Both adapters open the same chat dialog; only the image-click rule inside it decides
            // whether a message opens the viewer.
            override fun onChatClick(baseUrl: String, dialogId: Int) {
                val chatDialog = ChatDialog(object : ChatModalAdapter.ChatModalAdapterListener {
                    override fun onModalChatImageClick(msg: Msg?) {
                        msg?.let {
                            // A message opens the image viewer only when it starts with "http" and
                            // ends with ".jpg"; any other message is ignored.
                            if (msg.msg?.startsWith("http") == true && msg.msg?.endsWith(".jpg") == true) {
                                val i = Intent(context, ActivityWebView::class.java)
                                i.putExtra("webType", ActivityWebView.WEB_TYPE_IMAGE)
                                i.putExtra("url", StringHelper.getFullImgUrlForAnyUrl(msg.msg))
                                startActivity(i)
                            }
                        }
                    }
                }, dialogId, baseUrl)
                chatDialog.show(
                    requireActivity().supportFragmentManager,
                    ChatDialog::class.java.toString()
                )
            }

            override fun onChangeFeedUserVisibilityClick(item: FeedItemV2, adapterPosition: Int) {
                viewModel.changeFeedVisibilityToUser(item, adapterPosition)
            }
        }

        // If the account has not loaded yet, the flag starts as false and is later updated through
        // startUpdateCommentSettings.
        mRequestFeedAdapter = FeedRecyclerViewAdapterV2(
                requireContext(), ArrayList(),
                feedAdapterListener, viewModel.mCurrentAccount?.canCommentToExtSystem == 1
        )
        binding.feedRecyclerView.adapter = mRequestFeedAdapter
    }

    private fun initOiFeedAdapter() {

        binding.feedRecyclerView.addItemDecoration(
            DividerItemDecoration(
                activity,
                DividerItemDecoration.VERTICAL
            )
        )

        mOiFeedAdapter = FeedRecyclerViewAdapter(context, ArrayList(), object:
            FeedRecyclerViewAdapter.FeedAdapterListener {
            // This adapter can pass a null base URL, which is replaced with an empty string for
            // the dialog.
            override fun onChatClick(baseUrl: String?, dialogId: Int) {
                val chatDialog = ChatDialog(object : ChatModalAdapter.ChatModalAdapterListener {
                    override fun onModalChatImageClick(msg: Msg?) {
                        msg?.let {
                            if (msg.msg?.startsWith("http") == true && msg.msg?.endsWith(".jpg") == true) {
                                val i = Intent(context, ActivityWebView::class.java)
                                i.putExtra("webType", ActivityWebView.WEB_TYPE_IMAGE)
                                i.putExtra("url", StringHelper.getFullImgUrlForAnyUrl(msg.msg))
                                startActivity(i)
                            }
                        }
                    }
                }, dialogId, baseUrl ?: "")
                chatDialog.show(
                    requireActivity().supportFragmentManager,
                    ChatDialog::class.java.toString()
                )
            }

        })
        binding.feedRecyclerView.adapter = mOiFeedAdapter
    }

    /**
     * Public reload entry points that only forward to the view model; each does nothing unless the
     * matching id was set there.
     */
    fun getRequestFeed() {
        viewModel.getRequestFeed()
    }

    fun getOiFeed() {
        viewModel.getOiFeed()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Lifecycle calls go only to the adapter of the active mode.
        if (mRequestId != null) mRequestFeedAdapter?.onCloseFragment()
        if (mInfoId != null) mOiFeedAdapter?.onCloseFragment()
    }

    override fun onPause() {
        super.onPause()
        if (mRequestId != null) mRequestFeedAdapter?.onPauseFragment()
        if (mInfoId != null) mOiFeedAdapter?.onPauseFragment()
    }

    /**
     * Implemented outside this fragment; after a successful photo upload the view model calls it
     * with a Request whose uploads count is 1.
     */
    interface FeedTabListener {
        fun onFeedUpdate(request: Request)
    }

    companion object {
        fun newInstance(requestId: Int?, infoId: Int?): FeedTabFragment {
            val fragment = FeedTabFragment()
            Bundle().apply {
                if (requestId != null) {
                    putInt(ARG_REQUEST, requestId)
                } else if (infoId != null) {
                    putInt(ARG_INFO, infoId)
                }
            }.also { fragment.arguments = it }
            return fragment
        }
    }
}
