/*
 * Lists the navigation targets reachable from the request filter screen. The factory method builds
 * the one local action, to the multiple-choice screen, as a NavDirections object holding a
 * RequestSearch and a ChoiceType. On that object, getArguments packs both values into a Bundle and
 * getActionId names the navigation-graph action. The remaining static methods forward their
 * arguments unchanged to the global actions in MainNavigationDirections. The action's setters
 * return the same object, so callers can chain argument changes before navigating.
 */
package ru.dorvaro.appforemp.ui.request.filter;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import java.io.Serializable;
import java.util.HashMap;

import ru.dorvaro.appforemp.MainNavigationDirections;
import ru.dorvaro.appforemp.R;
import ru.dorvaro.appforemp.data.remote.model.profile.ContactSip;
import ru.dorvaro.appforemp.data.remote.model.push.PushDesc;
import ru.dorvaro.appforemp.data.remote.model.request.RequestSearch;
import ru.dorvaro.appforemp.ui.request.filter.multiple.ChoiceType;

public class FilterFragmentDirections {
    private FilterFragmentDirections() {
    }

    /**
     * The query may be null; only the choice type is checked, inside the constructor.
     */
    public static ActionRequestFilterFragmentToMultipleChoiceFragment actionRequestFilterFragmentToMultipleChoiceFragment(
            RequestSearch query, ChoiceType type) {
        return new ActionRequestFilterFragmentToMultipleChoiceFragment(query, type);
    }

    /**
     * The page name, scroll position and request id are forwarded as given.
     */
    public static MainNavigationDirections.GlobalActionRequestDetail globalActionRequestDetail(String pageName, int scrollToPos, int requestId) {
        return MainNavigationDirections.globalActionRequestDetail(pageName, scrollToPos, requestId);
    }

    public static MainNavigationDirections.GlobalActionOiDetail globalActionOiDetail(String pageName, int scrollToPos, int oitId) {
        return MainNavigationDirections.globalActionOiDetail(pageName, scrollToPos, oitId);
    }

    public static MainNavigationDirections.GlobalActionRequestsList globalActionRequestsList() {
        return MainNavigationDirections.globalActionRequestsList();
    }

    public static NavDirections globalActionOiList() {
        return MainNavigationDirections.globalActionOiList();
    }

    public static NavDirections globalActionContacts() {
        return MainNavigationDirections.globalActionContacts();
    }

    public static NavDirections globalActionAdditional() {
        return MainNavigationDirections.globalActionAdditional();
    }

    public static NavDirections globalActionCheckList() {
        return MainNavigationDirections.globalActionCheckList();
    }

    /**
     * The PushDesc reaches the notification-detail action unchanged.
     */
    public static MainNavigationDirections.GlobalActionNotificationDetail globalActionNotificationDetail(PushDesc push) {
        return MainNavigationDirections.globalActionNotificationDetail(push);
    }

    public static MainNavigationDirections.GlobalActionCallActivity globalActionCallActivity(ContactSip sip, String callType) {
        return MainNavigationDirections.globalActionCallActivity(sip, callType);
    }

    /**
     * Both keys are in the map from construction on, because the constructor stores requestSearch
     * even when it is null.
     */
    public static class ActionRequestFilterFragmentToMultipleChoiceFragment implements NavDirections {
        private final HashMap arguments = new HashMap();

        /**
         * requestSearch is stored without a null check, so a null query becomes a present key
         * holding null. A null choiceType throws, so no action object is created.
         */
        @SuppressWarnings("ConstantConditions")
        private ActionRequestFilterFragmentToMultipleChoiceFragment(RequestSearch requestSearch, ChoiceType choiceType) {
            this.arguments.put("requestSearch", requestSearch);
            if (choiceType == null) {
                throw new IllegalArgumentException("Argument \"choiceType\" is marked as non-null but was passed a null value.");
            } else {
                this.arguments.put("choiceType", choiceType);
            }
        }

        /**
         * Unlike setChoiceType, this setter accepts null, which matches the constructor.
         */
        public FilterFragmentDirections.ActionRequestFilterFragmentToMultipleChoiceFragment setRequestSearch(RequestSearch requestSearch) {
            this.arguments.put("requestSearch", requestSearch);
            return this;
        }

