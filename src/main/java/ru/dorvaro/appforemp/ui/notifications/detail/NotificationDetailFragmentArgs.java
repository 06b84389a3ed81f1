/*
 * Carries the two navigation arguments of the notification detail screen, a required PushDesc
 * under "pushDesc" and an int under "push_id", between a Bundle and a typed object. fromBundle
 * reads a Bundle into the private map, the getters read from that map, and toBundle writes it back
 * into a new Bundle. The nested Builder fills its own map and hands it to the private constructor,
 * which copies it. equals, hashCode and toString go through the getters, so they see the same
 * values the screen reads.
 */
package ru.dorvaro.appforemp.ui.notifications.detail;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

import ru.dorvaro.appforemp.data.remote.model.push.PushDesc;

public class NotificationDetailFragmentArgs implements NavArgs {
    /**
     * Keys are the Bundle key strings, so fromBundle, toBundle and the getters agree on names only
     * because they use the same literals; a renamed key must change in every place.
     */
    private final HashMap arguments = new HashMap();

    private NotificationDetailFragmentArgs() {
    }

    private NotificationDetailFragmentArgs(HashMap argumentsMap) {
        this.arguments.putAll(argumentsMap);
    }

    /**
     * Throws IllegalArgumentException when "pushDesc" is absent, but accepts it when present with
     * a null value. "push_id" is optional and falls back to -1, so a successful call always leaves
     * both keys in the map.
     */
    public static NotificationDetailFragmentArgs fromBundle(Bundle bundle) {
        NotificationDetailFragmentArgs args = new NotificationDetailFragmentArgs();
        // Setting the class loader lets the Bundle unmarshal the app's PushDesc class, which the
        // framework loader may not find.
        bundle.setClassLoader(NotificationDetailFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("pushDesc")) {
            // The check is on the class, not the value, so its outcome is the same on every call;
            // it only decides whether the value may be read at all.
            if (Parcelable.class.isAssignableFrom(PushDesc.class) || Serializable.class.isAssignableFrom(PushDesc.class)) {
                // The stored object is cast unchecked to PushDesc, so a value of another type
                // under this key fails here with ClassCastException.
                args.arguments.put("pushDesc", (PushDesc) bundle.get("pushDesc"));
                if (bundle.containsKey("push_id")) {
                    int push_id = bundle.getInt("push_id");
                    args.arguments.put("push_id", Integer.valueOf(push_id));
                } else {
                    // -1 is the value used when the key is absent; toBundle writes the same -1, so
                    // a round trip keeps it.
                    args.arguments.put("push_id", Integer.valueOf(-1));
                }
                return args;
            }
            throw new UnsupportedOperationException((new StringBuilder()).append(PushDesc.class.getName()).append(" must implement Parcelable or Serializable or must be an Enum.").toString());
        } else {
            throw new IllegalArgumentException("Required argument \"pushDesc\" is missing and does not have an android:defaultValue");
        }
    }

    public PushDesc getPushDesc() {
        return (PushDesc) arguments.get("pushDesc");
    }

    public int getPushId() {
        return ((Integer) arguments.get("push_id")).intValue();
    }

    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        if (arguments.containsKey("pushDesc")) {
            PushDesc pushDesc = (PushDesc) arguments.get("pushDesc");
            // A null pushDesc takes the Parcelable branch even if the class were only
            // Serializable, so null is stored as a null Parcelable.
            if (Parcelable.class.isAssignableFrom(PushDesc.class) || pushDesc == null) {
                bundle.putParcelable("pushDesc", (Parcelable) Parcelable.class.cast(pushDesc));
            } else
            if (Serializable.class.isAssignableFrom(PushDesc.class)) {
                bundle.putSerializable("pushDesc", (Serializable) Serializable.class.cast(pushDesc));
            } else {
                throw new UnsupportedOperationException((new StringBuilder()).append(PushDesc.class.getName()).append(" must implement Parcelable or Serializable or must be an Enum.").toString());
            }
        }
        // Args built by Builder(PushDesc) without setPushId have no "push_id" entry; this branch
        // still writes -1 so a later fromBundle reads it back unchanged.
        if (arguments.containsKey("push_id")) {
            int push_id = ((Integer) arguments.get("push_id")).intValue();
            bundle.putInt("push_id", push_id);
        } else {
            bundle.putInt("push_id", -1);
        }
        return bundle;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        NotificationDetailFragmentArgs args = (NotificationDetailFragmentArgs)obj;
        // Presence of each key is compared before the values, so a null pushDesc and an absent one
        // are not equal.
        if (arguments.containsKey("pushDesc") != args.arguments.containsKey("pushDesc")) {
            return false;
        }
        if (getPushDesc() != null ? !getPushDesc().equals(args.getPushDesc()) : args.getPushDesc() != null) {
            return false;
        }
        if (arguments.containsKey("push_id") != args.arguments.containsKey("push_id")) {
            return false;
        } else {
            return getPushId() == args.getPushId();
        }
    }

    public int hashCode() {
        int descHash = getPushDesc() == null ? 0 : getPushDesc().hashCode();
        // Example: a null pushDesc (hash 0) and push id 5 give (0 + 31) * 31 + 5 = 966.
        return (((descHash + 31) * 31) + getPushId());
    }

    public String toString() {
        StringBuilder stringbuilder = new StringBuilder();
        stringbuilder.append("NotificationDetailFragmentArgs{");
        stringbuilder.append("pushDesc=").append(getPushDesc());
        stringbuilder.append(", pushId=").append(getPushId());
        return stringbuilder.append("}").toString();
    }

    public static class Builder {

        private final HashMap arguments = new HashMap();

        public Builder(NotificationDetailFragmentArgs original) {
            arguments.putAll(original.arguments);
        }

        /**
         * Sets only "pushDesc"; "push_id" stays absent until setPushId is called.
         */
        public Builder(PushDesc pushDesc) {
            arguments.put("pushDesc", pushDesc);
        }

        public NotificationDetailFragmentArgs build() {
            return new NotificationDetailFragmentArgs(arguments);
        }

        public Builder setPushDesc(PushDesc pushDesc) {
            arguments.put("pushDesc", pushDesc);
            return this;
        }

        public Builder setPushId(int pushId) {
            arguments.put("push_id", Integer.valueOf(pushId));
            return this;
        }

        public PushDesc getPushDesc() {
            return (PushDesc) arguments.get("pushDesc");
        }

        public int getPushId() {
            return ((Integer) arguments.get("push_id")).intValue();
        }
    }

}
