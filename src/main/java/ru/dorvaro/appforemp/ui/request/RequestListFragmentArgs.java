/*
 * Carries the single optional requestSearch argument of the request-list screen between a Bundle
 * and typed code. fromBundle reads the bundle into a private HashMap, getRequestSearch reads from
 * that map, and toBundle writes the map back under the same "requestSearch" key. The Builder fills
 * an equivalent map and passes it to the private constructor, which copies it. A missing key is
 * stored or read as null, so getRequestSearch returns null instead of failing.
 */
package ru.dorvaro.appforemp.ui.request;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

import ru.dorvaro.appforemp.data.remote.model.request.RequestSearch;

public class RequestListFragmentArgs implements NavArgs {
  /**
   * Keyed by argument name; fromBundle always puts the "requestSearch" key, possibly with a null
   * value, while an instance from a Builder whose setter was never called has no key at all.
   */
  private final HashMap arguments = new HashMap();

  private RequestListFragmentArgs() {
  }

  private RequestListFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static RequestListFragmentArgs fromBundle(@NonNull Bundle bundle) {
    RequestListFragmentArgs __result = new RequestListFragmentArgs();
    // Set before reading so the bundle can unparcel a RequestSearch with the app's class loader
    // rather than the system one.
    bundle.setClassLoader(RequestListFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("requestSearch")) {
      // The type test ignores the bundle contents, so for a given RequestSearch class every call
      // takes the same branch.
      if (Parcelable.class.isAssignableFrom(RequestSearch.class) || Serializable.class.isAssignableFrom(RequestSearch.class)) {
        RequestSearch requestSearch = (RequestSearch) bundle.get("requestSearch");
        __result.arguments.put("requestSearch", requestSearch);
      } else {
        throw new UnsupportedOperationException(RequestSearch.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      // An absent key becomes an explicit null entry, so the result equals one read from a bundle
      // that held a null value.
      __result.arguments.put("requestSearch", null);
    }
    return __result;
  }

  @Nullable
  public RequestSearch getRequestSearch() {
    return (RequestSearch) arguments.get("requestSearch");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("requestSearch")) {
      RequestSearch requestSearch = (RequestSearch) arguments.get("requestSearch");
      // A null value goes through putParcelable even when the class is only Serializable, so a
      // null search never reaches the throwing branch.
      if (Parcelable.class.isAssignableFrom(RequestSearch.class) || requestSearch == null) {
        __result.putParcelable("requestSearch", (Parcelable) Parcelable.class.cast(requestSearch));
      } else if (Serializable.class.isAssignableFrom(RequestSearch.class)) {
        __result.putSerializable("requestSearch", (Serializable) Serializable.class.cast(requestSearch));
      } else {
        throw new UnsupportedOperationException(RequestSearch.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      // Reached only for instances built without setRequestSearch; the key is still written as
      // null, so fromBundle on this bundle yields a null search.
      __result.putSerializable("requestSearch", null);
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
    RequestListFragmentArgs that = (RequestListFragmentArgs) object;
    if (arguments.containsKey("requestSearch") != that.arguments.containsKey("requestSearch")) {
      return false;
    }
    // Key presence is compared first, then the values, with null counting as equal to null.
    if (getRequestSearch() != null ? !getRequestSearch().equals(that.getRequestSearch()) : that.getRequestSearch() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Starts from 1, so a null search hashes to 31 and a search whose hash is 5 gives 36.
    result = 31 * result + (getRequestSearch() != null ? getRequestSearch().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "RequestListFragmentArgs{"
        + "requestSearch=" + getRequestSearch()
        + "}";
  }

  public static class Builder {
    private final HashMap arguments = new HashMap();

    public Builder() {
    }

    public Builder(@NonNull RequestListFragmentArgs original) {
      // HashMap.putAll copies the entries, so later setters on this Builder leave the original
      // untouched, though the RequestSearch object itself is shared.
      this.arguments.putAll(original.arguments);
    }

    @NonNull
    public RequestListFragmentArgs build() {
      RequestListFragmentArgs result = new RequestListFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setRequestSearch(@Nullable RequestSearch requestSearch) {
      this.arguments.put("requestSearch", requestSearch);
      return this;
    }

    @Nullable
    public RequestSearch getRequestSearch() {
      return (RequestSearch) arguments.get("requestSearch");
    }
  }
}
