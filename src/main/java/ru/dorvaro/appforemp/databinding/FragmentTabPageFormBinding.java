/*
 * Exposes six views of the fragment_tab_page_form layout, among them a Toolbar, a TabLayout and a
 * ViewPager, as final fields of an abstract ViewDataBinding. No data-binding variable is declared,
 * so callers fill the views themselves after getting an instance from inflate or bind.
 */
package ru.dorvaro.appforemp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import ru.dorvaro.appforemp.R;

public abstract class FragmentTabPageFormBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton backImg;

  @NonNull
  public final TextView rCreatedAt;

  @NonNull
  public final TextView rId;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ViewPager viewpager;

  /**
   * Views arrive in field order after the base-class arguments. Both TextViews share a type, so
   * their positions must stay in step with every caller.
   */
  protected FragmentTabPageFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton backImg, TextView rCreatedAt, TextView rId, TabLayout tabs, Toolbar toolbar,
      ViewPager viewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backImg = backImg;
    this.rCreatedAt = rCreatedAt;
    this.rId = rId;
    this.tabs = tabs;
    this.toolbar = toolbar;
    this.viewpager = viewpager;
  }

  @NonNull
  public static FragmentTabPageFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTabPageFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Passes R.layout.fragment_tab_page_form to inflateInternal. The non-deprecated overloads
    // reach this method with the default component from DataBindingUtil.
    return ViewDataBinding.<FragmentTabPageFormBinding>inflateInternal(inflater, R.layout.fragment_tab_page_form, parent, attachToParent, component);
  }

  @NonNull
  public static FragmentTabPageFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTabPageFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attaching, the returned root is detached, and its XML layout
    // params are not applied until it is added to a container.
    return ViewDataBinding.<FragmentTabPageFormBinding>inflateInternal(inflater, R.layout.fragment_tab_page_form, null, false, component);
  }

  public static FragmentTabPageFormBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTabPageFormBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps views already inflated from this layout instead of inflating new ones, then casts the
    // ViewDataBinding that bind returns.
    return (FragmentTabPageFormBinding)bind(component, view, R.layout.fragment_tab_page_form);
  }
}
