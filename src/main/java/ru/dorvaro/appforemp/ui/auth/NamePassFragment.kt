/*
 * Binds the login-and-password screen to NamePassViewModel and reacts to its events: success opens
 * MainActivityNew and messages are shown to the user.
 */
package ru.dorvaro.appforemp.ui.auth

import android.content.Intent
import androidx.fragment.app.viewModels
import ru.dorvaro.appforemp.MainActivityNew
import ru.dorvaro.appforemp.R
import ru.dorvaro.appforemp.databinding.FragmentLoginNamePassBinding
import ru.dorvaro.appforemp.utils.base.BaseKotlinFragment

class NamePassFragment : BaseKotlinFragment<FragmentLoginNamePassBinding,NamePassViewModel>() {
    private val viewModel by viewModels<NamePassViewModel>()

    override fun initViewModel(binding: FragmentLoginNamePassBinding) {
        // Tying the binding to the view lifecycle lets LiveData in the layout update only while
        // the view exists.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewmodel = viewModel
    }

    override fun initView() {
        viewModel.success.observeEvent(
            viewLifecycleOwner, {
                val intent = Intent(requireContext(), MainActivityNew::class.java)
                startActivity(intent)
                // Finishing the hosting activity takes the login screen off the back stack, so
                // Back does not return to it.
                requireActivity().finish()
            })

        viewModel.msg.observeEvent(
            viewLifecycleOwner,{
                showMessage(it)
            })
    }

    override fun getLayoutId() = R.layout.fragment_login_name_pass
}
