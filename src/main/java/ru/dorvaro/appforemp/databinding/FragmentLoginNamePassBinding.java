/*
 * Declares the binding for the fragment_login_name_pass layout. It holds the login button, the
 * login and password fields, the progress bar and the NamePassViewModel variable, and offers
 * static inflate and bind factories. Each factory hands the same layout id to ViewDataBinding. The
 * shorter overloads fill in DataBindingUtil's default component, and the abstract setViewmodel is
 * left to a subclass.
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
import ru.dorvaro.appforemp.ui.auth.NamePassViewModel;

public abstract class FragmentLoginNamePassBinding extends ViewDataBinding {
  @NonNull
  public final Button btnLogin;

  @NonNull
  public final EditText etLogin;

  @NonNull
  public final EditText etPass;

  @NonNull
  public final ProgressBar progressBar;

  @Bindable
  protected NamePassViewModel mViewmodel;

  /**
   * The four views arrive already resolved and are stored as final, non-null references.
   * _localFieldCount sets how many observable fields the base class tracks.
   */
  protected FragmentLoginNamePassBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnLogin, EditText etLogin, EditText etPass, ProgressBar progressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLogin = btnLogin;
    this.etLogin = etLogin;
    this.etPass = etPass;
    this.progressBar = progressBar;
  }

  public abstract void setViewmodel(@Nullable NamePassViewModel viewmodel);

  @Nullable
  public NamePassViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static FragmentLoginNamePassBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLoginNamePassBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root is used only for layout params and the caller must attach the
    // view.
    return ViewDataBinding.<FragmentLoginNamePassBinding>inflateInternal(inflater, R.layout.fragment_login_name_pass, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLoginNamePassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLoginNamePassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so no parent layout params are applied.
    return ViewDataBinding.<FragmentLoginNamePassBinding>inflateInternal(inflater, R.layout.fragment_login_name_pass, null, false, component);
  }

  @NonNull
  public static FragmentLoginNamePassBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLoginNamePassBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that was already inflated from fragment_login_name_pass. The cast relies on the
    // layout id choosing the binding class.
    return (FragmentLoginNamePassBinding)bind(component, view, R.layout.fragment_login_name_pass);
  }
}
