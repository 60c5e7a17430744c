/*
 * Exercises LoginActivity under Robolectric against the TrackingServerRule server: automatic
 * login, remember-me suggestions from CredentialStore, the forgot-password and unique-id dialogs,
 * changing server, permission results, the back press and outbound links. Each test first arranges
 * preferences, saved credentials or server answers, then builds a fresh activity with login(). It
 * acts through the view binding or by calling the activity's callbacks directly. Dialogs are
 * reached through server.dialog() and messages through server.message. The main looper is idled
 * after a dialog button so that the work the button posts runs before the checks.
 */
package com.taltator.flitrack.vts.main

import android.Manifest
import android.content.ClipboardManager
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager.PERMISSION_DENIED
import android.content.pm.PackageManager.PERMISSION_GRANTED
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.prefs.AppPreferences
import com.taltator.flitrack.vts.models.AutoCorrectItem
import com.taltator.gpstrackindia.R
import credentials.CredentialStore
import network.ApiClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import server.TrackingServerRule

@RunWith(RobolectricTestRunner::class)
class LoginActivityTest {
    @get:Rule
    val server = TrackingServerRule()
    private val context = RuntimeEnvironment.getApplication()
    /**
     * Shares the application context with the activity, CredentialStore and ApiClient, so values
     * stored or cleared here are the ones the activity works with.
     */
    private val prefs = AppPreferences.getInstance(context)

    private fun login(): LoginActivity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()

    /**
     * Reads the title view of an appcompat AlertDialog; the !! makes the test fail with an
     * exception if the dialog has no title view.
     */
    private fun AlertDialog.title(): String = findViewById<TextView>(androidx.appcompat.R.id.alertTitle)!!.text.toString()

