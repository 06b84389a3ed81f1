/*
 * Lists PushDesc notifications in a RecyclerView from a list the adapter owns, fed page by page
 * through addItems or all at once through setItems. Each row shows the type description, a date
 * built by NotificationFragment.getNotificationDateString and the message, and a tap on a row goes
 * to the listener.
 */
package ru.dorvaro.appforemp.ui.notifications

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.dorvaro.appforemp.data.remote.model.push.PushDesc
import ru.dorvaro.appforemp.databinding.ItemNotificationBinding
import ru.dorvaro.appforemp.utils.base.BaseViewHolder
import ru.dorvaro.appforemp.utils.extensions.setInvisible
import ru.dorvaro.appforemp.utils.extensions.setVisible

class NotificationAdapter(private val listener: NotificationAdapterListener)
    : RecyclerView.Adapter<NotificationAdapter.NotificationViewHolder>() {

    interface NotificationAdapterListener {
        fun onItemClick(item: PushDesc)
    }

    private val listItems: ArrayList<PushDesc> = ArrayList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NotificationViewHolder {
        val binding = ItemNotificationBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return NotificationViewHolder(binding)
    }

    override fun onBindViewHolder(holder: NotificationViewHolder, position: Int) {
        holder.bind(listItems[position])
    }

    override fun getItemCount() = listItems.size

    fun addItems(items: List<PushDesc>){
        // Read before addAll, so it is the position of the first new row: with 30 rows and a page
        // of 30, rows 30 to 59 are announced as inserted.
        val currentCount = itemCount
        listItems.addAll(items)

        notifyItemRangeInserted(currentCount, items.size)
    }

    /**
     * Copies the given items into the adapter's own list, so later changes to the caller's list
     * show only after another setItems or addItems call.
     */
    fun setItems(items: List<PushDesc>){
        listItems.clear()
        listItems.addAll(items)

        notifyDataSetChanged()
    }

    inner class NotificationViewHolder(private val binding: ItemNotificationBinding) : BaseViewHolder<PushDesc>(binding.root) {

        override fun bind(item: PushDesc) = with(itemView) {
            // Status 2 calls setInvisible on the bulb and any other status calls setVisible; both
            // branches are needed because rows are recycled.
            if (item.status == 2) {
                binding.bulbIv.setInvisible()
            } else {
                binding.bulbIv.setVisible()
            }

            //Type of notification description
            binding.statusTv.text = item.typeDescription

            //Notification date
            binding.dateTv.text = NotificationFragment.getNotificationDateString(item.createdAt, itemView.context)

            //Notification message
            binding.msgTv.text = item.message

            // on item click
            itemView.setOnClickListener { listener.onItemClick(item) }
        }
    }
}
