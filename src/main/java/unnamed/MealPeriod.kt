package unnamed

/**
 * The part of the day the home screen greets with, from the configured meal hours.
 */
enum class MealPeriod {
    BREAKFAST,
    LUNCH,
    DINNER
}
