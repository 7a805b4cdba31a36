/*
 * Callback contract that receives a single OrderDetails value.
 */
package unnamed

import com.jalroza.domain.models.OrderDetails

interface OrderDetailsListener {
  fun onOrderDetails(orderDetails: OrderDetails)
}
