/*
 * Holds typed references to the notification detail layout's action button, two text views and
 * progress bar, plus a bindable view model. Static factories inflate or bind
 * R.layout.fragment_notification_detail. The constructor only stores the views, and setViewmodel
 * is left for a subclass to implement.
 */
package ru.dorvaro.appforemp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.dorvaro.appforemp.R;
import ru.dorvaro.appforemp.ui.notifications.detail.NotificationDetailViewModel;

public abstract class FragmentNotificationDetailBinding extends ViewDataBinding {

    public final Button actionBtn;
    @NonNull
    public final TextView descTv;
    @NonNull
    public final TextView headerTv;
    @NonNull
    public final ProgressBar progressBar;

    /**
     * Read by getViewmodel and written by the subclass's setViewmodel; it is null until one is
     * set.
     */
    @Bindable
    protected NotificationDetailViewModel mViewmodel;

    protected FragmentNotificationDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, Button actionBtn, TextView descTv, TextView headerTv, ProgressBar progressBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionBtn = actionBtn;
        this.descTv = descTv;
        this.headerTv = headerTv;
        this.progressBar = progressBar;
    }

    public abstract void setViewmodel(@Nullable NotificationDetailViewModel viewmodel);

    @Nullable
    public NotificationDetailViewModel getViewmodel() {
        return mViewmodel;
    }

    /**
     * The overloads without a component pass DataBindingUtil.getDefaultComponent() into the
     * deprecated overloads that take an explicit component.
     */
    @NonNull
    public static FragmentNotificationDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentNotificationDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Uses the same layout id as bind below, so both entry points produce this binding type.
        return ViewDataBinding.<FragmentNotificationDetailBinding>inflateInternal(inflater, R.layout.fragment_notification_detail, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentNotificationDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentNotificationDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and false, so the inflated view is not attached to any ViewGroup.
        return ViewDataBinding.<FragmentNotificationDetailBinding>inflateInternal(inflater, R.layout.fragment_notification_detail, null, false, component);
    }

    @NonNull
    public static FragmentNotificationDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentNotificationDetailBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view that is already inflated and casts the result to this type.
        return (FragmentNotificationDetailBinding)bind(component, view, R.layout.fragment_notification_detail);
    }
}
