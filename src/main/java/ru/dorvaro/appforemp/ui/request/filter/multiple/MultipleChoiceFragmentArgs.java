/*
 * Converts the two arguments of a multiple-choice screen, a RequestSearch and a ChoiceType,
 * between an Android Bundle and a typed object. fromBundle checks a Bundle and copies its values
 * into a private HashMap keyed by argument name. The getters cast entries back out of that map,
 * and toBundle writes the same keys back, so the key strings must match in all three places.
 * Builder fills its own map, rejecting a null choiceType, and build copies that map into a new
 * instance. equals, hashCode and toString read through the getters, so two instances compare by
 * the values of both arguments.
 */
package ru.dorvaro.appforemp.ui.request.filter.multiple;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

import ru.dorvaro.appforemp.data.remote.model.request.RequestSearch;

public class MultipleChoiceFragmentArgs implements NavArgs {
  /**
   * Raw map from argument name to value. It is the only state, and it is filled once by fromBundle
   * or by the builder copy constructor. No public method of this class changes it afterwards.
   */
  private final HashMap arguments = new HashMap();

  /**
   * Used only by fromBundle, which fills the empty map itself.
   */
  private MultipleChoiceFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private MultipleChoiceFragmentArgs(HashMap argumentsMap) {
    // Copies the entries instead of sharing the builder's map, so later builder setters leave an
    // already built instance unchanged.
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static MultipleChoiceFragmentArgs fromBundle(@NonNull Bundle bundle) {
    MultipleChoiceFragmentArgs __result = new MultipleChoiceFragmentArgs();
    // The class loader is set before reading so the Bundle can unparcel RequestSearch and
    // ChoiceType values, which are app classes.
    bundle.setClassLoader(MultipleChoiceFragmentArgs.class.getClassLoader());
    // requestSearch has no default, so a bundle without the key fails with
    // IllegalArgumentException. A present key holding null is accepted, which matches the
    // @Nullable getter.
    if (bundle.containsKey("requestSearch")) {
      // This tests the RequestSearch class, not the stored value. A type that is neither
      // Parcelable nor Serializable fails here with UnsupportedOperationException instead of
      // failing at a later cast.
      if (Parcelable.class.isAssignableFrom(RequestSearch.class) || Serializable.class.isAssignableFrom(RequestSearch.class)) {
        RequestSearch requestSearch = (RequestSearch) bundle.get("requestSearch");
        __result.arguments.put("requestSearch", requestSearch);
      } else {
        throw new UnsupportedOperationException(RequestSearch.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      throw new IllegalArgumentException("Required argument \"requestSearch\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("choiceType")) {
      if (Parcelable.class.isAssignableFrom(ChoiceType.class) || Serializable.class.isAssignableFrom(ChoiceType.class)) {
        ChoiceType choiceType = (ChoiceType) bundle.get("choiceType");
        // Unlike requestSearch, a null choiceType is rejected, so getChoiceType's @NonNull holds
        // for instances read from a bundle.
        if (choiceType == null) {
          throw new IllegalArgumentException("Argument \"choiceType\" is marked as non-null but was passed a null value.");
        }
        __result.arguments.put("choiceType", choiceType);
      } else {
        throw new UnsupportedOperationException(ChoiceType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      throw new IllegalArgumentException("Required argument \"choiceType\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings({"unchecked","GrazieInspection"})
  @Nullable
  public RequestSearch getRequestSearch() {
    // Returns null whether null was stored or the key is absent. equals compares key presence
    // separately to tell these cases apart.
    return (RequestSearch) arguments.get("requestSearch");
  }

  @SuppressWarnings({"unchecked","GrazieInspection"})
  @NonNull
  public ChoiceType getChoiceType() {
    return (ChoiceType) arguments.get("choiceType");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("requestSearch")) {
      RequestSearch requestSearch = (RequestSearch) arguments.get("requestSearch");
      // A null value goes through putParcelable whichever interface the type has. The key is
      // therefore still written with null, and fromBundle's containsKey check passes when the
      // bundle is read back.
      if (Parcelable.class.isAssignableFrom(RequestSearch.class) || requestSearch == null) {
        __result.putParcelable("requestSearch", (Parcelable) Parcelable.class.cast(requestSearch));
      } else if (Serializable.class.isAssignableFrom(RequestSearch.class)) {
        __result.putSerializable("requestSearch", (Serializable) Serializable.class.cast(requestSearch));
      } else {
        throw new UnsupportedOperationException(RequestSearch.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    if (arguments.containsKey("choiceType")) {
      ChoiceType choiceType = (ChoiceType) arguments.get("choiceType");
      if (Parcelable.class.isAssignableFrom(ChoiceType.class) || choiceType == null) {
        __result.putParcelable("choiceType", (Parcelable) Parcelable.class.cast(choiceType));
      } else if (Serializable.class.isAssignableFrom(ChoiceType.class)) {
        __result.putSerializable("choiceType", (Serializable) Serializable.class.cast(choiceType));
      } else {
        throw new UnsupportedOperationException(ChoiceType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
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
    MultipleChoiceFragmentArgs that = (MultipleChoiceFragmentArgs) object;
    // Key presence is compared before the values, so an absent entry and a stored null count as
    // different.
    if (arguments.containsKey("requestSearch") != that.arguments.containsKey("requestSearch")) {
      return false;
    }
    if (getRequestSearch() != null ? !getRequestSearch().equals(that.getRequestSearch()) : that.getRequestSearch() != null) {
      return false;
    }
    if (arguments.containsKey("choiceType") != that.arguments.containsKey("choiceType")) {
      return false;
    }
    //noinspection SimplifiableIfStatement
    if (getChoiceType() != null ? !getChoiceType().equals(that.getChoiceType()) : that.getChoiceType() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Uses the 31-multiplier pattern over both values. For example, with a null requestSearch and
    // a choiceType hashing to h, result goes 1, then 31*1+0 = 31, then 31*31+h = 961+h.
    result = 31 * result + (getRequestSearch() != null ? getRequestSearch().hashCode() : 0);
    result = 31 * result + (getChoiceType() != null ? getChoiceType().hashCode() : 0);
    return result;
  }

  @SuppressWarnings("unchecked")
  @Override
  public String toString() {
    return "MultipleChoiceFragmentArgs{"
        + "requestSearch=" + getRequestSearch()
        + ", choiceType=" + getChoiceType()
        + "}";
  }

  public static class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("GrazieInspection")
    public Builder(@Nullable RequestSearch requestSearch, @NonNull ChoiceType choiceType) {
      // requestSearch may be null and is stored before choiceType is checked.
      arguments.put("requestSearch", requestSearch);
      if (choiceType == null) {
       throw new IllegalArgumentException("Argument \"choiceType\" is marked as non-null but was passed a null value.");
      }
      arguments.put("choiceType", choiceType);
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull MultipleChoiceFragmentArgs original) {
      // Copies the original's entries, so edits to this builder leave the original args unchanged.
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public MultipleChoiceFragmentArgs build() {
      // Each call snapshots the current map, so one builder can produce several instances that
      // differ only in the setters called between builds.
      MultipleChoiceFragmentArgs result = new MultipleChoiceFragmentArgs(arguments);
      return result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Builder setRequestSearch(@Nullable RequestSearch requestSearch) {
      this.arguments.put("requestSearch", requestSearch);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Builder setChoiceType(@NonNull ChoiceType choiceType) {
      // Same null rule as fromBundle and the constructor, so every path into the map keeps
      // choiceType non-null.
      if (choiceType == null) {
       throw new IllegalArgumentException("Argument \"choiceType\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("choiceType", choiceType);
      return this;
    }

    @SuppressWarnings({"unchecked","GrazieInspection"})
    @Nullable
    public RequestSearch getRequestSearch() {
      return (RequestSearch) arguments.get("requestSearch");
    }

    @SuppressWarnings({"unchecked","GrazieInspection"})
    @NonNull
    public ChoiceType getChoiceType() {
      return (ChoiceType) arguments.get("choiceType");
    }
  }
}
