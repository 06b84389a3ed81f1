/*
 * Carries the single navigation argument of the request filter screen, a RequestSearch, in a map
 * under the key "requestSearch". fromBundle reads it from a Bundle and rejects a missing or null
 * value, and toBundle writes it back under the same key. The nested Builder creates or edits the
 * value, and build copies the map into a new instance. Every path that creates an instance
 * requires a non-null value, so getRequestSearch on such an instance returns one.
 */
package ru.dorvaro.appforemp.ui.request.filter;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

import ru.dorvaro.appforemp.data.remote.model.request.RequestSearch;

public class FilterFragmentArgs implements NavArgs {
    private final HashMap arguments = new HashMap();

    private FilterFragmentArgs() {
    }

    private FilterFragmentArgs(HashMap argumentsMap) {
        this.arguments.putAll(argumentsMap);
    }

    public static FilterFragmentArgs fromBundle(Bundle bundle) {
        FilterFragmentArgs args = new FilterFragmentArgs();
        // Set before the read so the Bundle can resolve the app's RequestSearch class when
        // unmarshalling.
        bundle.setClassLoader(FilterFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("requestSearch")) {
            // RequestSearch must be Parcelable or Serializable to travel in a Bundle, and this
            // throws before anything is read.
            if (!Parcelable.class.isAssignableFrom(RequestSearch.class) && !Serializable.class.isAssignableFrom(RequestSearch.class)) {
                throw new UnsupportedOperationException(RequestSearch.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            } else {
                // get returns the value however it was stored. A key present but holding null is
                // rejected just like a missing key, only with a different message.
                RequestSearch requestSearch = (RequestSearch) bundle.get("requestSearch");
                if (requestSearch == null) {
                    throw new IllegalArgumentException("Argument \"requestSearch\" is marked as non-null but was passed a null value.");
                } else {
                    args.arguments.put("requestSearch", requestSearch);
                    return args;
                }
            }
        } else {
            throw new IllegalArgumentException("Required argument \"requestSearch\" is missing and does not have an android:defaultValue");
        }
    }

    public RequestSearch getRequestSearch() {
        return (RequestSearch) this.arguments.get("requestSearch");
    }

    /**
     * Uses putSerializable only for a non-null value whose type is Serializable but not
     * Parcelable. A Parcelable type, or a null value, goes through putParcelable, so the key is
     * written either way.
     */
    @SuppressWarnings("unchecked")
    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        if (this.arguments.containsKey("requestSearch")) {
            RequestSearch requestSearch = (RequestSearch) this.arguments.get("requestSearch");
            if (!Parcelable.class.isAssignableFrom(RequestSearch.class) && requestSearch != null) {
                if (Serializable.class.isAssignableFrom(RequestSearch.class)) {
                    bundle.putSerializable("requestSearch", (Serializable) Serializable.class.cast(requestSearch));
                } else {
                    throw new UnsupportedOperationException(RequestSearch.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            } else {
                bundle.putParcelable("requestSearch", (Parcelable) Parcelable.class.cast(requestSearch));
            }
        }

        return bundle;
    }

    /**
     * Key presence is compared before the values, so an absent key never equals a key stored with
     * null.
     */
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        } else if (object != null && this.getClass() == object.getClass()) {
            FilterFragmentArgs other = (FilterFragmentArgs) object;
            if (this.arguments.containsKey("requestSearch") != other.arguments.containsKey("requestSearch")) {
                return false;
            } else {
                return this.getRequestSearch() != null ? this.getRequestSearch().equals(other.getRequestSearch()) : other.getRequestSearch() == null;
            }
        } else {
            return false;
        }
    }

    /**
     * Starts from 1 and folds in the search's hash, using 0 when it is null, so a set value hashes
     * to 31 plus its own hash.
     */
    public int hashCode() {
        int result = 1;
        result = 31 * result + (this.getRequestSearch() != null ? this.getRequestSearch().hashCode() : 0);
        return result;
    }

    public String toString() {
        return "FilterFragmentArgs{requestSearch=" + this.getRequestSearch() + "}";
    }

    /**
     * Both the constructor and the setter refuse null, so build always yields an instance that
     * holds a search.
     */
    public static class Builder {
        private final HashMap arguments = new HashMap();

        @SuppressWarnings("ConstantConditions")
        public Builder(RequestSearch requestSearch) {
            if (requestSearch == null) {
                throw new IllegalArgumentException("Argument \"requestSearch\" is marked as non-null but was passed a null value.");
            } else {
                this.arguments.put("requestSearch", requestSearch);
            }
        }

        /**
         * Only the map entry is duplicated; the RequestSearch object is shared with the original.
         */
        public Builder(FilterFragmentArgs original) {
            this.arguments.putAll(original.arguments);
        }

        public FilterFragmentArgs build() {
            return new FilterFragmentArgs(this.arguments);
        }

        @SuppressWarnings("ConstantConditions")
        public Builder setRequestSearch(RequestSearch requestSearch) {
            if (requestSearch == null) {
                throw new IllegalArgumentException("Argument \"requestSearch\" is marked as non-null but was passed a null value.");
            } else {
                this.arguments.put("requestSearch", requestSearch);
                return this;
            }
        }

        public RequestSearch getRequestSearch() {
            return (RequestSearch) this.arguments.get("requestSearch");
        }
    }
}
