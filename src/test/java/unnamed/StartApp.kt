/*
 * FiestaApplication has already started Koin by the time the test runs, so the port is written
 * into the config the app holds, before the activity is built. Native graphics mode and the fixed
 * 360 by 640 dp qualifiers give the decor view a real size and real pixels to save. stopKoin and
 * server.stop close what the app and the server hold.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.jalroza.domain.utils.config.ConfigHelperInterface
import com.jalroza.ui.FiestaApplication
import com.jalroza.ui.MainActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The start command of the README, not a test: the host creates FiestaApplication and launches
 * MainActivity, as a device does, with the stand-in server running and the environment pointed at
 * it; then it prints the texts the first screen shows and saves it as target/start-screen.png.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = FiestaApplication::class, qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {

    @Test
    fun start() {
        val server = StandInServer()
        GlobalContext.get().koin.get<ConfigHelperInterface>().serverPort = server.start()
        // setup() takes the activity through create, start and resume, so the first screen's
        // requests start here.
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Lets the screen's calls to the server come back.
        repeat(100) {
            // A hundred rounds of 20 ms gives the answers about two seconds to arrive.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        val root = activity.window.decorView.rootView
        println("First screen of the app:")
        texts(root).forEach { println("  $it") }
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        // The path is relative to the working directory, and the target directory must already
        // exist for the file to open.
        File("target/start-screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Saved target/start-screen.png")
        stopKoin()
        server.stop()
    }

    /**
     * Collects texts depth first, in child order. It skips any view that is not visible along with
     * everything under it, and drops blank texts.
     */
    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
