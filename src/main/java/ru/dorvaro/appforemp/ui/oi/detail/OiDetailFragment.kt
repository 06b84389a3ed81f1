/*
 * Shows one operational-info record in three ViewPager tabs (info, house list and feed) for the
 * id, list position and creation time passed as navigation arguments. The fragment retains its
 * instance, so the tab fragments survive view recreation and initViews builds them only while
 * their fields are null. When the info tab reports an update, the feed tab may reload. The updated
 * record is then stored with its list position in the previous back-stack entry's saved state
 * under KEY_NEED_UPDATE_OI_FROM_DETAIL.
 */
package ru.dorvaro.appforemp.ui.oi.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.viewpager.widget.ViewPager

import ru.dorvaro.appforemp.R
import ru.dorvaro.appforemp.adapters.TabPageViewAdapter
import ru.dorvaro.appforemp.data.remote.model.oi.OperationalInfo
import ru.dorvaro.appforemp.databinding.FragmentOiDetailBinding
import ru.dorvaro.appforemp.ui.oi.detail.tabs.house_list.OiHouseList
import ru.dorvaro.appforemp.ui.oi.detail.tabs.oi_info.OiInfoTabFragment
import ru.dorvaro.appforemp.ui.request.details.feed.FeedTabFragment
import ru.dorvaro.appforemp.utils.helper.YandexMetrics

/**
 * The key saveCurrentOiToBackStack writes under; the previous destination must read the same key.
 */
const val KEY_NEED_UPDATE_OI_FROM_DETAIL = "KEY_NEED_UPDATE_OI_FROM_DETAIL"

class OiDetailFragment: Fragment() {

    lateinit var binding : FragmentOiDetailBinding
    /**
     * Zero until onViewCreated reads the arguments.
     */
    private var mInfoId: Int = 0
    private var mOiInfoTab: OiInfoTabFragment? = null
    private var mOiHouseListTab: OiHouseList? = null
    private var mFeedTab: FeedTabFragment? = null
    /**
     * Position of the record in the originating list, sent back with each update so the item there
     * can be matched.
     */
    var adapterPosition: Int = 0
    private var createdAt: String = ""


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Retaining the instance keeps the tab fields alive across configuration changes, so
        // initViews reuses the same tab fragments.
        retainInstance = true
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = FragmentOiDetailBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The arguments must be read before initViews, which uses mInfoId and createdAt.
        adapterPosition = OiDetailFragmentArgs.fromBundle(requireArguments()).adapterPosition
        mInfoId = OiDetailFragmentArgs.fromBundle(requireArguments()).oitId
        createdAt = OiDetailFragmentArgs.fromBundle(requireArguments()).createdAt

        initViews()

    }

    private fun initViews(){
        binding.rId.text = "\u2116 $mInfoId"
        binding.rCreatedAt.text = createdAt

        //init callbacks
        binding.backImg.setOnClickListener { findNavController().popBackStack() }

        // set viewpagers
        binding.viewpager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener{
            override fun onPageScrollStateChanged(state: Int) {
            }
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            // The indices follow the order the tabs are added below: 0 is info, 1 is house list, 2
            // is feed.
            override fun onPageSelected(position: Int) {
                when(position) {
                    0 -> { YandexMetrics.onOiDetailAppear() }
                    1 -> { YandexMetrics.onOiDetailHouseListAppear() }
                    2 -> { YandexMetrics.onOiDetailFeedAppear() }
                }
            }
        })
        if (mOiInfoTab == null) {
            // The listener is attached only when this tab is first built; a reused tab keeps the
            // earlier listener, which still refers to this retained fragment.
            mOiInfoTab = OiInfoTabFragment.newInstance(mInfoId).apply {
                listener = object : OiInfoTabFragment.OiInfoTabListener {
                    override fun onOiUpdate(operationalInfo: OperationalInfo, needFeedUpdate: Boolean) {
                        if (needFeedUpdate) mFeedTab?.getOiFeed()

                        saveCurrentOiToBackStack(operationalInfo)
                    }
                }
            }
        }
        if (mOiHouseListTab == null) mOiHouseListTab = OiHouseList.newInstance(mInfoId)
        if (mFeedTab == null) mFeedTab = FeedTabFragment.newInstance(null, mInfoId)

        // Each new view gets a new adapter over the child fragment manager that wraps the same tab
        // instances.
        val tabAdapter = TabPageViewAdapter(childFragmentManager)
        tabAdapter.addFragment(mOiInfoTab, getString(R.string.tab_info))
        tabAdapter.addFragment(mOiHouseListTab, "\u0414\u043e\u043c\u0430")
        tabAdapter.addFragment(mFeedTab, getString(R.string.tab_feed))
        binding.viewpager.adapter = tabAdapter
        // With three tabs, a limit of 2 keeps every page attached whichever tab is selected.
        binding.viewpager.offscreenPageLimit = 2
        binding.tabs.setupWithViewPager(binding.viewpager)
    }

    fun saveCurrentOiToBackStack(operationalInfo: OperationalInfo){
        // A single-entry map pairs the record with its position, for example the record mapped to
        // 3 for the fourth list item.
        val resultMap = mapOf(operationalInfo to adapterPosition)
        // Hand the updated item and its list position back to the previous destination
        findNavController().previousBackStackEntry?.savedStateHandle?.set(KEY_NEED_UPDATE_OI_FROM_DETAIL, resultMap)
    }
}
