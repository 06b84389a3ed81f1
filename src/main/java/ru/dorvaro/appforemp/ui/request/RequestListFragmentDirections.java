/*
 * Builds the navigation actions that leave the request-list screen, each a NavDirections that
 * pairs a navigation action id with a Bundle of arguments. Four actions have their own nested
 * classes, toNotificationFragment needs no arguments and returns a plain ActionOnlyNavDirections,
 * and the global-action factories only forward to MainNavigationDirections. Each nested class
 * keeps its arguments in a private HashMap: the private constructor stores the required values
 * after null checks, chained setters add or replace values, and getArguments turns the map into a
 * Bundle, writing defaults for optional values that were never set. equals and hashCode cover the
 * stored values and the action id.
 */
package ru.dorvaro.appforemp.ui.request;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import java.io.Serializable;
import java.util.HashMap;

import ru.dorvaro.appforemp.MainNavigationDirections;
import ru.dorvaro.appforemp.R;
import ru.dorvaro.appforemp.data.remote.model.profile.ContactSip;
import ru.dorvaro.appforemp.data.remote.model.push.PushDesc;
import ru.dorvaro.appforemp.data.remote.model.request.Request;
import ru.dorvaro.appforemp.data.remote.model.request.RequestSearch;
import ru.dorvaro.appforemp.ui.request.emergencySpecific.EmergencyTimePickerType;
import ru.dorvaro.appforemp.ui.selector.SelectorType;

public class RequestListFragmentDirections {
  /**
   * Private so the class serves only as a holder of the static factories below.
   */
  private RequestListFragmentDirections() {
  }

  /**
   * The RequestSearch must be non-null; the nested constructor throws IllegalArgumentException for
   * null, since the annotation alone does not stop Java callers.
   */
  @NonNull
  public static ActionNavigationRequestsToRequestFilterFragment actionNavigationRequestsToRequestFilterFragment(
      @NonNull RequestSearch requestSearch) {
    return new ActionNavigationRequestsToRequestFilterFragment(requestSearch);
  }

  @NonNull
  public static ToSelectorFragment toSelectorFragment(@NonNull SelectorType selectorType) {
    return new ToSelectorFragment(selectorType);
  }

  /**
   * Takes the three required detail arguments; requestAction and goToTab can be added through
   * setters on the returned object and otherwise get defaults in getArguments.
   */
  @NonNull
  public static ToRequestDetail toRequestDetail(@NonNull String createdAt, int adapterPosition,
      int requestId) {
    return new ToRequestDetail(createdAt, adapterPosition, requestId);
  }

  @NonNull
  public static ToEmergencyTimePickerDialog toEmergencyTimePickerDialog(int adapterPosition,
      @NonNull Request request, @NonNull EmergencyTimePickerType type) {
    return new ToEmergencyTimePickerDialog(adapterPosition, request, type);
  }

  /**
   * No arguments are needed, so an ActionOnlyNavDirections holding just the action id is enough;
   * its getArguments returns an empty bundle.
   */
  @NonNull
  public static NavDirections toNotificationFragment() {
    return new ActionOnlyNavDirections(R.id.to_notificationFragment);
  }

  /**
   * Forwards with the same arguments, so code on this screen can reach the global detail action
   * through this class alone.
   */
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

