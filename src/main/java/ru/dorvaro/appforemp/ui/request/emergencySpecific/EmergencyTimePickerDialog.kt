/*
 * Collects the local time of an emergency request and hands it on. onCreateDialog runs first and
 * shows the form only when the request has no localAt. Otherwise it goes straight to the
 * finish-work screen and leaves binding null, which makes onActivityCreated skip its setup. The
 * date is kept in selectedDate and the time in the two text fields until the positive button joins
 * them, and the type argument picks the destination.
 */
package ru.dorvaro.appforemp.ui.request.emergencySpecific

import android.app.Dialog
import android.app.TimePickerDialog
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.format.DateFormat
import android.widget.TimePicker
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

import ru.dorvaro.appforemp.R
import ru.dorvaro.appforemp.databinding.DialogEmergencyTimePickerBinding
import ru.dorvaro.appforemp.ui.dialogs.DatePicker
import ru.dorvaro.appforemp.ui.request.details.request.KEY_NEED_UPDATE_LOCAL_AT
import ru.dorvaro.appforemp.ui.request.finish.FinishWorkFragmentArgs
import ru.dorvaro.appforemp.utils.extensions.navigateSafe
import ru.dorvaro.appforemp.utils.helper.StringHelper
import ru.dorvaro.appforemp.utils.helper.YandexMetrics

class EmergencyTimePickerDialog : DialogFragment() {

    private val args: EmergencyTimePickerDialogArgs by navArgs()

    private val dateFormat = SimpleDateFormat("dd.MM.yyyy", Locale.ROOT)

    private val dateTimeFormat = SimpleDateFormat("dd.MM.yyyy HH:mm", Locale.ROOT)

    /**
     * Date text in dd.MM.yyyy form, updated by the date picker and combined with the time fields
     * when confirming.
     */
    private var selectedDate: String? = null

    /**
     * Set only when the form is shown; stays null on the direct-navigation path.
     */
    private var binding: DialogEmergencyTimePickerBinding? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return if (args.request.localAt == null) {
            YandexMetrics.onRequestLocalAtDialogAppear()

            binding = DialogEmergencyTimePickerBinding.inflate(layoutInflater, null)
            AlertDialog
                    .Builder(requireContext())
                    .setView(binding!!.root)
                    .show()
        } else {
            // Local time is already known, so go straight to finishing the work
            navigateToFinishWork(null)
            dismiss()
            super.onCreateDialog(savedInstanceState)
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        if (binding == null) {
            return
        }

        val calendar = Calendar.getInstance()
        val currentHours = calendar.get(Calendar.HOUR_OF_DAY)
        val currentMinutes = calendar.get(Calendar.MINUTE)

        // Prefers the request's appointedAt and otherwise today's date in dateFormat, so both
        // sources must be dd.MM.yyyy strings for the later parse.
        selectedDate = args.request.appointedAt ?: dateFormat.format(calendar.time)

        binding!!.dateTv.text = selectedDate
        // Pads to two digits, so 9 becomes "09", matching the HH and mm pattern.
        binding!!.hoursEt.text = SpannableStringBuilder(String.format("%02d", currentHours))
        binding!!.hoursEt.requestFocus()

        binding!!.minutesEt.text = SpannableStringBuilder(String.format("%02d", currentMinutes))

        binding!!.dateTv.setOnClickListener { selectDay() }
        binding!!.timePickerBtn.setOnClickListener { selectTime() }

        binding!!.negativeBtn.setOnClickListener { dismiss() }

        binding!!.positiveBtn.setOnClickListener {
            val specificCal = Calendar.getInstance()
            try {
                // Joins the fields into "dd.MM.yyyy HH:mm" text; if parsing fails, specificCal
                // keeps the current moment and that is what gets sent on.
                specificCal.time = dateTimeFormat.parse(selectedDate + " " + binding!!.hoursEt.text.toString() + ":" + binding!!.minutesEt.text)
            } catch (e: ParseException) {
                e.printStackTrace()
            }

            val dateTime = StringHelper.formatDefaultDate(specificCal)

            when (args.type) {
                EmergencyTimePickerType.TYPE_EMERGENCY_RESOLVED_PROCESS -> navigateToFinishWork(dateTime)
                EmergencyTimePickerType.TYPE_SET_LOCAL_AT_PROCESS -> returnLocalAtAndDispose(dateTime)
            }
        }
    }

    private fun navigateToFinishWork(localAt: String?) {
        val request = args.request

        // A null localAt leaves the request unchanged, which is the path taken when the time was
        // already set.
        localAt?.let { request.localAt = it }

        val bundle = FinishWorkFragmentArgs.Builder(args.adapterPosition, request).build().toBundle()
        // These keys are added beyond the generated arguments and tell the finish-work screen to
        // use the emergency title, hint and mode.
        bundle.putInt("title", R.string.finish_request_title_emergency)
        bundle.putInt("hint", R.string.finish_request_message_hint_emergency)
        bundle.putBoolean("isEmergency", true)

        navigateSafe(R.id.action_emergencyTimePickerDialog_to_finish_work_fragment, bundle)
    }

    private fun returnLocalAtAndDispose(localAt: String) {
        val navController = findNavController()
        // The result is stored in the previous entry's saved state under KEY_NEED_UPDATE_LOCAL_AT
        // before popping, so that screen can read it once it is back on top.
        navController.previousBackStackEntry?.savedStateHandle?.apply {
            set(KEY_NEED_UPDATE_LOCAL_AT, localAt)
        }
        navController.popBackStack()
    }

    private fun selectDay() {
        // Opens the picker on the current selection when there is one.
        val dialog = if (selectedDate == null) DatePicker.newInstance() else DatePicker.newInstance(selectedDate!!)
        dialog.show(childFragmentManager, DatePicker::class.java.toString())
        dialog.setOnDatePickListener {
            selectedDate = it
            binding!!.dateTv.text = SpannableStringBuilder(it)
        }
    }

    private fun selectTime() {
        // Writes the picked time back into the text fields, padded to two digits like the initial
        // values.
        val timeListener = TimePickerDialog.OnTimeSetListener { _: TimePicker?, hourOfDay: Int, minute: Int ->
            binding!!.hoursEt.text = SpannableStringBuilder(String.format("%02d", hourOfDay))
            binding!!.minutesEt.text = SpannableStringBuilder(String.format("%02d", minute))
        }

        // Falls back to the current time if either field is empty or not a number.
        val hours = binding!!.hoursEt.text.toString().toIntOrNull() ?: Calendar.getInstance().get(Calendar.HOUR_OF_DAY)
        val minutes = binding!!.minutesEt.text.toString().toIntOrNull() ?: Calendar.getInstance().get(Calendar.MINUTE)

        // Shows a 24-hour or 12-hour clock according to the device setting.
        val timePicker = TimePickerDialog(context, timeListener, hours, minutes, DateFormat.is24HourFormat(context))
        timePicker.show()
    }
}
