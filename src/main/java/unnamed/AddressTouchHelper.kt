/*
 * Adds swipe-to-remove to the payment method list. Nothing can be dragged, and cash items cannot
 * be swiped at all. When a swipe toward START completes, the listener gets the item's id and the
 * adapter's remove listener gets its position. While the swipe is in progress, a colored strip and
 * an optional icon are painted in the area the item uncovers on its right side. The item view is
 * then drawn on top.
 */
package unnamed

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.util.Log
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.jalroza.domain.models.PaymentCard

class AddressTouchHelper(
    val adapter: PaymentMethodAdapter,
    val icon: Drawable?,
    val backgroundColor: Int?,
    val listener: PaymentMethod.Callback?
) : ItemTouchHelper.Callback() {
    /**
     * A null color falls back to transparent, so the swipe runs with nothing visible behind the
     * item.
     */
    private val background = ColorDrawable().also {
        it.color = backgroundColor ?: Color.TRANSPARENT
    }

    /**
     * The CLEAR mode erases pixels instead of painting them, which wipes whatever was drawn in
     * that area.
     */
    private val clearPaint = Paint().also { it.xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR) }
    /**
     * With no icon both sizes are 0, so the positioning math in onChildDraw still works and the
     * icon step does nothing.
     */
    private val iconWidth: Int = icon?.intrinsicWidth ?: 0
    private val iconHeight: Int = icon?.intrinsicHeight ?: 0

    override fun isLongPressDragEnabled(): Boolean = false
    override fun isItemViewSwipeEnabled(): Boolean = true
    override fun onMove(rv: RecyclerView, vh: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean = false

    override fun onSwiped(vh: RecyclerView.ViewHolder, direction: Int) {
        Log.d("AddressTouchHelper", "Position swiped: ${vh.adapterPosition}")
        // The id is looked up by position before the adapter's remove listener is told about that
        // index.
        listener?.onRemove(adapter.getItemId(vh.adapterPosition))
        adapter.removeListener.onIndexChanged(vh.adapterPosition)
    }

    private fun drawClearRect(c: Canvas?, l: Float, t: Float, r: Float, b: Float) {
        c?.drawRect(l, t, r, b, clearPaint)
    }

    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
        // No drag directions. Swiping toward START is allowed only for non-cash items.
        return makeMovementFlags(
            0,
            if (adapter.paymentMethods[viewHolder.adapterPosition].paymentType == PaymentCard.PaymentType.CASH) {
                0
            } else {
                ItemTouchHelper.START
            }
        )
    }

    override fun onChildDraw(c: Canvas, rv: RecyclerView, vh: RecyclerView.ViewHolder, dX: Float, dY: Float, actionState: Int, isCurrentlyActive: Boolean) {
        val v = vh.itemView
        val vHeight = v.bottom - v.top

        // When the item is at rest and no gesture is active, the background and icon are skipped
        // and only the default drawing runs.
        if (dX == 0f && !isCurrentlyActive) {
            drawClearRect(c, v.right + dX, v.top.toFloat(), v.right.toFloat(), v.bottom.toFloat())
            super.onChildDraw(c, rv, vh, dX, dY, actionState, isCurrentlyActive)
            return
        }

        // The strip spans from the item's shifted right edge to its original right edge. For
        // example, right 1080 with dX -200 gives a strip from 880 to 1080.
        background.setBounds(
            v.right + dX.toInt(),
            v.top,
            v.right,
            v.bottom
        ).also { background.draw(c) }

        // The icon is centered vertically, and its right margin equals its vertical margin. For
        // example, height 160 with a 48×48 icon gives a margin of 56, so with right 1080 the icon
        // spans 976..1024 horizontally and top+56..top+104 vertically.
        icon?.setBounds(
            v.right - ((vHeight - iconHeight) / 2) - iconWidth,
            v.top + (vHeight - iconHeight) / 2,
            v.right - ((vHeight - iconHeight) / 2),
            v.top + (vHeight - iconHeight) / 2 + iconHeight
        ).also { icon?.draw(c) }

        // The default drawing translates the item by dX after the background is painted, so the
        // item covers the part of the strip it still overlaps.
        super.onChildDraw(c, rv, vh, dX, dY, actionState, isCurrentlyActive)
    }
}
