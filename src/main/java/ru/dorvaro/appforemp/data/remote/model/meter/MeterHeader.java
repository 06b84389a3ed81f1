/*
 * Holds only an address title. getType reports HEADER_TYPE, so the meters adapter can tell this
 * item apart from the meter rows it heads.
 */
package ru.dorvaro.appforemp.data.remote.model.meter;

import ru.dorvaro.appforemp.adapters.MetersRecyclerViewAdapter;
import ru.dorvaro.appforemp.utils.ListItemInterface;

/**
 * Address header shown above the meters of one address.
 */
public class MeterHeader implements ListItemInterface.TypedItem {

    private String headerTitle;

    public MeterHeader(String headerTitle) {
        this.headerTitle = headerTitle;
    }

    public String getHeaderTitle() {
        return headerTitle;
    }

    @Override
    public int getType() {
        return MetersRecyclerViewAdapter.HEADER_TYPE;
    }
}
