/*
 * Gives typed access to the six views of the dialog_add_simple_comment layout (two buttons, a
 * comment input with its wrapping input layout, and two text views) and offers static ways to get
 * an instance. The class is abstract and declares no variables, so every instance comes back from
 * ViewDataBinding's inflateInternal or bind as a subclass that the data binding library picks for
 * this layout. Each convenience overload only adds the default binding component and forwards to
 * its deprecated twin, which supplies the layout id.
 */
package ru.dorvaro.appforemp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ru.dorvaro.appforemp.R;

public abstract class DialogAddSimpleCommentBinding extends ViewDataBinding {
  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final TextInputEditText etComment;

  @NonNull
  public final TextInputLayout etLayout;

  @NonNull
  public final TextView tvDialogInfo;

  @NonNull
  public final TextView tvDialogTitle;

  /**
   * Every view field is final and set only here; _localFieldCount goes unchanged to the
   * superclass, which sizes its table of observed fields from it.
   */
  protected DialogAddSimpleCommentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnCancel, Button btnConfirm, TextInputEditText etComment, TextInputLayout etLayout,
      TextView tvDialogInfo, TextView tvDialogTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.etComment = etComment;
    this.etLayout = etLayout;
    this.tvDialogInfo = tvDialogInfo;
    this.tvDialogTitle = tvDialogTitle;
  }

  @NonNull
  public static DialogAddSimpleCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's default component, so callers without a custom component never
    // need the deprecated overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogAddSimpleCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogAddSimpleCommentBinding>inflateInternal(inflater, R.layout.dialog_add_simple_comment, root, attachToRoot, component);
  }

  @NonNull
  public static DialogAddSimpleCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogAddSimpleCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns the inflated root detached, and no parent
    // layout params are generated for it.
    return ViewDataBinding.<DialogAddSimpleCommentBinding>inflateInternal(inflater, R.layout.dialog_add_simple_comment, null, false, component);
  }

  public static DialogAddSimpleCommentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogAddSimpleCommentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the library which binding class to build for this view; the result is
    // then cast back to this type.
    return (DialogAddSimpleCommentBinding)bind(component, view, R.layout.dialog_add_simple_comment);
  }
}
