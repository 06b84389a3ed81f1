/*
 * Provides the two argument-free navigation actions leaving the phone input screen, one to the
 * code confirmation screen and one to the name and password screen, each wrapping its action id in
 * ActionOnlyNavDirections.
 */
package ru.dorvaro.appforemp.ui.auth;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import ru.dorvaro.appforemp.R;

public class PhoneInputFragmentDirections {
  private PhoneInputFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionPhoneInputFragmentToConfirmCodeFragment() {
    return new ActionOnlyNavDirections(R.id.action_phoneInputFragment_to_confirmCodeFragment);
  }

  @NonNull
  public static NavDirections actionPhoneInputFragmentToNamePassFragment() {
    return new ActionOnlyNavDirections(R.id.action_phoneInputFragment_to_namePassFragment);
  }
}
