/*
 * Exercises the location tab of the main activity: the list tab, the search, the store banner
 * sheet with its call, directions and order buttons, the weekly hours, the details panel,
 * permission results, LocationProvider's stream, and the handoff and address choices that reach
 * the basket. Every test starts with a launch and ends with app.stop. The helpers reach the
 * LocationFragment's binding from whatever screen is on top and open a store's sheet from the list
 * tab. Tests that need a member first save a token and user id in AccountService.
 */
package unnamed

import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.content.Intent
import android.content.pm.PackageManager.PERMISSION_DENIED
import android.content.pm.PackageManager.PERMISSION_GRANTED
import android.content.pm.ResolveInfo
import android.graphics.Typeface
import android.location.Location
import android.location.LocationManager
import android.net.Uri
import android.provider.Settings
import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import android.os.SystemClock
import android.view.MotionEvent
import com.beanstalkdata.tacocabanaordering.R
import com.jalroza.domain.utils.Status
import com.jalroza.ui.FiestaApplication
import com.jalroza.ui.location.LocationSearchFragment
import com.jalroza.ui.location.list.LocationListBottomSheet
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.time.LocalDate
import java.time.format.TextStyle
import java.util.Locale

/**
 * The location screens as a guest meets them: MainActivity over the stand-in server, the location
 * tab of the bottom navigation, then the screens' own views.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = FiestaApplication::class)
class LocationScreensTest {

    private val app = AppTestSupport()

    @Before
    fun start() {
        // Launching before each test means every test starts on the main activity with its bottom
        // navigation.
        app.launch("")
    }

    private fun open() = app.tab(R.id.location_scope)

    @After
    fun stop() = app.stop()

    /**
     * The LocationFragment is looked up in the parent manager of the current screen, so the helper
     * still works while a search screen or sheet is on top.
     */
    private fun location() = DataBindingUtil.getBinding<TabbedMenuBinding>(app.screen().parentFragmentManager.fragments.first { it is LocationFragment }.requireView())!!

    /** Opens the list tab and taps the store's row; the banner sheet shows it. */
    private fun openSheet(store: String): LocationRowBinding {
        open()
        // Tab 1 is the store list; the wait ends once a row in the pager starts with the store's
        // name.
        location().tabLayout.getTabAt(1)!!.select()
        app.until { app.texts(location().viewPager).any { it.startsWith(store) } }
        // The list belongs to SecondTabFragment, a child of the current screen, and the tapped row
        // is the first TextView whose text starts with the store's name.
        val list = app.screen().childFragmentManager.fragments.first { it is SecondTabFragment }.requireView().findViewById<RecyclerView>(R.id.recycler_view)
        (0 until list.childCount).map { list.getChildAt(it) as TextView }.first { it.text.startsWith(store) }.performClick()
        app.until { app.screen() is LocationListBottomSheet }
        val sheet = DataBindingUtil.getBinding<LocationRowBinding>(app.screen().requireView())!!
        // The sheet fills asynchronously, so the wait needs both the city text and at least one
        // hours tab.
        app.until { sheet.restaurantCity.text == store && sheet.hoursTabs.tabCount > 0 }
        // Clearing the started activities leaves nextStartedActivity showing only what the sheet
        // starts later.
        shadowOf(app.activity).clearNextStartedActivities()
        return sheet
    }

    @Test
    fun listShowsTheStoresAndTheButtonOpensTheSelectedStoresMenu() {
        openSheet("Hillcrest")
        // Back closes the sheet while Hillcrest stays selected, so the action button orders from
        // store 102.
        app.screen().requireActivity().onBackPressed()
        app.until { app.screen() is LocationFragment }
        location().actionButton.performClick()
        // The menu opens and, with no handoff method chosen yet, asks for one over it.
        app.until { app.screen() is HandoffMethodSheet }
        assertEquals(102L, app.model<ActiveOrderViewModel>().restaurantId.value)
    }

    @Test
    fun actionButtonBeforeAStoreIsSelectedDoesNothing() {
        // With the server stopped no store loads, so nothing can be selected before the tap.
        app.server.stop()
        open()
        location().actionButton.performClick()
        app.idle()
        assertTrue(app.screen() is LocationFragment)
    }

    @Test
    fun searchPicksARestaurantOrAPlace() {
        open()
        // The query is typed without being submitted, which is enough to open the search screen
        // with "hill" matching Hillcrest.
        location().searchView.setQuery("hill", false)
        app.until { app.screen() is LocationSearchFragment && app.texts() == listOf("Hillcrest") }
        (app.screen().requireView().findViewById<RecyclerView>(R.id.recycler_view).getChildAt(0)).performClick()
        app.until { location().viewModel!!.storeName.get() == "Hillcrest" }
        app.until { location().searchView.query.toString() == "Hillcrest" }

        // An address query lists a place instead of a store, and picking that place selects the
        // nearest store, Riverside.
        location().searchView.setQuery("120 River", false)
        app.until { app.texts() == listOf("120 River Rd, Austin 78701") }
        (app.screen().requireView().findViewById<RecyclerView>(R.id.recycler_view).getChildAt(0)).performClick()
        app.until { app.screen() is LocationFragment && location().viewModel!!.storeName.get() == "Riverside" }
    }

    @Test
    fun sheetDialsOpensDirectionsAndStartsAnOrder() {
        val sheet = openSheet("Riverside")
        sheet.restaurantPhone.performClick()
        app.idle()
        // No dialer on this device: the sheet says so instead of starting the call.
        assertNull(shadowOf(app.activity).nextStartedActivity)
        // The newest dialog is not the sheet's own, so the sheet showed a separate message.
        assertTrue(ShadowDialog.getLatestDialog() !== (app.screen() as LocationListBottomSheet).dialog)

        // Registering an activity for ACTION_DIAL with this number lets the intent resolve, so the
        // second tap starts the call.
        shadowOf(app.activity.packageManager).addResolveInfoForIntent(Intent(Intent.ACTION_DIAL, Uri.parse("tel:5125550101")), ResolveInfo().apply {
            activityInfo = android.content.pm.ActivityInfo().apply { packageName = "dialer"; name = "Dialer" }
        })
        sheet.restaurantPhone.performClick()
        app.idle()
        assertEquals("tel:5125550101", shadowOf(app.activity).nextStartedActivity.dataString)
        sheet.directionsText.performClick()
        app.idle()
        // The directions intent ends with the store's coordinates as its destination.
        assertTrue(shadowOf(app.activity).nextStartedActivity.dataString!!.endsWith("daddr=30.265,-97.745"))
        sheet.btnSchedule.performClick()
        app.until { app.screen() is HandoffMethodSheet }
        // The schedule button makes Riverside, store 101, the active store before the handoff
        // sheet opens.
        assertEquals(101L, app.model<ActiveOrderViewModel>().restaurantId.value)
    }

    @Test
    fun theMembersFavouriteStoreIsStarredFromTheServer() {
        // The member's token and user id are saved before the sheet opens, so the favourite-store
        // answer from the server belongs to member 7001.
        app.koin.get<AccountService>().apply { saveToken("member-token-1"); saveUserId("7001") }
        openSheet("Riverside")
        app.until { location().viewModel!!.isSelectedLocation.get() }
    }

    @Test
    fun sheetShowsTheWeeksHoursInTabsWithTodayMarked() {
        val sheet = openSheet("Riverside")
        assertEquals(3, sheet.hoursTabs.tabCount)
        // The short English day name, such as "Mon", is what the hour rows begin with.
        val today = LocalDate.now().dayOfWeek.getDisplayName(TextStyle.SHORT, Locale.US)
        app.until { app.texts(sheet.hours).containsAll(listOf("Mon 07:00 – 22:00", "Sun 07:00 – 22:00")) }
        val rows = app.views(sheet.hours).filterIsInstance<TextView>()
        // Exactly one row is bold, and its first three characters name today.
        assertEquals(listOf(today), rows.filter { it.typeface?.style == Typeface.BOLD }.map { it.text.substring(0, 3) })
    }

    @Test
    fun detailsSheetShowsTheSelectedStoreAndItsToggleFoldsIt() {
        openSheet("Hillcrest")
        app.screen().requireActivity().onBackPressed()
        // detailsBinding is the panel on the location screen itself, which shows the store still
        // selected once the sheet has closed.
        val details = location().detailsBinding
        app.until { app.texts(details.root).containsAll(listOf("Hillcrest", "48 Hill St, Austin 78704", "5125550102", "Mon 08:00 – 21:00")) }
        val part = details.root.findViewById<View>(R.id.location_details)
        // Each tap of the toggle flips location_details between GONE and VISIBLE.
        details.root.findViewById<View>(R.id.state_toggle).performClick()
        assertEquals(View.GONE, part.visibility)
        details.root.findViewById<View>(R.id.state_toggle).performClick()
        assertEquals(View.VISIBLE, part.visibility)
    }

    @Test
    fun aGrantedPermissionBringsTheDevicesLocationNearestStoreFirstAndDirectionsFromThere() {
        open()
        // Opening the tab asks for fine location, and that request is answered here by hand with a
        // grant.
        val request = shadowOf(app.activity).lastRequestedPermission
        shadowOf(app.activity.application).grantPermissions(ACCESS_FINE_LOCATION)
        app.activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PERMISSION_GRANTED))
        // The device's location manager, as the app's context (kept by LocationProvider from the class's first test) has it.
        shadowOf(LocationProvider.AppContext.getSystemService(LocationManager::class.java))
            .simulateLocation(Location(LocationManager.GPS_PROVIDER).apply { latitude = 30.25; longitude = -97.77 })
        location().tabLayout.getTabAt(1)!!.select()
        // Each distance row ends in " mi", and its first and last lines are joined into one string
        // such as "Hillcrest 0.3 mi". The expected order puts the store nearer the device first.
        app.until { app.texts(location().viewPager).filter { it.endsWith(" mi") }.map { it.lines().first() + " " + it.lines().last() } == listOf("Hillcrest 0.3 mi", "Riverside 1.8 mi") }
        app.until { location().detailsBinding.restaurantName.text == "Hillcrest" }
        openSheet("Hillcrest").directionsText.performClick()
        app.idle()
        // The source is the device's simulated position and the destination is Hillcrest's
        // coordinates.
        assertEquals("http://maps.google.com/maps?saddr=30.25,-97.77&daddr=30.245,-97.769", shadowOf(app.activity).nextStartedActivity.dataString)
    }

    @Test
    fun aSubscriberKeepsItsLocationsWhenAnotherOfTheSameStreamLeaves() {
        shadowOf(app.activity.application).grantPermissions(ACCESS_FINE_LOCATION)
        // Two subscriptions share one stream, and disposing the first must not stop updates to the
        // second.
        val locations = LocationProvider.observeLocation()
        val first = locations.subscribe()
        val got = mutableListOf<Double>()
        locations.subscribe { (it as? Status.OnSuccess)?.let { status -> got += status.value.latitude } }
        first.dispose()
        shadowOf(LocationProvider.AppContext.getSystemService(LocationManager::class.java))
            .simulateLocation(Location(LocationManager.GPS_PROVIDER).apply { latitude = 30.5; longitude = -97.5 })
        app.idle()
        // The last latitude the second subscriber got must equal the simulated 30.5 exactly.
        assertEquals(30.5, got.last(), 0.0)
    }

    @Test
    fun deniedLocationPermissionOpensTheAppSettingsFromTheSearch() {
        open()
        assertEquals(ACCESS_FINE_LOCATION, shadowOf(app.activity).lastRequestedPermission.requestedPermissions[0])
        location().searchView.setQuery("hill", false)
        app.until { app.screen() is LocationSearchFragment }
        shadowOf(app.activity).clearNextStartedActivities()
        // The denial arrives while the search screen is open, and that screen responds by opening
        // the app's details page in the system settings.
        app.activity.onRequestPermissionsResult(shadowOf(app.activity).lastRequestedPermission.requestCode, arrayOf(ACCESS_FINE_LOCATION), intArrayOf(PERMISSION_DENIED))
        app.idle()
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(app.activity).nextStartedActivity.action)
    }

    /**
     * Reads the active basket back from the server, blocking until the answer arrives.
     */
    private fun basket() = app.koin.get<OrderingApi>().getBasket(app.model<ActiveOrderViewModel>().getCurrentBasketId()).blockingFirst().body()!!

    /**
     * Waits until a confirm dialog is showing, then taps its positive button.
     */
    private fun keep() {
        app.until { (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
    }

    @Test
    fun withNoHandoffMethodTheOrderAsksForOneAndTheBasketGetsThePick() {
        openSheet("Riverside").btnSchedule.performClick()
        app.until { app.screen() is HandoffMethodSheet }
        val rows = app.screen().requireView().findViewById<RecyclerView>(R.id.recycler_view)
        assertEquals(listOf("Pickup", "Curbside", "Delivery"), app.texts(rows))
        // Row 1 is Curbside, and its radio image picks it.
        DataBindingUtil.getBinding<ItemImageBinding>(rows.getChildAt(1))!!.radioImage.performClick()
        keep()
        // The pick is confirmed, and the basket's deliverymode becomes "curbside".
        app.until { basket().deliverymode == "curbside" }
    }

    /** A member picks delivery for a new order and keeps it: the store's basket gets one of the member's addresses. */
    private fun openAddresses(): RecyclerView {
        app.koin.get<AccountService>().apply { saveToken("member-token-1"); saveUserId("7001") }
        openSheet("Riverside").btnSchedule.performClick()
        app.until { app.screen() is HandoffMethodSheet }
        // Row 2 is Delivery, which leads on to the member's saved addresses.
        DataBindingUtil.getBinding<ItemImageBinding>(app.screen().requireView().findViewById<RecyclerView>(R.id.recycler_view).getChildAt(2))!!.radioImage.performClick()
        keep()
        app.until { app.screen() is AddressListFragment && app.texts() == listOf("9 Elm St Austin 78702") }
        return app.screen().requireView().findViewById(R.id.recycler_view)
    }

    @Test
    fun aPickedAddressGoesToTheBasket() {
        openAddresses().getChildAt(0).performClick()
        app.until { app.screen() is MenuFragment && basket().deliveryaddress?.streetaddress == "9 Elm St" }
        // Delivery to an address is stored in the basket as the "dispatch" mode.
        assertEquals("dispatch", basket().deliverymode)
    }

    @Test
    fun aSwipedAddressIsDeletedOnTheServer() {
        val list = openAddresses()
        // One down time is shared by all four events, which are spaced 10 ms apart; x moves 500 →
        // 450 → 100 → 0 at y=20, a leftward swipe across the first row.
        val t = SystemClock.uptimeMillis()
        listOf(MotionEvent.ACTION_DOWN to 500f, MotionEvent.ACTION_MOVE to 450f, MotionEvent.ACTION_MOVE to 100f, MotionEvent.ACTION_UP to 0f).forEachIndexed { i, (action, x) ->
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, action, x, 20f, 0))
        }
        app.until { app.texts(list).isEmpty() }
        // The address is also gone from the member's list on the server, not only from the screen.
        assertTrue(app.koin.get<OrderingApi>().getDeliveryAddresses("member-token-1").blockingFirst().body()!!.deliveryaddresses.isEmpty())
    }
}
