/*
 * Gives typed access to the views of the dialog_choose_contact layout: a contacts recycler list,
 * the content container, a close icon and a title text. It declares no bindable variables, so it
 * only holds view references and offers static ways to create an instance. The convenience inflate
 * and bind overloads supply DataBindingUtil's default component and delegate to the deprecated
 * forms, which pass the layout id to ViewDataBinding's inflateInternal or bind.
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
import androidx.recyclerview.widget.RecyclerView;

import ru.dorvaro.appforemp.R;

public abstract class DialogChooseContactBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView contactsRecyclerView;

  @NonNull
  public final LinearLayout contentContainer;

  @NonNull
  public final ImageView ivCloseAlert;

  @NonNull
  public final TextView tvTitle;

  /**
   * _localFieldCount is handed to the superclass untouched; the four views are assigned once and
   * never change.
   */
  protected DialogChooseContactBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView contactsRecyclerView, LinearLayout contentContainer, ImageView ivCloseAlert,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contactsRecyclerView = contactsRecyclerView;
    this.contentContainer = contentContainer;
    this.ivCloseAlert = ivCloseAlert;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static DialogChooseContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogChooseContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root the inflated views take their layout params from it; attachToRoot
    // decides whether they are also added to it.
    return ViewDataBinding.<DialogChooseContactBinding>inflateInternal(inflater, R.layout.dialog_choose_contact, root, attachToRoot, component);
  }

  @NonNull
  public static DialogChooseContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogChooseContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false return the root detached, for the caller to place itself.
    return ViewDataBinding.<DialogChooseContactBinding>inflateInternal(inflater, R.layout.dialog_choose_contact, null, false, component);
  }

  public static DialogChooseContactBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogChooseContactBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the library choose the binding class for the given view before the cast.
    return (DialogChooseContactBinding)bind(component, view, R.layout.dialog_choose_contact);
  }
}
