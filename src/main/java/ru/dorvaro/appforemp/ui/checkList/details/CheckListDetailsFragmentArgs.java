/*
 * Reads and writes the check id that the details screen receives. fromBundle turns an incoming
 * Bundle into an instance and fails when check_id is absent, and toBundle goes the other way.
 * Builder creates or changes instances by copying the argument map, so a built instance does not
 * change when the builder is edited later.
 */
package ru.dorvaro.appforemp.ui.checkList.details;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class CheckListDetailsFragmentArgs implements NavArgs {
  private final HashMap arguments = new HashMap();

  private CheckListDetailsFragmentArgs() {
  }

  private CheckListDetailsFragmentArgs(@NonNull HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static CheckListDetailsFragmentArgs fromBundle(@NonNull Bundle bundle) {
    CheckListDetailsFragmentArgs __result = new CheckListDetailsFragmentArgs();
    // Sets the class loader before any reads, so the Bundle unpacks its values with this class's
    // loader.
    bundle.setClassLoader(CheckListDetailsFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("check_id")) {
      int checkId;
      checkId = bundle.getInt("check_id");
      __result.arguments.put("check_id", checkId);
    } else {
      throw new IllegalArgumentException("Required argument \"check_id\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  /**
   * fromBundle and both Builder constructors all put check_id, so this unboxing cast never sees
   * null.
   */
  public int getCheckId() {
    return (int) arguments.get("check_id");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("check_id")) {
      int checkId = (int) arguments.get("check_id");
      __result.putInt("check_id", checkId);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    CheckListDetailsFragmentArgs that = (CheckListDetailsFragmentArgs) object;
    if (arguments.containsKey("check_id") != that.arguments.containsKey("check_id")) {
      return false;
    }
    if (getCheckId() != that.getCheckId()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    result = 31 * result + getCheckId();
    return result;
  }

  @Override
  public String toString() {
    return "CheckListDetailsFragmentArgs{"
        + "checkId=" + getCheckId()
        + "}";
  }

  public static class Builder {
    private final HashMap arguments = new HashMap();

    /**
     * Copies the original's map, so setCheckId on this builder leaves the original unchanged.
     */
    public Builder(@NonNull CheckListDetailsFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    public Builder(int checkId) {
      this.arguments.put("check_id", checkId);
    }

    @NonNull
    public CheckListDetailsFragmentArgs build() {
      // The private constructor copies the map again with putAll, so later builder edits do not
      // reach the returned instance.
      CheckListDetailsFragmentArgs result = new CheckListDetailsFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setCheckId(int checkId) {
      this.arguments.put("check_id", checkId);
      return this;
    }

    @SuppressWarnings("unchecked")
    public int getCheckId() {
      return (int) arguments.get("check_id");
    }
  }
}
