/*
 * Hosts the main screen of the tracking app: a sliding side menu built from the user's rights and
 * the build's application id, plus one container into which report and tracking screens are
 * swapped by tag. Menu clicks, launch intents and the start-up home choice all lead into
 * showScreen. showScreen either reuses the fragment already registered under a tag, builds a new
 * one, or starts a separate activity. setupViews must run first, because it creates the fragment
 * manager reference, the drawer, the adapter and the view model that the rest of the code reads.
 * Around this sit password change, logout, in-app update prompts, on-demand language download and
 * the notification permission request.
 */
package com.taltator.flitrack.vts.main

import adapters.DrawerAdapter
import android.Manifest
import android.annotation.SuppressLint
import android.app.NotificationManager
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.res.Resources
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.DrawableRes
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.Group
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import announcement.AnnouncementFragment
import api.ApiResponse
import api.DashboardResponse
import apimodels.VehicleCache
import base.BaseActivity
import com.google.android.material.snackbar.Snackbar
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability
import com.google.android.play.core.splitinstall.SplitInstallManager
import com.google.android.play.core.splitinstall.SplitInstallManagerFactory
import com.google.android.play.core.splitinstall.SplitInstallRequest
import com.google.android.play.core.splitinstall.SplitInstallStateUpdatedListener
import com.google.android.play.core.splitinstall.model.SplitInstallSessionStatus
import com.google.firebase.iid.FirebaseInstanceId
import com.google.gson.GsonBuilder
import com.taltator.flitrack.vts.models.DrawerItem
import com.taltator.flitrack.vts.models.GeofenceDataBean
import com.taltator.flitrack.vts.reports.AlertReport
import com.taltator.gpstrackindia.BuildConfig
import com.taltator.gpstrackindia.R
import com.yarolegovich.slidingrootnav.SlideGravity
import com.yarolegovich.slidingrootnav.SlidingRootNav
import com.yarolegovich.slidingrootnav.SlidingRootNavBuilder
import custom.CustomDialog
import app.binding.ActivityMainBinding
import app.binding.DialogChangePasswordBinding
import dialog.DialogHelper
import digitalport.DigitalPortSummaryFragment
import expiry.VehicleExpiryFragment
import fragments.CardDashboardFragment
import fragments.ClassicDashboardFragment
import app.dashboard.DashboardFragment
import fragments.DeviceListFragment
import fragments.FleetDashboardFragment
import fragments.GridDashboardFragment
import fragments.LandscapeDashboardFragment
import fragments.LiveTrackingFragment
import fragments.NearbyVehicleFragment
import fragments.OverviewDashboardFragment
import fragments.ReportsFragment
import fragments.RouteDashboardFragment
import fragments.SimpleDashboardFragment
import fragments.StatusDashboardFragment
import fragments.SyncDashboardFragment
import fragments.TrackerDashboardFragment
import fragments.TruckDashboardFragment
import fragments.VehicleStatusFragment
import fragments.WeaponTrackingFragment
import fuel.EstimateFuelFragment
import fuel.FuelSummaryFragment
import geofence.GeofenceTripSummaryFragment
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import api.ApiCallback
import patrolman.PatrolManReportFragment
import railway.RailwayEmployeeReportFragment
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import stoppage.StoppageSummaryFragment
import temperature.TemperatureReportFragment
import travelreports.DailyTravelDetailFragment
import travelreports.FuelGraphFragment
import travelreports.RfidReportFragment
import travelsummary.TravelSummaryFragment
import tripsummary.TripSummaryFragment
import utils.Constants
import app.prefs.LocaleHelper
import utils.MainViewModel
import utils.Utils
import workhour.WorkHourSummaryFragment
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Acts in three roles: click listener for the drawer header views and the overlay, item listener
 * for the drawer adapter, and the install-state listener that the update flow registers after the
 * user accepts an update.
 */
