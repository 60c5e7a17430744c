/*
 * Exercises the support screen's WebView in several ways. It checks which page loads with and
 * without the portal extra, and how the WebViewClient handles a redirect and a mail link. It also
 * checks how the WebChromeClient turns a file chooser into an activity result and back, and how
 * refresh, back and the close item behave. Each test opens a new activity through open, and the
 * page extension reaches the WebView through the view binding. The rule resets the API client and
 * the library singletons between tests.
 */
package com.taltator.flitrack.vts.main

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import app.prefs.AppSettings
import com.taltator.gpstrackindia.R
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboMenuItem
import server.TrackingServerRule

@RunWith(RobolectricTestRunner::class)
class SupportContactActivityTest {
    @get:Rule
    val server = TrackingServerRule()
    private val context = RuntimeEnvironment.getApplication()

    /**
     * A null portal leaves the extra out entirely, which is not the same as putting false.
     */
    private fun open(portal: Boolean? = null): SupportContactActivity {
        val intent = Intent(context, SupportContactActivity::class.java)
        if (portal != null) intent.putExtra(AppSettings.getSupportPortalExtraKey(), portal)
        return Robolectric.buildActivity(SupportContactActivity::class.java, intent).setup().get()
    }

    private val SupportContactActivity.page: WebView get() = binding.wvSupportContact

    @Test
    fun theSupportPageLoadsAndThePortalExtraOpensThePortal() {
        val support = open()
        assertEquals("https://support.vendor.example", shadowOf(support.page).lastLoadedUrl)
        assertTrue(support.page.settings.javaScriptEnabled)
        assertEquals(View.VISIBLE, support.binding.progressBar.visibility)
        assertEquals(context.getString(R.string.contact_support), support.title)
        // A second activity, opened with the extra set to true, loads the portal's sign-in page
        // instead of the support page.
        assertEquals("https://desk.zoho.in/portal/exampledesk/signin", shadowOf(open(portal = true).page).lastLoadedUrl)
    }

    @Test
    fun aRedirectKeepsTheProgressUntilTheFinalPageFinishes() {
        val support = open()
        // The client callbacks are called by hand, because Robolectric's WebView neither loads
        // pages nor fires these callbacks itself.
        val client = shadowOf(support.page).webViewClient
        client.onPageStarted(support.page, "https://support.vendor.example", null)
        // The redirect is loaded in the same WebView, so it becomes the last loaded URL.
        client.shouldOverrideUrlLoading(support.page, "https://support.vendor.example/home")
        assertEquals("https://support.vendor.example/home", shadowOf(support.page).lastLoadedUrl)

        // Finishing the first URL leaves the progress bar up; only finishing the URL loaded last
        // hides it.
        client.onPageFinished(support.page, "https://support.vendor.example")
        assertEquals(View.VISIBLE, support.binding.progressBar.visibility)
        client.onPageFinished(support.page, "https://support.vendor.example/home")
        assertEquals(View.GONE, support.binding.progressBar.visibility)
    }

    @Test
    fun aMailLinkOpensTheMailAppAndThePageStays() {
        val support = open()
        // A true return means the WebView does not load the mail link itself. The link goes out as
        // an intent, and the page stays where it was.
        assertTrue(shadowOf(support.page).webViewClient.shouldOverrideUrlLoading(support.page, "mailto:help@vendor.example"))

        val opened = shadowOf(support).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals("mailto:help@vendor.example", opened.dataString)
        assertEquals("https://support.vendor.example", shadowOf(support.page).lastLoadedUrl)
    }

    @Test
    fun theFileChooserHandsThePickedFileOrNothingToThePage() {
        val support = open()
        val chrome = shadowOf(support.page).webChromeClient!!
        val received = ArrayList<Array<Uri>?>()
        val callback = ValueCallback<Array<Uri>> { received.add(it) }
        // The chooser runs twice: once with a picked file and RESULT_OK, and once cancelled with
        // no data. The callback must therefore receive an array first and then null.
        for (picked in listOf(Uri.parse("content://files/report.pdf"), null)) {
            assertTrue(chrome.onShowFileChooser(support.page, callback, object : WebChromeClient.FileChooserParams() {
                override fun getMode() = MODE_OPEN
                override fun getAcceptTypes() = arrayOf("*/*")
                override fun isCaptureEnabled() = false
                override fun getTitle() = null
                override fun getFilenameHint() = null
                override fun createIntent() = Intent()
            }))
            // The request is wrapped in a chooser intent started for a result. receiveResult hands
            // the outcome back with that same intent, so the request codes match.
            val chooser = shadowOf(support).nextStartedActivityForResult
            assertEquals(Intent.ACTION_CHOOSER, chooser.intent.action)
            shadowOf(support).receiveResult(chooser.intent, if (picked == null) Activity.RESULT_CANCELED else Activity.RESULT_OK,
                picked?.let { Intent().setData(it) })
        }

        assertArrayEquals(arrayOf(Uri.parse("content://files/report.pdf")), received[0])
        // A cancelled pick still reaches the callback, and it arrives as null.
        assertNull(received[1])
    }

    @Test
    fun refreshReloadsTheSupportPage() {
        val support = open()
        // Navigating away first shows that refresh goes back to the support page's start URL
        // instead of reloading the current page.
        support.page.loadUrl("https://support.vendor.example/tickets")
        support.binding.swipeRefreshLayout.isRefreshing = true
        support.onRefresh()

        assertEquals("https://support.vendor.example", shadowOf(support.page).lastLoadedUrl)
        // onRefresh also clears the spinner that the swipe gesture turned on.
        assertFalse(support.binding.swipeRefreshLayout.isRefreshing)
    }

    @Test
    fun backGoesBackInThePagesHistoryElseLeavesAndCloseLeavesAtOnce() {
        val support = open()
        // With history available, back steps once inside the page and the activity stays open.
        shadowOf(support.page).setCanGoBack(true)
        support.onBackPressed()
        assertEquals(1, shadowOf(support.page).goBackInvocations)
        assertFalse(support.isFinishing)

        // menu_close finishes the activity even though the page could still go back.
        assertTrue(support.onOptionsItemSelected(RoboMenuItem(R.id.menu_close)))
        assertTrue(support.isFinishing)

        // A new activity with no page history is finished by back.
        val other = open()
        shadowOf(other.page).setCanGoBack(false)
        other.onBackPressed()
        assertTrue(other.isFinishing)
    }
}
