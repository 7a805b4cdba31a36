/*
 * Runs the whole app under Robolectric for UI tests. A StandInServer starts the first time its
 * port is read, and launch() writes that port into the Koin-provided config. For a non-empty
 * token, launch() also stores the session and marks the member verified, then builds MainActivity
 * and waits for the session check. The other helpers read the running activity: tab() and idle()
 * advance the main looper, screen(), views() and texts() inspect the current destination's view
 * tree, and until() polls a condition while draining the looper. Koin is taken from the global
 * context, so stop() ends it and the server after each test.
 */
package unnamed

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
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
 * the stand-in server started, the app's config pointed at it with a signed-in, verified member
 * (or a guest), MainActivity launched; stop() in `@After`.
 */
class AppTestSupport(private val token: String = "member-token-1", private val memberId: String = "7001") {

    val server = StandInServer()
    /**
     * start() runs only when port is first read, which launch() does. Later reads return the same
     * port without starting the server again.
     */
    private val port by lazy { server.start() }
    val koin get() = GlobalContext.get().koin
    lateinit var activity: MainActivity

    /** Launches MainActivity as the member (or a guest for an empty token) once the server runs; returns when the session check has answered (a refused one shows home). */
    fun launch(token: String = this.token): MainActivity {
        // The port is set before the activity is built, so any request the launch triggers goes to
        // the server.
        koin.get<ConfigHelperInterface>().serverPort = port
        // An empty token skips the session writes, so the app starts as a guest.
        if (token.isNotEmpty()) {
            koin.get<AccountService>().apply {
                saveToken(token)
                saveUserId(memberId)
            }
            koin.get<PreferencesInterface>().isVerified = true
        }
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // A null value means the session check has not answered yet; any non-null answer, true or
        // false, ends the wait.
        until { model<MainViewModel>().isLoggedIn().value != null }
        return activity
    }

    /**
     * Resolves through the activity's ViewModelProvider, so it returns the activity-scoped
     * instance rather than a fresh one.
     */
    inline fun <reified M : ViewModel> model(): M = ViewModelProvider(activity)[M::class.java]

    /** Taps a bottom navigation item (homeFragment, location_scope, rewardsFragment, accountFragment). */
    fun tab(itemId: Int) {
        activity.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = itemId
        idle()
    }

    private val host get() = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment

    val nav get() = host.navController

    /** The fragment of the current destination, or the dialog shown over it (not an image loader's helper fragment). */
    fun screen(): Fragment = host.childFragmentManager.fragments.last { it.tag?.startsWith("com.bumptech") != true }

    /**
     * Walks the tree depth-first: the view itself comes first, then each child's subtree in child
     * order. A view that is not a ViewGroup yields a one-element list.
     */
    fun views(v: View = screen().requireView()): List<View> =
        listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { views(v.getChildAt(it)) } else emptyList()

    /**
     * Only TextView and its subclasses count, so EditText and Button contents are included, in
     * tree order.
     */
    fun texts(v: View = screen().requireView()) = views(v).filterIsInstance<TextView>().map { it.text.toString() }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Runs the main looper until the check holds (server answers come on other threads), at most 10 s; the check runs once per turn. */
    fun until(check: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        // runCatching turns a check that throws, such as one reading a view not yet attached, into
        // false, so polling goes on instead of failing.
        while (!runCatching(check).getOrDefault(false)) {
            // The deadline is checked before each wait, so a check that never holds fails with
            // "timed out" after about 10 s.
            assertTrue("timed out", System.currentTimeMillis() < end)
            idle()
            // The short sleep gives the server's threads time to post their answers before the
            // next looper turn.
            Thread.sleep(5)
        }
    }

    fun stop() {
        stopKoin()
        // Any failure from server.stop() is swallowed, so teardown still completes after
        // stopKoin().
        runCatching { server.stop() }
    }
}
