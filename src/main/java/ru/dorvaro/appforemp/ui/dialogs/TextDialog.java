/*
 * Asks for a line of text in an AlertDialog and returns it through OnTextAddListener. newInstance
 * stores the title and starting text as arguments, and onCreateDialog puts them into the
 * dialog_request_what_was_done_add layout. OK sends the entered text to onComment. The cancel
 * button and cancelling the dialog both report onCommentCancel.
 */
package ru.dorvaro.appforemp.ui.dialogs;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import ru.dorvaro.appforemp.R;
import ru.dorvaro.appforemp.data.remote.model.request.Request;

public class TextDialog extends BaseDialog implements View.OnClickListener {
    private static final String TITLE_ARG = "title";
    private static final String TEXT_ARG = "text";

    Button mOk;
    Button mCancel;
    TextView mTitle;
    EditText mText;
    View mLayout;
    OnTextAddListener mOnTextAddListener;
    Request mRequest;

    public static TextDialog newInstance(String title, String txt) {
        TextDialog fragment =  new TextDialog();
        Bundle args = new Bundle();
        // A null title or text is stored as an empty string, so the fields never receive null.
        args.putString(TITLE_ARG, title == null ? "" : title);
        args.putString(TEXT_ARG, txt == null ? "" : txt);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The listener does not survive recreation, so a restored dialog is closed
        if (savedInstanceState != null) {
            dismiss();
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        mLayout=getActivity().getLayoutInflater().inflate(R.layout.dialog_request_what_was_done_add, null);
        mTitle = mLayout.findViewById(R.id.dialog_title);
        mText = mLayout.findViewById(R.id.comment);
        if (getArguments() != null) {
            mTitle.setText(getArguments().getString(TITLE_ARG));
            mText.setText(getArguments().getString(TEXT_ARG));
        }
        mOk = mLayout.findViewById(R.id.ok);
        mCancel = mLayout.findViewById(R.id.cancel);
        mOk.setOnClickListener(this);
        mCancel.setOnClickListener(this);
        builder.setView(mLayout);
        return builder.create();
    }

    /**
     * Set by the host after newInstance; it is not part of the arguments, which is why onCreate
     * dismisses a restored dialog.
     */
    public void setOnTextAddListener(OnTextAddListener onTextAddListener) {
        mOnTextAddListener = onTextAddListener;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.ok:{
                // Empty input shows an error on the field and returns without dismissing, so the
                // user can keep typing.
                if(mText.getText().length()==0){
                    mText.setError(getString(R.string.comment_null));
                    return;
                }
                // onComment fires only when a listener is set, but the dialog closes either way.
                if(mOnTextAddListener!=null) mOnTextAddListener.onComment(mText.getText().toString());
                dismiss();
                break;
            }
            case R.id.cancel:{
                // The cancel button reports onCommentCancel before closing; back or an outside
                // touch reaches it through onCancel instead.
                mOnTextAddListener.onCommentCancel();
                dismiss();
                break;
            }
        }
    }

    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        super.onCancel(dialog);
        mOnTextAddListener.onCommentCancel();
    }

    public interface OnTextAddListener{
        void onComment(String str);
        void onCommentCancel();
    }
}
