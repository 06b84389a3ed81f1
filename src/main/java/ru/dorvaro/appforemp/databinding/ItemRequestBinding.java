/*
 * Holds final references to the thirteen views of the item_request layout, from the address, date,
 * description and sum text views to the emergency layout, more button and tag RecyclerView. The
 * static inflate overloads inflate R.layout.item_request, and bind wraps a view already inflated
 * from it. Each overload without a component passes DataBindingUtil.getDefaultComponent() to its
 * @Deprecated partner, which makes the ViewDataBinding call. The concrete subclass finds each view
 * and hands it to the protected constructor.
 */
package ru.dorvaro.appforemp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ru.dorvaro.appforemp.R;

public abstract class ItemRequestBinding extends ViewDataBinding {
  @NonNull
  public final TextView addressCountTv;

  @NonNull
  public final TextView addressTv;

  @NonNull
  public final TextView attachmentTv;

  @NonNull
  public final ImageView bulbIv;

  @NonNull
  public final TextView dateTv;

  @NonNull
  public final TextView daysLeftTv;

  @NonNull
  public final TextView descriptionTv;

  @NonNull
  public final LinearLayout emergencyLayout;

  @NonNull
  public final ImageView moreBtn;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TextView numberTv;

  @NonNull
  public final TextView sumTv;

  @NonNull
  public final RecyclerView tagRv;

  /**
   * Views are passed in alphabetical field order; nine of them are TextView, so a misordered
   * argument list still compiles but shows text in the wrong view.
   */
  protected ItemRequestBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView addressCountTv, TextView addressTv, TextView attachmentTv, ImageView bulbIv,
      TextView dateTv, TextView daysLeftTv, TextView descriptionTv, LinearLayout emergencyLayout,
      ImageView moreBtn, TextView nameTv, TextView numberTv, TextView sumTv, RecyclerView tagRv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addressCountTv = addressCountTv;
    this.addressTv = addressTv;
    this.attachmentTv = attachmentTv;
    this.bulbIv = bulbIv;
    this.dateTv = dateTv;
    this.daysLeftTv = daysLeftTv;
    this.descriptionTv = descriptionTv;
    this.emergencyLayout = emergencyLayout;
    this.moreBtn = moreBtn;
    this.nameTv = nameTv;
    this.numberTv = numberTv;
    this.sumTv = sumTv;
    this.tagRv = tagRv;
  }

  @NonNull
  public static ItemRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Returns the binding created for the inflated root; with attachToRoot true the view is also
    // added to root.
    return ViewDataBinding.<ItemRequestBinding>inflateInternal(inflater, R.layout.item_request, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRequestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and attachToRoot false, so the view comes back detached.
    return ViewDataBinding.<ItemRequestBinding>inflateInternal(inflater, R.layout.item_request, null, false, component);
  }

  public static ItemRequestBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRequestBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for view under the item_request layout id and casts it to this type.
    return (ItemRequestBinding)bind(component, view, R.layout.item_request);
  }
}
