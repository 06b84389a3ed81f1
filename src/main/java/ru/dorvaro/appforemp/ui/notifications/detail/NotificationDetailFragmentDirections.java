/*
 * Static factories for the navigation actions reachable from the notification detail screen. Each
 * of the nine methods passes its arguments unchanged to the matching method of
 * MainNavigationDirections and returns what that method returns, so the action IDs and argument
 * handling live in that shared class. Screen code can therefore use one class per screen while
 * every screen gets the same global actions.
 */
package ru.dorvaro.appforemp.ui.notifications.detail;

import androidx.navigation.NavDirections;

import ru.dorvaro.appforemp.MainNavigationDirections;
import ru.dorvaro.appforemp.data.remote.model.profile.ContactSip;
import ru.dorvaro.appforemp.data.remote.model.push.PushDesc;

/**
 * The private constructor leaves only the static methods usable; no instance is ever needed.
 */
public class NotificationDetailFragmentDirections {
    private NotificationDetailFragmentDirections() {
    }

    public static MainNavigationDirections.GlobalActionRequestDetail globalActionRequestDetail(String createdAt, int adapterPosition, int requestId) {
        return MainNavigationDirections.globalActionRequestDetail(createdAt, adapterPosition, requestId);
    }

    public static MainNavigationDirections.GlobalActionOiDetail globalActionOiDetail(String createdAt, int adapterPosition, int oitId) {
        return MainNavigationDirections.globalActionOiDetail(createdAt, adapterPosition, oitId);
    }

    public static MainNavigationDirections.GlobalActionRequestsList globalActionRequestsList() {
        return MainNavigationDirections.globalActionRequestsList();
    }

    public static NavDirections globalActionOiList() {
        return MainNavigationDirections.globalActionOiList();
    }

    public static NavDirections globalActionContacts() {
        return MainNavigationDirections.globalActionContacts();
    }

    public static NavDirections globalActionAdditional() {
        return MainNavigationDirections.globalActionAdditional();
    }

    public static NavDirections globalActionCheckList() {
        return MainNavigationDirections.globalActionCheckList();
    }

    public static MainNavigationDirections.GlobalActionNotificationDetail globalActionNotificationDetail(PushDesc pushDesc) {
        return MainNavigationDirections.globalActionNotificationDetail(pushDesc);
    }

    public static MainNavigationDirections.GlobalActionCallActivity globalActionCallActivity(ContactSip contactSip, String callType) {
        return MainNavigationDirections.globalActionCallActivity(contactSip, callType);
    }
}
