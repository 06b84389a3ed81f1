/*
 * Holds the arguments of a screen that finishes work on a request: an adapter position, the
 * Request itself, string resource ids for a title and a hint, and an emergency flag. fromBundle
 * reads a Bundle into a private HashMap. It fails when adapterPosition or request is missing and
 * stores defaults for the other three, so its results always hold all five keys. toBundle writes
 * the keys back and fills the same defaults for any that are absent. Builder takes the position
 * and request up front, takes the rest through setters, and build copies its map into a new
 * instance.
 */
package ru.dorvaro.appforemp.ui.request.finish;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

import ru.dorvaro.appforemp.R;
import ru.dorvaro.appforemp.data.remote.model.request.Request;

public class FinishWorkFragmentArgs implements NavArgs {
  /**
   * Map from argument name to boxed value. The int and boolean getters unbox from it.
   */
  private final HashMap arguments = new HashMap();

  private FinishWorkFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private FinishWorkFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static FinishWorkFragmentArgs fromBundle(@NonNull Bundle bundle) {
    FinishWorkFragmentArgs __result = new FinishWorkFragmentArgs();
    // The class loader is set first so the Bundle can unparcel the app's Request class.
    bundle.setClassLoader(FinishWorkFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("adapterPosition")) {
      int adapterPosition;
      // getInt is read only after containsKey, because Bundle.getInt returns 0 for a missing key,
      // which would look the same as position 0.
      adapterPosition = bundle.getInt("adapterPosition");
      __result.arguments.put("adapterPosition", adapterPosition);
    } else {
      throw new IllegalArgumentException("Required argument \"adapterPosition\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("request")) {
      if (Parcelable.class.isAssignableFrom(Request.class) || Serializable.class.isAssignableFrom(Request.class)) {
        Request request = (Request) bundle.get("request");
        // A null request is rejected, so getRequest's @NonNull holds for bundle-built instances.
        if (request == null) {
          throw new IllegalArgumentException("Argument \"request\" is marked as non-null but was passed a null value.");
        }
        __result.arguments.put("request", request);
      } else {
        throw new UnsupportedOperationException(Request.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      throw new IllegalArgumentException("Required argument \"request\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("title")) {
      int title;
      title = bundle.getInt("title");
      __result.arguments.put("title", title);
    } else {
      // A missing title falls back to the default string resource instead of failing, unlike
      // adapterPosition and request.
      __result.arguments.put("title", R.string.finish_request_title_default);
    }
    if (bundle.containsKey("hint")) {
      int hint;
      hint = bundle.getInt("hint");
      __result.arguments.put("hint", hint);
    } else {
      __result.arguments.put("hint", R.string.finish_request_message_hint_default);
    }
    if (bundle.containsKey("isEmergency")) {
      boolean isEmergency;
      isEmergency = bundle.getBoolean("isEmergency");
      __result.arguments.put("isEmergency", isEmergency);
    } else {
      // A missing flag means not an emergency.
      __result.arguments.put("isEmergency", false);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public int getAdapterPosition() {
    // Casts the stored Integer back to int. fromBundle always stores this key.
    return (int) arguments.get("adapterPosition");
  }

  @SuppressWarnings({"unchecked","GrazieInspection"})
  @NonNull
  public Request getRequest() {
    return (Request) arguments.get("request");
  }

  @SuppressWarnings("unchecked")
  @StringRes
  public int getTitle() {
    return (int) arguments.get("title");
  }

  @SuppressWarnings("unchecked")
  @StringRes
  public int getHint() {
    return (int) arguments.get("hint");
  }

  @SuppressWarnings("unchecked")
  public boolean getIsEmergency() {
    return (boolean) arguments.get("isEmergency");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // adapterPosition has no default, so it is written only when present.
    if (arguments.containsKey("adapterPosition")) {
      int adapterPosition = (int) arguments.get("adapterPosition");
      __result.putInt("adapterPosition", adapterPosition);
    }
    if (arguments.containsKey("request")) {
      Request request = (Request) arguments.get("request");
      if (Parcelable.class.isAssignableFrom(Request.class) || request == null) {
        // A null request takes the Parcelable branch whatever the type implements, so the key is
        // still written.
        __result.putParcelable("request", (Parcelable) Parcelable.class.cast(request));
      } else if (Serializable.class.isAssignableFrom(Request.class)) {
        __result.putSerializable("request", (Serializable) Serializable.class.cast(request));
      } else {
        throw new UnsupportedOperationException(Request.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    if (arguments.containsKey("title")) {
      @StringRes int title = (int) arguments.get("title");
      __result.putInt("title", title);
    } else {
      __result.putInt("title", R.string.finish_request_title_default);
    }
    if (arguments.containsKey("hint")) {
      @StringRes int hint = (int) arguments.get("hint");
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
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    FinishWorkFragmentArgs that = (FinishWorkFragmentArgs) object;
    // Each argument is checked first for key presence and then for its value, in declaration
    // order.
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
    //noinspection SimplifiableIfStatement
    if (getIsEmergency() != that.getIsEmergency()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Combines the five values in fixed order with the 31 multiplier, and the boolean adds 1 or 0.
    // For example, adapterPosition 2 gives 31*1+2 = 33, then the request hash r gives 33*31+r =
    // 1023+r.
    result = 31 * result + getAdapterPosition();
    result = 31 * result + (getRequest() != null ? getRequest().hashCode() : 0);
    result = 31 * result + getTitle();
    result = 31 * result + getHint();
    result = 31 * result + (getIsEmergency() ? 1 : 0);
    return result;
  }

  @SuppressWarnings("unchecked")
  @Override
  public String toString() {
    return "FinishWorkFragmentArgs{"
        + "adapterPosition=" + getAdapterPosition()
        + ", request=" + getRequest()
        + ", title=" + getTitle()
        + ", hint=" + getHint()
        + ", isEmergency=" + getIsEmergency()
        + "}";
  }

  public static class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("GrazieInspection")
    public Builder(int adapterPosition, @NonNull Request request) {
      // adapterPosition is stored before request is checked. A null request throws from the
      // constructor, so no builder is returned.
      this.arguments.put("adapterPosition", adapterPosition);
      if (request == null) {
       throw new IllegalArgumentException("Argument \"request\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("request", request);
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull FinishWorkFragmentArgs original) {
      // Copies the original's entries, so changing this builder leaves the original args
      // unchanged.
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public FinishWorkFragmentArgs build() {
      // Snapshots the builder's current map, so later setter calls don't reach this instance.
      FinishWorkFragmentArgs result = new FinishWorkFragmentArgs(arguments);
      return result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Builder setAdapterPosition(int adapterPosition) {
      this.arguments.put("adapterPosition", adapterPosition);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Builder setRequest(@NonNull Request request) {
      if (request == null) {
       throw new IllegalArgumentException("Argument \"request\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("request", request);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Builder setTitle(int title) {
      // title and hint take plain ints with no @StringRes check, and any int is stored as given.
      this.arguments.put("title", title);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Builder setHint(int hint) {
      this.arguments.put("hint", hint);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Builder setIsEmergency(boolean isEmergency) {
      // After the two-argument constructor, the isEmergency, title and hint keys exist only once
      // their setters have run.
      this.arguments.put("isEmergency", isEmergency);
      return this;
    }

    @SuppressWarnings("unchecked")
    public int getAdapterPosition() {
      // Unboxes the stored value, so the key must hold a value when this is called.
      return (int) arguments.get("adapterPosition");
    }

    @SuppressWarnings({"unchecked","GrazieInspection"})
    @NonNull
    public Request getRequest() {
      return (Request) arguments.get("request");
    }

    @SuppressWarnings("unchecked")
    @StringRes
    public int getTitle() {
      return (int) arguments.get("title");
    }

    @SuppressWarnings("unchecked")
    @StringRes
    public int getHint() {
      return (int) arguments.get("hint");
    }

    @SuppressWarnings("unchecked")
    public boolean getIsEmergency() {
      return (boolean) arguments.get("isEmergency");
    }
  }
}
