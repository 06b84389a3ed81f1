/*
 * Exposes the views of the dialog_chat_new layout (a main container, a close icon, a loading
 * overlay and a recycler list) together with one bindable variable holding a ChatDialogViewModel.
 * The variable's setter is abstract here; the implementation stores it, marks the binding dirty
 * and requests a rebind, while the getter only reads the stored field. The static inflate and bind
 * methods work like the other dialog bindings: the convenience forms add DataBindingUtil's default
 * component and the deprecated forms pass the layout id to ViewDataBinding.
 */
package ru.dorvaro.appforemp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ru.dorvaro.appforemp.R;
import ru.dorvaro.appforemp.ui.request.details.feed.chat_dialog.ChatDialogViewModel;

public abstract class DialogChatNewBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout containerMain;

  @NonNull
  public final ImageView ivCloseAlert;

  @NonNull
  public final FrameLayout loading;

  @NonNull
  public final RecyclerView recyclerChatFragment;

  /**
   * Null until setViewmodel runs; it is protected so the implementing subclass can assign it and
   * read it during binding.
   */
  @Bindable
  protected ChatDialogViewModel mViewmodel;

  protected DialogChatNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout containerMain, ImageView ivCloseAlert, FrameLayout loading,
      RecyclerView recyclerChatFragment) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerMain = containerMain;
    this.ivCloseAlert = ivCloseAlert;
    this.loading = loading;
    this.recyclerChatFragment = recyclerChatFragment;
  }

  /**
   * Callers must go through this setter, not the field, so that the change is flagged and the
   * views are bound again.
   */
  public abstract void setViewmodel(@Nullable ChatDialogViewModel viewmodel);

  @Nullable
  public ChatDialogViewModel getViewmodel() {
    // Returns whatever was last set, possibly null, and does not trigger any binding.
    return mViewmodel;
  }

  @NonNull
  public static DialogChatNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogChatNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogChatNewBinding>inflateInternal(inflater, R.layout.dialog_chat_new, root, attachToRoot, component);
  }

  @NonNull
  public static DialogChatNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogChatNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogChatNewBinding>inflateInternal(inflater, R.layout.dialog_chat_new, null, false, component);
  }

  public static DialogChatNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogChatNewBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogChatNewBinding)bind(component, view, R.layout.dialog_chat_new);
  }
}
