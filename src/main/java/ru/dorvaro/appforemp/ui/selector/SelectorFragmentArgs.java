/*
 * Carries the selector screen's navigation arguments between a Bundle and a typed object.
 * fromBundle reads them in, the getters read a private map, toBundle writes them back, and Builder
 * puts together new or changed sets. All four values sit in one map keyed by the same strings the
 * Bundle uses, so those key strings must stay identical across fromBundle, toBundle, the getters
 * and Builder. selectorType is required and must not be null, while cntId, houseId and selection
 * are ints that fall back to -1 when absent.
 */
package ru.dorvaro.appforemp.ui.selector;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

public class SelectorFragmentArgs implements NavArgs {
  /**
   * Holds each argument under its Bundle key; the ints are stored boxed, and the int getters unbox
   * them.
   */
  private final HashMap arguments = new HashMap();

  private SelectorFragmentArgs() {
  }

  /**
   * Copies the builder's map rather than sharing it, so later Builder setters do not change an
   * instance already built.
   */
  private SelectorFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static SelectorFragmentArgs fromBundle(@NonNull Bundle bundle) {
    SelectorFragmentArgs __result = new SelectorFragmentArgs();
    // Set before any read so the Bundle can unmarshal app classes stored in it using this app's
    // class loader.
    bundle.setClassLoader(SelectorFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("selectorType")) {
      // Checked before the cast; an enum passes because every Java enum is Serializable.
      if (!Parcelable.class.isAssignableFrom(SelectorType.class) && !Serializable.class.isAssignableFrom(SelectorType.class)) {
        throw new UnsupportedOperationException(SelectorType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      SelectorType selectorType = (SelectorType) bundle.get("selectorType");
      if (selectorType == null) {
        throw new IllegalArgumentException("Argument \"selectorType\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("selectorType", selectorType);
    } else {
      // A bundle without selectorType is rejected, since this argument has no default.
      throw new IllegalArgumentException("Required argument \"selectorType\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("cntId")) {
      int cntId;
      cntId = bundle.getInt("cntId");
      __result.arguments.put("cntId", cntId);
    } else {
      // A missing optional int becomes -1, so a bundle holding only selectorType yields -1 for
      // cntId, houseId and selection.
      __result.arguments.put("cntId", -1);
    }
    if (bundle.containsKey("houseId")) {
      int houseId;
      houseId = bundle.getInt("houseId");
      __result.arguments.put("houseId", houseId);
    } else {
      __result.arguments.put("houseId", -1);
    }
    if (bundle.containsKey("selection")) {
      int selection;
      selection = bundle.getInt("selection");
      __result.arguments.put("selection", selection);
    } else {
      __result.arguments.put("selection", -1);
    }
    return __result;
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

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("selectorType")) {
      SelectorType selectorType = (SelectorType) arguments.get("selectorType");
      // Parcelable is preferred when the type allows it; a null value also takes this branch
      // because putParcelable can store null.
      if (Parcelable.class.isAssignableFrom(SelectorType.class) || selectorType == null) {
        __result.putParcelable("selectorType", (Parcelable) Parcelable.class.cast(selectorType));
      } else if (Serializable.class.isAssignableFrom(SelectorType.class)) {
        __result.putSerializable("selectorType", (Serializable) Serializable.class.cast(selectorType));
      } else {
        throw new UnsupportedOperationException(SelectorType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    if (arguments.containsKey("cntId")) {
      int cntId = (int) arguments.get("cntId");
      __result.putInt("cntId", cntId);
    } else {
      // An absent key is written as -1, the same default fromBundle applies, so a
      // fromBundle/toBundle round trip keeps the values.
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
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    // Requires exactly the same class; a subclass instance is never equal.
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    SelectorFragmentArgs that = (SelectorFragmentArgs) object;
    // Key presence is compared before the values, so a set lacking a key does not equal one that
    // holds it.
    if (arguments.containsKey("selectorType") != that.arguments.containsKey("selectorType")) {
      return false;
    }
    if (getSelectorType() != null ? !getSelectorType().equals(that.getSelectorType()) : that.getSelectorType() != null) {
      return false;
    }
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
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Folds the four values in a fixed order with multiplier 31. For example, a selectorType
    // hashing to 0 with cntId 5 and houseId and selection -1 gives 31, 966, 29945 and then 928294.
    // Overflow wraps silently.
    result = 31 * result + (getSelectorType() != null ? getSelectorType().hashCode() : 0);
    result = 31 * result + getCntId();
    result = 31 * result + getHouseId();
    result = 31 * result + getSelection();
    return result;
  }

  @Override
  public String toString() {
    return "SelectorFragmentArgs{"
        + "selectorType=" + getSelectorType()
        + ", cntId=" + getCntId()
        + ", houseId=" + getHouseId()
        + ", selection=" + getSelection()
        + "}";
  }

  public static class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(@NonNull SelectorFragmentArgs original) {
      // Starts from a copy of an existing set, so changes made through this builder leave the
      // original untouched.
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull SelectorType selectorType) {
      if (selectorType == null) {
        throw new IllegalArgumentException("Argument \"selectorType\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("selectorType", selectorType);
    }

    @NonNull
    public SelectorFragmentArgs build() {
      // Each call copies the current map, so one builder can produce several independent
      // instances.
      SelectorFragmentArgs result = new SelectorFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setSelectorType(@NonNull SelectorType selectorType) {
      if (selectorType == null) {
        throw new IllegalArgumentException("Argument \"selectorType\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("selectorType", selectorType);
      return this;
    }

    @NonNull
    public Builder setCntId(int cntId) {
      this.arguments.put("cntId", cntId);
      return this;
    }

    @NonNull
    public Builder setHouseId(int houseId) {
      this.arguments.put("houseId", houseId);
      return this;
    }

    @NonNull
    public Builder setSelection(int selection) {
      this.arguments.put("selection", selection);
      return this;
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
  }
}
