/*
 * Offers a menu of quick actions for one request and reports the choice through
 * OnSwipeLeftMenuSubmitListener. newInstance stores the Request as a Parcelable under its class
 * name, and onCreate reads it back for the set-date action. Hold, impossible and cancel each open
 * a RequestStatusReasonPicker for that status and pass the chosen reason, stamped with the status
 * id, to onStatusChange. Today, tomorrow and next week send a fixed keyword to onDatePickerChange,
 * while set date chains a DatePicker and a TimePicker into one string. Cancelling the menu itself
 * calls onLeftMenuCancel.
 */
package ru.dorvaro.appforemp.ui.dialogs;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import ru.dorvaro.appforemp.R;
import ru.dorvaro.appforemp.data.remote.model.profile.Profile;
import ru.dorvaro.appforemp.data.remote.model.ref.RequestStatus;
import ru.dorvaro.appforemp.data.remote.model.ref.RequestStatusReason;
import ru.dorvaro.appforemp.data.remote.model.request.Request;
import ru.dorvaro.appforemp.utils.helper.YandexMetrics;

public class RequestSwipeLeftMenu extends BaseDialog implements View.OnClickListener {

    /**
     * Records the status of the reason picker opened last.
     */
    int currentRawData;

    ImageButton mActionHoldOn;
    ImageButton mActionSetDate;
    ImageButton mActionPlanTomorrow;
    ImageButton mActionPlanToday;
    ImageButton mActionCannotDo;
    ImageButton mActionNextWeek;
    ImageButton mActionCancel;

    DatePicker mDatePicker;
    /**
     * Set by the host after newInstance; it is not kept in the arguments.
     */
    OnSwipeLeftMenuSubmitListener mOnSwipeLeftMenuSubmitListener;
    RequestStatusReasonPicker mDialogReasonPicker;
    View mLayout;
    /**
     * Read from the arguments in onCreate and stays null if no arguments were given.
     */
    Request mRequest;

    public void setOnSwipeLeftMenuSubmitListener(OnSwipeLeftMenuSubmitListener onSwipeLeftMenuSubmitListener) {
        this.mOnSwipeLeftMenuSubmitListener = onSwipeLeftMenuSubmitListener;
    }

