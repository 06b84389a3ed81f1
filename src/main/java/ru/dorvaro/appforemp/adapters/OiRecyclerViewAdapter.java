/*
 * Shows operational info entries as cards with status, type and services, an optional period, a
 * note, and the affected addresses. At first each card lists at most the first two addresses; when
 * more exist, a show-more view appears. One click listener, shared by all cards, finds the clicked
 * card's position through the parent RecyclerView and appends the remaining addresses to that
 * card's text. setData replaces the contents of the constructor's list in place and refreshes
 * every row.
 */
package ru.dorvaro.appforemp.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import ru.dorvaro.appforemp.R;
import ru.dorvaro.appforemp.data.remote.model.oi.OperationalInfo;

public class OiRecyclerViewAdapter extends RecyclerView.Adapter<OiRecyclerViewAdapter.ViewHolder> {

    List<OperationalInfo> mOiList;
    Context mContext;
    View.OnClickListener mOnClickListener, mOnShowMoreClickListener;
    RecyclerView mRecyclerView;
    /**
     * Highest address index shown before the show-more view: indices 0 and 1 appear, and the
     * expand listener continues from minObjectListCount + 1.
     */
    private final int minObjectListCount = 1;

    public OiRecyclerViewAdapter(final Context context, List<OperationalInfo> oiList, View.OnClickListener onClickListener) {
        mOiList = oiList;
        mContext = context;
        mOnClickListener = onClickListener;
    }

    /**
     * Clears and refills the list object passed to the constructor, so the caller's list changes
     * too; oiList must be a different list object, since it is read after the clear.
     */
    public void setData(List<OperationalInfo> oiList) {
        mOiList.clear();
        mOiList.addAll(oiList);
        notifyDataSetChanged();
    }

    @Override
    public OiRecyclerViewAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_oi_list, parent, false);
        return new OiRecyclerViewAdapter.ViewHolder(itemView);
    }


    @Override
    public void onBindViewHolder(final OiRecyclerViewAdapter.ViewHolder holder, final int position) {
        OperationalInfo operationalInfo = mOiList.get(position);
        // The same click listener is set on every card at each bind.
        holder.itemView.setOnClickListener(mOnClickListener);

        // empty previous
        holder.objectList.setText("");

        // Trace with three addresses: i=0 appends the first and a line break, i=1 appends the
        // second without a break because i is not below 1, and i=2 exceeds minObjectListCount, so
        // the show-more view appears and the loop stops.
        for (int i = 0; i< operationalInfo.getObjectList().size(); i++) {
            if (i > minObjectListCount){
                holder.showMore.setVisibility(View.VISIBLE);
                // Created once and shared by all cards; it cannot capture a holder, so it recovers
                // the card from the clicked view.
                if (mOnShowMoreClickListener == null) {
                    mOnShowMoreClickListener = new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (mRecyclerView == null ) {
                                // Expects the show-more view's parent to be the card root and the
                                // card root's parent to be the RecyclerView; the result is cached
                                // in mRecyclerView.
                                mRecyclerView = (RecyclerView) v.getParent().getParent();
                            }
                            View parent = (View) v.getParent();
                            // Hiding the view makes expansion happen only once per bind; text is
                            // appended after the second address, starting with a line break.
                            v.setVisibility(View.GONE);
                            int objPosition = mRecyclerView.getChildAdapterPosition(parent);
                            TextView objectList = parent.findViewById(R.id.object_list);
                            objectList.append("\r\n");
                            // Example with four addresses: after the click the text reads first,
                            // second, third and fourth, one per line.
                            for (int j = minObjectListCount + 1; j < mOiList.get(objPosition).getObjectList().size(); j++) {
                                objectList.append( mOiList.get(objPosition).getObjectList().get(j).getStreet() + " " + mOiList.get(objPosition).getObjectList().get(j).getHouses());
                                // No line break after the last address.
                                if (mOiList.get(objPosition).getObjectList().size() != j+1) {
                                    objectList.append("\r\n");
                                }

                            }

                        }
                    };
                }

                holder.showMore.setOnClickListener(mOnShowMoreClickListener);
                break;
            } else {
                holder.showMore.setVisibility(View.GONE);
                holder.objectList.append(operationalInfo.getObjectList().get(i).getStreet() + " " + operationalInfo.getObjectList().get(i).getHouses());
                // The break is added only after index 0, so with exactly two addresses the text
                // ends without a trailing line break.
                if (operationalInfo.getObjectList().size() != i+1 && i < minObjectListCount) {
                    holder.objectList.append("\r\n");
                }
            }
        }

        holder.status.setText(operationalInfo.getStatusStr());
        // getDrawableId must name an existing drawable resource, which becomes the status label's
        // background.
        holder.status.setBackground(ContextCompat.getDrawable(mContext, operationalInfo.getDrawableId()));

        // Example: type "Repair" with services "Water" gives "Repair Water"; a null service string
        // leaves just the type.
        String typeAndService = operationalInfo.getTypeStr() + (operationalInfo.getServiceListStr() == null ? "" : " " + operationalInfo.getServiceListStr());
        holder.type.setText(typeAndService);

        // The period is hidden only when both ends are missing; with only a start it reads "с "
        // plus the start and a trailing space, and with only an end it reads "до " plus the end.
        if ((operationalInfo.getStartAt() == null && operationalInfo.getEndAt() == null)) {
            holder.period.setVisibility(View.GONE);
        } else {
            holder.period.setVisibility(View.VISIBLE);
            String period = (operationalInfo.getStartAt() == null ? "" : "с " + operationalInfo.getStartAt() + " ") + (operationalInfo.getEndAt() == null ? "" : "до " + operationalInfo.getEndAt());
            holder.period.setText(period);
        }

        holder.note.setText(operationalInfo.getNote());

}

    @Override
    public int getItemCount() {
        return mOiList.size();
    }


    static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView status, type, period, note, objectList, showMore;

        public ViewHolder(View itemView) {
            super(itemView);
            status = itemView.findViewById(R.id.status);
            type = itemView.findViewById(R.id.type);
            period = itemView.findViewById(R.id.period);
            note = itemView.findViewById(R.id.oi_note);
            objectList = itemView.findViewById(R.id.object_list);
            showMore = itemView.findViewById(R.id.show_more);
        }
    }
}
