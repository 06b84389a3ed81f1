/*
 * Drives the phone entry screen: it seeds and live-formats the phone field, navigates when the
 * view model emits a destination, and shows the view model's messages.
 */
package ru.dorvaro.appforemp.ui.auth

import androidx.fragment.app.viewModels
import ru.dorvaro.appforemp.R
import ru.dorvaro.appforemp.databinding.FragmentLoginCred1Binding
import ru.dorvaro.appforemp.utils.base.BaseKotlinFragment
import ru.dorvaro.appforemp.utils.extensions.formatTextOnInput
import ru.dorvaro.appforemp.utils.extensions.navigateSafe

class PhoneInputFragment : BaseKotlinFragment<FragmentLoginCred1Binding,PhoneInputViewModel>() {
    private val viewModel by viewModels<PhoneInputViewModel>()

    override fun initViewModel(binding: FragmentLoginCred1Binding) {
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewmodel = viewModel
    }

    override fun initView() {
        // Only an empty or blank field gets the "+7 " prefix; existing text is left as it is.
        if (binding.etPhone.text.isNullOrBlank()) {
            binding.etPhone.setText("+7 ")
        }
        binding.etPhone.formatTextOnInput { s ->
            val raw = PhoneInputViewModel.getRawPhone(s)
            val formatted = PhoneInputViewModel.formatPhone(raw)
            // Each change is reduced to raw digits and reformatted. The text is rewritten only
            // when it differs, which stops rewriting once the field already holds the formatted
            // form, and the cursor is then moved to the end of the new text.
            if (s != formatted) {
                binding.etPhone.setText(formatted)
                binding.etPhone.setSelection(formatted!!.length)
            }
        }

        viewModel.navigate.observeEvent(
            viewLifecycleOwner, {
                this.navigateSafe(it)
            })

        viewModel.msg.observeEvent(
            viewLifecycleOwner, {
                showMessage(it)
            })

        // Focus goes to the phone field after the observers are registered.
        binding.etPhone.requestFocus()
    }

    override fun getLayoutId() = R.layout.fragment_login_cred1
}
