/*
 * Base for data-bound fragments. onCreateView inflates the subclass layout, passes the binding to
 * initViewModel, runs setupViewModel and returns the root, and onViewCreated then calls initView.
 * The binding exists only between onCreateView and onDestroyView. Helpers show a long Snackbar
 * with white text and hide the soft keyboard.
 */
package ru.dorvaro.appforemp.utils.base

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.TextView

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel

import com.google.android.material.snackbar.Snackbar

import ru.dorvaro.appforemp.R

abstract class BaseKotlinFragment<DB : ViewDataBinding, VM : ViewModel> : Fragment() {

    private var _binding: DB? = null
    /**
     * Non-null view of _binding that throws if read before onCreateView or after onDestroyView, so
     * read it only while the view exists.
     */
    val binding: DB get() = _binding!!

    private var savedStatusBarColor: Int? = null

    abstract fun getLayoutId(): Int

    abstract fun initViewModel(binding: DB)

    open fun setupViewModel() {}

    open fun initView() {}

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        _binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false)
        initViewModel(binding)
        setupViewModel()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Released so the fragment doesn't keep the destroyed view hierarchy alive while it sits
        // on the back stack.
        _binding = null
    }

    fun showMessage(message: String) {
        val snackbar = Snackbar.make(requireView(), message, Snackbar.LENGTH_LONG)
        val snackbarView = snackbar.view
        (snackbarView.findViewById<View>(R.id.snackbar_text) as TextView).setTextColor(Color.WHITE)
        snackbar.show()
    }

    fun hideSoftKeyboard() {
        val inputMethodManager =
            requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        val windowToken = view?.windowToken
        inputMethodManager.hideSoftInputFromWindow(
            windowToken,
            0
        )
    }

}
