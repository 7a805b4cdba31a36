/*
 * A tip choice with zero percent, zero amount and a fixed label.
 */
package unnamed

class NoTipOption : TipOption() {
    private val label: String = "No Tip"

    override fun getTipPercent(): Int {
        return 0
    }

    override fun getTipLabel(): String {
        return label
    }

    override fun getTipAmount(): Double = (0.0)
}
