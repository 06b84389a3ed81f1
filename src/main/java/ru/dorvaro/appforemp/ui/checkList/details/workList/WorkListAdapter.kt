/*
 * Turns a flat list of check-list works into rows for a RecyclerView: a title row, collapsible
 * group rows and single work rows. setItems sorts the works, then uses dropGroup to gather
 * adjacent works with the same group id into WorkGroup entries, and stores everything as
 * WorkListItem entries in listItems. The view type of each entry picks its view holder, and
 * onBindViewHolder casts the entry's data to match. A group row nests a WorkInnerAdapter that
 * reuses ChildViewHolder, so clicks on works inside a group and outside one both reach the same
 * listener.
 */
package ru.dorvaro.appforemp.ui.checkList.details.workList

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import ru.dorvaro.appforemp.R
import ru.dorvaro.appforemp.data.remote.model.checkList.CLWork
import ru.dorvaro.appforemp.databinding.ItemWorkChildBinding
import ru.dorvaro.appforemp.databinding.ItemWorkParentBinding
import ru.dorvaro.appforemp.databinding.ItemWorkTitleBinding
import ru.dorvaro.appforemp.utils.base.BaseViewHolder
import ru.dorvaro.appforemp.utils.extensions.setGone
import ru.dorvaro.appforemp.utils.extensions.setVisible

class WorkListAdapter(private val listener: WorkListListener, private val title: String) : RecyclerView.Adapter<BaseViewHolder<*>>() {

    private var recyclerView: RecyclerView? = null
    /**
     * After setItems, index 0 is always the title entry; it is empty until setItems is called.
     */
    private val listItems: ArrayList<WorkListItem<*>> = ArrayList()

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
        val inflater: LayoutInflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            WorkListViewType.TITLE.type -> {
                val binding = ItemWorkTitleBinding.inflate(inflater, parent, false)
                TitleViewHolder(binding)
            }
            WorkListViewType.WORK_GROUP.type -> {
                val binding = ItemWorkParentBinding.inflate(inflater, parent, false)
                ParentViewHolder(binding)
            }
            WorkListViewType.WORK.type -> {
                val binding = ItemWorkChildBinding.inflate(inflater, parent, false)
                // The lambda lets the holder hide the separator on the last row of whichever
                // adapter created it.
                ChildViewHolder(binding) { itemCount }
            }
            else -> throw RuntimeException("Unknown ViewType == $viewType")
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder<*>, position: Int) {
        when (holder) {
            is TitleViewHolder -> holder.bind(listItems[position].data as String)
            is ParentViewHolder -> holder.bind(listItems[position].data as WorkGroup)
            is ChildViewHolder -> holder.bind(listItems[position].data as CLWork)
        }
    }

    override fun getItemCount(): Int = listItems.size

    override fun getItemViewType(position: Int): Int = listItems[position].viewType.type

    // Flushes the collected works into a group item unless the next work belongs to the same group
    private fun dropGroup(group: MutableList<CLWork>, currentGroupId: Int? = null) {
        if (group.isEmpty()) return
        // Only the last collected work is checked, since every work in the buffer shares its group
        // id.
        val work: CLWork = group.last()

        // If the buffer holds group 5 and the incoming work is also in group 5, it keeps
        // collecting; a null or different id flushes the buffer.
        when (currentGroupId != null && work.work_group_id != null &&
                currentGroupId == work.work_group_id) {
            true -> Unit
            false -> {
                val groupItem = WorkGroup(
                    groupId = work.work_group_id!!,
                    groupName = work.work_group_name!!,
                    works = ArrayList(group)
                )
                listItems.add(WorkListItem(groupItem))
                group.clear()
            }
        }
    }

    fun setItems(items: List<CLWork>) {
        listItems.clear()
        listItems.add(WorkListItem(title))
        // Requires CLWork to have a natural order, and grouping depends on it: only works with the
        // same group id that sit next to each other after sorting end up in one group. Sorted
        // [A(g1), B(g1), C(no group), D(g2)] gives title, group g1 [A, B], C, group g2 [D].
        val sortedItems = items.sorted()
        val group: MutableList<CLWork> = mutableListOf<CLWork>()
        sortedItems.forEach {
            when (it.work_group_id != null) {
                true -> {
                    dropGroup(group, it.work_group_id)
                    group.add(it)
                }
                false -> {
                    dropGroup(group)
                    listItems.add(WorkListItem(it))
                }
            }
        }
        // Flushes the last group, which no later work would trigger.
        dropGroup(group)
        // Fresh WorkGroup objects are built here, so every group starts collapsed again after a
        // reload.
        notifyDataSetChanged()
    }

    interface WorkListListener {
        fun onWorkClick(work: CLWork)
    }

    private class TitleViewHolder(private val binding: ItemWorkTitleBinding) : BaseViewHolder<String>(binding.root) {
        override fun bind(item: String) {
            binding.workListTitle.text = item
        }
    }

    private inner class ParentViewHolder(private val binding: ItemWorkParentBinding) : BaseViewHolder<WorkGroup>(binding.root) {
        override fun bind(item: WorkGroup) {
            binding.apply {
                titleTv.text = item.groupName
                // Any status other than 0 counts as done: statuses 1, 0, 2 show 2 of 3.
                val doneCount = item.works.count { w -> w.status != 0 }
                doneCountTv.text = root.context.getString(R.string.done_count_str, doneCount, item.works.size)
                childRv.adapter = WorkInnerAdapter(item.works)
                childRv.visibility = if (item.isExpanded) View.VISIBLE else View.GONE
                chevronIv.rotation = if (item.isExpanded) -90f else 90f
                itemView.setOnClickListener {
                    // The expanded flag lives on the shared WorkGroup, so the rebind from
                    // notifyItemChanged reads it back to set visibility and the chevron.
                    item.isExpanded = !item.isExpanded
                    notifyItemChanged(layoutPosition)
                }
            }
        }
    }

    private inner class ChildViewHolder(private val binding: ItemWorkChildBinding,
                                        private val getItemCount: () -> Int) : BaseViewHolder<CLWork>(binding.root) {
        override fun bind(item: CLWork) {
            with(binding) {
                titleTv.text = item.name
                workStatusIv.setVisible()
                // Statuses 1 to 3 each pick an icon; any other value hides it.
                when (item.status) {
                    1 -> workStatusIv.setImageResource(R.drawable.ic_checklist_done)
                    2 -> workStatusIv.setImageResource(R.drawable.ic_checklist_violations)
                    3 -> workStatusIv.setImageResource(R.drawable.ic_checklist_impossible)
                    else -> workStatusIv.setGone()
                }
                // With 3 rows, the row at position 2 has no separator.
                if (getItemCount.invoke() - 1 == layoutPosition) separator.setGone() else separator.setVisible()
                itemView.setOnClickListener {
                    listener.onWorkClick(item)
                }
            }
        }
    }

    /**
     * Declared inner so it can build ChildViewHolder, which is itself inner and needs the outer
     * adapter's listener.
     */
    private inner class WorkInnerAdapter(private val items: List<CLWork>) :
        RecyclerView.Adapter<ChildViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChildViewHolder {
            val binding = ItemWorkChildBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return ChildViewHolder(binding) { itemCount }
        }

        override fun onBindViewHolder(holder: ChildViewHolder, position: Int) {
            holder.bind(items[position])
        }

        override fun getItemCount(): Int = items.size
    }
}
