/*
 * Builds the navigation targets that lead away from the request detail screen, each pairing an
 * action id from R.id with a Bundle of arguments through the NavDirections interface. Three nested
 * classes cover the local actions: finishing work, the emergency time picker dialog and choosing a
 * SIP contact. Each keeps its values in a private string-keyed map, checks required objects for
 * null in its constructor and setters, and turns the map into a Bundle only when getArguments is
 * called. The remaining static methods pass their parameters unchanged to MainNavigationDirections
 * and return its result, so global actions are reached from here with the same call style.
 */
package ru.dorvaro.appforemp.ui.request.details;

import android.os.Bundle;
import android.os.Parcelable;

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
import ru.dorvaro.appforemp.ui.request.emergencySpecific.EmergencyTimePickerType;

/**
 * Holds only static factories; the private constructor keeps it from being instantiated.
 */
public class RequestDetailFragmentDirections {
  private RequestDetailFragmentDirections() {
  }

  @NonNull
  public static ToFinishWork toFinishWork(int adapterPosition, @NonNull Request request) {
    // The constructor is private, so this factory is the only way to get a ToFinishWork. The
    // optional title, hint and isEmergency are then chained through the returned object's setters.
    return new ToFinishWork(adapterPosition, request);
  }

  @NonNull
  public static ToEmergencyTimePickerDialog toEmergencyTimePickerDialog(int adapterPosition,
      @NonNull Request request, @NonNull EmergencyTimePickerType type) {
    return new ToEmergencyTimePickerDialog(adapterPosition, request, type);
  }

  @NonNull
  public static ToChooseContactSip toChooseContactSip(@NonNull ContactSip[] data) {
    return new ToChooseContactSip(data);
  }

  @NonNull
  public static MainNavigationDirections.GlobalActionRequestDetail globalActionRequestDetail(
      @NonNull String createdAt, int adapterPosition, int requestId) {
    // Adds no checks or defaults of its own; the global actions below behave the same way.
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
      @NonNull PushDesc push) {
    return MainNavigationDirections.globalActionNotificationDetail(push);
  }

  @NonNull
  public static MainNavigationDirections.GlobalActionCallActivity globalActionCallActivity(
      @NonNull ContactSip remoteCaller, @NonNull String callType) {
    return MainNavigationDirections.globalActionCallActivity(remoteCaller, callType);
  }

