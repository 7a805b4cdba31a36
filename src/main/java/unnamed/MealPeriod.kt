/*
 * Each constant carries the string resource id of its greeting, and the declaration order is
 * breakfast, lunch, dinner.
 */
package unnamed

import androidx.annotation.StringRes
import com.beanstalkdata.tacocabanaordering.R

/**
 * The part of the day the home screen greets with, from the configured meal hours.
 */
enum class MealPeriod(@StringRes val textRes: Int) {
    BREAKFAST(R.string.order_breakfast),
    LUNCH(R.string.order_lunch),
    DINNER(R.string.order_dinner)
}
