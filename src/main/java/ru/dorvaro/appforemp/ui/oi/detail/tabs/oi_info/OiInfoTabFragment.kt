/*
 * Shows one operational info record in a tab and lets the user change its status. onCreate reads
 * the record id from the arguments. initViewModel later hands that id and the listener to the view
 * model and requests the detail only if the record shown differs. Swipe-to-refresh reloads with
 * the feed-update flag set. The view model's status-change event opens OiStatusPicker, and a
 * submitted choice is sent back to the view model as a new OperationalInfo.
 */
package ru.dorvaro.appforemp.ui.oi.detail.tabs.oi_info

import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import ru.dorvaro.appforemp.R
import ru.dorvaro.appforemp.data.remote.model.oi.OperationalInfo
import ru.dorvaro.appforemp.databinding.FragmentOiInfoNewBinding
import ru.dorvaro.appforemp.ui.dialogs.OiStatusPicker
import ru.dorvaro.appforemp.ui.dialogs.RadioGroupPicker
import ru.dorvaro.appforemp.utils.base.BaseKotlinFragment
import ru.dorvaro.appforemp.utils.helper.YandexMetrics

class OiInfoTabFragment : BaseKotlinFragment<FragmentOiInfoNewBinding, OiInfoTabViewModel>() {

    /**
     * Stays 0 when the fragment has no arguments or no KEY_OI_ID entry.
     */
    private var mInfoId: Int = 0
    internal val viewModel by viewModels<OiInfoTabViewModel>()
    /**
     * Must be assigned before initViewModel runs, because reading an unset lateinit property
     * throws.
     */
    lateinit var listener: OiInfoTabListener

    override fun onResume() {
        super.onResume()
    }

    override fun initView() {
        super.initView()
        initViews()
        initObservers()
    }

    private fun initObservers() {
        viewModel?.snackBarLiveData?.observeEvent(this, Observer {
            showMessage(it)
        })

        viewModel?.startChangeStatusProcess?.observeEvent(this, Observer {
            OiStatusPicker().apply {
                this.setOnRadioChangeListener(object :
                    RadioGroupPicker.OnRadioChangeListener<OperationalInfo.Status> {
                    override fun onSubmitChange(selectedStatus: OperationalInfo.Status?) {
                        // Sends a fresh OperationalInfo carrying only the id, status and statusStr
                        // rather than the loaded record; if nothing is loaded yet the id is 0.
                        this@OiInfoTabFragment.viewModel.updateOiOnServer(
                            OperationalInfo(
                                this@OiInfoTabFragment.viewModel.mOperationalInfo.get()?.infoId
                                    ?: 0
                            ).apply {
                            this.status = selectedStatus?.status
                            this.statusStr = selectedStatus?.str
                        })
                    }

                })
            }.show(requireActivity().supportFragmentManager, OiStatusPicker::class.java.toString())
        })
    }

    private fun initViews() {
        binding.swipeRefresh.setOnRefreshListener {
            // Passing true makes the view model report needFeedUpdate = true to the listener once
            // the reload succeeds.
            viewModel.getOiDetail(true)
        }
    }

    override fun initViewModel(binding: FragmentOiInfoNewBinding) {
        binding.viewmodel = viewModel

        // Reload only when the shown info is not the requested one
        if (viewModel.mOperationalInfo.get()?.infoId != mInfoId) {
            // The id is set first because getOiDetail requests whatever viewModel.mInfoId holds;
            // e.g. showing id 5 with argument 5 skips the request.
            viewModel.mInfoId = mInfoId
            viewModel.getOiDetail()
        }

        viewModel.externalListener = listener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Keeps this fragment instance, and so mInfoId and listener, across configuration changes.
        retainInstance = true
        arguments?.apply {
            mInfoId = getInt(KEY_OI_ID, 0)
        }
        YandexMetrics.onOiDetailAppear()
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_oi_info_new
    }

    interface OiInfoTabListener {
        fun onOiUpdate(operationalInfo: OperationalInfo, needFeedUpdate: Boolean)
    }

    companion object {
        /**
         * The id travels in the arguments bundle so onCreate can read it back.
         */
        fun newInstance(oiId: Int) = OiInfoTabFragment().apply {
            arguments = Bundle().apply {
                putInt(KEY_OI_ID, oiId)
            }
        }
    }
}

const val KEY_OI_ID = "KEY_OI_ID"
