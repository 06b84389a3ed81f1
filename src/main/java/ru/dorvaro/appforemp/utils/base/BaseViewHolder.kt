/*
 * Holder base whose bind receives one non-null item of type T per row.
 */
package ru.dorvaro.appforemp.utils.base

import android.view.View

import androidx.recyclerview.widget.RecyclerView

abstract class BaseViewHolder<T : Any>(itemView: View) : RecyclerView.ViewHolder(itemView) {
    abstract fun bind(item: T)
}
