/*
 * Works like ImageRecyclerViewAdapter but inflates item_image_list_new and reports to an
 * OnEmptyAdapterListener when removals empty the list. Each remove button click finds its row
 * through the button's parent view, deletes that entry from the caller's shared list and rebinds
 * every row. The emptiness check runs after the rebind, so the host is told only once the adapter
 * already shows nothing. This lets the host react to the last image being removed.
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

public class ImageRecyclerViewAdapterNew extends RecyclerView.Adapter<ImageRecyclerViewAdapterNew.ImageViewHolder>
        implements View.OnClickListener {

    /**
     * Implemented by the host to learn that the last image has been removed.
     */
    public interface OnEmptyAdapterListener {
        void onEmptyAdapterValues();
    }

    /**
     * Called from onClick; it must not be null by the time a removal can empty the list.
     */
    private OnEmptyAdapterListener listener;

    private List<BindImage> bindImageList;
    private RecyclerView imageRecyclerView;

    public ImageRecyclerViewAdapterNew(OnEmptyAdapterListener listener, List<BindImage> bindImageList, RecyclerView imageRecyclerView) {
        this.listener = listener;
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
        View v= LayoutInflater.from(parent.getContext()).inflate(R.layout.item_image_list_new, parent, false);
        return new ImageViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ImageViewHolder holder, int position) {

        holder.img.setImageBitmap(bindImageList.get(position).imgPreview);
        // One listener serves all buttons; the position is looked up on click, so it stays valid
        // as rows shift.
        holder.imageRemove.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        // Найдем item, где располагается ImageButton
        int position = imageRecyclerView.getChildAdapterPosition((View) v.getParent());
        // Удаляем элемент массива
        bindImageList.remove(position);
        notifyDataSetChanged();
        // Checked after every removal, so the callback fires whenever a removal leaves zero items;
        // removing the only image of one fires it.
        if (bindImageList.size() == 0) {
            listener.onEmptyAdapterValues();
        }
    }

    @Override
    public int getItemCount() {
        return bindImageList.size();
    }

    /**
     * A separate nested type from ImageRecyclerViewAdapter.BindImage, so instances of the two are
     * not interchangeable.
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
