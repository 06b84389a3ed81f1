/*
 * Lists the navigation targets reachable from the more-work screen. Each static method forwards
 * its arguments unchanged to the matching global action in MainNavigationDirections and returns
 * that result. The class defines no action of its own, and its private constructor stops it from
 * being instantiated.
 */
package ru.dorvaro.appforemp.ui.request.emergencySpecific;

import androidx.navigation.NavDirections;

import ru.dorvaro.appforemp.MainNavigationDirections;
import ru.dorvaro.appforemp.data.remote.model.profile.ContactSip;
import ru.dorvaro.appforemp.data.remote.model.push.PushDesc;

public class MoreWorkFragmentDirections {
    private MoreWorkFragmentDirections() {
    }

    /**
     * The page name, scroll position and request id are passed through here without any check.
     */
    public static MainNavigationDirections.GlobalActionRequestDetail globalActionRequestDetail(String pageName, int scrollToPos, int requestId) {
        return MainNavigationDirections.globalActionRequestDetail(pageName, scrollToPos, requestId);
    }

    public static MainNavigationDirections.GlobalActionOiDetail globalActionOiDetail(String pageName, int scrollToPos, int oitId) {
        return MainNavigationDirections.globalActionOiDetail(pageName, scrollToPos, oitId);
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

    /**
     * The PushDesc is handed to the notification-detail action as it is.
     */
    public static MainNavigationDirections.GlobalActionNotificationDetail globalActionNotificationDetail(PushDesc push) {
        return MainNavigationDirections.globalActionNotificationDetail(push);
    }

    /**
     * The SIP contact and call-type string are forwarded unchanged to the call action.
     */
    public static MainNavigationDirections.GlobalActionCallActivity globalActionCallActivity(ContactSip sip, String callType) {
        return MainNavigationDirections.globalActionCallActivity(sip, callType);
    }

}
