/*
 * Binds a list of ObjectList entries to item_oi_object_house rows, putting each entry's street and
 * houses text into two text views. The list is held by reference and must not be null, since
 * getItemCount calls size on it directly.
 */
package ru.dorvaro.appforemp.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import ru.dorvaro.appforemp.R;
import ru.dorvaro.appforemp.data.remote.model.oi.ObjectList;

public class OiHouseRecyclerViewAdapter extends RecyclerView.Adapter<OiHouseRecyclerViewAdapter.ViewHolder> {

    List<ObjectList> objectList;

    public OiHouseRecyclerViewAdapter(List<ObjectList> objectList) {
        this.objectList = objectList;
    }

    @Override
    public OiHouseRecyclerViewAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_oi_object_house, parent, false);
        return new OiHouseRecyclerViewAdapter.ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(OiHouseRecyclerViewAdapter.ViewHolder holder, int position) {
        // Each bind overwrites both text fields, so a recycled row never keeps text from an
        // earlier entry.
        ObjectList oil =  objectList.get(position);
        holder.street.setText(oil.getStreet());
        holder.houses.setText(oil.getHouses());
    }

    @Override
    public int getItemCount() {
        return objectList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView street, houses;

        public ViewHolder(View itemView) {
            super(itemView);
            street = itemView.findViewById(R.id.street);
            houses = itemView.findViewById(R.id.houses);
        }
    }

}
