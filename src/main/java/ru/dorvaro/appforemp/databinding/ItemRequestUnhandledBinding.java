/*
 * Typed handle on item_request_unhandled, exposing a button, a close icon, a description and a
 * title as final fields. A concrete subclass finds these four views and passes them to the
 * constructor in field-name order. Callers get instances from the static inflate and bind methods.
 * Each public overload fills in DataBindingUtil's default component and delegates to a deprecated
 * twin, which passes R.layout.item_request_unhandled to ViewDataBinding.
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

import ru.dorvaro.appforemp.R;

/**
 * Holds the views of item_request_unhandled, the card offering to accept unhandled requests.
 */
public abstract class ItemRequestUnhandledBinding extends ViewDataBinding {
  /**
   * The Button under the card's apply id; it is fixed for the life of the binding.
   */
  @NonNull
  public final Button cardUnhandledApplyBtn;

  /**
   * The close control is an ImageView rather than a Button, so any click handling is attached to
   * it as a plain view.
   */
  @NonNull
  public final ImageView cardUnhandledCloseBtn;

  /**
   * The TextView for the card's description text.
   */
  @NonNull
  public final TextView cardUnhandledDescription;

  /**
   * The TextView for the card's title.
   */
  @NonNull
  public final TextView cardUnhandledTitle;

  /**
   * The order is applyBtn, closeBtn, description, title, sorted by name. A subclass must pass the
   * views in exactly this order, or the fields swap or the casts fail.
   */
  protected ItemRequestUnhandledBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button cardUnhandledApplyBtn, ImageView cardUnhandledCloseBtn,
      TextView cardUnhandledDescription, TextView cardUnhandledTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardUnhandledApplyBtn = cardUnhandledApplyBtn;
    this.cardUnhandledCloseBtn = cardUnhandledCloseBtn;
    this.cardUnhandledDescription = cardUnhandledDescription;
    this.cardUnhandledTitle = cardUnhandledTitle;
  }

  @NonNull
  public static ItemRequestUnhandledBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, the parent only supplies layout parameters, and the caller adds
    // the root to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRequestUnhandledBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.item_request_unhandled and returns the binding created for that layout.
    return ViewDataBinding.<ItemRequestUnhandledBinding>inflateInternal(inflater, R.layout.item_request_unhandled, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRequestUnhandledBinding inflate(@NonNull LayoutInflater inflater) {
    // Routes through the parentless overload, so nothing is attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRequestUnhandledBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached root without container layout
    // parameters.
    return ViewDataBinding.<ItemRequestUnhandledBinding>inflateInternal(inflater, R.layout.item_request_unhandled, null, false, component);
  }

  public static ItemRequestUnhandledBinding bind(@NonNull View view) {
    // Binds an already inflated view with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRequestUnhandledBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view being the root of item_request_unhandled.
    return (ItemRequestUnhandledBinding)bind(component, view, R.layout.item_request_unhandled);
  }
}
