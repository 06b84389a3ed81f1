/*
 * Static factories for the navigation actions reachable from the item detail screen. Each method
 * hands its arguments straight to the same-named method of MainNavigationDirections and returns
 * the result, so that shared class builds the actions and holds their argument checks. The nine
 * methods match those of the other per-screen direction classes, which offer the same global
 * actions from every screen.
 */
package ru.dorvaro.appforemp.ui.oi.detail;

import androidx.navigation.NavDirections;

import ru.dorvaro.appforemp.MainNavigationDirections;
import ru.dorvaro.appforemp.data.remote.model.profile.ContactSip;
import ru.dorvaro.appforemp.data.remote.model.push.PushDesc;

/**
 * The private constructor means the class serves only as a holder for its static methods.
 */
public class OiDetailFragmentDirections {
    private OiDetailFragmentDirections() {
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
