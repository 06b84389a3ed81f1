/*
 * Declares the binding type for the fragment_login_cred1 layout. It holds five views as final
 * fields and a bindable PhoneInputViewModel, and leaves setViewmodel to a subclass. The static
 * inflate and bind overloads all lead to ViewDataBinding.inflateInternal or bind with
 * R.layout.fragment_login_cred1, and use the default component when none is given.
 */
package ru.dorvaro.appforemp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.dorvaro.appforemp.R;
import ru.dorvaro.appforemp.ui.auth.PhoneInputViewModel;

public abstract class FragmentLoginCred1Binding extends ViewDataBinding {
  @NonNull
  public final Button btnNamePassLogin;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Null until a subclass's setViewmodel stores a model; getViewmodel returns it as is.
   */
  @Bindable
  protected PhoneInputViewModel mViewmodel;

  protected FragmentLoginCred1Binding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnNamePassLogin, Button btnNext, EditText etPhone, LinearLayout linearLayout,
      ProgressBar progressBar) {
    // _localFieldCount is the number of observable slots the subclass will register.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNamePassLogin = btnNamePassLogin;
    this.btnNext = btnNext;
    this.etPhone = etPhone;
    this.linearLayout = linearLayout;
    this.progressBar = progressBar;
  }

  public abstract void setViewmodel(@Nullable PhoneInputViewModel viewmodel);

  @Nullable
  public PhoneInputViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static FragmentLoginCred1Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so no parent layout parameters apply to the
    // root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLoginCred1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FragmentLoginCred1Binding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_login_cred1, null, false, component);
  }

  @NonNull
  @Deprecated
  public static FragmentLoginCred1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentLoginCred1Binding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_login_cred1, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLoginCred1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLoginCred1Binding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the binding found for this layout id.
    return (FragmentLoginCred1Binding)bind(component, view, R.layout.fragment_login_cred1);
  }

  public static FragmentLoginCred1Binding bind(@NonNull View view) {
    // Uses the default component, the same way the non-deprecated inflate overloads do.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
}
