/*
 * Data-binding class for the call screen layout. It keeps final references to that layout's
 * LinearLayout controls and status TextViews, plus a bindable CallActivityViewModel. The static
 * inflate methods build a new view tree from R.layout.activity_call, and bind wraps a tree that
 * already exists. The overloads without a component argument pass DataBindingUtil's default
 * component, and subclasses implement setViewmodel.
 */
package ru.dorvaro.appforemp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.dorvaro.appforemp.R;
import ru.dorvaro.appforemp.ui.webrtc.CallActivityViewModel;

public abstract class ActivityCallBinding extends ViewDataBinding {
  /**
   * Written by subclass setViewmodel implementations and read back by getViewmodel.
   */
  @Bindable
  protected CallActivityViewModel mViewmodel;

  public final LinearLayout audioOutputButton;

  public final LinearLayout containerTimer;

  public final LinearLayout controls;

  public final LinearLayout endCallButton;

  public final LinearLayout micButton;

  public final LinearLayout repeatButton;

  public final TextView tvCandidates;

  public final TextView tvRemoteCallName;

  public final TextView tvStatus;

  public final TextView tvTimer;

  public final TextView tvWebsocketStatus;

  /**
   * The base class is given the binding component, the root view and the local field count; the
   * view arguments come from the inflated tree and are stored as they are.
   */
  protected ActivityCallBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout audioOutputButton, LinearLayout containerTimer, LinearLayout controls,
      LinearLayout endCallButton, LinearLayout micButton, LinearLayout repeatButton,
      TextView tvCandidates, TextView tvRemoteCallName, TextView tvStatus, TextView tvTimer,
      TextView tvWebsocketStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.audioOutputButton = audioOutputButton;
    this.containerTimer = containerTimer;
    this.controls = controls;
    this.endCallButton = endCallButton;
    this.micButton = micButton;
    this.repeatButton = repeatButton;
    this.tvCandidates = tvCandidates;
    this.tvRemoteCallName = tvRemoteCallName;
    this.tvStatus = tvStatus;
    this.tvTimer = tvTimer;
    this.tvWebsocketStatus = tvWebsocketStatus;
  }

  public abstract void setViewmodel(CallActivityViewModel viewmodel);

  public CallActivityViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static ActivityCallBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot follows LayoutInflater: true adds the new tree to root, while false uses root
    // only for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCallBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return (ActivityCallBinding)ViewDataBinding.<ActivityCallBinding>inflateInternal(inflater, R.layout.activity_call, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the root element's layout parameters are
    // not resolved against any container.
    return (ActivityCallBinding)ViewDataBinding.<ActivityCallBinding>inflateInternal(inflater, R.layout.activity_call, null, false, component);
  }

  /**
   * The view must come from the activity_call layout, for example after setContentView with that
   * layout.
   */
  public static ActivityCallBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCallBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityCallBinding)bind(component, view, R.layout.activity_call);
  }
}
