/*
 * Opens MainActivity under Robolectric for a user whose login is stored straight into the
 * preferences. It checks the home screen the rights select, the drawer, password change, logout,
 * the notification permission, geofences, intent extras, back presses, support and settings.
 * loggedInUser activates the TrackingServerRule server, stores demo's session and rights, then
 * takes the device offline; a test reaches the server only after goOnline restores the network
 * info kept in online. The shown screen is the fragment in frame_container, the drawer is the
 * first child of the content view, and dialogs are read after idling the main looper.
 */
package com.taltator.flitrack.vts.main

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import app.dashboard.DashboardFragment
import com.taltator.flitrack.vts.reports.AlertReport
import com.taltator.gpstrackindia.R
import com.yarolegovich.slidingrootnav.SlidingRootNavLayout
import fragments.LiveTrackingFragment
import fragments.VehicleStatusFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import server.TrackingServerRule
import utils.Constants

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    @get:Rule
    val server = TrackingServerRule()
    private val context = RuntimeEnvironment.getApplication()
    private val connectivity = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    /**
     * Captured when the test instance is built, before loggedInUser clears the active network, so
     * goOnline can put the same one back.
     */
    private val online = connectivity.activeNetworkInfo

    /** What the login leaves stored: demo (data.json), who holds the dashboard and vehicle status screens. */
    @Before
    fun loggedInUser() {
        // Rights are a comma-separated id string, the same form eachDrawerItemOpensItsScreen
        // builds from Constants.ALL_SCREEN_IDS_HASHTABLE.
        logIn("demo", "1", "1200,1243")
        // Offline, so that nothing is requested from the server unless a test goes online.
        shadowOf(connectivity).setActiveNetworkInfo(null)
        // Granted up front so opening MainActivity does not stop to ask for it; the notification
        // test denies it again.
        shadowOf(context).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
    }

    /**
     * Apart from server.activate, only preferences are written. Calling it again for another user,
     * as several tests do, overwrites demo's values.
     */
    private fun logIn(userName: String, userId: String, rights: String) {
        server.activate()
        server.prefs.setLoggedIn(true)
        server.prefs.setUserName(userName)
        server.prefs.setUserId(userId)
        server.prefs.setUserRights(rights)
    }

    private fun goOnline() = shadowOf(connectivity).setActiveNetworkInfo(online)

    /**
     * Each call builds and resumes a new activity, so one test can compare the homes that
     * different stored rights give.
     */
    private fun open(intent: Intent? = null): MainActivity =
        Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()

    private fun MainActivity.screen() = supportFragmentManager.findFragmentById(R.id.frame_container)

    /**
     * The drawer layout wraps the activity's own layout, so it is found as the content view's
     * first child, not through the binding.
     */
    private fun MainActivity.drawer() = findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as SlidingRootNavLayout

    private fun MainActivity.openDrawer() = binding.layoutToolbar.toolbar.navigationView().performClick()

    /**
     * The navigation button is taken as the first ImageButton among the toolbar's children;
     * first() throws if there is none.
     */
    private fun Toolbar.navigationView(): View = (0 until childCount).map { getChildAt(it) }.first { it is ImageButton }

    /**
     * Idles the main looper first, in case showing the dialog was posted, then returns whichever
     * dialog was shown last.
     */
    private fun dialog(): Dialog {
        shadowOf(Looper.getMainLooper()).idle()
        return ShadowDialog.getLatestDialog()
    }

    // Home screen

    @Test
    fun opensOnTheDashboardOfTheUsersFirstScreen() {
        val activity = open()

        assertTrue(activity.screen() is DashboardFragment)
        assertEquals("Dashboard", activity.binding.layoutToolbar.toolbar.title)
        assertEquals("demo", activity.findViewById<TextView>(R.id.tvUserName).text.toString())
    }

    @Test
    fun theHomeScreenIsTheHeldDefaultScreenAndWithoutAnyScreenTheWelcome() {
        // A held default screen takes the place of the first screen. 1475 is not in demo's rights
        // "1200,1243", so the dashboard is kept.
        server.prefs.setDefaultScreen("1243")
        assertTrue(open().screen() is VehicleStatusFragment)

        server.prefs.setDefaultScreen("1475")
        assertTrue("a default screen the user does not hold is passed over", open().screen() is DashboardFragment)

        // With only this right there is no screen to show, so frame_container stays empty and the
        // welcome text appears.
        server.prefs.setUserRights("1228")
        val welcome = open()
        assertNull(welcome.screen())
        assertEquals(View.VISIBLE, welcome.binding.tvWelcome.visibility)
        assertEquals(context.getString(R.string.welcome), welcome.binding.tvWelcome.text.toString())
    }

    // Drawer

    @Test
    fun theToolbarButtonOpensTheDrawerAndATapOnTheScreenClosesIt() {
        val activity = open()
        val overlay = activity.findViewById<View>(R.id.viewDashboardOverlay)

        // Opening shows the overlay and slides the root to the right; a tap on the overlay undoes
        // both.
        activity.openDrawer()
        assertTrue(activity.drawer().isMenuOpened)
        assertEquals(View.VISIBLE, overlay.visibility)
        assertTrue(activity.binding.root.translationX > 0)

        overlay.performClick()
        assertTrue(activity.drawer().isMenuClosed)
        assertEquals(View.GONE, overlay.visibility)
        assertEquals(0f, activity.binding.root.translationX)
    }

    @Test
    fun theDrawerListsTheScreensOfEachUsersRights() {
        assertEquals(listOf("Dashboard", "Vehicle Status", "Announcement", "Vehicle Expiry", "Settings"), server.drawerTitles(open()))

        // Storing another user and opening again rebuilds the drawer, the shown name and the home
        // screen from the new values.
        logIn("fleet", "6", "1475,1212,1228")
        val fleet = open()
        assertEquals("fleet", fleet.findViewById<TextView>(R.id.tvUserName).text.toString())
        assertEquals(
            listOf("Live Tracking", "Alert", "Distance Summary", "Announcement", "Vehicle Expiry", "Settings"),
            server.drawerTitles(fleet)
        )
        assertTrue(fleet.screen() is LiveTrackingFragment)
    }

    @Test
    fun aDrawerRowOpensItsScreenAndClosesTheDrawer() {
        val activity = open()
        // Going online after open keeps the dashboard from making requests while it loads. It
        // still comes before the tap, because drawer items need the network.
        goOnline()
        activity.openDrawer()

        // Row 1 is the second drawer entry. The looper is idled so the fragment transaction and
        // the drawer close have finished.
        activity.findViewById<RecyclerView>(R.id.rv_drawer).getChildAt(1).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(activity.screen() is VehicleStatusFragment)
        assertTrue(activity.drawer().isMenuClosed)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.viewDashboardOverlay).visibility)
    }

    @Test
    fun eachDrawerItemOpensItsScreen() {
        // Every id in the table plus 1228 gives a user who holds every screen, so the drawer lists
        // them all.
        server.prefs.setUserRights(Constants.ALL_SCREEN_IDS_HASHTABLE.keys.joinToString(",") + ",1228")
        val activity = open()
        goOnline()
        // nextStartedActivity removes the intent it returns, so a row that started an activity is
        // not read again for the next row. Rows that started nothing are named by the fragment now
        // in frame_container.
        val opened = server.drawerTitles(activity).mapIndexed { index, title ->
            activity.onDrawerItemClick(index)
            shadowOf(Looper.getMainLooper()).idle()
            val started = shadowOf(activity).nextStartedActivity
            title to (started?.component?.shortClassName?.substringAfterLast('.') ?: activity.screen()!!.javaClass.simpleName)
        }.toMap()

        assertEquals(
            mapOf(
                "Dashboard" to "DashboardFragment", "Live Tracking" to "LiveTrackingFragment",
                "Vehicle Status" to "VehicleStatusFragment", "Travel Summary" to "TravelSummaryFragment",
                "Trip Summary" to "TripSummaryFragment", "Daily Travel Detail" to "DailyTravelDetailFragment",
                "Stoppage Summary" to "StoppageSummaryFragment", "Alert" to "AlertReport",
                "GPS Device" to "DeviceListFragment", "Fuel Graph" to "FuelGraphFragment",
                "Fuel Summary" to "FuelSummaryFragment", "Estimate Fuel" to "EstimateFuelFragment",
                "Temperature Report" to "TemperatureReportFragment", "Digital Port Summary" to "DigitalPortSummaryFragment",
                "Geofence Trip Summary" to "GeofenceTripSummaryFragment", "Work Hour Summary" to "WorkHourSummaryFragment",
                "Distance Summary" to "DistanceSummary", "Announcement" to "AnnouncementFragment",
                "Vehicle Expiry" to "VehicleExpiryFragment", "Settings" to "SettingActivity", "Support" to "SupportContactActivity",
                "Weapon Tracking" to "WeaponTrackingFragment", "RFID Report" to "RfidReportFragment", "Machine Summary" to "MachineSummary",
                "Railway Employee Report" to "RailwayEmployeeReportFragment", "Patrol Man Report" to "PatrolManReportFragment"
            ),
            opened
        )
    }

    @Test
    fun screensThatAreActivitiesOrUnknownLeaveTheShownScreenInPlace() {
        val activity = open()
        val dashboard = activity.screen()
        // A screen that is an activity is started without replacing the fragment, and systemLogRPT
        // changes nothing. The same dashboard instance, tagged userDashBoardRPT, stays shown.
        activity.showScreen(Constants.machineSummaryRPT, null, false)
        assertEquals(MachineSummary::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        activity.showScreen(Constants.systemLogRPT, null, false)
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(dashboard === activity.screen())
        assertEquals(Constants.userDashBoardRPT, dashboard!!.tag)
    }

    @Test
    fun theTemperatureReportAsHomeScreenGetsItsArguments() {
        // This right alone makes the temperature report the home screen, and it must be created
        // with isTempReport true and status TOTAL.
        server.prefs.setUserRights("1611")
        val arguments = open().screen()!!.requireArguments()

        assertTrue(arguments.getBoolean("isTempReport"))
        assertEquals("TOTAL", arguments.getString("status"))
    }

    @Test
    fun drawerItemsNeedTheNetwork() {
        val activity = open()
        activity.openDrawer()
        // Still offline from loggedInUser: the tap keeps the dashboard, closes the drawer and
        // shows no_internet.
        activity.onDrawerItemClick(1)

        assertTrue(activity.screen() is DashboardFragment)
        server.waitFor("the offline message") { server.message(activity) == context.getString(R.string.no_internet) }
        assertTrue(activity.drawer().isMenuClosed)
    }

    // Change password

    private fun MainActivity.changePassword(old: String, new: String, retyped: String): Dialog {
        // Opens the dialog, fills all three fields and submits, then returns the dialog so callers
        // can check whether it stayed open.
        findViewById<View>(R.id.tvChangePass).performClick()
        val dialog = dialog()
        dialog.findViewById<EditText>(R.id.txtOldPass).setText(old)
        dialog.findViewById<EditText>(R.id.txtNewPass).setText(new)
        dialog.findViewById<EditText>(R.id.reyTypeNewPass).setText(retyped)
        dialog.findViewById<View>(R.id.btnChangePassword).performClick()
        return dialog
    }

    @Test
    fun changePasswordNamesTheFirstFieldThatIsWrong() {
        val activity = open()
        // Each row breaks one rule, in the order they are checked: blank old password, empty new
        // one, empty retype, mismatch, then a space in the new one. The last row is valid but
        // offline, so it is refused with no_internet.
        for ((fields, message) in listOf(
            listOf(" ", "new1", "new1") to R.string.please_enter_old_password,
            listOf("old", "", "new1") to R.string.please_enter_new_password,
            listOf("old", "new1", "") to R.string.please_retype_new_password,
            listOf("old", "new1", "new2") to R.string.retype_password_doesn_match,
            listOf("old", "new 1", "new 1") to R.string.space_not_allowed_in_password,
            listOf("old", "new1", "new1") to R.string.no_internet
        )) {
            val dialog = activity.changePassword(fields[0], fields[1], fields[2])
            server.waitFor("$fields to show its message") { server.message(activity) == context.getString(message) }
            assertTrue(dialog.isShowing)
            // Cancel closes the dialog so the next row opens a fresh one.
            dialog.findViewById<View>(R.id.btnCancel).performClick()
        }
    }

    @Test
    fun aWrongOldPasswordShowsTheServersMessage() {
        // Logged in as fleet, so the server checks the old password against that account.
        logIn("fleet", "6", "1475")
        val activity = open()
        goOnline()
        val dialog = activity.changePassword("wrong", "fleet456", "fleet456")

        server.waitFor("the server's answer") { server.message(activity) == "The old password is incorrect." }
        assertTrue(dialog.isShowing)
        assertTrue(server.prefs.isLoggedIn)
    }

    @Test
    fun aChangedPasswordLogsOutAndTheNextLoginNeedsTheNewOne() {
        logIn("fleet", "6", "1475")
        val activity = open()
        goOnline()
        val dialog = activity.changePassword("fleet123", "fleet456", "fleet456")

        // A successful change logs out and opens LoginActivity. The old password then fails and
        // only the new one logs in, so the change is held by the server.
        assertEquals(LoginActivity::class.java.name, server.nextActivity(activity).component!!.className)
        assertFalse(dialog.isShowing)
        assertTrue(activity.isFinishing)
        assertFalse(server.prefs.isLoggedIn)

        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.binding.etUserName.setText("fleet")
        login.binding.etPassword.setText("fleet123")
        login.binding.btnLogin.performClick()
        server.waitFor("the refusal") { server.message(login) == "Invalid user name or password." }
        login.binding.etPassword.setText("fleet456")
        login.binding.btnLogin.performClick()
        assertEquals(MainActivity::class.java.name, server.nextActivity(login).component!!.className)
    }

    // Logout

    @Test
    fun logoutAsksThenClearsTheSessionAndOpensTheLogin() {
        val activity = open()
        goOnline()
        activity.findViewById<View>(R.id.txtLogout).performClick()
        val dialog = dialog()
        assertEquals(context.getString(R.string.are_you_sure_want_to_log_out), dialog.findViewById<TextView>(R.id.tvSubTitle).text.toString())

        // btnApply confirms. The session values are cleared, while the activation key stays, as
        // clearPreferences does.
        dialog.findViewById<View>(R.id.btnApply).performClick()

        assertFalse(dialog.isShowing)
        assertFalse(server.prefs.isLoggedIn)
        assertEquals("", server.prefs.userName)
        assertEquals("TRACKDEMO", server.prefs.activationKey)
        assertTrue(activity.isFinishing)
        assertEquals(LoginActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    // Notification permission

    @Test
    fun aRefusedNotificationPermissionOffersTheNotificationSettings() {
        val notifications = context.getSystemService(Context.NOTIFICATION_SERVICE) as android.app.NotificationManager
        // With notifications disabled and the permission denied, opening MainActivity requests
        // POST_NOTIFICATIONS, which lastRequestedPermission records.
        shadowOf(notifications).setNotificationsEnabled(false)
        shadowOf(context).denyPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val activity = open()
        val request = shadowOf(activity).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.POST_NOTIFICATIONS), request.requestedPermissions.toList())

        // The denial is fed back under the recorded request code.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        val dialog = server.dialog()
        assertEquals("Notification is Disabled", dialog.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)!!.text.toString())
        // Any intents started earlier are dropped, so the next one read is the settings intent
        // from the button.
        shadowOf(activity).clearNextStartedActivities()
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        val settings = shadowOf(activity).nextStartedActivity
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, settings.action)
        assertEquals(context.packageName, settings.getStringExtra(Settings.EXTRA_APP_PACKAGE))
    }

    // Geofences

    @Test
    fun theUsersGeofencesAreFetchedOnceAndStored() {
        goOnline()
        open()
        // "[]" is taken as the stored value before the fetch, so the test waits for it to change.
        server.waitFor("the geofences") { server.prefs.geofenceData != "[]" }
        assertTrue(server.prefs.geofenceData.contains("Pune depot"))
    }

    // Intent extras

    @Test
    fun aNotificationOpensTheAlertsForAUserWithAlertRightsAndOfflineLeaves() {
        val notification = Intent(context, MainActivity::class.java).putExtra("openFromNotificationBar", true)
        // Offline, the notification extra only finishes the activity. Online it opens AlertReport,
        // and with rights of 1200 alone it starts nothing.
        server.prefs.setUserRights("1200,1212")
        val offline = open(notification)
        assertTrue(offline.isFinishing)
        assertNull(shadowOf(offline).nextStartedActivity)

        goOnline()
        val alerts = open(notification)
        assertEquals(AlertReport::class.java.name, shadowOf(alerts).nextStartedActivity.component!!.className)

        server.prefs.setUserRights("1200")
        assertNull(shadowOf(open(notification)).nextStartedActivity)
    }

    @Test
    fun theExpiryExtraOpensTheExpiryReportAndTheStoppageExtraTheAnnouncements() {
        // The expiry extra shows the vehicle expiry screen with expiryFilterKey "0" as its
        // argument.
        val expiry = open(Intent(context, MainActivity::class.java).putExtra("isOpenExpiryLogReport", true))
        assertEquals(Constants.vehicleExpiryRPT, expiry.screen()!!.tag)
        assertEquals("0", expiry.screen()!!.requireArguments().getString(Constants.expiryFilterKey))

        val stoppage = Robolectric.buildActivity(MainActivity::class.java).setup()
        // Delivered to an activity that is already running, so the stoppage extra is handled on
        // the new-intent path.
        stoppage.newIntent(Intent(context, MainActivity::class.java).putExtra(Constants.isOpenStoppageReport, true))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(Constants.vendorExpiryPopupScreen, stoppage.get().screen()!!.tag)
    }

    // Back, support

    @Test
    fun backClosesTheDrawerThenLeavesOnlyOnASecondPressWithinTwoSeconds() {
        val activity = open()
        activity.openDrawer()
        // With the drawer open, back only closes it and does not start the exit window.
        activity.onBackPressed()
        assertTrue(activity.drawer().isMenuClosed)
        assertFalse(activity.isFinishing)

        activity.onBackPressed()
        assertEquals(context.getString(R.string.back_again_exit), ShadowToast.getTextOfLatestToast())
        assertFalse(activity.isFinishing)
        // Moves the looper clock 2001 ms, just past two seconds, so the next press warns again
        // instead of leaving.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(2001))
        activity.onBackPressed()
        assertFalse("the window has passed", activity.isFinishing)

        // No time has passed since the previous press, so this one leaves.
        activity.onBackPressed()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun theSupportNumberOpensTheDialer() {
        val activity = open()
        activity.findViewById<View>(R.id.txttollfree).performClick()

        val dial = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:+91-5550100000", dial.dataString)
    }

    // Settings

    @Test
    fun changedSettingsReloadLiveTracking() {
        server.prefs.setUserRights("1475")
        val activity = open()
        goOnline()
        val liveTracking = activity.screen()
        // Found by title, because the position of Settings in the drawer depends on the rights.
        val settings = server.drawerTitles(activity).indexOf("Settings")
        activity.onDrawerItemClick(settings)
        // SettingActivity is started for a result. RESULT_CANCELED keeps the very same
        // LiveTracking fragment instance.
        val unchanged = shadowOf(activity).nextStartedActivityForResult
        assertEquals(SettingActivity::class.java.name, unchanged.intent.component!!.className)
        shadowOf(activity).receiveResult(unchanged.intent, Activity.RESULT_CANCELED, null)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(liveTracking === activity.screen())

        activity.onDrawerItemClick(settings)
        // RESULT_OK replaces it with a new LiveTrackingFragment.
        shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivityForResult.intent, Activity.RESULT_OK, null)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.screen() is LiveTrackingFragment)
        assertNotSame(liveTracking, activity.screen())
    }
}
