/*
 * Shows a dialog where a Service Engineer or Master picks a reason and refuses the request passed
 * in the "request" argument. onCreate builds the view model and starts loading reasons,
 * onCreateView binds the layout to it, and onActivityCreated observes its events. Reasons become
 * radio buttons, and an empty list closes the dialog. The finish event also closes it, first
 * telling the listener about a confirmed refusal. Messages appear as a Snackbar on the parent
 * fragment's view.
 */
package ru.dorvaro.appforemp.ui.request.refuse

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import com.google.android.material.snackbar.Snackbar
import ru.dorvaro.appforemp.data.remote.model.request.RefuseReason
import ru.dorvaro.appforemp.data.remote.model.request.Request
import ru.dorvaro.appforemp.databinding.DialogRequestRefuseBinding
import ru.dorvaro.appforemp.utils.helper.SnackBarHelper

/**
 * Компонент позволяющий Сервис Инженеру/Мастеру отклонить заявку.
 */
class RefuseDialogFragment : DialogFragment() {

    interface RefuseDialogListener {
        fun updateItemWhenRefused(adapterPosition: Int?, requestId: Int?)
    }

    private lateinit var viewModel: RefuseDialogViewModel
    private lateinit var binding: DialogRequestRefuseBinding
    /**
     * Set by the host. If it is null, the dialog still closes but nobody is told.
     */
    var listener: RefuseDialogListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        with(arguments?.getParcelable<Request>("request")) {
            this?.let {
                val factory = RefuseDialogViewModelFactory(requireActivity().application, this)
                // create is called directly instead of through ViewModelProvider, so each onCreate
                // makes a new view model and a new reasons request.
                viewModel = factory.create(RefuseDialogViewModel::class.java)
                viewModel.getRefuseReasonList()
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DialogRequestRefuseBinding.inflate(inflater, container, false)
        binding.viewmodel = viewModel
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        viewModel.requestRefuseReasons.observeEvent(
            viewLifecycleOwner,
            Observer {
                if (it.isNotEmpty()) {
                    fillRadioGroup(it)
                } else {
                    dismiss()
                }
            }
        )

        viewModel.startFinishProcess.observeEvent(
            viewLifecycleOwner,
            Observer {
                if (it) {
                    // A missing "position" key gives 0 from getInt. It is null only when there are
                    // no arguments.
                    val adapterPosition = arguments?.getInt("position")
                    listener?.updateItemWhenRefused(adapterPosition, viewModel.request.requestId)
                }
                dismiss()
            }
        )

        viewModel.error.observeEvent(viewLifecycleOwner, Observer {
            SnackBarHelper.getSnackBar(requireParentFragment().view, it, Snackbar.LENGTH_SHORT).show()
        })
    }

    /**
     * Заполнение RadioGroup значениями причин отклонения заявки.
     *
     * @param reasons список причин отклонений
     */
    private fun fillRadioGroup(reasons: List<RefuseReason>) {
        reasons.forEach {
            val radioButton = RadioButton(activity)
            radioButton.text = it.rejectReason
            // Each button id is the reason id, so checkedId in the listener is the chosen reason
            // id.
            radioButton.id = it.id
            binding.radioGroup.addView(radioButton)
        }

        // This listener is registered before the check below so that the default selection also
        // reaches refuseId.
        binding.radioGroup.setOnCheckedChangeListener { _, checkedId ->
            viewModel.refuseId = checkedId
        }

        // The list is never empty here, because an empty list dismisses the dialog instead. For
        // example, reasons with ids 7 and 9 leave refuseId at 7 until the user picks another.
        binding.radioGroup.check(reasons[0].id)
    }
}
