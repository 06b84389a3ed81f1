/*
 * Builds navigation directions for global actions: each static factory returns an object that
 * pairs a fixed action id from R.id with the arguments to send. The argument-carrying classes keep
 * values in a private HashMap keyed by the Bundle key, and getArguments copies them into a new
 * Bundle, writing defaults for some optional keys that were never set. Three factories take no
 * arguments and return ActionOnlyNavDirections. Required values enter through private constructors
 * that only the factories call, and setters return the same instance so calls can be chained.
 * equals compares key presence, values and the action id, while hashCode folds only the values and
 * the action id.
 */
package ru.dorvaro.appforemp;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import java.io.Serializable;
import java.util.HashMap;

import ru.dorvaro.appforemp.data.remote.model.profile.ContactSip;
import ru.dorvaro.appforemp.data.remote.model.push.PushDesc;
import ru.dorvaro.appforemp.data.remote.model.request.RequestSearch;

public class MainNavigationDirections {

    /**
     * Private, so the class is never instantiated and callers use only its static factories.
     */
    private MainNavigationDirections() {
    }

    /**
     * Stores createdAt, adapterPosition and requestId. requestAction and goToTab stay unset until
     * their setters run, so getArguments fills them with an empty string and 0. A null createdAt
     * makes the constructor throw IllegalArgumentException.
     */
    public static GlobalActionRequestDetail globalActionRequestDetail(
            @NonNull String createdAt, int adapterPosition, int requestId) {
        return new GlobalActionRequestDetail(createdAt, adapterPosition, requestId);
    }

    /**
     * Same shape as the request detail factory but with oitId and no optional arguments, so the
     * Bundle holds exactly the three values passed here.
     */
    public static GlobalActionOiDetail globalActionOiDetail(
            @NonNull String createdAt, int adapterPosition, int oitId) {
        return new GlobalActionOiDetail(createdAt, adapterPosition, oitId);
    }

    /**
     * Starts with an empty map; requestSearch is optional and can be added afterwards with
     * setRequestSearch.
     */
    public static GlobalActionRequestsList globalActionRequestsList() {
        return new GlobalActionRequestsList();
    }

    /**
     * Carries only the action id and supplies no argument values.
     */
    public static NavDirections globalActionOiList() {
        return new ActionOnlyNavDirections(R.id.global_action_oi_list);
    }

    public static NavDirections globalActionContacts() {
        return new ActionOnlyNavDirections(R.id.global_action_contacts);
    }

    public static NavDirections globalActionAdditional() {
        return new ActionOnlyNavDirections(R.id.global_action_additional);
    }

    public static NavDirections globalActionCheckList() {
        return new ActionOnlyNavDirections(R.id.global_action_check_list);
    }

    /**
     * The constructor stores pushDesc as given, with no null check, and leaves push_id unset, so
     * the Bundle gets -1 for it.
     */
    public static GlobalActionNotificationDetail globalActionNotificationDetail(
            @NonNull PushDesc pushDesc) {
        return new GlobalActionNotificationDetail(pushDesc);
    }

    /**
     * Both arguments are required; a null in either one makes the constructor throw
     * IllegalArgumentException, and remoteCaller is checked first.
     */
    public static GlobalActionCallActivity globalActionCallActivity(
            @NonNull ContactSip remoteCaller, @NonNull String callType) {
        return new GlobalActionCallActivity(remoteCaller, callType);
    }

    /**
     * Holds three required and two optional arguments; only the optional ones get default values
     * in getArguments.
     */
    public static class GlobalActionRequestDetail implements NavDirections {
        /**
         * Raw map from Bundle key to boxed value. A key is present only after a constructor or
         * setter has put it, and getArguments and equals test that presence as well as the value.
         */
        private final HashMap arguments = new HashMap();

        /**
         * The null check comes before any put, so a rejected call stores nothing.
         */
        private GlobalActionRequestDetail(@NonNull String createdAt, int adapterPosition,
                int requestId) {
            if (createdAt == null) {
                throw new IllegalArgumentException("Argument \"createdAt\" is marked as non-null but was passed a null value.");
            } else {
                this.arguments.put("createdAt", createdAt);
                this.arguments.put("adapterPosition", Integer.valueOf(adapterPosition));
                this.arguments.put("requestId", Integer.valueOf(requestId));
            }
        }

