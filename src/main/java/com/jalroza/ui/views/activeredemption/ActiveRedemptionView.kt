/*
 * Rebuilds its text from both fields whenever either one is set, so the redemption and the expiry
 * may be set in any order.
 */
package com.jalroza.ui.views.activeredemption

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.beanstalkdata.tacocabanaordering.R
import com.jalroza.domain.models.ActiveRedemption
import java.time.OffsetDateTime
import java.time.format.DateTimeFormatter

/**
 * The home screen's banner of the member's active redemption: its tracking code and when it expires.
 */
class ActiveRedemptionView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {

    var redemption: ActiveRedemption? = null
        set(value) {
            field = value
            show()
        }

    var expiringAt: OffsetDateTime? = null
        set(value) {
            field = value
            show()
        }

    private fun show() {
        // A null field drops its part and both null give empty text. An expiry at 17:05 shows as
        // 5:05 PM, taken at the value's own offset with the default locale's AM/PM marker.
        text = listOfNotNull(
            redemption?.redemptionTrackingCode?.let { context.getString(R.string.active_redemption, it) },
            expiringAt?.let { context.getString(R.string.active_redemption_expiry, it.format(DateTimeFormatter.ofPattern("h:mm a"))) }
        ).joinToString("\n")
    }
}
