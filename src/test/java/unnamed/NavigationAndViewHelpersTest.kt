/*
 * Checks three view helpers on their own, on a Material-themed context. NavigationUi keeps a
 * BottomNavigationView and a NavController in step both ways. CircularRevealHelper keeps a reveal
 * circle and calls back into its delegate's own draw. ImageMatrixProperty reads and writes an
 * ImageView's matrix. The navigation test builds its own two-destination graph with a navigator
 * that does nothing, so only the controller's back stack decides the current destination.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.Menu
import android.view.View
import android.widget.ImageView
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavGraph
import androidx.navigation.NavGraphNavigator
import androidx.navigation.NavOptions
import androidx.navigation.Navigator
import com.beanstalkdata.tacocabanaordering.R
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.circularreveal.CircularRevealWidget
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class NavigationAndViewHelpersTest {

    /**
     * BottomNavigationView needs a MaterialComponents theme to be created, hence the wrapper.
     */
    private val context: Context =
        ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_MaterialComponents_Light)

    /** Navigates to any of its destinations, keeping nothing else. */
    private class ScreenNavigator : Navigator<NavDestination>() {
        override fun createDestination() = NavDestination("screen")
        // Returning the destination makes the controller push it onto the back stack, which
        // popBackStack later removes.
        override fun navigate(destination: NavDestination, args: Bundle?, navOptions: NavOptions?, extras: Extras?) =
            destination
        override fun popBackStack() = true
    }

    @Test
    fun bottomNavigationNavigatesAndFollowsTheDestination() {
        val home = 1
        val menu = 2
        val navController = NavController(context)
        val screens = ScreenNavigator()
        navController.navigatorProvider.addNavigator("screen", screens)
        // The graph itself uses the provider's NavGraphNavigator, while both destinations belong
        // to the "screen" navigator registered above.
        navController.graph = NavGraph(navController.navigatorProvider.getNavigator(NavGraphNavigator::class.java)).apply {
            for (id in listOf(home, menu)) addDestination(screens.createDestination().also { it.id = id })
            startDestination = home
        }
        val bottomNav = BottomNavigationView(context)
        bottomNav.menu.add(Menu.NONE, home, Menu.NONE, "Home")
        bottomNav.menu.add(Menu.NONE, menu, Menu.NONE, "Menu")
        NavigationUi.setupWithBottomNav(bottomNav, navController)

        // Selecting the menu item is what triggers navigation, through the listener that
        // setupWithBottomNav installed.
        bottomNav.selectedItemId = menu
        assertEquals(menu, navController.currentDestination!!.id)

        // Back to the start destination: its item is checked again.
        assertTrue(navController.popBackStack())
        assertEquals(home, navController.currentDestination!!.id)
        // The controller's destination change is what checks the home item again, since nothing
        // here selects it.
        assertEquals(home, bottomNav.selectedItemId)
    }

    /**
     * Counts the helper's calls to superDraw, which is how the helper draws the view's own
     * content.
     */
    private class RevealView(context: Context) : View(context), CircularRevealHelper.Delegate {
        var contentDraws = 0
        override fun superDraw(canvas: Canvas) {
            contentDraws++
        }
    }

    @Test
    fun revealHelperKeepsTheCircleAndDrawsTheContent() {
        val view = RevealView(context).apply { layout(0, 0, 100, 200) }
        val helper = CircularRevealHelper(view)

        // A radius of 50 from (10, 10) stays inside the 100 by 200 view, so it is kept as given.
        helper.setRevealInfo(CircularRevealWidget.RevealInfo(10f, 10f, 50f))
        assertEquals(50f, helper.revealInfo.radius)
        // A radius reaching the farthest corner means fully revealed; a copy reports that corner's distance.
        helper.setRevealInfo(CircularRevealWidget.RevealInfo(10f, 10f, 300f))
        // The farthest corner from (10, 10) is (100, 200), at hypot(90, 190), about 210.2. A
        // radius of 300 exceeds it, so the field holds Float.MAX_VALUE, while getRevealInfo()
        // reports about 210.2.
        assertEquals(Float.MAX_VALUE, helper.revealInfo.radius)
        assertEquals(Math.hypot(90.0, 190.0).toFloat(), helper.getRevealInfo().radius, 0.001f)

        helper.setScrimColor(Color.RED)
        helper.draw(Canvas(Bitmap.createBitmap(100, 200, Bitmap.Config.ARGB_8888)))
        // One draw of the helper draws the content exactly once, with the red scrim set
        // beforehand.
        assertEquals(1, view.contentDraws)
        assertEquals(Color.RED, helper.scrimColor)
    }

    @Test
    fun imageMatrixPropertyReadsAndWritesTheImageMatrix() {
        val imageView = ImageView(context).apply {
            // The matrix set through the property is only used as given under the MATRIX scale
            // type.
            scaleType = ImageView.ScaleType.MATRIX
            setImageDrawable(BitmapDrawable(context.resources, Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888)))
            layout(0, 0, 20, 20)
        }
        val property = ImageMatrixProperty()
        val matrix = Matrix().apply { setTranslate(5f, 7f) }

        property.set(imageView, matrix)

        val values = FloatArray(9).also { property.get(imageView).getValues(it) }
        assertEquals(listOf(5f, 7f), listOf(values[Matrix.MTRANS_X], values[Matrix.MTRANS_Y]))
    }
}