        /**
         * Replaces the stored createdAt; a null is rejected as in the constructor and the previous
         * value stays in place.
         */
        @NonNull
        public GlobalActionRequestDetail setCreatedAt(@NonNull String createdAt) {
            if (createdAt == null) {
                throw new IllegalArgumentException("Argument \"createdAt\" is marked as non-null but was passed a null value.");
            } else {
                this.arguments.put("createdAt", createdAt);
                return this;
            }
        }

        /**
         * Optional; until this runs the map has no requestAction key, and getArguments writes an
         * empty string in its place.
         */
        @NonNull
        public GlobalActionRequestDetail setRequestAction(
                @NonNull String requestAction) {
            if (requestAction == null) {
                throw new IllegalArgumentException("Argument \"requestAction\" is marked as non-null but was passed a null value.");
            } else {
                this.arguments.put("requestAction", requestAction);
                return this;
            }
        }

        /**
         * Needs no null check because an int is boxed; repeated calls overwrite the earlier value.
         */
        @NonNull
        public GlobalActionRequestDetail setAdapterPosition(int adapterPosition) {
            this.arguments.put("adapterPosition", Integer.valueOf(adapterPosition));
            return this;
        }

        @NonNull
        public GlobalActionRequestDetail setRequestId(int requestId) {
            this.arguments.put("requestId", Integer.valueOf(requestId));
            return this;
        }

        /**
         * Optional; when it is never set, getArguments puts 0 under goToTab.
         */
        @NonNull
        public GlobalActionRequestDetail setGoToTab(int goToTab) {
            this.arguments.put("goToTab", Integer.valueOf(goToTab));
            return this;
        }

        /**
         * Builds a new Bundle on each call, so later setter calls do not change a Bundle already
         * returned. For globalActionRequestDetail("x", 2, 7) with no setters, the result holds
         * createdAt "x", requestAction "", adapterPosition 2, requestId 7 and goToTab 0.
         */
        @SuppressWarnings("unchecked")
        @Override
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (this.arguments.containsKey("createdAt")) {
                __result.putString("createdAt", (String) this.arguments.get("createdAt"));
            }

            // requestAction and goToTab are the only keys here with an else branch, so both are
            // always present in the Bundle.
            if (this.arguments.containsKey("requestAction")) {
                __result.putString("requestAction", (String) this.arguments.get("requestAction"));
            } else {
                __result.putString("requestAction", "");
            }

            if (this.arguments.containsKey("adapterPosition")) {
                __result.putInt("adapterPosition", (Integer) this.arguments.get("adapterPosition"));
            }

            if (this.arguments.containsKey("requestId")) {
                __result.putInt("requestId", (Integer) this.arguments.get("requestId"));
            }

            if (this.arguments.containsKey("goToTab")) {
                __result.putInt("goToTab", (Integer) this.arguments.get("goToTab"));
            } else {
                __result.putInt("goToTab", 0);
            }

            return __result;
        }

        @NonNull
        public String getCreatedAt() {
            return (String) this.arguments.get("createdAt");
        }

        /**
         * Reads the map directly, so before setRequestAction runs this returns null rather than
         * the empty string that the Bundle would carry.
         */
        @NonNull
        public String getRequestAction() {
            return (String) this.arguments.get("requestAction");
        }

        /**
         * Unboxes the stored Integer; the constructor always stores this key, so a value exists
         * from the start.
         */
        public int getAdapterPosition() {
            return (Integer) this.arguments.get("adapterPosition");
        }

        public int getRequestId() {
            return (Integer) this.arguments.get("requestId");
        }

        public int getGoToTab() {
            return (Integer) this.arguments.get("goToTab");
        }

