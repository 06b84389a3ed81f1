/*
 * Shows one checklist work as a toolbar above a two-page pager. onCreate loads the work whose id
 * comes from the navigation arguments. initView then sets up the toolbar and pager and subscribes
 * to the view model's streams. Those streams set the title, open a photo picker that reports back
 * to the view model, navigate to request creation and show errors. A key left in this
 * destination's saved state asks for one feed refresh when the view is next built.
 */
package ru.dorvaro.appforemp.ui.checkList.details.workList.workDetails

import android.os.Bundle
import androidx.appcompat.graphics.drawable.DrawerArrowDrawable
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.material.tabs.TabLayoutMediator
import ru.dorvaro.appforemp.R
import ru.dorvaro.appforemp.databinding.FragmentWorkDetailsBinding
import ru.dorvaro.appforemp.ui.dialogs.CameraPhotoPickerV2
import ru.dorvaro.appforemp.utils.base.BaseKotlinFragment
import ru.dorvaro.appforemp.utils.extensions.navigateSafe

/**
 * Hosts the info and feed tabs of one checklist work; both tabs share this screen's activity-scoped
 * WorkDetailsViewModel.
 */
class WorkDetailsFragment : BaseKotlinFragment<FragmentWorkDetailsBinding, WorkDetailsViewModel>() {

    private val args: WorkDetailsFragmentArgs by navArgs()
    private val viewModel: WorkDetailsViewModel by activityViewModels()

    override fun getLayoutId(): Int = R.layout.fragment_work_details

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Loaded once per opening of the screen, not again when the view is recreated on return.
        viewModel.initialize(args.checkWorkId)
    }

    override fun initViewModel(binding: FragmentWorkDetailsBinding) {
        binding.viewmodel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner
    }

    override fun initView() {
        initViews()
        initObservers()
    }

    private fun initViews() {
        // With progress at 1 the drawer icon is drawn fully turned into a back arrow; the click
        // pops this screen off the back stack.
        binding.toolbar.navigationIcon = DrawerArrowDrawable(requireContext()).apply { progress = 1f }
        binding.toolbar.setNavigationOnClickListener { findNavController().popBackStack() }

        // The pages are children of this fragment and follow its view lifecycle, so they are
        // rebuilt together with this view.
        binding.viewPager.adapter = WorkDetailsViewPagerAdapter(childFragmentManager, viewLifecycleOwner.lifecycle)
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            tab.text = getString(if (position == 0) R.string.tab_info else R.string.tab_feed)
        }.attach()
    }

    private fun initObservers() {
        // A request created from this work leaves "REFRESH_ARG" here; the feed then shows it.
        val savedStateHandle = findNavController().getBackStackEntry(R.id.workDetailsFragment).savedStateHandle
        if (savedStateHandle.contains("REFRESH_ARG")) {
            // Removing the key before refreshing makes it cause a single refresh, not one on every
            // later view creation.
            savedStateHandle.remove<Int>("REFRESH_ARG")
            viewModel.updateFeed()
        }

        viewModel.workDetails.observe(viewLifecycleOwner) {
            binding.toolbar.title = "Чек-лист № ${it.check_id}"
        }

        viewModel.showImgPickerDialog.observeEvent(viewLifecycleOwner) {
            val dialog = CameraPhotoPickerV2()
            // The view model itself receives the image URI the picker resolves.
            dialog.onImageUriResolveListener = viewModel
            dialog.show(childFragmentManager, CameraPhotoPickerV2::class.java.toString())
        }

        viewModel.startNavigateToAddRequest.observeEvent(viewLifecycleOwner) {
            // The event value is passed on as the argument of the add-request action.
            navigateSafe(WorkDetailsFragmentDirections.toCLAddRequestFragment(it))
        }

        viewModel.error.observeEvent(viewLifecycleOwner) {
            showMessage(it)
        }
    }
}
