/*
 * Abstract view binding for the fragment_emergency_more_work layout. It holds typed references to
 * the apply button, the loading overlay, and the positive and negative choice rows with their
 * radio buttons, plus the bound MoreWorkViewModel. The static inflate and bind overloads all end
 * in ViewDataBinding.inflateInternal or bind with R.layout.fragment_emergency_more_work, and the
 * overloads without a component parameter pass DataBindingUtil.getDefaultComponent(). A concrete
 * subclass must implement setViewmodel, which stores the model and schedules a rebind.
 */
package ru.dorvaro.appforemp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.dorvaro.appforemp.R;
import ru.dorvaro.appforemp.ui.request.emergencySpecific.MoreWorkViewModel;

public abstract class FragmentEmergencyMoreWorkBinding extends ViewDataBinding {
  @NonNull
  public final Button applyBtn;

  @NonNull
  public final FrameLayout loading;

  @NonNull
  public final LinearLayout negativeLayout;

  @NonNull
  public final RadioButton negativeRb;

  @NonNull
  public final LinearLayout positiveLayout;

  @NonNull
  public final RadioButton positiveRb;

  /**
   * Assigned through the concrete setViewmodel and read back by getViewmodel; it stays null until
   * a model is set, and the bindings then skip every view-model call.
   */
  @Bindable
  protected MoreWorkViewModel mViewmodel;

  protected FragmentEmergencyMoreWorkBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button applyBtn, FrameLayout loading, LinearLayout negativeLayout, RadioButton negativeRb,
      LinearLayout positiveLayout, RadioButton positiveRb) {
    // _localFieldCount tells the base class how many observable slots this binding tracks; the
    // concrete binding passes 1.
    super(_bindingComponent, _root, _localFieldCount);
    this.applyBtn = applyBtn;
    this.loading = loading;
    this.negativeLayout = negativeLayout;
    this.negativeRb = negativeRb;
    this.positiveLayout = positiveLayout;
    this.positiveRb = positiveRb;
  }

  public abstract void setViewmodel(@Nullable MoreWorkViewModel viewmodel);

  @Nullable
  public MoreWorkViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static FragmentEmergencyMoreWorkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Callers that have no component get the default one here, then go through the four-argument
    // overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEmergencyMoreWorkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentEmergencyMoreWorkBinding>inflateInternal(inflater, R.layout.fragment_emergency_more_work, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentEmergencyMoreWorkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEmergencyMoreWorkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the layout is inflated detached, so the caller
    // attaches the root view itself.
    return ViewDataBinding.<FragmentEmergencyMoreWorkBinding>inflateInternal(inflater, R.layout.fragment_emergency_more_work, null, false, component);
  }

  public static FragmentEmergencyMoreWorkBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentEmergencyMoreWorkBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or creates the binding for an existing view of this layout and casts it to this
    // type.
    return (FragmentEmergencyMoreWorkBinding)bind(component, view, R.layout.fragment_emergency_more_work);
  }
}
