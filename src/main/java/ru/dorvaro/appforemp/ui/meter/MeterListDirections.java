/*
 * Exposes the app-wide navigation actions as static factories for the meter list screen. Each one
 * returns exactly what the matching MainNavigationDirections method returns, so callers can
 * navigate without naming that class.
 */
package ru.dorvaro.appforemp.ui.meter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import ru.dorvaro.appforemp.MainNavigationDirections;
import ru.dorvaro.appforemp.data.remote.model.profile.ContactSip;
import ru.dorvaro.appforemp.data.remote.model.push.PushDesc;

public class MeterListDirections {
  /**
   * The constructor is private because the class holds only static factories and is never
   * instantiated.
   */
  private MeterListDirections() {
  }

  /**
   * The creation time, list position and request id are passed unchanged to the global
   * request-detail action.
   */
  @NonNull
  public static MainNavigationDirections.GlobalActionRequestDetail globalActionRequestDetail(
      @Nullable String createdAt, int adapterPosition, int requestId) {
    return MainNavigationDirections.globalActionRequestDetail(createdAt, adapterPosition,
        requestId);
  }

  @NonNull
  public static MainNavigationDirections.GlobalActionOiDetail globalActionOiDetail(
      @Nullable String createdAt, int adapterPosition, int oitId) {
    return MainNavigationDirections.globalActionOiDetail(createdAt, adapterPosition, oitId);
  }

  @NonNull
  public static MainNavigationDirections.GlobalActionRequestsList globalActionRequestsList() {
    return MainNavigationDirections.globalActionRequestsList();
  }

  /**
   * Actions that take no arguments are returned as the plain NavDirections type.
   */
  @NonNull
  public static NavDirections globalActionOiList() {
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

  /**
   * The remote caller and the call type may each be null and are forwarded as given.
   */
  @NonNull
  public static MainNavigationDirections.GlobalActionCallActivity globalActionCallActivity(
      @Nullable ContactSip remoteCaller, @Nullable String callType) {
    return MainNavigationDirections.globalActionCallActivity(remoteCaller, callType);
  }
}
