/*
 * Shows a dialog listing phone numbers that are passed in as one semicolon-separated string, with
 * one tappable line per number. The factory stores the string in the arguments, onCreateDialog
 * inflates the layout and builds the lines, and a tap opens the dialer with that number.
 */
package ru.dorvaro.appforemp.ui.dialogs;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import ru.dorvaro.appforemp.R;
import ru.dorvaro.appforemp.utils.helper.StringHelper;

public class CallPicker extends BaseDialog implements View.OnClickListener{

    String mPhones;
    View mLayout;
    LayoutInflater inflater;
    LinearLayout mPhoneContainer;

    /**
     * The string travels in the fragment arguments under "phoneList", so it is read back when the
     * dialog is recreated.
     */
    public static CallPicker newInstance(String phones){
        CallPicker fragment = new CallPicker();
        Bundle args = new Bundle();
        args.putString("phoneList", phones);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        inflater = getActivity().getLayoutInflater();
        mLayout = inflater.inflate(R.layout.dialog_call_picker, null);
        TextView mTitle = mLayout.findViewById(R.id.dialog_title);
        mPhoneContainer = mLayout.findViewById(R.id.phone_container);
        mTitle.setText("Выберите телефон");
        builder.setView(mLayout);

        // Without arguments the dialog shows only its title and an empty list.
        if(getArguments() != null){
            mPhones = getArguments().getString("phoneList");
            buildView();
        }
        return builder.create();
    }

    @Override
    public void onClick(View v) {
        try{
            // ACTION_DIAL opens the dialer prefilled rather than placing the call, and the number
            // it gets is the formatted text shown on the line, not the raw entry.
            startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + ((TextView)v).getText())));
        }catch (Exception e){}
    }

    private void buildView(){
        if(mPhones==null) return;
        // split drops trailing empty pieces, so "111;222;" gives two lines, while an empty string
        // still gives one empty line.
        String[] phones = mPhones.split(";");

        for(int i = 0; i<phones.length; i++){
            View phoneLine = inflater.inflate(R.layout.phone_line, null);
            TextView tvPhone = phoneLine.findViewById(R.id.phone_text);
            tvPhone.setText(StringHelper.getHumanReadablePhone(phones[i]));
            tvPhone.setOnClickListener(this);
            mPhoneContainer.addView(phoneLine);
        }

    }

}
