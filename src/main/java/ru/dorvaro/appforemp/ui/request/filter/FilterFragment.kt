/*
 * A screen for editing a request search filter: a keyword field, two radio pairs, and a "more"
 * panel inflated on demand that shows the picked values and links to a multiple-choice screen.
 * Filter state lives in an activity-scoped FilterViewModel, so it survives leaving for the choice
 * screen and coming back. Changes from that screen come back through this entry's saved state and
 * refresh the panel labels. Any change re-runs showSnackBar, whose "Применить" action passes
 * mSearch back to the previous screen's saved state and pops.
 */
package ru.dorvaro.appforemp.ui.request.filter

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import androidx.activity.OnBackPressedCallback
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.google.android.material.snackbar.Snackbar
import ru.dorvaro.appforemp.MainActivityNew
import ru.dorvaro.appforemp.R
import ru.dorvaro.appforemp.data.remote.model.request.RequestSearch
import ru.dorvaro.appforemp.databinding.FragmentRequestFilterBinding
import ru.dorvaro.appforemp.databinding.FragmentRequestFilterMoreBinding
import ru.dorvaro.appforemp.ui.request.filter.multiple.ChoiceType
import ru.dorvaro.appforemp.utils.base.BaseKotlinFragment
import ru.dorvaro.appforemp.utils.extensions.bindRadioGroupToBoolean
import ru.dorvaro.appforemp.utils.extensions.group
import ru.dorvaro.appforemp.utils.extensions.navigateSafe
import ru.dorvaro.appforemp.utils.extensions.setGoneAnimated
import ru.dorvaro.appforemp.utils.extensions.setVisible
import ru.dorvaro.appforemp.utils.extensions.setVisibleAnimated
import ru.dorvaro.appforemp.utils.helper.SnackBarHelper
import ru.dorvaro.appforemp.utils.helper.YandexMetrics

/**
 * Key read from this screen's own back stack entry state; the value is set back to null after
 * reading so it is applied only once.
 */
const val KEY_NEED_UPDATE_FILTERS = "KEY_NEED_UPDATE_FILTERS"

class FilterFragment : BaseKotlinFragment<FragmentRequestFilterBinding, FilterViewModel>() {

    private lateinit var moreBinding: FragmentRequestFilterMoreBinding
    private lateinit var viewModel: FilterViewModel
    private var snackbar: Snackbar? = null
    private var sortRadioGroup: List<RadioButton>? = null
    private var allRadioGroup: List<RadioButton>? = null

    override fun getLayoutId() = R.layout.fragment_request_filter