        /**
         * Requires exactly the same class, not a subclass. Each key is compared first by presence
         * and then by value, in field order, and the action id comes last; the first mismatch
         * returns false.
         */
        @SuppressWarnings("unchecked")
        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object != null && MainNavigationDirections.GlobalActionRequestDetail.class
                    == object.getClass()) {
                MainNavigationDirections.GlobalActionRequestDetail that = (MainNavigationDirections.GlobalActionRequestDetail) object;
                if (this.arguments.containsKey("createdAt")
                        != that.arguments.containsKey("createdAt")) {
                    return false;
                } else {
                    // Null-safe comparison: the two createdAt values match when both are null or
                    // when String.equals holds.
                    if (this.getCreatedAt() != null ? !this.getCreatedAt()
                            .equals(that.getCreatedAt()) : that.getCreatedAt() != null) {
                        return false;
                    }
                    if (this.arguments.containsKey("requestAction")
                            != that.arguments.containsKey("requestAction")) {
                        return false;
                    } else {
                        if (this.getRequestAction() != null ? !this.getRequestAction()
                                .equals(that.getRequestAction())
                                : that.getRequestAction() != null) {
                            return false;
                        }
                        // Presence is checked only from this side, but the constructor always
                        // stores adapterPosition, so both sides hold it and the values decide.
                        if (!this.arguments.containsKey("adapterPosition")) {
                            if (that.arguments.containsKey("adapterPosition")) {
                                return false;
                            }
                        } else if (this.getAdapterPosition() != that.getAdapterPosition()) {
                            return false;
                        }
                        if (this.arguments.containsKey("requestId")
                                != that.arguments.containsKey("requestId")) {
                            return false;
                        } else if (this.getRequestId() != that.getRequestId()) {
                            return false;
                        } else if (this.arguments.containsKey("goToTab")
                                != that.arguments.containsKey("goToTab")) {
                            return false;
                        } else if (this.getGoToTab() != that.getGoToTab()) {
                            return false;
                        } else {
                            return this.getActionId() == that.getActionId();
                        }
                    }
                }
            } else {
                return false;
            }
        }

        /**
         * Folds the values in the same order that equals checks them, multiplying by 31 at each
         * step and adding the next field, with 0 for a null String. For two int fields 2 and 7
         * alone the result would be (31*1+2)*31+7 = 1030.
         */
        @Override
        public int hashCode() {
            int hashCode = 1;
            hashCode = 31 * hashCode
                    + (this.getCreatedAt() != null ? this.getCreatedAt().hashCode() : 0);
            hashCode = 31 * hashCode + (
                    this.getRequestAction() != null ? this.getRequestAction().hashCode() : 0);
            hashCode = 31 * hashCode + this.getAdapterPosition();
            hashCode = 31 * hashCode + this.getRequestId();
            hashCode = 31 * hashCode + this.getGoToTab();
            hashCode = 31 * hashCode + this.getActionId();
            return hashCode;
        }

        /**
         * Reads through the getters rather than the Bundle, so it shows the map values and not the
         * defaults that getArguments writes.
         */
        @Override
        public String toString() {
            return "GlobalActionRequestDetail(actionId=" + this.getActionId() + "){"
                    + "createdAt=" + this.getCreatedAt() + ", "
                    + "requestAction=" + this.getRequestAction() + ", "
                    + "adapterPosition=" + this.getAdapterPosition() + ", "
                    + "requestId=" + this.getRequestId() + ", "
                    + "goToTab=" + this.getGoToTab()
                    + "}";
        }

        /**
         * The same resource id for every instance; both equals and hashCode include it.
         */
        @Override
        public int getActionId() {
            return R.id.global_action_request_detail;
        }
    }

    /**
     * Holds three required arguments and no optional ones, so getArguments writes no defaults.
     */
    public static class GlobalActionOiDetail implements NavDirections {
        private final HashMap arguments = new HashMap();

        /**
         * createdAt is checked before anything is stored, so a rejected call leaves the map empty.
         */
        private GlobalActionOiDetail(@NonNull String createdAt, int adapterPosition, int oitId) {
            if (createdAt == null) {
                throw new IllegalArgumentException("Argument \"createdAt\" is marked as non-null but was passed a null value.");
            } else {
                this.arguments.put("createdAt", createdAt);
                this.arguments.put("adapterPosition", Integer.valueOf(adapterPosition));
                this.arguments.put("oitId", Integer.valueOf(oitId));
            }
        }

        @NonNull
        public MainNavigationDirections.GlobalActionOiDetail setCreatedAt(
                @NonNull String createdAt) {
            if (createdAt == null) {
                throw new IllegalArgumentException("Argument \"createdAt\" is marked as non-null but was passed a null value.");
            } else {
                this.arguments.put("createdAt", createdAt);
                return this;
            }
        }

        @NonNull
        public MainNavigationDirections.GlobalActionOiDetail setAdapterPosition(
                int adapterPosition) {
            this.arguments.put("adapterPosition", Integer.valueOf(adapterPosition));
            return this;
        }

        /**
         * Overwrites oitId with no check on the value, so zero or negative ids are stored as
         * given.
         */
        @NonNull
        public MainNavigationDirections.GlobalActionOiDetail setOitId(int oitId) {
            this.arguments.put("oitId", Integer.valueOf(oitId));
            return this;
        }

        /**
         * Copies each key only if it is present; the constructor puts all three, so the Bundle
         * normally holds all three.
         */
        @SuppressWarnings("unchecked")
        @Override
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (this.arguments.containsKey("createdAt")) {
                __result.putString("createdAt", (String) this.arguments.get("createdAt"));
            }

            if (this.arguments.containsKey("adapterPosition")) {
                __result.putInt("adapterPosition", (Integer) this.arguments.get("adapterPosition"));
            }

            if (this.arguments.containsKey("oitId")) {
                __result.putInt("oitId", (Integer) this.arguments.get("oitId"));
            }

            return __result;
        }

        @NonNull
        public String getCreatedAt() {
            return (String) this.arguments.get("createdAt");
        }

        public int getAdapterPosition() {
            return (Integer) this.arguments.get("adapterPosition");
        }

        public int getOitId() {
            return (Integer) this.arguments.get("oitId");
        }

        @SuppressWarnings("unchecked")
        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            // An exact class match is required; the checks then run over createdAt,
            // adapterPosition, oitId and the action id, in that order.
            if (object != null && MainNavigationDirections.GlobalActionOiDetail.class
                    == object.getClass()) {
                MainNavigationDirections.GlobalActionOiDetail that = (MainNavigationDirections.GlobalActionOiDetail) object;
                if (this.arguments.containsKey("createdAt")
                        != that.arguments.containsKey("createdAt")) {
                    return false;
                } else {
                    if (this.getCreatedAt() != null ? !this.getCreatedAt()
                            .equals(that.getCreatedAt()) : that.getCreatedAt() != null) {
                        return false;
                    }
                    if (!this.arguments.containsKey("adapterPosition")) {
                        if (that.arguments.containsKey("adapterPosition")) {
                            return false;
                        }
                    } else if (this.getAdapterPosition() != that.getAdapterPosition()) {
                        return false;
                    }
                    if (this.arguments.containsKey("oitId")
                            != that.arguments.containsKey("oitId")) {
                        return false;
                    } else if (this.getOitId() != that.getOitId()) {
                        return false;
                    } else {
                        return this.getActionId() == that.getActionId();
                    }
                }
            } else {
                return false;
            }
        }

        /**
         * Uses the same 31-based fold as the request detail class, over createdAt,
         * adapterPosition, oitId and the action id.
         */
        @Override
        public int hashCode() {
            int hashCode = 1;
            hashCode = 31 * hashCode
                    + (this.getCreatedAt() != null ? this.getCreatedAt().hashCode() : 0);
            hashCode = 31 * hashCode + this.getAdapterPosition();
            hashCode = 31 * hashCode + this.getOitId();
            hashCode = 31 * hashCode + this.getActionId();
            return hashCode;
        }

        @Override
        public String toString() {
            return "GlobalActionOiDetail(actionId=" + this.getActionId() + "){"
                    + "createdAt=" + this.getCreatedAt() + ", "
                    + "adapterPosition=" + this.getAdapterPosition() + ", "
                    + "oitId=" + this.getOitId()
                    + "}";
        }

        @Override
        public int getActionId() {
            return R.id.global_action_oi_detail;
        }
    }

    /**
     * Has a single optional argument and a constructor that stores nothing.
     */
    public static class GlobalActionRequestsList implements NavDirections {
        private final HashMap arguments = new HashMap();

        private GlobalActionRequestsList() {
        }

        /**
         * Accepts null and stores it under the key, so a later getArguments takes the present-key
         * branch with a null value.
         */
        @NonNull
        public GlobalActionRequestsList setRequestSearch(
                @Nullable RequestSearch requestSearch) {
            this.arguments.put("requestSearch", requestSearch);
            return this;
        }

        /**
         * Writes requestSearch as a Parcelable when RequestSearch implements Parcelable or the
         * value is null, and otherwise as a Serializable; it throws UnsupportedOperationException
         * when the class is neither. The test is made on the class, so every non-null value takes
         * the same branch.
         */
        @SuppressWarnings("unchecked")
        @Override
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (this.arguments.containsKey("requestSearch")) {
                RequestSearch requestSearch = (RequestSearch) this.arguments.get("requestSearch");
                if (Parcelable.class.isAssignableFrom(RequestSearch.class) || requestSearch
                        == null) {
                    __result.putParcelable("requestSearch",
                            (Parcelable) Parcelable.class.cast(requestSearch));
                } else {
                    if (!Serializable.class.isAssignableFrom(RequestSearch.class)) {
                        throw new UnsupportedOperationException(RequestSearch.class.getName()
                                + " must implement Parcelable or Serializable or must be an Enum.");
                    }

                    __result.putSerializable("requestSearch",
                            (Serializable) Serializable.class.cast(requestSearch));
                }
            } else {
                // With no key set, a null Serializable is still written, so the requestSearch key
                // is always present in the Bundle.
                __result.putSerializable("requestSearch", (Serializable) null);
            }

            return __result;
        }

        /**
         * Returns null both when the value was never set and when it was set to null; equals tells
         * these apart by key presence.
         */
        @Nullable
        public RequestSearch getRequestSearch() {
            return (RequestSearch) this.arguments.get("requestSearch");
        }

        @SuppressWarnings("unchecked")
        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object != null && MainNavigationDirections.GlobalActionRequestsList.class
                    == object.getClass()) {
                MainNavigationDirections.GlobalActionRequestsList that = (MainNavigationDirections.GlobalActionRequestsList) object;
                // An instance whose requestSearch was set to null is not equal to one where it was
                // never set, even though both produce a Bundle holding null.
                if (this.arguments.containsKey("requestSearch")
                        != that.arguments.containsKey("requestSearch")) {
                    return false;
                } else {
                    if (this.getRequestSearch() != null ? !this.getRequestSearch()
                            .equals(that.getRequestSearch()) : that.getRequestSearch() != null) {
                        return false;
                    }
                    return this.getActionId() == that.getActionId();
                }
            } else {
                return false;
            }
        }

        /**
         * Folds the requestSearch hash, 0 when null, with the action id.
         */
        @Override
        public int hashCode() {
            int hashCode = 1;
            hashCode = 31 * hashCode
                    + (this.getRequestSearch() != null ? this.getRequestSearch().hashCode() : 0);
            hashCode = 31 * hashCode + this.getActionId();
            return hashCode;
        }

        @Override
        public String toString() {
            return "GlobalActionRequestsList(actionId=" + this.getActionId() + "){"
                    + "requestSearch=" + this.getRequestSearch()
                    + "}";
        }

        @Override
        public int getActionId() {
            return R.id.global_action_requests_list;
        }
    }

    /**
     * Keeps pushDesc, which the constructor always stores, and an optional push_id whose Bundle
     * default is -1.
     */
    public static class GlobalActionNotificationDetail implements NavDirections {
        private final HashMap arguments = new HashMap();

        private GlobalActionNotificationDetail(@NonNull PushDesc pushDesc) {
            this.arguments.put("pushDesc", pushDesc);
        }

        @NonNull
        public GlobalActionNotificationDetail setPushDesc(
                @NonNull PushDesc pushDesc) {
            this.arguments.put("pushDesc", pushDesc);
            return this;
        }

        /**
         * The map and Bundle key is push_id with an underscore, while the getter and toString call
         * it pushId.
         */
        @NonNull
        public GlobalActionNotificationDetail setPushId(int pushId) {
            this.arguments.put("push_id", Integer.valueOf(pushId));
            return this;
        }

        /**
         * pushDesc is written with the same Parcelable-or-Serializable choice as requestSearch,
         * and a null pushDesc reaches the Parcelable branch.
         */
        @SuppressWarnings("unchecked")
        @Override
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (this.arguments.containsKey("pushDesc")) {
                PushDesc pushDesc = (PushDesc) this.arguments.get("pushDesc");
                if (Parcelable.class.isAssignableFrom(PushDesc.class) || pushDesc == null) {
                    __result.putParcelable("pushDesc", (Parcelable) Parcelable.class.cast(pushDesc));
                } else {
                    if (!Serializable.class.isAssignableFrom(PushDesc.class)) {
                        throw new UnsupportedOperationException(PushDesc.class.getName()
                                + " must implement Parcelable or Serializable or must be an Enum.");
                    }

                    __result.putSerializable("pushDesc",
                            (Serializable) Serializable.class.cast(pushDesc));
                }
            }

            // push_id always ends up in the Bundle, either as the set value or as -1.
            if (this.arguments.containsKey("push_id")) {
                __result.putInt("push_id", (Integer) this.arguments.get("push_id"));
            } else {
                __result.putInt("push_id", -1);
            }

            return __result;
        }

        /**
         * Returns the stored pushDesc as it is; the constructor put it there without a null check.
         */
        @NonNull
        public PushDesc getPushDesc() {
            return (PushDesc) this.arguments.get("pushDesc");
        }

        public int getPushId() {
            return (Integer) this.arguments.get("push_id");
        }

        /**
         * Compares pushDesc with its own equals, then push_id presence and value, then the action
         * id.
         */
        @SuppressWarnings("unchecked")
        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object != null && MainNavigationDirections.GlobalActionNotificationDetail.class
                    == object.getClass()) {
                MainNavigationDirections.GlobalActionNotificationDetail that = (MainNavigationDirections.GlobalActionNotificationDetail) object;
                if (this.arguments.containsKey("pushDesc") != that.arguments.containsKey(
                        "pushDesc")) {
                    return false;
                } else {
                    if (this.getPushDesc() != null ? !this.getPushDesc()
                            .equals(that.getPushDesc()) : that.getPushDesc() != null) {
                        return false;
                    }
                    if (this.arguments.containsKey("push_id") != that.arguments.containsKey(
                            "push_id")) {
                        return false;
                    } else if (this.getPushId() != that.getPushId()) {
                        return false;
                    } else {
                        return this.getActionId() == that.getActionId();
                    }
                }
            } else {
                return false;
            }
        }

        /**
         * Folds the pushDesc hash, 0 when null, then push_id and then the action id.
         */
        @Override
        public int hashCode() {
            int hashCode = 1;
            hashCode = 31 * hashCode
                    + (this.getPushDesc() != null ? this.getPushDesc().hashCode() : 0);
            hashCode = 31 * hashCode + this.getPushId();
            hashCode = 31 * hashCode + this.getActionId();
            return hashCode;
        }

        @Override
        public String toString() {
            return "GlobalActionNotificationDetail(actionId=" + this.getActionId() + "){"
                    + "pushDesc=" + this.getPushDesc() + ", "
                    + "pushId=" + this.getPushId()
                    + "}";
        }

        @Override
        public int getActionId() {
            return R.id.global_action_notification_detail;
        }
    }

    /**
     * Two required arguments, a ContactSip and a call type string, and no optional ones.
     */
    public static class GlobalActionCallActivity implements NavDirections {
        private final HashMap arguments = new HashMap();

        /**
         * remoteCaller is stored before callType is checked; if callType is null the constructor
         * throws, so the partly filled instance is never returned.
         */
        private GlobalActionCallActivity(@NonNull ContactSip remoteCaller,
                @NonNull String callType) {
            if (remoteCaller == null) {
                throw new IllegalArgumentException("Argument \"remoteCaller\" is marked as non-null but was passed a null value.");
            } else {
                this.arguments.put("remoteCaller", remoteCaller);
                if (callType == null) {
                    throw new IllegalArgumentException("Argument \"callType\" is marked as non-null but was passed a null value.");
                } else {
                    this.arguments.put("callType", callType);
                }
            }
        }

        @NonNull
        public MainNavigationDirections.GlobalActionCallActivity setRemoteCaller(
                @NonNull ContactSip remoteCaller) {
            if (remoteCaller == null) {
                throw new IllegalArgumentException("Argument \"remoteCaller\" is marked as non-null but was passed a null value.");
            } else {
                this.arguments.put("remoteCaller", remoteCaller);
                return this;
            }
        }

        /**
         * Rejects null with IllegalArgumentException and keeps the earlier value.
         */
        @NonNull
        public MainNavigationDirections.GlobalActionCallActivity setCallType(
                @NonNull String callType) {
            if (callType == null) {
                throw new IllegalArgumentException("Argument \"callType\" is marked as non-null but was passed a null value.");
            } else {
                this.arguments.put("callType", callType);
                return this;
            }
        }

        /**
         * remoteCaller goes through the same Parcelable-or-Serializable choice used elsewhere
         * here, and callType is copied as a String. The constructor puts both keys, so both reach
         * the Bundle.
         */
        @SuppressWarnings("unchecked")
        @Override
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (this.arguments.containsKey("remoteCaller")) {
                ContactSip remoteCaller = (ContactSip) this.arguments.get("remoteCaller");
                if (Parcelable.class.isAssignableFrom(ContactSip.class) || remoteCaller == null) {
                    __result.putParcelable("remoteCaller",
                            (Parcelable) Parcelable.class.cast(remoteCaller));
                } else {
                    if (!Serializable.class.isAssignableFrom(ContactSip.class)) {
                        throw new UnsupportedOperationException(ContactSip.class.getName()
                                + " must implement Parcelable or Serializable or must be an Enum.");
                    }

                    __result.putSerializable("remoteCaller",
                            (Serializable) Serializable.class.cast(remoteCaller));
                }
            }

            if (this.arguments.containsKey("callType")) {
                __result.putString("callType", (String) this.arguments.get("callType"));
            }

            return __result;
        }

        @NonNull
        public ContactSip getRemoteCaller() {
            return (ContactSip) this.arguments.get("remoteCaller");
        }

        @NonNull
        public String getCallType() {
            return (String) this.arguments.get("callType");
        }

        /**
         * Compares remoteCaller and then callType, each null-safely after a presence check, and
         * then the action id.
         */
        @SuppressWarnings("unchecked")
        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object != null && MainNavigationDirections.GlobalActionCallActivity.class
                    == object.getClass()) {
                MainNavigationDirections.GlobalActionCallActivity that = (MainNavigationDirections.GlobalActionCallActivity) object;
                if (this.arguments.containsKey("remoteCaller")
                        != that.arguments.containsKey("remoteCaller")) {
                    return false;
                } else {
                    if (this.getRemoteCaller() != null ? !this.getRemoteCaller()
                            .equals(that.getRemoteCaller()) : that.getRemoteCaller() != null) {
                        return false;
                    }
                    if (this.arguments.containsKey("callType")
                            != that.arguments.containsKey("callType")) {
                        return false;
                    } else {
                        if (this.getCallType() != null ? !this.getCallType()
                                .equals(that.getCallType()) : that.getCallType() != null) {
                            return false;
                        }
                        return this.getActionId() == that.getActionId();
                    }
                }
            } else {
                return false;
            }
        }

        /**
         * Folds in the same order that equals checks: remoteCaller, callType, action id.
         */
        @Override
        public int hashCode() {
            int hashCode = 1;
            hashCode = 31 * hashCode
                    + (this.getRemoteCaller() != null ? this.getRemoteCaller().hashCode() : 0);
            hashCode = 31 * hashCode + (
                    this.getCallType() != null ? this.getCallType().hashCode() : 0);
            hashCode = 31 * hashCode + this.getActionId();
            return hashCode;
        }

        @Override
        public String toString() {
            return "GlobalActionCallActivity(actionId=" + this.getActionId() + "){"
                    + "remoteCaller=" + this.getRemoteCaller() + ", "
                    + "callType=" + this.getCallType()
                    + "}";
        }

        /**
         * Fixed resource id shared by every instance.
         */
        @Override
        public int getActionId() {
            return R.id.global_action_call_activity;
        }
    }
}
