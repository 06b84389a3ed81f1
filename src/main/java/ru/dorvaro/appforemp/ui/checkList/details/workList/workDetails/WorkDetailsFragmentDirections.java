/*
 * Lists the navigation moves available from the work-details screen as static factories that
 * return NavDirections objects. Two moves are built here. ToCLAddRequestFragment carries one
 * CLAddRequestArgs value under "data". ActionWorkDetailsFragmentToRequestDetailFragment carries
 * three required values plus two optional ones that fall back to defaults only when its argument
 * Bundle is built. The remaining factories forward unchanged to MainNavigationDirections, and each
 * local direction keeps its arguments in a private map that its setters overwrite and its getters
 * read.
 */
package ru.dorvaro.appforemp.ui.checkList.details.workList.workDetails;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import java.io.Serializable;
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
import ru.dorvaro.appforemp.ui.checkList.details.workList.workDetails.addRequest.CLAddRequestArgs;

public class WorkDetailsFragmentDirections {
	/**
	 * Private constructor: the class only hosts static factories.
	 */
	private WorkDetailsFragmentDirections() {
	}

	@NonNull
	public static ToCLAddRequestFragment toCLAddRequestFragment(
			@NonNull CLAddRequestArgs data) {
		return new ToCLAddRequestFragment(data);
	}

