/*
 * Shows a chat conversation with three row layouts chosen by the message's by value: 0 for owner,
 * 1 for agent, 2 for system. getItemViewType hands that value to onCreateViewHolder, which
 * inflates the matching holder. onBindViewHolder fills owner and agent rows with either text or an
 * image thumbnail, depending on the message type. The adapter itself is the click listener of
 * every row. onClick finds the tapped position through the parent RecyclerView and opens images
 * full size in ActivityWebView.
 */
package ru.dorvaro.appforemp.adapters;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import java.util.List;

import ru.dorvaro.appforemp.R;
import ru.dorvaro.appforemp.activities.ActivityWebView;
import ru.dorvaro.appforemp.data.remote.chat.Msg;
import ru.dorvaro.appforemp.utils.helper.StringHelper;
import ru.dorvaro.appforemp.utils.helper.UrlHelper;

public class ChatRVAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {
    private Context ctx;
    private List<Msg> mMsgList;
    /**
     * Found lazily from the first clicked row's parent and kept for later clicks.
     */
    private RecyclerView recyclerView;

    public ChatRVAdapter(Context ctx,
                         List<Msg> mMsgList) {
        this.ctx = ctx;
        this.mMsgList = mMsgList;
    }

    @Override
    public int getItemViewType(final int position) {
        return mMsgList.get(position).getBy();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Stays null for any by value outside 0 to 2.
        RecyclerView.ViewHolder vh = null;

        switch (viewType){
            case 0:
                vh = new OwnerViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_chat_list_owner, parent, false));
                break;
            case 1:
                vh = new AgentViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_chat_list_agent, parent, false));
                break;
            case 2:
                vh = new SystemViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_chat_list_system, parent, false));
                break;
            default:
                break;
        }

        return vh;
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {

        if (holder == null)
            return;

        // Set on every bind, so recycled rows always point at this adapter. The message position
        // is looked up at click time, not captured here.
        holder.itemView.setOnClickListener(this);

        switch (holder.getItemViewType()) {
            //for Owner
            case 0:
                OwnerViewHolder ownerViewHolder = (OwnerViewHolder) holder;
                Msg msg = mMsgList.get(position);
                // Type 1 marks an image. The text holds its URL, which StringHelper reduces to a
                // thumbnail URL and UrlHelper then encodes.
                if (msg.getType() == 1) {
                    ownerViewHolder.messageTv.setVisibility(View.GONE);
                    ownerViewHolder.imageView.setVisibility(View.VISIBLE);
                    String encodedUrl =  UrlHelper.getEncodedUrlString(StringHelper
                            .getThumbnail(msg.getText()));
                    // A null encoded URL skips loading and leaves the image view's current content
                    // untouched.
                    if (encodedUrl != null) {
                        Picasso.get().load(Uri.parse(encodedUrl)).into(ownerViewHolder.imageView);
                    }

                } else {
                    // Text rows reset both views' visibility because the holder may have shown an
                    // image before.
                    ownerViewHolder.messageTv.setText(mMsgList.get(position).getText());
                    ownerViewHolder.messageTv.setVisibility(View.VISIBLE);
                    ownerViewHolder.imageView.setVisibility(View.GONE);
                }

                ownerViewHolder.atDateTv.setText(mMsgList.get(position).getAtTime());
                break;
            //for Agent
            case 1:
                AgentViewHolder agentViewHolder = (AgentViewHolder) holder;
                Msg msg1 = mMsgList.get(position);
                if (msg1.getType() == 1) {
                    agentViewHolder.messageTv.setVisibility(View.GONE);
                    agentViewHolder.imageView.setVisibility(View.VISIBLE);
                    String encodedUrl =  UrlHelper.getEncodedUrlString(StringHelper
                            .getThumbnail(msg1.getText()));
                    if (encodedUrl != null) {
                        Picasso.get().load(Uri.parse(encodedUrl)).into(agentViewHolder.imageView);
                    }
                } else {
                    agentViewHolder.messageTv.setText(mMsgList.get(position).getText());
                    agentViewHolder.messageTv.setVisibility(View.VISIBLE);
                    agentViewHolder.imageView.setVisibility(View.GONE);
                }
                agentViewHolder.atDateTv.setText(mMsgList.get(position).getAtTime());
                break;
            //for System
            case 2:
                // System rows carry only text; the message type is not checked here.
                SystemViewHolder systemViewHolder = (SystemViewHolder) holder;
                systemViewHolder.messageTv.setText(mMsgList.get(position).getText());
                break;
        }
    }

    @Override
    public int getItemCount() {
        return mMsgList.size();
    }

    @Override
    public void onClick(View v) {
        // инициализируем поле recyclerView при необходимости
        if (recyclerView == null) recyclerView = (RecyclerView) v.getParent();

        // The position comes from the RecyclerView at tap time. For example, tapping a visible row
        // whose adapter position is 12 reads mMsgList.get(12).
        int itemPosition = recyclerView.getChildAdapterPosition(v);
        Msg msg = mMsgList.get(itemPosition);

        switch (msg.getType()) {
            // если это текст
            case 0:
                break;
            // если это изображение
            case 1:
                Intent intent = new Intent(ctx, ActivityWebView.class);
                intent.putExtra("webType", ActivityWebView.WEB_TYPE_IMAGE);
                // The full URL from the message text is passed, not the thumbnail shown in the
                // list.
                intent.putExtra("url", msg.getText());
                ctx.startActivity(intent);
                break;
        }
    }

    /**
     * Owner and agent holders look up their views inside messageContainer. Both layouts therefore
     * need that container with message, atDate and image children.
     */
    public static class OwnerViewHolder extends RecyclerView.ViewHolder {
        public TextView  messageTv;
        public TextView  atDateTv;
        public ImageView imageView;
        public RelativeLayout container;

        public OwnerViewHolder(View v) {
            super(v);
            container = v.findViewById(R.id.messageContainer);
            messageTv = container.findViewById(R.id.message);
            atDateTv = container.findViewById(R.id.atDate);
            imageView = container.findViewById(R.id.image);
        }
    }

    public static class AgentViewHolder extends RecyclerView.ViewHolder {
        public TextView messageTv;
        public TextView atDateTv;
        public ImageView imageView;
        public RelativeLayout container;

        public AgentViewHolder(View v) {
            super(v);
            container = v.findViewById(R.id.messageContainer);
            messageTv = container.findViewById(R.id.message);
            atDateTv = container.findViewById(R.id.atDate);
            imageView = container.findViewById(R.id.image);
        }
    }

    public static class SystemViewHolder extends RecyclerView.ViewHolder {
        public TextView messageTv;

        public SystemViewHolder(View v) {
            super(v);

            messageTv = v.findViewById(R.id.message);
        }
    }

}
