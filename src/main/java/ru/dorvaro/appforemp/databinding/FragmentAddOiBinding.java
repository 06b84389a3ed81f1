/*
 * Declares the typed binding for the fragment_add_oi layout, exposing its views as final fields
 * plus an AddOiViewModel slot marked @Bindable. The fields fall into groups that share a prefix: a
 * ConstraintLayout per section (address, endAt, note, oiType, reason, resp, services, startAt,
 * what), alongside that section's title TextView and a Spinner, value TextView, ImageView or
 * EditText. Besides these there are four plain View fields, a ScrollView, a button and a progress
 * bar. Every inflate and bind overload delegates to ViewDataBinding with R.layout.fragment_add_oi,
 * defaulting to DataBindingUtil's component, while the subclass implements setViewmodel.
 */
package ru.dorvaro.appforemp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.dorvaro.appforemp.R;
import ru.dorvaro.appforemp.ui.oi.add.AddOiViewModel;

public abstract class FragmentAddOiBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout addOi;

  @NonNull
  public final ConstraintLayout address;

  @NonNull
  public final ImageView addressImg;

  @NonNull
  public final TextView addressTitle;

  @NonNull
  public final Button btnAddOi;

  @NonNull
  public final ConstraintLayout endAt;

  @NonNull
  public final TextView endAtTitle;

  /**
   * etNoteValue is the only EditText. The Spinners are oiTypeSpinner, reasonSpinner, respSpinner
   * and whatSpinner.
   */
  @NonNull
  public final EditText etNoteValue;

  @NonNull
  public final ConstraintLayout note;

  @NonNull
  public final ConstraintLayout oiType;

  @NonNull
  public final Spinner oiTypeSpinner;

  @NonNull
  public final TextView oiTypeTitle;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ConstraintLayout reason;

  @NonNull
  public final Spinner reasonSpinner;

  @NonNull
  public final TextView reasonTitle;

  @NonNull
  public final ConstraintLayout resp;

  @NonNull
  public final Spinner respSpinner;

  @NonNull
  public final TextView respTitle;

  @NonNull
  public final ScrollView scrollView3;

  @NonNull
  public final ConstraintLayout services;

  @NonNull
  public final ImageView servicesImg;

  @NonNull
  public final TextView servicesTitle;

  @NonNull
  public final ConstraintLayout startAt;

  @NonNull
  public final TextView startAtTitle;

  /**
   * The four tv...Value fields are plain TextViews, and nothing in this class writes to them.
   */
  @NonNull
  public final TextView tvAddressValue;

  @NonNull
  public final TextView tvEndAtValue;

  @NonNull
  public final TextView tvServicesValue;

  @NonNull
  public final TextView tvStartAtValue;

  /**
   * These are typed only as View, so callers get no widget-specific API from them.
   */
  @NonNull
  public final View viewAfterReason;

  @NonNull
  public final View viewAfterResp;

  @NonNull
  public final View viewAfterServices;

  @NonNull
  public final View viewAfterWhat;

  @NonNull
  public final ConstraintLayout what;

  @NonNull
  public final Spinner whatSpinner;

  @NonNull
  public final TextView whatTitle;

  /**
   * Set only through the abstract setViewmodel. getViewmodel returns it and is null until it is
   * set.
   */
  @Bindable
  protected AddOiViewModel mViewmodel;

  /**
   * Arguments arrive in alphabetical order of field name and are assigned one by one. Many views
   * share a type, so reordering them here would silently swap views.
   */
  protected FragmentAddOiBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout addOi, ConstraintLayout address, ImageView addressImg, TextView addressTitle,
      Button btnAddOi, ConstraintLayout endAt, TextView endAtTitle, EditText etNoteValue,
      ConstraintLayout note, ConstraintLayout oiType, Spinner oiTypeSpinner, TextView oiTypeTitle,
      ProgressBar progressBar, ConstraintLayout reason, Spinner reasonSpinner, TextView reasonTitle,
      ConstraintLayout resp, Spinner respSpinner, TextView respTitle, ScrollView scrollView3,
      ConstraintLayout services, ImageView servicesImg, TextView servicesTitle,
      ConstraintLayout startAt, TextView startAtTitle, TextView tvAddressValue,
      TextView tvEndAtValue, TextView tvServicesValue, TextView tvStartAtValue,
      View viewAfterReason, View viewAfterResp, View viewAfterServices, View viewAfterWhat,
      ConstraintLayout what, Spinner whatSpinner, TextView whatTitle) {
    // _localFieldCount sets how many observable slots the subclass can register.
    super(_bindingComponent, _root, _localFieldCount);
    this.addOi = addOi;
    this.address = address;
    this.addressImg = addressImg;
    this.addressTitle = addressTitle;
    this.btnAddOi = btnAddOi;
    this.endAt = endAt;
    this.endAtTitle = endAtTitle;
    this.etNoteValue = etNoteValue;
    this.note = note;
    this.oiType = oiType;
    this.oiTypeSpinner = oiTypeSpinner;
    this.oiTypeTitle = oiTypeTitle;
    this.progressBar = progressBar;
    this.reason = reason;
    this.reasonSpinner = reasonSpinner;
    this.reasonTitle = reasonTitle;
    this.resp = resp;
    this.respSpinner = respSpinner;
    this.respTitle = respTitle;
    this.scrollView3 = scrollView3;
    this.services = services;
    this.servicesImg = servicesImg;
    this.servicesTitle = servicesTitle;
    this.startAt = startAt;
    this.startAtTitle = startAtTitle;
    this.tvAddressValue = tvAddressValue;
    this.tvEndAtValue = tvEndAtValue;
    this.tvServicesValue = tvServicesValue;
    this.tvStartAtValue = tvStartAtValue;
    this.viewAfterReason = viewAfterReason;
    this.viewAfterResp = viewAfterResp;
    this.viewAfterServices = viewAfterServices;
    this.viewAfterWhat = viewAfterWhat;
    this.what = what;
    this.whatSpinner = whatSpinner;
    this.whatTitle = whatTitle;
  }

  /**
   * Abstract, so a value reaches mViewmodel only through the concrete subclass.
   */
  public abstract void setViewmodel(@Nullable AddOiViewModel viewmodel);

  @Nullable
  public AddOiViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static FragmentAddOiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The short form fills in DataBindingUtil's default component and keeps the caller's root and
    // attachToRoot choice.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAddOiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflation ends here with R.layout.fragment_add_oi. The root, when given, supplies layout
    // params, and with attachToRoot true it also receives the inflated view.
    return ViewDataBinding.<FragmentAddOiBinding>inflateInternal(inflater, R.layout.fragment_add_oi, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAddOiBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the result is detached and root layout attributes that need a
    // parent are not applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAddOiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentAddOiBinding>inflateInternal(inflater, R.layout.fragment_add_oi, null, false, component);
  }

  /**
   * Binds a view that is already inflated instead of inflating a new one.
   */
  @NonNull
  public static FragmentAddOiBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAddOiBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_add_oi; a binding of another type fails
    // the cast.
    return (FragmentAddOiBinding)bind(component, view, R.layout.fragment_add_oi);
  }
}
