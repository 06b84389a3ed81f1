/*
 * Shows tags as selectable rows, each with its title, a background in the tag's own color, and a
 * check mark when the tag's id is in currentIds. onItemSelect toggles an id in that list, which is
 * shared by reference with the caller and returned by getCurrentIds. Rows redraw only after the
 * caller notifies the adapter, since toggling does not refresh anything. All rows use the click
 * listener given to the constructor.
 */
package ru.dorvaro.appforemp.adapters;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import ru.dorvaro.appforemp.R;
import ru.dorvaro.appforemp.data.remote.model.request.Tag;

public class SelectTagsAdapter extends RecyclerView.Adapter<SelectTagsAdapter.ViewHolder> {

    private ArrayList<Tag> mTags;
    private View.OnClickListener mOnClickListener;
    private List<Integer> currentIds;

    public SelectTagsAdapter(ArrayList<Tag> tags, List<Integer> currentIds, View.OnClickListener onClickListener) {
        mTags = tags;
        this.currentIds = currentIds;
        mOnClickListener = onClickListener;
    }

    @Override
    public SelectTagsAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_tag_with_check, parent, false);

        if (mOnClickListener != null) {
            itemView.setOnClickListener(mOnClickListener);
        }

        return new SelectTagsAdapter.ViewHolder(itemView);
    }

    @Override
    public void onAttachedToRecyclerView(final RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);

    }

    @Override
    public void onBindViewHolder(final SelectTagsAdapter.ViewHolder holder, final int position) {
        Tag item = mTags.get(position);
        holder.display.setText(item.getTitle());
        // Color.parseColor throws IllegalArgumentException when the tag's color string is not in a
        // form it accepts, such as #RRGGBB.
        holder.bg.setBackgroundColor(Color.parseColor(item.getColor()));

        // While currentIds is empty, a first tag with an empty title is shown checked, so that row
        // appears selected when nothing else is.
        if (position == 0 && currentIds.size() == 0 && mTags.get(0).getTitle().equals("")) {
            holder.checked.setVisibility(View.VISIBLE);
        }
        else {
            boolean checked = false;
            // Linear search of the selected ids by int value; the check is INVISIBLE rather than
            // GONE so rows keep the same layout.
            for (int id :
                    currentIds) {
                if (id == item.getTagId()) {
                    checked = true;
                    break;
                }
            }
            if (checked) {
                holder.checked.setVisibility(View.VISIBLE);
            } else {
                holder.checked.setVisibility(View.INVISIBLE);
            }
        }

    }

    @Override
    public int getItemCount() {
        return mTags.size();
    }

    public void onItemSelect(Integer selectedId) {

        for (Integer id: currentIds) {
            // Reference equality also matches two nulls, and equals catches equal values held in
            // different Integer objects; removing and returning at once stops the for-each loop
            // from continuing over the changed list.
            if (id == selectedId || (id != null && id.equals(selectedId))) {
                currentIds.remove(id);
                return;
            }
        }
        // Example: with currentIds [3, 5], selecting 5 leaves [3] and selecting 7 gives [3, 5, 7].
        currentIds.add(selectedId);
    }

    public List<Integer> getCurrentIds() {
        // Returns the live list, the same object the caller passed in, not a copy.
        return currentIds;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView display;
        public ConstraintLayout bg;
        public ImageView checked;

        public ViewHolder(View v) {
            super(v);
            display = v.findViewById(R.id.display);
            checked = v.findViewById(R.id.checked);
            bg = v.findViewById(R.id.bg);
        }
    }

}
