/*
 * Shows a list of tags as rounded, colored chips. Each TagViewHolder builds a fresh rectangle
 * background with 4 dp corners, colors it from the tag's color string or, if that cannot be
 * parsed, from the adapter's defaultColor, then shows the tag title. setItems swaps the whole list
 * and redraws every row.
 */
package ru.dorvaro.appforemp.ui.request

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.dorvaro.appforemp.R
import ru.dorvaro.appforemp.data.remote.model.request.Tag
import ru.dorvaro.appforemp.databinding.ItemTagListBinding
import ru.dorvaro.appforemp.utils.base.BaseViewHolder
import ru.dorvaro.appforemp.utils.extensions.dpToPx

class TagListAdapter : RecyclerView.Adapter<BaseViewHolder<*>> {

    /**
     * Color int used for any tag whose own color cannot be parsed; the two-argument setItems can
     * replace it.
     */
    private var defaultColor = 0
    private var tagList: List<Tag> = ArrayList()

    constructor(tagList: List<Tag>, defaultColor: Int) {
        this.defaultColor = defaultColor
        this.tagList = tagList
    }

    /**
     * The list stays empty until setItems is called, so getItemCount returns 0.
     */
    constructor(defaultColor: Int) {
        this.defaultColor = defaultColor
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TagViewHolder {
        val binding =
            ItemTagListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return TagViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return tagList.size
    }

    fun setItems(items: List<Tag>) {
        this.tagList = items
        // With no diff, every visible row is rebound.
        notifyDataSetChanged()
    }

    fun setItems(items: List<Tag>, defaultColor: Int) {
        this.defaultColor = defaultColor
        this.tagList = items
        notifyDataSetChanged()
    }

    /**
     * The cast holds because onCreateViewHolder only ever creates a TagViewHolder.
     */
    override fun onBindViewHolder(holder: BaseViewHolder<*>, position: Int) {
        (holder as TagViewHolder).bind(tagList[position])
    }

    inner class TagViewHolder(private val binding: ItemTagListBinding) : BaseViewHolder<Tag>(binding.root) {

        override fun bind(item: Tag) {
            // Строим шейп
            val shape = GradientDrawable()
            shape.shape = GradientDrawable.RECTANGLE
            shape.cornerRadius = 4.dpToPx
            try {
                // parseColor accepts strings such as "#RRGGBB"; a malformed or unknown value
                // throws, and the catch falls back to defaultColor.
                shape.setColor(Color.parseColor(item.color))
            } catch (ex: Exception) {
                try {
                    shape.setColor(defaultColor)
                } catch (ex: Exception) {
                    shape.setColor(R.color.design_default_color_error)
                }
            }
            binding.rootLayout.background = shape
            binding.tagItem.text = item.title
        }
    }
}
