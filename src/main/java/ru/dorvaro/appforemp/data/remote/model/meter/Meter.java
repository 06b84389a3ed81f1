/*
 * Models a meter reading record that Gson reads from and writes to JSON under the SerializedName
 * keys. It is also passed between Android components as a Parcelable. The Parcel constructor reads
 * fields in exactly the order writeToParcel writes them, and the image fields are left out of
 * both. getDrawable and getColor map the term text to icon and color resource ids. mergeWith and
 * buildRequestBody copy the reading value and image data into an existing or a new instance.
 */
package ru.dorvaro.appforemp.data.remote.model.meter;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import ru.dorvaro.appforemp.R;
import ru.dorvaro.appforemp.utils.ListItemInterface;

public class Meter implements Parcelable, ListItemInterface.TypedItem {

    @SerializedName("meter_id")
    private Integer meterId;
    @SerializedName("meter_id_ext")
    private String meterIdExt;
    @SerializedName("image_name")
    private String imageName;
    @SerializedName("image_url")
    private String imageUrl;
    /**
     * Each ImageUrl wraps one URL under its own "image_url" key, so this list comes from a JSON
     * array of objects.
     */
    @SerializedName("image_urls")
    private List<ImageUrl> imageUrls;
    private String description;
    private String house;
    private String flat;
    private String value;
    private String date;
    private String term;
    @SerializedName("prev_value")
    private String prevValue;
    @SerializedName("prev_date")
    private String prevDate;

    public Meter() {}

    public String getDescription() {
        return this.description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getHouse() {
        return this.house;
    }

    public void setHouse(String house) {
        this.house = house;
    }

    public String getValue() {
        return this.value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getDate() {
        return this.date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getPrevValue() {
        return this.prevValue;
    }

    public void setPrevValue(String prevValue) {
        this.prevValue = prevValue;
    }

    public String getPrevDate() {
        return this.prevDate;
    }

    public void setPrevDate(String prevDate) {
        this.prevDate = prevDate;
    }

    public Integer getMeterId() {
        return this.meterId;
    }

    public void setMeterId(Integer meterId) {
        this.meterId = meterId;
    }

    public String getMeterIdExt() {
        return this.meterIdExt;
    }

    public void setMeterIdExt(String meterIdExt) {
        this.meterIdExt = meterIdExt;
    }

    public String getImageName() {
        return imageName;
    }

    public void setImageName(String imageName) {
        this.imageName = imageName;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getTerm() {
        return term;
    }

    public void setTerm(String term) {
        this.term = term;
    }

    /**
     * The flat is appended after a dash only when it is non-null: house "12" with flat "5" gives
     * "12-5", and with flat null gives "12".
     */
    public String getFullAddress() {
        String flatStr = getFlat() == null ? "" : "-" + getFlat();
        return getHouse() + flatStr;
    }

    public List<ImageUrl> getImageUrls() {
        return imageUrls;
    }

    public void setImageUrls(List<ImageUrl> imageUrls) {
        this.imageUrls = imageUrls;
    }

    /**
     * Fields must be read in the same order writeToParcel writes them, so changing one method
     * means changing the other. imageName, imageUrl and imageUrls are not in the parcel and stay
     * null after unparcelling.
     */
    protected Meter(Parcel in) {
        description = in.readString();
        house = in.readString();
        flat = in.readString();
        value = in.readString();
        date = in.readString();
        prevValue = in.readString();
        prevDate = in.readString();
        // meterId is read as a primitive int, so it is never null after unparcelling.
        meterId = in.readInt();
        meterIdExt = in.readString();
        term = in.readString();
    }

    public static final Creator<Meter> CREATOR = new Creator<Meter>() {
        @Override
        public Meter createFromParcel(Parcel in) {
            return new Meter(in);
        }

        @Override
        public Meter[] newArray(int size) {
            return new Meter[size];
        }
    };

    public String getFlat() {
        return this.flat;
    }

    public void setFlat(String flat) {
        this.flat = flat;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(description);
        dest.writeString(house);
        dest.writeString(flat);
        dest.writeString(value);
        dest.writeString(date);
        dest.writeString(prevValue);
        dest.writeString(prevDate);
        // writeInt unboxes the Integer, so meterId must be set before parcelling, or a
        // NullPointerException is thrown.
        dest.writeInt(meterId);
        dest.writeString(meterIdExt);
        dest.writeString(term);
    }

    /**
     * Only value and imageUrl are taken from newMeter, and all other fields keep their current
     * values. newMeter must be non-null.
     */
    public void mergeWith(Meter newMeter) {
        this.setValue(newMeter.getValue());
        this.setImageUrl(newMeter.getImageUrl());
    }

    @Override
    public int getType() {
        return 2;
    }

    /**
     * Matches the exact term text case-sensitively against six names, and both electricity terms
     * share one icon. A null or unknown term returns null, so callers must handle a missing icon.
     */
    public Integer getDrawable() {
        if (getTerm() == null) {
            return null;
        } else if (getTerm().equals("Газ")) {
            return R.drawable.ic_local_gas_station_black_24dp;
        } else if (getTerm().equals("Горячая вода")) {
            return R.drawable.ic_whatshot_black_24dp;
        } else if (getTerm().equals("Отопление")) {
            return R.drawable.ic_wb_sunny_black_24dp;
        } else if (getTerm().equals("Холодная вода")) {
            return R.drawable.ic_ac_unit_black_24dp;
        } else if (getTerm().equals("Электроэнергия")) {
            return R.drawable.ic_flash_on_black_24dp;
        } else if (getTerm().equals("Электроэнергия ночь")) {
            return R.drawable.ic_flash_on_black_24dp;
        } else {
            return null;
        }
    }

    /**
     * Returns a color resource id, not a resolved color. Gas and cold water share colorPrimary.
     * Unknown terms fall back to orangeLight, but a null term returns null.
     */
    public Integer getColor(Context context) {
        if (getTerm() == null) {
            return null;
        } else if (getTerm().equals("Газ")) {
            return R.color.colorPrimary;
        } else if (getTerm().equals("Горячая вода")) {
            return R.color.orangeLight;
        } else if (getTerm().equals("Отопление")) {
            return R.color.yellow;
        } else if (getTerm().equals("Холодная вода")) {
            return R.color.colorPrimary;
        } else if (getTerm().equals("Электроэнергия")) {
            return R.color.orangeLight;
        } else if (getTerm().equals("Электроэнергия ночь")) {
            return R.color.orangeLight;
        } else {
            return R.color.orangeLight;
        }
    }

    /**
     * Builds a fresh Meter holding only value, imageUrl and imageName, so the other fields stay
     * null. Gson omits null fields by default, so the serialized body carries only these three.
     */
    public Meter buildRequestBody() {
        Meter body = new Meter();
        body.setValue(this.value);
        body.setImageUrl(this.imageUrl);
        body.setImageName(this.imageName);
        return body;
    }

    /**
     * Wraps a single image URL so that each list element serializes as an object with an
     * "image_url" key.
     */
    public static class ImageUrl {

        @SerializedName("image_url")
        private String imageUrl;

        public ImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

    }

}