class MainActivity : BaseActivity<ActivityMainBinding>(ActivityMainBinding::inflate), View.OnClickListener,
    DrawerAdapter.OnItemClickListener, InstallStateUpdatedListener {
    /**
     * Set to supportFragmentManager at the start of setupViews. Every fragment transaction in this
     * class goes through it, so no navigation may happen before that assignment.
     */
    private lateinit var fragmentManager: FragmentManager
    /**
     * Holds the fragment last created for the container. Each branch of showScreen and
     * onDrawerItemClick that builds a screen assigns it and then commits it.
     */
    private lateinit var fragment: Fragment
    private var intentCall: Intent? = null
    private var phnNo: String? = null
    private var mAdapter: DrawerAdapter? = null

    /**
     * True for two seconds after a first back press on the root screen. A second press inside that
     * window is passed to the default back handling, which finishes the activity when the back
     * stack is empty.
     */
    private var isBackPressed = false

    /**
     * Decides what the toolbar navigation button does: true makes it act as back, false makes it
     * toggle the drawer. It is changed through setBackArrowEnabled, which also swaps the icon so
     * the two stay in step.
     */
    private var isBackArrowEnabled: Boolean = false

    private var dialogLogout: CustomDialog? = null
    /**
     * Tag of the last screen requested through showScreen. It is recorded even when that call ends
     * up launching an activity or opening nothing, and handleSettingsResult reads it to decide
     * whether live tracking is reloaded.
     */
    private var currentFragTag: String? = null
    private var isOpenWithNotification: Boolean = false
    /**
     * Filled from the isOpenExpiryLogReport extra in handleIntent and read by loadHomeFragment.
     * The intent must therefore be handled before the home screen is chosen.
     */
    private var isOpenExpiryLangReport: Boolean = false
    private var disposable: Disposable? = null
    private var viewModel: MainViewModel? = null
    /**
     * Created only by checkAppUpdate, which runs only when a network is available. While it is
     * null, onResume, the update dialog and onDestroy skip their update steps.
     */
    private var mAppUpdateManager: AppUpdateManager? = null
    private var isOpenStoppageReport: Boolean = false
    /**
     * Starts as "en" and is replaced by the language field of a change-password response whenever
     * that field is non-null. It then decides whether the response's localMessage is shown in
     * place of message.
     */
    private var appLanguage: String = "en"
    /**
     * Created in onCreate before setupViews runs. onDestroy unregisters the split install listener
     * through it, so it must exist for the whole life of the activity.
     */
    private lateinit var mSplitInstallManager: SplitInstallManager

    /**
     * Registered as a field initializer because the activity result API needs registration before
     * the activity is started. A denied answer leads to the notifications-disabled dialog.
     */
    private val notificationPermissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) {
        onNotificationPermissionResult(it)
    }

    /**
     * Launches the settings screen and routes the activity result it returns to
     * handleSettingsResult.
     */
    private val settingsLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        handleSettingsResult(it)
    }

    /**
     * Only a RESULT_OK return counts, and only when live tracking is the current tag, compared
     * ignoring case. In that case the screen is requested again through showScreen, which builds a
     * new live tracking instance. Any other result or current screen leaves the UI as it is.
     */
    private fun handleSettingsResult(result: ActivityResult) {
        if (result.resultCode == RESULT_OK) {
            val fragTag = currentFragTag
            if (fragTag != null && fragTag.equals(Constants.vehicleLiveTrackingRPT, ignoreCase = true)) {
                showScreen(Constants.vehicleLiveTrackingRPT, null, false)
            }
        }
    }

    /**
     * Pairs each title with its drawer icon from getDrawerIconRes and hands the list to the
     * adapter in the titles' order. Nothing is shown while mAdapter is still null, which is why
     * setupViews creates the adapter before setupDrawerMenu calls this.
     */
    private fun setDrawerItems(titles: Array<String?>) {
        val drawerItems = ArrayList<DrawerItem>()

        titles.forEach { itemName ->
            drawerItems.add(DrawerItem(itemName, getDrawerIconRes(itemName)))
        }
        mAdapter?.swapData(drawerItems)
    }

    /**
     * Recreated, together with its binding, on every call to showChangePasswordDialog.
     * submitChangePassword and the success path of changePassword read both, so they are only
     * usable after the dialog has been shown once.
     */
    private var dialogChangePassword: CustomDialog? = null
    private lateinit var bindDialogChangePassword: DialogChangePasswordBinding
    /**
     * Builds a fresh full-screen, non-cancelable dialog with a transparent window background, so
     * the only ways out are the cancel button and a successful change. Any exception while
     * building it is printed and no dialog appears.
     */
    private fun showChangePasswordDialog() {
        try {
            dialogChangePassword = CustomDialog(this, R.style.FullScreenDialogUpDownAnimation)
            dialogChangePassword!!.window?.setBackgroundDrawableResource(android.R.color.transparent)
            bindDialogChangePassword = DialogChangePasswordBinding.inflate(LayoutInflater.from(this))
            dialogChangePassword!!.setContentView(bindDialogChangePassword.root)
            dialogChangePassword!!.setCancelable(false)

            if (bindDialogChangePassword.txtOldPass.length() > 0 || bindDialogChangePassword.txtNewPass.length() > 0
                || bindDialogChangePassword.txtNewPass.length() > 0
            ) {
                bindDialogChangePassword.txtOldPass.isCursorVisible = true
                bindDialogChangePassword.txtOldPass.setText("")
                bindDialogChangePassword.txtNewPass.setText("")
                bindDialogChangePassword.reyTypeNewPass.setText("")
            }

            // Hides the keyboard before dismissing, so it does not stay up over the main screen.
            bindDialogChangePassword.btnCancel.setOnClickListener {
                Utils.hideKeyboard(applicationContext, bindDialogChangePassword.txtOldPass)
                dialogChangePassword!!.dismiss()
            }

            bindDialogChangePassword.btnChangePassword.setOnClickListener {
                submitChangePassword()
            }
            dialogChangePassword!!.show()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Validates the fields in order and stops at the first problem: empty old password after
     * trimming, empty new password, empty retype, mismatched trimmed passwords, then a space in
     * either new field. For example, "abc " and "abc" trim to the same value and pass the match
     * check, but Utils.isSpaceExist is then given the fields themselves. A nonzero errorMessage
     * holds the string resource of the first failure. A value of 0 means every check passed and
     * either a request was sent or the no-internet message was shown.
     */
    private fun submitChangePassword() {
        var errorMessage = 0
        if (bindDialogChangePassword.txtOldPass.text.toString().trim() == "") {
            errorMessage = R.string.please_enter_old_password
        } else if (bindDialogChangePassword.txtNewPass.text.toString() == "") {
            errorMessage = R.string.please_enter_new_password
        } else if (bindDialogChangePassword.reyTypeNewPass.text.toString() == "") {
            errorMessage = R.string.please_retype_new_password
        } else {
            // Trimming with the it <= ' ' predicate strips every character up to and including the
            // space character, control characters among them.
            val newPassword = bindDialogChangePassword.txtNewPass.text.toString().trim { it <= ' ' }
            val rePwd = bindDialogChangePassword.reyTypeNewPass.text.toString().trim { it <= ' ' }
            if (newPassword != rePwd) {
                errorMessage = R.string.retype_password_doesn_match
            } else if (Utils.isSpaceExist(bindDialogChangePassword.txtNewPass) || Utils.isSpaceExist(
                    bindDialogChangePassword.reyTypeNewPass
                )
            ) {
                errorMessage = R.string.space_not_allowed_in_password
            } else {
                try {
                    Utils.hideKeyboard(applicationContext, bindDialogChangePassword.txtOldPass)
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                if (isNetworkAvailable()) {
                    // The retype field is sent as the new password. It equals the trimmed new
                    // password here because the mismatch check has already passed.
                    changePassword(
                        bindDialogChangePassword.txtOldPass.text.toString().trim(),
                        bindDialogChangePassword.reyTypeNewPass.text.toString().trim()
                    )
                } else {
                    showNoInternet()
                }
            }
        }
        if (errorMessage != 0) {
            showMessage(getString(errorMessage))
        }
    }

    /**
     * Sends the change with Retrofit's enqueue, so on Android both callbacks run later on the main
     * thread. Each callback turns the progress indicator off before doing anything else. Any
     * exception while building or queuing the call is only printed, and the progress indicator
     * stays on.
     */
    private fun changePassword(oldPwd: String, newPwd: String) {
        try {
            showProgress(true)
            val call = apiService.changePassword("changePassword",
                prefs.userId,
                prefs.userName,
                oldPwd,
                newPwd,
                "Update",
                "0",
                "Detail",
                prefs.userId,
                prefs.projectId,
                prefs.loginToken)
            call.enqueue(object : Callback<DashboardResponse> {
                override fun onFailure(call: Call<DashboardResponse>, t: Throwable) {
                    showProgress(false)
                    showMessage(getString(R.string.oops_something_wrong_server))
                }

                override fun onResponse(call: Call<DashboardResponse>, response: Response<DashboardResponse>) {
                    showProgress(false)
                    try {
                        val message: String?
                        val result = response.body()
                        // A null body is reported the same way as a network failure, with the
                        // server error text.
                        if (result != null) {
                            if (result.language != null) {
                                appLanguage = result.language!!
                            }
                            // On SUCCESS the dialog closes, the locale is set back to the device's
                            // system language, the stored session is wiped and the login screen is
                            // opened, so the user must sign in with the new password. Any other
                            // result prefers the server's localMessage when appLanguage passes
                            // Utils.isNotEmpty and localMessage is present, and falls back to
                            // message otherwise.
                            message = if (result.result == "SUCCESS") {
                                if (dialogChangePassword != null && dialogChangePassword!!.isShowing) dialogChangePassword!!.dismiss()

                                try {
                                    val lang = Resources.getSystem().configuration.locale.language
                                    LocaleHelper().setLocale(applicationContext, lang)
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                                prefs.clearPreferences()
                                finish()
                                launchActivity(LoginActivity::class.java)
                                getString(R.string.password_change_successfully)
                            } else if (Utils.isNotEmpty(appLanguage) && result.localMessage != null
                            ) result.localMessage
                            else result.message
                        } else {
                            message = getString(R.string.oops_something_wrong_server)
                        }
                        // Called on every branch, including success, after finish() and the login
                        // launch have already been requested.
                        showMessage(message)
                    } catch (e: Exception) {
                        // Any exception while handling the response shows a generic text instead
                        // of escaping from the callback.
                        showMessage("error")
                        e.printStackTrace()
                    }
                }
            })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Asks Play's app update manager for update info. The update dialog appears only when an
     * update is available and the flexible type is allowed, so updates that allow only the
     * immediate type are ignored. Without a network nothing happens and mAppUpdateManager stays
     * null, which also turns off the check in onResume.
     */
    private fun checkAppUpdate() {
        if (isNetworkAvailable()) {
            mAppUpdateManager = AppUpdateManagerFactory.create(this)
            val appUpdateInfoTask = mAppUpdateManager?.appUpdateInfo
            appUpdateInfoTask?.addOnSuccessListener { result: AppUpdateInfo ->
                Log.e("kp", "" + result.updateAvailability())
                if (result.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
                    if (result.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)) {
                        showUpdateDialog(result)
                    }
                }
            }
        }
    }

    /**
     * Shown after the permission request is denied, and only if notifications really are off for
     * the app. The positive button opens the system notification settings through
     * openNotificationSettings.
     */
    private fun showNotificationDisabledDialog() {
        try {
            if (!NotificationManagerCompat.from(this).areNotificationsEnabled()) DialogHelper.showAlertDialog(this,
                "Notification is Disabled",
                "We detect that notification is disable,to enable click on Enable button",
                getString(R.string.enable),
                true,
                object : DialogHelper.DialogListener {
                    override fun onPositiveClick() {
                        openNotificationSettings()
                    }
                })
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Reads three launch flags from the intent. A notification launch opens the alert report, but
     * only when userRights contains "1212". Without a network it shows a message and finishes this
     * activity instead. The stoppage flag opens the announcement screen tag. This runs from
     * setupViews before loadHomeFragment, and again from onNewIntent for intents that reach the
     * running activity.
     */
    private fun handleIntent(intent: Intent) {
        isOpenWithNotification = intent.getBooleanExtra("openFromNotificationBar", false)
        isOpenExpiryLangReport = intent.getBooleanExtra("isOpenExpiryLogReport", false)
        isOpenStoppageReport = intent.getBooleanExtra(Constants.isOpenStoppageReport, false)
        if (isOpenWithNotification) {
            if (isNetworkAvailable()) {
                if (prefs.userRights.contains("1212")) {
                    launchActivity(AlertReport::class.java)
                }
            } else {
                showMessage(getString(R.string.no_internet))
                finish()
            }
        } else if (isOpenStoppageReport) {
            showScreen(Constants.vendorExpiryPopupScreen, null, false)
        }
    }

    /**
     * delete firebase instance id
     */
    private fun deleteFirebaseInstanceId() {
        try {
            // deleteInstanceId blocks on network I/O and must not run on the main thread, which is
            // why logoutAndExit calls this from a Completable on the io scheduler.
            FirebaseInstanceId.getInstance().deleteInstanceId()
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    /**
     * Injected in setupViews, and closeDrawer and openDrawer use it. showScreen ends with
     * closeDrawer, so any showScreen call must also come after the drawer has been set up.
     */
    private lateinit var slidingRootNav: SlidingRootNav
    /**
     * The overlay above the dashboard is visible only while the menu is open. A tap on it closes
     * the menu through onClick.
     */
    private fun closeDrawer() {
        slidingRootNav.closeMenu()
        binding.viewDashboardOverlay.visibility = View.GONE
    }

    private fun openDrawer() {
        slidingRootNav.openMenu()
        binding.viewDashboardOverlay.visibility = View.VISIBLE
    }

    /**
     * Maps a drawer title to its icon by comparing it with localized strings in a fixed order. The
     * first match wins, and unknown titles fall back to the dashboard icon. The "4.0" check
     * catches the version label that getTrackNSyncDrawerTitles appends, shaped "V 4.0 |
     * dd.MM.yyyy". Because it is a substring test placed before the later comparisons, any title
     * containing "4.0" gets the dashboard icon even if it equals one of the strings checked after
     * it.
     */
    @DrawableRes
    private fun getDrawerIconRes(itemName: String?): Int {
        // Drawer icons Section
        return if (itemName == getString(R.string.DASHBOARD)) {
            R.drawable.dashboard
        } else if (itemName == getString(R.string.LIVE_TRACKING)) {
            R.drawable.live_tracking
        } else if (itemName == getString(R.string.VEHICLE_STATUS)) {
            R.drawable.status
        } else if (itemName == getString(R.string.TRAVEL_SUMMARY)) {
            R.drawable.travel_summary
        } else if (itemName == getString(R.string.TRIP_SUMMARY)) {
            R.drawable.tripl_summary
        } else if (itemName == getString(R.string.DAILY_TRAVEL_DETAIL)) {
            R.drawable.daily_travel_detail
        } else if (itemName == getString(R.string.STOPPAGE_SUMMARY)) {
            R.drawable.stopage_summary
        } else if (itemName == getString(R.string.ALERT)) {
            R.drawable.drawer_alert
        } else if (itemName == getString(R.string.DISTANCE_SUMMARY)) {
            R.drawable.distance_summary
        } else if (itemName == getString(R.string.SUPPORT)) {
            R.drawable.drawer_support
        } else if (itemName == getString(R.string.GPS_DEVICE)) {
            R.drawable.gps_device
        } else if (itemName == getString(R.string.SYSTEM_LOG)) {
            R.drawable.system_log
        } else if (itemName == getString(R.string.SETTINGS)) {
            R.drawable.setting_drawer
        } else if (itemName == getString(R.string.DEVICE_SETTINGS)) {
            R.drawable.gps_device
        } else if (itemName == getString(R.string.PRIVACY_POLICY)) {
            R.drawable.privacy_policy
        } else if (itemName == getString(R.string.WEAPON_TRACKING)) {
            R.drawable.live_tracking
        } else if (itemName == getString(R.string.RF_ID_REPORT)) {
            R.drawable.rfid_report
        } else if (itemName == getString(R.string.TEMPERATURE_REPORT)) {
            R.drawable.temprature_report
        } else if (itemName == getString(R.string.FUEL_GRAPH)) {
            R.drawable.fuel_drawer
        } else if (itemName == getString(R.string.log_out)) {
            R.drawable.ic_logout
        } else if (itemName == getString(R.string.near_by_vehicle)) {
            R.drawable.nearby_vehicles
        } else if (itemName == getString(R.string.reports)) {
            R.drawable.reports
        } else if (itemName == getString(R.string.DIGITAL_PORT_SUMMARY)) {
            R.drawable.digital_port
        } else if (itemName!!.contains("4.0")) {
            R.drawable.dashboard
        } else if (itemName == getString(R.string.MACHINE_SUMMARY)) {
            R.drawable.daily_travel_detail
        } else if (itemName == getString(R.string.PATROL_MAN_REPORT)) {
            R.drawable.ic_patrolman_replace
        } else if (itemName == getString(R.string.RAILWAY_EMPLOYEE_REPORT)) {
            R.drawable.ic_employee
        } else if (itemName == getString(R.string.GEOFENCE_TRIP_SUMMARY)) {
            R.drawable.ic_geofence
        } else if (itemName == getString(R.string.vehicle_expiry)) {
            R.drawable.ic_vehicle_expiry
        } else if (itemName == getString(R.string.ESTIMATE_FUEL)) {
            R.drawable.ic_estimate_fuel
        }
        else if (itemName == getString(R.string.work_hour_summary)) {
            R.drawable.work_hour_summary
        }
        else {
            R.drawable.dashboard
        }
    }

    /**
     * Fetches all geofences for the user on the io scheduler and stores the response data in
     * preferences as a JSON string built by a lenient Gson. setupViews calls this only while the
     * stored value is "[]", so a list that is already saved is not fetched again on each start.
     */
    private fun fetchGeofenceData() {
        if (isNetworkAvailable()) {
            val call = apiService.getGeofences("getGeofenceData", prefs.userId, "", "", "", 0, "")
            call.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : ApiCallback<ApiResponse<ArrayList<GeofenceDataBean>>>(this) {
                    override fun onSuccess(response: ApiResponse<ArrayList<GeofenceDataBean>>) {
                        val json = GsonBuilder().setLenient().create().toJson(response.data)
                        prefs.setGeofenceData(json)
                    }
                })
        } else {
            showNoInternet()
        }
    }

    /*
        * Returns the drawer titles according to the logged in user permissions
        * */
    private fun getDefaultDrawerTitles(): Array<String?> {
        // A LinkedHashSet keeps the order of first insertion and drops duplicates. A title
        // supplied both by the rights map and by the fixed additions therefore appears once, at
        // its first position. Map titles come in the order of the map's keys, and announcement,
        // vehicle expiry and settings are added for every user.
        val drawerTitles = LinkedHashSet<String?>()
        try {
            for (item in Constants.ALL_SCREEN_IDS_HASHTABLE.keys) {
                if (prefs.userRights.contains(item)) {
                    drawerTitles.add(Constants.ALL_SCREEN_IDS_HASHTABLE[item])
                }
            }

            // Distance summary is added when userRights contains "1228", and it always comes after
            // all map titles.
            if (prefs.userRights.contains("1228")
            ) {
                drawerTitles.add(getString(R.string.DISTANCE_SUMMARY))
            }
            drawerTitles.add(getString(R.string.ANNOUNCEMENT_DETAIL))
            drawerTitles.add(getString(R.string.vehicle_expiry))
            drawerTitles.add(getString(R.string.SETTINGS))

        } catch (e: Exception) {
            // On an exception the titles collected so far are still returned.
            e.printStackTrace()
        }
        return drawerTitles.toTypedArray()
    }

    /*
    * Returns the drawer titles according to the logged in user permissions
    * */
    private fun getRouteInfoDrawerTitles(): Array<String?> {
        // Holds the slot just after the "1780" title, because drawerTitles.size is read after the
        // add. A value of -1 means the right is absent.
        var indexOfAlertRPT = -1
        // A plain list, unlike the other two title builders, so duplicate titles are not removed
        // here.
        val drawerTitles = ArrayList<String?>()
        try {
            for (item in Constants.ALL_SCREEN_IDS_HASHTABLE.keys) {
                if (prefs.userRights.contains(item)) {
                    drawerTitles.add(Constants.ALL_SCREEN_IDS_HASHTABLE[item])
                    if (item == "1780")
                        indexOfAlertRPT = drawerTitles.size

                }
            }

            // Any one of these five rights is enough to add a single Reports entry, which
            // onDrawerItemClick opens as ReportsFragment.
            if (prefs.userRights.contains("1228") ||
                prefs.userRights.contains("1217") ||
                prefs.userRights.contains("1475") ||
                prefs.userRights.contains("1212") ||
                prefs.userRights.contains("1243")
            ) {
                drawerTitles.add(getString(R.string.reports))
            }
            // The swap moves the "1780" title one place down, behind whatever was added after it.
            // For example, [A, X] gives index 2; once Reports is appended, swap(2, 1) produces [A,
            // Reports, X]. If nothing follows the title, it stays where it is.
            if (indexOfAlertRPT != -1 && indexOfAlertRPT < drawerTitles.size) {
                java.util.Collections.swap(
                    drawerTitles,
                    indexOfAlertRPT,
                    indexOfAlertRPT - 1
                )
            }

            // Near-by vehicle, Settings and Logout are added after the swap, so they never take
            // part in it.
            if (prefs.userRights.contains("1292")) {
                drawerTitles.add(getString(R.string.near_by_vehicle))
            }
            drawerTitles.add(getString(R.string.SETTINGS))
            drawerTitles.add(getString(R.string.log_out))
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return drawerTitles.toTypedArray()
    }

    /*
  * Returns the drawer titles according to the logged in user permissions, with the version label
  * */
    private fun getTrackNSyncDrawerTitles(): Array<String?> {
        // Formatted once per call with the device's default locale, so the label shows the date on
        // which the drawer was built, not the date when it is viewed.
        val currentTime =
            SimpleDateFormat("dd.MM.yyyy", Locale.getDefault()).format(System.currentTimeMillis())
        val drawerTitles = LinkedHashSet<String?>()
        try {
            for (item in Constants.ALL_SCREEN_IDS_HASHTABLE.keys) {
                if (prefs.userRights.contains(item)) {
                    drawerTitles.add(Constants.ALL_SCREEN_IDS_HASHTABLE[item])
                }
            }

            if (prefs.userRights.contains("1228")
            ) {
                drawerTitles.add(getString(R.string.DISTANCE_SUMMARY))
            }

            drawerTitles.add(getString(R.string.vehicle_expiry))
            drawerTitles.add(getString(R.string.SETTINGS))
            drawerTitles.add(getString(R.string.log_out))
            // No case in onDrawerItemClick matches this label. A tap on it only runs the common
            // steps there and closes the drawer, and getDrawerIconRes gives it the dashboard icon
            // through its "4.0" check.
            drawerTitles.add("V 4.0 | $currentTime")

        } catch (e: Exception) {
            e.printStackTrace()
        }
        return drawerTitles.toTypedArray()
    }

    /**
     * Keyboard
     */
    private fun hideKeyboard() {
        val inputMethodManager =
            getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        val focusedView = currentFocus
        if (focusedView != null) {
            inputMethodManager.hideSoftInputFromWindow(focusedView.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
        }
    }

    /**
     * Clears the local session: dismisses the logout dialog, wipes preferences, cancels all of the
     * app's notifications and resets the locale to the system language. It then deletes the
     * Firebase instance id in the background, finishes and opens login. It does not wait for the
     * server logout request, whose result is ignored.
     */
    private fun logoutAndExit() {
        if (dialogLogout != null) {
            dialogLogout!!.dismiss()
        }

        prefs.clearPreferences()
        val notificationManager =
            getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.cancelAll()

        try {
            val lang = Resources.getSystem().configuration.locale.language
            LocaleHelper().setLocale(applicationContext, lang)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Fire-and-forget on the io scheduler. The subscription is not kept, so the deletion goes
        // on after finish(), and an IOException from it is only printed.
        try {
            Completable.fromAction {
                deleteFirebaseInstanceId()
            }.subscribeOn(Schedulers.io())
                .subscribe()
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        finish()
        // Started after finish() from the application context. Because this activity has been
        // finished, back from login does not return to it.
        val intent = Intent(applicationContext, LoginActivity::class.java)
        startActivity(intent)
    }

    /**
     * Log Out
     */
    private fun logout() {
        try {
            // The request is built while prefs still hold the login token, unique id and project
            // id. showLogoutDialog calls this before logoutAndExit clears preferences, and that
            // order matters because the arguments are read here, when the call is created.
            val logout = apiService.updateFcmKey(
                "doLogout",
                prefs.loginToken, "VTS", prefs.uniqueId, "Logout", "0", "Overview",
                0, prefs.projectId
            )

            logout.enqueue(LogoutCallback())
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Returns null until setupViews has created the view model.
     */
    fun getViewModel(): MainViewModel? {
        return viewModel
    }

    /**
     * Runs from onCreate, and again when a language module install fails or is canceled after
     * onCreate requested one; a second run repeats the whole start-up sequence. Order matters
     * here. The fragment manager, view model and drawer must exist before handleIntent and
     * loadHomeFragment navigate, and the adapter must exist before setupDrawerMenu fills it.
     */
    @SuppressLint("CheckResult")
    private fun setupViews() {

        fragmentManager = supportFragmentManager
        viewModel = ViewModelProvider(this)[MainViewModel::class.java]
        slidingRootNav = SlidingRootNavBuilder(this)
            .withToolbarMenuToggle(binding.layoutToolbar.toolbar)
            .withMenuLocked(false)
            .withMenuLayout(R.layout.lay_drawer)
            .addDragListener { progress: Float ->
                applyDrawerRadius(progress)
            } // Called on drawer open/close, range of progress: [0.0-1.0]
            .inject()

        // Arabic, Hebrew (legacy code "iw") and Persian are right-to-left languages, so for them
        // the menu slides in from the right.
        val locale = resources.configuration.locale
        if (locale == Locale("ar") || locale == Locale("iw") || locale == Locale(
                "fa"
            )
        ) {
            slidingRootNav.layout.setGravity(SlideGravity.RIGHT)
        } else {
            slidingRootNav.layout.setGravity(SlideGravity.LEFT)
        }

        // These views belong to the drawer layout injected above, so they are looked up on the
        // activity rather than through the binding.
        val tvUserName = findViewById<TextView>(R.id.tvUserName)
        val txtLogout = findViewById<TextView>(R.id.txtLogout)
        tvUserName.text = prefs.userName
        txtLogout.setOnClickListener(this)


        val tvChangePass = findViewById<TextView>(R.id.tvChangePass)
        val groupChangePass = findViewById<Group>(R.id.groupChangePass)
        tvChangePass.setOnClickListener(this)

        binding.viewDashboardOverlay.setOnClickListener(this)

        // Demo users cannot change the password, so the whole change-password group is hidden for
        // them.
        if (prefs.isDemoUser) {
            groupChangePass.visibility = View.GONE
        } else {
            groupChangePass.visibility = View.VISIBLE
        }

        val drawerRecyclerView = findViewById<RecyclerView>(R.id.rv_drawer)

        // eyesline builds show the drawer items in a 3 column grid
        drawerRecyclerView.layoutManager =
            if (BuildConfig.APPLICATION_ID.contains("eyesline")) {
                GridLayoutManager(this, 3)
            } else {
                LinearLayoutManager(this)
            }


        mAdapter = DrawerAdapter(prefs.userName, this, this)
        drawerRecyclerView.adapter = mAdapter

        // The label starts with the support text in the brand blue color. Depending on the branch
        // below, a contact number may be appended after it.
        val textViewSupportContact = findViewById<TextView>(R.id.txttollfree)

        val dialogMessage = SpannableStringBuilder()
        val sBuilder: Spannable =
            SpannableString(getString(R.string.contact_support))
        val foreColorSpanLabel = ForegroundColorSpan(ContextCompat.getColor(this, R.color.colorFlitrackBlue))
        sBuilder.setSpan(
            foreColorSpanLabel,
            0,
            sBuilder.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        dialogMessage.append(sBuilder)


        // Each branch compares two string literals, so the branch that runs is fixed at build
        // time. Only the second branch's literals are identical, so it appends its number and
        // makes the label visible.
        if ("trackindiagps" == "trackindia") {
            val number = " : +91-5550100000 "
            dialogMessage.append(number)
            textViewSupportContact.text = dialogMessage
            textViewSupportContact.visibility = View.VISIBLE
        } else if ("trackindiagps" == "trackindiagps") {
            val number = " : 01155501000 "
            dialogMessage.append(number)
            textViewSupportContact.text = dialogMessage
            textViewSupportContact.visibility = View.VISIBLE
        } else if ("trackindiagps" == "avtrackpro") {
            textViewSupportContact.text = getString(R.string.avtrackpro_contact)
            textViewSupportContact.visibility = View.VISIBLE
        } else if ("trackindiagps" == "ttrack") {
            textViewSupportContact.text =
                getString(R.string.hl_ttrack_1) + "\n" + getString(R.string.hl_ttrack_2)
            textViewSupportContact.visibility = View.VISIBLE
        } else if ("trackindiagps" == "trackindiatectronix") {
            textViewSupportContact.text = getString(R.string.trackindiatectronix_contact)
            textViewSupportContact.visibility = View.VISIBLE
        }



        // The list is a copy of prefs.userRights, so later changes to Constants.arrSelVehicleNo
        // do not touch that list.
        Constants.arrSelVehicleNo = ArrayList(prefs.userRights)
        // setupToolbar comes from the base class. The navigation icon is then set to the menu
        // icon, so the toolbar button starts out as a drawer toggle.
        setupToolbar()
        setBackArrowEnabled(false)

        binding.layoutToolbar.toolbar.setTitleTextColor(ContextCompat.getColor(applicationContext, R.color.colorEditText))

        // The dial action is attached under the same literal comparisons as the number labels
        // above.
        if ("trackindiagps" == "trackindia" || "trackindiagps" == "trackindiagps") {
            textViewSupportContact.setOnClickListener { v: View? ->
                onDialSupportClick(v)
            }
        }
        // Toolbar holds a single navigation listener, so this replaces the toggle installed by
        // withToolbarMenuToggle. From here on isBackArrowEnabled decides between back and the
        // drawer.
        binding.layoutToolbar.toolbar.setNavigationOnClickListener { v: View? ->
            if (isBackArrowEnabled) {
                onBackPressed()
            } else {
                if (slidingRootNav.isMenuClosed()) {
                    openDrawer()
                } else {
                    closeDrawer()
                }
            }
            hideKeyboard()
        }

        // handleIntent runs before loadHomeFragment so that the expiry flag it sets can decide the
        // home screen. A notification launch may already have started the alert report by then.
        initObservers()
        initListeners()
        setupDrawerMenu()
        handleIntent(intent)

        loadHomeFragment()

        if (prefs.geofenceData == "[]") {
            fetchGeofenceData()
        }
        checkAppUpdate()
        Utils(this).initialize()
        // Once the stored review count reaches 10, Utils.saveAppRating is called on every start.
        if (prefs.appReviewCount >= 10) {
            Utils.saveAppRating(this)
        }
        // The system request is made on each start where the permission is missing. A denial is
        // routed to onNotificationPermissionResult.
        if (!hasPermission(Manifest.permission.POST_NOTIFICATIONS)) notificationPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
    }

    /**
     * Covers a download that finished while the activity was in the background: onResume reads the
     * current state and offers the install snackbar.
     */
    private fun onUpdateState(result: AppUpdateInfo) {
        if (result.installStatus() == InstallStatus.DOWNLOADED) {
            showUpdateSnackbar()
        }
    }

    /**
     * Chooses the first screen. Two application ids always start on a fixed fragment, and ids
     * containing "findme" start on live tracking. One id whose user holds "1475" uses the stored
     * default screen, or stores "1475" as the default and opens live tracking. Every other build
     * uses the stored default screen id when the user holds that right, and otherwise the first
     * map key the user holds, in the map's key order.
     */
    private fun loadHomeFragment() {
        if (BuildConfig.APPLICATION_ID == "com.taltator.gpsdeskretail.vts") {
            fragment = LiveTrackingFragment()
            fragmentManager.beginTransaction()
                .replace(R.id.frame_container, fragment)
                .commit()
        } else if (BuildConfig.APPLICATION_ID.equals("com.taltator.weapon.vts", ignoreCase = true)) {
            fragment = WeaponTrackingFragment()
            fragmentManager.beginTransaction()
                .replace(R.id.frame_container, fragment)
                .commit()
        } else {
            /*
             * Navigating on Overview/Dashboard/vehicle detail screen on basis of user permission
             * */
            if (BuildConfig.APPLICATION_ID.contains("findme")) {
                fragment = LiveTrackingFragment()
                fragmentManager.beginTransaction()
                    .replace(R.id.frame_container, fragment)
                    .commit()
            } else if (BuildConfig.APPLICATION_ID.equals("com.taltator.findlotracker.vts", ignoreCase = true)
                && prefs.userRights.contains("1475")
            ) {
                if (prefs.userRights.contains("" + prefs.defaultScreenId)) {
                    val screen = Constants.ALL_SCREEN_IDS_HASHTABLE["" + prefs.defaultScreenId]
                    homeFragTag = screen
                    showScreen(screen, null, false)
                } else {
                    prefs.setDefaultScreen("1475")
                    fragment = LiveTrackingFragment()
                    fragmentManager.beginTransaction()
                        .replace(R.id.frame_container, fragment)
                        .commit()
                }
            } else {

                when {
                    prefs.userRights.contains("" + prefs.defaultScreenId) -> {
                        homeFragTag = Constants.ALL_SCREEN_IDS_HASHTABLE["" + prefs.defaultScreenId]
                    }
                    else -> {
                        for (value in Constants.ALL_SCREEN_IDS_HASHTABLE.keys) {
                            if (prefs.userRights.contains(value)) {
                                homeFragTag = Constants.ALL_SCREEN_IDS_HASHTABLE[value]
                                break
                            }
                        }
                    }
                }

                when {
                    // When the user may open no screen at all, a welcome text and background take
                    // the place of the container content.
                    homeFragTag == null -> {
                        binding.tvWelcome.text = getString(R.string.welcome)
                        binding.layoutContainer.setBackgroundResource(R.drawable.background)
                        binding.tvWelcome.visibility = View.VISIBLE
                    }
                    homeFragTag == getString(R.string.TEMPERATURE_REPORT) -> {
                        val bundle = Bundle()
                        bundle.putBoolean("isTempReport", true)
                        bundle.putString(
                            "status",
                            "TOTAL"
                        ) //status for all vehicle may be "TOTAL","RUNNING" ,"STOP" etc.
                        showScreen(Constants.temperatureRPT, bundle, false)
                    }
                    // Reached only when a home screen exists and it is not the temperature report.
                    // The expiry launch then overrides the home tag with the expiry screen and
                    // passes "0" under the expiry filter key.
                    isOpenExpiryLangReport -> {
                        homeFragTag = Constants.vehicleExpiryRPT
                        val bundle = Bundle()
                        bundle.putString(Constants.expiryFilterKey, "0")
                        showScreen(homeFragTag, bundle, false)
                    }
                    else -> {
                        showScreen(homeFragTag, null, false)
                    }
                }
            }
        }
    }


    /**
     * Tag of the screen chosen as home by loadHomeFragment. It is null when the user holds none of
     * the mapped rights.
     */
    private var homeFragTag: String? = null


    /**
     * Indefinite snackbar shown once a flexible update has downloaded. Its install action asks the
     * update manager to complete the update, which restarts the app, and stops listening for
     * install states.
     */
    @SuppressLint("WrongConstant")
    private fun showUpdateSnackbar() {
        val snackbarUpdate = Snackbar.make(
            binding.coordinatorLayout,
            getString(R.string.update_app_download),
            Snackbar.LENGTH_INDEFINITE
        )
        snackbarUpdate.setAction(getString(R.string.install)) {
            mAppUpdateManager?.completeUpdate()
            mAppUpdateManager?.unregisterListener(this)
        }
        snackbarUpdate.setActionTextColor(ContextCompat.getColor(this, R.color.ActionBar))
        snackbarUpdate.show()
    }

    /**
     * Reacts to the language module install session. INSTALLED offers an Apply action that
     * recreates the activity so the new language resources are used. FAILED, CANCELED and
     * CANCELING hide the progress and, when onCreate requested the module, run setupViews again.
     * Other states, such as downloading, are ignored.
     */
    private val mSplitInstallStateUpdatedListener = SplitInstallStateUpdatedListener { state ->
        when (state.status()) {
            SplitInstallSessionStatus.INSTALLED -> {
                hideProgress()
                Snackbar.make(
                    binding.root,
                    getString(R.string.language_installed_message),
                    Snackbar.LENGTH_LONG
                ).setAction(getString(R.string.apply)) { v: View? -> recreate() }.show()
            }
            SplitInstallSessionStatus.FAILED, SplitInstallSessionStatus.CANCELED, SplitInstallSessionStatus.CANCELING -> {
                hideProgress()
                if (isLanguageInitialize) {
                    setupViews()
                }
            }
        }
    }

    /**
     * The language tag comes straight from prefs.language through Locale.forLanguageTag.
     */
    private fun requestLanguageModule() {
        Log.e("app bundle", "app bundle: requestOnDemandLanguage ")
        val request: SplitInstallRequest =
            SplitInstallRequest.newBuilder().addLanguage(Locale.forLanguageTag(prefs.language)).build()
        // The install runs asynchronously, and its state changes reach the listener registered
        // right after this call.
        mSplitInstallManager.startInstall(request)
        mSplitInstallManager.registerListener(mSplitInstallStateUpdatedListener)
    }


    /**
     * Set to true in onCreate only when a language module was requested. The failure branch of the
     * split install listener reads it.
     */
    private var isLanguageInitialize = false

    /**
     * Chooses the drawer titles by application id. Three ids use fixed string arrays, one uses a
     * fixed array only for vendor group 100, two have their own builders, and all others use
     * getDefaultDrawerTitles. The chosen titles are then passed to setDrawerItems.
     */
    private fun setupDrawerMenu() {

        val menuList: Array<String?> = when {
            BuildConfig.APPLICATION_ID == "com.taltator.findme.vts" -> {
                resources.getStringArray(R.array.drawer_findme)
            }
            BuildConfig.APPLICATION_ID == "com.taltator.gpsdeskretail.vts" -> {
                resources.getStringArray(R.array.drawer_gps_desk_retail)
            }
            BuildConfig.APPLICATION_ID == "com.taltator.weapon.vts" -> {
                resources.getStringArray(R.array.drawer_weapon)
            }

            BuildConfig.APPLICATION_ID == "com.taltator.tracknovate.vts" -> {
                if (prefs.vendorGroupId == 100) resources.getStringArray(R.array.drawer_vender_special_group) else getDefaultDrawerTitles()
            }
            BuildConfig.APPLICATION_ID == "com.taltator.routeinfotechtrackingsolution.vts" -> {
                getRouteInfoDrawerTitles()
            }
            BuildConfig.APPLICATION_ID == "com.taltator.tracknsync.vts" -> {
                getTrackNSyncDrawerTitles()
            }
            else -> {
                val titles = getDefaultDrawerTitles()
                setDrawerItems(titles)
                titles
            }
        }

        setDrawerItems(menuList)
    }

    /**
     * Asks the user before starting the flexible update flow. On OK the Play flow starts with
     * request code 1001 and this activity is registered for install states, so onStateUpdate can
     * offer installation once the download ends. If starting the flow throws, the registration is
     * undone.
     */
    private fun showUpdateDialog(result: AppUpdateInfo) {
        val builder = AlertDialog.Builder(this, R.style.MyDialogStyle)
        builder.setTitle(getString(R.string.new_version_title))
        builder.setMessage(getString(R.string.new_version_message))
        builder.setIcon(R.mipmap.ic_launcher)
        builder.setPositiveButton(R.string.ok) { dialogInterface: DialogInterface, _: Int ->
            if (result != null) {
                try {
                    if (mAppUpdateManager != null) {
                        mAppUpdateManager!!.startUpdateFlowForResult(
                            result,
                            AppUpdateType.FLEXIBLE,
                            this,
                            1001
                        )
                    }
                    if (mAppUpdateManager != null) {
                        mAppUpdateManager!!.registerListener(this)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    if (mAppUpdateManager != null) {
                        mAppUpdateManager!!.unregisterListener(this)
                    }
                }
                dialogInterface.dismiss()
            }
        }
        builder.setNegativeButton(R.string.cancel)
        { dialogInterface: DialogInterface, _: Int ->
            dialogInterface.dismiss()
        }
        builder.create().show()
    }

    /**
     * Rechecks the update status on every resume, but only after checkAppUpdate has created the
     * manager.
     */
    override fun onResume() {
        super.onResume()
        if (mAppUpdateManager != null) {
            mAppUpdateManager!!.appUpdateInfo?.addOnSuccessListener { result: AppUpdateInfo ->
                this.onUpdateState(
                    result
                )
            }
        }
    }

    fun setBackArrowEnabled(isEnabled: Boolean) {
        isBackArrowEnabled = isEnabled
        if (isBackArrowEnabled) {
            binding.layoutToolbar.toolbar.setNavigationIcon(R.drawable.ic_arrow_back)
        } else {
            binding.layoutToolbar.toolbar.setNavigationIcon(R.drawable.ic_navigation)
        }
    }

    /**
     * Shows or hides the whole support action bar, not just the up button. With no action bar set,
     * nothing happens.
     */
    fun setHomeUpEnabled(isEnabled: Boolean) {
        val actionBar = supportActionBar
        if (isEnabled) {
            actionBar?.show()
        } else {
            actionBar?.hide()
        }
    }

    /**
     * Order of precedence: an open drawer is closed first. Otherwise, entries on the fragment back
     * stack, or a second press within two seconds, go to the default back handling. A first press
     * on the root screen only shows a toast and arms isBackPressed. For example, a press at 0 s
     * shows the toast and a press at 1.5 s exits, but a second press at 2.5 s shows the toast
     * again.
     */
    override fun onBackPressed() {
        try
        {
            if (slidingRootNav.isMenuOpened()) {
                closeDrawer()
            } else {
                if (fragmentManager.backStackEntryCount > 0 || isBackPressed) {
                    super.onBackPressed()
                } else {
                    isBackPressed = true
                    Toast.makeText(this, getString(R.string.back_again_exit), Toast.LENGTH_SHORT)
                        .show()
                    // The reset runs on the main looper two seconds after the first press. It is
                    // never cancelled, so the window always lasts exactly two seconds.
                    Handler(Looper.getMainLooper()).postDelayed({ isBackPressed = false }, 2000L)
                }
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Maps the tapped title to a screen by comparing it with localized strings. A title with no
     * case only runs the common steps and then closes the drawer. Without a network nothing is
     * opened and the no-internet message is shown, but the drawer still closes.
     */
    override fun onDrawerItemClick(index: Int) {
        val itemName = mAdapter!!.getItemName(index)
        if (isNetworkAvailable()) {
            // Any drawer navigation resets the stored map zoom to "16". When the stored zoom was
            // different, the cached vehicle data is cleared as well.
            if (prefs.zoomLevel != "16") {
                prefs.setZoomLevel("16")
                VehicleCache.clear()
            }
            when {
                itemName == getString(R.string.DASHBOARD) -> {
                    showScreen(Constants.userDashBoardRPT, null, false)
                }
                itemName == getString(R.string.LIVE_TRACKING) -> {
                    showScreen(Constants.vehicleLiveTrackingRPT, null, false)
                }
                itemName == getString(R.string.VEHICLE_STATUS) -> {
                    showScreen(Constants.user_vehicleStatus, null, false)
                }
                itemName == getString(R.string.TRAVEL_SUMMARY) -> {
                    showScreen(Constants.sumRptOfVehicle, null, false)
                }
                itemName == getString(R.string.TRIP_SUMMARY) -> {
                    showScreen(Constants.tripSUMRpt, null, false)
                }
                itemName == getString(R.string.DAILY_TRAVEL_DETAIL) -> {
                    showScreen(Constants.tripDetailRpt, null, false)
                }
                itemName == getString(R.string.STOPPAGE_SUMMARY) -> {
                    showScreen(Constants.stoppageRPT, null, false)
                }
                itemName == getString(R.string.DISTANCE_SUMMARY) -> {
                    showScreen(Constants.disSUMRpt, null, false)
                }
                itemName == getString(R.string.ALERT) -> {
                    launchActivity(AlertReport::class.java)
                }
                itemName == getString(R.string.SUPPORT) -> {
                    showScreen(Constants.supportTicketListsRPT, null, false)
                }
                itemName == getString(R.string.SYSTEM_LOG) -> {
                    showScreen(Constants.systemLogRPT, null, false)
                }
                itemName == getString(R.string.GPS_DEVICE) -> {
                    showScreen(Constants.deviceListRPT, null, false)
                }

                itemName == getString(R.string.FUEL_GRAPH) -> {
                    showScreen(Constants.fuelEconomyRPT, null, false)
                }
                itemName == getString(R.string.SETTINGS) -> {
                    // Settings is opened through settingsLauncher, so a RESULT_OK on return reloads
                    // live tracking when that is the current screen.
                    settingsLauncher.launch(Intent(applicationContext, SettingActivity::class.java))
                }
                itemName == getString(R.string.PRIVACY_POLICY) -> {
                    val privacyIntent =
                        Intent(applicationContext, PrivacyPolicy::class.java)
                    startActivity(privacyIntent)
                }
                // Weapon tracking, RFID, Reports and near-by vehicle replace the container
                // directly and without a tag. showScreen cannot find them by tag later, and
                // currentFragTag keeps its previous value.
                itemName == getString(R.string.WEAPON_TRACKING) -> {
                    fragment = WeaponTrackingFragment()
                    fragmentManager.beginTransaction()
                        .replace(R.id.frame_container, fragment)
                        .commit()
                }
                itemName == getString(R.string.RF_ID_REPORT) -> {
                    fragment = RfidReportFragment()
                    fragmentManager.beginTransaction()
                        .replace(R.id.frame_container, fragment)
                        .commit()
                }
                itemName == getString(R.string.TEMPERATURE_REPORT) -> {
                    showScreen(Constants.temperatureRPT, null, false)
                }
                itemName == getString(R.string.reports) -> {
                    fragmentManager.beginTransaction()
                        .replace(R.id.frame_container, ReportsFragment())
                        .commit()
                }
                itemName == getString(R.string.near_by_vehicle) -> {
                    fragmentManager.beginTransaction()
                        .replace(R.id.frame_container, NearbyVehicleFragment())
                        .commit()
                }
                itemName == getString(R.string.MACHINE_SUMMARY) -> {
                    launchActivity(MachineSummary::class.java)
                }
                itemName == getString(R.string.log_out) -> {
                    showLogoutDialog()
                }
                itemName == getString(R.string.DIGITAL_PORT_SUMMARY) -> {
                    showScreen(Constants.digitalPortSummaryRPT, null, false)
                }
                itemName == getString(R.string.PATROL_MAN_REPORT) -> {
                    showScreen(Constants.patrolManReportRPT, null, false)
                }
                itemName == getString(R.string.RAILWAY_EMPLOYEE_REPORT) -> {
                    showScreen(Constants.railWayMgmntRPT, null, false)
                }
                itemName == getString(R.string.ESTIMATE_FUEL) -> {
                    showScreen(Constants.avrgFuelReportRPT, null, false)
                }
                itemName == getString(R.string.GEOFENCE_TRIP_SUMMARY) -> {
                    showScreen(Constants.geoFenceSumRpt, null, false)
                }
                itemName == getString(R.string.vehicle_expiry) -> {
                    showScreen(Constants.vehicleExpiryRPT, null, false)
                }
                itemName == getString(R.string.ANNOUNCEMENT_DETAIL) -> {
                    showScreen(Constants.vendorExpiryPopupScreen, null, false)
                }

                itemName == getString(R.string.FUEL_SUMMARY) -> {
                    showScreen(Constants.fuelReportRPT, null, false)
                }

                itemName == getString(R.string.work_hour_summary) -> {
                    showScreen(Constants.GPR_WorkSummaryReport, null, false)
                }
            }


            // Set after the when, so it overrides the empty value that showScreen stores when
            // vehicle status is opened from the drawer.
            prefs.setScreenSource("From Tree")
        } else {
            showNoInternet()
        }
        closeDrawer()
    }

    /**
     * super.onDestroy runs first, then the subscription is disposed and both Play listeners are
     * unregistered. mSplitInstallManager is set in onCreate before anything else, so it is
     * initialized here.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (disposable != null) disposable!!.dispose()
        mSplitInstallManager.unregisterListener(mSplitInstallStateUpdatedListener)
        mAppUpdateManager?.unregisterListener(this)
    }

    /**
     * Logout from the drawer footer opens the dialog only when a network is available. Offline,
     * the tap does nothing.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.tvChangePass -> {
                showChangePasswordDialog()
            }
            R.id.txtLogout -> {
                if (isNetworkAvailable()) {
                    showLogoutDialog()
                }
            }
            R.id.viewDashboardOverlay -> {
                closeDrawer()
            }
        }
    }

    /**
     * Opens the screen registered for the given tag in the main container
     */
    fun showScreen(
        fragTag: String?,
        fragBundle: Bundle?,
        isClearAll: Boolean
    ) {

        // currentFragTag is updated before any branch runs, including branches that launch an
        // activity or return without opening anything.
        val existingFragment = fragmentManager.findFragmentByTag(fragTag)
        currentFragTag = fragTag

        // This branch runs when a fragment with this tag is already in the manager and its isVisible
        // check passes. Vehicle status and live tracking are always rebuilt as new instances,
        // while any other tag reuses the existing instance.
        if (existingFragment != null && existingFragment.isVisible)
        {
            if (currentFragTag == Constants.vehicleLiveTrackingRPT) {
                prefs.resetLiveTrackingData()
            }
            // Vehicle status always starts again with an empty screen source. With isClearAll, the
            // replace is also added to the back stack.
            if (currentFragTag == Constants.user_vehicleStatus) {
                fragment = VehicleStatusFragment()
                prefs.setScreenSource("")
                if (isClearAll) {
                    fragmentManager.beginTransaction()
                        .replace(R.id.frame_container, fragment, currentFragTag)
                        .addToBackStack(null).commit()
                } else {
                    fragmentManager.beginTransaction()
                        .replace(R.id.frame_container, fragment, currentFragTag)
                        .commit()
                }
            } else if (currentFragTag != Constants.vehicleLiveTrackingRPT) {
                // Detaching and reattaching destroys and recreates the fragment's view while
                // keeping the same instance, so its arguments survive. isClearAll and fragBundle
                // are not used on this path.
                fragmentManager.beginTransaction()
                    .detach(existingFragment).attach(existingFragment).commit()
            } else {
                fragment = LiveTrackingFragment()
                if (fragBundle != null) {
                    fragment.arguments = fragBundle
                }
                fragmentManager.beginTransaction()
                    .replace(R.id.frame_container, fragment, currentFragTag)
                    .commit()
            }
        } else {

            // A tagged fragment that fails the isVisible check is first removed when isAdded
            // holds, and then a new instance is created below under the same tag.
            if (existingFragment != null) {
                if (existingFragment.isAdded) {
                    fragmentManager.beginTransaction().remove(existingFragment).commit()
                }
            }
            when (currentFragTag) {
                // The dashboard variant depends only on the application id. Ids not listed here
                // get DashboardFragment.
                Constants.userDashBoardRPT -> {
                    fragment = when {
                        BuildConfig.APPLICATION_ID == "com.taltator.fleetsecurenew.vts" -> FleetDashboardFragment()
                        BuildConfig.APPLICATION_ID == "com.taltator.aditi.vts" ||
                                BuildConfig.APPLICATION_ID == "com.taltator.uctracking.vts" ||
                                BuildConfig.APPLICATION_ID == "com.taltator.demyto1.vts"
                        -> ClassicDashboardFragment()
                        BuildConfig.APPLICATION_ID == "com.taltator.indiantrucker.vts" -> TruckDashboardFragment()
                        BuildConfig.APPLICATION_ID == "com.taltator.ambica.vts" -> GridDashboardFragment()
                        BuildConfig.APPLICATION_ID == "com.taltator.rychletracking.vts" -> CardDashboardFragment()
                        BuildConfig.APPLICATION_ID == "com.taltator.eyesline.vts" -> LandscapeDashboardFragment()
                        BuildConfig.APPLICATION_ID == "com.taltator.maruti.vts" ||
                                BuildConfig.APPLICATION_ID == "com.taltator.roadgps.vts" ||
                                BuildConfig.APPLICATION_ID == "com.taltator.meeragps.vts" ||
                                BuildConfig.APPLICATION_ID == "com.taltator.avtrack1.vts" ||
                                BuildConfig.APPLICATION_ID == "com.taltator.sunrisetrack.vts" ||
                                BuildConfig.APPLICATION_ID == "com.taltator.jvntrack.vts" ||
                                BuildConfig.APPLICATION_ID == "com.taltator.evttrack.vts" ||
                                BuildConfig.APPLICATION_ID == "com.taltator.narigpstrack.vts" ||
                                BuildConfig.APPLICATION_ID == "com.taltator.jiatrack.vts" ||
                                BuildConfig.APPLICATION_ID == "com.taltator.jyvefleet.vts"
                        -> StatusDashboardFragment()
                        BuildConfig.APPLICATION_ID == "com.taltator.ans.vts" ||
                                BuildConfig.APPLICATION_ID == "com.taltator.godeye.vts" ||
                                BuildConfig.APPLICATION_ID == "com.taltator.sarvam.vts" ||
                                BuildConfig.APPLICATION_ID == "com.taltator.afh.vts" ||
                                BuildConfig.APPLICATION_ID == "com.taltator.roadtrack.vts" ||
                                BuildConfig.APPLICATION_ID == "com.taltator.gandhi.vts" ||
                                BuildConfig.APPLICATION_ID == "com.taltator.marveltechsoft.vts" ||
                                BuildConfig.APPLICATION_ID == "com.taltator.iot.vts" ||
                                BuildConfig.APPLICATION_ID == "com.taltator.shivgps.vts" ||
                                BuildConfig.APPLICATION_ID == "com.taltator.mappingvts.vts" ||
                                BuildConfig.APPLICATION_ID == "com.taltator.nexusa.vts" ||
                                BuildConfig.APPLICATION_ID == "com.taltator.sktracker.vts" ||
                                BuildConfig.APPLICATION_ID == "com.taltator.libigpspro.vts" ||
                                BuildConfig.APPLICATION_ID == "com.taltator.consistrack.vts" ||
                                BuildConfig.APPLICATION_ID == "com.taltator.luomeravts.vts" ||
                                BuildConfig.APPLICATION_ID == "com.taltator.navicon.vts" ||
                                BuildConfig.APPLICATION_ID == "com.taltator.gomygps.vts" ||
                                BuildConfig.APPLICATION_ID == "com.taltator.iwaytrackgps.vts" ||
                                BuildConfig.APPLICATION_ID == "com.taltator.assiantrack.vts" ||
                                BuildConfig.APPLICATION_ID == "com.taltator.actrack.vts" ||
                                BuildConfig.APPLICATION_ID == "com.taltator.dynamictrack.vts" ||
                                BuildConfig.APPLICATION_ID == "com.taltator.ensgpstracker.vts" ||
                                BuildConfig.APPLICATION_ID == "com.taltator.nactracking.vts" ||
                                BuildConfig.APPLICATION_ID == "com.taltator.hbgadget.vts" ||
                                BuildConfig.APPLICATION_ID == "com.taltator.prioschautomation.vts" ||
                                BuildConfig.APPLICATION_ID == "com.taltator.mtrack.vts" ||
                                BuildConfig.APPLICATION_ID == "com.taltator.sevendztrack.vts" ||
                                BuildConfig.APPLICATION_ID == "com.taltator.autokraft.vts" ||
                                BuildConfig.APPLICATION_ID == "com.taltator.grishaenterprises.vts" ||
                                BuildConfig.APPLICATION_ID == "com.taltator.mtrackers.vts" ||
                                BuildConfig.APPLICATION_ID == "com.taltator.anupamsecurity.vts" ||
                                BuildConfig.APPLICATION_ID == "com.taltator.dsntracking.vts" ||
                                BuildConfig.APPLICATION_ID == "com.taltator.globalgps.vts" ||
                                BuildConfig.APPLICATION_ID == "com.taltator.thetelephonegps.vts" ||
                                BuildConfig.APPLICATION_ID == "com.taltator.kwicktrackingsolutions.vts" ||
                                BuildConfig.APPLICATION_ID == "com.taltator.yantrickgpssolutions.vts" ||
                                BuildConfig.APPLICATION_ID == "com.taltator.avtrack.vts" ||
                                BuildConfig.APPLICATION_ID == "com.taltator.sanagpsplus.vts" ||
                                BuildConfig.APPLICATION_ID == "com.taltator.rcpl.vts" ||
                                BuildConfig.APPLICATION_ID == "com.taltator.fastlivegps.vts" ||
                                BuildConfig.APPLICATION_ID == "com.taltator.ogatracking.vts" ||
                                BuildConfig.APPLICATION_ID == "com.taltator.trackmatrixgpssolution.vts" ||
                                BuildConfig.APPLICATION_ID == "com.taltator.skybluegps.vts" ||
                                BuildConfig.APPLICATION_ID == "com.taltator.zivotrack.vts" ||
                                BuildConfig.APPLICATION_ID == "com.taltator.secretvisiongps.vts" ||
                                BuildConfig.APPLICATION_ID == "com.taltator.vtteamgps.vts" ||
                                BuildConfig.APPLICATION_ID == "com.taltator.sigmatrack.vts" ||
                                BuildConfig.APPLICATION_ID == "com.taltator.gaddisafetypro.vts" ||
                                BuildConfig.APPLICATION_ID == "com.taltator.dynamicsgps.vts" ||
                                BuildConfig.APPLICATION_ID == "com.taltator.bridgewaytracking.vts" ||
                                BuildConfig.APPLICATION_ID == "com.taltator.noblegpstrackers.vts" ||
                                BuildConfig.APPLICATION_ID == "com.taltator.optimizertrack.vts" ||
                                BuildConfig.APPLICATION_ID == "com.taltator.marutiautotracking.vts" ||
                                BuildConfig.APPLICATION_ID == "com.taltator.tukitracknepal.vts" ||
                                BuildConfig.APPLICATION_ID == "com.taltator.trackmyvehicle.vts" ||
                                BuildConfig.APPLICATION_ID == "com.taltator.tracklive.vts" ||
                                BuildConfig.APPLICATION_ID == "com.taltator.volca.vts" ||
                                BuildConfig.APPLICATION_ID == "com.taltator.navictrack.vts" ||
                                BuildConfig.APPLICATION_ID == "com.taltator.tracbull.vts" ||
                                BuildConfig.APPLICATION_ID == "com.taltator.gaditrack.vts" ||
                                BuildConfig.APPLICATION_ID == "com.taltator.gttrack.vts" ||
                                BuildConfig.APPLICATION_ID == "com.taltator.thirdeyetracker.vts" ||
                                BuildConfig.APPLICATION_ID == "com.taltator.ensiscoseals.vts" ||
                                BuildConfig.APPLICATION_ID == "com.taltator.trackvts.vts" ||
                                BuildConfig.APPLICATION_ID == "com.taltator.freebird.vts" ||
                                BuildConfig.APPLICATION_ID == "com.taltator.sapastelematics.vts" ||
                                BuildConfig.APPLICATION_ID == "com.taltator.goicar.vts"
                        -> OverviewDashboardFragment()
                        BuildConfig.APPLICATION_ID == "com.taltator.routeinfotechtrackingsolution.vts" -> RouteDashboardFragment()
                        BuildConfig.APPLICATION_ID == "com.taltator.easysecuregpsindia.vts" -> SimpleDashboardFragment()
                        BuildConfig.APPLICATION_ID == "com.taltator.tracknsync.vts" -> SyncDashboardFragment()
                        BuildConfig.APPLICATION_ID == "com.taltator.samtrackergps" -> TrackerDashboardFragment()
                        else -> DashboardFragment()
                    }
                }
                // Live tracking data in preferences is reset before every new live tracking
                // instance, on both paths of this method.
                Constants.vehicleLiveTrackingRPT -> {
                    prefs.resetLiveTrackingData()
                    fragment = LiveTrackingFragment()
                    if (fragBundle != null) {
                        fragment.arguments = fragBundle
                    }
                }
                Constants.user_vehicleStatus -> {
                    fragment = VehicleStatusFragment()
                    prefs.setScreenSource("")
                    if (fragBundle != null) {
                        fragment.arguments = fragBundle
                    }
                }
                Constants.sumRptOfVehicle -> {
                    fragment = TravelSummaryFragment()
                }
                Constants.tripDetailRpt -> {
                    fragment = DailyTravelDetailFragment()
                }
                Constants.stoppageRPT -> {
                    fragment = StoppageSummaryFragment()
                    if (fragBundle != null) {
                        fragment.arguments = fragBundle
                    }
                }
                Constants.weaponTrackingRPT -> {
                    fragment = WeaponTrackingFragment()
                }
                // Tags backed by activities start them and return at once, so this method neither
                // replaces a fragment nor closes the drawer for them.
                Constants.disSUMRpt -> {
                    launchActivity(DistanceSummary::class.java)
                    return
                }
                Constants.alertRPT -> {
                    launchActivity(AlertReport::class.java)
                    return
                }
                Constants.supportTicketListsRPT -> {
                    launchActivity(SupportContactActivity::class.java)
                    return
                }
                Constants.rfidReportRPT -> {
                    fragment = RfidReportFragment()
                }
                Constants.deviceListRPT -> {
                    fragment = DeviceListFragment()
                }
                Constants.fuelEconomyRPT -> {
                    fragment = FuelGraphFragment()
                }
                Constants.temperatureRPT -> {
                    fragment = TemperatureReportFragment()
                    if (fragBundle != null) {
                        fragment.arguments = fragBundle
                    }
                }
                Constants.machineSummaryRPT -> {
                    launchActivity(MachineSummary::class.java)
                    return
                }
                Constants.digitalPortSummaryRPT -> {
                    fragment = DigitalPortSummaryFragment()
                }
                Constants.railWayMgmntRPT -> {
                    fragment = RailwayEmployeeReportFragment()
                }
                Constants.patrolManReportRPT -> {
                    fragment = PatrolManReportFragment()
                }
                Constants.avrgFuelReportRPT -> {
                    fragment = EstimateFuelFragment()
                }
                Constants.geoFenceSumRpt -> {
                    fragment = GeofenceTripSummaryFragment()
                }
                Constants.vehicleExpiryRPT -> {
                    fragment = VehicleExpiryFragment()
                    if (fragBundle != null) {
                        fragment.arguments = fragBundle
                    }
                }
                Constants.vendorExpiryPopupScreen -> {
                    fragment = AnnouncementFragment()
                }
                Constants.fuelReportRPT -> {
                    fragment = FuelSummaryFragment()
                }
                Constants.tripSUMRpt -> {
                    fragment = TripSummaryFragment()
                }
                Constants.GPR_WorkSummaryReport -> {
                    fragment = WorkHourSummaryFragment()
                }
                // A tag with no screen of its own (the system log) opens nothing.
                else -> return
            }

            // isClearAll chooses the transaction variant that also calls addToBackStack(null). Every other step
            // of the replace is the same in both variants.
            if (isClearAll) {
                // commitAllowingStateLoss lets the transaction run after onSaveInstanceState
                // without throwing. The cost is that the change may be missing when the activity
                // is restored from saved state.
                fragmentManager.beginTransaction()
                    .replace(
                        R.id.frame_container,
                        fragment,
                        currentFragTag
                    ).addToBackStack(null).commitAllowingStateLoss()
            } else {
                fragmentManager.beginTransaction()
                    .replace(
                        R.id.frame_container,
                        fragment,
                        currentFragTag
                    ).commitAllowingStateLoss()
            }
        }
        // Reached on every fragment path, so opening any screen here also closes the menu and
        // hides the overlay.
        closeDrawer()
    }

    /**
     * instance and mSplitInstallManager are set before setupViews, because onDestroy and the split
     * install listener depend on the manager. A language install is requested only when
     * prefs.language is not in the set returned by mSplitInstallManager.getInstalledLanguages().
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        instance = this
        mSplitInstallManager = SplitInstallManagerFactory.create(this)
        setupViews()
        // The two literals always differ, so the installed-language check runs on every create.
        if ("aab" != "apk") {
            // isLanguageInitialize is set before the request, so a failed or canceled install
            // reruns setupViews.
            if (!mSplitInstallManager.installedLanguages.contains(prefs.language)) {
                isLanguageInitialize = true
                requestLanguageModule()
            }
        }
    }

    /**
     * A new launch intent for the running activity arrives here. Its flags are processed the same
     * way as on create, but the home screen is not chosen again. An open menu is closed so that
     * whatever the intent opened is visible.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        handleIntent(intent)
        if (slidingRootNav.isMenuOpened()) {
            closeDrawer()
        }
    }

    /**
     * Builds a new non-cancelable confirmation dialog on each call and keeps it in dialogLogout so
     * that logoutAndExit can dismiss it. Apply runs the server logout and then the local cleanup,
     * but only when a network is available. Offline, the dialog stays open and a message is shown.
     */
    private fun showLogoutDialog() {
        dialogLogout = CustomDialog(this, R.style.FullScreenDialogUpDownAnimation)
        dialogLogout!!.window?.setBackgroundDrawableResource(android.R.color.transparent)
        val dialogView: View = View.inflate(this, R.layout.dialog_disconnect, null)
        dialogLogout!!.setContentView(dialogView)
        dialogLogout!!.setCancelable(false)
        val btnCancelLogout = dialogView.findViewById<AppCompatTextView>(R.id.btnCancel)
        val btnApplyLogout = dialogView.findViewById<AppCompatTextView>(R.id.btnApply)
        val tvMainTitleLogout = dialogView.findViewById<AppCompatTextView>(R.id.tvTitle)
        val tvSubTitleLogout = dialogView.findViewById<AppCompatTextView>(R.id.tvSubTitle)
        val ivIconLogout = dialogView.findViewById<AppCompatImageView>(R.id.ivIcon)
        ivIconLogout.setImageResource(R.drawable.ic_logout)
        tvMainTitleLogout.text = getString(R.string.log_out)
        tvSubTitleLogout.text = getString(R.string.are_you_sure_want_to_log_out)

        btnCancelLogout.setOnClickListener { dialogLogout!!.dismiss() }

        btnApplyLogout.setOnClickListener {
            if (isNetworkAvailable()) {
                logout()
                logoutAndExit()
            } else {
                showMessage(getString(R.string.no_internet))
            }
        }

        dialogLogout!!.show()
    }

    /**
     * Install-state callbacks start only after showUpdateDialog registers this activity. Only the
     * DOWNLOADED state leads to the install snackbar.
     */
    override fun onStateUpdate(appUpdateState: InstallState) {
        if (appUpdateState.installStatus() == InstallStatus.DOWNLOADED) {
            showUpdateSnackbar()
        }
    }

    /**
     * A granted permission needs no follow-up; a denial checks whether notifications are off and,
     * if so, shows the dialog.
     */
    private fun onNotificationPermissionResult(isGranted: Boolean) {
        if (!isGranted) {
            showNotificationDisabledDialog()
        }
    }

    // Result of the logout request is not used; the session is cleared locally
    private class LogoutCallback : Callback<DashboardResponse> {
        override fun onResponse(call: Call<DashboardResponse>, response: Response<DashboardResponse>) {
        }

        override fun onFailure(call: Call<DashboardResponse>, t: Throwable) {
        }
    }

    /**
     * Static reference to the most recently created MainActivity. It is assigned in onCreate and
     * never reset by this class.
     */
    companion object {
        @SuppressLint("StaticFieldLeak")
        lateinit var instance: MainActivity
    }

    /**
     * Rounds the main card's corners as the menu opens, using drag progress 0 to 1 times 100. For
     * example, progress 0.25 gives radius 25, and a fully open menu gives 100.
     */
    private fun applyDrawerRadius(progress: Float)
    {
        binding.cardMain.radius = progress * 100
    }

    /**
     * ACTION_DIAL opens the dialer with the support number filled in. The user still has to start
     * the call, so no call permission is needed.
     */
    private fun onDialSupportClick(v: View?) {
        phnNo = "+91-5550100000"
        intentCall = Intent(Intent.ACTION_DIAL).apply {
            data = Uri.parse("tel:$phnNo")
        }
        startActivity(intentCall)
    }
}
