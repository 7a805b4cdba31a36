/*
 * Checks under Robolectric, with the app's own application class, that every layout id known to
 * LayoutBinderMapper inflates through DataBindingUtil into the expected generated binding class.
 * It also checks that the mapper refuses a root view whose tag names a different layout. Both
 * tests share one activity, one themed context and one inflater, built for each test instance.
 * Koin is stopped after each test.
 */
package unnamed

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import androidx.fragment.app.FragmentActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.beanstalkdata.tacocabanaordering.R
import com.jalroza.ui.FiestaApplication
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

// The app's Koin, for the views that take their view model from it (the checkout's RedeemableView).
@RunWith(RobolectricTestRunner::class)
@Config(application = FiestaApplication::class)
class DataBindingMapperTest {

    /**
     * Stopping Koin lets the next test's FiestaApplication start it again, because Koin refuses a
     * second start while one is running.
     */
    @After
    fun stop() = stopKoin()

    // An activity's inflater, so the main layout's nav host fragment has its activity; the app's
    // Material theme for the Material widgets.
    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).create().get()
    private val context = ContextThemeWrapper(activity, R.style.AppTheme)
    /**
     * cloneInContext keeps the factories of the activity's inflater while resolving attributes
     * against the themed context, so the activity can still handle fragment tags in layouts.
     */
    private val inflater: LayoutInflater = activity.layoutInflater.cloneInContext(context)

    /** The layouts whose binding class is not named after the layout. */
    private val renamed = mapOf(
        "bottom_sheet_location_list_banner" to LocationRowBinding::class.java,
        "fragment_account" to AccountProfileBinding::class.java,
        "fragment_checkout_confirmation" to OrderConfirmationBinding::class.java,
        "fragment_home" to ActiveRedemptionBinding::class.java,
        "fragment_location" to TabbedMenuBinding::class.java,
        "fragment_pickup_hours_page" to ScheduleBinding::class.java,
        "fragment_settings" to NotificationSettingsBinding::class.java,
        "item_handoff_method" to ItemImageBinding::class.java,
        "rewards_join_message" to RewardsJoinMessageBindingImpl::class.java,
        "view_redeemable" to CouponLayoutBinding::class.java
    )

    @Test
    fun everyLayoutInflatesThroughDataBindingUtilToTheMappersBinding() {
        // layoutIds is keyed by layout resource id, and keyAt walks those keys one index at a
        // time.
        val layouts = LayoutBinderMapper.layoutIds
        // The count pins the set of bound layouts, so adding or removing a data-binding layout
        // means changing this number.
        assertEquals(103, layouts.size())
        for (i in 0 until layouts.size()) {
            val name = context.resources.getResourceEntryName(layouts.keyAt(i))
            // A layout without an entry in renamed gets a class name built from its resource name:
            // each underscore-separated part has its first letter uppercased, so foo_bar_baz
            // becomes unnamed.FooBarBazBinding. If that class does not exist, Class.forName throws
            // and the test fails.
            val expected = renamed[name] ?: Class.forName(
                "unnamed." + name.split('_').joinToString("") { it.capitalize() } + "Binding")
            val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, layouts.keyAt(i), null, false)
            assertEquals(name, expected, binding.javaClass)
            // The binding must be the same instance that getBinding finds on its root, which shows
            // the binding registered itself on that view.
            assertSame(name, binding, DataBindingUtil.getBinding<ViewDataBinding>(binding.root))
        }
    }

    @Test
    fun aRootWithAnotherLayoutsTagIsRefused() {
        // The root is inflated without data binding, and its tag is then overwritten with the tag
        // of fragment_home.
        val root = inflater.inflate(R.layout.fragment_account, null, false)
        root.tag = "layout/fragment_home_0"
        val error = assertThrows(IllegalArgumentException::class.java) {
            // getDataBinder compares the root's tag with the requested layout and throws instead
            // of binding a mismatched view; the message names the layout and the tag it received.
            LayoutBinderMapper().getDataBinder(null, root, R.layout.fragment_account)
        }
        assertEquals("The tag for fragment_account is invalid. Received: layout/fragment_home_0", error.message)
    }
}
