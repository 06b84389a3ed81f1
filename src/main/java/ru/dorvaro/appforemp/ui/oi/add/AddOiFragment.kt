/*
 * Lets the user fill in and submit a new item held in the view model's mOi object, one field at a
 * time. Spinner selections, picked dates and results from the list-of-values screen are all
 * written into mOi, followed by notifyChange where the bound text must refresh. Observers turn the
 * view model's one-shot events into screen actions: launching ActivityLov, opening the pickers,
 * showing messages and closing the screen. On the "added" event, the result is handed to the
 * previous back-stack entry before popping.
 */
package ru.dorvaro.appforemp.ui.oi.add

import android.app.Activity.RESULT_OK
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import ru.dorvaro.appforemp.R
import ru.dorvaro.appforemp.activities.ActivityLov
import ru.dorvaro.appforemp.data.remote.model.helpers.ListOfValue
import ru.dorvaro.appforemp.databinding.FragmentAddOiBinding
import ru.dorvaro.appforemp.ui.dialogs.DatePicker
import ru.dorvaro.appforemp.ui.dialogs.TimePicker
import ru.dorvaro.appforemp.utils.base.BaseKotlinFragment
import ru.dorvaro.appforemp.utils.extensions.setGone
import ru.dorvaro.appforemp.utils.extensions.setVisible
import ru.dorvaro.appforemp.utils.helper.YandexMetrics

/**
 * The observer that returns the result uses a literal with this same text, so the two must stay
 * identical for the previous screen to find the value.
 */
const val KEY_NEED_UPDATE_OI_FROM_ADD = "KEY_NEED_UPDATE_OI_FROM_ADD"

