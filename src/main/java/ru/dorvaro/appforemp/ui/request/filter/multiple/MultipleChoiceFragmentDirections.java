/*
 * Offers, from the multiple-choice screen, the app-wide navigation actions. Each method forwards
 * its arguments unchanged to the matching static factory on MainNavigationDirections and returns
 * the result. No method here adds arguments or checks values, and the screen declares no action of
 * its own here, so every route listed is a global one.
 */
package ru.dorvaro.appforemp.ui.request.filter.multiple;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import ru.dorvaro.appforemp.MainNavigationDirections;
import ru.dorvaro.appforemp.data.remote.model.profile.ContactSip;
import ru.dorvaro.appforemp.data.remote.model.push.PushDesc;

public class MultipleChoiceFragmentDirections {
  /**
   * Holds only static factories, so it is never instantiated.
   */
  private MultipleChoiceFragmentDirections() {
  }

  @SuppressWarnings("GrazieInspection")
  @NonNull
  public static MainNavigationDirections.GlobalActionRequestDetail globalActionRequestDetail(@NonNull String createdAt,
      int adapterPosition, int requestId) {
    // createdAt, adapterPosition and requestId are passed in the same order. This method does no
    // checking of its own.
    return MainNavigationDirections.globalActionRequestDetail(createdAt, adapterPosition, requestId);
  }

  @SuppressWarnings("GrazieInspection")
  @NonNull
  public static MainNavigationDirections.GlobalActionOiDetail globalActionOiDetail(
    @NonNull String createdAt, int adapterPosition, int oitId) {
    return MainNavigationDirections.globalActionOiDetail(createdAt, adapterPosition, oitId);
  }

  @SuppressWarnings({"GrazieInspection","RedundantSuppression"})
  @NonNull
  public static MainNavigationDirections.GlobalActionRequestsList globalActionRequestsList() {
    return MainNavigationDirections.globalActionRequestsList();
  }

  /**
   * This and the next three no-argument actions return the plain NavDirections interface rather
   * than a named MainNavigationDirections type.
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

  @SuppressWarnings({"GrazieInspection","RedundantSuppression"})
  @NonNull
  public static MainNavigationDirections.GlobalActionNotificationDetail globalActionNotificationDetail(
    @NonNull PushDesc pushDesc) {
    // pushDesc is handed over as received, with no null check at this level.
    return MainNavigationDirections.globalActionNotificationDetail(pushDesc);
  }

  @SuppressWarnings({"GrazieInspection","RedundantSuppression"})
  @NonNull
  public static MainNavigationDirections.GlobalActionCallActivity globalActionCallActivity(
    @NonNull ContactSip remoteCaller, @NonNull String callType) {
    // remoteCaller and callType are forwarded in order, both unchanged.
    return MainNavigationDirections.globalActionCallActivity(remoteCaller, callType);
  }
}
