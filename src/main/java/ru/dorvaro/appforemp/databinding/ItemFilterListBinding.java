/*
 * Gives typed access to the filterLayout frame and the filterRv RecyclerView of the
 * item_filter_list layout. Static inflate overloads build a new view tree from that layout, and
 * bind wraps a view that already exists. The component-free overloads delegate with
 * DataBindingUtil.getDefaultComponent(), and the @Deprecated ones make the ViewDataBinding call.
 */
package ru.dorvaro.appforemp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ru.dorvaro.appforemp.R;

public abstract class ItemFilterListBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout filterLayout;

  @NonNull
  public final RecyclerView filterRv;

  protected ItemFilterListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout filterLayout, RecyclerView filterRv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.filterLayout = filterLayout;
    this.filterRv = filterRv;
  }

  @NonNull
  public static ItemFilterListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the view is not added to
    // it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemFilterListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemFilterListBinding>inflateInternal(inflater, R.layout.item_filter_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemFilterListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemFilterListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemFilterListBinding>inflateInternal(inflater, R.layout.item_filter_list, null, false, component);
  }

  public static ItemFilterListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFilterListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view having been inflated from item_filter_list, the layout id passed
    // here.
    return (ItemFilterListBinding)bind(component, view, R.layout.item_filter_list);
  }
}
