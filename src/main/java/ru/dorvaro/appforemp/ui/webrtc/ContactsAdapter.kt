/*
 * RecyclerView adapter that shows each ContactSip's queue_name in one row. It has a single view
 * type, ContactViewHolder. Row taps are sent to the given ContactsAdapterListener.
 */
package ru.dorvaro.appforemp.ui.webrtc

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.dorvaro.appforemp.data.remote.model.profile.ContactSip
import ru.dorvaro.appforemp.databinding.ItemContactSipBinding
import ru.dorvaro.appforemp.utils.base.BaseViewHolder
import ru.dorvaro.appforemp.utils.extensions.setGone

class ContactsAdapter(
    private val listItems: Array<ContactSip>,
    val listener: ContactsAdapterListener
) : RecyclerView.Adapter<BaseViewHolder<*>>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
        val binding =
            ItemContactSipBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ContactViewHolder(binding)
    }

    /**
     * The cast holds because onCreateViewHolder only ever creates ContactViewHolder.
     */
    override fun onBindViewHolder(holder: BaseViewHolder<*>, position: Int) {
        (holder as ContactViewHolder).bind(listItems[position])
    }

    override fun getItemCount(): Int {
        return listItems.size
    }

    inner class ContactViewHolder(private val binding: ItemContactSipBinding) :
        BaseViewHolder<ContactSip>(binding.root) {

        override fun bind(item: ContactSip) {
            binding.tvContact.text = item.queue_name

            itemView.setOnClickListener {
                listener.onContactClick(item)
            }
            // Hides the divider on the last row. For example, with 3 items only position 2 loses
            // its divider.
            if (adapterPosition == listItems.size - 1) {
                binding.divider.setGone()
            }
        }
    }

    /**
     * Implemented by ChooseContactDialog, which dials or navigates when it receives a tap.
     */
    interface ContactsAdapterListener {
        fun onContactClick(contact: ContactSip)
    }
}