  public static class ToFinishWork implements NavDirections {
    /**
     * Holds adapterPosition and request from construction on, while title, hint and isEmergency
     * appear only after their setters are called.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ToFinishWork(int adapterPosition, @NonNull Request request) {
      // adapterPosition is stored before the request check, but a null request still throws from
      // the constructor, so no partly filled object is returned.
      this.arguments.put("adapterPosition", adapterPosition);
      if (request == null) {
        throw new IllegalArgumentException("Argument \"request\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("request", request);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ToFinishWork setAdapterPosition(int adapterPosition) {
      // Any int is stored, including negatives, and nothing here checks it against a list size.
      this.arguments.put("adapterPosition", adapterPosition);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ToFinishWork setRequest(@NonNull Request request) {
      if (request == null) {
        throw new IllegalArgumentException("Argument \"request\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("request", request);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ToFinishWork setTitle(int title) {
      // Stores an int resource id like its default, not text. When this is never called,
      // getArguments writes R.string.finish_request_title_default instead.
      this.arguments.put("title", title);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ToFinishWork setHint(int hint) {
      this.arguments.put("hint", hint);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ToFinishWork setIsEmergency(boolean isEmergency) {
      this.arguments.put("isEmergency", isEmergency);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    public Bundle getArguments() {
      // Fills a fresh Bundle on each call, so setter calls made afterwards change what the next
      // call returns.
      Bundle __result = new Bundle();
      if (arguments.containsKey("adapterPosition")) {
        int adapterPosition = (int) arguments.get("adapterPosition");
        __result.putInt("adapterPosition", adapterPosition);
      }
      if (arguments.containsKey("request")) {
        Request request = (Request) arguments.get("request");
        // The branch is chosen by Request's class, not by the object. If Request implements
        // Parcelable the value goes in with putParcelable, otherwise if it is Serializable with
        // putSerializable, and otherwise every call with the key present throws
        // UnsupportedOperationException. The constructor and setter never store null, so the null
        // test does not change the outcome.
        if (Parcelable.class.isAssignableFrom(Request.class) || request == null) {
          __result.putParcelable("request", (Parcelable) Parcelable.class.cast(request));
        } else if (Serializable.class.isAssignableFrom(Request.class)) {
          __result.putSerializable("request", (Serializable) Serializable.class.cast(request));
        } else {
          throw new UnsupportedOperationException(Request.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      if (arguments.containsKey("title")) {
        int title = (int) arguments.get("title");
        __result.putInt("title", title);
      } else {
        // Unset optional values are written with defaults (the default title id here, the default
        // hint id below, and false for isEmergency), so the receiver always finds all five keys.
        __result.putInt("title", R.string.finish_request_title_default);
      }
      if (arguments.containsKey("hint")) {
        int hint = (int) arguments.get("hint");
        __result.putInt("hint", hint);
      } else {
        __result.putInt("hint", R.string.finish_request_message_hint_default);
      }
      if (arguments.containsKey("isEmergency")) {
        boolean isEmergency = (boolean) arguments.get("isEmergency");
        __result.putBoolean("isEmergency", isEmergency);
      } else {
        __result.putBoolean("isEmergency", false);
      }
      return __result;
    }

    @SuppressWarnings("unchecked")
    @Override
    public int getActionId() {
      // A NavController uses this id, together with getArguments, to pick the destination; equals
      // and hashCode include it as well.
      return R.id.to_finish_work;
    }

    @SuppressWarnings("unchecked")
    public int getAdapterPosition() {
      return (int) arguments.get("adapterPosition");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Request getRequest() {
      return (Request) arguments.get("request");
    }

    @SuppressWarnings("unchecked")
    public int getTitle() {
      return (int) arguments.get("title");
    }

    @SuppressWarnings("unchecked")
    public int getHint() {
      return (int) arguments.get("hint");
    }

    @SuppressWarnings("unchecked")
    public boolean getIsEmergency() {
      return (boolean) arguments.get("isEmergency");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ToFinishWork that = (ToFinishWork) object;
      if (arguments.containsKey("adapterPosition") != that.arguments.containsKey("adapterPosition")) {
        return false;
      }
      if (getAdapterPosition() != that.getAdapterPosition()) {
        return false;
      }
      if (arguments.containsKey("request") != that.arguments.containsKey("request")) {
        return false;
      }
      if (getRequest() != null ? !getRequest().equals(that.getRequest()) : that.getRequest() != null) {
        return false;
      }
      // Presence is checked before the value, so a title set explicitly to the default id does not
      // equal one left unset.
      if (arguments.containsKey("title") != that.arguments.containsKey("title")) {
        return false;
      }
      if (getTitle() != that.getTitle()) {
        return false;
      }
      if (arguments.containsKey("hint") != that.arguments.containsKey("hint")) {
        return false;
      }
      if (getHint() != that.getHint()) {
        return false;
      }
      if (arguments.containsKey("isEmergency") != that.arguments.containsKey("isEmergency")) {
        return false;
      }
      if (getIsEmergency() != that.getIsEmergency()) {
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
      result = 31 * result + getAdapterPosition();
      result = 31 * result + (getRequest() != null ? getRequest().hashCode() : 0);
      result = 31 * result + getTitle();
      result = 31 * result + getHint();
      // A true flag adds 1 and a false one adds 0 before the action id is folded in.
      result = 31 * result + (getIsEmergency() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ToFinishWork(actionId=" + getActionId() + "){"
          + "adapterPosition=" + getAdapterPosition()
          + ", request=" + getRequest()
          + ", title=" + getTitle()
          + ", hint=" + getHint()
          + ", isEmergency=" + getIsEmergency()
          + "}";
    }
  }

  /**
   * Carries the request and a picker type to the emergency time picker dialog. All three values
   * are required and none is optional, so getArguments writes exactly the keys set by the
   * constructor.
   */
  public static class ToEmergencyTimePickerDialog implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ToEmergencyTimePickerDialog(int adapterPosition, @NonNull Request request,
        @NonNull EmergencyTimePickerType type) {
      this.arguments.put("adapterPosition", adapterPosition);
      if (request == null) {
        throw new IllegalArgumentException("Argument \"request\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("request", request);
      // request is checked before type, so passing null for both reports the request argument.
      if (type == null) {
        throw new IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("type", type);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ToEmergencyTimePickerDialog setAdapterPosition(int adapterPosition) {
      this.arguments.put("adapterPosition", adapterPosition);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ToEmergencyTimePickerDialog setRequest(@NonNull Request request) {
      if (request == null) {
        throw new IllegalArgumentException("Argument \"request\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("request", request);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ToEmergencyTimePickerDialog setType(@NonNull EmergencyTimePickerType type) {
      if (type == null) {
        throw new IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("type", type);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    public Bundle getArguments() {
      // Uses the same class-based choice of Bundle method as ToFinishWork. Since every key is set
      // by the constructor, a successful call always yields three entries.
      Bundle __result = new Bundle();
      if (arguments.containsKey("adapterPosition")) {
        int adapterPosition = (int) arguments.get("adapterPosition");
        __result.putInt("adapterPosition", adapterPosition);
      }
      if (arguments.containsKey("request")) {
        Request request = (Request) arguments.get("request");
        if (Parcelable.class.isAssignableFrom(Request.class) || request == null) {
          __result.putParcelable("request", (Parcelable) Parcelable.class.cast(request));
        } else if (Serializable.class.isAssignableFrom(Request.class)) {
          __result.putSerializable("request", (Serializable) Serializable.class.cast(request));
        } else {
          throw new UnsupportedOperationException(Request.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      if (arguments.containsKey("type")) {
        EmergencyTimePickerType type = (EmergencyTimePickerType) arguments.get("type");
        // If EmergencyTimePickerType is a Java enum, which is always Serializable, it is written
        // with putSerializable unless it also implements Parcelable.
        if (Parcelable.class.isAssignableFrom(EmergencyTimePickerType.class) || type == null) {
          __result.putParcelable("type", (Parcelable) Parcelable.class.cast(type));
        } else if (Serializable.class.isAssignableFrom(EmergencyTimePickerType.class)) {
          __result.putSerializable("type", (Serializable) Serializable.class.cast(type));
        } else {
          throw new UnsupportedOperationException(EmergencyTimePickerType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @SuppressWarnings("unchecked")
    @Override
    public int getActionId() {
      return R.id.to_emergencyTimePickerDialog;
    }

    @SuppressWarnings("unchecked")
    public int getAdapterPosition() {
      return (int) arguments.get("adapterPosition");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Request getRequest() {
      return (Request) arguments.get("request");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public EmergencyTimePickerType getType() {
      // Returns the stored object itself; there is no default, since the constructor demands a
      // value.
      return (EmergencyTimePickerType) arguments.get("type");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ToEmergencyTimePickerDialog that = (ToEmergencyTimePickerDialog) object;
      if (arguments.containsKey("adapterPosition") != that.arguments.containsKey("adapterPosition")) {
        return false;
      }
      if (getAdapterPosition() != that.getAdapterPosition()) {
        return false;
      }
      if (arguments.containsKey("request") != that.arguments.containsKey("request")) {
        return false;
      }
      if (getRequest() != null ? !getRequest().equals(that.getRequest()) : that.getRequest() != null) {
        return false;
      }
      if (arguments.containsKey("type") != that.arguments.containsKey("type")) {
        return false;
      }
      if (getType() != null ? !getType().equals(that.getType()) : that.getType() != null) {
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
      result = 31 * result + getAdapterPosition();
      result = 31 * result + (getRequest() != null ? getRequest().hashCode() : 0);
      result = 31 * result + (getType() != null ? getType().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ToEmergencyTimePickerDialog(actionId=" + getActionId() + "){"
          + "adapterPosition=" + getAdapterPosition()
          + ", request=" + getRequest()
          + ", type=" + getType()
          + "}";
    }
  }

  /**
   * Carries an array of SIP contacts to the contact chooser. The array object itself is kept in
   * the map, so changes the caller makes to its elements before getArguments show up in the
   * bundle.
   */
  public static class ToChooseContactSip implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ToChooseContactSip(@NonNull ContactSip[] data) {
      if (data == null) {
        throw new IllegalArgumentException("Argument \"data\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("data", data);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ToChooseContactSip setData(@NonNull ContactSip[] data) {
      if (data == null) {
        throw new IllegalArgumentException("Argument \"data\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("data", data);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("data")) {
        ContactSip[] data = (ContactSip[]) arguments.get("data");
        // putParcelableArray takes a Parcelable[], so this call compiles only because ContactSip
        // is a Parcelable type; no runtime type branch is needed, unlike for request above.
        __result.putParcelableArray("data", data);
      }
      return __result;
    }

    @SuppressWarnings("unchecked")
    @Override
    public int getActionId() {
      return R.id.to_choose_contact_sip;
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
      // Arrays.hashCode folds the element hashes, so arrays with equal elements hash alike. For
      // example, an empty array hashes to 1, giving 31*(31*1 + 1) + actionId = 992 + actionId.
      result = 31 * result + Arrays.hashCode(getData());
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Concatenating an array prints its type and identity hash, not the contacts it holds.
      return "ToChooseContactSip(actionId=" + getActionId() + "){"
          + "data=" + getData()
          + "}";
    }
  }
}
