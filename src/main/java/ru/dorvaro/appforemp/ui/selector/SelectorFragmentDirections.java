/*
 * Gives the navigation actions reachable from the selector screen, and all of them are global
 * actions. Each method passes its arguments unchanged to the matching MainNavigationDirections
 * factory and returns that result. No state is kept and nothing is checked here, so destinations
 * and argument rules come from MainNavigationDirections.
 */
package ru.dorvaro.appforemp.ui.selector;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import ru.dorvaro.appforemp.MainNavigationDirections;
import ru.dorvaro.appforemp.data.remote.model.profile.ContactSip;
import ru.dorvaro.appforemp.data.remote.model.push.PushDesc;

public class SelectorFragmentDirections {
  /**
   * Private so the class is used only through its static methods.
   */
  private SelectorFragmentDirections() {
  }

  @NonNull
  public static MainNavigationDirections.GlobalActionRequestDetail globalActionRequestDetail(
      @NonNull String createdAt, int adapterPosition, int requestId) {
    // createdAt, adapterPosition and requestId are forwarded in the same order.
    return MainNavigationDirections.globalActionRequestDetail(createdAt, adapterPosition, requestId);
  }

  @NonNull
  public static MainNavigationDirections.GlobalActionOiDetail globalActionOiDetail(
      @NonNull String createdAt, int adapterPosition, int oitId) {
    return MainNavigationDirections.globalActionOiDetail(createdAt, adapterPosition, oitId);
  }

  @NonNull
  public static MainNavigationDirections.GlobalActionRequestsList globalActionRequestsList() {
    return MainNavigationDirections.globalActionRequestsList();
  }

  @NonNull
  public static NavDirections globalActionOiList() {
    // The list, contacts, additional and check-list actions take no arguments, so they are typed
    // only as NavDirections.
    return MainNavigationDirections.globalActionOiList();
  }

  @NonNull
  public static NavDirections globalActionContacts() {
    return MainNavigationDirections.globalActionContacts();
  }

  @NonNull
  public static NavDirections globalActionAdditional() {
    return MainNavigationDirections.globalActionAdditional();
  }

  @NonNull
  public static NavDirections globalActionCheckList() {
    return MainNavigationDirections.globalActionCheckList();
  }

  @NonNull
  public static MainNavigationDirections.GlobalActionNotificationDetail globalActionNotificationDetail(
      @NonNull PushDesc pushDesc) {
    return MainNavigationDirections.globalActionNotificationDetail(pushDesc);
  }

  @NonNull
  public static MainNavigationDirections.GlobalActionCallActivity globalActionCallActivity(
      @NonNull ContactSip remoteCaller, @NonNull String callType) {
    // No null check is made here despite the annotations; the values go straight to the shared
    // factory.
    return MainNavigationDirections.globalActionCallActivity(remoteCaller, callType);
  }
}
