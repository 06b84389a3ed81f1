/*
 * Static factories for the navigation actions reachable from the screen for adding an item. Each
 * method forwards its arguments without change to the method of the same name in
 * MainNavigationDirections and returns its result, so building the actions and their arguments
 * stays in that shared class. The set of nine methods matches the other per-screen direction
 * classes, since all of them expose the same global actions.
 */
package ru.dorvaro.appforemp.ui.oi.add;

import androidx.navigation.NavDirections;

import ru.dorvaro.appforemp.MainNavigationDirections;
import ru.dorvaro.appforemp.data.remote.model.profile.ContactSip;
import ru.dorvaro.appforemp.data.remote.model.push.PushDesc;

/**
 * Only the static methods are meant to be used; the private constructor blocks instances.
 */
public class AddOiFragmentDirections {
    private AddOiFragmentDirections() {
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