  /**
   * These global actions take no arguments and return whatever NavDirections
   * MainNavigationDirections builds for them.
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
   * Opens the filter screen with the current RequestSearch, which must be non-null both at
   * construction and in setRequestSearch.
   */
  public static class ActionNavigationRequestsToRequestFilterFragment implements NavDirections {
    /**
     * Always holds the "requestSearch" key, because the private constructor, the only way to
     * create an instance, stores it.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionNavigationRequestsToRequestFilterFragment(@NonNull RequestSearch requestSearch) {
      // Runtime check because @NonNull is not enforced when Java code passes null.
      if (requestSearch == null) {
        throw new IllegalArgumentException("Argument \"requestSearch\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("requestSearch", requestSearch);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionNavigationRequestsToRequestFilterFragment setRequestSearch(
        @NonNull RequestSearch requestSearch) {
      if (requestSearch == null) {
        throw new IllegalArgumentException("Argument \"requestSearch\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("requestSearch", requestSearch);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("requestSearch")) {
        RequestSearch requestSearch = (RequestSearch) arguments.get("requestSearch");
        // Parcelable is tried first; a class that is only Serializable, such as an enum, falls
        // through to putSerializable, and a class that is neither makes this call throw
        // UnsupportedOperationException.
        if (Parcelable.class.isAssignableFrom(RequestSearch.class) || requestSearch == null) {
          __result.putParcelable("requestSearch", (Parcelable) Parcelable.class.cast(requestSearch));
        } else if (Serializable.class.isAssignableFrom(RequestSearch.class)) {
          __result.putSerializable("requestSearch", (Serializable) Serializable.class.cast(requestSearch));
        } else {
          throw new UnsupportedOperationException(RequestSearch.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // The navigation graph action the NavController follows together with the bundle from
      // getArguments.
      return R.id.action_navigation_requests_to_requestFilterFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public RequestSearch getRequestSearch() {
      return (RequestSearch) arguments.get("requestSearch");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      }
      if (object == null || getClass() != object.getClass()) {
        return false;
      }
      ActionNavigationRequestsToRequestFilterFragment that = (ActionNavigationRequestsToRequestFilterFragment) object;
      if (arguments.containsKey("requestSearch") != that.arguments.containsKey("requestSearch")) {
        return false;
      }
      // Values are compared with equals, null matching null; the action id check after it is
      // constant per class and adds only the id to the comparison.
      if (getRequestSearch() != null ? !getRequestSearch().equals(that.getRequestSearch()) : that.getRequestSearch() != null) {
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
      // Folds the search hash and then the action id with multiplier 31: a search hashing to 2
      // gives (31 + 2) * 31 + actionId = 1023 + actionId.
      result = 31 * result + (getRequestSearch() != null ? getRequestSearch().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionNavigationRequestsToRequestFilterFragment(actionId=" + getActionId() + "){"
          + "requestSearch=" + getRequestSearch()
          + "}";
    }
  }

  /**
   * Opens the selector screen; selectorType is required, while cntId, houseId and selection are
   * optional ints that the bundle defaults to -1.
   */
  public static class ToSelectorFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    /**
     * Only selectorType goes into the map here, so the three int keys stay absent until their
     * setters run.
     */
    @SuppressWarnings("unchecked")
    private ToSelectorFragment(@NonNull SelectorType selectorType) {
      if (selectorType == null) {
        throw new IllegalArgumentException("Argument \"selectorType\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("selectorType", selectorType);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ToSelectorFragment setSelectorType(@NonNull SelectorType selectorType) {
      if (selectorType == null) {
        throw new IllegalArgumentException("Argument \"selectorType\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("selectorType", selectorType);
      return this;
    }

    /**
     * Each setter returns this so calls chain, e.g.
     * toSelectorFragment(type).setCntId(5).setHouseId(7); the int is boxed into the map as an
     * Integer.
     */
    @NonNull
    @SuppressWarnings("unchecked")
    public ToSelectorFragment setCntId(int cntId) {
      this.arguments.put("cntId", cntId);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ToSelectorFragment setHouseId(int houseId) {
      this.arguments.put("houseId", houseId);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ToSelectorFragment setSelection(int selection) {
      this.arguments.put("selection", selection);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("selectorType")) {
        SelectorType selectorType = (SelectorType) arguments.get("selectorType");
        // Same Parcelable-then-Serializable choice as for RequestSearch, applied to SelectorType.
        if (Parcelable.class.isAssignableFrom(SelectorType.class) || selectorType == null) {
          __result.putParcelable("selectorType", (Parcelable) Parcelable.class.cast(selectorType));
        } else if (Serializable.class.isAssignableFrom(SelectorType.class)) {
          __result.putSerializable("selectorType", (Serializable) Serializable.class.cast(selectorType));
        } else {
          throw new UnsupportedOperationException(SelectorType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      // When unset, -1 is written so the receiver always finds the key; for example an object with
      // only setHouseId(7) yields cntId -1, houseId 7 and selection -1.
      if (arguments.containsKey("cntId")) {
        int cntId = (int) arguments.get("cntId");
        __result.putInt("cntId", cntId);
      } else {
        __result.putInt("cntId", -1);
      }
      if (arguments.containsKey("houseId")) {
        int houseId = (int) arguments.get("houseId");
        __result.putInt("houseId", houseId);
      } else {
        __result.putInt("houseId", -1);
      }
      if (arguments.containsKey("selection")) {
        int selection = (int) arguments.get("selection");
        __result.putInt("selection", selection);
      } else {
        __result.putInt("selection", -1);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // Navigation graph action id paired with the bundle from getArguments.
      return R.id.to_selectorFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public SelectorType getSelectorType() {
      return (SelectorType) arguments.get("selectorType");
    }

    @SuppressWarnings("unchecked")
    public int getCntId() {
      return (int) arguments.get("cntId");
    }

    @SuppressWarnings("unchecked")
    public int getHouseId() {
      return (int) arguments.get("houseId");
    }

    @SuppressWarnings("unchecked")
    public int getSelection() {
      return (int) arguments.get("selection");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      }
      if (object == null || getClass() != object.getClass()) {
        return false;
      }
      ToSelectorFragment that = (ToSelectorFragment) object;
      if (arguments.containsKey("selectorType") != that.arguments.containsKey("selectorType")) {
        return false;
      }
      if (getSelectorType() != null ? !getSelectorType().equals(that.getSelectorType()) : that.getSelectorType() != null) {
        return false;
      }
      // Key presence is compared before each int value, so an object with cntId explicitly set to
      // -1 differs from one where cntId was never set, even though both bundles carry -1.
      if (arguments.containsKey("cntId") != that.arguments.containsKey("cntId")) {
        return false;
      }
      if (getCntId() != that.getCntId()) {
        return false;
      }
      if (arguments.containsKey("houseId") != that.arguments.containsKey("houseId")) {
        return false;
      }
      if (getHouseId() != that.getHouseId()) {
        return false;
      }
      if (arguments.containsKey("selection") != that.arguments.containsKey("selection")) {
        return false;
      }
      if (getSelection() != that.getSelection()) {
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
      // Folds selectorType, cntId, houseId, selection and the action id in that fixed order with
      // multiplier 31; reordering these lines changes every hash.
      result = 31 * result + (getSelectorType() != null ? getSelectorType().hashCode() : 0);
      result = 31 * result + getCntId();
      result = 31 * result + getHouseId();
      result = 31 * result + getSelection();
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ToSelectorFragment(actionId=" + getActionId() + "){"
          + "selectorType=" + getSelectorType()
          + ", cntId=" + getCntId()
          + ", houseId=" + getHouseId()
          + ", selection=" + getSelection()
          + "}";
    }
  }

  /**
   * Opens the request detail screen; createdAt, adapterPosition and requestId are required, while
   * requestAction and goToTab are optional.
   */
  public static class ToRequestDetail implements NavDirections {
    private final HashMap arguments = new HashMap();

    /**
     * Stores all three required values, so these keys are present from construction on.
     */
    @SuppressWarnings("unchecked")
    private ToRequestDetail(@NonNull String createdAt, int adapterPosition, int requestId) {
      if (createdAt == null) {
        throw new IllegalArgumentException("Argument \"createdAt\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("createdAt", createdAt);
      this.arguments.put("adapterPosition", adapterPosition);
      this.arguments.put("requestId", requestId);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ToRequestDetail setCreatedAt(@NonNull String createdAt) {
      if (createdAt == null) {
        throw new IllegalArgumentException("Argument \"createdAt\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("createdAt", createdAt);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ToRequestDetail setRequestAction(@NonNull String requestAction) {
      if (requestAction == null) {
        throw new IllegalArgumentException("Argument \"requestAction\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("requestAction", requestAction);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ToRequestDetail setAdapterPosition(int adapterPosition) {
      this.arguments.put("adapterPosition", adapterPosition);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ToRequestDetail setRequestId(int requestId) {
      this.arguments.put("requestId", requestId);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ToRequestDetail setGoToTab(int goToTab) {
      this.arguments.put("goToTab", goToTab);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // createdAt, adapterPosition and requestId are in the map from the constructor, so these
      // guarded writes run for every instance and need no default branch.
      if (arguments.containsKey("createdAt")) {
        String createdAt = (String) arguments.get("createdAt");
        __result.putString("createdAt", createdAt);
      }
      if (arguments.containsKey("requestAction")) {
        String requestAction = (String) arguments.get("requestAction");
        __result.putString("requestAction", requestAction);
      } else {
        // Default for an unset requestAction, so the receiving screen always finds a String under
        // this key.
        __result.putString("requestAction", "");
      }
      if (arguments.containsKey("adapterPosition")) {
        int adapterPosition = (int) arguments.get("adapterPosition");
        __result.putInt("adapterPosition", adapterPosition);
      }
      if (arguments.containsKey("requestId")) {
        int requestId = (int) arguments.get("requestId");
        __result.putInt("requestId", requestId);
      }
      // goToTab falls back to 0 when unset, unlike the -1 defaults used for the selector ints.
      if (arguments.containsKey("goToTab")) {
        int goToTab = (int) arguments.get("goToTab");
        __result.putInt("goToTab", goToTab);
      } else {
        __result.putInt("goToTab", 0);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.to_request_detail;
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
      return (int) arguments.get("adapterPosition");
    }

    @SuppressWarnings("unchecked")
    public int getRequestId() {
      return (int) arguments.get("requestId");
    }

    @SuppressWarnings("unchecked")
    public int getGoToTab() {
      return (int) arguments.get("goToTab");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      }
      if (object == null || getClass() != object.getClass()) {
        return false;
      }
      ToRequestDetail that = (ToRequestDetail) object;
      if (arguments.containsKey("createdAt") != that.arguments.containsKey("createdAt")) {
        return false;
      }
      // Compares createdAt and then requestAction with equals, null matching null, each after its
      // key-presence check; the ints and the action id follow.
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
      // Folds createdAt, requestAction, adapterPosition, requestId, goToTab and the action id in
      // that order with multiplier 31, using 0 for a null string.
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
      return "ToRequestDetail(actionId=" + getActionId() + "){"
          + "createdAt=" + getCreatedAt()
          + ", requestAction=" + getRequestAction()
          + ", adapterPosition=" + getAdapterPosition()
          + ", requestId=" + getRequestId()
          + ", goToTab=" + getGoToTab()
          + "}";
    }
  }

  /**
   * Opens the emergency time picker for one request at a list position; adapterPosition, request
   * and type are all required and set in the constructor.
   */
  public static class ToEmergencyTimePickerDialog implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ToEmergencyTimePickerDialog(int adapterPosition, @NonNull Request request,
        @NonNull EmergencyTimePickerType type) {
      // adapterPosition is stored before the null checks; if a check throws, the partly filled
      // object is never returned, and request is checked before type, so with both null the
      // message names request.
      this.arguments.put("adapterPosition", adapterPosition);
      if (request == null) {
        throw new IllegalArgumentException("Argument \"request\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("request", request);
      if (type == null) {
        throw new IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("type", type);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ToEmergencyTimePickerDialog setAdapterPosition(int adapterPosition) {
      this.arguments.put("adapterPosition", adapterPosition);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ToEmergencyTimePickerDialog setRequest(@NonNull Request request) {
      if (request == null) {
        throw new IllegalArgumentException("Argument \"request\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("request", request);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ToEmergencyTimePickerDialog setType(@NonNull EmergencyTimePickerType type) {
      if (type == null) {
        throw new IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("type", type);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("adapterPosition")) {
        int adapterPosition = (int) arguments.get("adapterPosition");
        __result.putInt("adapterPosition", adapterPosition);
      }
      if (arguments.containsKey("request")) {
        Request request = (Request) arguments.get("request");
        // Request goes through putParcelable when its class is Parcelable, otherwise through
        // putSerializable, and a class that is neither makes this call throw
        // UnsupportedOperationException.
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
        // The same choice for EmergencyTimePickerType, so a type that is only Serializable, such
        // as an enum, is written with putSerializable.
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

    @Override
    public int getActionId() {
      // Navigation graph action id for the time picker dialog, used with the bundle from
      // getArguments.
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
      // Request and type are compared with their own equals, so two objects match only if those
      // classes define equality as the receiver expects.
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
      // Starts from adapterPosition: with position 3 the running value is 31 + 3 = 34 before the
      // request hash, type hash and action id are folded in.
      result = 31 * result + getAdapterPosition();
      result = 31 * result + (getRequest() != null ? getRequest().hashCode() : 0);
      result = 31 * result + (getType() != null ? getType().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Relies on the toString of Request and EmergencyTimePickerType for the request and type
      // parts.
      return "ToEmergencyTimePickerDialog(actionId=" + getActionId() + "){"
          + "adapterPosition=" + getAdapterPosition()
          + ", request=" + getRequest()
          + ", type=" + getType()
          + "}";
    }
  }
}
