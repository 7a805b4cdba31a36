/*
 * Declares two abstract shapes for tip choices: one by percent, label and amount, and one by
 * label, rate and percentage.
 */
package unnamed

abstract class TipOption {
    abstract fun getTipPercent(): Int

    abstract fun getTipLabel(): String

    abstract fun getTipAmount(): Double
}

abstract class PercentageOption {
    abstract val label: String

    abstract fun rate(): Double

    abstract fun percentage(): Int
}
