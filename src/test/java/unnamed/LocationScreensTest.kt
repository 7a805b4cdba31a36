package unnamed

import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.content.Intent
import android.content.pm.PackageManager.PERMISSION_DENIED
import android.content.pm.ResolveInfo
import android.os.Looper
import android.graphics.Typeface
import android.net.Uri
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import android.os.SystemClock
import android.view.MotionEvent
import com.jalroza.domain.utils.preferences.PreferencesInterface
import com.beanstalkdata.tacocabanaordering.R
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.jalroza.domain.utils.config.ConfigHelperInterface
import com.jalroza.ui.FiestaApplication
import com.jalroza.ui.MainActivity
import com.jalroza.ui.location.LocationSearchFragment
import com.jalroza.ui.location.list.LocationListBottomSheet
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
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

    private val server = StandInServer()
    private lateinit var activity: MainActivity

    @Before
    fun start() {
        GlobalContext.get().koin.get<ConfigHelperInterface>().serverPort = server.start()
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The guest's session check answers first (a refused one shows the home screen).
        until { ViewModelProvider(activity).get(MainViewModel::class.java).isLoggedIn().value != null }
    }

    private fun open() {
        activity.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.location_scope
        idle()
    }

    @After
    fun stop() {
        stopKoin()
        runCatching { server.stop() }
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun until(check: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!runCatching(check).getOrDefault(false) && System.currentTimeMillis() < end) {
            idle()
            Thread.sleep(5)
        }
        assertTrue(check())
    }

    /** The current destination's fragment or the dialog over it (not an image loader's helper fragment). */
    private fun screen(): Fragment = (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment)
        .childFragmentManager.fragments.last { it.tag?.startsWith("com.bumptech") != true }

    private fun location() = DataBindingUtil.getBinding<TabbedMenuBinding>(screen().parentFragmentManager.fragments.first { it is LocationFragment }.requireView())!!

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Opens the list tab and taps the store's row; the banner sheet shows it. */
    private fun openSheet(store: String): LocationRowBinding {
        open()
        location().tabLayout.getTabAt(1)!!.select()
        until { texts(location().viewPager).any { it.startsWith(store) } }
        val list = screen().childFragmentManager.fragments.first { it is SecondTabFragment }.requireView().findViewById<RecyclerView>(R.id.recycler_view)
        (0 until list.childCount).map { list.getChildAt(it) as TextView }.first { it.text.startsWith(store) }.performClick()
        until { screen() is LocationListBottomSheet }
        val sheet = DataBindingUtil.getBinding<LocationRowBinding>(screen().requireView())!!
        until { sheet.restaurantCity.text == store && sheet.mediaCount.tabCount > 0 }
        shadowOf(activity).clearNextStartedActivities()
        return sheet
    }

    @Test
    fun listShowsTheStoresAndTheButtonOpensTheSelectedStoresMenu() {
        openSheet("Hillcrest")
        screen().requireActivity().onBackPressed()
        until { screen() is LocationFragment }
        location().actionButton.performClick()
        // The menu opens and, with no handoff method chosen yet, asks for one over it.
        until { screen() is HandoffMethodSheet }
        assertEquals(102L, ViewModelProvider(activity).get(ActiveOrderViewModel::class.java).restaurantId.value)
    }

    @Test
    fun actionButtonBeforeAStoreIsSelectedDoesNothing() {
        server.stop()
        open()
        location().actionButton.performClick()
        idle()
        assertTrue(screen() is LocationFragment)
    }

    @Test
    fun searchPicksARestaurantOrAPlace() {
        open()
        location().searchView.setQuery("hill", false)
        until { screen() is LocationSearchFragment && texts(screen().requireView()) == listOf("Hillcrest") }
        (screen().requireView().findViewById<RecyclerView>(R.id.recycler_view).getChildAt(0)).performClick()
        until { location().viewModel!!.storeName.get() == "Hillcrest" }
        until { location().searchView.query.toString() == "Hillcrest" }

        location().searchView.setQuery("120 River", false)
        until { texts(screen().requireView()) == listOf("120 River Rd, Austin 78701") }
        (screen().requireView().findViewById<RecyclerView>(R.id.recycler_view).getChildAt(0)).performClick()
        until { screen() is LocationFragment && location().viewModel!!.storeName.get() == "Riverside" }
    }

    @Test
    fun sheetDialsOpensDirectionsAndStartsAnOrder() {
        val sheet = openSheet("Riverside")
        sheet.restaurantPhone.performClick()
        idle()
        // No dialer on this device: the sheet says so instead of starting the call.
        assertNull(shadowOf(activity).nextStartedActivity)
        assertTrue(ShadowDialog.getLatestDialog() !== (screen() as LocationListBottomSheet).dialog)

        shadowOf(activity.packageManager).addResolveInfoForIntent(Intent(Intent.ACTION_DIAL, Uri.parse("tel:5125550101")), ResolveInfo().apply {
            activityInfo = android.content.pm.ActivityInfo().apply { packageName = "dialer"; name = "Dialer" }
        })
        sheet.restaurantPhone.performClick()
        idle()
        assertEquals("tel:5125550101", shadowOf(activity).nextStartedActivity.dataString)
        sheet.selectLayout.performClick()
        idle()
        assertTrue(shadowOf(activity).nextStartedActivity.dataString!!.endsWith("daddr=30.265,-97.745"))
        sheet.btnSchedule.performClick()
        until { screen() is HandoffMethodSheet }
        assertEquals(101L, ViewModelProvider(activity).get(ActiveOrderViewModel::class.java).restaurantId.value)
    }

    @Test
    fun theMembersFavouriteStoreIsStarredFromTheServer() {
        GlobalContext.get().koin.get<AccountService>().apply { saveToken("member-token-1"); saveUserId("7001") }
        openSheet("Riverside")
        until { location().viewModel!!.isSelectedLocation.get() }
    }

    @Test
    fun sheetShowsTheWeeksHoursInTabsWithTodayMarked() {
        val sheet = openSheet("Riverside")
        assertEquals(3, sheet.mediaCount.tabCount)
        val today = LocalDate.now().dayOfWeek.getDisplayName(TextStyle.SHORT, Locale.US)
        until { texts(sheet.hours).containsAll(listOf("Mon 07:00 – 22:00", "Sun 07:00 – 22:00")) }
        val rows = mutableListOf<TextView>()
        fun collect(v: View) { if (v is TextView) rows += v else if (v is ViewGroup) (0 until v.childCount).forEach { collect(v.getChildAt(it)) } }
        collect(sheet.hours)
        assertEquals(listOf(today), rows.filter { it.typeface?.style == Typeface.BOLD }.map { it.text.substring(0, 3) })
    }

    @Test
    fun deniedLocationPermissionOpensTheAppSettingsFromTheSearch() {
        open()
        assertEquals(ACCESS_FINE_LOCATION, shadowOf(activity).lastRequestedPermission.requestedPermissions[0])
        location().searchView.setQuery("hill", false)
        until { screen() is LocationSearchFragment }
        shadowOf(activity).clearNextStartedActivities()
        activity.onRequestPermissionsResult(shadowOf(activity).lastRequestedPermission.requestCode, arrayOf(ACCESS_FINE_LOCATION), intArrayOf(PERMISSION_DENIED))
        idle()
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(activity).nextStartedActivity.action)
    }

    private fun basket() = GlobalContext.get().koin.get<OrderingApi>().getBasket(ViewModelProvider(activity).get(ActiveOrderViewModel::class.java).getCurrentBasketId()).blockingFirst().body()!!

    private fun keep() {
        until { (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
    }

    @Test
    fun withNoHandoffMethodTheOrderAsksForOneAndTheBasketGetsThePick() {
        openSheet("Riverside").btnSchedule.performClick()
        until { screen() is HandoffMethodSheet }
        val rows = screen().requireView().findViewById<RecyclerView>(R.id.recycler_view)
        assertEquals(listOf("Pickup", "Curbside", "Delivery"), texts(rows))
        DataBindingUtil.getBinding<ItemImageBinding>(rows.getChildAt(1))!!.imageOne.performClick()
        keep()
        until { basket().deliverymode == "curbside" }
    }

    /** A member who ordered for delivery keeps it: the store's basket gets one of the member's addresses. */
    private fun openAddresses(): RecyclerView {
        GlobalContext.get().koin.get<AccountService>().apply { saveToken("member-token-1"); saveUserId("7001") }
        GlobalContext.get().koin.get<PreferencesInterface>().lastHandoffMethod = "dispatch"
        openSheet("Riverside").btnSchedule.performClick()
        keep()
        until { screen() is AddressListFragment && texts(screen().requireView()) == listOf("9 Elm St Austin 78702") }
        return screen().requireView().findViewById(R.id.recycler_view)
    }

    @Test
    fun aPickedAddressGoesToTheBasket() {
        openAddresses().getChildAt(0).performClick()
        until { screen() is MenuFragment && basket().deliveryaddress?.streetaddress == "9 Elm St" }
        assertEquals("dispatch", basket().deliverymode)
    }

    @Test
    fun aSwipedAddressIsDeletedOnTheServer() {
        val list = openAddresses()
        val t = SystemClock.uptimeMillis()
        listOf(MotionEvent.ACTION_DOWN to 500f, MotionEvent.ACTION_MOVE to 450f, MotionEvent.ACTION_MOVE to 100f, MotionEvent.ACTION_UP to 0f).forEachIndexed { i, (action, x) ->
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, action, x, 20f, 0))
        }
        until { texts(list).isEmpty() }
        assertTrue(GlobalContext.get().koin.get<OrderingApi>().getDeliveryAddresses("member-token-1").blockingFirst().body()!!.deliveryaddresses.isEmpty())
    }
}
