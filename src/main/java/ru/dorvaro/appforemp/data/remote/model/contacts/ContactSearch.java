/*
 * Contact search criteria that extend Contact with cnt, house and flat ids. As a Searchable it
 * receives a SearchPagination and copies its start and count, and buildRequestMap turns those plus
 * each non-null filter into request parameters. As a Parcelable it round-trips through a Parcel,
 * where null Integer ids and floor are written as 0, so a genuine value of 0 comes back as null.
 */
package ru.dorvaro.appforemp.data.remote.model.contacts;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

import ru.dorvaro.appforemp.utils.searcher.SearchPagination;
import ru.dorvaro.appforemp.utils.searcher.Searchable;

public class ContactSearch extends Contact implements Searchable, Parcelable {


    @SerializedName("cnt_id")
    private  Integer cntId;
    private String cnt;
    @SerializedName("house_id")
    private Integer houseId;
    @SerializedName("flat_id")
    private Integer flatId;

    /**
     * Rebuilds instances through the Parcel constructor, which must read fields in exactly the
     * order writeToParcel writes them.
     */
    public static final Creator<ContactSearch> CREATOR = new Creator<ContactSearch>() {
        @Override
        public ContactSearch createFromParcel(Parcel source) {
            return new ContactSearch(source);
        }

        @Override
        public ContactSearch[] newArray(int size) {
            return new ContactSearch[size];
        }
    };

    public Integer getCntId() {
        return cntId;
    }

    public void setCntId(Integer cntId) {
        this.cntId = cntId;
    }

    public ContactSearch() {
    }

    public String getCnt() {
        return cnt;
    }

    public void setCnt(String cnt) {
        this.cnt = cnt;
    }

    public Integer getHouseId() {
        return houseId;
    }

    public void setHouseId(Integer houseId) {
        this.houseId = houseId;
    }

    public Integer getFlatId() {
        return flatId;
    }

    public void setFlatId(Integer flatId) {
        this.flatId = flatId;
    }

    // Количество заданных свойств поиска
    @Override
    public int getPropertiesCount() {
        // Counts cntId, houseId, flatId, entrance and floor when non-null, so the result is 0 to
        // 5; the literal 0 adds nothing, and cnt, house, flat and phone are not counted. For
        // example, only houseId and floor set gives 2.
        return
            (getCntId() == null ? 0 : 1) +
            0+
            (getHouseId() == null ? 0 : 1) +
            (getFlatId() == null ? 0 : 1) +
            (getEntrance() == null ? 0 : 1) +
            (getFloor() == null ? 0 : 1);
    }

   @Override
    public void clearProperties() {

    }

    /**
     * Transient, so Gson leaves it out. start and count keep the last copied values and are 0
     * until notifySearchPaginationChanged runs.
     */
    transient SearchPagination mSearchPagination = new SearchPagination();
    int start;
    int count;

    /**
     * Takes a snapshot, so later changes to the pagination object take effect only after this is
     * called again.
     */
    @Override
    public void notifySearchPaginationChanged() {
        start = mSearchPagination.getStart();
        count = mSearchPagination.getCount();
    }

    @Override
    public void setSearchPagination(SearchPagination searchPagination) {
        this.mSearchPagination = searchPagination;
        notifySearchPaginationChanged();
    }

    /**
     * Each int read as 0 is turned back into null, mirroring the 0 written for null in
     * writeToParcel.
     */
    protected ContactSearch(Parcel in) {
        setCntId(in.readInt());
        setCntId(getCntId()==0?null:getCntId());
        setCnt(in.readString());
        setHouseId(in.readInt());
        setHouseId(getHouseId()==0?null:getHouseId());
        setHouse(in.readString());
        setFlatId(in.readInt());
        setFlatId(getFlatId()==0?null:getFlatId());
        setFlat(in.readString());
        setEntrance(in.readString());
        setFloor(in.readInt());
        setFloor(getFloor()==0?null:getFloor());
        setPhone(in.readString());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeInt needs a primitive, so null ids and floor are written as 0. Strings are written
        // as they are.
        dest.writeInt(getCntId()==null?0:getCntId());
        dest.writeString(getCnt());
        dest.writeInt(getHouseId()==null?0:getHouseId());
        dest.writeString(getHouse());
        dest.writeInt(getFlatId()==null?0:getFlatId());
        dest.writeString(getFlat());
        dest.writeString(getEntrance());
        dest.writeInt(getFloor()==null?0:getFloor());
        dest.writeString(getPhone());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * start and count are always included, while the other keys appear only when their value is
     * non-null. For example, start 0, count 20, houseId 12 and floor 3 give {start=0, count=20,
     * house_id=12, floor=3}.
     */
    public Map<String, Object> buildRequestMap() {
        final Map<String, Object> map = new HashMap<>();
        map.put("start", start);
        map.put("count", count);
        if (getCntId() != null) map.put("cnt_id", getCntId());
        if (getPhone() != null) map.put("phone", getPhone());
        if (getHouseId() != null) map.put("house_id", getHouseId());
        if (getEntrance() != null) map.put("entrance", getEntrance());
        if (getFloor() != null) map.put("floor", getFloor());
        if (getFlatId() != null) map.put("flat_id", getFlatId());
        return map;
    }



}
