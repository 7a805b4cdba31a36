/*
 * Under Robolectric, a push message is fed to GcmListeningService and the notification it posts is
 * read back from the shadowed NotificationManager. The notification's content intent then starts
 * MainActivity against the local server, checking where a tapped notification lands for a guest.
 * Two message shapes are covered: extras nested in a "notification" bundle, and flat extras. Koin
 * is stopped after each test so the next application instance can start it again.
 */
package com.jalroza.services

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import androidx.lifecycle.ViewModelProvider
import com.jalroza.domain.utils.config.ConfigHelperInterface
import androidx.navigation.fragment.NavHostFragment
import com.beanstalkdata.tacocabanaordering.R
import androidx.core.os.bundleOf
import com.jalroza.ui.FiestaApplication
import com.jalroza.ui.MainActivity
import org.junit.After
import unnamed.AppTestSupport
import unnamed.MainViewModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = FiestaApplication::class)
class PushMessageTest {

    @After
    fun stop() = stopKoin()

    /**
     * Earlier notifications are cancelled first, so single() sees only this message's notification
     * and fails if there are none or several. Posting may happen off the test thread, so the loop
     * polls every 10 ms for up to 5 s.
     */
    private fun deliver(message: Intent): Notification {
        val manager = RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        manager.cancelAll()
        Robolectric.buildService(GcmListeningService::class.java, message).create().startCommand(0, 1)
        val deadline = System.currentTimeMillis() + 5000
        while (shadowOf(manager).allNotifications.isEmpty() && System.currentTimeMillis() < deadline) Thread.sleep(10)
        return shadowOf(manager).allNotifications.single()
    }

    @Test
    fun messageBecomesANotificationThatOpensTheRewardsScreen() {
        // The nested bundle's title becomes the title, and its subtitle and body are joined with a
        // newline into the text.
        val notification = deliver(Intent().putExtra("notification", bundleOf("title" to "Rewards", "subtitle" to "Sale", "body" to "Tacos")))
        assertEquals("Rewards", notification.extras.getString(Notification.EXTRA_TITLE))
        assertEquals("Sale\nTacos", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        // savedIntent is the intent the notification's PendingIntent wraps: MainActivity carrying
        // the REWARDS_SCREEN key.
        val opened = shadowOf(notification.contentIntent).savedIntent
        assertEquals(MainActivity::class.java.name, opened.component!!.className)
        assertEquals("REWARDS_SCREEN", opened.getStringExtra("KEY"))
        // A guest taps it: the refused session check leaves the rewards screen in place.
        val app = AppTestSupport()
        // The port goes into the config before the activity is built, so the activity's session
        // check reaches this server.
        app.koin.get<ConfigHelperInterface>().serverPort = app.server.start()
        val activity = Robolectric.buildActivity(MainActivity::class.java, opened).setup().get()
        // The screen is only checked once the session check has answered, so a redirect after the
        // refusal would already have happened.
        app.until { ViewModelProvider(activity)[MainViewModel::class.java].isLoggedIn().value == false }
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        assertEquals(R.id.rewardsFragment, host.navController.currentDestination?.id)
        app.server.stop()

        // Without the nested bundle, "title" and "payload" become the title and text directly.
        val plain = deliver(Intent().putExtra("title", "Points").putExtra("payload", "You earned 10"))
        assertEquals("Points", plain.extras.getString(Notification.EXTRA_TITLE))
        assertEquals("You earned 10", plain.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
    }
}
