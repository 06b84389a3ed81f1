/*
 * Wraps the push_config list from JSON into PushSetting items. These, together with HeaderSetting
 * items, form a typed list in which getType returns HEADER or PUSH to tell the two kinds apart.
 */
package ru.dorvaro.appforemp.data.remote.model.profile;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import ru.dorvaro.appforemp.utils.ListItemInterface;

public class Settings {

    public static final int HEADER = 0;
    public static final int PUSH = 1;

    @SerializedName("push_config")
    List<PushSetting> pushConfig;

    public static class PushSetting implements ListItemInterface.TypedItem {

        public static final int SETTED = 1;
        public static final int UNSETTED = 0;

        private String value;
        private String descr;
        /**
         * Compared against SETTED and UNSETTED by switchSet.
         */
        @SerializedName("is_set")
        private int isSet;

        public String getDescr() {
            return descr;
        }

        public String getValue() {
            return value;
        }

        public int getIsSet() {
            return isSet;
        }

        public void setDescr(String descr) {
            this.descr = descr;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public void setIsSet(int isSet) {
            this.isSet = isSet;
        }

        /**
         * Flips between SETTED and UNSETTED, and any value other than SETTED becomes SETTED: 0
         * gives 1, 1 gives 0 and 2 gives 1.
         */
        public void switchSet() {
            setIsSet(getIsSet() == SETTED ? UNSETTED : SETTED);
        }

        @Override
        public int getType() {
            return PUSH;
        }
    }

    public static class HeaderSetting implements ListItemInterface.TypedItem {

        private String header;

        public HeaderSetting(String header) {
            this.header = header;
        }

        public String getHeader() {
            return header;
        }

        @Override
        public int getType() {
            return HEADER;
        }
    }
}
