/*
 * Gives typed access to the single TextView of the item_work_title layout. inflate creates the
 * view tree from the layout, and bind wraps a view already inflated from it. Overloads that take
 * no component pass DataBindingUtil's default component to their component variants, which then
 * call into ViewDataBinding.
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

public abstract class ItemWorkTitleBinding extends ViewDataBinding {
  @NonNull
  public final TextView workListTitle;

  protected ItemWorkTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView workListTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.workListTitle = workListTitle;
  }

  @NonNull
  public static ItemWorkTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemWorkTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root gives the new view its layout parameters, and attachToRoot decides whether the view is
    // also added to root.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_work_title, root, attachToRoot, component);
  }

  @NonNull
  public static ItemWorkTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemWorkTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemWorkTitleBinding>inflateInternal(inflater, R.layout.item_work_title, null, false, component);
  }

  public static ItemWorkTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemWorkTitleBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the ViewDataBinding returned for item_work_title, so the view must have
    // been inflated from that layout.
    return (ItemWorkTitleBinding)bind(component, view, R.layout.item_work_title);
  }
}
