/*
 * Carries the two navigation arguments of the more-work screen, a Request and an array of image
 * Uris, in a map keyed "request" and "imgUriArray". fromBundle reads and validates them from a
 * Bundle, and toBundle writes them back under the same keys. The nested Builder assembles the same
 * map from Java values, and build copies it into a new instance. Both arguments are required and
 * neither may be null on the fromBundle or Builder paths, so every instance those paths produce
 * holds both values.
 */
package ru.dorvaro.appforemp.ui.request.emergencySpecific;

import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.Arrays;
import java.util.HashMap;

import ru.dorvaro.appforemp.data.remote.model.request.Request;

public class MoreWorkFragmentArgs implements NavArgs {
    /**
     * A raw HashMap keyed by bundle name lets one map hold both the Request and the Uri array,
     * with each getter casting its value on the way out.
     */
    private final HashMap arguments = new HashMap();

    private MoreWorkFragmentArgs() {
    }

    /**
     * Copies the builder's entries, so later setter calls on that builder leave this instance's
     * map unchanged.
     */
    private MoreWorkFragmentArgs(HashMap argumentsMap) {
        this.arguments.putAll(argumentsMap);
    }

    public static MoreWorkFragmentArgs fromBundle(Bundle bundle) {
        MoreWorkFragmentArgs args = new MoreWorkFragmentArgs();
        // Setting the class loader before any read lets the Bundle unmarshal the app's own Request
        // class when get is called.
        bundle.setClassLoader(MoreWorkFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("request")) {
            // Request must be Parcelable or Serializable to travel in a Bundle, and this is
            // checked before anything is read.
            if (!Parcelable.class.isAssignableFrom(Request.class) && !Serializable.class.isAssignableFrom(Request.class)) {
                throw new UnsupportedOperationException(Request.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            } else {
                // A key that is present but holds null is still rejected, because the argument is
                // declared non-null.
                Request request = (Request) bundle.get("request");
                if (request == null) {
                    throw new IllegalArgumentException("Argument \"request\" is marked as non-null but was passed a null value.");
                } else {
                    args.arguments.put("request", request);
                    // The image array is checked only after the request has been accepted, so a
                    // bundle missing both reports the request first.
                    if (!bundle.containsKey("imgUriArray")) {
                        throw new IllegalArgumentException("Required argument \"imgUriArray\" is missing and does not have an android:defaultValue");
                    } else {
                        // getParcelableArray returns a Parcelable[], which cannot simply be cast
                        // to Uri[]. arraycopy moves each element into a new Uri[] of the same
                        // length, so three parcelables give a Uri[3]. Any element that is not a
                        // Uri makes arraycopy throw ArrayStoreException, and a stored null array
                        // leaves uris null and fails below.
                        Parcelable[] parcelables = bundle.getParcelableArray("imgUriArray");
                        Uri[] uris = null;
                        if (parcelables != null) {
                            uris = new Uri[parcelables.length];
                            System.arraycopy(parcelables, 0, uris, 0, parcelables.length);
                        }

                        if (uris == null) {
                            throw new IllegalArgumentException("Argument \"imgUriArray\" is marked as non-null but was passed a null value.");
                        } else {
                            args.arguments.put("imgUriArray", uris);
                            return args;
                        }
                    }
                }
            }
        } else {
            throw new IllegalArgumentException("Required argument \"request\" is missing and does not have an android:defaultValue");
        }
    }

    public Request getRequest() {
        return (Request) this.arguments.get("request");
    }

    public Uri[] getImgUriArray() {
        return (Uri[]) this.arguments.get("imgUriArray");
    }

    /**
     * Writes each present key back with the Bundle call that matches its type. A non-null Request
     * whose class is Serializable but not Parcelable goes through putSerializable. A Parcelable
     * Request, or a null one, goes through putParcelable.
     */
    @SuppressWarnings({"unchecked", "SuspiciousArrayCast"})
    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        if (this.arguments.containsKey("request")) {
            Request request = (Request) this.arguments.get("request");
            if (!Parcelable.class.isAssignableFrom(Request.class) && request != null) {
                if (Serializable.class.isAssignableFrom(Request.class)) {
                    bundle.putSerializable("request", (Serializable) Serializable.class.cast(request));
                } else {
                    throw new UnsupportedOperationException(Request.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            } else {
                bundle.putParcelable("request", (Parcelable) Parcelable.class.cast(request));
            }
        }

        if (this.arguments.containsKey("imgUriArray")) {
            // Uri implements Parcelable, so the stored Uri[] can be handed over as a Parcelable[];
            // fromBundle reverses this with its arraycopy.
            bundle.putParcelableArray("imgUriArray", (Parcelable[]) this.arguments.get("imgUriArray"));
        }

        return bundle;
    }

    /**
     * For each argument, key presence is checked before the value, so an absent key and a key
     * holding null compare unequal.
     */
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        } else if (object != null && this.getClass() == object.getClass()) {
            MoreWorkFragmentArgs other = (MoreWorkFragmentArgs) object;
            if (this.arguments.containsKey("request") != other.arguments.containsKey("request")) {
                return false;
            } else if (this.getRequest() != null ? !this.getRequest().equals(other.getRequest()) : other.getRequest() != null) {
                return false;
            } else if (this.arguments.containsKey("imgUriArray") != other.arguments.containsKey("imgUriArray")) {
                return false;
            } else {
                return this.getImgUriArray() != null ? this.getImgUriArray().equals(other.getImgUriArray()) : other.getImgUriArray() == null;
            }
        } else {
            return false;
        }
    }

