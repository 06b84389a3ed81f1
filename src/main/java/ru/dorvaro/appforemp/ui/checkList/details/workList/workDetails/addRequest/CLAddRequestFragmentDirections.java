/*
 * Lists the navigation actions available from the add-request screen. Only one of them,
 * ToSelectorFragment, is defined here with its own argument map. The other static methods pass
 * their arguments through to MainNavigationDirections, so global actions can be reached from this
 * class as well. A caller creates ToSelectorFragment with a required SelectorType, may chain
 * setters for cntId, houseId and selection, and hands the result to a navigation controller. The
 * controller then reads getActionId and getArguments.
 */
package ru.dorvaro.appforemp.ui.checkList.details.workList.workDetails.addRequest;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import java.io.Serializable;
import java.util.HashMap;

import ru.dorvaro.appforemp.MainNavigationDirections;
import ru.dorvaro.appforemp.R;
import ru.dorvaro.appforemp.data.remote.model.profile.ContactSip;
import ru.dorvaro.appforemp.data.remote.model.push.PushDesc;
import ru.dorvaro.appforemp.ui.selector.SelectorType;

public class CLAddRequestFragmentDirections {
    /**
     * The private constructor blocks instantiation, because the class only hosts static factories.
     */
    private CLAddRequestFragmentDirections() {
    }

    @NonNull
    public static ToSelectorFragment toSelectorFragment(@NonNull SelectorType selectorType) {
        return new ToSelectorFragment(selectorType);
    }

    @NonNull
    public static MainNavigationDirections.GlobalActionRequestDetail globalActionRequestDetail(@NonNull String createdAt, int adapterPosition, int requestId) {
        // Each global* method forwards its parameters unchanged and returns the object that
        // MainNavigationDirections builds.
        return MainNavigationDirections.globalActionRequestDetail(createdAt, adapterPosition, requestId);
    }

    @NonNull
    public static MainNavigationDirections.GlobalActionOiDetail globalActionOiDetail(@NonNull String createdAt, int adapterPosition, int oitId) {
        return MainNavigationDirections.globalActionOiDetail(createdAt, adapterPosition, oitId);
    }

    @NonNull
    public static MainNavigationDirections.GlobalActionRequestsList globalActionRequestsList() {
        return MainNavigationDirections.globalActionRequestsList();
    }

    @NonNull
    public static NavDirections globalActionOiList() {
        return MainNavigationDirections.globalActionOiList();
    }

    @NonNull
    public static NavDirections globalActionContacts() {
        return MainNavigationDirections.globalActionContacts();
    }

    @NonNull
    public static NavDirections globalActionAdditional() {
        return MainNavigationDirections.globalActionAdditional();
    }

    @NonNull
    public static NavDirections globalActionCheckList() {
        return MainNavigationDirections.globalActionCheckList();
    }

    @NonNull
    public static MainNavigationDirections.GlobalActionNotificationDetail globalActionNotificationDetail(
            @NonNull PushDesc pushDesc) {
        return MainNavigationDirections.globalActionNotificationDetail(pushDesc);
    }

    @NonNull
    public static MainNavigationDirections.GlobalActionCallActivity globalActionCallActivity(
            @NonNull ContactSip remoteCaller, @NonNull String callType) {
        return MainNavigationDirections.globalActionCallActivity(remoteCaller, callType);
    }

    public static class ToSelectorFragment implements NavDirections {
        /**
         * Holds only the arguments set so far; an absent int key is written as -1 when the Bundle
         * is built.
         */
        private final HashMap arguments = new HashMap();