        /**
         * Refuses null just as the constructor does, so choiceType stays non-null for the object's
         * whole life.
         */
        @SuppressWarnings("ConstantConditions")
        public FilterFragmentDirections.ActionRequestFilterFragmentToMultipleChoiceFragment setChoiceType(ChoiceType choiceType) {
            if (choiceType == null) {
                throw new IllegalArgumentException("Argument \"choiceType\" is marked as non-null but was passed a null value.");
            } else {
                this.arguments.put("choiceType", choiceType);
                return this;
            }
        }

        /**
         * For each present key, a non-null value whose type is Serializable but not Parcelable is
         * written with putSerializable. A Parcelable type, or a null value, is written with
         * putParcelable, so a null query becomes a null entry. Since the constructor always stores
         * both keys, the returned Bundle has two entries.
         */
        @SuppressWarnings("unchecked")
        public Bundle getArguments() {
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

            if (this.arguments.containsKey("choiceType")) {
                ChoiceType choiceType = (ChoiceType) this.arguments.get("choiceType");
                if (!Parcelable.class.isAssignableFrom(ChoiceType.class) && choiceType != null) {
                    if (Serializable.class.isAssignableFrom(ChoiceType.class)) {
                        bundle.putSerializable("choiceType", (Serializable) Serializable.class.cast(choiceType));
                    } else {
                        throw new UnsupportedOperationException(ChoiceType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                    }
                } else {
                    bundle.putParcelable("choiceType", (Parcelable) Parcelable.class.cast(choiceType));
                }
            }

            return bundle;
        }

        public RequestSearch getRequestSearch() {
            return (RequestSearch) this.arguments.get("requestSearch");
        }

        public ChoiceType getChoiceType() {
            return (ChoiceType) this.arguments.get("choiceType");
        }

        /**
         * Compares presence and then value for requestSearch, then does the same for choiceType,
         * and finally compares the action id. A null query equals only another null query.
         */
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            } else if (object != null && this.getClass() == object.getClass()) {
                FilterFragmentDirections.ActionRequestFilterFragmentToMultipleChoiceFragment other = (FilterFragmentDirections.ActionRequestFilterFragmentToMultipleChoiceFragment) object;
                if (this.arguments.containsKey("requestSearch") != other.arguments.containsKey("requestSearch")) {
                    return false;
                } else if (this.getRequestSearch() != null ? !this.getRequestSearch().equals(other.getRequestSearch()) : other.getRequestSearch() != null) {
                    return false;
                } else if (this.arguments.containsKey("choiceType") != other.arguments.containsKey("choiceType")) {
                    return false;
                } else {
                    if (this.getChoiceType() != null) {
                        if (!this.getChoiceType().equals(other.getChoiceType())) {
                            return false;
                        }
                    } else if (other.getChoiceType() != null) {
                        return false;
                    }

                    return this.getActionId() == other.getActionId();
                }
            } else {
                return false;
            }
        }

        /**
         * Folds three parts with multiplier 31: the search hash, then the choice hash, each 0 when
         * null, then the action id. When both values are null, the result is 31 times 961, which
         * is 29791, plus the action id.
         */
        public int hashCode() {
            int result = 1;
            result = 31 * result + (this.getRequestSearch() != null ? this.getRequestSearch().hashCode() : 0);
            result = 31 * result + (this.getChoiceType() != null ? this.getChoiceType().hashCode() : 0);
            result = 31 * result + this.getActionId();
            return result;
        }

        public String toString() {
            return "ActionRequestFilterFragmentToMultipleChoiceFragment(actionId=" + this.getActionId() +
                    "){requestSearch=" + this.getRequestSearch() + ", choiceType=" + this.getChoiceType() + "}";
        }

        /**
         * Returns the resource id of the navigation-graph action to the multiple-choice screen,
         * which NavController reads when this object is passed to navigate.
         */
        public int getActionId() {
            return R.id.action_requestFilterFragment_to_multipleChoiceFragment;
        }
    }
}
