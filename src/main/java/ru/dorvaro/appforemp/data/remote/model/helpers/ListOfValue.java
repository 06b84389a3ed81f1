/*
 * Holds one id/value pair for a selectable list entry, and defines the labels used for the "no
 * selection" states. initLovParams builds the Bundle of settings for a list-selection screen. The
 * Integer overload turns its id into a string and passes it to the String overload, which replaces
 * null inputs with defaults before storing them.
 */
package ru.dorvaro.appforemp.data.remote.model.helpers;

import android.os.Bundle;

public class ListOfValue {

    public static final String NO_NULL_VALUE = "NO_NULL_VALUE";

    public static final String NOT_SELECTED = "Не указано";
    public static final String ALL = "Все";
    public static final String NOT_CHOICE = "Не выбрано";

    private String id;
    private String value;

    public ListOfValue(String id, String value) {
        this.id = id;
        this.value = value;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public static Bundle initLovParams(String nullDisplayValue, int requestCode, int selectionType, String selectedIds) {
        Bundle bundle = new Bundle();
        // A null display value falls back to the ALL label, and null selected ids become an empty
        // string, so a reader of the bundle never gets null for either key.
        bundle.putString("nullDisplayValue", nullDisplayValue != null ? nullDisplayValue : ALL);
        bundle.putInt("requestCode", requestCode);
        bundle.putInt("selectionType", selectionType);
        bundle.putString("selectedIds", selectedIds != null ? selectedIds : "");
        return bundle;
    }

    public static Bundle initLovParams(String nullDisplayValue, int requestCode, int selectionType, Integer selectedIds) {
        // A null id becomes "" rather than "null", so 5 gives "5" and null gives "".
        String ids = selectedIds == null ? "" : selectedIds.toString();
        return ListOfValue.initLovParams(nullDisplayValue, requestCode, selectionType, ids);
    }

}
