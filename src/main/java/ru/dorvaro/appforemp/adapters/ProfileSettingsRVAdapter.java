/*
 * Shows profile settings as section headers and push-notification rows, choosing the layout from
 * each item's getType: 0 for a header, 1 for a push setting. Header items must be
 * Settings.HeaderSetting and push items Settings.PushSetting, because binding casts by type. Every
 * push row shares the click listener given to the constructor, and its check icon reflects
 * getIsSet.
 */
package ru.dorvaro.appforemp.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import ru.dorvaro.appforemp.R;
import ru.dorvaro.appforemp.data.remote.model.profile.Settings;
import ru.dorvaro.appforemp.utils.ListItemInterface.TypedItem;

public class ProfileSettingsRVAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<TypedItem> settingsList;
    private View.OnClickListener onClickListener;

    public ProfileSettingsRVAdapter(Context context, List<TypedItem> settingsList, View.OnClickListener onClickListener) {
        this.context = context;
        this.settingsList = settingsList;
        this.onClickListener = onClickListener;
    }

    @Override
    public int getItemViewType(int position) {
        return settingsList.get(position).getType();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            // Header rows reuse item_simple_header, which is why HeaderViewHolder reads the
            // meter_header id.
            case 0:
                View itemHeaderView = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_simple_header, parent, false);
                return new HeaderViewHolder(itemHeaderView);
            case 1:
                View item1View = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_simple_check, parent, false);
                // The listener is attached once per created view, so recycled rows keep it; a null
                // listener leaves push rows without a click handler.
                if (onClickListener != null) {
                    item1View.setOnClickListener(onClickListener);
                }
                return new PushViewHolder(item1View);
            default:
                return null;
        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder h, final int position) {
        TypedItem typedItem = settingsList.get(position);
        // Switches on the item's type again, so the holder cast matches the layout chosen in
        // onCreateViewHolder for the same position.
        switch (typedItem.getType()) {
            case 0:
                bindHeaderViewHolder((HeaderViewHolder) h, (Settings.HeaderSetting) typedItem);
                break;
            case 1:
                bindPushViewHolder((PushViewHolder) h, (Settings.PushSetting) typedItem);
            break;
        }
    }
    @Override
    public int getItemCount() {
        // The list is used directly and must not be null.
        return settingsList.size();
    }

    private void bindHeaderViewHolder(HeaderViewHolder holder, Settings.HeaderSetting typedItem) {
        holder.title.setText(typedItem.getHeader());
    }

    private void bindPushViewHolder(PushViewHolder holder, Settings.PushSetting typedItem) {
        holder.display.setText(typedItem.getDescr());
        // Only 0 counts as off; any other value, such as 1 or 2, shows the check, and INVISIBLE
        // keeps the icon's space so the row text stays in place.
        holder.checked.setVisibility(typedItem.getIsSet() == 0 ? View.INVISIBLE : View.VISIBLE);
    }

    /**
     * Inner, non-static holder classes, so each instance keeps a reference to the adapter that
     * created it.
     */
    public class PushViewHolder extends RecyclerView.ViewHolder {
        public TextView display;
        public ImageView checked;
        public PushViewHolder(View v) {
            super(v);
            display = v.findViewById(R.id.title_tv);
            checked = v.findViewById(R.id.checked_iv);
        }
    }

    public class HeaderViewHolder extends RecyclerView.ViewHolder {
        public TextView title;
        public HeaderViewHolder(View itemView) {
            super(itemView);
            title  = itemView.findViewById(R.id.meter_header);
        }
    }

}
