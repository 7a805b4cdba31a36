/*
 * Checks that PreferencesImplementation stores each property apart from the others, by writing
 * through one instance and reading through a new one on the same application. The test also starts
 * Koin with the logging and persistence modules and checks the logger and the preferences they
 * provide. Preferences written through Koin must be visible to a directly made
 * PreferencesImplementation.
 */
package unnamed

import android.app.Application
import com.jalroza.domain.utils.logger.EmptyLoggerImplementation
import com.jalroza.domain.utils.logger.LoggerInterface
import com.jalroza.domain.utils.preferences.PreferencesInterface
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PersistenceModuleTest {

    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun preferencesReadDefaultsThenKeepEachPropertyApart() {
        // Unset properties read as null, 0, false or 0f.
        val fresh = PreferencesImplementation(app)
        assertNull(fresh.gcmToken)
        assertEquals(0L, fresh.gcmTokenVersion)
        assertFalse(fresh.isVerified)
        assertEquals(0f, fresh.storedAppVersion)

        fresh.apply {
            gcmToken = "token"; gcmTokenVersion = 7L; isVerified = true; isAcceptedTermsAndConditions = true
            lastRestaurantId = "42"; lastHandoffMethod = "curbside"; currentEnvironment = "staging"
            pointsTrackingCode = "code"; storedAppVersion = 1.5f; lastPushOptInDialogShownAppVersion = 2.5f
        }
        // A new instance reads the values, so they were stored and not only held by the first
        // object.
        PreferencesImplementation(app).apply {
            assertEquals(listOf("token", "42", "curbside", "staging", "code"),
                listOf(gcmToken, lastRestaurantId, lastHandoffMethod, currentEnvironment, pointsTrackingCode))
            assertEquals(7L, gcmTokenVersion)
            // The three permission flags that were never set stay false, so no write reached their
            // keys.
            assertEquals(listOf(true, true, false, false, false), listOf(isVerified, isAcceptedTermsAndConditions,
                isAcceptedNotificationPermission, isAcceptedCameraPermission, isAcceptedLocationPermission))
            assertEquals(listOf(1.5f, 2.5f), listOf(storedAppVersion, lastPushOptInDialogShownAppVersion))
            // Assigning null clears the token instead of leaving the old value.
            gcmToken = null
            assertNull(gcmToken)
        }
    }

    @Test
    fun koinStartsWithTheLoggingAndPersistenceModules() {
        val koin = startKoin {
            androidContext(app)
            modules(listOf(mockedModule(), loggingModule().value, persistenceModule().value))
        }.koin
        // stopKoin runs in finally so that a failed assertion does not leave global Koin started
        // for the next test.
        try {
            assertTrue(koin.get<LoggerInterface>() is EmptyLoggerImplementation)
            koin.get<PreferencesInterface>().isAcceptedLocationPermission = true
            // The preferences Koin hands out share their store with a fresh
            // PreferencesImplementation on the same application.
            assertTrue(PreferencesImplementation(app).isAcceptedLocationPermission)
        } finally {
            stopKoin()
        }
    }
}
