/*
 * Declares the binding type for item_simple_check. Besides the title and check image, it carries a
 * LiveDataHolder variable that subclasses set through setHolder. getHolder returns whatever was
 * last set, possibly null. The static inflate and bind overloads fill in the default component and
 * resolve R.layout.item_simple_check through ViewDataBinding.
 */
package ru.dorvaro.appforemp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.dorvaro.appforemp.R;
import ru.dorvaro.appforemp.utils.objects.LiveDataHolder;

/**
 * Holds the views of item_simple_check and the holder whose LiveData shows the check mark.
 */
public abstract class ItemSimpleCheckBinding extends ViewDataBinding {
  @NonNull
  public final ImageView checkedIv;

  @NonNull
  public final TextView titleTv;

  /**
   * Assigned by the subclass's setHolder, which also raises the change notification for BR.holder.
   */
  @Bindable
  protected LiveDataHolder mHolder;

  protected ItemSimpleCheckBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView checkedIv, TextView titleTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkedIv = checkedIv;
    this.titleTv = titleTv;
  }

  /**
   * The implementation stores the holder, sets a dirty bit and schedules a rebind. Assigning
   * mHolder directly would skip both, and the check image would not update.
   */
  public abstract void setHolder(@Nullable LiveDataHolder holder);

  @Nullable
  public LiveDataHolder getHolder() {
    return mHolder;
  }

  @NonNull
  public static ItemSimpleCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSimpleCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSimpleCheckBinding>inflateInternal(inflater, R.layout.item_simple_check, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSimpleCheckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSimpleCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the view is inflated detached.
    return ViewDataBinding.<ItemSimpleCheckBinding>inflateInternal(inflater, R.layout.item_simple_check, null, false, component);
  }

  public static ItemSimpleCheckBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSimpleCheckBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemSimpleCheckBinding)bind(component, view, R.layout.item_simple_check);
  }
}
