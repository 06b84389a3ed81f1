/*
 * Shows image previews in a list, each with a remove button. A click on any remove button deletes
 * that row's entry from the list passed to the constructor and rebinds everything. Because that
 * list is held by reference, the caller sees each removal. Each BindImage also carries a full-size
 * Uri, which this adapter never reads.
 */
package ru.dorvaro.appforemp.adapters;

import android.graphics.Bitmap;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import ru.dorvaro.appforemp.R;

public class ImageRecyclerViewAdapter extends RecyclerView.Adapter<ImageRecyclerViewAdapter.ImageViewHolder>
        implements View.OnClickListener{

    /**
     * Shared with the caller; onClick removes entries from it directly.
     */
    private List<BindImage> bindImageList;
    /**
     * Used in onClick to turn the clicked row back into an adapter position.
     */
    private RecyclerView imageRecyclerView;

    public ImageRecyclerViewAdapter(List<BindImage> bindImageList, RecyclerView imageRecyclerView) {
        this.bindImageList = bindImageList;
        this.imageRecyclerView = imageRecyclerView;
    }

    public static class ImageViewHolder extends RecyclerView.ViewHolder {

        ImageView img;
        ImageButton imageRemove;

        public ImageViewHolder(View itemView) {
            super(itemView);
            img = itemView.findViewById(R.id.image_view);
            imageRemove = itemView.findViewById(R.id.image_remove);
        }
    }

    @Override
    public ImageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v= LayoutInflater.from(parent.getContext()).inflate(R.layout.item_image_list, parent, false);
        return new ImageViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ImageViewHolder holder, int position) {

        holder.img.setImageBitmap(bindImageList.get(position).imgPreview);
        // All remove buttons share this adapter as their listener; the row is found at click time
        // rather than captured at bind, so positions stay right after earlier removals.
        holder.imageRemove.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        // Найдем item, где располагается ImageButton
        int position = imageRecyclerView.getChildAdapterPosition((View) v.getParent());
        // NO_POSITION appears during layout changes; such a click is ignored.
        if (position == RecyclerView.NO_POSITION) return;
        // Удаляем элемент массива
        bindImageList.remove(position);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return bindImageList.size();
    }

    /**
     * Pairs the bitmap shown in the row with the Uri of the full-size image.
     */
    public static class BindImage {
        public Bitmap imgPreview;
        public Uri imgFullSizeUri;

        public BindImage(Bitmap imgPreview, Uri imgFullSizeUri) {
            this.imgPreview = imgPreview;
            this.imgFullSizeUri = imgFullSizeUri;
        }
    }
}
