/*
 * Declares the view fields and the viewmodel slot for the fragment_refreshable_list layout, and
 * provides static factories that inflate or bind that layout. A concrete subclass supplies
 * setViewmodel and the binding logic.
 */
package ru.dorvaro.appforemp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import ru.dorvaro.appforemp.R;
import ru.dorvaro.appforemp.utils.base.RefreshableViewModel;

public abstract class FragmentRefreshableListBinding extends ViewDataBinding {
  @NonNull
  public final Button actionBtn;

  @NonNull
  public final FloatingActionButton fabAddRequest;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @Bindable
  protected RefreshableViewModel mViewmodel;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass will register.
   */
  protected FragmentRefreshableListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button actionBtn, FloatingActionButton fabAddRequest, ProgressBar progressBar,
      RecyclerView recyclerView, FrameLayout rootLayout, SwipeRefreshLayout swipeRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBtn = actionBtn;
    this.fabAddRequest = fabAddRequest;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.rootLayout = rootLayout;
    this.swipeRefresh = swipeRefresh;
  }

  public abstract void setViewmodel(@Nullable RefreshableViewModel viewmodel);

  @Nullable
  public RefreshableViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static FragmentRefreshableListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The short forms fill in the default DataBindingComponent and forward to the deprecated
    // overloads, which do the actual inflation of R.layout.fragment_refreshable_list.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRefreshableListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated view is added to root, and root may be null.
    return ViewDataBinding.<FragmentRefreshableListBinding>inflateInternal(inflater, R.layout.fragment_refreshable_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRefreshableListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRefreshableListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must add the returned root
    // view to a hierarchy itself.
    return ViewDataBinding.<FragmentRefreshableListBinding>inflateInternal(inflater, R.layout.fragment_refreshable_list, null, false, component);
  }

  public static FragmentRefreshableListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRefreshableListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the given view was inflated from fragment_refreshable_list.
    return (FragmentRefreshableListBinding)bind(component, view, R.layout.fragment_refreshable_list);
  }
}
