/*
 * Wraps the platform date picker dialog, which opens on a given date or on today and reports the
 * chosen date to a listener as a "d.MM.yyyy" string.
 */
package ru.dorvaro.appforemp.ui.dialogs;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;

import java.util.Calendar;

public class DatePicker extends BaseDialog implements DatePickerDialog.OnDateSetListener{

    public interface OnDatePickListener{
        public void onDateSet(String date);
    }

    private OnDatePickListener mOnDatePickListener;

    public static DatePicker newInstance(){
        return new DatePicker();
    }

    /**
     * Parses a "dd.MM.yyyy" string, optionally followed by a space and more text: "05.03.2021
     * 10:30" is cut to "05.03.2021", giving day 5, month 3 and year 2021. Any parse failure opens
     * the picker on today.
     */
    public static DatePicker newInstance(String date){

        int year, month, day;

        try{

            // The added space lets indexOf find a cut point even when there is no time part.
            date += " ";
            date = date.substring(0, date.indexOf(" "));

            // индексы относительно фрагмента
            day = Integer.parseInt(date.substring(0, date.indexOf(".")));
            month = Integer.parseInt(date.substring(date.indexOf(".")+1, date.lastIndexOf(".")));
            year = Integer.parseInt(date.substring(date.lastIndexOf(".")+1));

            return newInstance(year, month, day);
        } catch(Exception e){
            return newInstance();
        }
    }

    public static DatePicker newInstance(int year, int month, int day){
        DatePicker fragment = new DatePicker();
        Bundle args = new Bundle();
        args.putInt("year", year);
        args.putInt("month", month);
        args.putInt("day", day);
        fragment.setArguments(args);
        return fragment;
    }

    public void setOnDatePickListener(OnDatePickListener onDatePickListener) {
        this.mOnDatePickListener = onDatePickListener;
    }


    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState){

        Calendar cal = Calendar.getInstance();

        int year, month, day;

        if(getArguments()!=null){
            year  = getArguments().getInt("year");
            // The arguments hold a 1-based month, while Calendar and DatePickerDialog count months
            // from 0.
            month = getArguments().getInt("month") -1;
            day   = getArguments().getInt("day");
        } else {
            year  = cal.get(Calendar.YEAR);
            month = cal.get(Calendar.MONTH);
            day   = cal.get(Calendar.DAY_OF_MONTH);
        }

        return new DatePickerDialog(this.getActivity(), this, year, month, day);

    }

    @Override
    public void onDateSet(android.widget.DatePicker view, int year, int month, int dayOfMonth) {
        if(mOnDatePickListener!=null){
            // The month is zero-padded but the day is not, so 5 March 2021 gives "5.03.2021".
            mOnDatePickListener.onDateSet(dayOfMonth + "." + String.format("%02d", (month+1)) + "." + year );
        }
    }

}
