/*
 * Gives typed access to the views of the item_tag_list layout, a FrameLayout root holding one
 * TextView. The inflate overloads build a new view tree from that layout, and the bind overloads
 * wrap a view already inflated from it. Overloads without a component argument pass
 * DataBindingUtil's default component to their component variants.
 */
package ru.dorvaro.appforemp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.dorvaro.appforemp.R;

public abstract class ItemTagListBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final TextView tagItem;

  protected ItemTagListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout rootLayout, TextView tagItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.tagItem = tagItem;
  }

  @NonNull
  public static ItemTagListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemTagListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout parameters for the new view, and when attachToRoot is true the view is
    // also added to root as a child.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_tag_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTagListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemTagListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false leaves the new view detached and without parent layout parameters, so
    // the caller has to add it to a parent.
    return ViewDataBinding.<ItemTagListBinding>inflateInternal(inflater, R.layout.item_tag_list, null, false, component);
  }

  public static ItemTagListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTagListBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemTagListBinding)bind(component, view, R.layout.item_tag_list);
  }
}