    /**
     * Clicks the button, then runs everything queued on the main looper, so anything the click
     * posts has happened before the checks that follow.
     */
    private fun AlertDialog.press(which: Int) {
        getButton(which).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun aLoggedInUserIsLoggedInAgainWithTheStoredCredentials() {
        // The stored session is prepared before login() builds the activity: the name must be
        // filled in and MainActivity started without any tap.
        server.logIn("demo", "demo123")
        val login = login()

        assertEquals("demo", login.binding.etUserName.text.toString())
        assertEquals(MainActivity::class.java.name, server.nextActivity(login).component!!.className)
        assertTrue(login.isFinishing)
    }

    // Remember me

    /** Logs in on a new LoginActivity, then logs out (the activation stays). */
    private fun logInAndOut(userName: String, password: String, rememberMe: Boolean) {
        // Each call activates afresh. The closing clearPreferences keeps the activation and base
        // URL, so the next login() talks to the same server.
        server.activate()
        val first = login()
        first.binding.etUserName.setText(userName)
        first.binding.etPassword.setText(password)
        first.binding.cbRememberMe.isChecked = rememberMe
        first.binding.btnLogin.performClick()
        // Waiting for MainActivity makes sure the login, and any saving of the account, has
        // finished before the session is cleared.
        assertEquals(MainActivity::class.java.name, server.nextActivity(first).component!!.className)
        prefs.clearPreferences()
    }

    @Test
    fun afterALoginWithRememberMeTheFirstLetterOffersTheAccountAndPickingItFillsBothFields() {
        logInAndOut("demo", "demo123", rememberMe = true)
        val login = login()
        val field = login.binding.etUserName

        // Only one letter is typed. The suggestion count is checked through server.waitFor, not
        // asserted at once.
        field.setText("d")
        server.waitFor { field.adapter.count == 1 }

        // getView with no convertView builds the row the dropdown would show, so its text is the
        // label a user would see.
        val offered = field.adapter.getView(0, null, field.parent as ViewGroup) as TextView
        assertEquals("demo", offered.text.toString())
        // Calls the activity's item-click handler directly for position 0, with a null AdapterView
        // and a zero id. Picking the row must fill in the password as well as the name.
        login.onItemClick(null, offered, 0, 0L)
        assertEquals("demo", field.text.toString())
        assertEquals("demo123", login.binding.etPassword.text.toString())
    }

    @Test
    fun aLoginReplyWithoutDetailsLogsInAndRemembersTheTypedAccount() {
        server.activate()
        // The base URL is swapped for one from server.answering, whose reply holds only a result
        // and a token. The login must go through without any user details.
        prefs.setBaseUrl(server.answering("""{"result": "SUCCESS", "token": "t1"}"""))
        val login = login()
        login.binding.etUserName.setText("demo")
        login.binding.etPassword.setText("demo123")
        login.binding.cbRememberMe.isChecked = true
        login.binding.btnLogin.performClick()

        assertEquals(MainActivity::class.java.name, server.nextActivity(login).component!!.className)
        // The account is remembered under the name that was typed, since the reply carried no name
        // of its own.
        assertEquals(listOf("demo"), CredentialStore(context).getSavedCredentials().map { it.userName })
    }

    @Test
    fun aLoginWithoutRememberMeIsNotOffered() {
        logInAndOut("demo", "demo123", rememberMe = false)

        assertEquals(0, login().binding.etUserName.adapter.count)
    }

    @Test
    fun onlyTheSavedLoginsThatStartWithWhatIsTypedAreOffered() {
        // Accounts are saved straight into the store, with no login. One starts with an upper-case
        // D, one with a lower-case d and one with neither.
        val store = CredentialStore(context)
        store.saveCredential("demo", "demo123")
        store.saveCredential("expired", "expired123")
        store.saveCredential("Dispatch", "d1")
        val field = login().binding.etUserName

        // "D" matches both "Dispatch" and "demo" but not "expired", so case is ignored. Dispatch
        // is expected first, the reverse of the saving order.
        field.setText("D")
        server.waitFor { field.adapter.count == 2 }
        assertEquals(listOf("Dispatch", "demo"), (0 until field.adapter.count).map { (field.adapter.getItem(it) as AutoCorrectItem).userName })

        // "x" starts none of the names, so the list must empty again after having held two rows.
        field.setText("x")
        server.waitFor { field.adapter.count == 0 }
        assertEquals(0, field.adapter.count)
    }

    // Forgot password

    @Test
    fun forgotPasswordSendsTheNameShowsTheServersMessageAndClosesOnSuccess() {
        server.activate()
        val login = login()
        // The dialog has its own etUserName. dialog.findViewById searches the dialog's views, not
        // the activity's field with the same id.
        login.binding.tvForgotPassword.performClick()
        val dialog = server.dialog()
        assertTrue(dialog.isShowing)

        // Typed with spaces around it, while the expected message names plain demo.
        dialog.findViewById<EditText>(R.id.etUserName)!!.setText(" demo ")
        dialog.findViewById<View>(R.id.cdSubmit)!!.performClick()
        // Success closes the dialog, so the test waits for the dialog to close before reading the
        // message.
        server.waitFor { !dialog.isShowing }

        assertFalse(dialog.isShowing)
        assertEquals("The password of demo has been sent to its registered e-mail address.", server.message(login))
    }

    @Test
    fun anUnknownNameKeepsTheDialogOpenWithTheServersRefusal() {
        server.activate()
        val login = login()
        login.binding.tvForgotPassword.performClick()
        val dialog = server.dialog()

        dialog.findViewById<EditText>(R.id.etUserName)!!.setText("nobody")
        dialog.findViewById<View>(R.id.cdSubmit)!!.performClick()
        // On a refusal the dialog stays open, so the test waits for a message to appear instead.
        server.waitFor { server.message(login) != null }

        assertTrue(dialog.isShowing)
        assertEquals("No account found for user name \"nobody\".", server.message(login))
    }

    @Test
    fun anEmptyOrBlankNameIsNotSent() {
        val login = login()
        login.binding.tvForgotPassword.performClick()
        val dialog = server.dialog()

        // No server.activate() is done in this test, and the message is asserted without waiting:
        // a blank name is rejected before any request.
        dialog.findViewById<EditText>(R.id.etUserName)!!.setText("   ")
        dialog.findViewById<View>(R.id.cdSubmit)!!.performClick()

        assertTrue(dialog.isShowing)
        assertEquals(login.getString(R.string.enter_user_name), server.message(login))

        // Cancel closes the dialog at once, with no looper idling needed.
        dialog.findViewById<View>(R.id.cdCancel)!!.performClick()
        assertFalse(dialog.isShowing)
    }

    // Unique id

    @Test
    fun theUniqueIdIsShownAndCopiedToTheClipboard() {
        val login = login()
        login.binding.btnUniqueId.performClick()
        val dialog = server.dialog()
        assertEquals(login.getString(R.string.unique_id), dialog.title())
        assertEquals(prefs.uniqueId, server.text(dialog))

        // The positive button copies the id. press idles the looper, so the clip and the copied
        // message exist when they are read.
        dialog.press(DialogInterface.BUTTON_POSITIVE)

        val clip = (context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!
        assertEquals("imeiNo", clip.description.label)
        assertEquals(prefs.uniqueId, clip.getItemAt(0).text)
        assertEquals(login.getString(R.string.copied), server.message(login))
    }

    // Change server

    @Test
    fun changingServerWipesTheSettingsAndTheClientAndOpensActivation() {
        server.activate()
        // The client is taken before the change so its identity can be compared with one obtained
        // afterwards.
        val client = ApiClient.getApiService(context)
        val login = login()

        login.binding.tvChangeServer.performClick()

        assertFalse(prefs.hasActivationKey())
        assertEquals("", prefs.baseUrl)
        // Even on the same server again, the client is built afresh.
        prefs.setBaseUrl(server.url)
        // assertNotSame compares references, so handing back an object cached for an equal base
        // URL would not pass.
        assertNotSame(client, ApiClient.getApiService(context))
        assertTrue(login.isFinishing)
        // nextStartedActivity returns the intent the activity started, here one for Activation.
        assertEquals(Activation::class.java.name, shadowOf(login).nextStartedActivity.component!!.className)
    }

    // Permission results

    private fun LoginActivity.rationale(permission: String) =
        shadowOf(packageManager).setShouldShowRequestPermissionRationale(permission, true)

    /**
     * Results below are given position by position in this order: phone state first, then
     * location.
     */
    private val loginPermissions = arrayOf(Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_FINE_LOCATION)

    @Test
    fun aDeniedPhoneStateExplainsItselfAndClosingSaysTheAppNeedsIt() {
        val login = login()
        // With a rationale due for READ_PHONE_STATE, the denial shows the explanation dialog, not
        // the settings one that the next test expects.
        login.rationale(Manifest.permission.READ_PHONE_STATE)

        // Request code 1 is the login's request; only the phone state is denied.
        login.onRequestPermissionsResult(1, loginPermissions, intArrayOf(PERMISSION_DENIED, PERMISSION_GRANTED))
        val dialog = server.dialog()
        assertEquals(login.getString(R.string.read_phone_state), dialog.title())
        assertEquals(login.getString(R.string.read_phone_description), server.text(dialog))

        // Declining the explanation leaves the message that the app needs the permission.
        dialog.press(DialogInterface.BUTTON_NEGATIVE)
        assertEquals(login.getString(R.string.permission_application), server.message(login))
    }

    @Test
    fun aPhoneStateDeniedForGoodLeadsToTheSettings() {
        val login = login()

        // No rationale is set here, so Robolectric reports that none should be shown. The denial
        // then leads to the permission_required dialog and the app's settings page.
        login.onRequestPermissionsResult(1, loginPermissions, intArrayOf(PERMISSION_DENIED, PERMISSION_GRANTED))
        val dialog = server.dialog()
        assertEquals(login.getString(R.string.permission_required), dialog.title())

        dialog.press(DialogInterface.BUTTON_POSITIVE)
        assertEquals(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(login).nextStartedActivity.action)
    }

    @Test
    fun closingTheLocationExplanationTriesTheLoginAgain() {
        val login = login()
        login.rationale(Manifest.permission.ACCESS_FINE_LOCATION)

        // Only location is denied, with its rationale set, so the location explanation is shown.
        login.onRequestPermissionsResult(1, loginPermissions, intArrayOf(PERMISSION_GRANTED, PERMISSION_DENIED))
        val dialog = server.dialog()
        assertEquals(login.getString(R.string.location), dialog.title())

        // With no server stored, the login that follows asks for support.
        dialog.press(DialogInterface.BUTTON_NEGATIVE)
        assertEquals("Please Contact support team", server.message(login))
    }

    @Test
    fun bothPermissionsGrantedWithoutAServerAskForSupport() {
        val login = login()

        // As in the test above, no server.activate() is done, so granting both ends in the same
        // support message.
        login.onRequestPermissionsResult(1, loginPermissions, intArrayOf(PERMISSION_GRANTED, PERMISSION_GRANTED))

        assertEquals("Please Contact support team", server.message(login))
    }

    @Test
    fun thePhoneStateForTheUniqueIdShowsTheIdOrExplainsTheRefusal() {
        val login = login()
        val phoneState = arrayOf(Manifest.permission.READ_PHONE_STATE)

        // Request code 2 is the unique-id request. A grant shows the id in a dialog; a denial with
        // a rationale shows please_allow_unique_id_permission instead.
        login.onRequestPermissionsResult(2, phoneState, intArrayOf(PERMISSION_GRANTED))
        assertEquals(prefs.uniqueId, server.text(server.dialog()))

        login.rationale(Manifest.permission.READ_PHONE_STATE)
        login.onRequestPermissionsResult(2, phoneState, intArrayOf(PERMISSION_DENIED))
        assertEquals(login.getString(R.string.please_allow_unique_id_permission), server.text(server.dialog()))
    }

    // Back press

    @Test
    fun aSecondBackPressWithinThreeSecondsLeaves() {
        val login = login()

        // The first press only warns with a toast. The second comes with no looper time passed, so
        // it falls inside the three-second window.
        login.onBackPressed()
        assertEquals(login.getString(R.string.back_again_exit), ShadowToast.getTextOfLatestToast())
        assertFalse(login.isFinishing)

        login.onBackPressed()
        assertTrue(login.isFinishing)
    }

    // Payment and social links

    @Test
    fun eachLinkOpensItsPageInABrowser() {
        val login = login()
        // Each button is paired with the exact page it must open; every click must start an
        // ACTION_VIEW intent carrying that data.
        val links = mapOf(
            R.id.btnPayment to "https://pages.razorpay.com/exampletrackpayment",
            R.id.btnTwitter to "https://twitter.com/ExampleTrack",
            R.id.btnFb to "https://www.facebook.com/exampletrack",
            R.id.btnWhatsApp to "https://wa.me/910000000000",
            R.id.btnYouTube to "https://www.youtube.com/channel/UCexampletrackchannel"
        )
        for ((id, url) in links) {
            login.findViewById<View>(id).performClick()
            val intent = shadowOf(login).nextStartedActivity
            assertEquals(Intent.ACTION_VIEW, intent.action)
            assertEquals(url, intent.dataString)
        }
    }

    @Test
    fun withoutABrowserALinkSaysSo() {
        val login = login()
        // checkActivities(true) makes Robolectric throw from startActivity when no activity
        // resolves the intent, as on a device without a browser.
        shadowOf(context).checkActivities(true)

        login.findViewById<View>(R.id.btnYouTube).performClick()

        // Nothing is recorded as started, and the activity shows its own message.
        assertNull(shadowOf(login).nextStartedActivity)
        assertEquals("Browser not found", server.message(login))
    }
}
