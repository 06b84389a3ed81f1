/*
 * onChildDraw builds each row's buttons lazily into buttonsBuffer by position, and draws them
 * while a left swipe is under way. onSwiped then moves that row's list into buttons and remembers
 * the row in swipedPos. The touch listener on the RecyclerView works from swipedPos. A touch
 * inside that row goes to the gesture detector, which matches the tap against the click region
 * each button stored during its last draw. A touch elsewhere rebinds the row. The constructor
 * attaches both the touch listener and the ItemTouchHelper.
 */
package ru.dorvaro.appforemp.utils.helper

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.util.TypedValue
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

/**
 * Swipe handling for a list. A left swipe slides the row aside over the buttons that
 * instantiateUnderlayButton gives for it (each buttonWidth wide); a tap on a button calls its
 * listener, a touch on another row puts the swiped row back. A right swipe is reported to the
 * list adapter when it is an OnSwipeListener and the row is put back at once. Only rows the
 * adapter reports as open can be swiped.
 */
@SuppressLint("ClickableViewAccessibility")
abstract class SwipeHelper(
    private val context: Context,
    private val recyclerView: RecyclerView,
    private val buttonWidth: Int
) : ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT) {

    /**
     * Buttons of the row held open; replaced as a whole in onSwiped and read by the tap handler.
     */
    private var buttons: MutableList<UnderlayButton> = mutableListOf()
    /**
     * Buttons built while rows are drawn mid-swipe, keyed by adapter position; cleared after each
     * completed swipe so instantiateUnderlayButton runs afresh next time.
     */
    private val buttonsBuffer: MutableMap<Int, MutableList<UnderlayButton>> = HashMap()
    /**
     * -1, or any negative value, means no row is held open.
     */
    private var swipedPos = -1

    private val gestureDetector =
        GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
            override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
                for (button in buttons) {
                    // The tap and the regions stored in onDraw are both in RecyclerView
                    // coordinates; the first button whose region holds the tap handles it.
                    if (button.onClick(e.x, e.y)) break
                }
                return true
            }
        })

    private val onTouchListener = View.OnTouchListener { _, e ->
        if (swipedPos < 0) return@OnTouchListener false
        val swipedItem = recyclerView.findViewHolderForAdapterPosition(swipedPos)?.itemView
        if (swipedItem == null) {
            // The open row is scrolled away or no longer bound, so it is forgotten instead of
            // recovered.
            swipedPos = -1
            return@OnTouchListener false
        }
        val rect = Rect()
        // Global rect and rawY are both screen coordinates, so they can be compared directly.
        swipedItem.getGlobalVisibleRect(rect)
        if (e.action == MotionEvent.ACTION_DOWN || e.action == MotionEvent.ACTION_UP
            || e.action == MotionEvent.ACTION_MOVE
        ) {
            // Only the vertical band is checked: any touch on the open row goes to the detector,
            // and a touch on another row closes it.
            if (rect.top < e.rawY && rect.bottom > e.rawY) {
                gestureDetector.onTouchEvent(e)
            } else {
                recoverItem(swipedPos)
                swipedPos = -1
            }
        }
        // Returning false leaves the event to the RecyclerView, so scrolling and ItemTouchHelper
        // still receive it.
        false
    }

    init {
        // Replaces any touch listener already set on this RecyclerView.
        recyclerView.setOnTouchListener(onTouchListener)
        ItemTouchHelper(this).attachToRecyclerView(recyclerView)
    }

    abstract fun instantiateUnderlayButton(
        viewHolder: RecyclerView.ViewHolder,
        underlayButtons: MutableList<UnderlayButton>
    )

    private val swipeListener: OnSwipeListener?
        get() = recyclerView.adapter as? OnSwipeListener

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean = false

    override fun getSwipeDirs(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
        val pos = viewHolder.adapterPosition
        // A row without a position, or one the adapter reports as not open, cannot be swiped; an
        // adapter that is not an OnSwipeListener allows every row.
        if (pos < 0 || swipeListener?.isOpen(pos) == false) return 0
        return super.getSwipeDirs(recyclerView, viewHolder)
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        val pos = viewHolder.adapterPosition
        // Another row was open, so it is rebound; recoverItem ignores -1.
        if (swipedPos != pos) recoverItem(swipedPos)
        if (direction == ItemTouchHelper.LEFT) {
            swipedPos = pos
            // An empty list results if this row was never drawn with a leftward dX.
            buttons = buttonsBuffer[pos] ?: mutableListOf()
        } else {
            swipedPos = -1
            buttons = mutableListOf()
            recoverItem(pos)
        }
        buttonsBuffer.clear()
        swipeListener?.onSwipe(direction, pos)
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
        val pos = viewHolder.adapterPosition
        if (pos < 0) {
            // A negative position also marks that no row is open, so the touch listener ignores
            // touches.
            swipedPos = pos
            return
        }
        var translationX = dX
        val itemView = viewHolder.itemView
        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE && dX < 0) {
            val buffer = buttonsBuffer.getOrPut(pos) {
                mutableListOf<UnderlayButton>().also { instantiateUnderlayButton(viewHolder, it) }
            }
            // The row moves only as far as its buttons are wide.
            translationX = dX * buffer.size * buttonWidth / itemView.width
            // E.g. a 1000 px row with two 150 px buttons and dX = -500 moves -150 px, and each
            // button gets 75 px of the uncovered strip.
            drawButtons(c, itemView, buffer, pos, translationX)
        }
        // Right swipes and other states keep the unscaled dX.
        super.onChildDraw(c, recyclerView, viewHolder, translationX, dY, actionState, isCurrentlyActive)
    }

    private fun drawButtons(c: Canvas, itemView: View, buffer: List<UnderlayButton>, pos: Int, dX: Float) {
        if (buffer.isEmpty()) return
        var right = itemView.right.toFloat()
        // Each button gets an equal share of the uncovered strip; the first in the list sits at
        // the right edge.
        val width = -dX / buffer.size
        for (button in buffer) {
            val left = right - width
            button.onDraw(context, c, RectF(left, itemView.top.toFloat(), right, itemView.bottom.toFloat()), pos)
            right = left
        }
    }

    private fun recoverItem(pos: Int) {
        if (pos > -1) recyclerView.adapter?.notifyItemChanged(pos)
    }

    class UnderlayButton(
        private val text: String,
        private val imageResId: Int,
        private val color: Int,
        private val clickListener: UnderlayButtonClickListener
    ) {
        private var pos = 0
        /**
         * Set only by onDraw, so a button that has not been drawn never reports a click.
         */
        private var clickRegion: RectF? = null

        fun onClick(x: Float, y: Float): Boolean {
            if (clickRegion?.contains(x, y) == true) {
                clickListener.onClick(pos)
                return true
            }
            return false
        }

        /**
         * Draws the button as its colour with the icon above the white text, centred in rect.
         */
        fun onDraw(context: Context, c: Canvas, rect: RectF, pos: Int) {
            val p = Paint(Paint.ANTI_ALIAS_FLAG)
            p.color = color
            c.drawRect(rect, p)

            p.color = Color.WHITE
            p.textSize = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_SP, 12f, context.resources.displayMetrics
            )
            p.textAlign = Paint.Align.CENTER
            val textBounds = Rect()
            p.getTextBounds(text, 0, text.length, textBounds)

            val icon = ContextCompat.getDrawable(context, imageResId)
            val iconHeight = icon?.intrinsicHeight ?: 0
            // Half the text height separates icon and text, and only when there is an icon.
            val gap = if (icon != null) textBounds.height() / 2 else 0
            // Centres the icon, gap and text as one block; e.g. a 48 px icon, 8 px gap and 16 px
            // text in a rect centred at 100 start at 64.
            val top = rect.centerY() - (iconHeight + gap + textBounds.height()) / 2f
            icon?.let {
                val iconLeft = (rect.centerX() - it.intrinsicWidth / 2f).toInt()
                it.setBounds(iconLeft, top.toInt(), iconLeft + it.intrinsicWidth, top.toInt() + iconHeight)
                it.draw(c)
            }
            c.drawText(text, rect.centerX(), top + iconHeight + gap + textBounds.height(), p)

            // Remembers the last drawn rect and position, so a click reports the row this button
            // was drawn for.
            clickRegion = rect
            this.pos = pos
        }
    }

    interface UnderlayButtonClickListener {
        fun onClick(pos: Int)
    }

    interface OnSwipeListener {
        fun onSwipe(direction: Int, position: Int)

        /**
         * Returning false makes getSwipeDirs block swiping for that position.
         */
        fun isOpen(pos: Int): Boolean
    }
}
