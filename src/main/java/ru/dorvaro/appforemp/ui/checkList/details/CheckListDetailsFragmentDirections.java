/*
 * Lists the navigation actions available from the check-list details screen. Its local action
 * opens the work list with a check id and a required check name. Every other method forwards to
 * MainNavigationDirections without change. The action keeps its arguments in a map until
 * navigation asks for a Bundle, and it rejects a null name both at construction and in its setter.
 */
package ru.dorvaro.appforemp.ui.checkList.details;

import android.os.Bundle;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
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

public class CheckListDetailsFragmentDirections {
  private CheckListDetailsFragmentDirections() {
  }

  /**
   * checkName must be non-null. The annotation alone does not stop null, so the constructor checks
   * it and throws.
   */
  @NonNull
  public static ToWorkListFragment toWorkListFragment(int checkId, @NonNull String checkName) {
    return new ToWorkListFragment(checkId, checkName);
  }

  /**
   * Delegates directly, so the shared global actions behave the same from every screen that
   * forwards them.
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
   * Both keys are present after construction. check_id is put first, then check_name after its
   * null check, and neither setter removes a key.
   */
  public static class ToWorkListFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ToWorkListFragment(int checkId, @NonNull String checkName) {
      this.arguments.put("check_id", checkId);
      // @NonNull only marks intent for tools, and this runtime check is what keeps a null name out
      // of the map. If it throws, the partly filled instance is never returned.
      if (checkName == null) {
        throw new IllegalArgumentException("Argument \"check_name\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("check_name", checkName);
    }

    @NonNull
    public ToWorkListFragment setCheckId(int checkId) {
      this.arguments.put("check_id", checkId);
      return this;
    }

    @NonNull
    public ToWorkListFragment setCheckName(@NonNull String checkName) {
      // Applies the same null rule as the constructor, so the setter can never put a null name in
      // the map either.
      if (checkName == null) {
        throw new IllegalArgumentException("Argument \"check_name\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("check_name", checkName);
      return this;
    }

    @Override
    @NonNull
    public Bundle getArguments() {
      // Copies the id as an int and the name as a String under the same keys the map uses. Each
      // call returns a new Bundle.
      Bundle __outBundle = new Bundle();
      if (arguments.containsKey("check_id")) {
        int checkId = (Integer) arguments.get("check_id");
        __outBundle.putInt("check_id", checkId);
      }
      if (arguments.containsKey("check_name")) {
        String checkName = (String) arguments.get("check_name");
        __outBundle.putString("check_name", checkName);
      }
      return __outBundle;
    }

    @Override
    @IdRes
    public int getActionId() {
      return R.id.to_workListFragment;
    }

    @SuppressWarnings("unchecked")
    public int getCheckId() {
      return (int) arguments.get("check_id");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getCheckName() {
      // Never null, since both writers of check_name reject null.
      return (String) arguments.get("check_name");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ToWorkListFragment that = (ToWorkListFragment) object;
      if (arguments.containsKey("check_id") != that.arguments.containsKey("check_id")) {
        return false;
      }
      if (getCheckId() != that.getCheckId()) {
        return false;
      }
      if (arguments.containsKey("check_name") != that.arguments.containsKey("check_name")) {
        return false;
      }
      // Compares the names null-safely, so equality follows the name's content rather than
      // identity.
      if (getCheckName() != null ? !getCheckName().equals(that.getCheckName()) : that.getCheckName() != null) {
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
      // Combines id, name hash and action id in that order. For check id 2 and name "A" (hash 65),
      // the first two steps give 31 * 33 + 65 = 1088, and the last gives 31 * 1088 plus the action
      // id.
      result = 31 * result + getCheckId();
      result = 31 * result + (getCheckName() != null ? getCheckName().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ToWorkListFragment(actionId=" + getActionId() + "){"
          + "checkId=" + getCheckId()
          + ", checkName=" + getCheckName()
          + "}";
    }
  }
}
