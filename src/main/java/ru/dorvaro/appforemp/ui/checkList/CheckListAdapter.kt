/*
 * Shows a list of CheckList entries in a RecyclerView, reusing the request item layout and
 * restyling it for checklists. The adapter owns one ArrayList that addItems, setItems, clearItems
 * and removeCheckList change, each followed by the matching RecyclerView notify call so the list
 * redraws. Each view holder adjusts the shared layout once when it is created, then bind fills in
 * the number, employee, name, addresses, a status tag and a colour-coded deadline for the item at
 * that position. Row taps go to the CheckListListener supplied by the screen.
 */
package ru.dorvaro.appforemp.ui.checkList

import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ru.dorvaro.appforemp.R
import ru.dorvaro.appforemp.data.remote.model.checkList.CheckList
import ru.dorvaro.appforemp.data.remote.model.request.Tag
import ru.dorvaro.appforemp.databinding.ItemRequestBinding
import ru.dorvaro.appforemp.ui.request.TagListAdapter
import ru.dorvaro.appforemp.utils.base.BaseViewHolder
import ru.dorvaro.appforemp.utils.extensions.setGone
import ru.dorvaro.appforemp.utils.extensions.setTopMargin
import ru.dorvaro.appforemp.utils.extensions.setVisible
import ru.dorvaro.appforemp.utils.helper.StringHelper
import kotlin.math.abs

