/*
 * Gives typed access to four views of the fragment_selector layout and to a SelectorViewModel
 * variable. The static inflate and bind methods hand the layout id to ViewDataBinding, which
 * returns a concrete subclass. The model then reaches the views through setViewmodel.
 */
package ru.dorvaro.appforemp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ru.dorvaro.appforemp.R;
import ru.dorvaro.appforemp.ui.selector.SelectorViewModel;

public abstract class FragmentSelectorBinding extends ViewDataBinding {
  @NonNull
  public final Button confirmBtn;

  @NonNull
  public final RecyclerView empRv;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView title;

  @Bindable
  protected SelectorViewModel mViewmodel;

  /**
   * Receives the views positionally in field order. _localFieldCount tells the ViewDataBinding
   * base how many observable slots to reserve.
   */
  protected FragmentSelectorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button confirmBtn, RecyclerView empRv, ProgressBar progressBar, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmBtn = confirmBtn;
    this.empRv = empRv;
    this.progressBar = progressBar;
    this.title = title;
  }

  /**
   * Abstract. FragmentSelectorBindingImpl stores the value, sets dirty bit 0x4, notifies
   * BR.viewmodel and requests a rebind.
   */
  public abstract void setViewmodel(@Nullable SelectorViewModel viewmodel);

  @Nullable
  public SelectorViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static FragmentSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Every inflate overload ends in inflateInternal with R.layout.fragment_selector. The
    // deprecated overloads let a caller pass its own component instead of the default one.
    return ViewDataBinding.<FragmentSelectorBinding>inflateInternal(inflater, R.layout.fragment_selector, parent, attachToParent, component);
  }

  @NonNull
  public static FragmentSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSelectorBinding>inflateInternal(inflater, R.layout.fragment_selector, null, false, component);
  }

  public static FragmentSelectorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSelectorBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentSelectorBinding)bind(component, view, R.layout.fragment_selector);
  }
}
