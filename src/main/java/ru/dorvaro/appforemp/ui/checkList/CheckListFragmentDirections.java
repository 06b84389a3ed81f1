/*
 * Lists the navigation actions available from the check-list screen. One local action carries a
 * check id to the details screen, and another moves to the notification screen with no arguments.
 * The rest forward unchanged to MainNavigationDirections, so the shared global actions can be
 * started from here too. The private constructor limits the class to static use.
 */
package ru.dorvaro.appforemp.ui.checkList;

import android.os.Bundle;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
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

public class CheckListFragmentDirections {
  private CheckListFragmentDirections() {
  }

  /**
   * ActionOnlyNavDirections supplies only the action id and an empty argument set.
   */
  @NonNull
  public static NavDirections toNotificationFragment() {
    return new ActionOnlyNavDirections(R.id.to_notificationFragment);
  }

  @NonNull
  public static ToCheckListDetailsFragment toCheckListDetailsFragment(int checkId) {
    return new ToCheckListDetailsFragment(checkId);
  }

  /**
   * Delegates fully, so argument checks and the returned object come from
   * MainNavigationDirections.
   */
  @NonNull
  public static GlobalActionRequestDetail globalActionRequestDetail(@NonNull String createdAt,
      int adapterPosition, int requestId) {
    return MainNavigationDirections.globalActionRequestDetail(createdAt, adapterPosition, requestId);
  }

  @NonNull
  public static GlobalActionOiDetail globalActionOiDetail(@NonNull String createdAt,
      int adapterPosition, int oitId) {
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
  public static GlobalActionCallActivity globalActionCallActivity(@NonNull ContactSip remoteCaller,
      @NonNull String callType) {
    return MainNavigationDirections.globalActionCallActivity(remoteCaller, callType);
  }

  /**
   * Holds check_id in an untyped HashMap and turns it into a Bundle only when navigation asks for
   * arguments. The key is always present because the constructor puts it and setCheckId only
   * replaces it. So the Integer unboxing in the getters never meets a missing value.
   */
  public static class ToCheckListDetailsFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ToCheckListDetailsFragment(int checkId) {
      this.arguments.put("check_id", checkId);
    }

    @NonNull
    public ToCheckListDetailsFragment setCheckId(int checkId) {
      this.arguments.put("check_id", checkId);
      return this;
    }

    @Override
    @NonNull
    public Bundle getArguments() {
      // Builds a new Bundle on each call. The check_id key matches the one
      // CheckListDetailsFragmentArgs.fromBundle reads on the receiving side.
      Bundle __outBundle = new Bundle();
      if (arguments.containsKey("check_id")) {
        int checkId = (Integer) arguments.get("check_id");
        __outBundle.putInt("check_id", checkId);
      }
      return __outBundle;
    }

    @Override
    @IdRes
    public int getActionId() {
      return R.id.to_checkListDetailsFragment;
    }

    @SuppressWarnings("unchecked")
    public int getCheckId() {
      return (int) arguments.get("check_id");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ToCheckListDetailsFragment that = (ToCheckListDetailsFragment) object;
      if (arguments.containsKey("check_id") != that.arguments.containsKey("check_id")) {
        return false;
      }
      if (getCheckId() != that.getCheckId()) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      // Mixes check id and action id with the usual 31 multiplier. For check id 5 the result is 31
      // * 36 plus the action id, that is 1116 plus the action id.
      int result = 1;
      result = 31 * result + getCheckId();
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ToCheckListDetailsFragment(actionId=" + getActionId() + "){"
          + "checkId=" + getCheckId()
          + "}";
    }
  }
}
