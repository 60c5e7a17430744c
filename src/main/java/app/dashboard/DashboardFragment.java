/*
 * Shows vehicle counts by status as dashboard tiles and, on a tap, opens a filtered status list or
 * the alert report. On resume or swipe-refresh, loadDashboard hides the tiles and queues a
 * getDashboardData request. Its callback parses the first data object into the string count
 * fields, and showCounts then redraws the tiles from them. Those fields are shared by the
 * callback, the redraw and onClick, which uses them to refuse to open a status whose count is "0".
 * onViewCreated attaches every listener, then updateClickPermissions removes some according to the
 * session's user rights.
 */
package app.dashboard;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.JsonObject;
import com.taltator.flitrack.vts.main.MainActivity;
import com.taltator.flitrack.vts.reports.AlertReport;
import com.taltator.gpstrackindia.R;

import java.util.ArrayList;

import api.DashboardResponse;

import base.BaseFragment;

import app.binding.DashboardBinding;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import app.prefs.AppSettings;
import app.prefs.KeyboardUtils;
import app.prefs.ReportAccess;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DashboardFragment extends BaseFragment<DashboardBinding> implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener {
    /**
     * Counts are kept as the strings the server sent, not parsed. Each starts as "0", so a redraw
     * before any successful response shows zeros, and hasCount treats those tiles as empty.
     */
    private String stopCount = "0";
    private String runningCount = "0";
    private String inactiveCount = "0";
    private String idleCount = "0";
    private String noDataCount = "0";
    private String totalCount = "0";
    private String alertCount = "0";
    /**
     * Cleared only in onResponse, whatever its result. onFailure leaves it set, so after a failed
     * first load the next resume sends the "Open" request again.
     */
    private boolean refreshPending = true;

    public DashboardFragment() {
        // Hands the base class the shared Inflater so it can build the DashboardBinding.
        super(Inflater.INSTANCE);
    }

    public static final void refreshCounts(DashboardFragment fragment) {
        // Redraws the tiles from the stored fields without contacting the server.
        fragment.showCounts();
    }

    public static final void setRefreshPending(DashboardFragment fragment, boolean refreshPending) {
        // This setter and the count setters below only assign a field and never redraw, so the
        // caller must run showCounts afterwards, as onResponse does after setting all seven
        // counts.
        fragment.refreshPending = refreshPending;
    }

    public static final void setAlertCount(DashboardFragment fragment, String alertCount) {
        fragment.alertCount = alertCount;
    }

    public static final void setIdleCount(DashboardFragment fragment, String idleCount) {
        fragment.idleCount = idleCount;
    }

    public static final void setInactiveCount(DashboardFragment fragment, String inactiveCount) {
        fragment.inactiveCount = inactiveCount;
    }

    public static final void setNoDataCount(DashboardFragment fragment, String noDataCount) {
        fragment.noDataCount = noDataCount;
    }

    public static final void setRunningCount(DashboardFragment fragment, String runningCount) {
        fragment.runningCount = runningCount;
    }

    public static final void setStopCount(DashboardFragment fragment, String stopCount) {
        fragment.stopCount = stopCount;
    }

    public static final void setTotalCount(DashboardFragment fragment, String totalCount) {
        fragment.totalCount = totalCount;
    }

    /**
     * Tiles are hidden (INVISIBLE, which keeps their space) until a SUCCESS response runs
     * showCounts. On failure or a non-SUCCESS result they stay hidden and only the error is shown.
     */
    private final void loadDashboard(String action, String projectId, String screen, int page, String groupId) {
        // Only these six views are hidden; the no-data view is left as it is.
        getBinding().txtTotal.setVisibility(View.INVISIBLE);
        getBinding().txtRunning.setVisibility(View.INVISIBLE);
        getBinding().txtIdle.setVisibility(View.INVISIBLE);
        getBinding().txtInactive.setVisibility(View.INVISIBLE);
        getBinding().txtStop.setVisibility(View.INVISIBLE);
        getBinding().txtAlert.setVisibility(View.INVISIBLE);
        try {
            // The call is asynchronous, so this method returns as soon as it is queued. The outer
            // catch only sees exceptions thrown while building or queuing the call, never server
            // errors. Action, project, screen and group are passed through unchanged and may all
            // be null.
            getApiService().getVehicleStatusCall("getDashboardData", getSession().getUserId(), null, false, action, projectId, screen, page, groupId).enqueue(new Callback<DashboardResponse>() {
                @Override
                public void onFailure(Call<DashboardResponse> call, Throwable t) {
                    Intrinsics.checkNotNullParameter(call, "call");
                    Intrinsics.checkNotNullParameter(t, "t");
                    Log.e("getDashboardData", Intrinsics.stringPlus(t.getMessage(), ""));
                    // A dashboard the user has left has no screen to show the error on.
                    if (!isAdded()) {
                        return;
                    }
                    showError(getString(R.string.oops_something_wrong_server));
                }

                @Override
                public void onResponse(Call<DashboardResponse> call, Response<DashboardResponse> response) {
                    String message;
                    DashboardFragment dashboardFragment2;
                    Intrinsics.checkNotNullParameter(call, "call");
                    Intrinsics.checkNotNullParameter(response, "response");
                    // Cleared before the isAdded check, so a response that arrives after the user
                    // left still counts as the first load. The session's last message is also
                    // reset to an empty string.
                    DashboardFragment.this.refreshPending = false;
                    DashboardFragment.this.getSession().setLastMessage("");
                    // getString and the binding need an attached fragment, so a detached one drops
                    // the response here.
                    if (!isAdded()) {
                        return;
                    }
                    Log.e("getDashboardData", String.valueOf(response.body()));
                    try {
                        if (response.body() != null) {
                            DashboardResponse body = response.body();
                            if (Intrinsics.areEqual(body.getResult(), "SUCCESS")) {
                                // A null or empty data list skips parsing but still reaches
                                // showCounts, which then shows the counts stored earlier ("0" on
                                // the first load).
                                ArrayList<JsonObject> list = response.body().getData();
                                if (list != null) {
                                    DashboardFragment dashboardFragment = DashboardFragment.this;
                                    if (list.size() > 0) {
                                        // Only the first object is read, and every key must be
                                        // present. Gson's get returns null for a missing member,
                                        // so getAsString throws, and the catch below shows "error"
                                        // with the counts parsed so far already stored.
                                        JsonObject counts = list.get(0);
                                        Intrinsics.checkNotNullExpressionValue(counts, "it[0]");
                                        String running = counts.get("RUNNING").getAsString();
                                        Intrinsics.checkNotNullExpressionValue(running, "`object`[\"RUNNING\"].asString");
                                        DashboardFragment.setRunningCount(dashboardFragment, running);
                                        String stop = counts.get("STOP").getAsString();
                                        Intrinsics.checkNotNullExpressionValue(stop, "`object`[\"STOP\"].asString");
                                        DashboardFragment.setStopCount(dashboardFragment, stop);
                                        String inactive = counts.get("INACTIVE").getAsString();
                                        Intrinsics.checkNotNullExpressionValue(inactive, "`object`[\"INACTIVE\"].asString");
                                        DashboardFragment.setInactiveCount(dashboardFragment, inactive);
                                        String idle = counts.get("IDLE").getAsString();
                                        Intrinsics.checkNotNullExpressionValue(idle, "`object`[\"IDLE\"].asString");
                                        DashboardFragment.setIdleCount(dashboardFragment, idle);
                                        String noData = counts.get("NODATA").getAsString();
                                        Intrinsics.checkNotNullExpressionValue(noData, "`object`[\"NODATA\"].asString");
                                        DashboardFragment.setNoDataCount(dashboardFragment, noData);
                                        String total = counts.get("TOTAL").getAsString();
                                        Intrinsics.checkNotNullExpressionValue(total, "`object`[\"TOTAL\"].asString");
                                        DashboardFragment.setTotalCount(dashboardFragment, total);
                                        String alerts = counts.get("ALERTS").getAsString();
                                        Intrinsics.checkNotNullExpressionValue(alerts, "`object`[\"ALERTS\"].asString");
                                        DashboardFragment.setAlertCount(dashboardFragment, alerts);
                                    }
                                }
                                DashboardFragment.this.showCounts();
                                return;
                            }
                            // A result other than SUCCESS, or a null body, ends in the same
                            // generic server message while the tiles stay hidden.
                            dashboardFragment2 = DashboardFragment.this;
                            message = dashboardFragment2.getString(R.string.oops_something_wrong_server);
                        } else {
                            dashboardFragment2 = DashboardFragment.this;
                            message = dashboardFragment2.getString(R.string.oops_something_wrong_server);
                        }
                        dashboardFragment2.showError(message);
                    } catch (Exception e) {
                        // Also catches failures thrown from showCounts, such as a TOTAL that
                        // Integer.parseInt cannot read.
                        Log.e("dashboard", "msg", e);
                        DashboardFragment.this.showError("error");
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // A count of "0" has nothing to open, so the user gets a notice instead.
    private final boolean hasCount(String count) {
        // The text is compared exactly, so only "0" counts as empty. "00" or an empty string
        // passes as a nonzero count.
        if (!Intrinsics.areEqual(count, "0")) {
            return true;
        }
        View view = getBinding().viewAlert;
        Intrinsics.checkNotNullExpressionValue(view, "binding.viewAlert");
        String noDataMessage = getString(R.string.nodata_available);
        Intrinsics.checkNotNullExpressionValue(noDataMessage, "getString(R.string.nodata_available)");
        // The notice is always anchored to the alert tile's view, whichever tile was tapped.
        KeyboardUtils.Companion.showMessage(view, noDataMessage);
        return false;
    }

    /**
     * Makes the tiles visible and redraws every tile from the stored fields. Must
     * run on the main thread.
     */
    private final void showCounts() {
        getBinding().txtTotal.setVisibility(View.VISIBLE);
        getBinding().txtRunning.setVisibility(View.VISIBLE);
        getBinding().txtIdle.setVisibility(View.VISIBLE);
        getBinding().txtInactive.setVisibility(View.VISIBLE);
        getBinding().txtStop.setVisibility(View.VISIBLE);
        getBinding().txtAlert.setVisibility(View.VISIBLE);
        // This plain text is replaced by the spanned count and label at the end of this method.
        getBinding().txtAlert.setText(this.alertCount);
        // The total is also stored in the session as an int. Integer.parseInt throws
        // NumberFormatException for text such as "" or "12.0".
        getSession().setTotalVehicles(Integer.parseInt(this.totalCount));
        TextView totalView = getBinding().txtTotal;
        String total = this.totalCount;
        String totalLabel = getString(R.string.total);
        Intrinsics.checkNotNullExpressionValue(totalLabel, "getString(R.string.total)");
        // Each tile is drawn the same way, from its count field and a localized label. The no-data
        // count is stored but never drawn here.
        setCountLabel(totalView, total, totalLabel);
        TextView runningView = getBinding().txtRunning;
        String running = this.runningCount;
        String runningLabel = getString(R.string.running);
        Intrinsics.checkNotNullExpressionValue(runningLabel, "getString(R.string.running)");
        setCountLabel(runningView, running, runningLabel);
        TextView inactiveView = getBinding().txtInactive;
        String inactive = this.inactiveCount;
        String inactiveLabel = getString(R.string.inactive);
        Intrinsics.checkNotNullExpressionValue(inactiveLabel, "getString(R.string.inactive)");
        setCountLabel(inactiveView, inactive, inactiveLabel);
        TextView idleView = getBinding().txtIdle;
        String idle = this.idleCount;
        String idleLabel = getString(R.string.idle);
        Intrinsics.checkNotNullExpressionValue(idleLabel, "getString(R.string.idle)");
        setCountLabel(idleView, idle, idleLabel);
        TextView stopView = getBinding().txtStop;
        String stop = this.stopCount;
        String stopLabel = getString(R.string.stop);
        Intrinsics.checkNotNullExpressionValue(stopLabel, "getString(R.string.stop)");
        setCountLabel(stopView, stop, stopLabel);
        TextView alertView = getBinding().txtAlert;
        String alert = this.alertCount;
        String alertLabel = getString(R.string.alert);
        Intrinsics.checkNotNullExpressionValue(alertLabel, "getString(R.string.alert)");
        setCountLabel(alertView, alert, alertLabel);
    }

    // Shows the count in a larger size on the first line and the label below it.
    private final void setCountLabel(TextView textView, String count, String label) {
        // For count "12" and label "Running", trimIndent drops the blank first and last lines and
        // the four-space indent, giving "12\nRunning". The count then fills indexes 0 to 2.
        SpannableString spannableString = new SpannableString(StringsKt.trimIndent("\n    " + count + "\n    " + label + "\n    "));
        // The span covers only the count characters, 0 to count.length(). The size is 50 pixels,
        // and the span is exclusive at both ends.
        spannableString.setSpan(new AbsoluteSizeSpan(50), 0, count.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        Intrinsics.checkNotNull(textView);
        textView.setText(spannableString);
    }

    /**
     * This only removes listeners, so it must run after onViewCreated has set them.
     */
    public final void updateClickPermissions() {
        // Without access right "1243", the five count text views and their tiles stop reacting to
        // taps.
        if (!getSession().getUserRights().contains("1243")) {
            getBinding().txtTotal.setOnClickListener(null);
            getBinding().txtRunning.setOnClickListener(null);
            getBinding().txtIdle.setOnClickListener(null);
            getBinding().txtInactive.setOnClickListener(null);
            getBinding().txtStop.setOnClickListener(null);
            getBinding().viewTotal.setOnClickListener(null);
            getBinding().viewRunning.setOnClickListener(null);
            getBinding().viewIdle.setOnClickListener(null);
            getBinding().viewInactive.setOnClickListener(null);
            getBinding().viewStop.setOnClickListener(null);
        }
        // Checked separately: without access right "1212" the alert tile loses its listener too,
        // so a user lacking both rights loses every listener set in onViewCreated.
        if (getSession().getUserRights().contains("1212")) {
            return;
        }
        getBinding().viewAlert.setOnClickListener(null);
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            // When offline no request is made, and the tiles keep whatever state and counts they
            // already had.
            if (isInternetAvailable()) {
                // Only the first load, or one after a failed first load, sends "Open" with the
                // session's project and group and the "Overview" screen. Later resumes send null
                // for all of these.
                if (this.refreshPending) {
                    loadDashboard("Open", getSession().getProjectId(), "Overview", 0, getSession().getGroupId());
                } else {
                    loadDashboard(null, null, null, 0, null);
                }
            } else {
                showNoInternet();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        Intrinsics.checkNotNullParameter(v, "v");
        Bundle bundle = new Bundle();
        // A status tile that passes hasCount puts its status name in the bundle and breaks out to
        // the shared navigation at the end. A zero count returns after hasCount's notice. Total
        // skips the check, so it opens even when its count is "0".
        switch (v.getId()) {
            case R.id.view_idle:
                if (hasCount(this.idleCount)) {
                    bundle.putString("status", "IDLE");
                    break;
                } else {
                    return;
                }
            case R.id.view_inactive:
                if (hasCount(this.inactiveCount)) {
                    bundle.putString("status", "INACTIVE");
                    break;
                } else {
                    return;
                }
            case R.id.view_running:
                if (hasCount(this.runningCount)) {
                    bundle.putString("status", "RUNNING");
                    break;
                } else {
                    return;
                }
            case R.id.view_stop:
                if (hasCount(this.stopCount)) {
                    bundle.putString("status", "STOP");
                    break;
                } else {
                    return;
                }
            case R.id.view_total:
                bundle.putString("status", "TOTAL");
                break;
            case R.id.txtNodata:
                // Uses the no-data count field, which showCounts never draws.
                if (hasCount(this.noDataCount)) {
                    bundle.putString("status", "NODATA");
                    break;
                } else {
                    return;
                }
            case R.id.view_alert:
                // Alerts skip the status list. With a nonzero count, the tile opens AlertReport if
                // ReportAccess grants access and otherwise asks ReportAccess to request it. Either
                // way it returns before the bundle is used.
                if (hasCount(this.alertCount)) {
                    ReportAccess reportAccess = ReportAccess.INSTANCE;
                    if (reportAccess.hasAccess(requireContext())) {
                        startActivity(new Intent(requireActivity(), AlertReport.class));
                        return;
                    }
                    FragmentActivity activity = requireActivity();
                    Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
                    reportAccess.requestAccess(activity);
                    return;
                }
                return;
            default:
                // An id not listed above does nothing.
                return;
        }
        AppSettings appSettings = AppSettings.INSTANCE;
        // Only status taps reach this point. The bundle gets true under the AppSettings dashboard
        // key, and MainActivity's shared instance shows the status list screen with it.
        bundle.putBoolean(appSettings.getFromDashboardKey(), true);
        MainActivity.Companion.getInstance().showScreen(appSettings.getStatusListScreen(), bundle, true);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        setToolbarTitle(getString(R.string.DASHBOARD));
        // The tiles and five count text views all route to onClick. txtAlert gets no listener, so
        // alert taps come only through viewAlert.
        getBinding().txtTotal.setOnClickListener(this);
        getBinding().txtRunning.setOnClickListener(this);
        getBinding().txtIdle.setOnClickListener(this);
        getBinding().txtInactive.setOnClickListener(this);
        getBinding().txtStop.setOnClickListener(this);
        getBinding().viewTotal.setOnClickListener(this);
        getBinding().viewAlert.setOnClickListener(this);
        getBinding().viewStop.setOnClickListener(this);
        getBinding().viewInactive.setOnClickListener(this);
        getBinding().viewRunning.setOnClickListener(this);
        getBinding().viewIdle.setOnClickListener(this);
        getBinding().swipeRefresh.setColorSchemeColors(ResourcesCompat.getColor(getResources(), R.color.mapBlue, null), ResourcesCompat.getColor(getResources(), R.color.mapGreen, null), ResourcesCompat.getColor(getResources(), R.color.mapYellow, null));
        getBinding().swipeRefresh.setOnRefreshListener(this);
        // The font is loaded from the app's assets each time the view is created, and
        // createFromAsset throws if the asset is missing.
        Typeface typeface = Typeface.createFromAsset(requireContext().getAssets(), "BankGthd.ttf");
        getBinding().txtHeading.setTypeface(typeface);
        updateClickPermissions();
    }

    @Override
    public void onRefresh() {
        try {
            if (isInternetAvailable()) {
                // Swipe-refresh always sends "Reset" with the session's project and group,
                // whatever refreshPending holds. The flag is cleared only when a response arrives.
                loadDashboard("Reset", getSession().getProjectId(), "Overview", 0, getSession().getGroupId());
            } else {
                showNoInternet();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The spinner stops right after the request is queued, before any response, so the hidden
        // tiles are the only sign that a load is running.
        getBinding().swipeRefresh.setRefreshing(false);
    }
}
