/*
 * Lists the navigation actions available from the contact list screen. It has one action of its
 * own, to the notification screen, which takes no arguments. The remaining static methods pass
 * their arguments through to the global actions in MainNavigationDirections. Callers give the
 * returned NavDirections to a navigation controller.
 */
package ru.dorvaro.appforemp.ui.contact;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import ru.dorvaro.appforemp.MainNavigationDirections;
import ru.dorvaro.appforemp.R;
import ru.dorvaro.appforemp.data.remote.model.profile.ContactSip;
import ru.dorvaro.appforemp.data.remote.model.push.PushDesc;

public class ContactListFragmentDirections {
    private ContactListFragmentDirections() {
    }

    @NonNull
    public static NavDirections actionContactListFragmentToNotificationFragment() {
        // ActionOnlyNavDirections carries only the action id and an empty argument Bundle, which
        // fits an action with no arguments.
        return new ActionOnlyNavDirections(R.id.action_contact_list_fragment_to_notificationFragment);
    }

    @NonNull
    public static MainNavigationDirections.GlobalActionRequestDetail globalActionRequestDetail(@NonNull String createdAt, int adapterPosition, int requestId) {
        // createdAt, adapterPosition and requestId are passed unchanged to
        // MainNavigationDirections, which builds the action and its arguments.
        return MainNavigationDirections.globalActionRequestDetail(createdAt, adapterPosition, requestId);
    }

    @NonNull
    public static MainNavigationDirections.GlobalActionOiDetail globalActionOiDetail(@NonNull String createdAt, int adapterPosition, int oitId) {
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
        // pushDesc is forwarded as is; no null check happens here despite @NonNull.
        return MainNavigationDirections.globalActionNotificationDetail(pushDesc);
    }

    @NonNull
    public static MainNavigationDirections.GlobalActionCallActivity globalActionCallActivity(
            @NonNull ContactSip remoteCaller, @NonNull String callType) {
        // remoteCaller and callType pass straight through; the @NonNull marks are annotations only
        // and are not checked in this method.
        return MainNavigationDirections.globalActionCallActivity(remoteCaller, callType);
    }
}
