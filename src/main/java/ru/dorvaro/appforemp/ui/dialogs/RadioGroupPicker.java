/*
 * Base dialog for choosing one item from a radio group and returning it to a listener on Apply.
 * onCreateDialog binds the shared layout, then asks the subclass to fill the group. Each check
 * stores the item that the subclass maps from the checked id, and Apply passes the last stored
 * item on and closes the dialog.
 */
package ru.dorvaro.appforemp.ui.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import ru.dorvaro.appforemp.R;

public abstract class RadioGroupPicker<T> extends BaseDialog implements View.OnClickListener, RadioGroup.OnCheckedChangeListener {

    private TextView mDialogTitle;
    private Button mApply;
    private Button mCancel;
    private RadioGroup mRadioGroup;
    private View mLayout;
    private View mProgressView;

    protected Context ctx;
    /**
     * The last checked item, null until the user checks a button.
     */
    T object;

    private OnRadioChangeListener mOnRadioChangeListener;

    public void setOnRadioChangeListener(OnRadioChangeListener onRadioChangeListener){
        this.mOnRadioChangeListener = onRadioChangeListener;
    }

    public interface OnRadioChangeListener<T>{
        void onSubmitChange(T object);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        ctx =  getContext();
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        LayoutInflater inflater = getActivity().getLayoutInflater();
        mLayout  = inflater.inflate(R.layout.dialog_radio_group, null);
        mDialogTitle = mLayout.findViewById(R.id.dialog_title);
        mProgressView = mLayout.findViewById(R.id.progressView);
        mRadioGroup = mLayout.findViewById(R.id.radio_group);
        mApply = mLayout.findViewById(R.id.apply);
        mCancel = mLayout.findViewById(R.id.cancel);
        mRadioGroup.setOnCheckedChangeListener(this);
        mApply.setOnClickListener(this);
        mCancel.setOnClickListener(this);
        builder.setView(mLayout);
        // Called after all views are bound, so subclasses can set the title and hide the progress
        // view from here.
        getData(mRadioGroup);
        return builder.create();
    }

    @Override
    public void onClick(View v) {
        if(v.getId() == mApply.getId()){
            // Apply with nothing checked does nothing and leaves the dialog open, while Cancel
            // always closes it.
            if(object==null) return;
            if(this.mOnRadioChangeListener!=null) this.mOnRadioChangeListener.onSubmitChange(object);
        }
        dismiss();
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // The checked view id is used as the index, so subclasses must give each button an id
        // equal to its item's position.
        object = getSelectedItem(checkedId);
    }

    protected void setDialogTitle(String dialogTitle){
        this.mDialogTitle.setText(dialogTitle);
    }

    protected void hideProgressBar(){
        mProgressView.setVisibility(View.GONE);
    }

    // получение данных для отображения пользователю
    protected abstract void getData(RadioGroup radioGroup);

    // получение выбранного значения
    protected abstract T getSelectedItem(int index);

}
