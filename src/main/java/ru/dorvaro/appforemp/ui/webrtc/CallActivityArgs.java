/*
 * Carries the call screen's two required arguments, a ContactSip caller and a callType string,
 * between a Bundle and a typed object. fromBundle checks both and loads them into a private map,
 * the getters read that map, toBundle writes it back, and Builder creates or edits a set with the
 * same null checks. Both values must be present and non-null on each entry path shown here, and
 * the Bundle key strings must match across all of these methods.
 */
package ru.dorvaro.appforemp.ui.webrtc;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

import ru.dorvaro.appforemp.data.remote.model.profile.ContactSip;

public class CallActivityArgs implements NavArgs {
  /**
   * Keys match the Bundle keys "remoteCaller" and "callType".
   */
  private final HashMap arguments = new HashMap();

  private CallActivityArgs() {
  }

  private CallActivityArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static CallActivityArgs fromBundle(@NonNull Bundle bundle) {
    CallActivityArgs __result = new CallActivityArgs();
    // Needed so ContactSip, an app class, can be unmarshalled from the Bundle with this app's
    // class loader.
    bundle.setClassLoader(CallActivityArgs.class.getClassLoader());
    if (bundle.containsKey("remoteCaller")) {
      // Fails before any cast if ContactSip is neither Parcelable nor Serializable.
      if (!Parcelable.class.isAssignableFrom(ContactSip.class) && !Serializable.class.isAssignableFrom(ContactSip.class)) {
        throw new UnsupportedOperationException(ContactSip.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      ContactSip remoteCaller = (ContactSip) bundle.get("remoteCaller");
      if (remoteCaller == null) {
        throw new IllegalArgumentException("Argument \"remoteCaller\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("remoteCaller", remoteCaller);
    } else {
      // A missing caller is rejected because there is no default to fall back on.
      throw new IllegalArgumentException("Required argument \"remoteCaller\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("callType")) {
      String callType;
      // A callType stored as null comes back null here and is rejected below.
      callType = bundle.getString("callType");
      if (callType == null) {
        throw new IllegalArgumentException("Argument \"callType\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("callType", callType);
    } else {
      throw new IllegalArgumentException("Required argument \"callType\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public ContactSip getRemoteCaller() {
    return (ContactSip) arguments.get("remoteCaller");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getCallType() {
    return (String) arguments.get("callType");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("remoteCaller")) {
      ContactSip remoteCaller = (ContactSip) arguments.get("remoteCaller");
      // Parcelable is tried first; a null value also takes this branch because putParcelable
      // accepts null.
      if (Parcelable.class.isAssignableFrom(ContactSip.class) || remoteCaller == null) {
        __result.putParcelable("remoteCaller", (Parcelable) Parcelable.class.cast(remoteCaller));
      } else if (Serializable.class.isAssignableFrom(ContactSip.class)) {
        __result.putSerializable("remoteCaller", (Serializable) Serializable.class.cast(remoteCaller));
      } else {
        throw new UnsupportedOperationException(ContactSip.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    if (arguments.containsKey("callType")) {
      String callType = (String) arguments.get("callType");
      // callType has no default, so it is written only when the map holds it.
      __result.putString("callType", callType);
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
    CallActivityArgs that = (CallActivityArgs) object;
    if (arguments.containsKey("remoteCaller") != that.arguments.containsKey("remoteCaller")) {
      return false;
    }
    // Null-safe comparison that relies on ContactSip.equals for the callers.
    if (getRemoteCaller() != null ? !getRemoteCaller().equals(that.getRemoteCaller()) : that.getRemoteCaller() != null) {
      return false;
    }
    if (arguments.containsKey("callType") != that.arguments.containsKey("callType")) {
      return false;
    }
    if (getCallType() != null ? !getCallType().equals(that.getCallType()) : that.getCallType() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Combines the caller hash and then the callType hash with multiplier 31, starting from 1;
    // overflow wraps silently.
    result = 31 * result + (getRemoteCaller() != null ? getRemoteCaller().hashCode() : 0);
    result = 31 * result + (getCallType() != null ? getCallType().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "CallActivityArgs{"
        + "remoteCaller=" + getRemoteCaller()
        + ", callType=" + getCallType()
        + "}";
  }

  public static class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(@NonNull ContactSip remoteCaller, @NonNull String callType) {
      if (remoteCaller == null) {
        throw new IllegalArgumentException("Argument \"remoteCaller\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("remoteCaller", remoteCaller);
      if (callType == null) {
        throw new IllegalArgumentException("Argument \"callType\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("callType", callType);
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull CallActivityArgs original) {
      // Copies the original's map, so edits made here do not affect it.
      this.arguments.putAll(original.arguments);
    }

    @NonNull
    public CallActivityArgs build() {
      // Each build copies the current map, so the result is independent of later setter calls.
      CallActivityArgs result = new CallActivityArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setRemoteCaller(@NonNull ContactSip remoteCaller) {
      if (remoteCaller == null) {
        throw new IllegalArgumentException("Argument \"remoteCaller\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("remoteCaller", remoteCaller);
      return this;
    }

    @NonNull
    public Builder setCallType(@NonNull String callType) {
      if (callType == null) {
        throw new IllegalArgumentException("Argument \"callType\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("callType", callType);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ContactSip getRemoteCaller() {
      return (ContactSip) arguments.get("remoteCaller");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getCallType() {
      return (String) arguments.get("callType");
    }
  }
}
