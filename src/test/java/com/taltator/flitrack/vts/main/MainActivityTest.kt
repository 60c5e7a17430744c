package com.taltator.flitrack.vts.main

import adapters.DrawerAdapter
import android.content.Context
import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import app.dashboard.DashboardFragment
import com.taltator.gpstrackindia.R
import com.yarolegovich.slidingrootnav.SlidingRootNavLayout
import fragments.VehicleStatusFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.TestServer

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    private val context = RuntimeEnvironment.getApplication()
    private val connectivity = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    private val online = connectivity.activeNetworkInfo

    /** What the login leaves stored: a user who holds the dashboard and vehicle status screens. */
    @Before
    fun loggedInUser() {
        context.getSharedPreferences("vts_preferences", Context.MODE_PRIVATE).edit()
            .putString("base_url", TestServer.start())
            .putBoolean("logged_in", true)
            .putString("user_name", "demo")
            .putString("user_id", "7")
            .putString("user_rights", "1200,1243")
            .apply()
        // Offline, so that nothing is requested from the server.
        shadowOf(connectivity).setActiveNetworkInfo(null)
    }

    private fun open(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    @Test
    fun opensOnTheDashboardOfTheUsersFirstScreen() {
        val activity = open()

        val home = activity.supportFragmentManager.findFragmentById(R.id.frame_container)
        assertTrue(home is DashboardFragment)
        assertEquals("Dashboard", activity.binding.layoutToolbar.toolbar.title)
        assertEquals("demo", activity.findViewById<TextView>(R.id.tvUserName).text.toString())
    }

    @Test
    fun theToolbarButtonOpensTheDrawerAndATapOnTheScreenClosesIt() {
        val activity = open()
        val drawer = activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as SlidingRootNavLayout
        val overlay = activity.findViewById<View>(R.id.viewDashboardOverlay)

        activity.binding.layoutToolbar.toolbar.navigationView().performClick()
        assertTrue(drawer.isMenuOpened)
        assertEquals(View.VISIBLE, overlay.visibility)
        assertTrue(activity.binding.root.translationX > 0)

        overlay.performClick()
        assertTrue(drawer.isMenuClosed)
        assertEquals(View.GONE, overlay.visibility)
        assertEquals(0f, activity.binding.root.translationX)
    }

    @Test
    fun aDrawerRowOpensItsScreenAndClosesTheDrawer() {
        val activity = open()
        shadowOf(connectivity).setActiveNetworkInfo(online)
        activity.binding.layoutToolbar.toolbar.navigationView().performClick()

        val rows = activity.findViewById<RecyclerView>(R.id.rv_drawer)
        val menu = rows.adapter as DrawerAdapter
        val titles = (0 until menu.itemCount).map { menu.getItemName(it) }
        assertEquals(listOf("Dashboard", "Vehicle Status", "Announcement", "Vehicle Expiry", "Settings"), titles)
        rows.getChildAt(1).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.frame_container) is VehicleStatusFragment)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.viewDashboardOverlay).visibility)
    }

    private fun Toolbar.navigationView(): View = (0 until childCount).map { getChildAt(it) }.first { it is ImageButton }
}
