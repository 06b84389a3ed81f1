/*
 * Carries operational-info search filters on top of the inherited OperationalInfo fields and turns
 * them into a request parameter map. A SearchPagination object is attached through
 * setSearchPagination, which copies its start and count into plain fields. buildRequestMap then
 * reads those fields together with the filter fields, so pagination must be set before the map is
 * built or start and count stay 0. The object moves between Android components as a Parcel: the
 * superclass fields are written first, then houseId, house and customFilter.
 */
package ru.dorvaro.appforemp.data.remote.model.oi;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

import ru.dorvaro.appforemp.utils.searcher.SearchPagination;
import ru.dorvaro.appforemp.utils.searcher.Searchable;

public class OiSearch extends OperationalInfo implements Parcelable, Searchable {

    /**
     * Rebuilds an OiSearch through the private Parcel constructor, so the superclass part and the
     * three extra fields are read in the same order writeToParcel wrote them.
     */
    public static final Creator<OiSearch> CREATOR = new Creator<OiSearch>() {
        @Override
        public OiSearch createFromParcel(Parcel source) {
            return new OiSearch(source);
        }

        @Override
        public OiSearch[] newArray(int size) {
            return new OiSearch[size];
        }
    };
    /**
     * A value for customFilter; when any custom filter is set, buildRequestMap sends it in place
     * of all the field-level filters.
     */
    public static final String CUSTOM_ACTIVE_ALERTS = "active_alerts";

    @SerializedName("house_id")
    private Integer houseId;
    private String house;
    @SerializedName("custom_filter")
    private String customFilter;
    /**
     * Page offset and size copied from the pagination object; both are 0 until setSearchPagination
     * runs, and neither is written to the Parcel.
     */
    int start, count;

    /**
     * Transient, so Gson skips it, and it is not parcelled either, so an instance rebuilt from a
     * Parcel needs its pagination set again.
     */
    private transient SearchPagination mSearchPagination;

    public OiSearch() {
        super();
    }

    public OiSearch(int infoId) {
        super(infoId);
    }

    private OiSearch(Parcel source) {
        super(source);
        setHouseId(source.readInt());
        // writeToParcel encodes a null houseId as 0, so 0 is turned back into null here; a real
        // house id of 0 therefore comes back as null.
        setHouseId(getHouseId() == 0 ? null : getHouseId());
        setHouse(source.readString());
        setCustomFilter(source.readString());
    }

    /**
     * Returns the amount of properties that are set in this object
     *
     * @return int amount of set properties
     */
    @Override
    public int getPropertiesCount() {
        // Adds one for each of six filter fields that is non-null; for example, customFilter and
        // houseId set with the rest null gives 2, and fields such as house or cnt are not counted.
        int res = 0;
        res += getCustomFilter() == null ? 0 : 1;
        res += getCntId() == null ? 0 : 1;
        res += getHouseId() == null ? 0 : 1;
        res += getStatus() == null ? 0 : 1;
        res += getType() == null ? 0 : 1;
        res += getServiceList() == null ? 0 : 1;
        return res;
    }

    /**
     * Clears all properties
     */
    @Override
    public void clearProperties() {
        setCntId(null);
        setCnt(null);
        setHouseId(null);
        setHouse(null);
        setStatus(null);
        setStatusStr(null);
        setType(null);
        setTypeStr(null);
        setServiceList(null);
        setServiceListStr(null);
    }

    /**
     * Sets search pagination object
     *
     * @param searchPagination Search pagination object
     */
    @Override
    public void setSearchPagination(SearchPagination searchPagination) {
        mSearchPagination = searchPagination;
        // The argument must be non-null, because the refresh below dereferences it at once.
        notifySearchPaginationChanged();
    }

    /**
     * Initializes object properties by search pagination object
     */
    @Override
    public void notifySearchPaginationChanged() {
        // Reads the stored pagination, so it must run after setSearchPagination; calling it again
        // picks up later changes made to the same pagination object.
        start = mSearchPagination.getStart();
        count = mSearchPagination.getCount();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // writeInt takes a primitive, so null is written as 0 and the Parcel constructor maps it
        // back.
        dest.writeInt(getHouseId() == null ? 0 : getHouseId());
        dest.writeString(getHouse());
        dest.writeString(getCustomFilter());
    }

    public Integer getHouseId() {
        return houseId;
    }

    public void setHouseId(Integer houseId) {
        this.houseId = houseId;
    }

    public String getHouse() {
        return house;
    }

    public void setHouse(String house) {
        this.house = house;
    }

    public String getCustomFilter() {
        return customFilter;
    }

    public void setCustomFilter(String customFilter) {
        this.customFilter = customFilter;
    }

    /**
     * Builds map which is transferred to request service to perform searching
     *
     * @return Search parameters map
     */
    public Map<String, Object> buildRequestMap() {
        // Example: start 0, count 20 and customFilter CUSTOM_ACTIVE_ALERTS give start, count and
        // custom_filter only, even if cntId or status are set; with no custom filter, cntId 5 and
        // a status give start, count, cnt_id and status, and null filters are left out.
        Map<String, Object> map = new HashMap<>();
        map.put("start", start);
        map.put("count", count);
        if (getCustomFilter() != null) {
            map.put("custom_filter", getCustomFilter());
        } else {
            if (getCntId() != null) map.put("cnt_id", getCntId());
            if (getHouseId() != null) map.put("house_id", getHouseId());
            if (getStatus() != null) map.put("status", getStatus());
            if (getType() != null) map.put("type", getType());
            // The service list is sent under the key "service", not "service_list".
            if (getServiceList() != null) map.put("service", getServiceList());
        }
        return map;
    }
}
