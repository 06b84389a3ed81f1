/*
 * Builds navigation directions from the notifications screen. There is one local action to the
 * notification detail screen, which carries a required PushDesc and an optional push id, plus the
 * same global actions forwarded to MainNavigationDirections. ToNotificationDetailFragment keeps
 * its arguments in a map keyed by argument name; the setters fill that map. getArguments turns the
 * map into the Bundle that the navigation component delivers along with the id from getActionId.
 * equals, hashCode and toString read the same map through the getters.
 */
package ru.dorvaro.appforemp.ui.notifications;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import java.io.Serializable;
import java.util.HashMap;

import ru.dorvaro.appforemp.MainNavigationDirections;
import ru.dorvaro.appforemp.R;
import ru.dorvaro.appforemp.data.remote.model.profile.ContactSip;
import ru.dorvaro.appforemp.data.remote.model.push.PushDesc;

public class NotificationFragmentDirections {
  private NotificationFragmentDirections() {
  }

  /**
   * The PushDesc is required and stored at construction, while the push id stays unset until
   * setPushId is called.
   */
  @NonNull
  public static ToNotificationDetailFragment toNotificationDetailFragment(
      @NonNull PushDesc pushDesc) {
    return new ToNotificationDetailFragment(pushDesc);
  }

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
      @Nullable ContactSip remoteCaller, @Nullable String callType) {
    return MainNavigationDirections.globalActionCallActivity(remoteCaller, callType);
  }

  public static class ToNotificationDetailFragment implements NavDirections {
    /**
     * Raw map from argument name ("pushDesc" or "push_id") to value; whether a key is present
     * records whether that argument was set.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ToNotificationDetailFragment(@NonNull PushDesc pushDesc) {
      this.arguments.put("pushDesc", pushDesc);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ToNotificationDetailFragment setPushDesc(@NonNull PushDesc pushDesc) {
      this.arguments.put("pushDesc", pushDesc);
      return this;
    }

    @SuppressWarnings("unchecked")
    public ToNotificationDetailFragment setPushId(int pushId) {
      this.arguments.put("push_id", pushId);
      return this;
    }

    @SuppressWarnings("unchecked")
    @Override
    @SuppressLint("RestrictedApi")
    @NonNull
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      if (this.arguments.containsKey("pushDesc")) {
        PushDesc pushDesc = (PushDesc) this.arguments.get("pushDesc");
        // PushDesc is stored as a Parcelable when its class implements Parcelable, and a null
        // value also takes this branch. Otherwise Serializable is tried, and a class with neither
        // throws UnsupportedOperationException.
        if (Parcelable.class.isAssignableFrom(PushDesc.class) || pushDesc == null) {
          __outBundle.putParcelable("pushDesc", (Parcelable) Parcelable.class.cast(pushDesc));
        } else if (Serializable.class.isAssignableFrom(PushDesc.class)) {
          __outBundle.putSerializable("pushDesc", (Serializable) Serializable.class.cast(pushDesc));
        } else {
          throw new UnsupportedOperationException(PushDesc.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      // An unset push id is written as -1, so the receiving screen always finds an int under
      // "push_id".
      if (this.arguments.containsKey("push_id")) {
        __outBundle.putInt("push_id", (int) this.arguments.get("push_id"));
      } else {
        __outBundle.putInt("push_id", -1);
      }
      return __outBundle;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public PushDesc getPushDesc() {
      return (PushDesc) arguments.get("pushDesc");
    }

    @SuppressWarnings("unchecked")
    public int getPushId() {
      // Unboxes the stored Integer, so it needs setPushId to have been called first; unlike
      // getArguments, it has no -1 fallback.
      return (int) arguments.get("push_id");
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      }
      if (object == null || getClass() != object.getClass()) {
        return false;
      }
      ToNotificationDetailFragment that = (ToNotificationDetailFragment) object;
      // Two directions are equal only if the same arguments were set, with equal values, and they
      // share the action id. A null PushDesc equals only another null.
      if (arguments.containsKey("pushDesc") != that.arguments.containsKey("pushDesc")) {
        return false;
      }
      if (getPushDesc() != null ? !getPushDesc().equals(that.getPushDesc()) : that.getPushDesc() != null) {
        return false;
      }
      if (arguments.containsKey("push_id") != that.arguments.containsKey("push_id")) {
        return false;
      }
      if (getPushId() != that.getPushId()) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    @SuppressWarnings("unchecked")
    public int hashCode() {
      int result = 1;
      // Follows the usual 31-multiplier scheme, ((31 + descHash) * 31 + pushId) * 31 + actionId,
      // using 0 for a null PushDesc. For example, descHash 0 and pushId 2 give (961 + 2) * 31 +
      // actionId = 29853 + actionId.
      result = 31 * result + (getPushDesc() != null ? getPushDesc().hashCode() : 0);
      result = 31 * result + getPushId();
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    @SuppressWarnings("unchecked")
    public String toString() {
      return "ToNotificationDetailFragment(actionId=" + getActionId() + "){"
          + "pushDesc=" + getPushDesc()
          + ", pushId=" + getPushId()
          + "}";
    }

    @Override
    public int getActionId() {
      // This id is the one paired with the Bundle from getArguments when the navigation is
      // performed.
      return R.id.to_notificationDetailFragment;
    }
  }
}
