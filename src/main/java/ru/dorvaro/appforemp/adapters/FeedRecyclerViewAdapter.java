/*
 * Shows a feed of entries in rows and styles each row by its integer type: 0 and 5 get a card
 * background, 2 shows an uploaded file name, 3 loads a photo thumbnail, and 4 is an audio row.
 * Every row's click goes to this adapter's single onClick. It finds the position through the
 * parent RecyclerView and then opens a file link, opens ActivityWebView, controls audio, or passes
 * a chat address to the FeedAdapterListener. Audio runs through the process-wide AudioPlayer,
 * which keeps the current track URL and the holder of the playing row. Both binding and clicking
 * re-point that holder. The host calls onPauseFragment and onCloseFragment to pause the player or
 * release it.
 */
package ru.dorvaro.appforemp.adapters;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import java.util.List;

import ru.dorvaro.appforemp.R;
import ru.dorvaro.appforemp.activities.ActivityWebView;
import ru.dorvaro.appforemp.data.remote.model.FeedItemV2;
import ru.dorvaro.appforemp.utils.AudioPlayer;
import ru.dorvaro.appforemp.utils.helper.StringHelper;
import ru.dorvaro.appforemp.utils.helper.UrlHelper;

public class FeedRecyclerViewAdapter
        extends RecyclerView.Adapter<FeedRecyclerViewAdapter.ViewHolder>
        implements View.OnClickListener {

    /**
     * Parent list, taken from the clicked view's parent on the first click and then reused;
     * onClick needs it to turn a row view into an adapter position.
     */
    private RecyclerView mRecyclerView;

    /**
     * Held by reference, so setData and addNewItem change the caller's list in place.
     */
    private List<FeedItemV2> mRequestFeed;

    private Context ctx;
    /**
     * Shared singleton from AudioPlayer.getInstance that tracks the playing URL and the holder of
     * the row shown as playing.
     */
    private AudioPlayer audioPlayer;

    private FeedAdapterListener listener;

    public FeedRecyclerViewAdapter(Context ctx, List<FeedItemV2> requestFeed, FeedAdapterListener listener) {
        this.ctx = ctx;
        mRequestFeed = requestFeed;
        audioPlayer = AudioPlayer.getInstance(ctx);
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_request_feed, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        holder.itemView.setOnClickListener(this);
        // Marks the holder as not recyclable, so RecyclerView does not reuse it while it is
        // attached.
        holder.setIsRecyclable(false);
        // Resets background, text colour, icon, thumbnail and text size first, because each type
        // branch overrides only some of them and a rebound holder would otherwise keep the
        // previous styling.
        holder.layout.setBackgroundColor(ContextCompat.getColor(ctx, R.color.background));
        holder.note.setTextColor(ContextCompat.getColor(ctx, R.color.defGray));
        holder.img.setBackground(ContextCompat.getDrawable(ctx, R.drawable.circle_for_feed));
        holder.img.setImageDrawable(null);
        holder.thumbnail.setImageBitmap(null);
        holder.note.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);

        // Title is the creation date formatted by StringHelper.getTransformDate, then a space,
        // then the author.
        holder.title.setText(StringHelper.getTransformDate(mRequestFeed.get(position).getCreatedAt(), 0) + " " +
                mRequestFeed.get(position).getCreatedBy());
        holder.note.setText(mRequestFeed.get(position).getNote());

        if (mRequestFeed.get(position).getType() == 0) {
            holder.note.setTextColor(ContextCompat.getColor(ctx, R.color.defDark));
            holder.layout.setBackgroundColor(ContextCompat.getColor(ctx, R.color.card));
            holder.img.setImageDrawable(ContextCompat.getDrawable(ctx, R.drawable.ic_message_black_24dp));
        } else if (mRequestFeed.get(position).getType() == 1) {
            holder.note.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        } else if (mRequestFeed.get(position).getType() == 3) {
            holder.img.setImageDrawable(ContextCompat.getDrawable(ctx, R.drawable.ic_photo_camera_black_24dp));
            holder.note.setText(null);
            // The thumbnail URL comes from the part after '|' via StringHelper.getThumbnail and is
            // then encoded; Picasso loads it only when encoding returns non-null, otherwise the
            // thumbnail stays cleared.
            String linkUrl = StringHelper.getThumbnail(
                    mRequestFeed.get(position).getNote().substring(
                            mRequestFeed.get(position).getNote().indexOf('|') + 1));
            linkUrl = UrlHelper.getEncodedUrlString(linkUrl);
            if (linkUrl != null) {
                Picasso.get().load(Uri.parse(linkUrl)).into(holder.thumbnail);
            }
        } else if (mRequestFeed.get(position).getType() == 2) {
            holder.note.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            String fileName = mRequestFeed.get(position).getNote().substring(0,
                    mRequestFeed.get(position).getNote().indexOf('|'));
            holder.note.setText("Загрузил файл " + fileName);
            holder.img.setImageDrawable(ContextCompat.getDrawable(ctx, R.drawable.ic_insert_drive_file_black_24dp));
        } else if (mRequestFeed.get(position).getType() == 4) {

            // The row shows pause and the seek bar only when its URL equals the player's track and
            // the player is playing; the player is then pointed at this freshly bound holder so
            // updates reach the visible row.
            if (mRequestFeed.get(position).getNote().substring(
                    mRequestFeed.get(position).getNote().indexOf('|') + 1).equals(audioPlayer.getTrackUrl())
                    && audioPlayer.isPlaying()) {
                audioPlayer.setViewHolder(holder);
                holder.seekBar.setVisibility(View.VISIBLE);
                holder.setPauseImg(ctx);
            } else {
                holder.setPlayImg(ctx);
            }

            holder.note.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            holder.note.setText(null);
            holder.note.setTextColor(ctx.getResources().getColor(R.color.colorPrimaryDark));

            holder.note.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            holder.note.setText(null);
        } else if (mRequestFeed.get(position).getType() == 5) {
            // Type 5 hides the note text, which holds the chat URL, and shows a chat icon on a
            // card background.
            holder.note.setVisibility(View.GONE);
            holder.layout.setBackgroundColor(ContextCompat.getColor(ctx, R.color.card));
            holder.img.setImageDrawable(ContextCompat.getDrawable(ctx, R.drawable.ic_icon_chat_black));
        }
    }

    @Override
    public int getItemCount() {
        return mRequestFeed.size();
    }

    @Override
    public void onClick(View v) {
        String url;

        // Cached once; every later click reuses the same RecyclerView.
        if (mRecyclerView == null) {
            mRecyclerView = (RecyclerView) v.getParent();
        }
        // getChildAdapterPosition can return -1 (NO_POSITION) during layout changes; such a click
        // is ignored.
        int position = mRecyclerView.getChildAdapterPosition(v);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        // Types 0 and 1 have no click action.
        switch (mRequestFeed.get(position).getType()) {
            case 2:
                try {
                    // Opens the URL after '|' with ACTION_VIEW; if no app can handle it, the
                    // ActivityNotFoundException is caught and the click does nothing.
                    Uri uri = Uri.parse(mRequestFeed.get(position).getNote()
                            .substring(mRequestFeed.get(position).getNote().indexOf('|') + 1 ));
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    ctx.startActivity(intent);
                } catch (ActivityNotFoundException e) {

                }
                break;
            case 3:
                // Hands the type under "webType" and the URL after '|' under "url" to
                // ActivityWebView.
                Intent intent = new Intent(ctx, ActivityWebView.class);
                intent.putExtra("webType", mRequestFeed.get(position).getType());
                intent.putExtra(
                        "url",
                        mRequestFeed.get(position).getNote().substring(
                                mRequestFeed.get(position).getNote().indexOf('|') + 1));
                ctx.startActivity(intent);
                break;
            case 4:
                url = mRequestFeed.get(position).getNote().substring(
                        mRequestFeed.get(position).getNote().indexOf('|') + 1);
                // Null when the row at this position is not currently laid out.
                ViewHolder viewHolder = (ViewHolder) mRecyclerView.findViewHolderForAdapterPosition(position);
                // Clicking a different row than the player's holder pauses the old row, hides its
                // seek bar, clears its note, and starts the new URL from the start. Clicking the
                // same row, or the first row played, toggles instead: pause if playing, resume if
                // paused, otherwise start.
                if (audioPlayer.getViewHolder() != null && audioPlayer.getViewHolder() != viewHolder) {
                    audioPlayer.pause();
                    audioPlayer.getViewHolder().seekBar.setVisibility(View.GONE);
                    audioPlayer.getViewHolder().note.setText("");
                    if (viewHolder != null) {
                        audioPlayer.setViewHolder(viewHolder);
                    }
                    audioPlayer.startPlay(url);
                } else {
                    audioPlayer.setViewHolder(viewHolder);
                    if (audioPlayer.isPlaying()) {
                        audioPlayer.pause();
                    } else if (audioPlayer.isPlaybackOnPause()) {
                        audioPlayer.resume();
                    } else {
                        audioPlayer.startPlay(url);
                    }
                }
                break;
            case 5:
                // Переход в чат
                String note = mRequestFeed.get(position).getNote();
                String lastPathSegment = note.substring(note.lastIndexOf("/") + 1);
                int dialogId = Integer.parseInt(lastPathSegment);
                String baseUrl = note.substring(0, note.indexOf("/chat"));
                listener.onChatClick(baseUrl, dialogId);
                break;
        }
    }

    /**
     * Replaces the contents, not the reference, so the list the caller passed in sees the change;
     * then every row is rebound.
     */
    public void setData(List<FeedItemV2> newFeed) {
        mRequestFeed.clear();
        mRequestFeed.addAll(newFeed);
        notifyDataSetChanged();
    }

    /**
     * Puts the new item at the top, index 0, and rebinds every row.
     */
    public void addNewItem(FeedItemV2 feedItem) {
        mRequestFeed.add(0, feedItem);
        notifyDataSetChanged();
    }

    /**
     * Releases the player and clears the singleton; any later AudioPlayer.getInstance call gets a
     * new instance.
     */
    public void onCloseFragment() {
        audioPlayer.release();
        AudioPlayer.clearInstance();
    }

    public void onPauseFragment() {
        audioPlayer.pause();
    }

    /**
     * Fields and icon helpers are public so code holding this holder, such as AudioPlayer after
     * setViewHolder, can update the row.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        public TextView title;
        public TextView note;
        public ImageView img;
        public ImageView thumbnail;
        public View layout;
        public SeekBar seekBar;
        public ProgressBar progressBar;

        public ViewHolder(View v) {
            super(v);
            title = v.findViewById(R.id.title);
            note = v.findViewById(R.id.note);
            img = v.findViewById(R.id.img);
            thumbnail = v.findViewById(R.id.thumbnail);
            layout = v.findViewById(R.id.layout);
            seekBar = v.findViewById(R.id.seekbar);
            progressBar = v.findViewById(R.id.progress_bar);
        }

        /**
         * Each of the three icon setters hides the progress bar and shows img with its own icon;
         * showProgress does the reverse.
         */
        public void setPlayImg(Context ctx) {
            progressBar.setVisibility(View.GONE);
            img.setVisibility(View.VISIBLE);
            img.setImageDrawable(ContextCompat.getDrawable(ctx, R.drawable.ic_play_arrow_black_24dp));
        }

        public void setPauseImg(Context ctx) {
            progressBar.setVisibility(View.GONE);
            img.setVisibility(View.VISIBLE);
            img.setImageDrawable(ContextCompat.getDrawable(ctx, R.drawable.ic_pause_black_24dp));
        }

        public void setStopImg(Context ctx) {
            progressBar.setVisibility(View.GONE);
            img.setVisibility(View.VISIBLE);
            img.setImageDrawable(ContextCompat.getDrawable(ctx, R.drawable.ic_stop_black_24dp));
        }

        public void showProgress(Context ctx) {
            img.setVisibility(View.GONE);
            progressBar.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Receives the chat base URL and the numeric dialog id parsed from a type 5 note.
     */
    public interface FeedAdapterListener {
        void onChatClick(String baseUrl, int dialogId);
    }
}
