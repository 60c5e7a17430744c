/*
 * Inflates each layout through its binding with a themed context and checks, by identity, that the
 * views the binding looks up sit where the layout nests them. Bind-only bindings are checked
 * against layouts inflated into a parent. A view that lacks the layout must make bind throw.
 */
package app.binding

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.taltator.gpstrackindia.R
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class BindingsTest {
    /**
     * A themed context, so layouts that use AppTheme's attributes can inflate.
     */
    private val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
    private val inflater = LayoutInflater.from(context)
    /**
     * Serves as the parent for layout parameters; only attach-true inflations add to it.
     */
    private val parent = FrameLayout(context)

    @Test
    fun everyLayoutHoldsAllTheViewsItsBindingLooksUp() {
        val dialog = DialogPlaybackSettingBinding.inflate(inflater)
        assertSame(dialog.appBarLayout, dialog.toolbar.toolbar.parent)
        assertSame(dialog.layPlaybackSetting, dialog.swShowRoute.parent)

        val otp = OtpVerifyBinding.inflate(inflater)
        assertSame(otp.panelDetail, otp.btnSubmit.parent)
        // Attached: the binding's root becomes a child of parent.
        val permission = PermissionBinding.inflate(inflater, parent, true)
        assertSame(parent, permission.root.parent)

        // Not attached: parent only supplies layout parameters.
        val port = ItemPortObjectStatusBinding.inflate(inflater, parent, false)
        assertSame(port.root, port.rootLayout)
        val trip = TripDetailBinding.inflate(inflater, parent, false)
        assertSame(trip.llStartOdometer, trip.tvStartValueSeven.parent)
        val travel = TravelSummaryBinding.inflate(inflater, parent, false)
        assertSame(travel.cardRunning, travel.runningBorder.parent)

        val tripSummary = TripSummaryBinding.inflate(inflater, parent, false)
        assertSame(tripSummary.root, tripSummary.dateRangeView.parent)
        val travelSummary = TravelSummaryFragmentBinding.inflate(inflater, parent, false)
        assertSame(travelSummary.container, travelSummary.rvTravelSummary.parent)
    }

    @Test
    fun bindOnlyBindingsBindTheLayoutAParentIncludes() {
        // Both layouts are appended to parent, so the panel is child 0 and the tooltip is child 1.
        inflater.inflate(R.layout.vehicle_info_panel, parent, true)
        inflater.inflate(R.layout.playback_tooltip, parent, true)

        val panel = VehicleInfoPanelBinding.bind(parent.getChildAt(0))
        assertSame(panel.rootContainer, panel.root)
        // Flow arranges the views it references, and the badge must be among them.
        assertTrue(panel.flowGroup.referencedIds.contains(R.id.badge))
        val tooltip = PlaybackTooltipBinding.bind(parent.getChildAt(1))
        assertSame(tooltip.ampBandItemRoot, tooltip.nscPlaybackTooltip.parent)
    }

    @Test
    fun aViewWithoutTheLayoutNamesTheFirstMissingId() {
        val error = assertThrows(NullPointerException::class.java) { OtpVerifyBinding.bind(FrameLayout(context)) }
        // The message ends with the missing view's id name; btnSubmit is the first view the
        // binding fails to find.
        assertTrue(error.message!!.endsWith(":id/btnSubmit"))
    }
}
