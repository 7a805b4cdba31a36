/*
 * Formats a points value into the points_amount string on a TextView; JvmStatic lets binding code
 * call it as a static method.
 */
package unnamed

import android.widget.TextView
import com.beanstalkdata.tacocabanaordering.R

/**
 * The member's points in the redeemable view.
 */
object PointsBindingAdapter {

    @JvmStatic
    fun setPoints(view: TextView, points: Double) {
        view.text = view.context.getString(R.string.points_amount, points)
    }
}
