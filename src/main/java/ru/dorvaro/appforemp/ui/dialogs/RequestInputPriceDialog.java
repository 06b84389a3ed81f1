/*
 * Edits three amounts (work price, material price and amount paid) and returns them as floats to a
 * listener set by the caller. newInstance stores the starting values in the arguments.
 * onCreateDialog fills each field with the cursor at its end, enables the material field from a
 * stored preference, and posts a delayed keyboard request. On OK all three fields are parsed and
 * reported, and any parse error shows a toast and keeps the dialog open; any other button just
 * dismisses.
 */
package ru.dorvaro.appforemp.ui.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import ru.dorvaro.appforemp.R;
import ru.dorvaro.appforemp.utils.helper.SharedPreferencesHelper;

public class RequestInputPriceDialog extends BaseDialog
        implements View.OnClickListener {

    /**
     * Argument keys shared by newInstance, which writes them, and onCreateDialog, which reads
     * them.
     */
    public static final String ARG_PRICE = "argPrice";
    public static final String ARG_MAT_PRICE = "argMatPrice";
    public static final String ARG_AMOUNT_PAID = "argAmountPaid";
    private Button mOk, mCancel;
    private EditText etPrice, etPriceMat, etAmountPaid;
    private OnNumberSubmitListener mOnNumberSubmitListener;

    public static RequestInputPriceDialog newInstance(float price,
                                                      float materialPrice,
                                                      float amountPaid) {

        Bundle args = new Bundle();
        args.putFloat(ARG_PRICE, price);
        args.putFloat(ARG_MAT_PRICE, materialPrice);
        args.putFloat(ARG_AMOUNT_PAID, amountPaid);
        RequestInputPriceDialog fragment = new RequestInputPriceDialog();
        fragment.setArguments(args);
        return fragment;
    }

    public interface OnNumberSubmitListener {
        void onSubmit(Float resultPrice, Float resultMatPrice, Float resultAmountPaid);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        View v = getActivity().getLayoutInflater()
                .inflate(R.layout.dialog_request_price_input, null);

        mOk = v.findViewById(R.id.ok);
        mCancel = v.findViewById(R.id.cancel);

        etPrice = v.findViewById(R.id.dialog_price);
        etPriceMat = v.findViewById(R.id.dialog_price_mat);
        etAmountPaid = v.findViewById(R.id.dialog_amount_paid);

        // When the stored flag is false, the material field is disabled but still shown and still
        // parsed on OK.
        boolean canAccessMaterialPrice = SharedPreferencesHelper.getBoolean(
                requireContext(), "can_access_material_price"
        );
        etPriceMat.setEnabled(canAccessMaterialPrice);

        Handler handler = new Handler();

        // hardcode to show keyboard on dialog as soon as it ready to display
        handler.postDelayed(() -> {
            try {
                InputMethodManager imm = (InputMethodManager)
                        getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(etPrice, InputMethodManager.SHOW_IMPLICIT);
                imm.showSoftInput(etAmountPaid, InputMethodManager.SHOW_IMPLICIT);

            } catch (Exception ex) {
                // nothing
            }
        }, 200);

        mOk.setOnClickListener(this);
        mCancel.setOnClickListener(this);

        builder.setView(v);

        if (getArguments() != null) {
            // Concatenating a float always yields a decimal part, so 150f becomes "150.0"; a key
            // absent from the bundle reads as 0.0.
            String priceStr = getArguments().getFloat(ARG_PRICE) +  "";

            String priceMatStr = getArguments().getFloat(ARG_MAT_PRICE) +  "";

            String amountPaid = getArguments().getFloat(ARG_AMOUNT_PAID) +  "";

            etPrice.setText(priceStr);
            // Places the cursor after the text so typing appends to the shown value.
            etPrice.setSelection(priceStr.length());

            etPriceMat.setText(priceMatStr);
            etPriceMat.setSelection(priceMatStr.length());

            etAmountPaid.setText(amountPaid);
            etAmountPaid.setSelection(amountPaid.length());
        }

        return builder.create();
    }

    public void setOnNumberSubmitListener(OnNumberSubmitListener onNumberSubmitListener) {
        this.mOnNumberSubmitListener = onNumberSubmitListener;

    }

    @Override
    public void onClick(View v) {
        // Compares against mOk's own id, so any other clicked view (here Cancel) falls through to
        // dismiss.
        if (v.getId() == mOk.getId()) {
            try {
                // Empty or non-numeric text throws NumberFormatException; surrounding whitespace
                // is trimmed, but a comma separator such as "1,5" fails.
                float price = Float.parseFloat(etPrice.getText().toString());

                float priceMat = Float.parseFloat(etPriceMat.getText().toString());

                float amountPaid = Float.parseFloat(etAmountPaid.getText().toString());

                if (mOnNumberSubmitListener != null) {
                    mOnNumberSubmitListener.onSubmit(price, priceMat, amountPaid);
                }

            } catch (Exception ex) {
                Toast.makeText(getContext(), getString(R.string.format_error), Toast.LENGTH_SHORT).show();
                // Returns before dismiss so the user can correct the input; the listener is
                // reached only when all three fields parse.
                return;
            }
        }
        dismiss();
    }
}
