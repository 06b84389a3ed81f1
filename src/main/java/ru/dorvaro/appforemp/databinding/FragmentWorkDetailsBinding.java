/*
 * Typed access to the views of the fragment_work_details layout plus the WorkDetailsViewModel
 * bound to it, layered on the data binding library's ViewDataBinding. Instances come from the
 * static inflate overloads or from bind on a view that already exists, and every path ends in a
 * base-class call carrying R.layout.fragment_work_details. The view fields are set once in the
 * constructor. setViewmodel is left to a concrete subclass such as FragmentWorkDetailsBindingImpl,
 * which stores the model and keeps the screen in step with it.
 */
package ru.dorvaro.appforemp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import ru.dorvaro.appforemp.R;
import ru.dorvaro.appforemp.ui.checkList.details.workList.workDetails.WorkDetailsViewModel;

public abstract class FragmentWorkDetailsBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ViewPager2 viewPager;

  @Bindable
  protected WorkDetailsViewModel mViewmodel;

  protected FragmentWorkDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, ProgressBar progressBar, TabLayout tabLayout, Toolbar toolbar,
      ViewPager2 viewPager) {
    // _localFieldCount sizes the base class's table of observed fields;
    // FragmentWorkDetailsBindingImpl passes 1.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.progressBar = progressBar;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }

  public abstract void setViewmodel(@Nullable WorkDetailsViewModel viewmodel);

  @Nullable
  public WorkDetailsViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static FragmentWorkDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's default component, then takes the four-argument path.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWorkDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The view is inflated against root and attached to it only when attachToRoot is true.
    return ViewDataBinding.<FragmentWorkDetailsBinding>inflateInternal(inflater, R.layout.fragment_work_details, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentWorkDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWorkDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attach, so the returned root view is not attached anywhere.
    return ViewDataBinding.<FragmentWorkDetailsBinding>inflateInternal(inflater, R.layout.fragment_work_details, null, false, component);
  }

  public static FragmentWorkDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWorkDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes the expected layout id so the base class can match the view against this layout.
    return (FragmentWorkDetailsBinding)bind(component, view, R.layout.fragment_work_details);
  }
}
