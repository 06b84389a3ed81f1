/*
 * Lists Ess entries, puts a checkmark on the one whose id equals currentId, and filters them by
 * text. mList is the displayed list and is shared with the caller. mLovCopy is a snapshot used as
 * the source for filtering. notifySearchDataSetChanged must therefore be called after mList is
 * filled and before findText.
 */
package ru.dorvaro.appforemp.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import ru.dorvaro.appforemp.R;
import ru.dorvaro.appforemp.data.remote.model.ref.Ess;

public class EssAdapter extends RecyclerView.Adapter<EssAdapter.ViewHolder> {
    private ArrayList<Ess> mList;
    private ArrayList<Ess> mLovCopy;
    private View.OnClickListener mOnClickListener;
    private int currentId;

    public EssAdapter(ArrayList<Ess> mList, int currentId, View.OnClickListener mOnClickListener) {
        this.mList = mList;
        this.currentId = currentId;
        this.mOnClickListener = mOnClickListener;
        this.mLovCopy = new ArrayList<>();
    }

    @NonNull
    @Override
    public EssAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_request_ess, parent, false);
        if(mOnClickListener != null) {
            // The listener is attached once per created view, on the whole row, and is not rebound
            // on recycle.
            v.setOnClickListener(mOnClickListener);
        }
        return new EssAdapter.ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull EssAdapter.ViewHolder holder, int position) {
        Ess ess = mList.get(position);
        holder.tvEss.setText(ess.getEss());
        holder.tvEssDesc.setText(String.format("%s , %s", ess.getType(), ess.getRtype()));
        if (currentId == mList.get(position).getEssId()) {
            holder.checked.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the checkmark's space, so the row layout stays the
            // same whether or not it is checked.
            holder.checked.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Rebuilds mList from the snapshot. Empty text restores every entry; otherwise it keeps the
     * entries whose Ess contains the text ignoring case, so "ab" matches "XABY". It does not
     * notify the RecyclerView itself, and text must not be null.
     */
    public void findText(String text) {
        mList.clear();
        if (text.length() == 0) {
            mList.addAll(mLovCopy);
        } else {
            for (Ess ess : mLovCopy) {
                if (ess.getEss().toUpperCase().contains(text.toUpperCase())) {
                    mList.add(ess);
                }
            }
        }
    }

    /**
     * Takes the snapshot that findText filters from. Calling findText before this leaves mList
     * empty, because mList is cleared and the copy has nothing to add back.
     */
    public void notifySearchDataSetChanged() {
        mLovCopy.clear();
        mLovCopy.addAll(mList);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvEss;
        TextView tvEssDesc;
        ImageView checked;

        public ViewHolder(View v) {
            super(v);
            tvEss = v.findViewById(R.id.display);
            tvEssDesc = v.findViewById(R.id.desc);
            checked = v.findViewById(R.id.checked);

        }
    }

}
