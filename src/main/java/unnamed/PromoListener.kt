/*
 * Callback contract through which a chosen Promo is handed to its implementer.
 */
package unnamed

import com.jalroza.domain.models.Promo

interface PromoListener {
    fun onPromoSelected(promo: Promo)
}
