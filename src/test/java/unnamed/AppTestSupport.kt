package unnamed

import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.beanstalkdata.tacocabanaordering.R
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.jalroza.domain.utils.config.ConfigHelperInterface
import com.jalroza.domain.utils.preferences.PreferencesInterface
import com.jalroza.ui.MainActivity
import org.junit.Assert.assertTrue
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * The app as a user meets it in a test (with `@Config(application = FiestaApplication::class)`):
 * the stand-in server started, the app's config pointed at it with a signed-in, verified member,
 * MainActivity launched; stop() in `@After`.
 */
class AppTestSupport(private val token: String = "member-token-1", private val memberId: String = "7001") {

    val server = StandInServer()
    val koin get() = GlobalContext.get().koin
    lateinit var activity: MainActivity

    fun launch(): MainActivity {
        koin.get<ConfigHelperInterface>().serverPort = server.start()
        koin.get<AccountService>().apply {
            saveToken(token)
            saveUserId(memberId)
        }
        koin.get<PreferencesInterface>().isVerified = true
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        return activity
    }

    /** Taps a bottom navigation item (homeFragment, location_scope, rewardsFragment, accountFragment). */
    fun tab(itemId: Int) {
        activity.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = itemId
        idle()
    }

    /** The fragment of the current destination, or the dialog shown over it (not an image loader's helper fragment). */
    fun screen(): Fragment =
        (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment)
            .childFragmentManager.fragments.last { it.tag?.startsWith("com.bumptech") != true }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Runs the main looper until the check holds (server answers come on other threads), at most 5 s. */
    fun until(check: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!runCatching(check).getOrDefault(false) && System.currentTimeMillis() < end) {
            idle()
            Thread.sleep(5)
        }
        assertTrue(check())
    }

    fun stop() {
        stopKoin()
        runCatching { server.stop() }
    }
}
