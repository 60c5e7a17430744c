/*
 * Binds the vehicle sheet layout's views to typed fields so callers reach them without repeated
 * lookups. bind is the only way in: it finds each required child by id, stops at the first one
 * that is missing and throws with that id's resource name, and otherwise passes every view to the
 * private constructor. The class has no inflate method; SingleVehicleBinding calls bind on the
 * view it finds under R.id.bottomSheet, so this layout is reached as part of that screen. Every
 * field is final and set once, so a binding stays tied to the views it was made from.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.taltator.gpstrackindia.R;

/**
 * Holds the single-vehicle screen's sheet of shortcuts and details (R.layout.lay_vehicle_sheet).
 */
public final class LayVehicleSheetBinding implements ViewBinding {
  /**
   * The sheet's top view, taken by cast in bind; getRoot returns it typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so the layout may use any view class for this id without a cast failing.
   */
  @NonNull
  public final View extraOptionButton;

  @NonNull
  public final TextView liveTrackingButton;

  @NonNull
  public final TextView distanceSummaryButton;

  @NonNull
  public final TextView playbackButton;

  @NonNull
  public final TextView travelReportButton;

  @NonNull
  public final TextView historyButton;

  @NonNull
  public final TextView historyReportButton;

  @NonNull
  public final TextView showMapButton;

  @NonNull
  public final TextView refreshTrackButton;

  @NonNull
  public final LinearLayout addressLayout;

  @NonNull
  public final TextView temperatureButton;

  @NonNull
  public final TextView reloadButton;

  @NonNull
  public final LinearLayout summaryLayout;

  @NonNull
  public final LinearLayout moreDetailsLayout;

  @NonNull
  public final RecyclerView temperatureList;

  @NonNull
  public final TextView detailsToggleText;

  /**
   * Private so that bind is its only caller, which means every argument has already been found and
   * checked for null.
   */
  private LayVehicleSheetBinding(@NonNull LinearLayout rootView, @NonNull View extraOptionButton, @NonNull TextView liveTrackingButton, @NonNull TextView distanceSummaryButton, @NonNull TextView playbackButton, @NonNull TextView travelReportButton, @NonNull TextView historyButton, @NonNull TextView historyReportButton, @NonNull TextView showMapButton, @NonNull TextView refreshTrackButton, @NonNull LinearLayout addressLayout, @NonNull TextView temperatureButton, @NonNull TextView reloadButton, @NonNull LinearLayout summaryLayout, @NonNull LinearLayout moreDetailsLayout, @NonNull RecyclerView temperatureList, @NonNull TextView detailsToggleText) {
    this.rootView = rootView;
    this.extraOptionButton = extraOptionButton;
    this.liveTrackingButton = liveTrackingButton;
    this.distanceSummaryButton = distanceSummaryButton;
    this.playbackButton = playbackButton;
    this.travelReportButton = travelReportButton;
    this.historyButton = historyButton;
    this.historyReportButton = historyReportButton;
    this.showMapButton = showMapButton;
    this.refreshTrackButton = refreshTrackButton;
    this.addressLayout = addressLayout;
    this.temperatureButton = temperatureButton;
    this.reloadButton = reloadButton;
    this.summaryLayout = summaryLayout;
    this.moreDetailsLayout = moreDetailsLayout;
    this.temperatureList = temperatureList;
    this.detailsToggleText = detailsToggleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayVehicleSheetBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it still names the missing view,
    // which the message below needs.
    int id;
    // Labeled block: any missing view jumps past the return to the throw, so lookups run in this
    // order and only the first missing id is reported.
    missingId: {
      id = R.id.extraOptionButton;
      View extraOptionButton = ViewBindings.findChildViewById(rootView, id);
      if (extraOptionButton == null) {
        break missingId;
      }

      // Field names and layout ids differ (this field reads R.id.llLiveTracking); renaming an id
      // in the layout means changing the lookup here, not the field.
      id = R.id.llLiveTracking;
      TextView liveTrackingButton = ViewBindings.findChildViewById(rootView, id);
      if (liveTrackingButton == null) {
        break missingId;
      }

      id = R.id.llDistanceSummary;
      TextView distanceSummaryButton = ViewBindings.findChildViewById(rootView, id);
      if (distanceSummaryButton == null) {
        break missingId;
      }

      id = R.id.llPlaybackByName;
      TextView playbackButton = ViewBindings.findChildViewById(rootView, id);
      if (playbackButton == null) {
        break missingId;
      }

      id = R.id.llTravelReport;
      TextView travelReportButton = ViewBindings.findChildViewById(rootView, id);
      if (travelReportButton == null) {
        break missingId;
      }

      id = R.id.tvHistory;
      TextView historyButton = ViewBindings.findChildViewById(rootView, id);
      if (historyButton == null) {
        break missingId;
      }

      id = R.id.tvHistoryReport;
      TextView historyReportButton = ViewBindings.findChildViewById(rootView, id);
      if (historyReportButton == null) {
        break missingId;
      }

      id = R.id.tvShowMap;
      TextView showMapButton = ViewBindings.findChildViewById(rootView, id);
      if (showMapButton == null) {
        break missingId;
      }

      id = R.id.tvRefreshTrack;
      TextView refreshTrackButton = ViewBindings.findChildViewById(rootView, id);
      if (refreshTrackButton == null) {
        break missingId;
      }

      id = R.id.llAddress;
      LinearLayout addressLayout = ViewBindings.findChildViewById(rootView, id);
      if (addressLayout == null) {
        break missingId;
      }

      id = R.id.temperature;
      TextView temperatureButton = ViewBindings.findChildViewById(rootView, id);
      if (temperatureButton == null) {
        break missingId;
      }

      id = R.id.tvReload;
      TextView reloadButton = ViewBindings.findChildViewById(rootView, id);
      if (reloadButton == null) {
        break missingId;
      }

      id = R.id.summaryLayout;
      LinearLayout summaryLayout = ViewBindings.findChildViewById(rootView, id);
      if (summaryLayout == null) {
        break missingId;
      }

      id = R.id.moreDetailsLayout;
      LinearLayout moreDetailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (moreDetailsLayout == null) {
        break missingId;
      }

      id = R.id.temperatureList;
      // findChildViewById returns whatever type the assignment asks for, so if the view under this
      // id is not a RecyclerView the cast fails here with ClassCastException instead of giving
      // null.
      RecyclerView temperatureList = ViewBindings.findChildViewById(rootView, id);
      if (temperatureList == null) {
        break missingId;
      }

      id = R.id.detailsToggleText;
      TextView detailsToggleText = ViewBindings.findChildViewById(rootView, id);
      if (detailsToggleText == null) {
        break missingId;
      }

      // Every child was found, so only this cast can still fail: a root that is not a LinearLayout
      // throws ClassCastException.
      return new LayVehicleSheetBinding((LinearLayout) rootView, extraOptionButton, liveTrackingButton, distanceSummaryButton, playbackButton, travelReportButton, historyButton, historyReportButton, showMapButton, refreshTrackButton, addressLayout, temperatureButton, reloadButton, summaryLayout, moreDetailsLayout, temperatureList, detailsToggleText);
    }
    // getResourceName gives the full package:type/name form of the id, so the message points at
    // the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is thrown rather than returned as null, so callers need no null checks on the
    // fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
