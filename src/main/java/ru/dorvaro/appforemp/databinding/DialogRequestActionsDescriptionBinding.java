/*
 * Gives typed access to the views of the dialog_request_actions_description layout: a content
 * container, a close icon and a title text. With no bindable variables, it only holds those
 * references and offers static creation methods. Convenience overloads fill in DataBindingUtil's
 * default component and delegate to deprecated ones, which pass the layout id to ViewDataBinding's
 * inflateInternal or bind.
 */
package ru.dorvaro.appforemp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.dorvaro.appforemp.R;

public abstract class DialogRequestActionsDescriptionBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout contentContainer;

  @NonNull
  public final ImageView ivCloseAlert;

  @NonNull
  public final TextView tvTitle;

  /**
   * The three views are fixed at construction; _localFieldCount goes to the superclass unchanged.
   */
  protected DialogRequestActionsDescriptionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout contentContainer, ImageView ivCloseAlert, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentContainer = contentContainer;
    this.ivCloseAlert = ivCloseAlert;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static DialogRequestActionsDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogRequestActionsDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The type argument fixes the return type, and the layout id chooses both what is inflated and
    // which binding class the library builds.
    return ViewDataBinding.<DialogRequestActionsDescriptionBinding>inflateInternal(inflater, R.layout.dialog_request_actions_description, root, attachToRoot, component);
  }

  @NonNull
  public static DialogRequestActionsDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogRequestActionsDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false return the root detached, so no parent layout params are applied.
    return ViewDataBinding.<DialogRequestActionsDescriptionBinding>inflateInternal(inflater, R.layout.dialog_request_actions_description, null, false, component);
  }

  public static DialogRequestActionsDescriptionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogRequestActionsDescriptionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a view already inflated from this layout; the result is cast to this type.
    return (DialogRequestActionsDescriptionBinding)bind(component, view, R.layout.dialog_request_actions_description);
  }
}
