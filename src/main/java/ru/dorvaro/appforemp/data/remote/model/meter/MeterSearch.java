/*
 * Extends Meter into a search filter for meters, holding counter, house, flat and term filters
 * plus pagination offsets. buildRequestMap turns these into query parameters. A SearchPagination
 * given to setSearchPagination supplies start and count, which are copied into fields on each
 * notifySearchPaginationChanged call. Parcelling stores only this class's filter fields, writing 0
 * for null ids and reading 0 back as null. clearProperties resets the filters.
 */
package ru.dorvaro.appforemp.data.remote.model.meter;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

import ru.dorvaro.appforemp.utils.searcher.SearchPagination;
import ru.dorvaro.appforemp.utils.searcher.Searchable;

public class MeterSearch extends Meter implements Searchable, Parcelable {

    @SerializedName("cnt_id")
    Integer cntId;
    String cnt;
    @SerializedName("house_id")
    Integer houseId;
    @SerializedName("term_ids")
    String termIds;

    /**
     * Copies of the pagination values. They stay 0 until setSearchPagination is called and are
     * sent with every request map.
     */
    int start;
    int count;
    /**
     * Being transient, it is skipped by Gson. It is also not parcelled, so an unparcelled instance
     * needs setSearchPagination again before notifySearchPaginationChanged can run.
     */
    private transient SearchPagination mSearchPagination;

    public MeterSearch() {}

    /**
     * Reads only this class's fields, in writeToParcel order, without restoring Meter's value,
     * date or meterId. An id of 0 maps back to null, so a real id of 0 does not survive a round
     * trip.
     */
    protected MeterSearch(Parcel in) {
        setCntId(in.readInt());
        // For example, a null cntId is written as 0, read back as 0, and reset here to null.
        setCntId(getCntId() == 0 ? null : getCntId());
        setCnt(in.readString());
        setHouseId(in.readInt());
        setHouseId(getHouseId() == 0 ? null : getHouseId());
        setHouse(in.readString());
        setFlat(in.readString());
        setTermIds(in.readString());
        setTerm(in.readString());
    }

    public static final Creator<MeterSearch> CREATOR = new Creator<MeterSearch>() {
        @Override
        public MeterSearch createFromParcel(Parcel in) {
            return new MeterSearch(in);
        }

        @Override
        public MeterSearch[] newArray(int size) {
            return new MeterSearch[size];
        }
    };

    public String getCnt() {
        return cnt;
    }

    public void setCnt(String cnt) {
        this.cnt = cnt;
    }

    public Integer getCntId() {
        return cntId;
    }

    public void setCntId(Integer cntId) {
        this.cntId = cntId;
    }

    public Integer getHouseId() {
        return houseId;
    }

    public void setHouseId(Integer houseId) {
        this.houseId = houseId;
    }

    public String getTermIds() {
        return termIds;
    }

    public void setTermIds(String termIds) {
        this.termIds = termIds;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Counts the set filters among cntId, houseId, flat and termIds, so a house id plus a flat
     * gives 2. The display names cnt, house and term are not counted.
     */
    @Override
    public int getPropertiesCount() {
        int count = 0;
        count = count + (getCntId() == null ? 0 : 1);
        count = count + (getHouseId() == null ? 0 : 1);
        count = count + (getFlat() == null ? 0 : 1);
        count = count + (getTermIds() == null ? 0 : 1);
        return count;
    }

    /**
     * start and count are always present, and each filter is added only when non-null. For
     * example, cntId 7 alone gives start, count and cnt_id=7.
     */
    public Map<String, Object> buildRequestMap() {
        Map<String, Object> qryParams = new HashMap<>();
        qryParams.put("start", this.start);
        qryParams.put("count", this.count);
        if (getCntId() != null) {
            qryParams.put("cnt_id", getCntId());
        }
        if (getHouseId() != null) {
            qryParams.put("house_id", getHouseId());
        }
        if (getFlat() != null) {
            qryParams.put("flat", getFlat());
        }
        if (getTermIds() != null) {
            qryParams.put("term_ids", getTermIds());
        }
        return qryParams;
    }

    /**
     * Clears filter ids together with their display names, but leaves start, count and the
     * pagination untouched.
     */
    @Override
    public void clearProperties() {
        this.setCntId(null);
        this.setCnt(null);
        this.setHouseId(null);
        this.setHouse(null);
        this.setFlat(null);
        this.setTermIds(null);
        this.setTerm(null);
    }

    @Override
    public void notifySearchPaginationChanged() {
        this.start = mSearchPagination.getStart();
        this.count = mSearchPagination.getCount();
    }

    @Override
    public void setSearchPagination(SearchPagination searchPagination) {
        mSearchPagination = searchPagination;
        notifySearchPaginationChanged();
    }

    /**
     * Does not call super.writeToParcel, so the parcel holds only the fields the MeterSearch
     * Parcel constructor reads back.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.getCntId() == null ? 0 : this.getCntId());
        dest.writeString(this.getCnt());
        dest.writeInt(this.getHouseId() == null ? 0 : this.getHouseId());
        dest.writeString(this.getHouse());
        dest.writeString(this.getFlat());
        dest.writeString(this.getTermIds());
        dest.writeString(this.getTerm());
    }

}
