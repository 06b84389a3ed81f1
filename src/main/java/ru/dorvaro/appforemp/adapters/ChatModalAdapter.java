/*
 * Binds chat messages into a single card layout that holds both an owner bubble and an agent
 * bubble. Each row shows one of the two according to the message's by value: 0 for owner, 1 for
 * agent. A message whose text starts with http and ends with .jpg is shown as a thumbnail loaded
 * by Picasso instead of text. Taps on either image pass the message at the holder's current
 * position to the ChatModalAdapterListener given at construction.
 */
package ru.dorvaro.appforemp.adapters;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import java.util.List;

import ru.dorvaro.appforemp.R;
import ru.dorvaro.appforemp.data.remote.chat.Msg;
import ru.dorvaro.appforemp.utils.helper.StringHelper;

public class ChatModalAdapter extends RecyclerView.Adapter<ChatModalAdapter.MsgHolder> {

    private Context ctx;
    private LayoutInflater inflater;
    private List<Msg> mMsgList;
    private ChatModalAdapterListener listener;

    public ChatModalAdapter(Context ctx,
                            List<Msg> mMsgList,
                            ChatModalAdapterListener listener) {
        this.ctx = ctx;
        this.mMsgList = mMsgList;
        this.listener = listener;
        // The inflater is built once from the constructor context and reused for every row.
        inflater = LayoutInflater.from(ctx);
    }

    @NonNull
    @Override
    public MsgHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = inflater.inflate(R.layout.item_chat_modal, parent, false);

        return new MsgHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MsgHolder holder, int position) {
        Msg msg = mMsgList.get(position);
        // Recycled holders may still carry a previous message's image state. Both image views are
        // hidden and both text views shown before the branch below decides which to use.
        holder.imageViewOwner.setVisibility(View.GONE);
        holder.textViewTextOwner.setVisibility(View.VISIBLE);
        holder.imageViewAgent.setVisibility(View.GONE);
        holder.textViewTextAgent.setVisibility(View.VISIBLE);

        // A by value other than 0 or 1 matches no case. The card visibility then stays as the
        // recycled holder last had it.
        switch (msg.getBy()) {
            case 0:
                holder.cardViewAgent.setVisibility(View.GONE);
                holder.cardViewOwner.setVisibility(View.VISIBLE);
                holder.textViewTextOwner.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);

                if (msg.getMsg().startsWith("http")
                        && msg.getMsg().endsWith(".jpg")) {
                    holder.textViewTextOwner.setVisibility(View.GONE);
                    holder.imageViewOwner.setVisibility(View.VISIBLE);
                    Picasso.get()
                            .load(StringHelper.getThumbsUrlForAnyUrl(msg.getMsg()))
                            .into(holder.imageViewOwner);
                } else {
                    holder.textViewTextOwner.setText(msg.getMsg());
                }
                holder.textViewTimeOwner.setText(msg.getTime());
                break;
            case 1:
                holder.cardViewOwner.setVisibility(View.GONE);
                holder.cardViewAgent.setVisibility(View.VISIBLE);
                holder.textViewTextAgent.setText(msg.getMsg());
                holder.textViewNameAgent.setText(msg.getFullname());

                if (msg.getMsg().startsWith("http")
                        && msg.getMsg().endsWith(".jpg")) {
                    holder.textViewTextAgent.setVisibility(View.GONE);
                    holder.imageViewAgent.setVisibility(View.VISIBLE);
                    Picasso.get()
                            .load(StringHelper.getThumbsUrlForAnyUrl(msg.getMsg()))
                            .into(holder.imageViewAgent);
                } else {
                    holder.textViewTextAgent.setText(msg.getMsg());
                }
                holder.textViewTimeAgent.setText(msg.getTime());
                break;
        }

    }

    @Override
    public int getItemViewType(int position) {
        // Returns the by value, but onCreateViewHolder inflates the same layout for every type.
        // The type only keeps owner and agent holders in separate recycle pools.
        return mMsgList.get(position).getBy();
    }

    @Override
    public int getItemCount() {
        return mMsgList.size();
    }

    /**
     * Inner rather than static, so the click handler can reach mMsgList and listener.
     */
    public class MsgHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        View view;
        CardView cardViewAgent, cardViewOwner;
        TextView textViewNameAgent, textViewTextAgent, textViewTimeAgent;
        TextView textViewTextOwner, textViewTimeOwner;
        ImageView imageViewOwner, imageViewAgent ;

        MsgHolder(View itemView) {
            super(itemView);
            view = itemView;
            cardViewAgent = itemView.findViewById(R.id.card_agent);
            cardViewOwner = itemView.findViewById(R.id.card_owner);
            textViewNameAgent = itemView.findViewById(R.id.tv_name_agent);
            textViewTextAgent = itemView.findViewById(R.id.tv_text_agent);
            textViewTextOwner = itemView.findViewById(R.id.tv_text_owner);
            textViewTimeAgent = itemView.findViewById(R.id.tv_time_agent);
            textViewTimeOwner = itemView.findViewById(R.id.tv_time_owner);
            imageViewOwner = itemView.findViewById(R.id.iv_owner);
            imageViewOwner.setOnClickListener(this);
            imageViewAgent = itemView.findViewById(R.id.iv_agent);
            imageViewAgent.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The adapter position is read at click time, so the message matches the list as it is
            // now, not as it was when the row was bound.
            Msg msg = mMsgList.get(getAdapterPosition());
            listener.onModalChatImageClick(msg);
        }
    }

    public interface ChatModalAdapterListener {
        void onModalChatImageClick(Msg msg);
    }
}
