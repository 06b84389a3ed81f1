/*
 * Base for the app's dialog fragments: each instance is retained, so its fields survive activity
 * recreation.
 */
package ru.dorvaro.appforemp.ui.dialogs;

import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

public class BaseDialog extends DialogFragment {

    @Override
    public void onCreate(Bundle savedState){
        super.onCreate(savedState);
        setRetainInstance(true);
    }
}
