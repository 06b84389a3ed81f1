/*
 * Typed handle on item_request_filter that exposes the chip's text view and remove button as final
 * fields. A concrete subclass finds these views and passes them to the constructor. Callers reach
 * instances through the static inflate and bind methods. The public overloads supply
 * DataBindingUtil's default component, and the deprecated ones pass the layout id to
 * ViewDataBinding.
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
 * Holds the views of item_request_filter, a filter chip with its remove button.
 */
public abstract class ItemRequestFilterBinding extends ViewDataBinding {
  /**
   * The ImageView under remove_btn; it is set once and never null afterwards.
   */
  @NonNull
  public final ImageView removeBtn;

  /**
   * The TextView under text_tv, holding the chip's label.
   */
  @NonNull
  public final TextView textTv;

  /**
   * removeBtn comes before textTv by name, whatever their slot numbers.
   */
  protected ItemRequestFilterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView removeBtn, TextView textTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.removeBtn = removeBtn;
    this.textTv = textTv;
  }

  @NonNull
  public static ItemRequestFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, the parent only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRequestFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.item_request_filter and returns its binding.
    return ViewDataBinding.<ItemRequestFilterBinding>inflateInternal(inflater, R.layout.item_request_filter, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRequestFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless overload: the root is not attached to any container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRequestFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means no container layout parameters are applied.
    return ViewDataBinding.<ItemRequestFilterBinding>inflateInternal(inflater, R.layout.item_request_filter, null, false, component);
  }

  public static ItemRequestFilterBinding bind(@NonNull View view) {
    // Binds an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRequestFilterBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of item_request_filter.
    return (ItemRequestFilterBinding)bind(component, view, R.layout.item_request_filter);
  }
}
