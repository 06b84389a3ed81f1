/*
 * Declares the binding for the request filter screen. It holds one final reference to each view
 * the layout binding resolves, plus the bound FilterViewModel, and it offers static factories. The
 * inflate overloads create the layout through ViewDataBinding.inflateInternal. The bind overloads
 * wrap a view that is already inflated. Both return the concrete subclass that the data binding
 * runtime picks. The caller then passes a view model to setViewmodel, which the subclass
 * implements to schedule a rebind, and getViewmodel returns whatever was last set.
 */
package ru.dorvaro.appforemp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.dorvaro.appforemp.R;
import ru.dorvaro.appforemp.ui.request.filter.FilterViewModel;

/**
 * Abstract so that setViewmodel and the binding logic live in the subclass. The public view fields
 * let fragment code reach views without looking them up by id.
 */
public abstract class FragmentRequestFilterBinding extends ViewDataBinding {
  @NonNull
  public final RadioButton allRadioBtn;

  @NonNull
  public final ConstraintLayout allRowLayout;

  @NonNull
  public final TextView allTv;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final RadioButton byDateRadioBtn;

  @NonNull
  public final ConstraintLayout byDateRowLayout;

  @NonNull
  public final TextView byDateTv;

  @NonNull
  public final RadioButton byTermsRadioBtn;

  @NonNull
  public final ConstraintLayout byTermsRowLayout;

  @NonNull
  public final TextView byTermsTv;

  @NonNull
  public final ImageView clearSearchBtn;

  @NonNull
  public final ImageView doneIv;

  @NonNull
  public final ConstraintLayout doneRowLayout;

  @NonNull
  public final TextView doneTv;

  @NonNull
  public final ImageView inWorkIv;

  @NonNull
  public final ConstraintLayout inWorkRowLayout;

  @NonNull
  public final TextView inWorkTv;

  @NonNull
  public final RadioButton mineRadioBtn;

  @NonNull
  public final ConstraintLayout mineRowLayout;

  @NonNull
  public final TextView mineTv;

  @NonNull
  public final FrameLayout moreFiltersPlaceholder;

  @NonNull
  public final ImageView moreIv;

  @NonNull
  public final ConstraintLayout moreRowLayout;

  @NonNull
  public final TextView moreTv;

  @NonNull
  public final ImageView postponedIv;

  @NonNull
  public final ConstraintLayout postponedRowLayout;

  @NonNull
  public final TextView postponedTv;

  /**
   * In the subclass this field receives slot 0 of the mapped view array, which is the root view of
   * the layout.
   */
  @NonNull
  public final LinearLayout requestSearchLayout;

  /**
   * This is a TextView rather than a Button, yet the subclass attaches the reset click listener to
   * it.
   */
  @NonNull
  public final TextView resetBtn;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final EditText searchEt;

  @NonNull
  public final ImageView unhandledIv;

  @NonNull
  public final ConstraintLayout unhandledRowLayout;

  @NonNull
  public final TextView unhandledTv;

  /**
   * Only the subclass's setViewmodel writes this field. It stays null until a view model is set,
   * and the subclass's click handling checks for that null.
   */
  @Bindable
  protected FilterViewModel mViewmodel;

  /**
   * Each argument is stored unchanged. The order of the view parameters must match the order in
   * which the subclass passes its mapped views, or a view lands in the wrong field.
   * _localFieldCount is the number of observable fields the subclass tracks, and the subclass
   * passes 4.
   */
  protected FragmentRequestFilterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RadioButton allRadioBtn, ConstraintLayout allRowLayout, TextView allTv, ImageView backBtn,
      RadioButton byDateRadioBtn, ConstraintLayout byDateRowLayout, TextView byDateTv,
      RadioButton byTermsRadioBtn, ConstraintLayout byTermsRowLayout, TextView byTermsTv,
      ImageView clearSearchBtn, ImageView doneIv, ConstraintLayout doneRowLayout, TextView doneTv,
      ImageView inWorkIv, ConstraintLayout inWorkRowLayout, TextView inWorkTv,
      RadioButton mineRadioBtn, ConstraintLayout mineRowLayout, TextView mineTv,
      FrameLayout moreFiltersPlaceholder, ImageView moreIv, ConstraintLayout moreRowLayout,
      TextView moreTv, ImageView postponedIv, ConstraintLayout postponedRowLayout,
      TextView postponedTv, LinearLayout requestSearchLayout, TextView resetBtn,
      NestedScrollView scrollView, EditText searchEt, ImageView unhandledIv,
      ConstraintLayout unhandledRowLayout, TextView unhandledTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.allRadioBtn = allRadioBtn;
    this.allRowLayout = allRowLayout;
    this.allTv = allTv;
    this.backBtn = backBtn;
    this.byDateRadioBtn = byDateRadioBtn;
    this.byDateRowLayout = byDateRowLayout;
    this.byDateTv = byDateTv;
    this.byTermsRadioBtn = byTermsRadioBtn;
    this.byTermsRowLayout = byTermsRowLayout;
    this.byTermsTv = byTermsTv;
    this.clearSearchBtn = clearSearchBtn;
    this.doneIv = doneIv;
    this.doneRowLayout = doneRowLayout;
    this.doneTv = doneTv;
    this.inWorkIv = inWorkIv;
    this.inWorkRowLayout = inWorkRowLayout;
    this.inWorkTv = inWorkTv;
    this.mineRadioBtn = mineRadioBtn;
    this.mineRowLayout = mineRowLayout;
    this.mineTv = mineTv;
    this.moreFiltersPlaceholder = moreFiltersPlaceholder;
    this.moreIv = moreIv;
    this.moreRowLayout = moreRowLayout;
    this.moreTv = moreTv;
    this.postponedIv = postponedIv;
    this.postponedRowLayout = postponedRowLayout;
    this.postponedTv = postponedTv;
    this.requestSearchLayout = requestSearchLayout;
    this.resetBtn = resetBtn;
    this.scrollView = scrollView;
    this.searchEt = searchEt;
    this.unhandledIv = unhandledIv;
    this.unhandledRowLayout = unhandledRowLayout;
    this.unhandledTv = unhandledTv;
  }

  @Nullable
  public FilterViewModel getViewmodel() {
    return mViewmodel;
  }

  /**
   * The subclass stores the value, marks it dirty and requests a rebind, so the views update on
   * the next binding pass rather than during this call.
   */
  public abstract void setViewmodel(@Nullable FilterViewModel viewmodel);

  /**
   * Delegates to the deprecated overload with the default binding component. attachToRoot decides
   * whether the inflated view is added to root.
   */
  @NonNull
  public static FragmentRequestFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRequestFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_request_filter and builds the binding object for it, cast
    // to this type.
    return ViewDataBinding.<FragmentRequestFilterBinding>inflateInternal(inflater, R.layout.fragment_request_filter, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the returned root view
   * itself.
   */
  @NonNull
  public static FragmentRequestFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRequestFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentRequestFilterBinding>inflateInternal(inflater, R.layout.fragment_request_filter, null, false, component);
  }

  /**
   * Use this for a view already inflated from fragment_request_filter; it applies the default
   * binding component.
   */
  public static FragmentRequestFilterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRequestFilterBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited bind is given the layout id so the runtime builds the binding for that layout.
    // The cast assumes the view really came from that layout.
    return (FragmentRequestFilterBinding)bind(component, view, R.layout.fragment_request_filter);
  }
}
