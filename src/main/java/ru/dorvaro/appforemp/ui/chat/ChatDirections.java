/*
 * Exposes the app-wide global navigation actions from the chat screen. Each static method forwards
 * its arguments unchanged to the method of the same name in MainNavigationDirections and returns
 * that result, so globalActionRequestDetail(createdAt, position, id) yields the action built there
 * for those three values. Methods whose target takes arguments return the typed action class; the
 * others return plain NavDirections.
 */
package ru.dorvaro.appforemp.ui.chat;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import ru.dorvaro.appforemp.MainNavigationDirections;
import ru.dorvaro.appforemp.data.remote.model.profile.ContactSip;
import ru.dorvaro.appforemp.data.remote.model.push.PushDesc;

public class ChatDirections {
  /**
   * Private so the class is only used through its static methods.
   */
  private ChatDirections() {
  }

  @NonNull
  public static MainNavigationDirections.GlobalActionRequestDetail globalActionRequestDetail(
      @NonNull String createdAt, int adapterPosition, int requestId) {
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
    // Both arguments are marked NonNull and are passed through as given to build the call action.
    return MainNavigationDirections.globalActionCallActivity(remoteCaller, callType);
  }
}
