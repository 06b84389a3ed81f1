/*
 * Shows a searchable list of values and marks the selected ones with a check icon. The selection
 * is a list of ids shared with the caller; onItemSelect toggles an id, and an empty id clears the
 * whole selection. Search uses two lists: notifySearchDataSetChanged copies the displayed list
 * into mLovCopy, and findText rebuilds the displayed list from that copy. The copy must therefore
 * be taken before the first search, or findText leaves the list empty. Neither method notifies
 * RecyclerView, so the caller refreshes, and row clicks go straight to the listener given to the
 * constructor.
 */
package ru.dorvaro.appforemp.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import ru.dorvaro.appforemp.R;
import ru.dorvaro.appforemp.data.remote.model.helpers.ListOfValue;

public class LovRecyclerViewAdapter extends RecyclerView.Adapter<LovRecyclerViewAdapter.ViewHolder> {

    /**
     * List actually displayed; findText clears and refills it in place, and the caller's list
     * shares that reference.
     */
    private ArrayList<ListOfValue> mLov;
    /**
     * Full list kept for searching; empty until notifySearchDataSetChanged fills it.
     */
    private ArrayList<ListOfValue> mLovCopy = new ArrayList<>();
    /**
     * Selected ids, shared with the caller and changed by onItemSelect.
     */
    private ArrayList<String> currentIds;

    private View.OnClickListener mOnClickListener;

    public LovRecyclerViewAdapter(ArrayList<ListOfValue> lov, ArrayList<String> currentIds,
                                  View.OnClickListener listener) {
        mLov = lov;
        this.currentIds = currentIds;
        mLovCopy = new ArrayList<>();
        mOnClickListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_simple_check, parent, false);

        if (mOnClickListener != null) {
            // Attached to the row root, so the listener receives the row view and must work out
            // the item itself.
            view.setOnClickListener(mOnClickListener);
        }

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        holder.display.setText(mLov.get(position).getValue());

        // Row 0 is checked when nothing is selected and its id equals "", so it shows as chosen by
        // default.
        if (position == 0 && currentIds.size() == 0 && mLov.get(0).getId().equals("")) {
            holder.checked.setVisibility(View.VISIBLE);
        } else {
            // Otherwise the row is checked when its id appears in currentIds; return stops at the
            // first match so the INVISIBLE line is skipped.
            for (String tmp : currentIds) {
                if (tmp.equals(mLov.get(position).getId())) {
                    holder.checked.setVisibility(View.VISIBLE);
                    return;
                }
            }

            holder.checked.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return mLov.size();
    }

    /**
     * Case-insensitive substring match via toUpperCase: "mos" finds "Moscow". Empty text restores
     * the full copy.
     */
    public void findText(String searchingText) {
        mLov.clear();
        if (searchingText.length() == 0) {
            mLov.addAll(mLovCopy);
        } else {
            for (ListOfValue entry : mLovCopy) {
                if (entry.getValue().toUpperCase().contains(searchingText.toUpperCase())) {
                    mLov.add(entry);
                }
            }
        }
    }

    /**
     * Call after mLov is filled and before any findText, so searches have the full set to filter.
     */
    public void notifySearchDataSetChanged() {
        mLovCopy.clear();
        mLovCopy.addAll(mLov);
    }



    /**
     * Toggles one id: with ["3"], newId "3" gives [] and newId "5" gives ["3","5"]. The removal
     * inside the loop is followed at once by return, so iteration never continues after the list
     * changes.
     */
    public void onItemSelect(String newId) {
        if (newId.isEmpty()) {
            currentIds.clear();
        } else {
            for (String tmp : currentIds) {
                if (tmp.equals(newId)) {
                    currentIds.remove(tmp);
                    return;
                }
            }

            currentIds.add(newId);
        }
    }

    /**
     * Holds the value text and the check icon shown or hidden per selection.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        public TextView display;
        public ImageView checked;

        public ViewHolder(View v) {
            super(v);
            display = v.findViewById(R.id.title_tv);
            checked = v.findViewById(R.id.checked_iv);
        }
    }
}