    /**
     * Uses the 31-multiplier pattern: the Request's hash, or 0 when it is null, then
     * Arrays.hashCode of the image array, which hashes it element by element and gives 0 for null.
     */
    public int hashCode() {
        int result = 1;
        result = 31 * result + (this.getRequest() != null ? this.getRequest().hashCode() : 0);
        result = 31 * result + Arrays.hashCode(this.getImgUriArray());
        return result;
    }

    public String toString() {
        return "MoreWorkFragmentArgs{request=" + this.getRequest() + ", imgUriArray=" + this.getImgUriArray() + "}";
    }

    /**
     * Lets a caller create these arguments in code. The value constructor and both setters reject
     * null, while the copy constructor takes over whatever the original holds.
     */
    public static class Builder {
        private final HashMap arguments = new HashMap();

        /**
         * The request is stored before the array is checked, but a null array still throws, so no
         * builder is returned.
         */
        @SuppressWarnings("ConstantConditions")
        public Builder(Request request, Uri[] imgUriArray) {
            if (request == null) {
                throw new IllegalArgumentException("Argument \"request\" is marked as non-null but was passed a null value.");
            } else {
                this.arguments.put("request", request);
                if (imgUriArray == null) {
                    throw new IllegalArgumentException("Argument \"imgUriArray\" is marked as non-null but was passed a null value.");
                } else {
                    this.arguments.put("imgUriArray", imgUriArray);
                }
            }
        }

        /**
         * Only the map entries are duplicated; the Request and the Uri array objects themselves
         * are shared with the original.
         */
        public Builder(MoreWorkFragmentArgs original) {
            this.arguments.putAll(original.arguments);
        }

        /**
         * Each call yields a new instance with its own copy of the current map, so one builder can
         * produce several independent argument sets.
         */
        public MoreWorkFragmentArgs build() {
            return new MoreWorkFragmentArgs(this.arguments);
        }

        @SuppressWarnings("ConstantConditions")
        public MoreWorkFragmentArgs.Builder setRequest(Request request) {
            if (request == null) {
                throw new IllegalArgumentException("Argument \"request\" is marked as non-null but was passed a null value.");
            } else {
                this.arguments.put("request", request);
                return this;
            }
        }

        @SuppressWarnings("ConstantConditions")
        public MoreWorkFragmentArgs.Builder setImgUriArray(Uri[] imgUriArray) {
            if (imgUriArray == null) {
                throw new IllegalArgumentException("Argument \"imgUriArray\" is marked as non-null but was passed a null value.");
            } else {
                this.arguments.put("imgUriArray", imgUriArray);
                return this;
            }
        }

        public Request getRequest() {
            return (Request) this.arguments.get("request");
        }

        public Uri[] getImgUriArray() {
            return (Uri[]) this.arguments.get("imgUriArray");
        }
    }
}
