/*
 * PercentageOption fixed at ten percent, given as the label, a 0.10 rate and the integer 10.
 */
package unnamed

class TenPercentOffer : PercentageOption() {
    override val label: String = "10%"
    override fun rate(): Double = 0.10
    override fun percentage(): Int = 10
}
