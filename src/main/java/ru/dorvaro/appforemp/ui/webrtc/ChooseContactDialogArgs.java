/*
 * Holds the contact chooser's navigation arguments in a map under the single key "data".
 * fromBundle reads and checks them from a Bundle, toBundle writes them back, and Builder assembles
 * them in code. Every path that creates an instance either stores a non-null array under "data" or
 * throws. So getData, equality and hashing always see that array.
 */
package ru.dorvaro.appforemp.ui.webrtc;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.Arrays;
import java.util.HashMap;

import ru.dorvaro.appforemp.data.remote.model.profile.ContactSip;

/**
 * Arguments of the contact chooser: the required, non-null ContactSip array "data".
 */
public class ChooseContactDialogArgs implements NavArgs {
  /**
   * Raw map shared in shape with Builder.arguments; build hands the Builder's map to the private
   * constructor below.
   */
  private final HashMap arguments = new HashMap();

  private ChooseContactDialogArgs() {
  }

  private ChooseContactDialogArgs(HashMap argumentsMap) {
    // putAll copies the entries into this instance's own map, so a later setData on the Builder
    // leaves an already built instance unchanged; the ContactSip array itself stays shared.
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static ChooseContactDialogArgs fromBundle(@NonNull Bundle bundle) {
    ChooseContactDialogArgs __result = new ChooseContactDialogArgs();
    // Without this class loader the Bundle could not find the ContactSip class when it unparcels
    // the array.
    bundle.setClassLoader(ChooseContactDialogArgs.class.getClassLoader());
    if (bundle.containsKey("data")) {
      ContactSip[] data;
      // A Parcelable[] from the bundle cannot be cast to ContactSip[], so the elements are copied.
      Parcelable[] __array = bundle.getParcelableArray("data");
      if (__array != null) {
        data = new ContactSip[__array.length];
        // System.arraycopy checks each element and throws ArrayStoreException if one is not a
        // ContactSip.
        System.arraycopy(__array, 0, data, 0, __array.length);
      } else {
        data = null;
      }
      // A key that is present but holds null is rejected just like a missing key, only with a
      // different message.
      if (data == null) {
        throw new IllegalArgumentException("Argument \"data\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("data", data);
    } else {
      throw new IllegalArgumentException("Required argument \"data\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public ContactSip[] getData() {
    // Returns the stored array itself, so changes to its elements show through this instance.
    return (ContactSip[]) arguments.get("data");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("data")) {
      ContactSip[] data = (ContactSip[]) arguments.get("data");
      __result.putParcelableArray("data", data);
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
    ChooseContactDialogArgs that = (ChooseContactDialogArgs) object;
    if (arguments.containsKey("data") != that.arguments.containsKey("data")) {
      return false;
    }
    // Arrays.equals compares the arrays element by element, not by reference; hashCode uses
    // Arrays.hashCode to stay consistent with this.
    if (getData() != null ? !Arrays.equals(getData(), that.getData()) : that.getData() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    result = 31 * result + Arrays.hashCode(getData());
    return result;
  }

  @Override
  public String toString() {
    return "ChooseContactDialogArgs{"
        + "data=" + Arrays.toString(getData())
        + "}";
  }

  public static class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(@NonNull ContactSip[] data) {
      if (data == null) {
        throw new IllegalArgumentException("Argument \"data\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("data", data);
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull ChooseContactDialogArgs original) {
      // Copies the map entries, so setData on this Builder does not touch the original; both still
      // share the same array.
      this.arguments.putAll(original.arguments);
    }

    @NonNull
    public ChooseContactDialogArgs build() {
      ChooseContactDialogArgs result = new ChooseContactDialogArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setData(@NonNull ContactSip[] data) {
      if (data == null) {
        throw new IllegalArgumentException("Argument \"data\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("data", data);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ContactSip[] getData() {
      return (ContactSip[]) arguments.get("data");
    }
  }
}
