/*
 * Carries the five arguments of the request detail screen in one string-keyed map, moving them
 * between an Android Bundle and typed getters. fromBundle checks an incoming bundle: createdAt,
 * adapterPosition and requestId must be present, and requestAction and goToTab are filled with ""
 * and 0 when absent. toBundle writes the map back out with those same defaults. The nested Builder
 * fills its own map, either from the three required values or by copying an existing instance, and
 * build copies that map into a new instance. equals, hashCode and toString all read through the
 * getters, so they see exactly what the map holds.
 */
package ru.dorvaro.appforemp.ui.request.details;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import java.util.HashMap;

public class RequestDetailFragmentArgs implements NavArgs {
  /**
   * Keys are the argument names, and values are String or boxed Integer, which the getters unbox
   * by casting. Only fromBundle and the map-copying constructor write to this map, so an instance
   * does not change once it has been returned.
   */
  private final HashMap arguments = new HashMap();

  private RequestDetailFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private RequestDetailFragmentArgs(HashMap argumentsMap) {
    // Copies the entries, so later setter calls on the Builder do not alter an instance that has
    // already been built.
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  public static RequestDetailFragmentArgs fromBundle(Bundle bundle) {
    RequestDetailFragmentArgs __result = new RequestDetailFragmentArgs();
    // Sets the loader the Bundle uses to unparcel its contents, before any key is read.
    bundle.setClassLoader(RequestDetailFragmentArgs.class.getClassLoader());
    // A present key holding null is rejected just like a missing one, so createdAt is non-null in
    // every instance this method returns.
    if (bundle.containsKey("createdAt")) {
      String createdAt;
      createdAt = bundle.getString("createdAt");
      if (createdAt == null) {
        throw new IllegalArgumentException("Argument \"createdAt\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("createdAt", createdAt);
    } else {
      throw new IllegalArgumentException("Required argument \"createdAt\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("requestAction")) {
      String requestAction;
      requestAction = bundle.getString("requestAction");
      if (requestAction == null) {
        throw new IllegalArgumentException("Argument \"requestAction\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("requestAction", requestAction);
    } else {
      // A missing requestAction becomes "", so after fromBundle the key is always present and
      // getRequestAction never returns null.
      __result.arguments.put("requestAction", "");
    }
    if (bundle.containsKey("adapterPosition")) {
      int adapterPosition;
      // Bundle.getInt yields 0 when the key holds a value of another type, so a mistyped entry
      // passes as position 0 instead of failing.
      adapterPosition = bundle.getInt("adapterPosition");
      __result.arguments.put("adapterPosition", adapterPosition);
    } else {
      throw new IllegalArgumentException("Required argument \"adapterPosition\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("requestId")) {
      int requestId;
      requestId = bundle.getInt("requestId");
      __result.arguments.put("requestId", requestId);
    } else {
      throw new IllegalArgumentException("Required argument \"requestId\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("goToTab")) {
      int goToTab;
      goToTab = bundle.getInt("goToTab");
      __result.arguments.put("goToTab", goToTab);
    } else {
      // With goToTab defaulted here, every instance from fromBundle holds all five keys, which the
      // unboxing getters below depend on.
      __result.arguments.put("goToTab", 0);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public String getCreatedAt() {
    return (String) arguments.get("createdAt");
  }

  @SuppressWarnings("unchecked")
  public String getRequestAction() {
    return (String) arguments.get("requestAction");
  }

  @SuppressWarnings("unchecked")
  public int getAdapterPosition() {
    // Requires the key to be in the map, because unboxing an absent entry throws
    // NullPointerException.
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

  @SuppressWarnings("unchecked")
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // Absent required keys are left out of the bundle, while requestAction and goToTab are always
    // written with their defaults. As a result, fromBundle(toBundle()) accepts any instance that
    // holds the three required keys.
    if (arguments.containsKey("createdAt")) {
      String createdAt = (String) arguments.get("createdAt");
      __result.putString("createdAt", createdAt);
    }
    if (arguments.containsKey("requestAction")) {
      String requestAction = (String) arguments.get("requestAction");
      __result.putString("requestAction", requestAction);
    } else {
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
    if (arguments.containsKey("goToTab")) {
      int goToTab = (int) arguments.get("goToTab");
      __result.putInt("goToTab", goToTab);
    } else {
      __result.putInt("goToTab", 0);
    }
    return __result;
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    RequestDetailFragmentArgs that = (RequestDetailFragmentArgs) object;
    // Key presence is compared before values, so an instance lacking requestAction is not equal to
    // one that holds the default "".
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
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Folds the five values in declaration order, multiplying by 31 at each step. For example, if
    // the two string terms leave result at R, then adapterPosition 2, requestId 5 and goToTab 1
    // give R*29791 + 2*961 + 5*31 + 1 = R*29791 + 2078.
    result = 31 * result + (getCreatedAt() != null ? getCreatedAt().hashCode() : 0);
    result = 31 * result + (getRequestAction() != null ? getRequestAction().hashCode() : 0);
    result = 31 * result + getAdapterPosition();
    result = 31 * result + getRequestId();
    result = 31 * result + getGoToTab();
    return result;
  }

  @Override
  public String toString() {
    return "RequestDetailFragmentArgs{"
        + "createdAt=" + getCreatedAt()
        + ", requestAction=" + getRequestAction()
        + ", adapterPosition=" + getAdapterPosition()
        + ", requestId=" + getRequestId()
        + ", goToTab=" + getGoToTab()
        + "}";
  }

  /**
   * Assembles arguments before navigation. Unlike fromBundle, it does not fill requestAction or
   * goToTab, so those keys exist only if their setters were called.
   */
  public static class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(String createdAt, int adapterPosition, int requestId) {
      if (createdAt == null) {
        throw new IllegalArgumentException("Argument \"createdAt\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("createdAt", createdAt);
      this.arguments.put("adapterPosition", adapterPosition);
      this.arguments.put("requestId", requestId);
    }

    @SuppressWarnings("unchecked")
    public Builder(RequestDetailFragmentArgs original) {
      // Copies the entries, so setters on this builder leave original unchanged.
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public RequestDetailFragmentArgs build() {
      // The constructor copies the map, so this builder can keep being changed and reused to build
      // further instances.
      RequestDetailFragmentArgs __result = new RequestDetailFragmentArgs(arguments);
      return __result;
    }

    @SuppressWarnings("unchecked")
    public Builder setCreatedAt(String createdAt) {
      if (createdAt == null) {
        throw new IllegalArgumentException("Argument \"createdAt\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("createdAt", createdAt);
      return this;
    }

    @SuppressWarnings("unchecked")
    public Builder setRequestAction(String requestAction) {
      if (requestAction == null) {
        // Rejects only null; an empty string is accepted.
        throw new IllegalArgumentException("Argument \"requestAction\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("requestAction", requestAction);
      return this;
    }

    @SuppressWarnings("unchecked")
    public Builder setAdapterPosition(int adapterPosition) {
      this.arguments.put("adapterPosition", adapterPosition);
      return this;
    }

    @SuppressWarnings("unchecked")
    public Builder setRequestId(int requestId) {
      this.arguments.put("requestId", requestId);
      return this;
    }

    @SuppressWarnings("unchecked")
    public Builder setGoToTab(int goToTab) {
      this.arguments.put("goToTab", goToTab);
      return this;
    }

    @SuppressWarnings("unchecked")
    public String getCreatedAt() {
      return (String) arguments.get("createdAt");
    }

    @SuppressWarnings("unchecked")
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
  }
}
