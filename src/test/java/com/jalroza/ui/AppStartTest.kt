/*
 * Under Robolectric, FiestaApplication's own startup is checked: the Koin graph it starts and the
 * instance id token it stores. Every registered definition must resolve, and the stored token is
 * compared with the Firebase token once the main looper has run.
 */
package com.jalroza.ui

import android.os.Looper
import com.google.firebase.iid.FirebaseInstanceId
import com.jalroza.domain.utils.config.ConfigHelperInterface
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = FiestaApplication::class)
class AppStartTest {

    @After
    fun stop() = stopKoin()

    @Test
    fun startsKoinWithEveryModuleAndStoresTheInstanceIdToken() {
        val koin = GlobalContext.get().koin
        // Each definition is resolved by its primary type, and the assertion message names the
        // type that failed to resolve.
        koin.rootScope.beanRegistry.getAllDefinitions().forEach {
            assertNotNull(it.primaryType.toString(), koin.get<Any>(it.primaryType, null, null))
        }

        val config = koin.get<ConfigHelperInterface>()
        // The token arrives through the task's listener, after onCreate.
        assertNull(config.getFirebaseInstanceId())
        // Idling the main looper runs the task listener, after which the config holds the first 54
        // characters of the token.
        shadowOf(Looper.getMainLooper()).idle()
        val token = FirebaseInstanceId.getInstance().instanceId.result!!.token
        assertEquals(token.substring(0, 54), config.getFirebaseInstanceId())
    }
}
