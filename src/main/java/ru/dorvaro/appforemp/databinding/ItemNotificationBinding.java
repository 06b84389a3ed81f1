/*
 * Typed handle on item_notification that exposes its icon and three text views as final fields set
 * once in the constructor. A concrete subclass locates the views and passes them in. Callers
 * obtain instances through the static inflate and bind methods, which use the default component
 * unless one is given. The deprecated overloads hand the layout id to ViewDataBinding.
 */
package ru.dorvaro.appforemp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.dorvaro.appforemp.R;

/**
 * Holds the views of item_notification; the constructor takes them in alphabetical order.
 */
public abstract class ItemNotificationBinding extends ViewDataBinding {
  /**
   * The ImageView under bulb_iv; it is fixed at construction and never null once built.
   */
  @NonNull
  public final ImageView bulbIv;

  /**
   * The TextView under date_tv.
   */
  @NonNull
  public final TextView dateTv;

  /**
   * The TextView under msg_tv.
   */
  @NonNull
  public final TextView msgTv;

  /**
   * The TextView under status_tv.
   */
  @NonNull
  public final TextView statusTv;

  /**
   * Parameters run in field-name order (bulb, date, msg, status), so a caller must pass views in
   * this order, whatever slots they came from.
   */
  protected ItemNotificationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView bulbIv, TextView dateTv, TextView msgTv, TextView statusTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bulbIv = bulbIv;
    this.dateTv = dateTv;
    this.msgTv = msgTv;
    this.statusTv = statusTv;
  }

  @NonNull
  public static ItemNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, the parent only supplies layout parameters, and the caller adds
    // the root itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.item_notification and returns the binding created for it.
    return ViewDataBinding.<ItemNotificationBinding>inflateInternal(inflater, R.layout.item_notification, root, attachToRoot, component);
  }

  @NonNull
  public static ItemNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the parentless overload, so the root comes back detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, no container layout parameters apply to the root.
    return ViewDataBinding.<ItemNotificationBinding>inflateInternal(inflater, R.layout.item_notification, null, false, component);
  }

  public static ItemNotificationBinding bind(@NonNull View view) {
    // Uses the default component for a view that is already inflated.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemNotificationBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of item_notification for this cast to hold.
    return (ItemNotificationBinding)bind(component, view, R.layout.item_notification);
  }
}