    public static RequestSwipeLeftMenu newInstance(Request request) {
        RequestSwipeLeftMenu fragment =  new RequestSwipeLeftMenu();
        Bundle args = new Bundle();
        args.putParcelable(Request.class.toString(), request);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            mRequest = getArguments().getParcelable(Request.class.toString());
        }
    }

    /**
     * Only the superclass state is saved; the Request comes back from the arguments instead.
     */
    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        // The layout is inflated without a parent because AlertDialog.Builder attaches it through
        // setView.
        mLayout =getActivity().getLayoutInflater().inflate(R.layout.dialog_left_actions, null);
        // initViews must run after mLayout is inflated, since every findViewById call goes through
        // it.
        initViews();
        builder.setView(mLayout);
        return builder.create();
    }

    private void initViews() {
        mActionPlanToday = mLayout.findViewById(R.id.action_plan_today);
        mActionPlanToday.setOnClickListener(this);

        mActionPlanTomorrow = mLayout.findViewById(R.id.action_plan_tomorrow);
        mActionPlanTomorrow.setOnClickListener(this);

        mActionNextWeek = mLayout.findViewById(R.id.action_next_week);
        mActionNextWeek.setOnClickListener(this);

        mActionHoldOn = mLayout.findViewById(R.id.action_holdOn);
        mActionHoldOn.setOnClickListener(this);

        mActionCancel = mLayout.findViewById(R.id.action_cancel);
        mActionCannotDo = mLayout.findViewById(R.id.action_cannot_todo);
        // Without permission to close requests, cancel and impossible are greyed out and get no
        // click listener, so tapping them does nothing.
        if(!Profile.canCloseRequest(getContext())){
            mActionCancel.setColorFilter(ContextCompat.getColor(getContext(), R.color.grayLight));
            mActionCancel.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.silver_circle_for_swipe_menu));
            ((TextView)mLayout.findViewById(R.id.cancel_title)).setTextColor(  ContextCompat.getColor(getContext(), R.color.grayLight));

            mActionCannotDo.setColorFilter(ContextCompat.getColor(getContext(), R.color.grayLight));
            mActionCannotDo.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.silver_circle_for_swipe_menu));
            ((TextView)mLayout.findViewById(R.id.cannot_todo_title)).setTextColor(  ContextCompat.getColor(getContext(), R.color.grayLight));
        }else {
            mActionCancel.setOnClickListener(this);
            mActionCannotDo.setOnClickListener(this);
        }

        mActionSetDate = mLayout.findViewById(R.id.action_set_date);
        mActionSetDate.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Ids come from the inflated dialog_left_actions layout; a view id that is not listed here
        // is ignored.
        switch (v.getId()) {
            case R.id.action_holdOn : {
                YandexMetrics.INSTANCE.onRequestListRightSwipeMenuDelayClick();
                // Each case gives its status to the picker, this field and setStatusId.
                currentRawData = RequestStatus.STATUS_HOLD;
                mDialogReasonPicker = RequestStatusReasonPicker.newInstance(RequestStatus.STATUS_HOLD);
                mDialogReasonPicker.show(getFragmentManager(), RequestStatusReasonPicker.class.toString());
                mDialogReasonPicker.setOnRadioChangeListener(new RadioGroupPicker.OnRadioChangeListener<RequestStatusReason>() {
                    @Override
                    public void onSubmitChange(RequestStatusReason value) {
                        // Without a host listener the submitted reason is dropped and the menu
                        // stays open.
                        if(mOnSwipeLeftMenuSubmitListener!=null) {
                            value.setStatusId(RequestStatus.STATUS_HOLD);
                            mOnSwipeLeftMenuSubmitListener.onStatusChange(value);
                            dismiss();
                        }
                    }
                });
                break;
            }

            case R.id.action_next_week : {
                // Sends the keyword "next_week" instead of a formatted date and closes the menu at
                // once.
                mOnSwipeLeftMenuSubmitListener.onDatePickerChange("next_week");
                dismiss();
                break;
            }
            case R.id.action_cannot_todo : {
                YandexMetrics.INSTANCE.onRequestListRightSwipeMenuImpossibleClick();
                currentRawData = RequestStatus.STATUS_IMPOSSIBLE;
                mDialogReasonPicker = RequestStatusReasonPicker.newInstance(RequestStatus.STATUS_IMPOSSIBLE);
                mDialogReasonPicker.show(getFragmentManager(), RequestStatusReasonPicker.class.toString());
                mDialogReasonPicker.setOnRadioChangeListener(new RadioGroupPicker.OnRadioChangeListener<RequestStatusReason>() {
                    @Override
                    public void onSubmitChange(RequestStatusReason value) {
                        if(mOnSwipeLeftMenuSubmitListener!=null) {
                            value.setStatusId(RequestStatus.STATUS_IMPOSSIBLE);
                            mOnSwipeLeftMenuSubmitListener.onStatusChange(value);
                            dismiss();
                        }
                    }
                });
                break;
            }
            case R.id.action_cancel : {
                YandexMetrics.INSTANCE.onRequestListRightSwipeMenuCancelClick();
                currentRawData = RequestStatus.STATUS_CANCEL;
                mDialogReasonPicker = RequestStatusReasonPicker.newInstance(RequestStatus.STATUS_CANCEL);
                mDialogReasonPicker.show(getFragmentManager(), RequestStatusReasonPicker.class.toString());
                mDialogReasonPicker.setOnRadioChangeListener(new RadioGroupPicker.OnRadioChangeListener<RequestStatusReason>() {
                    @Override
                    public void onSubmitChange(RequestStatusReason value) {
                        if(mOnSwipeLeftMenuSubmitListener!=null) {
                            value.setStatusId(RequestStatus.STATUS_CANCEL);
                            mOnSwipeLeftMenuSubmitListener.onStatusChange(value);
                            dismiss();
                        }
                    }
                });
                break;
            }
            case R.id.action_plan_today : {
                // Sends the keyword "today" rather than a date value.
                mOnSwipeLeftMenuSubmitListener.onDatePickerChange("today");
                dismiss();
                break;
            }
            case R.id.action_plan_tomorrow : {
                // Same as today, with the keyword "tomorrow".
                mOnSwipeLeftMenuSubmitListener.onDatePickerChange("tomorrow");
                dismiss();
                break;
            }
            case R.id.action_set_date : {
                // The date picker opens on the request's appointed date when there is one,
                // otherwise through the no-argument newInstance.
                if(mRequest.getAppointedAt()==null) {
                    mDatePicker = DatePicker.newInstance();
                } else {
                    mDatePicker = DatePicker.newInstance(mRequest.getAppointedAt());
                }
                mDatePicker.show(getFragmentManager(), DatePicker.class.toString());
                mDatePicker.setOnDatePickListener(new DatePicker.OnDatePickListener() {
                    @Override
                    public void onDateSet(final String dateStr) {
                        // Picking a date opens the time picker, and the host gets a value only
                        // after both a date and a time are chosen.
                        TimePicker timePicker = new TimePicker();
                        timePicker.show(getFragmentManager(), TimePicker.class.toString());
                        timePicker.setOnTimePickListener(new TimePicker.OnTimePickListener() {
                            @Override
                            public void onTimeSet(String selectedTimeStr) {
                                // Joins the date and time with a space, e.g. dateStr, then " ",
                                // then "09:05" from TimePicker.
                                mOnSwipeLeftMenuSubmitListener.onDatePickerChange(dateStr + " " + selectedTimeStr);
                            }
                        });
                        // The menu closes as soon as the date is picked, while the time picker is
                        // still open; the time listener still reaches the host through this
                        // fragment's field.
                        dismiss();
                    }
                });
                break;
            }
        }
    }

    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        // Notifies the host before the superclass handles the cancel, and only when a listener is
        // set.
        if(mOnSwipeLeftMenuSubmitListener!=null) mOnSwipeLeftMenuSubmitListener.onLeftMenuCancel();
        super.onCancel(dialog);
    }

    /**
     * Implemented by the host to receive the menu's result: a date keyword or "date time" string,
     * a reason carrying its status id, or a cancel.
     */
    public interface OnSwipeLeftMenuSubmitListener {
        void onDatePickerChange(String newDate);
        void onStatusChange(RequestStatusReason value);
        void onLeftMenuCancel();
    }
}
