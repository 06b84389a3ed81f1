/*
 * Gives typed access to the views of the fragment_request_filter_more layout: ten filter rows,
 * each a ConstraintLayout holding an ImageView, a title TextView and a value TextView, plus a
 * bindable FilterFragment variable. The static inflate methods build the view tree through
 * ViewDataBinding.inflateInternal, and bind wraps a tree that already exists. The overloads
 * without a component pass DataBindingUtil.getDefaultComponent() to their deprecated
 * component-taking siblings. A concrete subclass implements setFragment, which fills mFragment,
 * and getFragment only reads that field back.
 */
package ru.dorvaro.appforemp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.dorvaro.appforemp.R;
import ru.dorvaro.appforemp.ui.request.filter.FilterFragment;

/**
 * The constructor is protected, so code outside this package and its subclasses gets instances
 * only through inflate or bind.
 */
public abstract class FragmentRequestFilterMoreBinding extends ViewDataBinding {
  /**
   * Each filter row contributes four fields, Iv, Row, Title and Value, and the subclass attaches
   * click handlers to the Row containers only.
   */
  @NonNull
  public final ImageView companyIv;

  @NonNull
  public final ConstraintLayout companyRow;

  @NonNull
  public final TextView companyTitle;

  @NonNull
  public final TextView companyValue;

  @NonNull
  public final ImageView executorIv;

  @NonNull
  public final ConstraintLayout executorRow;

  @NonNull
  public final TextView executorTitle;

  @NonNull
  public final TextView executorValue;

  @NonNull
  public final ImageView flatIv;

  @NonNull
  public final ConstraintLayout flatRow;

  @NonNull
  public final TextView flatTitle;

  @NonNull
  public final TextView flatValue;

  @NonNull
  public final ImageView houseIv;

  @NonNull
  public final ConstraintLayout houseRow;

  @NonNull
  public final TextView houseTitle;

  @NonNull
  public final TextView houseValue;

  @NonNull
  public final ImageView jobTypeIv;

  @NonNull
  public final ConstraintLayout jobTypeRow;

  @NonNull
  public final TextView jobTypeTitle;

  @NonNull
  public final TextView jobTypeValue;

  @NonNull
  public final ImageView reasonIv;

  @NonNull
  public final ConstraintLayout reasonRow;

  @NonNull
  public final TextView reasonTitle;

  @NonNull
  public final TextView reasonValue;

  @NonNull
  public final ImageView requestTypeIv;

  @NonNull
  public final ConstraintLayout requestTypeRow;

  @NonNull
  public final TextView requestTypeTitle;

  @NonNull
  public final TextView requestTypeValue;

  @NonNull
  public final ImageView responsibleIv;

  @NonNull
  public final ConstraintLayout responsibleRow;

  @NonNull
  public final TextView responsibleTitle;

  @NonNull
  public final TextView responsibleValue;

  @NonNull
  public final ImageView statusIv;

  @NonNull
  public final ConstraintLayout statusRow;

  @NonNull
  public final TextView statusTitle;

  @NonNull
  public final TextView statusValue;

  @NonNull
  public final ImageView tagsIv;

  @NonNull
  public final ConstraintLayout tagsRow;

  @NonNull
  public final TextView tagsTitle;

  @NonNull
  public final TextView tagsValue;

  /**
   * Null until setFragment runs; the subclass reads it on each click and ignores the click while
   * it is null.
   */
  @Bindable
  protected FilterFragment mFragment;

  /**
   * Parameters arrive in the same order as the field assignments below, so two same-typed
   * arguments passed in swapped order would silently point a field at the wrong view.
   */
  protected FragmentRequestFilterMoreBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView companyIv, ConstraintLayout companyRow, TextView companyTitle,
      TextView companyValue, ImageView executorIv, ConstraintLayout executorRow,
      TextView executorTitle, TextView executorValue, ImageView flatIv, ConstraintLayout flatRow,
      TextView flatTitle, TextView flatValue, ImageView houseIv, ConstraintLayout houseRow,
      TextView houseTitle, TextView houseValue, ImageView jobTypeIv, ConstraintLayout jobTypeRow,
      TextView jobTypeTitle, TextView jobTypeValue, ImageView reasonIv, ConstraintLayout reasonRow,
      TextView reasonTitle, TextView reasonValue, ImageView requestTypeIv,
      ConstraintLayout requestTypeRow, TextView requestTypeTitle, TextView requestTypeValue,
      ImageView responsibleIv, ConstraintLayout responsibleRow, TextView responsibleTitle,
      TextView responsibleValue, ImageView statusIv, ConstraintLayout statusRow,
      TextView statusTitle, TextView statusValue, ImageView tagsIv, ConstraintLayout tagsRow,
      TextView tagsTitle, TextView tagsValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.companyIv = companyIv;
    this.companyRow = companyRow;
    this.companyTitle = companyTitle;
    this.companyValue = companyValue;
    this.executorIv = executorIv;
    this.executorRow = executorRow;
    this.executorTitle = executorTitle;
    this.executorValue = executorValue;
    this.flatIv = flatIv;
    this.flatRow = flatRow;
    this.flatTitle = flatTitle;
    this.flatValue = flatValue;
    this.houseIv = houseIv;
    this.houseRow = houseRow;
    this.houseTitle = houseTitle;
    this.houseValue = houseValue;
    this.jobTypeIv = jobTypeIv;
    this.jobTypeRow = jobTypeRow;
    this.jobTypeTitle = jobTypeTitle;
    this.jobTypeValue = jobTypeValue;
    this.reasonIv = reasonIv;
    this.reasonRow = reasonRow;
    this.reasonTitle = reasonTitle;
    this.reasonValue = reasonValue;
    this.requestTypeIv = requestTypeIv;
    this.requestTypeRow = requestTypeRow;
    this.requestTypeTitle = requestTypeTitle;
    this.requestTypeValue = requestTypeValue;
    this.responsibleIv = responsibleIv;
    this.responsibleRow = responsibleRow;
    this.responsibleTitle = responsibleTitle;
    this.responsibleValue = responsibleValue;
    this.statusIv = statusIv;
    this.statusRow = statusRow;
    this.statusTitle = statusTitle;
    this.statusValue = statusValue;
    this.tagsIv = tagsIv;
    this.tagsRow = tagsRow;
    this.tagsTitle = tagsTitle;
    this.tagsValue = tagsValue;
  }

  /**
   * Implementations store the fragment, mark it dirty and schedule a rebind; passing null is
   * allowed.
   */
  public abstract void setFragment(@Nullable FilterFragment fragment);

  @Nullable
  public FilterFragment getFragment() {
    return mFragment;
  }

  @NonNull
  public static FragmentRequestFilterMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the new tree is detached and the layout's root params are not
    // resolved against a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentRequestFilterMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With root null and attachToRoot false, the returned binding's root view is not added to any
    // parent.
    return ViewDataBinding.<FragmentRequestFilterMoreBinding>inflateInternal(inflater, R.layout.fragment_request_filter_more, null, false, component);
  }

  @NonNull
  public static FragmentRequestFilterMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentRequestFilterMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentRequestFilterMoreBinding>inflateInternal(inflater, R.layout.fragment_request_filter_more, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRequestFilterMoreBinding bind(@NonNull View view) {
    // Expects view to be the root of fragment_request_filter_more, not a view somewhere inside it.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentRequestFilterMoreBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the binding that ViewDataBinding.bind creates for this layout id being
    // this type.
    return (FragmentRequestFilterMoreBinding)bind(component, view, R.layout.fragment_request_filter_more);
  }
}
