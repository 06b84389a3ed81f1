/*
 * Shows a feed of work entries in a RecyclerView, each as a header with local time and author,
 * then a plain note, a note with a tappable request number, or a photo thumbnail that opens a web
 * view. setItems swaps the whole backing list and redraws. onCreateViewHolder inflates one layout
 * for every row, and onBindViewHolder passes each item to FeedViewHolder.bind, which picks the
 * display by item.type. Taps on a request number go back through the WorkFeedListener given to the
 * constructor.
 */
package ru.dorvaro.appforemp.ui.checkList.details.workList.workDetails

import android.content.Intent
import android.text.SpannableString
import android.text.Spanned
import android.text.format.DateFormat
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.Picasso
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import kotlin.properties.Delegates
import ru.dorvaro.appforemp.R
import ru.dorvaro.appforemp.activities.ActivityWebView
import ru.dorvaro.appforemp.data.remote.model.checkList.CLWorkFeed
import ru.dorvaro.appforemp.databinding.ItemRequestFeedV2Binding
import ru.dorvaro.appforemp.utils.base.BaseViewHolder
import ru.dorvaro.appforemp.utils.extensions.getThumbnail
import ru.dorvaro.appforemp.utils.extensions.setGone
import ru.dorvaro.appforemp.utils.extensions.setMargins
import ru.dorvaro.appforemp.utils.extensions.setVisible

class WorkFeedAdapter(private val listener: WorkFeedListener) : RecyclerView.Adapter<BaseViewHolder<*>>() {

    private val listItems = ArrayList<CLWorkFeed>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
        val binding = ItemRequestFeedV2Binding.inflate(LayoutInflater.from(parent.context), parent, false)
        return FeedViewHolder(binding)
    }

    inner class FeedViewHolder(private val binding: ItemRequestFeedV2Binding) :
        BaseViewHolder<CLWorkFeed>(binding.root) {
        /**
         * Set only when a type 1 note carries a request number. Reading it before that throws, but
         * the span that reads it is only attached in that same case.
         */
        var requestId by Delegates.notNull<Int>()
            private set
        /**
         * Created once per holder and reused across binds. It reads requestId at click time, so it
         * reports the number stored by this holder's latest bind.
         */
        private val clickableSpan: ClickableSpan by lazy {
            object : ClickableSpan() {
                override fun onClick(widget: View) { listener.onRequestNumClick(requestId) }
            }
        }
        private val fcs: ForegroundColorSpan by lazy {
            ForegroundColorSpan(ContextCompat.getColor(itemView.context, R.color.ds24ColorSchemeMain))
        }
        /**
         * Runs once per holder because no bind branch changes ivMore or the thumbnail margins.
         */
        init {
            binding.ivMore.setGone()
            binding.thumbnail.setMargins(0, 12, 0, 0)
        }
        override fun bind(item: CLWorkFeed) {
            binding.apply {
                imgContainer.setGone()
                // The trailing Z is matched as a literal, so the time zone is set to UTC
                // explicitly.
                val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault())
                sdf.timeZone = TimeZone.getTimeZone("UTC")
                // parse throws ParseException when created_on_tz does not match the pattern, for
                // example a value without the milliseconds part.
                val date = sdf.parse(item.created_on_tz)
                title.text = "${DateFormat.format("d MMM yyyy HH:mm", date)} ${item.created_by}"
                // No other type value has a branch. For those, only the header and imgContainer
                // are updated.
                when (item.type) {
                    0 -> { // Обычная заметка
                        thumbnail.setGone()
                        note.setVisible()
                        note.text = item.note
                        // An empty listener replaces one a recycled photo row may still hold, so
                        // tapping this row does nothing.
                        itemView.setOnClickListener { } // Ничего не делаем
                    }
                    1 -> { // Заметка с возможным номером заявки
                        thumbnail.setGone()
                        note.setVisible()
                        itemView.setOnClickListener { }
                        // The prefix is 15 characters long, so substring(15) is the rest of the
                        // note. For example, "Создана заявка 42" gives requestId 42. toInt throws
                        // NumberFormatException if the rest is not an integer.
                        if (item.note.startsWith("Создана заявка ")) { // Тут номер заявки: надо его выделить и обработать
                            val n = item.note.substring(15)
                            requestId = n.toInt()
                            val ss = SpannableString(item.note)
                            // Both spans cover index 15 to the end, which is only the number.
                            ss.setSpan(clickableSpan, 15, ss.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                            ss.setSpan(fcs, 15, ss.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
                            note.text = ss
                            // Without LinkMovementMethod the TextView does not pass taps to the
                            // ClickableSpan.
                            note.movementMethod = LinkMovementMethod.getInstance()
                        } else {
                            note.text = item.note
                        }
                    }
                    3 -> { // Фото
                        note.setGone()
                        thumbnail.setVisible()
                        // The thumbnail comes from getThumbnail applied to the note, while a tap
                        // opens the note itself as the url.
                        Picasso.get().load(item.note.getThumbnail()).into(thumbnail)
                        itemView.setOnClickListener {
                            itemView.context.run {
                                Intent(this, ActivityWebView::class.java).also {
                                    it.putExtra("webType", item.type)
                                    it.putExtra("url", item.note)
                                    startActivity(it)
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * The cast holds because onCreateViewHolder only ever creates FeedViewHolder.
     */
    override fun onBindViewHolder(holder: BaseViewHolder<*>, position: Int) {
        (holder as FeedViewHolder).bind(listItems[position])
    }

    override fun getItemCount(): Int = listItems.size

    /**
     * Copies the elements into the adapter's own list, then redraws every row at once.
     */
    fun setItems(items: List<CLWorkFeed>) {
        listItems.clear()
        listItems.addAll(items)
        notifyDataSetChanged()
    }

    interface WorkFeedListener {
        fun onRequestNumClick(requestId: Int)
    }

}
