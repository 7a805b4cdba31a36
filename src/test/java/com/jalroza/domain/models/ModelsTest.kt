/*
 * Plain JUnit checks of how the domain models derive display values from their raw fields. The
 * cases cover order mode and times, a vehicle built from custom fields, a card's emptiness and
 * last four digits, address joining, weekday matching and history formatting. Each case also feeds
 * null or unknown input and expects null, false or an empty string rather than an exception.
 */
package com.jalroza.domain.models

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.LocalDateTime

class ModelsTest {

    /**
     * Only mode, ready time, time placed and editability are set, and every other constructor
     * argument is null, so each assertion depends on these four alone.
     */
    private fun order(deliverymode: String?, readyTime: String?, timePlaced: LocalDateTime?, editable: Boolean?) =
        OrderDetails(null, null, null, null, null, deliverymode, null, null, readyTime, timePlaced,
            null, null, null, null, null, null, null, editable)

    @Test
    fun orderReadsItsModeTimesAndEditability() {
        // "dispatch" maps to DISPATCH, 17:30 on that day shows as "01/04/2021 5:30 PM", and the
        // ready time "20210104 18:05" shows only its clock part, "6:05 PM".
        val order = order("dispatch", "20210104 18:05", LocalDateTime.of(2021, 1, 4, 17, 30), true)
        assertEquals(OrderDetails.OrderMode.DISPATCH, order.mode)
        assertEquals("01/04/2021 5:30 PM", order.formattedDate)
        assertEquals("6:05 PM", order.deliverByDate)
        assertTrue(order.isEditable())
        // A mode name with no match gives a null mode, null times give null strings, and a null
        // editable flag counts as not editable.
        val unknown = order("drivethru", null, null, null)
        assertNull(unknown.mode)
        assertNull(unknown.formattedDate)
        assertNull(unknown.deliverByDate)
        assertFalse(unknown.isEditable())
    }

    @Test
    fun vehicleComesFromTheLabelledCustomFields() {
        // Two fields share the "Vehicle Make" label, and the first one, Ford, is kept while Kia is
        // ignored.
        val fields = listOf(CustomField(1, "Vehicle Color", "Red"), CustomField(2, "Vehicle Make", "Ford"), CustomField(3, "Vehicle Make", "Kia"))
        assertEquals(Vehicle("Ford", null, "Red"), Vehicle.createVehicle(fields))
        assertNull(Vehicle.createVehicle(null))
    }

    @Test
    fun creditCardIsEmptyWithoutANumberAndShowsItsLastFour() {
        // The emptiness check is an extension that also accepts a null card.
        assertTrue((null as CreditCard?).isNullOrEmpty())
        assertTrue(CreditCard.empty().isNullOrEmpty())
        val card = CreditCard("4111111111111234", "123", 1, "2030", "78701")
        assertFalse(card.isNullOrEmpty())
        assertEquals("1234", card.grabLastFourDigits())
    }

    @Test
    fun deliveryAddressJoinsThePartsItHas() {
        // The blank second line and the null parts are left out of the comma-joined address.
        val address = DeliveryAddress(1, "1 Main St", " ", "Austin", "78701", null, null)
        assertEquals("1 Main St, Austin, 78701", address.fullDeliveryAddress)
        assertEquals(address.fullDeliveryAddress, address.confirmationAddress)
    }

    @Test
    fun hoursMatchTheirWeekday() {
        val monday = Hours("mon", null, null, true)
        assertTrue(monday.isSameDayAs(DayOfWeek.MONDAY))
        assertFalse(monday.isSameDayAs(DayOfWeek.TUESDAY))
        // isToday follows the real clock, so the expected value is computed from today's date.
        assertEquals(LocalDate.now().dayOfWeek == DayOfWeek.MONDAY, monday.isToday)
    }

    @Test
    fun historyFormatsAmountsAndDates() {
        val checkin = PurchaseHistoryObject("Visit", "", "Checkin", "2.5", null, null, false, LocalDateTime.of(2021, 3, 9, 8, 0))
        // "2.5" is shown with two decimals, and passing true adds a leading plus sign.
        assertEquals("+$2.50", checkin.getFormattedValue(true))
        assertEquals("$2.50", checkin.getFormattedValue())
        assertEquals("03/09/2021", checkin.getFormattedDate())
        // A value that is not a number passes through unchanged, and a null date formats as an
        // empty string.
        val item = checkin.copy(eventValue = "Free Item", eventDate = null)
        assertEquals("Free Item", item.getFormattedValue(true))
        assertEquals("", item.getFormattedDate())
    }
}
