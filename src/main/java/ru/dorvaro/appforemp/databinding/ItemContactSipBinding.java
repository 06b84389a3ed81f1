/*
 * Holds typed references to the divider, ivPhone and tvContact views of the item_contact_sip
 * layout. Static factories either inflate that layout or attach to a view already inflated from
 * it. Every factory ends in inflateInternal or the ViewDataBinding bind with
 * R.layout.item_contact_sip, and the overloads without a component pass
 * DataBindingUtil.getDefaultComponent(). A concrete subclass supplies the view instances through
 * the protected constructor.
 */
package ru.dorvaro.appforemp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.dorvaro.appforemp.R;

public abstract class ItemContactSipBinding extends ViewDataBinding {
  @NonNull
  public final View divider;

  @NonNull
  public final RelativeLayout ivPhone;

  @NonNull
  public final TextView tvContact;

  /**
   * _localFieldCount is passed through to ViewDataBinding, and the three views are stored as given
   * in final fields, so they stay fixed for the binding's life.
   */
  protected ItemContactSipBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View divider, RelativeLayout ivPhone, TextView tvContact) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.ivPhone = ivPhone;
    this.tvContact = tvContact;
  }

  @NonNull
  public static ItemContactSipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemContactSipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemContactSipBinding>inflateInternal(inflater, R.layout.item_contact_sip, root, attachToRoot, component);
  }

  @NonNull
  public static ItemContactSipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemContactSipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the new view is returned detached and the
    // caller must add it to a parent.
    return ViewDataBinding.<ItemContactSipBinding>inflateInternal(inflater, R.layout.item_contact_sip, null, false, component);
  }

  public static ItemContactSipBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemContactSipBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemContactSipBinding)bind(component, view, R.layout.item_contact_sip);
  }
}
