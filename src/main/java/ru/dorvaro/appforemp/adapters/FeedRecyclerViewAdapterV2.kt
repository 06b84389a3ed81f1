/*
 * Binds a mutable list of feed entries to RecyclerView rows and chooses, per entry type, how each
 * row's note text, thumbnail, icon and click action look. Each bind runs setupMoreButton,
 * setupUserIcon and setupBackground first, then a type-specific branch, so that branch can
 * override the text size, color and visibility set earlier. Audio rows share one AudioPlayerV2
 * with the adapter. The player keeps a reference to the holder now playing, and the click handler
 * compares against it to stop one row before starting another. Visibility toggles and chat clicks
 * go out through FeedAdapterListener, while onPauseFragment and onCloseFragment let the owner
 * pause or release the shared player.
 */
package ru.dorvaro.appforemp.adapters

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Paint
import android.net.Uri
import android.os.Build
import android.text.TextUtils
import android.text.util.Linkify
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.PopupMenu

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.squareup.picasso.Picasso

import ru.dorvaro.appforemp.R
import ru.dorvaro.appforemp.activities.ActivityWebView
import ru.dorvaro.appforemp.data.remote.model.FeedItemV2
import ru.dorvaro.appforemp.databinding.ItemRequestFeedV2Binding
import ru.dorvaro.appforemp.utils.AudioPlayerV2
import ru.dorvaro.appforemp.utils.base.BaseViewHolder
import ru.dorvaro.appforemp.utils.extensions.getEncodedUrlString
import ru.dorvaro.appforemp.utils.extensions.getThumbnail
import ru.dorvaro.appforemp.utils.extensions.isDocumentUrl
import ru.dorvaro.appforemp.utils.extensions.isImgUrl
import ru.dorvaro.appforemp.utils.extensions.setGone
import ru.dorvaro.appforemp.utils.extensions.setInvisible
import ru.dorvaro.appforemp.utils.extensions.setVisible
import ru.dorvaro.appforemp.utils.helper.StringHelper

/**
 * mRequestFeed is held by reference and changed in place by setData, addNewItem and updateItem, so
 * the caller's list object sees those changes too. userCanCommentToExtSystems gates the more
 * button, and audioPlayer defaults to the shared instance from AudioPlayerV2.getInstance.
 */