class CheckListAdapter(private val listener: CheckListListener) :
    RecyclerView.Adapter<BaseViewHolder<*>>() {

    /**
     * Backing store for every row; all changes to it go through the methods below so the adapter
     * is always notified after the list changes.
     */
    private val listItems: ArrayList<CheckList> = arrayListOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
        val binding = ItemRequestBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CheckListViewHolder(binding)
    }

    /**
     * Every holder comes from onCreateViewHolder as a CheckListViewHolder, which is what makes
     * this cast hold.
     */
    override fun onBindViewHolder(holder: BaseViewHolder<*>, position: Int) {
        (holder as CheckListViewHolder).bind(listItems[position])
    }

    override fun getItemCount(): Int = listItems.count()

    fun addItems(items: List<CheckList>) {
        // The old count is read before the append, so it is the first new position. For example,
        // with 10 rows and 5 added, positions 10 to 14 are reported as inserted.
        val oldCount = itemCount
        listItems.addAll(items)
        notifyItemRangeInserted(oldCount, items.size)
    }

    /**
     * Replaces the whole list and redraws all rows. Used instead of a range notify because old and
     * new contents are unrelated.
     */
    fun setItems(items: List<CheckList>) {
        listItems.clear()
        listItems.addAll(items)
        notifyDataSetChanged()
    }

    fun clearItems() {
        listItems.clear()
        notifyDataSetChanged()
    }

    /**
     * Walks a snapshot of the list and, for each entry whose check_id matches, removes the row at
     * that snapshot index from listItems and reports that position as removed.
     */
    fun removeCheckList(checkId: Int) {
        // Iterate over a copy so removing from listItems is safe
        listItems.toMutableList().forEachIndexed { index, item ->
            if (item.check_id == checkId) {
                listItems.removeAt(index)
                notifyItemRemoved(index)
            }
        }
    }

    /**
     * Inner class so bind can reach the adapter's listener. The TagListAdapter and the touch start
     * point are kept per holder and reused for each item it shows.
     */
    inner class CheckListViewHolder(private val binding: ItemRequestBinding) :
        BaseViewHolder<CheckList>(binding.root) {

        private val tagListAdapter: TagListAdapter

        /**
         * Setup that does not depend on the item runs once per holder. It hides the request-only
         * views, shows the deadline bulb and text, and sets the fixed text styles.
         */
        init {
            val color = ContextCompat.getColor(itemView.context, R.color.requestOrange)
            tagListAdapter = TagListAdapter(color)

            with(binding) {
                attachmentTv.setGone()
                numberTv.setGone()
                sumTv.setGone()

                bulbIv.setVisible()
                daysLeftTv.setVisible()
                nameTv.setTextColor(ContextCompat.getColor(itemView.context, R.color.ds24ColorSchemeGray))
                TextViewCompat.setTextAppearance(dateTv, R.style.TxtGray14)
                TextViewCompat.setTextAppearance(descriptionTv, R.style.TxtMediumBlack16)
                TextViewCompat.setTextAppearance(addressTv, R.style.TxtGray14)
                TextViewCompat.setTextAppearance(addressCountTv, R.style.TxtGray12)
            }
        }

        /**
         * Raw screen coordinates of the last ACTION_DOWN on the tag list. The move handler
         * compares against them to tell a horizontal drag from a vertical one.
         */
        private var dx = 0f
        private var dy = 0f

        /**
         * Sets every item-dependent view on each call, because a recycled holder still shows the
         * previous row's values.
         */
        override fun bind(item: CheckList) {
            itemView.setOnClickListener { listener.onItemClick(item) }
            initTagList(item)
            initDeadline(item)

            with(binding) {
                dateTv.text = "№ ${item.check_id}"
                // A null username shows the no-employee string instead of an empty name.
                nameTv.text = item.username ?: itemView.context.getString(R.string.no_emp_text)
                descriptionTv.text = item.name
                addressTv.text = item.house_text
                // The first house is already shown in addressTv, so only the extra ones are
                // counted. For example, houses_count 3 shows "2" with the matching plural form,
                // while 1 or 0 hides the counter.
                if ((item.houses_count - 1) > 0) {
                    addressCountTv.setVisible()
                    addressCountTv.text = itemView.context.getString(
                        R.string.addresses_count_str,
                        item.houses_count - 1,
                        StringHelper.getPluralAddresses(item.houses_count - 1)
                    )
                } else {
                    addressCountTv.setGone()
                }
            }
        }

        private fun initTagList(item: CheckList) {
            val layoutManager = LinearLayoutManager(itemView.context, LinearLayoutManager.HORIZONTAL, false)

            with(binding){
                tagRv.layoutManager = layoutManager
                tagRv.adapter = tagListAdapter
                // Keep the parent from stealing horizontal swipes on the tag list
                tagRv.addOnItemTouchListener(object : RecyclerView.SimpleOnItemTouchListener() {

                    override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
                        when (e.action) {
                            MotionEvent.ACTION_MOVE -> {
                                // A move counts as horizontal when its X distance from the down
                                // point is larger than its Y distance. In that case the parent is
                                // told not to intercept, so the tag list can scroll sideways.
                                if (abs(e.rawX - dx) > abs(e.rawY - dy)) {
                                    tagRv.parent.requestDisallowInterceptTouchEvent(true)
                                }
                            }
                            MotionEvent.ACTION_DOWN -> {
                                dx = e.rawX
                                dy = e.rawY
                            }
                        }
                        // Returning false leaves every event to the tag list's own handling; the
                        // listener only watches the events.
                        return false
                    }
                })

                // The status tag is shown only when the item has a status, tinted with the item's
                // status colour.
                if (item.status != null) {
                    val color = ContextCompat.getColor(itemView.context, item.getStatusColor())
                    tagRv.setVisible()
                    tagListAdapter.setItems(listOf(Tag(item.getResolvedStatus(), "")), color)
                } else {
                    tagRv.setGone()
                }
            }
        }

        private fun initDeadline(item: CheckList) {
            with(binding){
                // Margin, background, text colour and icons are reset on every bind so a recycled
                // row starts from the same look.
                emergencyLayout.setTopMargin(0)
                emergencyLayout.setBackgroundColor(ContextCompat.getColor(itemView.context, R.color.colorTransparent))

                daysLeftTv.setTextColor(ContextCompat.getColor(itemView.context, R.color.ds24ColorSchemeGray))
                bulbIv.setImageDrawable(
                    ContextCompat.getDrawable(itemView.context, R.drawable.shape_bulb))
                moreBtn.setColorFilter(ContextCompat.getColor(itemView.context, R.color.colorPrimary))

                // Three deadline bands are used. A negative count is overdue and shows the
                // positive number of days with a red bulb, so -2 shows 2. A count from 0 to 3 gets
                // an orange bulb, and 4 or more gets a green one.
                if (item.days_count < 0) {
                    daysLeftTv.text = itemView.context.getString(
                        R.string.deadline_late_cl,
                        item.days_count * -1,
                        StringHelper.getPluralDays(item.days_count)
                    )

                    bulbIv.setColorFilter(
                        ContextCompat.getColor(
                            itemView.context,
                            R.color.ds24ColorSchemeRed))
                } else if (item.days_count <= 3) {
                    daysLeftTv.text = itemView.context.getString(
                        R.string.deadline_text,
                        StringHelper.getLeftFromNum(item.days_count),
                        item.days_count,
                        StringHelper.getPluralDays(item.days_count)
                    )

                    bulbIv.setColorFilter(
                        ContextCompat.getColor(itemView.context,
                            R.color.orangeLight
                        )
                    )
                } else {
                    daysLeftTv.text = itemView.context.getString(
                        R.string.deadline_text,
                        StringHelper.getLeftFromNum(item.days_count),
                        item.days_count,
                        StringHelper.getPluralDays(item.days_count)
                    )

                    bulbIv.setColorFilter(
                        ContextCompat.getColor(
                            itemView.context,
                            R.color.greenLight
                        )
                    )
                }
            }

        }

    }

    /**
     * Implemented by the screen that shows the list; it receives the CheckList of the tapped row.
     */
    interface CheckListListener {
        fun onItemClick(item: CheckList)
    }

}
