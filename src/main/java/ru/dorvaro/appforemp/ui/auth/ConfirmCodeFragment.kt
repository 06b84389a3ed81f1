/*
 * Shows the confirm-code login screen, binds ConfirmCodeViewModel to the layout and reacts to its
 * events. On success it opens the main activity and closes the current one, and every other
 * message is shown to the user.
 */
package ru.dorvaro.appforemp.ui.auth

import android.content.Intent
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import ru.dorvaro.appforemp.MainActivityNew
import ru.dorvaro.appforemp.R
import ru.dorvaro.appforemp.databinding.FragmentLoginCred2Binding
import ru.dorvaro.appforemp.utils.base.BaseKotlinFragment

class ConfirmCodeFragment
    : BaseKotlinFragment<FragmentLoginCred2Binding, ConfirmCodeViewModel>() {

    private val viewModel: ConfirmCodeViewModel by viewModels()

    override fun getLayoutId(): Int = R.layout.fragment_login_cred2

    override fun initViewModel(binding: FragmentLoginCred2Binding) {
        // Lets the binding follow LiveData only while the fragment's view exists.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewmodel = viewModel
    }

    override fun initView() {
        viewModel.success.observeEvent(viewLifecycleOwner, Observer {
            startActivity(Intent(requireContext(), MainActivityNew::class.java))
            // Finishing the host activity means Back does not return to the login screen.
            requireActivity().finish()
        })
        viewModel.msg.observeEvent(viewLifecycleOwner, Observer { msg -> showMessage(msg)})
    }
}
