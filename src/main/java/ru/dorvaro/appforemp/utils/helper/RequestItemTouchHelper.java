/*
 * An ItemTouchHelper for a RecyclerView whose swipe callback draws a coloured background and moves
 * a row only half as far as the gesture. When a row is swiped fully out, the callback records its
 * adapter position in a static field. The helper also listens to raw touches on the list, and the
 * next touch after such a swipe asks the adapter to rebind that row, putting it back, then clears
 * the record. That static field is the only link between callback and helper, so all instances
 * share it.
 */
package ru.dorvaro.appforemp.utils.helper;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

public class RequestItemTouchHelper extends ItemTouchHelper implements View.OnTouchListener {
    private RecyclerView recyclerView;

    public static int mSwipeCurPos = -1;
    public static int mSwiped = -1;

    public RequestItemTouchHelper(Callback callback, RecyclerView rv) {
        super(callback);
        recyclerView = rv;

        // This replaces any touch listener already on the list. onTouch returns false, so the list
        // still handles each event itself.
        recyclerView.setOnTouchListener(this);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // -1 means no row is left swiped out.
        if (mSwipeCurPos >= 0) {
            Log.v("ds24_", "clear swiped at: " + mSwipeCurPos);
            // notifyItemChanged rebinds the row, which redraws it at its normal position.
            recyclerView.getAdapter().notifyItemChanged(mSwipeCurPos);
            mSwipeCurPos = -1;
        }
        return false;
    }

    static public class RequestSwipeCallBack extends SimpleCallback {
        public RequestSwipeCallBack(int dragDirs, int swipeDirs) {
            super(dragDirs, swipeDirs);
        }

        @Override
        public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
            // Returning false rejects every drag, so only swipes act.
            return false;
        }

        @Override
        public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        }

        @Override
        public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
            if (dX > 0) {
                // dX equals the full row width only once the row has moved completely off to the
                // right.
                if (dX == viewHolder.itemView.getWidth()) {
                    Log.v("ds24_", "swipe right finish at " + dX);
                    mSwipeCurPos = viewHolder.getAdapterPosition();
                }
            } else {
                if (dX * -1 == viewHolder.itemView.getWidth()) {
                    Log.v("ds24_", "swipe left finish at " + dX);
                    mSwipeCurPos = viewHolder.getAdapterPosition();
                }
            }

            Paint p = new Paint();
            Log.v("ds24_", "current swipe pos : " + mSwipeCurPos + " dx: " + dX);
            if (dX < 0) {
                RectF bg_left = new RectF(viewHolder.itemView.getWidth() + dX, viewHolder.itemView.getTop(), viewHolder.itemView.getWidth() / 4 * 3, viewHolder.itemView.getBottom());
                p.setColor(Color.parseColor("#ff0000"));
                c.drawRect(bg_left, p);

                p.setColor(Color.parseColor("#ff00bb"));
                c.drawText("hello world", viewHolder.itemView.getWidth() + dX, viewHolder.itemView.getWidth() / 4 * 3, p);

                RectF bg_right = new RectF(viewHolder.itemView.getWidth() / 4 * 3, viewHolder.itemView.getTop(), viewHolder.itemView.getWidth(), viewHolder.itemView.getBottom());
                p.setColor(Color.parseColor("#ffddee"));
                c.drawRect(bg_right, p);

                // This works out to dX/2: on an 800-pixel row, -400 becomes -200, so the view
                // trails the finger at half distance.
                dX = dX * viewHolder.itemView.getWidth() / 2 / viewHolder.itemView.getWidth();
            } else if (dX > 0) {
                RectF r = new RectF();
                p.setColor(Color.parseColor("#ffdd00"));
                r.set(viewHolder.itemView.getLeft(),
                        viewHolder.itemView.getTop(),
                        viewHolder.itemView.getRight(),
                        viewHolder.itemView.getBottom());
                dX = dX * viewHolder.itemView.getWidth() / 2 / viewHolder.itemView.getWidth();

                c.drawRect(r, p);
            }
            super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
        }
    }
}
