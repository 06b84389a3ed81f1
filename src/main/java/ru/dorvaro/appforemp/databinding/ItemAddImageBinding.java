/*
 * Gives typed ways to inflate the item_add_image layout or attach to an inflated one, and holds no
 * view fields because the layout has no views with ids. Each public overload without a component
 * argument fills in DataBindingUtil's default component and delegates to its deprecated twin. The
 * twins call ViewDataBinding with this layout's resource id.
 */
package ru.dorvaro.appforemp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.dorvaro.appforemp.R;

/**
 * Binding for R.layout.item_add_image, the "add photo" cell; it has no views by id.
 */
public abstract class ItemAddImageBinding extends ViewDataBinding {
  /**
   * The observable field count passes straight to ViewDataBinding; ItemAddImageBindingImpl passes
   * zero, since nothing in this layout is observed.
   */
  protected ItemAddImageBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemAddImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, the parent only lends layout parameters, and the caller adds the
    // returned root to a container itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemAddImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.item_add_image under the given parent and returns the
    // binding created for that layout.
    return ViewDataBinding.<ItemAddImageBinding>inflateInternal(inflater, R.layout.item_add_image, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAddImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the parentless overload, so the root is neither attached nor given layout
    // parameters from a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemAddImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false means the root is returned detached.
    return ViewDataBinding.<ItemAddImageBinding>inflateInternal(inflater, R.layout.item_add_image, null, false, component);
  }

  public static ItemAddImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAddImageBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view is the root of item_add_image.
    return (ItemAddImageBinding)bind(component, view, R.layout.item_add_image);
  }
}
