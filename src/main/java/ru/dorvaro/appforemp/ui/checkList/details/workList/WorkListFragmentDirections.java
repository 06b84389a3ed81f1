/*
 * Lists the navigation moves available from the work-list screen as static factories, each
 * returning a NavDirections object that pairs an action id with an argument Bundle. Only the move
 * to the work-details screen is built here, as ToWorkDetailsFragment. Every other factory forwards
 * its arguments unchanged to MainNavigationDirections and returns that result, so code in this
 * screen needs only this one class. The returned objects expose getActionId and getArguments as
 * the NavDirections interface requires.
 */
package ru.dorvaro.appforemp.ui.checkList.details.workList;

import android.os.Bundle;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import java.util.HashMap;

import ru.dorvaro.appforemp.MainNavigationDirections;
import ru.dorvaro.appforemp.MainNavigationDirections.GlobalActionCallActivity;
import ru.dorvaro.appforemp.MainNavigationDirections.GlobalActionNotificationDetail;
import ru.dorvaro.appforemp.MainNavigationDirections.GlobalActionOiDetail;
import ru.dorvaro.appforemp.MainNavigationDirections.GlobalActionRequestDetail;
import ru.dorvaro.appforemp.MainNavigationDirections.GlobalActionRequestsList;
import ru.dorvaro.appforemp.R;
import ru.dorvaro.appforemp.data.remote.model.profile.ContactSip;
import ru.dorvaro.appforemp.data.remote.model.push.PushDesc;

public class WorkListFragmentDirections {
	/**
	 * Private constructor: the class only hosts static factories.
	 */
	private WorkListFragmentDirections() {
	}

	@NonNull
	public static ToWorkDetailsFragment toWorkDetailsFragment(int checkWorkId) {
		return new ToWorkDetailsFragment(checkWorkId);
	}

	@NonNull
	public static GlobalActionRequestDetail globalActionRequestDetail(@NonNull String createdAt, int adapterPosition, int requestId) {
		return MainNavigationDirections.globalActionRequestDetail(createdAt, adapterPosition, requestId);
	}

	@NonNull
	public static GlobalActionOiDetail globalActionOiDetail(@NonNull String createdAt, int adapterPosition, int oitId) {
		return MainNavigationDirections.globalActionOiDetail(createdAt, adapterPosition, oitId);
	}

	@NonNull
	public static GlobalActionRequestsList globalActionRequestsList() {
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
	public static GlobalActionNotificationDetail globalActionNotificationDetail(
			@NonNull PushDesc pushDesc) {
		return MainNavigationDirections.globalActionNotificationDetail(pushDesc);
	}

	@NonNull
	public static GlobalActionCallActivity globalActionCallActivity(@Nullable ContactSip remoteCaller,
			@NonNull String callType) {
		return MainNavigationDirections.globalActionCallActivity(remoteCaller, callType);
	}

	/**
	 * Direction to the work-details screen; its single argument can be replaced through
	 * setCheckWorkId, which returns this for chaining.
	 */
	public static class ToWorkDetailsFragment implements NavDirections {
		private final HashMap arguments = new HashMap<>();

		private ToWorkDetailsFragment(int checkWorkId) {
			// The key "checkWorkId" matches the one WorkDetailsFragmentArgs.fromBundle reads on
			// the receiving screen.
			this.arguments.put("checkWorkId", checkWorkId);
		}

		@NonNull
		public ToWorkDetailsFragment setCheckWorkId(int checkWorkId) {
			this.arguments.put("checkWorkId", checkWorkId);
			return this;
		}

		@Override
		@SuppressWarnings("unchecked")
		@NonNull
		public Bundle getArguments() {
			Bundle __result = new Bundle();
			// Only present keys are written; the constructor always puts this one, so the bundle
			// holds it.
			if (arguments.containsKey("checkWorkId")) {
				int checkWorkId = (Integer) arguments.get("checkWorkId");
				__result.putInt("checkWorkId", checkWorkId);
			}
			return __result;
		}

		@Override
		@IdRes
		public int getActionId() {
			// Fixed for every instance, yet it is still compared in equals and folded into
			// hashCode.
			return R.id.to_workDetailsFragment;
		}

		@SuppressWarnings("unchecked")
		public int getCheckWorkId() {
			return (Integer) arguments.get("checkWorkId");
		}

		@Override
		public boolean equals(Object object) {
			if (this == object) {
				return true;
			}
			if (object == null || getClass() != object.getClass()) {
				return false;
			}
			ToWorkDetailsFragment that = (ToWorkDetailsFragment) object;
			// Presence of the key is compared before the value, following the same pattern as the
			// argument classes.
			if (arguments.containsKey("checkWorkId") != that.arguments.containsKey("checkWorkId")) {
				return false;
			}
			if (getCheckWorkId() != that.getCheckWorkId()) {
				return false;
			}
			if (getActionId() != that.getActionId()) {
				return false;
			}
			return true;
		}

		@Override
		public int hashCode() {
			int result = 1;
			// With checkWorkId 4: 31*1+4 = 35, then 31*35 plus the action id.
			result = 31 * result + getCheckWorkId();
			result = 31 * result + getActionId();
			return result;
		}

		@Override
		public String toString() {
			return "ToWorkDetailsFragment(actionId=" + getActionId() + "){"
					+ "checkWorkId=" + getCheckWorkId()
					+ "}";
		}
	}
}
