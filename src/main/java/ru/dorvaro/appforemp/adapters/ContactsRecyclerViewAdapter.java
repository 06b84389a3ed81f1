/*
 * Lists contacts, each row showing a formatted phone, a house address and an entrance/floor line.
 * Every row has a call button wired to one listener supplied by the caller. setItems replaces the
 * contents of the adapter's list and redraws every row.
 */
package ru.dorvaro.appforemp.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import ru.dorvaro.appforemp.R;
import ru.dorvaro.appforemp.data.remote.model.contacts.Contact;
import ru.dorvaro.appforemp.utils.helper.StringHelper;

public class ContactsRecyclerViewAdapter extends RecyclerView.Adapter<ContactsRecyclerViewAdapter.ViewHolder> {

    /**
     * The constructor keeps the caller's list itself, so setItems changes that same list.
     */
    private List<Contact>       contacts     ;
    private View.OnClickListener onClickListener;

    public ContactsRecyclerViewAdapter(List<Contact> contacts,
                                       View.OnClickListener onClickListener) {
        this.contacts = contacts;
        this.onClickListener = onClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_contact_list, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        // Skipped when no listener was supplied. The same listener serves every row, so it must
        // identify the contact from the clicked view.
        if(onClickListener != null) holder.callButton.setOnClickListener(onClickListener);

        Contact contact = contacts.get(position);

        holder.phone.setText(StringHelper.getHumanReadablePhone(contact.getPhone()));
        // House and flat are joined with a dash: house 12 with flat 5 gives 12-5, and a null flat
        // gives just 12.
        holder.address.setText(contact.getHouse()
                + (contact.getFlat() == null ? "" : "-" + contact.getFlat()));
        // Each part is dropped when null, but the joining space stays. Entrance 2 with no floor
        // shows "подъезд 2 ", and both null show a single space.
        holder.entranceFloor.setText((contact.getEntrance() == null ? "" : "подъезд " + contact.getEntrance())
                + " " + (contact.getFloor() == null ? "" : "этаж " + contact.getFloor()) );
    }

    @Override
    public int getItemCount() {
        return contacts.size();
    }

    public void setItems(List<Contact> items) {
        // Null and empty input both just clear the list before the redraw.
        if (items == null || items.isEmpty()) {
            contacts.clear();
        } else {
            contacts.clear();
            contacts.addAll(items);
        }
        notifyDataSetChanged();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView    phone;
        public TextView    address;
        public TextView    entranceFloor;
        public ImageButton callButton;

        public ViewHolder(View v) {
            super(v);

            this.phone = v.findViewById(R.id.phone);
            this.address = v.findViewById(R.id.address);
            this.callButton = v.findViewById(R.id.call);
            this.entranceFloor = v.findViewById(R.id.entrance_and_floor);
        }
    }

}
