/*
 * Holds the one required navigation argument, "data", for the add-request screen and converts it
 * between a Bundle and a typed object. fromBundle reads and checks the key, toBundle writes it
 * back as Parcelable or Serializable depending on what CLAddRequestArgs implements, and the nested
 * Builder assembles an instance in code. Every path shares the literal key "data" in a raw
 * HashMap, so renaming the argument means changing each occurrence.
 */
package ru.dorvaro.appforemp.ui.checkList.details.workList.workDetails.addRequest;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

public class CLAddRequestFragmentArgs implements NavArgs {
    private final HashMap arguments = new HashMap();

    private CLAddRequestFragmentArgs() {
    }

    private CLAddRequestFragmentArgs(HashMap argumentsMap) {
        this.arguments.putAll(argumentsMap);
    }

    public static CLAddRequestFragmentArgs fromBundle(Bundle bundle) {
        CLAddRequestFragmentArgs __result = new CLAddRequestFragmentArgs();
        // Setting the class loader lets the Bundle unmarshal the app's own CLAddRequestArgs class;
        // without it, reading back an app-defined Parcelable can fail.
        bundle.setClassLoader(CLAddRequestFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("data")) {
            // This tests the declared class, not the value: if CLAddRequestArgs implements neither
            // interface it cannot travel in a Bundle, so reading fails with
            // UnsupportedOperationException.
            if (Parcelable.class.isAssignableFrom(CLAddRequestArgs.class) || Serializable.class.isAssignableFrom(CLAddRequestArgs.class)) {
                CLAddRequestArgs data = (CLAddRequestArgs) bundle.get("data");
                if (data != null) {
                    __result.arguments.put("data", data);
                } else {
                    throw new IllegalArgumentException("Argument \"data\" is marked as non-null but was passed a null value.");
                }
            } else {
                throw new UnsupportedOperationException(
                        CLAddRequestArgs.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            // The argument has no default, so an absent key is an error rather than a null result.
            throw new IllegalArgumentException("Required argument \"data\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    public CLAddRequestArgs getData() {
        // Returns null only when the map lacks "data"; fromBundle and the Builder both refuse to
        // store null.
        return (CLAddRequestArgs) this.arguments.get("data");
    }

    @SuppressWarnings("unchecked")
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        if (this.arguments.containsKey("data")) {
            CLAddRequestArgs data = (CLAddRequestArgs) this.arguments.get("data");
            // A null value takes the Parcelable branch, because Parcelable.class.cast(null)
            // returns null, so the key is written with a null value instead of throwing.
            if (Parcelable.class.isAssignableFrom(CLAddRequestArgs.class) || data == null) {
                __result.putParcelable("data", (Parcelable) Parcelable.class.cast(data));
            } else if (Serializable.class.isAssignableFrom(CLAddRequestArgs.class)) {
                __result.putSerializable("data", (Serializable) Serializable.class.cast(data));
            } else {
                throw new UnsupportedOperationException(CLAddRequestArgs.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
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
        CLAddRequestFragmentArgs that = (CLAddRequestFragmentArgs) object;
        // Key presence is compared before the values, so an instance without "data" never equals
        // one holding it.
        if (this.arguments.containsKey("data") != that.arguments.containsKey("data")) {
            return false;
        }
        if (getData() != null ? !getData().equals(that.getData()) : that.getData() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Only data feeds the hash, matching equals, which compares only data.
        result = 31 * result + (getData() != null ? getData().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "CLAddRequestFragmentArgs{"
                + "data=" + getData()
                + "}";
    }

    public static class Builder {
        private final HashMap arguments = new HashMap();

        public Builder(CLAddRequestArgs data) {
            if (data == null) {
                throw new IllegalArgumentException("Argument \"data\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("data", data);
        }

        public Builder(CLAddRequestFragmentArgs original) {
            // putAll copies the map entries, so builder changes leave the source instance
            // untouched, but both refer to the same CLAddRequestArgs object.
            this.arguments.putAll(original.arguments);
        }

        public CLAddRequestFragmentArgs build() {
            // The private constructor copies this map, so later setData calls on the builder do
            // not change instances already built.
            CLAddRequestFragmentArgs result = new CLAddRequestFragmentArgs(arguments);
            return result;
        }

        public Builder setData(CLAddRequestArgs data) {
            if (data == null) {
                throw new IllegalArgumentException("Argument \"data\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("data", data);
            return this;
        }

        public CLAddRequestArgs getData() {
            return (CLAddRequestArgs) arguments.get("data");
        }
    }
}
