/*
 * Holds the dialog's arguments in a map keyed by name and converts them to and from a Bundle.
 * fromBundle throws if any key is missing or if request or type is null. Builder applies the same
 * null checks, so an instance from either path holds all three values. toBundle writes Request and
 * EmergencyTimePickerType as Parcelable when the class implements it, and as Serializable
 * otherwise. Equality and hashing compare the three values.
 */
package ru.dorvaro.appforemp.ui.request.emergencySpecific;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

import ru.dorvaro.appforemp.data.remote.model.request.Request;

/**
 * Arguments of the emergency time picker dialog: adapterPosition, request and type, all required.
 */
public class EmergencyTimePickerDialogArgs implements NavArgs {
  private final HashMap arguments = new HashMap();

  /**
   * Used only by fromBundle, which fills the map itself.
   */
  private EmergencyTimePickerDialogArgs() {
  }

  @SuppressWarnings("unchecked")
  private EmergencyTimePickerDialogArgs(HashMap argumentsMap) {
    // Copies the entries, so later Builder setter calls do not change an instance already built.
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static EmergencyTimePickerDialogArgs fromBundle(@NonNull Bundle bundle) {
    EmergencyTimePickerDialogArgs __result = new EmergencyTimePickerDialogArgs();
    // The class loader must be set before reading, so that app classes stored in the bundle can be
    // rebuilt.
    bundle.setClassLoader(EmergencyTimePickerDialogArgs.class.getClassLoader());
    if (bundle.containsKey("adapterPosition")) {
      int adapterPosition;
      adapterPosition = bundle.getInt("adapterPosition");
      __result.arguments.put("adapterPosition", adapterPosition);
    } else {
      throw new IllegalArgumentException("Required argument \"adapterPosition\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("request")) {
      Request request;
      // Checked at run time against the class itself; if it implements neither interface, the read
      // fails with UnsupportedOperationException.
      if (Parcelable.class.isAssignableFrom(Request.class) || Serializable.class.isAssignableFrom(Request.class)) {
        request = (Request) bundle.get("request");
      } else {
        throw new UnsupportedOperationException(Request.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      // A key that is present but maps to null is rejected just like a missing key.
      if (request == null) {
        throw new IllegalArgumentException("Argument \"request\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("request", request);
    } else {
      throw new IllegalArgumentException("Required argument \"request\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("type")) {
      EmergencyTimePickerType type;
      if (Parcelable.class.isAssignableFrom(EmergencyTimePickerType.class) || Serializable.class.isAssignableFrom(EmergencyTimePickerType.class)) {
        // Same checks as for request: the class must be Parcelable or Serializable, and the value
        // must not be null.
        type = (EmergencyTimePickerType) bundle.get("type");
      } else {
        throw new UnsupportedOperationException(EmergencyTimePickerType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      if (type == null) {
        throw new IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("type", type);
    } else {
      throw new IllegalArgumentException("Required argument \"type\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public int getAdapterPosition() {
    // Unboxes; both fromBundle and Builder put this key, so it is present.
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

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("adapterPosition")) {
      int adapterPosition = (int) arguments.get("adapterPosition");
      __result.putInt("adapterPosition", adapterPosition);
    }
    if (arguments.containsKey("request")) {
      Request request = (Request) arguments.get("request");
      // The null test is never true for a built instance, because request is checked non-null on
      // every path that stores it.
      if (Parcelable.class.isAssignableFrom(Request.class) || request == null) {
        __result.putParcelable("request", (Parcelable) Parcelable.class.cast(request));
      } else if (Serializable.class.isAssignableFrom(Request.class)) {
        // Used only when Request is Serializable but not Parcelable.
        __result.putSerializable("request", (Serializable) Serializable.class.cast(request));
      } else {
        throw new UnsupportedOperationException(Request.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    if (arguments.containsKey("type")) {
      EmergencyTimePickerType type = (EmergencyTimePickerType) arguments.get("type");
      // Same choice as for request: Parcelable first, then Serializable.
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
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    EmergencyTimePickerDialogArgs that = (EmergencyTimePickerDialogArgs) object;
    // For each argument, key presence is compared before the values.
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
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Example: with position 4 and value hashes r and t, the result is ((31 + 4) * 31 + r) * 31 +
    // t, wrapping on int overflow.
    result = 31 * result + getAdapterPosition();
    result = 31 * result + (getRequest() != null ? getRequest().hashCode() : 0);
    result = 31 * result + (getType() != null ? getType().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "EmergencyTimePickerDialogArgs{"
        + "adapterPosition=" + getAdapterPosition()
        + ", request=" + getRequest()
        + ", type=" + getType()
        + "}";
  }

  /**
   * Start from an existing instance or from all three values, change them with the setters, then
   * call build, which copies the current map.
   */
  public static class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(EmergencyTimePickerDialogArgs original) {
      // Copies the map, so setters on this builder leave the original unchanged.
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(int adapterPosition, Request request, EmergencyTimePickerType type) {
      // adapterPosition is an int and cannot be null; only request and type are checked.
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
    public EmergencyTimePickerDialogArgs build() {
      // The new instance copies the map, so the builder can be changed and built again
      // independently.
      EmergencyTimePickerDialogArgs result = new EmergencyTimePickerDialogArgs(arguments);
      return result;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setAdapterPosition(int adapterPosition) {
      this.arguments.put("adapterPosition", adapterPosition);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setRequest(Request request) {
      // The setters keep the same non-null rule as the constructor, so build never produces a null
      // request or type.
      if (request == null) {
        throw new IllegalArgumentException("Argument \"request\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("request", request);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setType(EmergencyTimePickerType type) {
      if (type == null) {
        throw new IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("type", type);
      return this;
    }

    @SuppressWarnings("unchecked")
    public int getAdapterPosition() {
      // The getters return the builder's current values, including changes made by the setters.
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
  }
}
