@file:JvmName("PointsBindingAdapter")

package unnamed

import android.widget.TextView
import com.beanstalkdata.tacocabanaordering.R

/** For example 120.0 shows as "120 points". */
fun TextView.setPoints(points: Double) {
    text = context.getString(R.string.points_quantity, points.toInt())
}