        private ToSelectorFragment(@NonNull SelectorType selectorType) {
            // @NonNull is an annotation only and is not enforced at runtime, so this check is what
            // rejects null.
            if (selectorType == null) {
                throw new IllegalArgumentException("Argument \"selectorType\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("selectorType", selectorType);
        }

        @NonNull
        public ToSelectorFragment setSelectorType(@NonNull SelectorType selectorType) {
            if (selectorType == null) {
                throw new IllegalArgumentException("Argument \"selectorType\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("selectorType", selectorType);
            return this;
        }

        @NonNull
        public ToSelectorFragment setCntId(int cntId) {
            // The int is autoboxed into the raw map and unboxed again by the (int) casts in the
            // getters and in getArguments.
            this.arguments.put("cntId", cntId);
            return this;
        }

        @NonNull
        public ToSelectorFragment setHouseId(int houseId) {
            this.arguments.put("houseId", houseId);
            return this;
        }

        @NonNull
        public ToSelectorFragment setSelection(int selection) {
            this.arguments.put("selection", selection);
            return this;
        }

        @Override
        @SuppressWarnings("unchecked")
        @NonNull
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (arguments.containsKey("selectorType")) {
                SelectorType selectorType = (SelectorType) arguments.get("selectorType");
                // The storage form depends on what SelectorType implements: Parcelable first,
                // otherwise Serializable. Every Java enum implements Serializable, so an enum
                // would take the second branch.
                if (Parcelable.class.isAssignableFrom(SelectorType.class) || selectorType == null) {
                    __result.putParcelable("selectorType", (Parcelable) Parcelable.class.cast(selectorType));
                } else if (Serializable.class.isAssignableFrom(SelectorType.class)) {
                    __result.putSerializable("selectorType", (Serializable) Serializable.class.cast(selectorType));
                } else {
                    throw new UnsupportedOperationException(SelectorType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            if (arguments.containsKey("cntId")) {
                __result.putInt("cntId", (int) arguments.get("cntId"));
            } else {
                // A missing cntId is written as -1, so the receiver always finds an int. For
                // example, toSelectorFragment(type) with no setters yields cntId=-1, houseId=-1
                // and selection=-1 in the Bundle.
                __result.putInt("cntId", -1);
            }
            if (arguments.containsKey("houseId")) {
                __result.putInt("houseId", (int) arguments.get("houseId"));
            } else {
                __result.putInt("houseId", -1);
            }
            if (arguments.containsKey("selection")) {
                __result.putInt("selection", (int) arguments.get("selection"));
            } else {
                __result.putInt("selection", -1);
            }
            return __result;
        }

        @Override
        @IdRes
        public int getActionId() {
            // This resource id names the action in the navigation graph, and the controller uses
            // it to resolve the destination.
            return R.id.to_selectorFragment;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public SelectorType getSelectorType() {
            return (SelectorType) arguments.get("selectorType");
        }

        @SuppressWarnings("unchecked")
        public int getCntId() {
            // Call this only after setCntId: when the key is absent, unboxing null throws
            // NullPointerException, and the -1 default is applied only in getArguments.
            return (int) arguments.get("cntId");
        }

        @SuppressWarnings("unchecked")
        public int getHouseId() {
            // The same rule holds here: call only after setHouseId.
            return (int) arguments.get("houseId");
        }

        @SuppressWarnings("unchecked")
        public int getSelection() {
            // The same rule holds here: call only after setSelection.
            return (int) arguments.get("selection");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ToSelectorFragment that = (ToSelectorFragment) object;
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
            // Two directions holding equal arguments still differ if their action ids differ.
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 1;
            result = 31 * result + (getSelectorType() != null ? getSelectorType().hashCode() : 0);
            result = 31 * result + getCntId();
            result = 31 * result + getHouseId();
            result = 31 * result + getSelection();
            // Each field is folded in with multiplier 31, in the same order equals compares them,
            // so equal objects give equal hashes.
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ToSelectorFragment(actionId=" + getActionId() + "){"
                    + "selectorType=" + getSelectorType()
                    + ", cntId=" + getCntId()
                    + ", houseId=" + getHouseId()
                    + ", selection=" + getSelection()
                    + "}";
        }
    }
}
