/*
 * Declares the binding for the fragment_login_cred2 layout. It holds the finish button, the code
 * field, the progress bar and the ConfirmCodeViewModel variable, and offers static inflate and
 * bind factories. Each factory passes the same layout id on to ViewDataBinding. The shorter
 * overloads fill in DataBindingUtil's default component, and setting the viewmodel is left to a
 * subclass.
 */
package ru.dorvaro.appforemp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.dorvaro.appforemp.R;
import ru.dorvaro.appforemp.ui.auth.ConfirmCodeViewModel;

public abstract class FragmentLoginCred2Binding extends ViewDataBinding {
  @NonNull
  public final Button btnFinish;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final ProgressBar progressBar;

  @Bindable
  protected ConfirmCodeViewModel mViewmodel;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass tracks.
   */
  protected FragmentLoginCred2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnFinish, EditText etCode, ProgressBar progressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnFinish = btnFinish;
    this.etCode = etCode;
    this.progressBar = progressBar;
  }

  public abstract void setViewmodel(@Nullable ConfirmCodeViewModel viewmodel);

  @Nullable
  public ConfirmCodeViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static FragmentLoginCred2Binding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLoginCred2Binding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params and the caller adds the view
    // itself.
    return ViewDataBinding.<FragmentLoginCred2Binding>inflateInternal(inflater, R.layout.fragment_login_cred2, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLoginCred2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLoginCred2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the root view is created without parent layout params.
    return ViewDataBinding.<FragmentLoginCred2Binding>inflateInternal(inflater, R.layout.fragment_login_cred2, null, false, component);
  }

  @NonNull
  public static FragmentLoginCred2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLoginCred2Binding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from fragment_login_cred2. The cast holds because the layout
    // id selects which binding class is built.
    return (FragmentLoginCred2Binding)bind(component, view, R.layout.fragment_login_cred2);
  }
}
