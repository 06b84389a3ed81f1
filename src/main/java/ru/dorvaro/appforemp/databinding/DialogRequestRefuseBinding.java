/*
 * Declares the typed binding for the dialog_request_refuse layout. It holds final references to
 * the dialog's button row, two buttons, progress bar, radio group and title, plus the @Bindable
 * RefuseDialogViewModel slot. Every inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.dialog_request_refuse, and the short forms
 * fill in DataBindingUtil's default component. The concrete subclass supplies setViewmodel and the
 * binding logic, so callers only need this type.
 */
package ru.dorvaro.appforemp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.dorvaro.appforemp.R;
import ru.dorvaro.appforemp.ui.request.refuse.RefuseDialogViewModel;

public abstract class DialogRequestRefuseBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout btnLayout;

  @NonNull
  public final Button negativeBtn;

  @NonNull
  public final Button positiveBtn;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final TextView title;

  /**
   * Written only through the subclass's setViewmodel, so getViewmodel returns null until that
   * runs.
   */
  @Bindable
  protected RefuseDialogViewModel mViewmodel;

  /**
   * _localFieldCount is handed to ViewDataBinding as the number of observable slots the subclass
   * may register. The view arguments are stored without any checks.
   */
  protected DialogRequestRefuseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout btnLayout, Button negativeBtn, Button positiveBtn, ProgressBar progress,
      RadioGroup radioGroup, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLayout = btnLayout;
    this.negativeBtn = negativeBtn;
    this.positiveBtn = positiveBtn;
    this.progress = progress;
    this.radioGroup = radioGroup;
    this.title = title;
  }

  public abstract void setViewmodel(@Nullable RefuseDialogViewModel viewmodel);

  @Nullable
  public RefuseDialogViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static DialogRequestRefuseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component. When attachToRoot is true, the inflated view is
    // added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogRequestRefuseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogRequestRefuseBinding>inflateInternal(inflater, R.layout.dialog_request_refuse, root, attachToRoot, component);
  }

  @NonNull
  public static DialogRequestRefuseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogRequestRefuseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the layout root is inflated detached and its layout params are not
    // derived from a parent.
    return ViewDataBinding.<DialogRequestRefuseBinding>inflateInternal(inflater, R.layout.dialog_request_refuse, null, false, component);
  }

  @NonNull
  public static DialogRequestRefuseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogRequestRefuseBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view's binding is of this type, that is, the view came from
    // dialog_request_refuse.
    return (DialogRequestRefuseBinding)bind(component, view, R.layout.dialog_request_refuse);
  }
}
