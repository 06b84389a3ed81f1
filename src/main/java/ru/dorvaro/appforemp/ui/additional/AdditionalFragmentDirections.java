/*
 * Builds the navigation actions available from the additional screen for the Navigation component.
 * Actions without arguments wrap an action id in ActionOnlyNavDirections, global actions delegate
 * to MainNavigationDirections, and the one action with an argument, choosing a SIP contact,
 * carries a ContactSip array. That action keeps its argument in a map and writes it into a Bundle
 * as a Parcelable array when navigation asks for arguments. It defines equality and hashing over
 * the data and the action id.
 */
package ru.dorvaro.appforemp.ui.additional;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import java.util.Arrays;
import java.util.HashMap;

import ru.dorvaro.appforemp.MainNavigationDirections;
import ru.dorvaro.appforemp.R;
import ru.dorvaro.appforemp.data.remote.model.profile.ContactSip;
import ru.dorvaro.appforemp.data.remote.model.push.PushDesc;

public class AdditionalFragmentDirections {
  /**
   * Private constructor: only the static factories are used, and the class is never instantiated.
   */
  private AdditionalFragmentDirections() {
  }

  @NonNull
  public static NavDirections toChat() {
    return new ActionOnlyNavDirections(R.id.to_chat);
  }

  @NonNull
  public static NavDirections toCounters() {
    return new ActionOnlyNavDirections(R.id.to_counters);
  }

  @NonNull
  public static NavDirections actionAdditionalFragmentToNotificationFragment() {
    return new ActionOnlyNavDirections(R.id.action_additional_fragment_to_notificationFragment);
  }

  /**
   * Each global action below returns the same directions MainNavigationDirections would, so
   * callers here need not import that class.
   */
  @NonNull
  public static NavDirections globalActionAdditional() {
    return MainNavigationDirections.globalActionAdditional();
  }

  @NonNull
  public static MainNavigationDirections.GlobalActionCallActivity globalActionCallActivity(@NonNull ContactSip remoteCaller,
      @NonNull String action) {
    return MainNavigationDirections.globalActionCallActivity( remoteCaller,  action);
  }

  @NonNull
  public static MainNavigationDirections.GlobalActionRequestDetail globalActionRequestDetail(
      @NonNull String detailType, int position, int requestId) {
    return MainNavigationDirections.globalActionRequestDetail( detailType,  position,  requestId);
  }

  @NonNull
  public static MainNavigationDirections.GlobalActionOiDetail globalActionOiDetail(
      @NonNull String detailType, int position, int oitId) {
    return MainNavigationDirections.globalActionOiDetail( detailType,  position,  oitId);
  }

  @NonNull
  public static MainNavigationDirections.GlobalActionNotificationDetail globalActionNotificationDetail(
      @NonNull PushDesc pushDesc) {
    return MainNavigationDirections.globalActionNotificationDetail( pushDesc);
  }

  @NonNull
  public static NavDirections globalActionContacts() {
    return MainNavigationDirections.globalActionContacts();
  }

  @NonNull
  public static NavDirections globalActionOiList() {
    return MainNavigationDirections.globalActionOiList();
  }

  @NonNull
  public static NavDirections globalActionCheckList() {
    return MainNavigationDirections.globalActionCheckList();
  }

  @NonNull
  public static MainNavigationDirections.GlobalActionRequestsList globalActionRequestsList() {
    return MainNavigationDirections.globalActionRequestsList();
  }

  /**
   * The array is required; a null array is rejected with IllegalArgumentException in the
   * constructor.
   */
  @NonNull
  public static ToChooseContactSip toChooseContactSip(@NonNull ContactSip data[]) {
    return new ToChooseContactSip(data);
  }

  public static class ToChooseContactSip implements NavDirections {
    /**
     * Raw map from argument name to value; "data" is always present, since both the constructor
     * and the setter reject null.
     */
    private final HashMap arguments = new HashMap();

    private ToChooseContactSip(@NonNull ContactSip data[]) {
      if (data == null) {
        throw new IllegalArgumentException("Argument \"data\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("data", data);
    }

    @NonNull
    public ToChooseContactSip setData(@NonNull ContactSip data[]) {
      if (data == null) {
        throw new IllegalArgumentException("Argument \"data\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("data", data);
      return this;
    }

    @Override
    @NonNull
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // Always true here; the check leaves the Bundle empty, rather than storing null, if the key
      // were absent.
      if (arguments.containsKey("data")) {
        ContactSip[] data = (ContactSip[]) arguments.get("data");
        __result.putParcelableArray("data", data);
      }
      return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ContactSip[] getData() {
      return (ContactSip[]) arguments.get("data");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      }
      if (object == null || getClass() != object.getClass()) {
        return false;
      }
      ToChooseContactSip that = (ToChooseContactSip) object;
      // Two instances are equal only when both hold the data key, their data compares equal, and
      // they share the action id, which is constant for this class.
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
      // Combines a content hash of the array with the action id using the usual 31 multiplier,
      // starting from 1.
      result = 31 * result + (Arrays.hashCode(getData()));
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Concatenates the array reference directly, so the output shows its type and identity hash,
      // not the contacts.
      return "ToChooseContactSip(actionId=" + getActionId() + "){"
          + "data=" + getData()
          + "}";
    }

    @Override
    public int getActionId() {
      return R.id.to_choose_contact_sip;
    }
  }
}
