/*
 * Shows a searchable list of filter choices and writes the picked values into a RequestSearch. The
 * view model is built from the fragment arguments and keeps the adapter and listOfSelected.
 * Adapter callbacks edit that list and call writeSelectedToMSearch, then either show an apply
 * snackbar or finish at once. Finishing stores the changed search, or null, on the previous back
 * stack entry and pops this screen.
 */
package ru.dorvaro.appforemp.ui.request.filter.multiple

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View

import androidx.appcompat.widget.SearchView
import androidx.core.view.ViewCompat
import androidx.core.view.doOnAttach
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DividerItemDecoration

import com.google.android.material.snackbar.Snackbar

import ru.dorvaro.appforemp.R
import ru.dorvaro.appforemp.data.remote.model.request.RequestSearch
import ru.dorvaro.appforemp.databinding.FragmentRefreshableListBinding
import ru.dorvaro.appforemp.utils.base.BaseKotlinFragment
import ru.dorvaro.appforemp.utils.extensions.dpToIntPx
import ru.dorvaro.appforemp.utils.helper.SnackBarHelper

class MultipleChoiceFragment : BaseKotlinFragment<FragmentRefreshableListBinding, FilterChoiceViewModel>(),
    FilterChoiceAdapter.OnMultipleChoiceAdapterListener {

  private var mSearchView: SearchView? = null
  private var snackbar: Snackbar? = null

  private lateinit var viewModel: FilterChoiceViewModel

  override fun getLayoutId() = R.layout.fragment_refreshable_list

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setHasOptionsMenu(true)

  }

  override fun initViewModel(binding: FragmentRefreshableListBinding) {
    // Both arguments are needed, and the view model gets the result of mSearch.copy() rather than
    // the argument object itself.
    val mSearch = arguments?.getParcelable<RequestSearch>("requestSearch")
    val choiceType = arguments?.getSerializable("choiceType") as ChoiceType?

    if ((mSearch != null) && (choiceType != null)) {
      viewModel = ViewModelProvider(this, FilterChoiceViewModelFactory(requireActivity().application,  mSearch.copy(), choiceType))
          .get(FilterChoiceViewModel::class.java)
    } else {
      findNavController().popBackStack()
    }
  }

  override fun initView() {
    super.initView()
    initViews()
    initObservers()
  }

  private fun initViews() {
    with(viewModel) {
      // These checks keep a view model that survived recreation from reloading page 0 or replacing
      // its adapter.
      if (!dataInitialized()) {
        refreshData(0)
      }
      if (!adapterInitialized()){
        adapter = FilterChoiceAdapter(this@MultipleChoiceFragment)
      }
      with(binding) {
        recyclerView.adapter = adapter
        recyclerView.addItemDecoration(DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL))
        recyclerView.clipToPadding = false
        // With clipToPadding off, the 60 dp bottom padding lets the last rows scroll clear of the
        // bottom edge.
        recyclerView.setPadding(0, 0, 0, 60.dpToIntPx)
        this.viewmodel = this@MultipleChoiceFragment.viewModel
      }
    }
  }

  private fun initObservers() {
    with(viewModel) {
      // Each update event replaces the adapter's items with the view model's current list, and
      // each error event shows a short snackbar.
      startUpdateAdapterProcess.observeEvent(viewLifecycleOwner, Observer {
        viewModel.adapter.setItems(getAdapterList())
      })
      error.observeEvent(viewLifecycleOwner, Observer { error ->
        SnackBarHelper.getSnackBar(binding.rootLayout, error, Snackbar.LENGTH_SHORT).show()
      })
    }
  }

  override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
    super.onCreateOptionsMenu(menu, inflater)
    inflater.inflate(R.menu.actionbar_iconified_search, menu)
    val searchItem = menu.findItem(R.id.search)
    mSearchView = searchItem?.actionView as SearchView
    val myActionMenuItem = menu.findItem(R.id.search)
    // The search field opens already expanded, so collapsing it is how the user leaves, handled by
    // the expand listener below.
    myActionMenuItem.expandActionView()

    // Drop the focus the expanded search view takes, once it is attached
    fun SearchView.fixExpansion() {
      if (ViewCompat.isAttachedToWindow(this)) {
        this.clearFocus()
        return
      }
      this.doOnAttach(View::clearFocus)
      return
    }

    mSearchView?.fixExpansion()
    mSearchView?.queryHint = getString(R.string.multiple_search_hint)

    myActionMenuItem.setOnActionExpandListener(object : MenuItem.OnActionExpandListener {
      override fun onMenuItemActionExpand(item: MenuItem): Boolean = false

      override fun onMenuItemActionCollapse(item: MenuItem): Boolean {
        // isRemoving skips the pop when the fragment is already leaving, so the back stack is not
        // popped twice.
        if (!isRemoving) findNavController().popBackStack()
        return false
      }
    })

    mSearchView?.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
      override fun onQueryTextSubmit(query: String): Boolean {
        return false
      }

      override fun onQueryTextChange(newText: String): Boolean {
        // Each change of the text reruns the adapter's filter, and returning false leaves the
        // default handling in place.
        viewModel.adapter.filter.filter(newText)
        return false
      }

    })
  }

  override fun onPause() {
    super.onPause()
    mSearchView?.setQuery("", false)
    snackbar?.dismiss()
  }

  override fun itemChecked(item: FilterChoiceAdapter.ChoiceItem) {
    with(viewModel) {
      // In single mode the list is emptied first, so it holds at most one value and the pick
      // returns at once; in multiple mode the snackbar shows the new count.
      if (!choiceType.multipleSelection) listOfSelected.clear()
      listOfSelected.add(item.data)
      writeSelectedToMSearch()
      if (choiceType.multipleSelection) showSnackBar(listOfSelected.size)
      else returnResultAndFinish()
    }
  }

  override fun itemUnchecked(item: FilterChoiceAdapter.ChoiceItem) {
    with(viewModel) {
      // Unlike the other two callbacks, this one shows the snackbar whatever the selection mode.
      listOfSelected.remove(item.data)
      writeSelectedToMSearch()
      showSnackBar(listOfSelected.size)
    }
  }

  override fun allUnchecked() {
    with(viewModel) {
      listOfSelected.clear()
      writeSelectedToMSearch()
      if (choiceType.multipleSelection) showSnackBar(listOfSelected.size)
      else returnResultAndFinish()
    }
  }

  private fun showSnackBar(size: Int) {
    // The indefinite snackbar stays until its apply action calls returnResultAndFinish; with size
    // 0 its text is empty, and with 3 it reads "Выбрано: 3".
    snackbar = SnackBarHelper.getSnackBar(
        binding.rootLayout,
        if (size > 0) "Выбрано: $size" else "",
        "Применить",
        Snackbar.LENGTH_INDEFINITE) {
      returnResultAndFinish()
    }
    snackbar?.show()
  }

  private fun returnResultAndFinish() {
    // The previous screen gets mSearch only when it differs from oldMSearch by !=; an unchanged
    // selection stores null under KEY_NEED_UPDATE_FILTERS.
    findNavController().previousBackStackEntry?.savedStateHandle?.set(
        "KEY_NEED_UPDATE_FILTERS",
        if (viewModel.oldMSearch != viewModel.mSearch) viewModel.mSearch else null)
    findNavController().popBackStack()
  }
}
