/*
 * Builds NavDirections for the navigation actions available from the operational info list.
 * toOiDetail and the notification action use ids from this graph; every other method returns the
 * matching MainNavigationDirections result unchanged. ToOiDetail keeps its three arguments in a
 * map and writes them into a Bundle when navigation asks for them. Its equals and hashCode compare
 * those arguments together with the action id.
 */
package ru.dorvaro.appforemp.ui.oi.oi_list;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import java.util.HashMap;

import ru.dorvaro.appforemp.MainNavigationDirections;
import ru.dorvaro.appforemp.R;
import ru.dorvaro.appforemp.data.remote.model.profile.ContactSip;
import ru.dorvaro.appforemp.data.remote.model.push.PushDesc;

/**
 * Navigation actions leaving the operational info list. The global* methods delegate to
 * MainNavigationDirections.
 */
public class OiListFragmentDirections {
  /**
   * No instances; only the static factory methods are used.
   */
  private OiListFragmentDirections() {
  }

  @NonNull
  public static ToOiDetail toOiDetail(@NonNull String createdAt, int adapterPosition, int oitId) {
    // All three values are checked and stored by the ToOiDetail constructor, and its setters can
    // change them afterwards.
    return new ToOiDetail(createdAt, adapterPosition, oitId);
  }

  @NonNull
  public static NavDirections actionOiListFragmentToNotificationFragment() {
    // This action carries no arguments.
    return new ActionOnlyNavDirections(R.id.action_oi_list_fragment_to_notificationFragment);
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
      @NonNull PushDesc item) {
    return MainNavigationDirections.globalActionNotificationDetail(item);
  }

  @NonNull
  public static MainNavigationDirections.GlobalActionCallActivity globalActionCallActivity(
      @NonNull ContactSip remoteCaller, @NonNull String callType) {
    return MainNavigationDirections.globalActionCallActivity(remoteCaller, callType);
  }

  /**
   * Opens operational info detail. createdAt, adapterPosition and oitId are all set by the
   * constructor.
   */
  public static class ToOiDetail implements NavDirections {
    /**
     * Raw map keyed by argument name; holds a String for createdAt and boxed Integers for the
     * other two.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ToOiDetail(@NonNull String createdAt, int adapterPosition, int oitId) {
      if (createdAt == null) {
        // Both the constructor and setCreatedAt reject null, so getCreatedAt never returns null.
        throw new IllegalArgumentException("Argument \"createdAt\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("createdAt", createdAt);
      this.arguments.put("adapterPosition", adapterPosition);
      this.arguments.put("oitId", oitId);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ToOiDetail setCreatedAt(@NonNull String createdAt) {
      if (createdAt == null) {
        throw new IllegalArgumentException("Argument \"createdAt\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("createdAt", createdAt);
      // Returns this so setters can be chained, e.g. toOiDetail(date, 3, 7).setOitId(9).
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ToOiDetail setAdapterPosition(int adapterPosition) {
      this.arguments.put("adapterPosition", adapterPosition);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ToOiDetail setOitId(int oitId) {
      this.arguments.put("oitId", oitId);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // The constructor puts all three keys and nothing removes them, so the bundle always gets
      // all three.
      if (arguments.containsKey("createdAt")) {
        String createdAt = (String) arguments.get("createdAt");
        __result.putString("createdAt", createdAt);
      }
      if (arguments.containsKey("adapterPosition")) {
        // Unboxes the stored Integer.
        int adapterPosition = (int) arguments.get("adapterPosition");
        __result.putInt("adapterPosition", adapterPosition);
      }
      if (arguments.containsKey("oitId")) {
        int oitId = (int) arguments.get("oitId");
        __result.putInt("oitId", oitId);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // The action id this direction navigates with; it is also part of equals and hashCode.
      return R.id.to_oi_detail;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getCreatedAt() {
      return (String) arguments.get("createdAt");
    }

    @SuppressWarnings("unchecked")
    public int getAdapterPosition() {
      // Unboxes; the key is set by the constructor, so it is present.
      return (int) arguments.get("adapterPosition");
    }

    @SuppressWarnings("unchecked")
    public int getOitId() {
      return (int) arguments.get("oitId");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      }
      if (object == null || getClass() != object.getClass()) {
        return false;
      }
      ToOiDetail that = (ToOiDetail) object;
      // For each argument, key presence is compared first, then the value. The action id is
      // compared last.
      if (arguments.containsKey("createdAt") != that.arguments.containsKey("createdAt")) {
        return false;
      }
      if (getCreatedAt() != null ? !getCreatedAt().equals(that.getCreatedAt()) : that.getCreatedAt() != null) {
        return false;
      }
      if (arguments.containsKey("adapterPosition") != that.arguments.containsKey("adapterPosition")) {
        return false;
      }
      if (getAdapterPosition() != that.getAdapterPosition()) {
        return false;
      }
      if (arguments.containsKey("oitId") != that.arguments.containsKey("oitId")) {
        return false;
      }
      if (getOitId() != that.getOitId()) {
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
      result = 31 * result + (getCreatedAt() != null ? getCreatedAt().hashCode() : 0);
      // Example: with createdAt hash h, position 2, oitId 7 and action a, the result is ((((31 +
      // h) * 31 + 2) * 31 + 7) * 31 + a), wrapping on int overflow.
      result = 31 * result + getAdapterPosition();
      result = 31 * result + getOitId();
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Example output: ToOiDetail(actionId=…){createdAt=…, adapterPosition=2, oitId=7}.
      return "ToOiDetail(actionId=" + getActionId() + "){"
          + "createdAt=" + getCreatedAt()
          + ", adapterPosition=" + getAdapterPosition()
          + ", oitId=" + getOitId()
          + "}";
    }
  }
}