class FeedRecyclerViewAdapterV2(
    val context: Context,
    val mRequestFeed: MutableList<FeedItemV2>,
    val listener: FeedAdapterListener,
    var userCanCommentToExtSystems: Boolean,
    private var audioPlayer: AudioPlayerV2? = AudioPlayerV2.getInstance(context)
    ) : RecyclerView.Adapter<BaseViewHolder<*>>() {

    /**
     * Read from the first clicked audio row's parent and then reused to look up holders by adapter
     * position.
     */
    private var mRecyclerView: RecyclerView? = null

    /**
     * Callbacks for actions the adapter does not handle itself: opening a chat dialog and toggling
     * whether a feed entry is visible to the user.
     */
    interface FeedAdapterListener {
        fun onChatClick(baseUrl: String, dialogId: Int)
        /**
         * adapterPosition is the holder's position at the moment the menu item was chosen.
         */
        fun onChangeFeedUserVisibilityClick(item: FeedItemV2, adapterPosition: Int)
    }

    /**
     * Replaces the contents of the same list object instead of swapping it, then redraws every
     * row.
     */
    fun setData(data: List<FeedItemV2>) {
        mRequestFeed.clear()
        mRequestFeed.addAll(data)
        notifyDataSetChanged()
    }

    /**
     * Inserts at index 0, so new entries appear at the top and every existing position shifts by
     * one; the full redraw covers that shift.
     */
    fun addNewItem(newFeed: FeedItemV2) {
        this.mRequestFeed.add(0, newFeed)
        this.notifyDataSetChanged()
    }

    /**
     * Replaces the entry and redraws all rows; an index outside 0 until size throws inside the try
     * and is dropped with no change to the list.
     */
    fun updateItem(newItem: FeedItemV2, adapterPosition: Int) {
        try {
            mRequestFeed[adapterPosition] = newItem
            notifyDataSetChanged()
        } catch (ex: Exception) {}
    }

    /**
     * Every row uses the same layout, so viewType is not consulted.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
        val binding = ItemRequestFeedV2Binding.inflate(LayoutInflater.from(parent.context), parent, false)
        return FeedViewHolder(binding)
    }

    /**
     * The cast holds because onCreateViewHolder only ever creates FeedViewHolder.
     */
    override fun onBindViewHolder(holder: BaseViewHolder<*>, position: Int) {
        (holder as FeedViewHolder).bind(mRequestFeed[position])
    }

    override fun getItemCount(): Int {
        return mRequestFeed.size
    }

    /**
     * Inner class, so it reads the adapter's context, listener, player and permission flag
     * directly.
     */
    inner class FeedViewHolder(val binding: ItemRequestFeedV2Binding) : BaseViewHolder<FeedItemV2>(binding.root) {

        /**
         * Text color, size and thumbnail are reset before the type branch because bind writes into
         * views that may still carry another entry's state.
         */
        override fun bind(item: FeedItemV2) {
            setupMoreButton(item, binding)
            setupUserIcon(item, binding)
            setupBackground(item, binding)
            binding.apply {
                // Takes this holder out of the RecyclerView recycle pool, so the holder the audio
                // player keeps is not reused for another entry.
                setIsRecyclable(false)
                note.setTextColor(ContextCompat.getColor(context, R.color.defGray))
                thumbnail.setImageBitmap(null)

                note.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)

                // Title is the formatted creation date followed by the author; any exception from
                // the date helper leaves the title empty.
                title.text = try {
                    StringHelper.getTransformDate(item.createdAt, 0) + " " + item.createdBy
                } catch (ignored: Exception) {
                    ""
                }

                note.text = item.note
                when (item.type) {
                    FeedItemV2.TYPE_COMMENT -> {
                        note.setTextColor(ContextCompat.getColor(context, R.color.defDark))
                        Linkify.addLinks(note, Linkify.ALL)
                    }
                    FeedItemV2.TYPE_ACTIVITY -> {
                        note.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
                    }
                    // Notes of this type hold a label and a target joined by '|', for example
                    // 'label|target': the row shows 'label', and a click opens 'target'.
                    FeedItemV2.TYPE_URL -> {
                        note.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
                        item.note?.let { noteStr ->
                            val isDocument = noteStr.isDocumentUrl
                            val isImg = noteStr.isImgUrl
                            if (isDocument || isImg) {
                                // Only document or image notes get a click handler. A document
                                // opens with ACTION_VIEW on the text after '|', and an image opens
                                // ActivityWebView in image mode.
                                layout.setOnClickListener {
                                    // документ
                                    if (isDocument) noteStr.let {
                                        val uri: Uri? = try {
                                            // If the note has no '|', substringAfter returns the
                                            // whole note, which is then parsed as the URI.
                                            Uri.parse(it.substringAfter("|"))
                                        } catch (e: Exception) {
                                            null
                                        }
                                        uri?.let {
                                            val intent:Intent = Intent(Intent.ACTION_VIEW, it)
                                            // When no installed app handles the URI, the click
                                            // does nothing.
                                            try {
                                                context.startActivity(intent)
                                            } catch (e: ActivityNotFoundException) {
                                            }
                                        }
                                    }
                                    // фото/картинка
                                    if (isImg) noteStr.let {
                                        val intent: Intent = Intent(context, ActivityWebView::class.java)
                                        intent.putExtra("webType", ActivityWebView.WEB_TYPE_IMAGE)
                                        intent.putExtra("url", it.substringAfter("|"))
                                            context.startActivity(intent)
                                    }
                                }
                                // A link collapses to one line with the middle elided, so both
                                // ends of the label stay visible.
                                note.setSingleLine()
                                note.ellipsize = TextUtils.TruncateAt.MIDDLE

                                note.text = try {
                                    noteStr.substringBefore("|")
                                } catch (e: Exception) {
                                    item.note
                                }
                            } else {
                                // Plain notes undo the single-line and ellipsis setup that an
                                // earlier bind of this holder may have applied.
                                note.text = item.note
                                note.maxLines = Int.MAX_VALUE
                                note.ellipsize = null
                            }

                            setupCommentTitleColors((isDocument || isImg))
                        }
                    }
                    // Only a thumbnail is shown here. The text after '|' is turned into a
                    // thumbnail address and encoded, and a null result leaves the row with no
                    // image and no click action.
                    FeedItemV2.TYPE_IMG -> {
                        note.text = null
                        item.note?.let { noteStr ->
                            val url = noteStr.substringAfter("|").getThumbnail().getEncodedUrlString()
                            url?.let {
                                Picasso.get()
                                    .load(Uri.parse(url))
                                    .into(binding.thumbnail)
                                layout.setOnClickListener {
                                    val intent: Intent =
                                        Intent(context, ActivityWebView::class.java)
                                    // The entry's own type is passed as webType here, whereas
                                    // image links in the URL branch pass WEB_TYPE_IMAGE.
                                    intent.putExtra("webType", item.type)
                                    intent.putExtra("url", noteStr.substringAfter("|"))
                                    context.startActivity(intent)
                                }
                            }
                        }
                    }
                    // If the shared player is already playing this row's file, the player is
                    // pointed at this new holder and the row shows the seek bar and the pause
                    // icon; otherwise it shows play.
                    FeedItemV2.TYPE_AUDIO -> {
                        img.setVisible()
                        val fileUrl = item.note?.substringAfter("|")
                        audioPlayer?.let {
                            if (fileUrl == it.getTrackUrl() && it.isPlaying()) {
                                it.viewHolder = this@FeedViewHolder
                                seekbar.setVisible()
                                setPauseImg(context)
                            } else setPlayImg(context)
                        }

                        note.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
                        note.text = null
                        note.setTextColor(context.resources.getColor(R.color.colorPrimaryDark))
                        layout.setOnClickListener {
                            // The parent is read on the first click and then cached for all rows.
                            if (mRecyclerView == null) mRecyclerView = binding.root.parent as RecyclerView
                            // Looks up whichever holder the RecyclerView reports at this position,
                            // and that holder is what the player is given.
                            val viewHolder: FeedViewHolder? =
                                mRecyclerView?.findViewHolderForAdapterPosition(adapterPosition) as FeedViewHolder?

                            if (viewHolder != null && audioPlayer != null) {
                                // The old holder's seek bar and note are cleared before the player
                                // is given the new holder and started on this file.
                                if (audioPlayer!!.viewHolder != null && audioPlayer!!.viewHolder != viewHolder) { // пользователь "переключился" в другую запись
                                    audioPlayer?.pause()
                                    audioPlayer!!.viewHolder!!.binding.apply {
                                        seekbar.visibility = View.GONE
                                        note.text = ""
                                    }
                                    audioPlayer?.viewHolder = viewHolder
                                    audioPlayer!!.startPlay(fileUrl)
                                } else {
                                    // With the same holder, or none yet, a click pauses while
                                    // playing, resumes while paused, and otherwise starts the
                                    // file.
                                    audioPlayer?.viewHolder = viewHolder
                                    if (audioPlayer!!.isPlaying()) { // аудиоплеер уже играет
                                        audioPlayer?.pause()
                                    } else if (audioPlayer!!.isPlaybackOnPause()) { // аудиоплеер на паузе
                                        audioPlayer!!.resume()
                                    } else audioPlayer!!.startPlay(fileUrl) // плеер не инициализирован
                                }
                            }
                        }
                    }
                    // Hides the note and shows a chat icon. The click reaches the listener only
                    // when both the dialog id and the base URL are usable, so a malformed note
                    // does nothing.
                    FeedItemV2.TYPE_CHAT -> {
                        note.setGone()
                        img.setVisible()
                        img.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_chat))

                        layout.setOnClickListener {
                            // The dialog id is the text after the last "/"; a non-numeric tail
                            // gives 0. Example: ".../chat/42" gives 42, and the base URL
                            // is everything before "/chat".
                            val dialogId = item.note?.substringAfterLast("/")?.toIntOrNull() ?: 0
                            // With no '/chat' in the note, substringBefore returns the whole note
                            // as the base URL.
                            val baseUrl = item.note?.substringBefore("/chat") ?: ""
                            if (dialogId > 0 && baseUrl.isNotEmpty()) {
                                listener.onChatClick(baseUrl, dialogId)
                            }
                        }
                    }
                }
            }
        }

        /**
         * The more button appears only for entries that also get the user icon, and only while the
         * adapter's permission flag is set.
         */
        private fun setupMoreButton(item: FeedItemV2, binding: ItemRequestFeedV2Binding) {
            if (isNeedToShowUserIcon(item) && userCanCommentToExtSystems) {
                binding.ivMore.setVisible()
                binding.ivMore.setOnClickListener { showMenu(it, item, listener) }
            } else binding.ivMore.setGone()
        }

        /**
         * Builds a single-item menu: id 0 offers showing the entry to the user and id 1 offers
         * removing it, chosen by flagWebHook. A null flag returns before any menu is shown.
         */
        fun showMenu(v: View?, feedItem: FeedItemV2, listener: FeedAdapterListener) {
            val popup = PopupMenu(itemView.context, v)

            if (feedItem.flagWebHook != null) {
                // A flag equal to this one-character value, ignoring case, selects the show
                // option; any other non-null flag selects the delete option.
                if (feedItem.flagWebHook.equals("\u041d", ignoreCase = true)) {
                    popup.menu.add(0, 0, 0, context.getString(R.string.request_detail_feed_show_to_user))
                        .apply { icon = ContextCompat.getDrawable(itemView.context, R.drawable.ic_user_active)}
                } else {
                    popup.menu.add(0, 1, 0, context.getString(R.string.request_detail_feed_delete_at_user))
                        .apply { icon = ContextCompat.getDrawable(itemView.context, R.drawable.ic_user_inactive)}
                }
            } else return

            // From API 29 the icons are forced on directly. Older versions call the menu's
            // non-public setOptionalIconsVisible through reflection, and a failure there only
            // loses the icons.
            if (Build.VERSION.SDK_INT >= 29) {
                popup.setForceShowIcon(true)
            } else {
                try {
                    val setIconsVisible = popup.menu.javaClass.getDeclaredMethod("setOptionalIconsVisible", java.lang.Boolean.TYPE)
                    setIconsVisible.isAccessible = true
                    setIconsVisible.invoke(popup.menu, true)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            popup.setOnMenuItemClickListener(object : PopupMenu.OnMenuItemClickListener {
                override fun onMenuItemClick(item: MenuItem): Boolean {
                    return when (item.itemId) {
                        // Both ids take the same path: the row's spinner appears, and the listener
                        // gets the entry and the current adapter position to decide the change.
                        0, 1 -> {
                            showProgress(itemView.context)
                            listener.onChangeFeedUserVisibilityClick(feedItem, adapterPosition)
                            return true
                        }
                        else -> false
                    }
                }
            })
            popup.show()
        }

        /**
        Источник: МО
        Типы записей: 0, 2, 3
        Выводится иконка ":man:"
         */
        private fun isNeedToShowUserIcon(item: FeedItemV2): Boolean {
            return when {
                item.type == FeedItemV2.TYPE_COMMENT &&
                        item.creatorType == FeedItemV2.CREATOR_TYPE_CNT -> true
                item.type == FeedItemV2.TYPE_IMG &&
                        item.creatorType == FeedItemV2.CREATOR_TYPE_CNT -> true
                item.type == FeedItemV2.TYPE_URL &&
                        item.creatorType == FeedItemV2.CREATOR_TYPE_CNT -> true
                else -> false
            }
        }

        /**
         * The icon is active when flagWebHook equals a fixed one-character value, ignoring case,
         * and inactive otherwise, including when it is null. The spinner is reset to invisible on
         * every bind.
         */
        private fun setupUserIcon(item: FeedItemV2, binding: ItemRequestFeedV2Binding) {
            val shouldDisplayIcon = isNeedToShowUserIcon(item)
            binding.img.visibility = if(shouldDisplayIcon) View.VISIBLE else View.GONE
            binding.progressBar.visibility = View.INVISIBLE
            when {
                // если запись иконки осталась видимой пользователю, то установим её по умолчанию в "видимый" (активный)
                shouldDisplayIcon -> {
                    val imgId: Int = if (item.flagWebHook.equals("\u0414", ignoreCase = true)) {
                        R.drawable.ic_user_active
                    } else R.drawable.ic_user_inactive
                    binding.img.setImageResource(imgId)
                }
            }
        }

        /**
         * CNT-created entries get the card color unless they are activity entries; all other
         * entries use the plain background.
         */
        private fun setupBackground(item: FeedItemV2, binding: ItemRequestFeedV2Binding) {
            binding.layout.setBackgroundColor (
                if (item.creatorType == FeedItemV2.CREATOR_TYPE_CNT) {
                    if (item.type == FeedItemV2.TYPE_ACTIVITY) ContextCompat.getColor(context, R.color.background)
                    else ContextCompat.getColor(context, R.color.card)
                } else ContextCompat.getColor(context, R.color.background)
            )
        }

        /**
         * Link styling adds the underline flag to the current flags. Non-link styling replaces all
         * flags with anti-aliasing only, which clears any underline left from an earlier bind.
         * Mask 0 adds no auto-links to link labels, while plain text gets every link kind.
         */
        fun setupCommentTitleColors(isLink: Boolean) {
            binding.note.apply {
                setTextColor(
                    ContextCompat.getColor(
                        context,
                        if (isLink) android.R.color.holo_blue_dark else R.color.ds24ColorSchemeBlack
                    )
                )
                paintFlags = if (isLink) {
                    paintFlags or Paint.UNDERLINE_TEXT_FLAG
                } else Paint.ANTI_ALIAS_FLAG
                Linkify.addLinks(this, if (isLink) 0 else Linkify.ALL)
            }
        }

        /**
         * setPlayImg, setPauseImg and setStopImg each hide the spinner and show the icon; the
         * nullable ctx is dereferenced with !!, so it must not be null.
         */
        fun setPlayImg(ctx: Context?) {
            binding.apply {
                progressBar.setInvisible()
                img.setVisible()
                img.setImageDrawable(ContextCompat.getDrawable(ctx!!, R.drawable.ic_play))
            }
        }

        fun setPauseImg(ctx: Context?) {
            binding.apply {
                progressBar.setInvisible()
                img.setVisible()
                img.setImageDrawable(ContextCompat.getDrawable(ctx!!, R.drawable.ic_pause))
            }
        }

        fun setStopImg(ctx: Context) {
            binding.progressBar.setInvisible()
            binding.img.setVisible()
            binding.img.setImageDrawable(ContextCompat.getDrawable(ctx, R.drawable.ic_stop))
        }

        /**
         * ctx is not used. Only the spinner is shown, and the next bind hides it again through
         * setupUserIcon.
         */
        fun showProgress(ctx: Context?) {
            binding.progressBar.setVisible()
        }
    }

    /**
     * Releases the shared player and clears the stored singleton.
     */
    fun onCloseFragment() {
        audioPlayer?.release()
        AudioPlayerV2.clearInstance()
    }

    fun onPauseFragment() {
        audioPlayer?.pause()
    }

    /**
     * Redraws all rows so setupMoreButton re-checks the new flag.
     */
    fun setCommentToExtSystemViability(canCommentToExtSystem: Boolean) {
        this.userCanCommentToExtSystems = canCommentToExtSystem
        notifyDataSetChanged()
    }

    /**
     * These values match the popup menu item ids used in showMenu.
     */
    companion object {
        const val SET_VISIBLE_TO_USER: Int = 0
        const val SET_GONE_TO_USER: Int = 1
    }
}

/**
 * The same '|' separator that bind splits notes on as a literal.
 */
const val DELIMITER_DEFAULT = "|"
