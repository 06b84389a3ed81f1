package ru.dorvaro.appforemp.ui.request

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.dorvaro.appforemp.data.remote.model.ref.FilterEntity
import ru.dorvaro.appforemp.databinding.ItemRequestFilterBinding
import ru.dorvaro.appforemp.databinding.ItemRequestFilterMoreBinding
import ru.dorvaro.appforemp.utils.base.BaseViewHolder

class RequestFilterAdapter(
    private val listener: OnRequestFilterAdapterListener,
    private val itemsList: MutableList<FilterEntity>
) :
    RecyclerView.Adapter<BaseViewHolder<*>>() {

    interface OnRequestFilterAdapterListener {
        fun removeFilter(item: FilterEntity)
        fun navigateToFilters()
        fun emptyFilters()
    }

    companion object {
        const val MORE_VIEWTYPE = 1
        const val FILTER_VIEWTYPE = 0
        const val NO_VIEW = 2
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
        val holder: BaseViewHolder<*>
        when (viewType) {
            FILTER_VIEWTYPE -> {
                val itemView = ItemRequestFilterBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                holder = RequestFilterViewHolder(itemView)
            }
            MORE_VIEWTYPE -> {
                val itemView = ItemRequestFilterMoreBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                holder = RequestFilterMoreViewHolder(itemView)
            }
            NO_VIEW -> {
                val itemView = ItemRequestFilterMoreBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                holder = RequestFilterMoreViewHolder(itemView)
            }
            else -> {
                throw IllegalArgumentException("wrong viewType == $viewType in RequestFilterAdapter")
            }
        }
        return holder
    }

    override fun onBindViewHolder(holder: BaseViewHolder<*>, position: Int) {
        if (holder is RequestFilterViewHolder) {
            holder.bind(itemsList[position])
        } else if (holder is RequestFilterMoreViewHolder) {
            // Count of filters beyond the slot this chip takes, e.g. 7 filters at position 4 gives
            // 3; the label shows all filters past the first four.
            holder.bind(itemsList.size - position)
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Positions 0 to 3 show filter chips and position 4 shows the "more" chip; getItemCount
        // never reaches position 5, so NO_VIEW is not produced here.
        return when(position) {
            in 0..3 -> FILTER_VIEWTYPE
            4 -> MORE_VIEWTYPE
            else -> NO_VIEW
        }
    }

    override fun getItemCount(): Int {
        // Caps the list at five cells: four filters plus the "more" chip at index 4, which appears
        // only with five or more filters.
        return if (itemsList.size < 5) itemsList.size else 5
    }

    inner class RequestFilterViewHolder(private val binding: ItemRequestFilterBinding) :
        BaseViewHolder<FilterEntity>(binding.root) {

        override fun bind(item: FilterEntity) {
            binding.textTv.text = item.title
            binding.removeBtn.setOnClickListener {
                // Reads the item at the current layout position on click, so a chip shifted by an
                // earlier removal still removes its own filter.
                listener.removeFilter(itemsList[layoutPosition])
            }
        }
    }

    inner class RequestFilterMoreViewHolder(private val binding: ItemRequestFilterMoreBinding) :
        BaseViewHolder<Int>(binding.root) {

        override fun bind(item: Int) {
            binding.textTv.text = "ещё $item"
            itemView.setOnClickListener {
                listener.navigateToFilters()
            }
        }
    }

    fun removeFilter(item: FilterEntity) {
        // A filter not in the list is ignored, with no notify call and no empty callback.
        val index = itemsList.indexOf(item)
        if (index != -1) {
            itemsList.removeAt(index)
            notifyItemRemoved(index)
            // With the list capped at five cells, the next filter moves into the fourth cell and
            // the "more" chip, if still needed, comes back at index 4 with its new count.
            if (itemsList.size >= 4) notifyItemChanged(3)
            if (itemsList.size >= 5) notifyItemInserted(4)
            // Fires only when this removal empties the list, so the owner can react to no filters
            // remaining.
            if (itemsList.isEmpty()) listener.emptyFilters()
        }
    }
}
