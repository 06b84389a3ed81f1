/*
 * Asks for a new date and a reason for moving one Request, then passes both as strings to a
 * listener set by the caller. onCreateDialog reads the Request from the arguments and sets the
 * title and info line; setupCommentField then wires the clearing of the error state, and
 * setupDateField fills in a default date. Tapping the date opens DatePicker, whose pick replaces
 * the date text. OK runs validate, and only a non-empty reason reaches the listener before
 * dismiss; Cancel just dismisses.
 */
package ru.dorvaro.appforemp.ui.dialogs;

import android.app.Dialog;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import java.text.SimpleDateFormat;
import java.util.Date;

import ru.dorvaro.appforemp.R;
import ru.dorvaro.appforemp.data.remote.model.request.Request;

public class RequestExtendPeriodDialog extends BaseDialog
        implements View.OnClickListener {

    public interface OnRequestCancelReasonCommentAddListener {
        void onCommentCancel();

        void onComment(Request request, final String reason, final String date);
    }
    View mLayout;
    TextView mTitle, mInfoText, mError, mDate;
    Button mOk, mCancel;
    EditText mComment;
    OnRequestCancelReasonCommentAddListener listener;
    private String errorMessage = "Укажите причину переноса";
    private Request mRequest;

    public static RequestExtendPeriodDialog newInstance(Request request) {

        Bundle args = new Bundle();
        args.putParcelable(Request.class.toString(), request);
        RequestExtendPeriodDialog fragment = new RequestExtendPeriodDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        mLayout = getActivity().getLayoutInflater().inflate(R.layout.dialog_request_cancel_comment_add, null);

        mTitle = mLayout.findViewById(R.id.dialog_title);

        mError = mLayout.findViewById(R.id.error);

        mInfoText = mLayout.findViewById(R.id.dialog_info);
        mDate = mLayout.findViewById(R.id.dialog_date);

        // mRequest set here is read by setupDateField, so that call must stay after this block.
        if (getArguments() != null) {
            mRequest = getArguments().getParcelable(Request.class.toString());

            mTitle.setText(getString(R.string.new_date_title));
            mInfoText.setText(mRequest.getFullAddress() + ", " + mRequest.getNote());
        }

        mOk = mLayout.findViewById(R.id.ok);
        mCancel = mLayout.findViewById(R.id.cancel);

        setupCommentField();

        mOk.setOnClickListener(this);
        mCancel.setOnClickListener(this);
        mDate.setOnClickListener(this);
        // Runs after mDate has been found and mRequest read, and overwrites any text the layout
        // gave mDate.
        setupDateField();

        builder.setView(mLayout);

        return builder.create();
    }

    private void setupDateField() {
        Date currentDate = new Date();
        Date defaultExtendTo;
        // The default comes from the deadline only when the deadline text is non-empty and
        // getDeadlineStr() is not negative; otherwise, or when parsing throws, it is based on the
        // current time.
        if (mRequest.getDeadlineAt() != null &&
                !TextUtils.isEmpty(mRequest.getDeadlineAt()) &&
                mRequest.getDeadlineStr() >= 0) {
            try {
                Date deadlineDate =  new SimpleDateFormat("dd.MM.yyyy")
                        .parse(mRequest.getDeadlineAt());
                // 172800000 ms is 48 hours, so a deadline parsed as midnight of some day becomes
                // midnight two days later, in the default time zone.
                defaultExtendTo = new Date(deadlineDate.getTime() + 172800000);
            } catch (Exception e) {
                defaultExtendTo = new Date(currentDate.getTime() + 172800000);
            }
        } else {
            defaultExtendTo = new Date(currentDate.getTime() + 172800000);
        }

        // Uses the same pattern as the parse above; this text is also what DatePicker.newInstance
        // receives when the date is tapped.
        String defaultExtendToStr = new SimpleDateFormat("dd.MM.yyyy")
                .format(defaultExtendTo);
        mDate.setText(defaultExtendToStr);
    }

    private void setupCommentField() {
        mComment = mLayout.findViewById(R.id.comment);
        mComment.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // The error is hidden on every focus change, whether the field gains or loses
                // focus.
                showError(false);
            }
        });

        mComment.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Typing clears the error only once text exists; deleting back to empty does not
                // show it again, since that waits for validate.
                if (mComment.getText().length() > 0) {
                    showError(false);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    public void setListener(OnRequestCancelReasonCommentAddListener listener) {
        this.listener = listener;

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ok) {
            if (!validate())
                return;

            if (listener != null) {
                // Both values go out as raw text: the reason as typed and the date in dd.MM.yyyy
                // as displayed.
                listener.onComment(mRequest,
                        mComment.getText().toString(),
                        mDate.getText().toString());
            }

            dismiss();
        } else if (id == R.id.cancel) {
            dismiss();
        } else if (id == R.id.dialog_date) {
            // Seeded with the current text so the picker opens on the shown date; the lambda
            // writes the chosen string straight into mDate.
            DatePicker datePicker = DatePicker.newInstance(mDate.getText().toString());
            datePicker.setOnDatePickListener(selectedDateStr -> mDate.setText(selectedDateStr));
            datePicker.show(requireActivity().getSupportFragmentManager(),
                    DatePicker.class.toString());
        }
    }

    private boolean validate() {

        // Whitespace-only text counts as non-empty and passes.
        if (TextUtils.isEmpty(mComment.getText())) {
            showError(true);
            return false;
        } else {
            return true;
        }
    }

    private void showError(boolean show) {
        mError.setVisibility(show ? View.VISIBLE : View.GONE);
        // The hint is emptied while the error is visible and restored when it hides.
        mComment.setHint(show ? "" : "Ваш комментарий");
        if (show)
        {
            // SRC_IN tints the field background with the red colour; clearColorFilter in the other
            // branch removes only that tint.
            mComment.getBackground()
                    .setColorFilter(ContextCompat.getColor(getContext(),
                            R.color.ds24ColorSchemeRed),
                            PorterDuff.Mode.SRC_IN);
        } else {
            mComment.getBackground().clearColorFilter();
        }
    }
}
