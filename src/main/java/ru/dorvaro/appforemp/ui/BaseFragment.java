/*
 * Logs fragment creation and view creation at verbose level under the "ds24_" tag, including the
 * concrete runtime class, then defers to the standard Fragment behavior, so any screen extending
 * it gets this lifecycle tracing.
 */
package ru.dorvaro.appforemp.ui;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

public class BaseFragment extends Fragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // getClass() reports the subclass, so each screen's entry can be told apart in the log.
        Log.v("ds24_", "BaseFragment::onCreate() " + this.getClass());
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Log.v("ds24_", "BaseFragment::onCreateView() " + this.getClass());
        return super.onCreateView(inflater, container, savedInstanceState);
    }
}
