/*
 * Holds typed references to the views of R.layout.fragment_oi_info_new, namely an edit-status
 * image button, a swipe-refresh container and eight text views, plus a bindable
 * OiInfoTabViewModel. The constructor stores the views once, and setViewmodel is left abstract for
 * a subclass. The static inflate and bind factories are the entry points: each shorter overload
 * passes DataBindingUtil.getDefaultComponent() into the overload that takes a component.
 */
package ru.dorvaro.appforemp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import ru.dorvaro.appforemp.R;
import ru.dorvaro.appforemp.ui.oi.detail.tabs.oi_info.OiInfoTabViewModel;

public abstract class FragmentOiInfoNewBinding extends ViewDataBinding {

    public final ImageButton editStatusImg;
    @NonNull
    public final TextView note;
    @NonNull
    public final TextView period;
    @NonNull
    public final TextView reason;
    @NonNull
    public final TextView resp;
    @NonNull
    public final TextView services;
    @NonNull
    public final TextView statusLabel;
    @NonNull
    public final TextView statusValue;
    @NonNull
    public final SwipeRefreshLayout swipeRefresh;
    @NonNull
    public final TextView type;

    /**
     * Null until setViewmodel is called; getViewmodel returns it as stored.
     */
    @Bindable
    protected OiInfoTabViewModel mViewmodel;

    /**
     * The ten views are passed already cast, in the same order as the fields they fill.
     */
    protected FragmentOiInfoNewBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageButton editStatusImg, TextView note, TextView period, TextView reason, TextView resp, TextView services, TextView statusLabel, TextView statusValue, SwipeRefreshLayout swipeRefresh, TextView type) {
        super(_bindingComponent, _root, _localFieldCount);
        this.editStatusImg = editStatusImg;
        this.note = note;
        this.period = period;
        this.reason = reason;
        this.resp = resp;
        this.services = services;
        this.statusLabel = statusLabel;
        this.statusValue = statusValue;
        this.swipeRefresh = swipeRefresh;
        this.type = type;
    }

    /**
     * An implementation must store the model in mViewmodel, or getViewmodel keeps returning the
     * old value.
     */
    public abstract void setViewmodel(@Nullable OiInfoTabViewModel viewmodel);

    @Nullable
    public OiInfoTabViewModel getViewmodel() {
        return mViewmodel;
    }

    @NonNull
    public static FragmentOiInfoNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentOiInfoNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root is used for inflation but the new view is not added to it.
        return ViewDataBinding.<FragmentOiInfoNewBinding>inflateInternal(inflater, R.layout.fragment_oi_info_new, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentOiInfoNewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentOiInfoNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the caller must attach the returned root view itself.
        return ViewDataBinding.<FragmentOiInfoNewBinding>inflateInternal(inflater, R.layout.fragment_oi_info_new, null, false, component);
    }

    @NonNull
    public static FragmentOiInfoNewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentOiInfoNewBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view that is already inflated from fragment_oi_info_new and casts the result to
        // this type.
        return (FragmentOiInfoNewBinding)bind(component, view, R.layout.fragment_oi_info_new);
    }
}
