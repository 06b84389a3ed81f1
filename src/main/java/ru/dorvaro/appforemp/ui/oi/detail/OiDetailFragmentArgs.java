/*
 * Carries the three required navigation arguments of the item detail screen, the createdAt string
 * and the adapterPosition and oitId ints, between a Bundle and a typed object. fromBundle checks
 * and copies the Bundle into a private map, the getters read that map, and toBundle writes only
 * the keys present back into a new Bundle. The nested Builder collects values in its own map, and
 * build passes it to the private constructor, which copies it. equals, hashCode and toString read
 * values through the getters.
 */
package ru.dorvaro.appforemp.ui.oi.detail;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import java.util.HashMap;

public class OiDetailFragmentArgs implements NavArgs {
    /**
     * Map keys double as Bundle keys, so fromBundle, toBundle and the getters stay in step only
     * while they share the same literal strings.
     */
    private final HashMap arguments = new HashMap();

    private OiDetailFragmentArgs() {
    }

    private OiDetailFragmentArgs(HashMap argumentsMap) {
        this.arguments.putAll(argumentsMap);
    }

    /**
     * Keys are checked in order, createdAt, then adapterPosition, then oitId, and the first
     * missing one throws IllegalArgumentException naming it. A present createdAt with a null value
     * also throws, so on success all three entries are set and createdAt is non-null.
     */
    public static OiDetailFragmentArgs fromBundle(Bundle bundle) {
        OiDetailFragmentArgs args = new OiDetailFragmentArgs();
        // Setting the app's class loader on the Bundle before reading keeps unmarshalling
        // consistent with the other argument classes; the values read here are only a String and
        // ints.
        bundle.setClassLoader(OiDetailFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("createdAt")) {
            String createdAt = bundle.getString("createdAt");
            if (createdAt == null) {
                throw new IllegalArgumentException("Argument \"createdAt\" is marked as non-null but was passed a null value.");
            }
            args.arguments.put("createdAt", createdAt);
            if (bundle.containsKey("adapterPosition")) {
                int adapterPosition = bundle.getInt("adapterPosition");
                args.arguments.put("adapterPosition", Integer.valueOf(adapterPosition));
                if (bundle.containsKey("oitId")) {
                    int oitId = bundle.getInt("oitId");
                    args.arguments.put("oitId", Integer.valueOf(oitId));
                    return args;
                }
                throw new IllegalArgumentException("Required argument \"oitId\" is missing and does not have an android:defaultValue");
            }
            throw new IllegalArgumentException("Required argument \"adapterPosition\" is missing and does not have an android:defaultValue");
        }
        throw new IllegalArgumentException("Required argument \"createdAt\" is missing and does not have an android:defaultValue");
    }

    public String getCreatedAt() {
        return (String) arguments.get("createdAt");
    }

    public int getAdapterPosition() {
        return ((Integer) arguments.get("adapterPosition")).intValue();
    }

    public int getOitId() {
        return ((Integer) arguments.get("oitId")).intValue();
    }

    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        // None of the keys has a default, so an absent key is simply left out of the Bundle rather
        // than filled with a placeholder.
        if (arguments.containsKey("createdAt")) {
            String createdAt = (String) arguments.get("createdAt");
            bundle.putString("createdAt", createdAt);
        }
        if (arguments.containsKey("adapterPosition")) {
            int adapterPosition = ((Integer) arguments.get("adapterPosition")).intValue();
            bundle.putInt("adapterPosition", adapterPosition);
        }
        if (arguments.containsKey("oitId")) {
            int oitId = ((Integer) arguments.get("oitId")).intValue();
            bundle.putInt("oitId", oitId);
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
        OiDetailFragmentArgs args = (OiDetailFragmentArgs)obj;
        // For each key, presence is compared before the value, so two args differ if only one of
        // them holds an entry.
        if (arguments.containsKey("createdAt") != args.arguments.containsKey("createdAt")) {
            return false;
        }
        if (getCreatedAt() != null ? !getCreatedAt().equals(args.getCreatedAt()) : args.getCreatedAt() != null) {
            return false;
        }
        if (arguments.containsKey("adapterPosition") != args.arguments.containsKey("adapterPosition")) {
            return false;
        }
        // Both adapterPosition entries are already known to be present or both absent here;
        // unboxing reads them through the getters.
        if (getAdapterPosition() != args.getAdapterPosition()) {
            return false;
        }
        if (arguments.containsKey("oitId") != args.arguments.containsKey("oitId")) {
            return false;
        } else {
            return getOitId() == args.getOitId();
        }
    }

    public int hashCode() {
        int createdAtHash = getCreatedAt() == null ? 0 : getCreatedAt().hashCode();
        // Example: a createdAt hash of 0, adapterPosition 2 and oitId 7 give ((0 + 31) * 31 + 2) *
        // 31 + 7 = 29860; large values wrap around in int arithmetic.
        return ((((createdAtHash + 31) * 31) + getAdapterPosition()) * 31) + getOitId();
    }

    public String toString() {
        StringBuilder stringbuilder = new StringBuilder();
        stringbuilder.append("OiDetailFragmentArgs{");
        stringbuilder.append("createdAt=").append(getCreatedAt());
        stringbuilder.append(", adapterPosition=").append(getAdapterPosition());
        stringbuilder.append(", oitId=").append(getOitId());
        return stringbuilder.append("}").toString();
    }

    public static class Builder {

        private final HashMap arguments = new HashMap();

        public Builder(OiDetailFragmentArgs original) {
            arguments.putAll(original.arguments);
        }

        /**
         * Rejects a null createdAt before storing anything, so a Builder made here always holds
         * all three keys.
         */
        public Builder(String createdAt, int adapterPosition, int oitId) {
            if (createdAt == null) {
                throw new IllegalArgumentException("Argument \"createdAt\" is marked as non-null but was passed a null value.");
            } else {
                arguments.put("createdAt", createdAt);
                arguments.put("adapterPosition", Integer.valueOf(adapterPosition));
                arguments.put("oitId", Integer.valueOf(oitId));
                return;
            }
        }

        public OiDetailFragmentArgs build() {
            return new OiDetailFragmentArgs(arguments);
        }

        /**
         * Keeps the non-null rule of the constructor, so a later build still yields args whose
         * createdAt is non-null.
         */
        public Builder setCreatedAt(String createdAt) {
            if (createdAt == null) {
                throw new IllegalArgumentException("Argument \"createdAt\" is marked as non-null but was passed a null value.");
            } else {
                arguments.put("createdAt", createdAt);
                return this;
            }
        }

        public Builder setAdapterPosition(int adapterPosition) {
            arguments.put("adapterPosition", Integer.valueOf(adapterPosition));
            return this;
        }

        public Builder setOitId(int oitId) {
            arguments.put("oitId", Integer.valueOf(oitId));
            return this;
        }

        public String getCreatedAt() {
            return (String) arguments.get("createdAt");
        }

        public int getAdapterPosition() {
            return ((Integer) arguments.get("adapterPosition")).intValue();
        }

        public int getOitId() {
            return ((Integer) arguments.get("oitId")).intValue();
        }
    }

}
