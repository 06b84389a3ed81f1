/*
 * Shows a mixed list of meter headers and meter rows in a RecyclerView, choosing the layout from
 * each item's getType value. Header items show only a title. Meter rows show an optional term
 * icon, either the reading or an image button, a description, an external id, an optional previous
 * reading with its date, and a horizontal strip of photo thumbnails. Each meter row holder builds
 * its own nested MetersImagesAdapter once, and binding only swaps that adapter's list, so the
 * strip follows holder recycling. Tapping a thumbnail opens ActivityWebView with the full image
 * URL.
 */
package ru.dorvaro.appforemp.adapters;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import ru.dorvaro.appforemp.R;
import ru.dorvaro.appforemp.activities.ActivityWebView;
import ru.dorvaro.appforemp.data.remote.model.meter.Meter;
import ru.dorvaro.appforemp.data.remote.model.meter.MeterHeader;
import ru.dorvaro.appforemp.utils.ListItemInterface.TypedItem;
import ru.dorvaro.appforemp.utils.helper.StringHelper;
import ru.dorvaro.appforemp.utils.helper.UrlHelper;

public class MetersRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type codes that each item's getType must return; any other code reaches the default
     * branch of onCreateViewHolder, which returns null.
     */
    public static final int HEADER_TYPE = 1;
    public static final int GENERIC_TYPE = 2;
    Context context;
    View.OnClickListener onClickListener;
    /**
     * Items of HEADER_TYPE must be MeterHeader and items of GENERIC_TYPE must be Meter, because
     * the bind methods cast by type; the list is held by reference, so caller changes show only
     * after a notify call.
     */
    private List<TypedItem> meterTypedList;

    public MetersRecyclerViewAdapter(Context context, View.OnClickListener onClickListener, List<TypedItem> meterTypedList) {
        this.context = context;
        this.onClickListener = onClickListener;
        this.meterTypedList = meterTypedList;
    }

    @Override
    public int getItemViewType(int position) {
        // RecyclerView passes this value to onCreateViewHolder as viewType, so one list drives
        // both layout choice and binding.
        return meterTypedList.get(position).getType();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case HEADER_TYPE:
                View itemHeaderView = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_simple_header, parent, false);
                return new MeterHeaderHolder(itemHeaderView);

            case GENERIC_TYPE:
                View itemView = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_meter_list, parent, false);
                // The listener is attached once when the row is created and is shared by every
                // meter row; it receives only the row view, so it must work out the tapped meter
                // from that view.
                if(onClickListener!=null) {
                    itemView.setOnClickListener(onClickListener);
                }
                // The context is needed by the holder to build the nested layout manager and
                // thumbnail adapter.
                return new MeterHolder(itemView, context);

            default:
                return null;
        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder h, final int position) {

        // Switches on the item's type, which matches the holder because getItemViewType read the
        // same item; a mismatch would throw ClassCastException at the cast.
        switch (meterTypedList.get(position).getType()) {
            case HEADER_TYPE:
                onBindMeterHeaderViewHolder((MeterHeaderHolder) h, position);
                break;

            case GENERIC_TYPE:
                    onBindMeterViewHolder((MeterHolder) h, position);
                break;

        }

    }

    @Override
    public int getItemCount() {
        // A null list counts as empty instead of throwing.
        if (meterTypedList != null) {
            return meterTypedList.size();
        } else {
            return 0;

        }
    }

    private void onBindMeterHeaderViewHolder(MeterHeaderHolder holder, int pos) {
        MeterHeader meterHeader = ((MeterHeader) meterTypedList.get(pos));
        holder.meterHeader.setText(meterHeader.getHeaderTitle());
    }

    private void onBindMeterViewHolder(MeterHolder holder, int pos) {
        final Meter meter = ((Meter) meterTypedList.get(pos));
        // The term icon shows only when a term is set; both the drawable and the tint come from
        // the Meter, and the tint resource is resolved through ContextCompat.getColor.
        if (meter.getTerm() != null) {
            holder.imgTerm.setVisibility(View.VISIBLE);
            // When the drawable lookup returns null the image is cleared, so a recycled row does
            // not keep the previous meter's icon.
            if (ContextCompat.getDrawable(context, meter.getDrawable()) != null)
                holder.imgTerm.setImageDrawable(ContextCompat.getDrawable(context, meter.getDrawable()));
            else
                holder.imgTerm.setImageDrawable(null);
            holder.imgTerm.setColorFilter(ContextCompat.getColor(context, meter.getColor(context)));

        } else {
            holder.imgTerm.setVisibility(View.GONE);
        }
        // Exactly one of the image button and the value text is visible: the button when there is
        // no reading, the text otherwise.
        if (meter.getValue() == null) {
            holder.imgBtn.setVisibility(View.VISIBLE);
            holder.value.setVisibility(View.GONE);
        } else {
            holder.imgBtn.setVisibility(View.GONE);
            holder.value.setVisibility(View.VISIBLE);
            holder.value.setText(meter.getValue());
        }
        holder.meterInfo.setText(meter.getDescription());
        // Example: an external id of 12345 shows as #12345; without one the text is cleared so a
        // recycled row shows no old id.
        if (meter.getMeterIdExt() != null) {
            holder.extId.setText("#" + meter.getMeterIdExt());
        } else {
            holder.extId.setText("");
        }

        // With images, the holder's own nested adapter gets the new list and a full refresh; with
        // null the strip is only hidden and the nested adapter keeps its earlier list.
        if (meter.getImageUrls() != null) {
            holder.imagesRecyclerView.setVisibility(View.VISIBLE);
            holder.metersImagesAdapter.setImageList(meter.getImageUrls());
            holder.metersImagesAdapter.notifyDataSetChanged();
        } else {
            holder.imagesRecyclerView.setVisibility(View.GONE);
        }

        // Previous value and date are shown together, gated only on the previous value; the date
        // is not checked separately.
        if (meter.getPrevValue() != null) {
            holder.previousLayout.setVisibility(View.VISIBLE);
            holder.mPrevValue.setText(meter.getPrevValue());
            holder.mPrevDate.setText(meter.getPrevDate());
        } else {
            holder.previousLayout.setVisibility(View.GONE);
        }

    }

    /**
     * Thumbnail adapter for one meter row; it acts as its own click listener and uses the
     * RecyclerView it was built with to turn a tapped view into a list position.
     */
    static class MetersImagesAdapter extends RecyclerView.Adapter<MetersImagesAdapter.ImageHolder> implements View.OnClickListener {
        /**
         * Starts empty so getItemCount is zero before the first setImageList; setImageList stores
         * the caller's list by reference.
         */
        List<Meter.ImageUrl> imageList = new ArrayList<>();
        Context context;
        RecyclerView recyclerView;

        public MetersImagesAdapter(Context context, RecyclerView recyclerView) {
            this.context = context;
            this.recyclerView = recyclerView;
        }

        public List<Meter.ImageUrl> getImageList() {
            return imageList;
        }

        public void setImageList(List<Meter.ImageUrl> imageList) {
            this.imageList = imageList;
        }

        @Override
        public void onClick(View v) {
            // Maps the tapped thumbnail view back to its index in imageList, from which the full
            // image URL is read.
            int position = recyclerView.getChildAdapterPosition(v);

            Intent i = new Intent(context, ActivityWebView.class);
            // The extras carry the image mode constant and the full URL, not the thumbnail URL
            // built in onBindViewHolder.
            i.putExtra("webType", ActivityWebView.WEB_TYPE_IMAGE);
            i.putExtra("url", imageList.get(position).getImageUrl());
            context.startActivity(i);
        }

        public static class ImageHolder extends RecyclerView.ViewHolder {
            public ImageView imgView;
            public ImageButton imageRemove;

            public ImageHolder(View itemView) {
                super(itemView);
                imgView = itemView.findViewById(R.id.image_view);
                imageRemove = itemView.findViewById(R.id.image_remove);

            }
        }

        @Override
        public ImageHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_image_list, parent, false);
            return new ImageHolder(itemView);
        }

        @Override
        public void onBindViewHolder(final ImageHolder holder, final int position) {
            if (imageList != null) {
                // The adapter itself is set as the listener on every bind, so one onClick handles
                // all thumbnails.
                holder.itemView.setOnClickListener(this);
                // The thumbnail address is derived from the full URL and then encoded; when the
                // result is null, Picasso is not called and the image view is left as it was.
                String thumbnailUrl = StringHelper.getThumbnail(imageList.get(position).getImageUrl());
                String url =  UrlHelper.getEncodedUrlString(thumbnailUrl);
                // The layout's remove button is hidden on every bind, so this strip only views
                // images.
                holder.imageRemove.setVisibility(View.GONE);
                if (url != null) {
                    Picasso.get().load(Uri.parse(url)).into(holder.imgView);
                }
            }
        }

        @Override
        public int getItemCount() {
            if (imageList != null) {
                return imageList.size();
            } else {
                return 0;

            }
        }
    }

    /**
     * Holds the views of one meter row and owns its thumbnail strip; the constructor wires the
     * strip once, and later binds only change the nested adapter's list.
     */
    public static class MeterHolder extends RecyclerView.ViewHolder {
        public TextView meterInfo, value, extId;
        public ImageView imgBtn, imgTerm;
        public RecyclerView imagesRecyclerView;
        public MetersImagesAdapter metersImagesAdapter;
        public View previousLayout;
        TextView mPrevDate, mPrevValue;


        public MeterHolder(View itemView, Context ctx) {
            super(itemView);
            meterInfo = itemView.findViewById(R.id.info);
            value = itemView.findViewById(R.id.meter_value);
            extId = itemView.findViewById(R.id.ext_id);
            imgBtn = itemView.findViewById(R.id.meter_click_img);
            imgTerm = itemView.findViewById(R.id.term_img);
            imagesRecyclerView = itemView.findViewById(R.id.meter_images_recycler_view);
            previousLayout = itemView.findViewById(R.id.previous_layout);
            mPrevDate = itemView.findViewById(R.id.prev_date);
            mPrevValue = itemView.findViewById(R.id.prev_val);
            // Horizontal and not reversed, so thumbnails scroll left to right in list order.
            LinearLayoutManager llm = new LinearLayoutManager(ctx, LinearLayoutManager.HORIZONTAL, false);
            imagesRecyclerView.setLayoutManager(llm);
            metersImagesAdapter = new MetersImagesAdapter(ctx, imagesRecyclerView);
            imagesRecyclerView.setAdapter(metersImagesAdapter);
        }
    }


    public static class MeterHeaderHolder extends RecyclerView.ViewHolder {
        TextView meterHeader;
        public MeterHeaderHolder(View itemView) {
            super(itemView);
            meterHeader = itemView.findViewById(R.id.meter_header);
        }
    }

}
