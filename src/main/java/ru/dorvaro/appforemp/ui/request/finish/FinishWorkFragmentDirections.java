/*
 * Lists where the finish-work screen can navigate. It has one action of its own, to a screen that
 * takes a Request and an array of image Uris, plus global actions forwarded unchanged to
 * MainNavigationDirections. ToMoreWorkFragment keeps both arguments in a private HashMap and
 * rejects nulls in its constructor and setters. Its getArguments turns that map into the Bundle
 * that is passed on with the action id from getActionId. Its equals, hashCode and toString include
 * the action id along with both arguments.
 */
package ru.dorvaro.appforemp.ui.request.finish;

import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import java.io.Serializable;
import java.util.Arrays;
import java.util.HashMap;

import ru.dorvaro.appforemp.MainNavigationDirections;
import ru.dorvaro.appforemp.R;
import ru.dorvaro.appforemp.data.remote.model.profile.ContactSip;
import ru.dorvaro.appforemp.data.remote.model.push.PushDesc;
import ru.dorvaro.appforemp.data.remote.model.request.Request;

public class FinishWorkFragmentDirections {
  private FinishWorkFragmentDirections() {
  }

  @NonNull
  @SuppressWarnings("GrazieInspection")
  public static ToMoreWorkFragment toMoreWorkFragment(@NonNull Request request,
      @NonNull Uri[] imgUriArray) {
    // This is the only way to get a ToMoreWorkFragment, since its constructor is private. Callers
    // can adjust the returned object with its setters.
    return new ToMoreWorkFragment(request, imgUriArray);
  }

  @SuppressWarnings("GrazieInspection")
  @NonNull
  public static MainNavigationDirections.GlobalActionRequestDetail globalActionRequestDetail(@NonNull String createdAt,
      int adapterPosition, int requestId) {
    // Forwards its arguments in order, with no checks here.
    return MainNavigationDirections.globalActionRequestDetail(createdAt, adapterPosition, requestId);
  }

  @SuppressWarnings("GrazieInspection")
  @NonNull
  public static MainNavigationDirections.GlobalActionOiDetail globalActionOiDetail(@NonNull String createdAt,
      int adapterPosition, int oitId) {
    return MainNavigationDirections.globalActionOiDetail(createdAt, adapterPosition, oitId);
  }

  @SuppressWarnings({"GrazieInspection","RedundantSuppression"})
  @NonNull
  public static MainNavigationDirections.GlobalActionRequestsList globalActionRequestsList() {
    return MainNavigationDirections.globalActionRequestsList();
  }

  /**
   * This and the next three no-argument global actions are typed as the NavDirections interface.
   */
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

  @SuppressWarnings({"GrazieInspection","RedundantSuppression"})
  @NonNull
  public static MainNavigationDirections.GlobalActionNotificationDetail globalActionNotificationDetail(
      @NonNull PushDesc pushDesc) {
    return MainNavigationDirections.globalActionNotificationDetail(pushDesc);
  }

  @SuppressWarnings({"GrazieInspection","RedundantSuppression"})
  @NonNull
  public static MainNavigationDirections.GlobalActionCallActivity globalActionCallActivity(
    @NonNull ContactSip remoteCaller, @NonNull String callType) {
    // remoteCaller and callType are passed through unchanged.
    return MainNavigationDirections.globalActionCallActivity(remoteCaller, callType);
  }

  public static class ToMoreWorkFragment implements NavDirections {
    /**
     * Map from argument name to value. Both keys are set in the constructor and only replaced by
     * the setters.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("GrazieInspection")
    private ToMoreWorkFragment(@NonNull Request request, @NonNull Uri[] imgUriArray) {
      // request is checked before imgUriArray, so a null request throws before the array is
      // examined.
      if (request == null) {
       throw new IllegalArgumentException("Argument \"request\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("request", request);
      if (imgUriArray == null) {
       throw new IllegalArgumentException("Argument \"imgUriArray\" is marked as non-null but was passed a null value.");
      }
      // The array reference is stored, not copied. Later changes to the caller's array therefore
      // show up in getArguments and equals.
      this.arguments.put("imgUriArray", imgUriArray);
    }

    @SuppressWarnings("GrazieInspection")
    @NonNull
    public ToMoreWorkFragment setRequest(@NonNull Request request) {
      if (request == null) {
       throw new IllegalArgumentException("Argument \"request\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("request", request);
      return this;
    }

    @SuppressWarnings("GrazieInspection")
    @NonNull
    public ToMoreWorkFragment setImgUriArray(@NonNull Uri[] imgUriArray) {
      if (imgUriArray == null) {
       throw new IllegalArgumentException("Argument \"imgUriArray\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("imgUriArray", imgUriArray);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("request")) {
        Request request = (Request) arguments.get("request");
        // The branch is chosen by the Request class, not by the stored instance: Parcelable if the
        // class implements it, otherwise Serializable.
        if (Parcelable.class.isAssignableFrom(Request.class) || request == null) {
          __result.putParcelable("request", (Parcelable) Parcelable.class.cast(request));
        } else if (Serializable.class.isAssignableFrom(Request.class)) {
          __result.putSerializable("request", (Serializable) Serializable.class.cast(request));
        } else {
          throw new UnsupportedOperationException(Request.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      if (arguments.containsKey("imgUriArray")) {
        Uri[] imgUriArray = (Uri[]) arguments.get("imgUriArray");
        // Uri is Parcelable, so the array goes straight into putParcelableArray without the type
        // branching used for request.
        __result.putParcelableArray("imgUriArray", imgUriArray);
      }
      return __result;
    }

    @SuppressWarnings({"unchecked","GrazieInspection"})
    @NonNull
    public Request getRequest() {
      return (Request) arguments.get("request");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Uri[] getImgUriArray() {
      return (Uri[]) arguments.get("imgUriArray");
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
      ToMoreWorkFragment that = (ToMoreWorkFragment) object;
      if (arguments.containsKey("request") != that.arguments.containsKey("request")) {
        return false;
      }
      if (getRequest() != null ? !getRequest().equals(that.getRequest()) : that.getRequest() != null) {
        return false;
      }
      if (arguments.containsKey("imgUriArray") != that.arguments.containsKey("imgUriArray")) {
        return false;
      }
      // Array equals compares references, so only the same array instance matches. hashCode uses
      // Arrays.hashCode over the contents, which still gives equal objects equal hashes.
      if (getImgUriArray() != null ? !getImgUriArray().equals(that.getImgUriArray()) : that.getImgUriArray() != null) {
        return false;
      }
      // The action id is compared too, although every instance returns the same constant.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getRequest() != null ? getRequest().hashCode() : 0);
      result = 31 * result + Arrays.hashCode(getImgUriArray());
      // Adds the constant action id last, after the request hash and the array content hash.
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Concatenating the array prints its type and identity hash, not the Uris it holds.
      return "ToMoreWorkFragment(actionId=" + getActionId() + "){"
          + "request=" + getRequest()
          + ", imgUriArray=" + getImgUriArray()
          + "}";
    }

    @Override
    @IdRes
    public int getActionId() {
      // A fixed resource id of the action in the navigation graph. Navigation pairs it with the
      // bundle from getArguments.
      return R.id.to_moreWorkFragment;
    }
  }
}
