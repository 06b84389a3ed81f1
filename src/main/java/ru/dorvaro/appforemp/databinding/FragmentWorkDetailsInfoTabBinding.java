/*
 * Typed access to the views of fragment_work_details_info_tab and its WorkDetailsViewModel, built
 * on ViewDataBinding. Every inflate and bind overload ends in a base-class call with
 * R.layout.fragment_work_details_info_tab, using DataBindingUtil's default component when the
 * caller gives none. The ten view references are set once in the constructor, and a concrete
 * subclass must implement setViewmodel.
 */
package ru.dorvaro.appforemp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.dorvaro.appforemp.R;
import ru.dorvaro.appforemp.ui.checkList.details.workList.workDetails.WorkDetailsViewModel;

public abstract class FragmentWorkDetailsInfoTabBinding extends ViewDataBinding {
  /**
   * The three add* entries are typed as LinearLayout, not Button, so code using them gets only the
   * layout's API.
   */
  @NonNull
  public final LinearLayout addCommentBtn;

  @NonNull
  public final LinearLayout addPhotoBtn;

  @NonNull
  public final LinearLayout addRequestBtn;

  @NonNull
  public final LinearLayout criteriaLayout;

  @NonNull
  public final TextView criteriaTv;

  @NonNull
  public final TextView descriptionTv;

  /**
   * doneBtn, impossibleBtn and violationsBtn are real Button widgets, unlike the add* layouts
   * above.
   */
  @NonNull
  public final Button doneBtn;

  @NonNull
  public final Button impossibleBtn;

  @NonNull
  public final Button violationsBtn;

  @NonNull
  public final TextView workTitle;

  /**
   * Holds the bound model; getViewmodel returns it and gives null before any setViewmodel call.
   */
  @Bindable
  protected WorkDetailsViewModel mViewmodel;

  protected FragmentWorkDetailsInfoTabBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout addCommentBtn, LinearLayout addPhotoBtn,
      LinearLayout addRequestBtn, LinearLayout criteriaLayout, TextView criteriaTv,
      TextView descriptionTv, Button doneBtn, Button impossibleBtn, Button violationsBtn,
      TextView workTitle) {
    // _localFieldCount comes from the subclass and sizes the base class's observed-field table.
    super(_bindingComponent, _root, _localFieldCount);
    this.addCommentBtn = addCommentBtn;
    this.addPhotoBtn = addPhotoBtn;
    this.addRequestBtn = addRequestBtn;
    this.criteriaLayout = criteriaLayout;
    this.criteriaTv = criteriaTv;
    this.descriptionTv = descriptionTv;
    this.doneBtn = doneBtn;
    this.impossibleBtn = impossibleBtn;
    this.violationsBtn = violationsBtn;
    this.workTitle = workTitle;
  }

  public abstract void setViewmodel(@Nullable WorkDetailsViewModel viewmodel);

  @Nullable
  public WorkDetailsViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static FragmentWorkDetailsInfoTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Defaults the component and takes the four-argument path.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWorkDetailsInfoTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Attaches to root only when attachToRoot is true; root may be null.
    return ViewDataBinding.<FragmentWorkDetailsInfoTabBinding>inflateInternal(inflater, R.layout.fragment_work_details_info_tab, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentWorkDetailsInfoTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWorkDetailsInfoTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the returned root view is not attached anywhere.
    return ViewDataBinding.<FragmentWorkDetailsInfoTabBinding>inflateInternal(inflater, R.layout.fragment_work_details_info_tab, null, false, component);
  }

  public static FragmentWorkDetailsInfoTabBinding bind(@NonNull View view) {
    // Uses the default component, as the inflate overloads do.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWorkDetailsInfoTabBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the base class which layout the view must come from.
    return (FragmentWorkDetailsInfoTabBinding)bind(component, view, R.layout.fragment_work_details_info_tab);
  }
}
