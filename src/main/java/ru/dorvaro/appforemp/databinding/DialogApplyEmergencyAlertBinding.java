/*
 * Gives typed access to the title and message text views of the dialog_apply_emergency_alert
 * layout, plus static ways to inflate that layout or bind a view already inflated from it. No
 * variables or observed fields are declared, so the class only holds views. The non-deprecated
 * overloads add DataBindingUtil's default component and delegate; the deprecated ones pass the
 * layout id to ViewDataBinding, which returns the concrete subclass instance.
 */
package ru.dorvaro.appforemp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.dorvaro.appforemp.R;

public abstract class DialogApplyEmergencyAlertBinding extends ViewDataBinding {
  @NonNull
  public final TextView messageTv;

  @NonNull
  public final TextView titleTv;

  protected DialogApplyEmergencyAlertBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView messageTv, TextView titleTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.messageTv = messageTv;
    this.titleTv = titleTv;
  }

  @NonNull
  public static DialogApplyEmergencyAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root; a non-null root also supplies the
    // layout params for the inflated root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogApplyEmergencyAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogApplyEmergencyAlertBinding>inflateInternal(inflater, R.layout.dialog_apply_emergency_alert, root, attachToRoot, component);
  }

  @NonNull
  public static DialogApplyEmergencyAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogApplyEmergencyAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false gives a detached root, which the caller places itself, for example as
    // dialog content.
    return ViewDataBinding.<DialogApplyEmergencyAlertBinding>inflateInternal(inflater, R.layout.dialog_apply_emergency_alert, null, false, component);
  }

  public static DialogApplyEmergencyAlertBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogApplyEmergencyAlertBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id lets the library choose the binding class for the given view before the cast
    // to this type.
    return (DialogApplyEmergencyAlertBinding)bind(component, view, R.layout.dialog_apply_emergency_alert);
  }
}
