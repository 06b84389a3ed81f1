/*
 * Wraps the platform TimePickerDialog in a dialog fragment and reports the chosen time as an HH:mm
 * string through OnTimePickListener.
 */
package ru.dorvaro.appforemp.ui.dialogs;

import android.app.Dialog;
import android.app.TimePickerDialog;
import android.os.Bundle;
import android.text.format.DateFormat;

import java.util.Calendar;

public class TimePicker extends BaseDialog implements TimePickerDialog.OnTimeSetListener {

    private OnTimePickListener mOnTimePickListener;

    public static TimePicker newInstance() {
        return new TimePicker();
    }

    public void setOnTimePickListener(OnTimePickListener onTimePickListener) {
        this.mOnTimePickListener = onTimePickListener;
    }

    @Override
    public Dialog onCreateDialog(final Bundle savedInstanceState) {
        int hour = 0;
        int minute = 0;
        // Without arguments the dialog opens at the current hour and minute; with arguments it
        // starts at 00:00.
        if(getArguments() == null){
            // Использовать текущее время в качестве значения по умолчанию
            Calendar c = Calendar.getInstance();
            hour = c.get(Calendar.HOUR_OF_DAY);
            minute = c.get(Calendar.MINUTE);
        }


        // Создать диалоговое окно нового экземпляра с использованием этого
        //context
        return new TimePickerDialog(getActivity(), this, hour,
                minute, DateFormat.is24HourFormat(getActivity()));
    }

    @Override
    public void onTimeSet(android.widget.TimePicker view, int hourOfDay, int minute) {
        // Each part is zero-padded to two digits, e.g. 9 and 5 give "09:05", and the string is in
        // 24-hour form even when the dialog shows a 12-hour clock.
        mOnTimePickListener.onTimeSet(String.format("%02d", hourOfDay) + ":" + String.format("%02d", minute));
    }

    public interface OnTimePickListener {
        void onTimeSet(String newTime);
    }
}
