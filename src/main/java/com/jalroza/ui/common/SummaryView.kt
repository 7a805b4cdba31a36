/*
 * Inflates view_summary into a vertical LinearLayout and passes each new basket to the tip list's
 * adapter, which then redraws every row. It also holds three flags for its owner. The on-screen
 * flag fires the tip callback when it goes from true to false.
 */
package com.jalroza.ui.common

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.beanstalkdata.tacocabanaordering.R
import unnamed.BasketUiModel
import unnamed.CheckoutViewModel
import unnamed.TipSummaryAdapter
import unnamed.ViewSummaryBinding

/**
 * An order's summary (view_summary): its tip line and the tip choices, for one basket.
 */
class SummaryView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    private var basket: BasketUiModel? = null
    private var underline = false
    private var tipSet = false
    private var onScreen = false
    private var tipCallBack: CheckoutViewModel.TipDismissListener? = null

    val hasTipSet: Boolean?
        get() = tipSet

    val shouldUnderLine: Boolean?
        get() = underline

    init {
        orientation = VERTICAL
        // attachToParent is true, so the layout's views become children of this LinearLayout
        // rather than a separate root.
        DataBindingUtil.inflate<ViewSummaryBinding>(LayoutInflater.from(context), R.layout.view_summary, this, true)
    }

    /**
     * The adapter is looked up on each call. If the recycler holds no TipSummaryAdapter, only the
     * field changes.
     */
    fun setBasket(basket: BasketUiModel?) {
        this.basket = basket
        (findViewById<RecyclerView>(R.id.tipRecycler).adapter as? TipSummaryAdapter)?.apply {
            updateBasket(basket)
            notifyDataSetChanged()
        }
    }

    fun setShouldUnderLine(underline: Boolean) {
        this.underline = underline
    }

    fun setHasTipSet(tipSet: Boolean) {
        this.tipSet = tipSet
    }

    /**
     * Leaving the screen with a tip dialog open tells the tip callback the dialog is gone.
     */
    fun setOnScreen(onScreen: Boolean) {
        // Since onScreen starts false, a first setOnScreen(false) fires nothing, and two false
        // calls in a row fire once.
        if (this.onScreen && !onScreen) tipCallBack?.onDismissed()
        this.onScreen = onScreen
    }

    fun setTipCallBack(tipCallBack: CheckoutViewModel.TipDismissListener?) {
        this.tipCallBack = tipCallBack
    }
}