    override fun initViewModel(binding: FragmentRequestFilterBinding) {
        val activity = activity as MainActivityNew
        // Scoped to the activity rather than the fragment, so mSearch, oldSearch and expanded keep
        // their values while this fragment's view is destroyed and rebuilt.
        viewModel = ViewModelProvider(activity).get(FilterViewModel::class.java)
        binding.viewmodel = viewModel

        arguments?.getParcelable<RequestSearch>("requestSearch")?.let { argsRequestSearch ->
            viewModel.setRequestSearch(argsRequestSearch.copy())


            // The argument is copied before storing, so edits to mSearch leave the parcelled
            // object untouched. Clearing the arguments afterwards stops a later view rebuild from
            // replacing the edited filter with the original one.
            if (argsRequestSearch.propertiesCount > 0) {
                binding.resetBtn.setVisible()
                if (argsRequestSearch.keywords != null)
                    binding.clearSearchBtn.setVisible()
            }
            //clean
            arguments?.clear()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = super.onCreateView(inflater, container, savedInstanceState)

        initToolbar()

        return view
    }

    override fun initView() {
        super.initView()

        initViews()
        initObservers()
    }

    private fun initViews() {
        binding.apply {

            allRadioGroup = listOf(
                allRadioBtn, mineRadioBtn
            )
            // The button lists are kept in fields before being bound to the view model's check
            // values.
            bindRadioGroupToBoolean(allRadioGroup!!, viewLifecycleOwner, viewModel.allRadioGroupCheck)
            group(allRadioGroup!!)

            sortRadioGroup = listOf(
                byDateRadioBtn, byTermsRadioBtn
            )
            bindRadioGroupToBoolean(sortRadioGroup!!, viewLifecycleOwner, viewModel.sortRadioGroupCheck)
            group(sortRadioGroup!!)

            moreRowLayout.setOnClickListener {
                this@FilterFragment.expandMoreItems()
            }

            // Восстанавливаем раскрытый блок дополнительных фильтров
            if (viewModel.expanded != null)
                expandMoreItems()
        }
    }

    private fun initToolbar() {
        // Only this button pops the screen; system back is taken over further down.
        binding.backBtn.setOnClickListener { findNavController().popBackStack() }

        binding.searchEt.setText(viewModel.mSearch?.keywords)
        binding.searchEt.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {
                val string = p0.toString()
                // True when the text becomes empty or has one character. Typing "ab" gives a check
                // after "a" (length 1) but none after "b" (length 2).
                val showSnackBar = string.length <= 1
                if (isAdded) {
                    // An empty field is stored as null, not as an empty keyword.
                    viewModel.mSearch?.keywords =
                        if (string.isEmpty()) null else string
                    if (showSnackBar) showSnackBar()
                }

                if (string.isNotEmpty()) binding.clearSearchBtn.setVisibleAnimated()
                else binding.clearSearchBtn.setGoneAnimated()
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
        })

        binding.clearSearchBtn.setOnClickListener {
            // Setting empty text goes through afterTextChanged above, which nulls the keyword,
            // hides this button and re-checks the snackbar.
            binding.searchEt.setText("")
        }

        // обработка нажатия кнопки назад: снимаем фокус с поля поиска
        requireActivity().onBackPressedDispatcher.addCallback(object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                binding.searchEt.clearFocus()
            }
        })
    }

    private fun initObservers() {
        val navBackStackEntry = findNavController().currentBackStackEntry
        // Picks up a filter left under KEY_NEED_UPDATE_FILTERS on this entry and replaces mSearch
        // with it before the panel is refreshed.
        navBackStackEntry?.savedStateHandle?.let { savedState ->
            savedState.get<RequestSearch>(KEY_NEED_UPDATE_FILTERS)?.let { rs ->
                viewModel.mSearch = rs
                updateMoreFilterValues()
                savedState[KEY_NEED_UPDATE_FILTERS] = null
            }
        }

        viewModel.startShowSnackBarProcess.observeEvent(viewLifecycleOwner) { showSnackBar() }

        // Empty text also nulls the keyword through the text watcher; the panel labels are then
        // redrawn from mSearch.
        viewModel.startResetFieldsProcess.observeEvent(viewLifecycleOwner) {
            binding.searchEt.setText("")
            updateMoreFilterValues()
        }
    }

    override fun onResume() {
        super.onResume()
        YandexMetrics.onRequestFilterAppear()
    }

    override fun onPause() {
        super.onPause()
        // The snackbar is indefinite, so it must be dismissed here or it stays on screen after
        // leaving.
        snackbar?.dismiss()
        hideSoftKeyboard()
    }

    private fun expandMoreItems() {
        // A moreBinding from an earlier view is still initialized, but its root sits in the old
        // placeholder, so the panel is inflated again for the new view.
        if (this::moreBinding.isInitialized && moreBinding.root.parent == binding.moreFiltersPlaceholder) return
        moreBinding =
            FragmentRequestFilterMoreBinding.inflate(LayoutInflater.from(requireContext()), binding.moreFiltersPlaceholder, false)
        with(moreBinding) {
            fragment = this@FilterFragment
            // Runs before the root is attached, so labels are filled as soon as the panel appears.
            updateMoreFilterValues()
            binding.moreFiltersPlaceholder.addView(this.root)
        }
        // Marks the panel as open so initViews reopens it after the view is rebuilt.
        viewModel.expanded =
            true
    }

    fun navigateToMultipleChoice(type: ChoiceType) {
        // The current mSearch and the choice type go to the choice screen under the keys it reads.
        navigateSafe(
            R.id.action_requestFilterFragment_to_multipleChoiceFragment,
            bundleOf(
                "requestSearch" to viewModel.mSearch,
                "choiceType" to type
            )
        )
    }

    private fun showSnackBar() {
        viewModel.mSearch?.let { search ->
            val propertiesCount = search.propertiesCount
            // The reset button follows the count even when no snackbar is shown.
            showResetBtn(propertiesCount)

            // An apply prompt appears only when oldSearch exists and differs from mSearch;
            // otherwise any open prompt is dismissed. With 3 properties set the text is "Выбрано:
            // 3"; with 0 it is empty.
            if (viewModel.oldSearch != null && viewModel.oldSearch != viewModel.mSearch) {
                snackbar = SnackBarHelper.getSnackBar(
                    binding.requestSearchLayout,
                    if (propertiesCount > 0) "Выбрано: $propertiesCount" else "",
                    "Применить", Snackbar.LENGTH_INDEFINITE
                ) { snackBarAction() }
                snackbar?.show()
            } else
                snackbar?.dismiss()
        }
    }

    private fun showResetBtn(propertiesCount: Int) {
        if (propertiesCount > 0) binding.resetBtn.setVisibleAnimated()
        else binding.resetBtn.setGoneAnimated()
    }

    private fun snackBarAction() {
        if (isAdded) {
            val navController = findNavController()
            // The filter is written to the previous entry's state, not this one, so the screen
            // underneath receives it after the pop.
            val navBackStackEntry = navController.previousBackStackEntry
            navBackStackEntry?.savedStateHandle?.let { savedState ->
                savedState["KEY_NEED_UPDATE_REQUESTLIST"] = viewModel.mSearch
            }
            navController.popBackStack()
        }
    }

    /**
     * Does nothing to the labels until the panel has been inflated, but still calls showSnackBar
     * whenever mSearch exists.
     */
    private fun updateMoreFilterValues() {
        val default = getString(R.string.filter_default_value)
        viewModel.mSearch?.let { search ->
            if (this::moreBinding.isInitialized) {
                moreBinding.let { binding ->
                    binding.companyValue.text = search.cnt ?: default
                    binding.houseValue.text = search.house ?: default
                    binding.flatValue.text = search.flat ?: default
                    // Multi-value fields show a count, not their values: with status set and three
                    // entries in statusList, the label reads "Выбрано: 3".
                    binding.statusValue.text = if (search.status == null) default else "Выбрано: ${search.statusList.size}"
                    binding.requestTypeValue.text =
                        if (search.rtype == null) default else "Выбрано: ${search.getrTypeList().size}"
                    binding.jobTypeValue.text =
                        if (search.typeIdsStr == null) default else "Выбрано: ${search.typeList.size}"
                    binding.reasonValue.text =
                        if (search.essIdsStr == null) default else "Выбрано: ${search.essList.size}"
                    binding.responsibleValue.text = search.resp ?: default
                    binding.executorValue.text = search.emp ?: default
                    binding.tagsValue.text =
                        if (search.tags == null) default else "Выбрано: ${search.tagsList.size}"
                }
            }
            // Run after every refresh so the reset button and apply prompt match the new values.
            showSnackBar()
        }
    }
}
