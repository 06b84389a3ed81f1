/*
 * Shows a choice for an emergency request between needing more work and being all done, and passes
 * taps to MoreWorkViewModel through data binding. The view model is built from the navigation
 * arguments: the request and its image URIs. The fragment only observes: a selection recolours the
 * apply button, an error event shows a message, and a finish event leaves two screens and passes
 * the message text back.
 */
package ru.dorvaro.appforemp.ui.request.emergencySpecific

import android.widget.RadioButton
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import ru.dorvaro.appforemp.R
import ru.dorvaro.appforemp.databinding.FragmentEmergencyMoreWorkBinding
import ru.dorvaro.appforemp.utils.base.BaseKotlinFragment
import ru.dorvaro.appforemp.utils.extensions.bindRadioGroupToBoolean
import ru.dorvaro.appforemp.utils.extensions.group
import ru.dorvaro.appforemp.utils.helper.YandexMetrics

class MoreWorkFragment : BaseKotlinFragment<FragmentEmergencyMoreWorkBinding, MoreWorkViewModel>() {

    private val args: MoreWorkFragmentArgs by navArgs()

    override fun getLayoutId() = R.layout.fragment_emergency_more_work
    override fun initViewModel(binding: FragmentEmergencyMoreWorkBinding) {
        binding.viewmodel = viewModel
    }
    /**
     * Lazy, so the factory runs on first access, when the navigation arguments can be read;
     * declaring it after initViewModel does not matter.
     */
    private val viewModel: MoreWorkViewModel by viewModels {
        MoreWorkVMFactory(
            requireActivity().application,
            args.request,
            args.imgUriArray
        )
    }

    override fun initView() {
        val radioButtons = arrayOf<RadioButton>(
            binding.positiveRb,
            binding.negativeRb
        ).toList()
        radioButtons.bindRadioGroupToBoolean(viewLifecycleOwner, viewModel.radioSelection)
        radioButtons.group()

        viewModel.radioSelection.observe(viewLifecycleOwner, Observer {
            binding.applyBtn.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.ds24ColorSchemeWhite
                )
            )
        })

        viewModel.popBackStackToRequestDetails.observeEvent(viewLifecycleOwner, Observer {
            findNavController().popBackStack()
            // With stack [A, B, MoreWork], the first pop makes B current, so the key is set on A,
            // and the second pop returns to A.
            findNavController().previousBackStackEntry?.savedStateHandle?.set(
                "KEY_NEED_UPDATE_FROM_MORE_WORK",
                it
            )
            findNavController().popBackStack()
        })

        viewModel.error.observeEvent(viewLifecycleOwner, Observer {
            showMessage(it)
        })
    }

    override fun onResume() {
        super.onResume()
        YandexMetrics.onRequestFinishEmergMoreWorkScreenAppear()
    }
}
