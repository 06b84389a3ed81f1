/*
 * Gives typed access to the controls of the dialog_emergency_time_picker layout: a date text, hour
 * and minute inputs with a separator text between them, a picker icon, and negative and positive
 * buttons. No variables or observed fields are declared, so code using it reads and writes the
 * views directly. Static inflate and bind overloads create instances; the non-deprecated ones
 * supply DataBindingUtil's default component and the deprecated ones give the layout id to
 * ViewDataBinding, which returns the concrete subclass.
 */
package ru.dorvaro.appforemp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;

import ru.dorvaro.appforemp.R;

public abstract class DialogEmergencyTimePickerBinding extends ViewDataBinding {
  @NonNull
  public final TextView dateTv;

  @NonNull
  public final TextInputEditText hoursEt;

  @NonNull
  public final TextInputEditText minutesEt;

  @NonNull
  public final Button negativeBtn;

  @NonNull
  public final Button positiveBtn;

  @NonNull
  public final ImageView timePickerBtn;

  @NonNull
  public final TextView timeSeparator;

  /**
   * The views arrive in the order DialogEmergencyTimePickerBindingImpl passes them, so changing
   * this parameter order means changing the casts there too.
   */
  protected DialogEmergencyTimePickerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView dateTv, TextInputEditText hoursEt,
      TextInputEditText minutesEt, Button negativeBtn, Button positiveBtn,
      ImageView timePickerBtn, TextView timeSeparator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dateTv = dateTv;
    this.hoursEt = hoursEt;
    this.minutesEt = minutesEt;
    this.negativeBtn = negativeBtn;
    this.positiveBtn = positiveBtn;
    this.timePickerBtn = timePickerBtn;
    this.timeSeparator = timeSeparator;
  }

  @NonNull
  public static DialogEmergencyTimePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Shortcut with the default component for callers who supply their own parent container.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogEmergencyTimePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogEmergencyTimePickerBinding>inflateInternal(inflater, R.layout.dialog_emergency_time_picker, root, attachToRoot, component);
  }

  @NonNull
  public static DialogEmergencyTimePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogEmergencyTimePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false yield a detached root that the caller attaches itself.
    return ViewDataBinding.<DialogEmergencyTimePickerBinding>inflateInternal(inflater, R.layout.dialog_emergency_time_picker, null, false, component);
  }

  public static DialogEmergencyTimePickerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogEmergencyTimePickerBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Works on a view already inflated from this layout; the layout id selects the matching
    // binding class.
    return (DialogEmergencyTimePickerBinding)bind(component, view, R.layout.dialog_emergency_time_picker);
  }
}
