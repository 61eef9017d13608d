/*
 * Starts an ItemTouchHelper drag from a touch handle inside a RecyclerView row, and mode decides
 * which adapter and listener types the owner and holder are cast to. Each branch starts the drag
 * on ACTION_DOWN through the owner's dragListener.itemTouchHelper. Most branches also pass
 * ACTION_UP to performClick. Mode 6 and the fallback branch first store the holder's
 * binding-adapter position in the owner's dragState and then start the drag.
 */
package app.ui

import androidx.recyclerview.widget.RecyclerView

import android.graphics.drawable.RippleDrawable
import android.view.MotionEvent
import android.view.View
import app.payment.ResultHolder as DragStartListener
import app.payment.ResultHolder as ItemDragListener
import app.payment.ResultHolder as OrderDragListener
import app.ui.ArrangeItemHolder as ViewHolderH
import app.ui.DraggableTableAdapter as DragHostC
import app.ui.DraggableTableHolder as ViewHolderG
import app.ui.TableListAdapter as DragHostD

/**
 * mode, owner and viewHolder are fixed at construction, so one instance serves one row holder. The
 * owner's concrete type must match the mode, or the casts in onTouch throw ClassCastException.
 */
class DragTouchListener(
    val mode: Int,
    val owner: RecyclerView.Adapter<*>,
    val viewHolder: RecyclerView.ViewHolder
) : View.OnTouchListener {

    /**
     * Every mode except 3 returns false, so the view's own touch handling still runs after this
     * listener. Mode 3 returns true and consumes the event. Any mode above 6 or below 0 takes the
     * else branch.
     */
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        return when (this.mode) {
            0 -> {
                when (event.action) {
                    // DragStartListener, ItemDragListener and OrderDragListener are import aliases
                    // of one type, so those casts differ only in name. Only the owner cast changes
                    // which host is used.
                    MotionEvent.ACTION_DOWN -> {
                        ((owner as DragHost).dragListener as DragStartListener).itemTouchHelper.startDrag(viewHolder)
                    }
                    // In mode 0 a press starts the drag and a release runs performClick; move and
                    // cancel events do nothing here.
                    MotionEvent.ACTION_UP -> view.performClick()
                    else -> {}
                }
                false
            }
            1 -> {
                // Modes 1 and 2 react only to a press and leave every other action to the view.
                if (event.action == MotionEvent.ACTION_DOWN) {
                    ((owner as DragHostB).dragListener as ItemDragListener).itemTouchHelper.startDrag(viewHolder)
                }
                false
            }
            2 -> {
                if (event.action == MotionEvent.ACTION_DOWN) {
                    ((owner as DragHost).dragListener as OrderDragListener).itemTouchHelper.startDrag(viewHolder)
                }
                false
            }
            3 -> {
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        ((owner as DragHostB).dragListener as ItemDragListener).itemTouchHelper.startDrag(viewHolder)
                        // This branch returns true, so the view never receives the event itself.
                        // The pressed state is therefore set on press and cleared on release here
                        // to keep its press feedback.
                        view.setPressed(true)
                    }
                    MotionEvent.ACTION_UP -> {
                        view.setPressed(false)
                        if (event.action == MotionEvent.ACTION_UP) view.performClick()
                    }
                    else -> {}
                }
                true
            }
            4 -> {
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        ((owner as DragHost).dragListener as ItemDragListener).itemTouchHelper.startDrag(viewHolder)
                    }
                    MotionEvent.ACTION_UP -> view.performClick()
                    else -> {}
                }
                false
            }
            5 -> {
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        ((owner as DragHostB).dragListener as OrderDragListener).itemTouchHelper.startDrag(viewHolder)
                    }
                    MotionEvent.ACTION_UP -> view.performClick()
                    else -> {}
                }
                false
            }
            6 -> {
                // The view's background must be a RippleDrawable, or the cast throws. The hotspot
                // moves to the touch point on every event, not only on press.
                val rippleDrawable = view.background as RippleDrawable
                rippleDrawable.setHotspot(event.x, event.y)
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        val holder = viewHolder as ViewHolderG
                        val dragHost = owner as DragHostC
                        // The start position is stored before startDrag runs. It is NO_POSITION
                        // (-1) if the holder is not bound to the adapter at that moment.
                        dragHost.dragState.firstDragPosition = holder.getBindingAdapterPosition()
                        dragHost.dragListener.itemTouchHelper.startDrag(holder)
                    }
                    MotionEvent.ACTION_UP -> view.performClick()
                    else -> {}
                }
                false
            }
            else -> {
                // Fallback for mode 7 and any other value. It works like mode 6 with other holder
                // and host types, writes secondDragPosition instead, and sets no ripple hotspot.
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        val holder = viewHolder as ViewHolderH
                        val dragHost = owner as DragHostD
                        dragHost.dragState.secondDragPosition = holder.getBindingAdapterPosition()
                        dragHost.dragListener.itemTouchHelper.startDrag(holder)
                    }
                    MotionEvent.ACTION_UP -> view.performClick()
                    else -> {}
                }
                false
            }
        }
    }
}
