/*
 * Keeps an EditText showing a phone number as formatted text while storing only its digits. The
 * constructor reformats any existing text. After that, each edit that changes the length is
 * stripped to digits and rewritten through getRegHumanReadablePhone, and the cursor is moved to
 * the end.
 */
package ru.dorvaro.appforemp.utils;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

public class PhoneTextWatcher implements TextWatcher {

    private EditText mEditPhone;
    /**
     * Digits only, taken from the latest reformatted edit.
     */
    private String mPhone;
    /**
     * Text length captured before each change and compared after it, so changes that keep the
     * length do not trigger a rewrite.
     */
    private int mPhoneLengthBeforeChange;

    public PhoneTextWatcher(EditText etPhone) {

        mEditPhone = etPhone;
        mPhone = etPhone.getText().toString().replaceAll("[^0-9]", "");
        mEditPhone.setText(getRegHumanReadablePhone(mPhone));
        mEditPhone.setSelection(mEditPhone.getText().toString().length());
    }

    public String getPhone() {
        return mPhone;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int before, int count) {

        mPhoneLengthBeforeChange = charSequence.toString().length();
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable editable) {

        // setText runs this watcher again; repeated passes give the same text from the same
        // digits, so one of them sees equal lengths and stops.
        if (mPhoneLengthBeforeChange != editable.length()) {
            mPhone = editable.toString().replaceAll("[^0-9]", "");
            mEditPhone.setText(getRegHumanReadablePhone(mPhone));
        }
        mEditPhone.setSelection(mEditPhone.getText().toString().length());
    }

    /**
     * @param validPhone валидный телефонный номер.
     * @return Телефонный номер для отображения.
     */
    private String getRegHumanReadablePhone(String validPhone) {

        // Offset added to every separator position below; at 0, "+" goes before digit index 0, "
        // (" before 1, ") " before 4 and "-" before 7 and 9.
        int prefixLength = 0;

        // With fewer than two digits only the "+7 " prefix is shown, so a lone first digit is
        // replaced by it.
        if (validPhone == null || validPhone.length() == 0 || validPhone.length() == 1) return "+7 ";

        StringBuilder builderHumanReadablePhone = new StringBuilder();

        char symb;
        for (int i = 0; i < validPhone.length(); i++) {

            // At most 11 digits are shown, e.g. "79161234567" becomes "+7 (916) 123-45-67"; the
            // first digit is printed as typed after "+".
            if (i > 10) break;
            if (i == 0 + prefixLength) builderHumanReadablePhone.append("+");
            if (i == 1 + prefixLength) builderHumanReadablePhone.append(" (");
            if (i == 4 + prefixLength) builderHumanReadablePhone.append(") ");
            if (i == 7 + prefixLength) builderHumanReadablePhone.append("-");
            if (i == 9 + prefixLength) builderHumanReadablePhone.append("-");
            symb = validPhone.charAt(i);
            builderHumanReadablePhone.append(symb);
        }
        return builderHumanReadablePhone.toString();
    }
}
