/*
 * Declares the binding type for item_simple_check2, which keeps its title text view and check
 * image view. Every static inflate and bind method resolves the layout through ViewDataBinding
 * with R.layout.item_simple_check2. The shorter overloads fill in DataBindingUtil's default
 * component and delegate to the deprecated ones that take a component explicitly.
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
 * Holds the views of item_simple_check2, a title with a check mark.
 */
public abstract class ItemSimpleCheck2Binding extends ViewDataBinding {
  @NonNull
  public final ImageView checkedIv;

  @NonNull
  public final TextView titleTv;

  protected ItemSimpleCheck2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView checkedIv, TextView titleTv) {
    // The concrete subclass chooses the field count and supplies the views; this class only stores
    // them.
    super(_bindingComponent, _root, _localFieldCount);
    this.checkedIv = checkedIv;
    this.titleTv = titleTv;
  }

  @NonNull
  public static ItemSimpleCheck2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSimpleCheck2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSimpleCheck2Binding>inflateInternal(inflater, R.layout.item_simple_check2, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSimpleCheck2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSimpleCheck2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the view is inflated detached and nothing is attached.
    return ViewDataBinding.<ItemSimpleCheck2Binding>inflateInternal(inflater, R.layout.item_simple_check2, null, false, component);
  }

  public static ItemSimpleCheck2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSimpleCheck2Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from item_simple_check2, because the binding
    // is looked up by that layout id.
    return (ItemSimpleCheck2Binding)bind(component, view, R.layout.item_simple_check2);
  }
}
