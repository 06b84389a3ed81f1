/*
 * Radio-group picker offering two fixed operational-info statuses. They are built locally with no
 * loading, so the progress view is hidden at once.
 */
package ru.dorvaro.appforemp.ui.dialogs;

import android.widget.RadioButton;
import android.widget.RadioGroup;

import java.util.ArrayList;
import java.util.List;

import ru.dorvaro.appforemp.data.remote.model.oi.OperationalInfo;

public class OiStatusPicker extends RadioGroupPicker<OperationalInfo.Status>{

    List<OperationalInfo.Status> mStatuslist;

    public OiStatusPicker(){}

    @Override
    protected void getData(RadioGroup radioGroup){
        hideProgressBar();
        setDialogTitle("Выберите статус");

        mStatuslist = new ArrayList<>();
        mStatuslist.add(new OperationalInfo.Status("А"));
        mStatuslist.add(new OperationalInfo.Status("З"));

        for(int i = 0; i< mStatuslist.size(); i++){
            RadioButton rb = new RadioButton(getContext());
            rb.setText(mStatuslist.get(i).getStr());
            // Each button's id is its list index, which onCheckedChanged passes back to
            // getSelectedItem to look up the status.
            rb.setId(i);
            radioGroup.addView(rb);
        }

    }

    @Override
    protected OperationalInfo.Status getSelectedItem(int child) {
        return mStatuslist.get(child);
    }

}
