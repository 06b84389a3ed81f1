/*
 * A swipe callback for ItemTouchHelper that permits horizontal swipes and no drags, paints a strip
 * behind the moving row, and forwards each swipe with its adapter position. Swipe directions are
 * decided from oiList, read by adapter position, so that list must match the adapter's order. The
 * helper is a private ItemTouchHelper subclass, which lets enable() recognise helpers from other
 * OiSwiper instances among the RecyclerView's item decorations.
 */
package ru.dorvaro.appforemp.ui.oi.oi_list

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import ru.dorvaro.appforemp.R
import ru.dorvaro.appforemp.data.remote.model.oi.OperationalInfo

/**
 * Swipe (left or right) on an active operational info row of the list; the swipe is reported to
 * the listener and the row is put back in place. Only one OiSwiper is attached to a list at a
 * time: enable() detaches any other one first.
 */
class OiSwiper(
    context: Context?,
    private val recyclerView: RecyclerView,
    private val oiList: List<OperationalInfo>?
) : ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT) {

    interface OnSwipeListener {
        fun onSwipe(direction: Int, pos: Int)
    }

    private val touchHelper = OiTouchHelper(this)
    private var onSwipeListener: OnSwipeListener? = null
    private val paint = Paint().apply {
        // Falls back to Color.GRAY when no context is given.
        color = if (context != null) ContextCompat.getColor(context, R.color.requestGray) else Color.GRAY
    }

    fun setOnSwipeListener(listener: OnSwipeListener) {
        onSwipeListener = listener
    }

    fun enable() {
        // Walks the decorations from the last index down, because detaching a helper removes its
        // decoration and shifts the later indices.
        for (i in recyclerView.itemDecorationCount - 1 downTo 0) {
            val decoration = recyclerView.getItemDecorationAt(i)
            if (decoration is OiTouchHelper && decoration !== touchHelper) {
                decoration.attachToRecyclerView(null)
            }
        }
        touchHelper.attachToRecyclerView(recyclerView)
    }

    fun disable() {
        // Attaching to null detaches this helper from the list.
        touchHelper.attachToRecyclerView(null)
    }

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean = false

    /**
     * Only active rows can be sent to the archive.
     */
    override fun getSwipeDirs(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
        // getOrNull yields null for a position of -1 or one past the list. Such rows, like
        // non-active ones, get 0 and cannot be swiped.
        val oi = oiList?.getOrNull(viewHolder.adapterPosition)
        if (oi?.status != OperationalInfo.Status.ACTIVE) return 0
        return super.getSwipeDirs(recyclerView, viewHolder)
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        val pos = viewHolder.adapterPosition
        if (pos < 0) return
        // Rebinding the row makes it return to its place instead of staying swiped off; the
        // listener is told afterwards.
        recyclerView.adapter?.notifyItemChanged(pos)
        onSwipeListener?.onSwipe(direction, pos)
    }

    override fun onChildDraw(
        c: Canvas,
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        dX: Float,
        dY: Float,
        actionState: Int,
        isCurrentlyActive: Boolean
    ) {
        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE && dX != 0f) {
            val itemView = viewHolder.itemView
            // A positive dX is a swipe to the right. Example: with the left edge at 0 and dX 120,
            // the strip covers x 0 to 120; a dX of -120 covers the 120 pixels left of the right
            // edge.
            if (dX > 0) {
                c.drawRect(itemView.left.toFloat(), itemView.top.toFloat(),
                    itemView.left + dX, itemView.bottom.toFloat(), paint)
            } else {
                c.drawRect(itemView.right + dX, itemView.top.toFloat(),
                    itemView.right.toFloat(), itemView.bottom.toFloat(), paint)
            }
        }
        // super still moves the row by dX, over the strip drawn here.
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
    }

    private class OiTouchHelper(callback: ItemTouchHelper.Callback) : ItemTouchHelper(callback)
}