	@NonNull
	public static ActionWorkDetailsFragmentToRequestDetailFragment actionWorkDetailsFragmentToRequestDetailFragment(
			@NonNull String createdAt, int adapterPosition, int requestId) {
		return new ActionWorkDetailsFragmentToRequestDetailFragment(createdAt, adapterPosition, requestId);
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
	 * Direction to the add-request screen carrying one CLAddRequestArgs object under the key
	 * "data".
	 */
	public static class ToCLAddRequestFragment implements NavDirections {
		private final HashMap arguments = new HashMap<>();

		private ToCLAddRequestFragment(@NonNull CLAddRequestArgs data) {
			// A @NonNull annotation does not stop a null at run time, so the constructor checks
			// explicitly and throws IllegalArgumentException.
			if (data == null) {
				throw new IllegalArgumentException("Argument \"data\" is marked as non-null but was passed a null value.");
			}
			this.arguments.put("data", data);
		}

		@NonNull
		public ToCLAddRequestFragment setData(@NonNull CLAddRequestArgs data) {
			if (data == null) {
				throw new IllegalArgumentException("Argument \"data\" is marked as non-null but was passed a null value.");
			}
			this.arguments.put("data", data);
			return this;
		}

		@Override
		@SuppressWarnings("unchecked")
		@NonNull
		public Bundle getArguments() {
			Bundle __result = new Bundle();
			if (arguments.containsKey("data")) {
				CLAddRequestArgs data = (CLAddRequestArgs) arguments.get("data");
				// The branch is chosen from the declared class CLAddRequestArgs, not the runtime
				// object. If that class is Parcelable, the value goes in with putParcelable.
				// Otherwise, if it is Serializable, it goes in with putSerializable; failing both,
				// UnsupportedOperationException is thrown. A null data also takes the parcelable
				// branch, since casting null succeeds.
				if (Parcelable.class.isAssignableFrom(CLAddRequestArgs.class) || data == null) {
					__result.putParcelable("data", (Parcelable) Parcelable.class.cast(data));
				} else if (Serializable.class.isAssignableFrom(CLAddRequestArgs.class)) {
					__result.putSerializable("data", (Serializable) Serializable.class.cast(data));
				} else {
					throw new UnsupportedOperationException(CLAddRequestArgs.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
				}
			}
			return __result;
		}

		@Override
		@IdRes
		public int getActionId() {
			return R.id.to_CLAddRequestFragment;
		}

		@SuppressWarnings("unchecked")
		@NonNull
		public CLAddRequestArgs getData() {
			return (CLAddRequestArgs) arguments.get("data");
		}

		@Override
		public boolean equals(Object object) {
			if (this == object) {
				return true;
			}
			if (object == null || getClass() != object.getClass()) {
				return false;
			}
			ToCLAddRequestFragment that = (ToCLAddRequestFragment) object;
			// Key presence is compared first, then the values with equals, where two nulls count
			// as equal.
			if (arguments.containsKey("data") != that.arguments.containsKey("data")) {
				return false;
			}
			if (getData() != null ? !getData().equals(that.getData()) : that.getData() != null) {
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
			// A null data contributes 0, otherwise its own hashCode; the action id is then folded
			// in with the same multiplier of 31.
			result = 31 * result + (getData() != null ? getData().hashCode() : 0);
			result = 31 * result + getActionId();
			return result;
		}

		@Override
		public String toString() {
			return "ToCLAddRequestFragment(actionId=" + getActionId() + "){"
					+ "data=" + getData()
					+ "}";
		}
	}

	/**
	 * Direction to the request-detail screen: createdAt, adapterPosition and requestId are set in
	 * the constructor, while requestAction and goToTab stay out of the map until their setters
	 * run.
	 */
	public static class ActionWorkDetailsFragmentToRequestDetailFragment implements NavDirections {
		private final HashMap arguments = new HashMap<>();

		private ActionWorkDetailsFragmentToRequestDetailFragment(@NonNull String createdAt,
				int adapterPosition, int requestId) {
			// Only createdAt needs a null check; the two ints are primitives and cannot be null.
			if (createdAt == null) {
				throw new IllegalArgumentException("Argument \"createdAt\" is marked as non-null but was passed a null value.");
			}
			this.arguments.put("createdAt", createdAt);
			// The ints are boxed to Integer when stored and unboxed again by the getters and by
			// getArguments.
			this.arguments.put("adapterPosition", adapterPosition);
			this.arguments.put("requestId", requestId);
		}

		@NonNull
		public ActionWorkDetailsFragmentToRequestDetailFragment setCreatedAt(@NonNull String createdAt) {
			if (createdAt == null) {
				throw new IllegalArgumentException("Argument \"createdAt\" is marked as non-null but was passed a null value.");
			}
			this.arguments.put("createdAt", createdAt);
			return this;
		}

		@NonNull
		public ActionWorkDetailsFragmentToRequestDetailFragment setRequestAction(
				@NonNull String requestAction) {
			// Rejects null like createdAt, so a stored requestAction is never null.
			if (requestAction == null) {
				throw new IllegalArgumentException("Argument \"requestAction\" is marked as non-null but was passed a null value.");
			}
			this.arguments.put("requestAction", requestAction);
			return this;
		}

		@NonNull
		public ActionWorkDetailsFragmentToRequestDetailFragment setAdapterPosition(
				int adapterPosition) {
			this.arguments.put("adapterPosition", adapterPosition);
			return this;
		}

		@NonNull
		public ActionWorkDetailsFragmentToRequestDetailFragment setRequestId(int requestId) {
			this.arguments.put("requestId", requestId);
			return this;
		}

		@NonNull
		public ActionWorkDetailsFragmentToRequestDetailFragment setGoToTab(int goToTab) {
			// Optional; when this is never called, getArguments writes 0 in its place.
			this.arguments.put("goToTab", goToTab);
			return this;
		}

		@Override
		@SuppressWarnings("unchecked")
		@NonNull
		public Bundle getArguments() {
			Bundle __result = new Bundle();
			if (arguments.containsKey("createdAt")) {
				String createdAt = (String) arguments.get("createdAt");
				__result.putString("createdAt", createdAt);
			}
			// If requestAction was never set, the Bundle gets an empty string; the default is
			// applied only here, so the map itself still lacks the key.
			if (arguments.containsKey("requestAction")) {
				String requestAction = (String) arguments.get("requestAction");
				__result.putString("requestAction", requestAction);
			} else {
				__result.putString("requestAction", "");
			}
			if (arguments.containsKey("adapterPosition")) {
				int adapterPosition = (Integer) arguments.get("adapterPosition");
				__result.putInt("adapterPosition", adapterPosition);
			}
			if (arguments.containsKey("requestId")) {
				int requestId = (Integer) arguments.get("requestId");
				__result.putInt("requestId", requestId);
			}
			// Same pattern as requestAction: an unset goToTab is written to the Bundle as 0
			// without being stored in the map.
			if (arguments.containsKey("goToTab")) {
				int goToTab = (Integer) arguments.get("goToTab");
				__result.putInt("goToTab", goToTab);
			} else {
				__result.putInt("goToTab", 0);
			}
			return __result;
		}

		@Override
		@IdRes
		public int getActionId() {
			return R.id.action_workDetailsFragment_to_request_detail_fragment;
		}

		@SuppressWarnings("unchecked")
		@NonNull
		public String getCreatedAt() {
			return (String) arguments.get("createdAt");
		}

		@SuppressWarnings("unchecked")
		@NonNull
		public String getRequestAction() {
			return (String) arguments.get("requestAction");
		}

		@SuppressWarnings("unchecked")
		public int getAdapterPosition() {
			return (Integer) arguments.get("adapterPosition");
		}

		@SuppressWarnings("unchecked")
		public int getRequestId() {
			return (Integer) arguments.get("requestId");
		}

		@SuppressWarnings("unchecked")
		public int getGoToTab() {
			return (Integer) arguments.get("goToTab");
		}

		@Override
		public boolean equals(Object object) {
			if (this == object) {
				return true;
			}
			if (object == null || getClass() != object.getClass()) {
				return false;
			}
			ActionWorkDetailsFragmentToRequestDetailFragment that = (ActionWorkDetailsFragmentToRequestDetailFragment) object;
			// Each key must be present on both sides or absent on both before its value is
			// compared. So an instance after setGoToTab(0) is not equal to one where goToTab was
			// never set, even though both produce the same Bundle.
			if (arguments.containsKey("createdAt") != that.arguments.containsKey("createdAt")) {
				return false;
			}
			if (getCreatedAt() != null ? !getCreatedAt().equals(that.getCreatedAt()) : that.getCreatedAt() != null) {
				return false;
			}
			if (arguments.containsKey("requestAction") != that.arguments.containsKey("requestAction")) {
				return false;
			}
			if (getRequestAction() != null ? !getRequestAction().equals(that.getRequestAction()) : that.getRequestAction() != null) {
				return false;
			}
			if (arguments.containsKey("adapterPosition") != that.arguments.containsKey("adapterPosition")) {
				return false;
			}
			if (getAdapterPosition() != that.getAdapterPosition()) {
				return false;
			}
			if (arguments.containsKey("requestId") != that.arguments.containsKey("requestId")) {
				return false;
			}
			if (getRequestId() != that.getRequestId()) {
				return false;
			}
			if (arguments.containsKey("goToTab") != that.arguments.containsKey("goToTab")) {
				return false;
			}
			if (getGoToTab() != that.getGoToTab()) {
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
			// Folds the fields in declaration order with multiplier 31, ending with the action id;
			// a null string contributes 0, so both the values and their order shape the result.
			result = 31 * result + (getCreatedAt() != null ? getCreatedAt().hashCode() : 0);
			result = 31 * result + (getRequestAction() != null ? getRequestAction().hashCode() : 0);
			result = 31 * result + getAdapterPosition();
			result = 31 * result + getRequestId();
			result = 31 * result + getGoToTab();
			result = 31 * result + getActionId();
			return result;
		}

		@Override
		public String toString() {
			return "ActionWorkDetailsFragmentToRequestDetailFragment(actionId=" + getActionId() + "){"
					+ "createdAt=" + getCreatedAt()
					+ ", requestAction=" + getRequestAction()
					+ ", adapterPosition=" + getAdapterPosition()
					+ ", requestId=" + getRequestId()
					+ ", goToTab=" + getGoToTab()
					+ "}";
		}
	}
}
