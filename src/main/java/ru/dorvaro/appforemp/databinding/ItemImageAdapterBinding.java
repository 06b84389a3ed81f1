/*
 * Exposes the two CardViews, the photo and remove-photo ImageViews and the loading ProgressBar of
 * the item_image_adapter layout as final fields. New instances come from the static inflate
 * overloads, which inflate R.layout.item_image_adapter, or from bind on an existing view. Each
 * short overload fills in DataBindingUtil.getDefaultComponent() and forwards to the @Deprecated
 * overload that takes a component.
 */
package ru.dorvaro.appforemp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.dorvaro.appforemp.R;

public abstract class ItemImageAdapterBinding extends ViewDataBinding {
  @NonNull
  public final CardView containerIvPhoto;

  @NonNull
  public final CardView cv;

  @NonNull
  public final ImageView ivPhoto;

  @NonNull
  public final ImageView ivRemovePhoto;

  @NonNull
  public final ProgressBar progressLoadingPhoto;

  /**
   * Parameter order matters: containerIvPhoto and cv are both CardView, and ivPhoto and
   * ivRemovePhoto are both ImageView, so a swapped call still compiles but binds the wrong views.
   */
  protected ItemImageAdapterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView containerIvPhoto, CardView cv, ImageView ivPhoto, ImageView ivRemovePhoto,
      ProgressBar progressLoadingPhoto) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerIvPhoto = containerIvPhoto;
    this.cv = cv;
    this.ivPhoto = ivPhoto;
    this.ivRemovePhoto = ivRemovePhoto;
    this.progressLoadingPhoto = progressLoadingPhoto;
  }

  @NonNull
  public static ItemImageAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemImageAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemImageAdapterBinding>inflateInternal(inflater, R.layout.item_image_adapter, root, attachToRoot, component);
  }

  @NonNull
  public static ItemImageAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    // The form with no parent inflates the view detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemImageAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemImageAdapterBinding>inflateInternal(inflater, R.layout.item_image_adapter, null, false, component);
  }

  public static ItemImageAdapterBinding bind(@NonNull View view) {
    // Uses the default component, which is null unless one was set through
    // DataBindingUtil.setDefaultComponent.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemImageAdapterBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding that ViewDataBinding returns for view under the item_image_adapter layout
    // id.
    return (ItemImageAdapterBinding)bind(component, view, R.layout.item_image_adapter);
  }
}
