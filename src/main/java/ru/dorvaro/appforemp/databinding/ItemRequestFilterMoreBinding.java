/*
 * Gives typed inflate and bind entry points for item_request_filter_more, and exposes its single
 * text view as a final field set in the constructor. A concrete subclass locates that view. The
 * public overloads supply the default component, and the deprecated ones hand the layout id to
 * ViewDataBinding.inflateInternal or bind.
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

/**
 * Binding for R.layout.item_request_filter_more, holding only the textTv text view.
 */
public abstract class ItemRequestFilterMoreBinding extends ViewDataBinding {
  /**
   * The TextView under text_tv; it is set once at construction.
   */
  @NonNull
  public final TextView textTv;

  /**
   * The view count is passed to ViewDataBinding, and textTv is the only extra argument.
   */
  protected ItemRequestFilterMoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textTv = textTv;
  }

  @NonNull
  public static ItemRequestFilterMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, the parent only lends layout parameters, and the caller adds the
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRequestFilterMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.item_request_filter_more and returns its binding.
    return ViewDataBinding.<ItemRequestFilterMoreBinding>inflateInternal(inflater, R.layout.item_request_filter_more, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRequestFilterMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the parentless overload, so the root comes back detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRequestFilterMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root gets no container layout parameters.
    return ViewDataBinding.<ItemRequestFilterMoreBinding>inflateInternal(inflater, R.layout.item_request_filter_more, null, false, component);
  }

  public static ItemRequestFilterMoreBinding bind(@NonNull View view) {
    // Uses the default component for a view that is already inflated.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRequestFilterMoreBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for the root view of item_request_filter_more.
    return (ItemRequestFilterMoreBinding)bind(component, view, R.layout.item_request_filter_more);
  }
}
