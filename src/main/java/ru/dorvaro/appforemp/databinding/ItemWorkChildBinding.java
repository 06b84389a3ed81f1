/*
 * Gives typed access to the three views of the item_work_child layout: a separator view, a title
 * TextView and a status ImageView. inflate creates a new view tree from the layout, and bind wraps
 * a view that was already inflated from it. Overloads without a component argument pass
 * DataBindingUtil's default component to their component variants, which then call into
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

public abstract class ItemWorkChildBinding extends ViewDataBinding {
  @NonNull
  public final View separator;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final ImageView workStatusIv;

  /**
   * Takes views already found in the inflated tree and keeps them in final fields, so callers
   * reach them without findViewById.
   */
  protected ItemWorkChildBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View separator, TextView titleTv, ImageView workStatusIv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.separator = separator;
    this.titleTv = titleTv;
    this.workStatusIv = workStatusIv;
  }

  @NonNull
  public static ItemWorkChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemWorkChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_work_child, root, attachToRoot, component);
  }

  @NonNull
  public static ItemWorkChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemWorkChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemWorkChildBinding>inflateInternal(inflater, R.layout.item_work_child, null, false, component);
  }

  public static ItemWorkChildBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemWorkChildBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the ViewDataBinding returned for item_work_child, so the view passed in
    // must come from that layout.
    return (ItemWorkChildBinding)bind(component, view, R.layout.item_work_child);
  }
}
