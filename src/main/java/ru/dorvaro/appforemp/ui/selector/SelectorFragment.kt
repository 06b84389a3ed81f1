/*
 * A selection screen that lists FilterEntity items from SelectorViewModel, with a search field in
 * the app bar and a confirm button. The view model is set up from the navigation arguments, and
 * its data feeds the adapter together with the id to pre-select. When an item is checked, the
 * confirm button fades in. Confirming writes the chosen item into the previous back-stack entry
 * and pops this screen. An error or a collapse of the search field also leaves the screen.
 */
package ru.dorvaro.appforemp.ui.selector

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.DividerItemDecoration
import ru.dorvaro.appforemp.R
import ru.dorvaro.appforemp.data.remote.model.ref.FilterEntity
import ru.dorvaro.appforemp.databinding.FragmentSelectorBinding
import ru.dorvaro.appforemp.ui.selector.SelectorType.TYPE_EMP_TO_PASS
import ru.dorvaro.appforemp.utils.base.BaseKotlinFragment
import ru.dorvaro.appforemp.utils.base.BaseSelectorAdapter
import ru.dorvaro.appforemp.utils.extensions.setGone
import ru.dorvaro.appforemp.utils.extensions.setVisible

class SelectorFragment : BaseKotlinFragment<FragmentSelectorBinding, SelectorViewModel>(), BaseSelectorAdapter.OnSelectorAdapterListener {
    private val viewModel: SelectorViewModel by viewModels()
    private val args: SelectorFragmentArgs by navArgs()
    /**
     * Lazy, so it is only built when first used, which is after this fragment exists as its
     * listener.
     */
    private val adapter: SelectorAdapter by lazy { SelectorAdapter(this) }

    override fun initViewModel(binding: FragmentSelectorBinding) {
        binding.viewmodel = viewModel
        // Must run before any observer reads selectorType, selection or data.
        viewModel.initialize(args)
    }

    override fun getLayoutId() = R.layout.fragment_selector

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.actionbar_iconified_search, menu)

        val searchMenuItem = menu.findItem(R.id.search)
        val searchView = searchMenuItem.actionView as SearchView
        (menu.findItem(R.id.search)).expandActionView()
        searchView.run {
            this.clearFocus()
            this.setQuery("", false)
            this.queryHint = when (viewModel.selectorType) {
                TYPE_EMP_TO_PASS -> getString(R.string.selector_search_hint)
                else -> getString(R.string.selector_search_common_hint)
            }
        }
        menu.findItem(R.id.search).setOnActionExpandListener(object : MenuItem.OnActionExpandListener {
            override fun onMenuItemActionCollapse(item: MenuItem): Boolean {
                // Closing the search field also leaves the selector, and nothing is returned to
                // the caller.
                findNavController().popBackStack()
                return false
            }

            override fun onMenuItemActionExpand(item: MenuItem): Boolean = false
        })
        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String): Boolean = false
            override fun onQueryTextChange(newText: String): Boolean {
                // Each keystroke narrows the list through the adapter's filter, which works on the
                // full list and not on the filtered one.
                adapter.filter.filter(newText)
                return false
            }
        })
    }

    override fun initView() {
        initViews()
        initObservers()
    }

    private fun initViews() {
        binding.empRv.adapter = adapter
        binding.empRv.addItemDecoration(DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL))
        when(viewModel.selectorType) {
            TYPE_EMP_TO_PASS -> {
                with(binding.title) {
                    text = getString(R.string.emp_list_header)
                    setVisible()
                }
                binding.confirmBtn.text = getString(R.string.emp_pass_btn)
            }
            else -> {}
        }
    }

    private fun initObservers() {
        viewModel.run {
            data.observe(this@SelectorFragment.viewLifecycleOwner) {
                // Sends the view model's selection id along with each new list, so the matching
                // item is checked again on every reload.
                adapter.setSelectorItems(it, selection)
            }
            startPassProcess.observeEvent(this@SelectorFragment.viewLifecycleOwner, {
                // Does nothing when no item is checked, and the screen stays open.
                adapter.selectedItem?.run { returnResultAndFinish(this) }
            })
            startClearItemsProcess.observeEvent(this@SelectorFragment.viewLifecycleOwner, {
                adapter.clearItems()
            })
            error.observeEvent(this@SelectorFragment.viewLifecycleOwner, {
                showMessage(it)
                // The message is shown first, then the screen closes without a result.
                findNavController().popBackStack()
            })
        }
    }

    override fun selectionChanged(checked: Boolean) {
        with(binding.confirmBtn) {
            if (checked) {
                // Only fades in from a hidden state, so checking a second item does not restart
                // the animation.
                if (this.visibility != View.VISIBLE) {
                    this.alpha = 0f
                    this.setVisible()
                    this.animate()
                        .alpha(1f)
                        .setDuration(100L)
                        .start()
                }
            }
            // Fades out over 100 ms and hides the button only when the fade ends, which takes it
            // out of the layout.
            if (!checked) {
                this.animate()
                    .alpha(0f)
                    .setDuration(100L)
                    .withEndAction { this.setGone() }
            }
        }
    }

    private fun returnResultAndFinish(selectedItem: FilterEntity) {
        val navController = findNavController()
        // Keyed by the selector type's name, so the calling screen reads the result under the same
        // key. With no previous entry nothing is stored, but the screen still pops.
        navController.previousBackStackEntry?.savedStateHandle?.set(viewModel.selectorType.name, selectedItem)
        navController.popBackStack()
    }
}
