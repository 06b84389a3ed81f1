/*
 * Gives typed access to the views of the item_work_parent layout: a title, a done-count TextView,
 * a chevron image, a divider and a nested RecyclerView. inflate builds a fresh view tree from the
 * layout, and bind wraps a view already inflated from it. Overloads without a component argument
 * pass DataBindingUtil's default component to their component variants, and those variants do the
 * work through ViewDataBinding.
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
import androidx.recyclerview.widget.RecyclerView;

import ru.dorvaro.appforemp.R;

public abstract class ItemWorkParentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView chevronIv;

  @NonNull
  public final RecyclerView childRv;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView doneCountTv;

  @NonNull
  public final TextView titleTv;

  /**
   * The views arrive already located in the inflated tree. Storing them in final fields lets a
   * holder reach childRv and the text views directly on every bind.
   */
  protected ItemWorkParentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView chevronIv, RecyclerView childRv, View divider, TextView doneCountTv,
      TextView titleTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chevronIv = chevronIv;
    this.childRv = childRv;
    this.divider = divider;
    this.doneCountTv = doneCountTv;
    this.titleTv = titleTv;
  }

  @NonNull
  public static ItemWorkParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemWorkParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters, which suits list items
    // that their container attaches later.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_work_parent, root, attachToRoot, component);
  }

  @NonNull
  public static ItemWorkParentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemWorkParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemWorkParentBinding>inflateInternal(inflater, R.layout.item_work_parent, null, false, component);
  }

  public static ItemWorkParentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemWorkParentBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemWorkParentBinding)bind(component, view, R.layout.item_work_parent);
  }
}