class AddOiFragment : BaseKotlinFragment<FragmentAddOiBinding, AddOiViewModel>(),
    AdapterView.OnItemSelectedListener {

    /**
     * Scoped to the activity, so any other fragment in the same activity that asks for
     * AddOiViewModel gets this same instance and its mOi.
     */
    val viewModel: AddOiViewModel by activityViewModels()

    override fun getLayoutId(): Int = R.layout.fragment_add_oi

    override fun initViewModel(binding: FragmentAddOiBinding) {
        // Initial data is set before the binding receives the view model, so the first bind reads
        // the prepared state.
        viewModel.setInitData()
        binding.viewmodel = viewModel
        // Using the view's lifecycle ties binding updates to the view, not to the fragment
        // instance.
        binding.lifecycleOwner = viewLifecycleOwner
    }

    override fun onResume() {
        super.onResume()
        YandexMetrics.onOiCreateAppear()
    }

    override fun initView() {
        super.initView()
        initViews()
        initObservers()
    }

    private fun initObservers() {
        viewModel.startSelectAddressesProcess.observeEvent(this, {
            val intent = Intent(context, ActivityLov::class.java)

            // The current houseIds go along so the list screen can start from the existing
            // selection.
            intent.putExtras(
                ListOfValue.initLovParams(
                    "",
                    11,
                    1,
                    binding.viewmodel?.mOi?.get()?.houseIds
                )
            )
            // Request code 11 must match the branch in onActivityResult that stores house ids.
            startActivityForResult(intent, 11)
        })

        viewModel.startSelectServicesProcess.observeEvent(this, {
            val intent = Intent(context, ActivityLov::class.java)
            // Opening the service list resets that row's background to the plain colour.
            binding.services.setBackgroundResource(R.color.background)
            intent.putExtras(
                ListOfValue.initLovParams(
                    "",
                    103,
                    1,
                    binding.viewmodel?.mOi?.get()?.serviceList,
                )
            )
            // Request code 103 must match the service branch in onActivityResult.
            startActivityForResult(intent, 103)
        })

        viewModel.startSelectStartDateProcess.observeEvent(this, {
            // Both date fields share one helper, which picks the target field from the TextView's
            // id.
            getPickedDateTime(binding.tvStartAtValue)
        })

        viewModel.startSelectEndDateProcess.observeEvent(this, {
            getPickedDateTime(binding.tvEndAtValue)
        })

        viewModel.snackBarLiveData.observeEvent(this, {
            showMessage(it)
        })

        viewModel.startWhenOiAddedProcess.observeEvent(this, {
            // If there is no previous entry, the safe calls skip storing the result, but the
            // screen is still popped.
            findNavController().previousBackStackEntry?.savedStateHandle?.set(
                "KEY_NEED_UPDATE_OI_FROM_ADD",
                it,
            )
            findNavController().popBackStack()
        })
    }

    private fun initViews() {
        setupSpinners()
        binding.etNoteValue.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) = Unit

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                binding.note.setBackgroundResource(R.color.background)
            }

            override fun afterTextChanged(s: Editable?) = Unit
        })
    }

    private fun setupSpinners() {
        val oiSpinnerAdapter = ArrayAdapter(
            requireContext(),
            R.layout.spinner_item,
            getSpinnerItems(resources.getStringArray(R.array.oi_types)),
        )
        binding.oiTypeSpinner.adapter = oiSpinnerAdapter
        // Index 2 is one of the positions that onItemSelected treats as showing the additional
        // fields.
        binding.oiTypeSpinner.setSelection(2)
        binding.oiTypeSpinner.onItemSelectedListener = this

        val respAdapter = ArrayAdapter(
            requireContext(),
            R.layout.spinner_item,
            getSpinnerItems(resources.getStringArray(R.array.resp_list)),
        )
        binding.respSpinner.adapter = respAdapter
        // All four spinners share this listener, and onItemSelected tells them apart by the
        // parent's view id.
        binding.respSpinner.onItemSelectedListener = this

        val reasonAdapter = ArrayAdapter(
            requireContext(),
            R.layout.spinner_item,
            getSpinnerItems(resources.getStringArray(R.array.reason_list)),
        )
        binding.reasonSpinner.adapter = reasonAdapter
        binding.reasonSpinner.onItemSelectedListener = this

        val whatAdapter = ArrayAdapter(
            requireContext(),
            R.layout.spinner_item,
            getSpinnerItems(resources.getStringArray(R.array.what_list)),
        )
        binding.whatSpinner.adapter = whatAdapter
        binding.whatSpinner.onItemSelectedListener = this
    }

    // В заголовке будут отображаться данные name, в value - код.
    private fun getSpinnerItems(values: Array<String>): MutableList<StringWithTag> {
        // Each array entry is read as a name, one separator character, then a one-character code:
        // "Repair,1" gives code "1" and name "Repair". A code longer than one character would be
        // cut to its last character, and entries shorter than two characters make substring throw.
        val spinnerItems = mutableListOf<StringWithTag>()
        values.forEach {
            val code = it.substring(it.length - 1, it.length)
            val name = it.substring(0, it.length - 2)
            spinnerItems.add(StringWithTag(code, name))
        }
        return spinnerItems
    }

    override fun onItemSelected(
        parent: AdapterView<*>,
        view: View?,
        position: Int,
        id: Long,
    ) {
        // The cast holds because every adapter here is built from getSpinnerItems, whose tags are
        // Strings.
        val value: StringWithTag = parent.getItemAtPosition(position) as StringWithTag
        val code = value.tag as String
        when (parent.id) {
            R.id.oi_type_spinner -> {
                viewModel.mOi.get()?.type = code
                // Types at positions 0 and 2 show the services, resp, reason and what rows; every
                // other type hides them.
                if (position == 0 || position == 2) {
                    enableAdditionalFields()
                } else {
                    disableAdditionalFields()
                }
                // Choosing a type keeps reason in step with the reason spinner's current selection.
                (binding.reasonSpinner.selectedItem as? StringWithTag)?.let {
                    viewModel.mOi.get()?.reason = it.tag as String
                }
            }

            R.id.resp_spinner -> {
                viewModel.mOi.get()?.resp = code
            }

            R.id.reason_spinner -> {
                viewModel.mOi.get()?.reason = code
            }

            R.id.what_spinner -> {
                viewModel.mOi.get()?.what = code
            }
        }
    }

    override fun onNothingSelected(parent: AdapterView<*>?) = Unit

    /**
     * Each row is hidden together with the view that follows it; enableAdditionalFields is the
     * exact mirror.
     */
    private fun disableAdditionalFields() {
        binding.services.setGone()
        binding.viewAfterServices.setGone()

        binding.resp.setGone()
        binding.viewAfterResp.setGone()

        binding.reason.setGone()
        binding.viewAfterReason.setGone()

        binding.what.setGone()
        binding.viewAfterWhat.setGone()
    }

    private fun enableAdditionalFields() {
        binding.services.setVisible()
        binding.viewAfterServices.setVisible()

        binding.resp.setVisible()
        binding.viewAfterResp.setVisible()

        binding.reason.setVisible()
        binding.viewAfterReason.setVisible()

        binding.what.setVisible()
        binding.viewAfterWhat.setVisible()
    }

    private fun getPickedDateTime(textView: TextView) {
        // One builder is shared by both callbacks and ends up as the date text, a space, then the
        // time text.
        val pickedDateTime = StringBuilder()
        val datePicker = DatePicker.newInstance()
        // The time picker opens only from inside the date callback, so closing the date picker
        // without a pick stores nothing.
        datePicker.setOnDatePickListener { dateYMD ->
            pickedDateTime.append("$dateYMD ")
            val timePicker = TimePicker.newInstance()
            timePicker.setOnTimePickListener { times ->
                pickedDateTime.append(times)
                // Only the two known ids are handled; any other TextView gets no value.
                when (textView.id) {
                    R.id.tv_start_at_value -> {
                        viewModel.mOi.get()?.startAt = pickedDateTime.toString()
                        // Setting a property inside mOi does not signal the observable by itself,
                        // so notifyChange makes bound views re-read it.
                        viewModel.mOi.notifyChange()
                    }

                    R.id.tv_end_at_value -> {
                        // binding.viewmodel is the same view model assigned in initViewModel, so
                        // this writes to the same mOi as the start branch.
                        binding.viewmodel?.mOi?.get()?.endAt = pickedDateTime.toString()
                        viewModel.mOi.notifyChange()
                    }
                }
            }
            timePicker.show(requireActivity().supportFragmentManager, TimePicker::class.java.toString())
        }
        datePicker.show(requireActivity().supportFragmentManager, DatePicker::class.java.toString())
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // A cancelled result or missing data leaves mOi unchanged.
        if (resultCode == RESULT_OK && data != null) {
            val selectedIds = data.getStringExtra("selectedIds")
            val value = data.getStringExtra("value")

            when (requestCode) {
                11 -> {
                    viewModel.mOi.get()?.houseIds = selectedIds
                    // With no ids chosen, the display text falls back to the "choose" placeholder;
                    // otherwise it uses the "value" extra from the list screen.
                    viewModel.mOi.get()?.houseIdsStr = if (selectedIds == null) {
                        getString(R.string.add_oi_title_choose)
                    } else {
                        value
                    }
                    viewModel.mOi.notifyChange()
                }

                103 -> {
                    viewModel.mOi.get()?.serviceList = selectedIds
                    viewModel.mOi.get()?.serviceListStr = if (selectedIds == null) {
                        getString(R.string.add_oi_title_choose)
                    } else {
                        value
                    }
                    viewModel.mOi.notifyChange()
                }
            }
        }
    }

    /**
     * tag holds the code written into mOi, and toString returns the name, which is what
     * ArrayAdapter shows in the spinner.
     */
    private class StringWithTag(var tag: Any, var string: String) {
        override fun toString(): String {
            return string
        }
    }
}
