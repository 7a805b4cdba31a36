/*
 * Blocks user dragging of a bottom sheet unless isSwipeEnabled is true. Every overridden touch and
 * nested-scroll callback either passes through to BottomSheetBehavior or is swallowed. Swiping
 * starts disabled, so callers must set the flag before drags have any effect. State changes made
 * in code are not gated by these overrides. The (Context, AttributeSet) constructor lets the
 * behavior be declared from layout XML.
 */
package com.jalroza.utils.behavior

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior

class LockableBottomSheetBehavior<V : View> : BottomSheetBehavior<V> {
  var isSwipeEnabled = false

  constructor() : super()

  constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

  override fun onStartNestedScroll(coordinatorLayout: CoordinatorLayout, child: V, directTargetChild: View, target: View, axes: Int, type: Int): Boolean {
    // Returning false declines the nested scroll, so the sheet gets no further nested-scroll calls
    // for that gesture and the scrolling child keeps the whole scroll.
    return if (isSwipeEnabled) super.onStartNestedScroll(coordinatorLayout, child, directTargetChild, target, axes, type) else false

  }

  override fun onStopNestedScroll(coordinatorLayout: CoordinatorLayout, child: V, target: View, type: Int) {
    // Skipped when locked, so a scroll the sheet never accepted does not make it settle.
    if (isSwipeEnabled) super.onStopNestedScroll(coordinatorLayout, child, target, type)
  }

  override fun onInterceptTouchEvent(parent: CoordinatorLayout, child: V, event: MotionEvent): Boolean {
    // Returning false leaves the touch stream to the sheet's children, so taps inside still work
    // while drags do not move the sheet.
    return if (isSwipeEnabled) super.onInterceptTouchEvent(parent, child, event) else false

  }

  override fun onTouchEvent(parent: CoordinatorLayout, child: V, event: MotionEvent): Boolean {
    return if (isSwipeEnabled) super.onTouchEvent(parent, child, event) else false

  }

  override fun onNestedPreFling(coordinatorLayout: CoordinatorLayout, child: V, target: View, velocityX: Float, velocityY: Float): Boolean {
    return if (isSwipeEnabled) super.onNestedPreFling(coordinatorLayout, child, target, velocityX, velocityY) else false

  }

  override fun onNestedPreScroll(coordinatorLayout: CoordinatorLayout, child: V, target: View, dx: Int, dy: Int, consumed: IntArray, type: Int) {
    // consumed is left untouched when locked, so the full dy passes on to the scrolling child.
    if (isSwipeEnabled) super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed, type)
  }
}
