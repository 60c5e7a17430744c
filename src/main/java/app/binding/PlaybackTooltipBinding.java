/*
 * Holds a direct reference to each required view of the playback tooltip layout, so callers can
 * read and update those views without repeated lookups. The static bind method takes a root view
 * that has already been inflated and casts it to ConstraintLayout. It then looks up each required
 * child by resource ID in a fixed order and, only when every lookup succeeds, passes all of them
 * to the private constructor, which stores them in public final fields. If any lookup comes back
 * empty, bind throws instead of returning a partly filled object, so each field of a returned
 * instance refers to a real view. getRoot returns the same root object that bind received.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltator.gpstrackindia.R;

/**
 * Instances can only come from bind, because the constructor is private. Implementing ViewBinding
 * lets any code written against that interface reach the root through getRoot without knowing the
 * concrete layout.
 */
public final class PlaybackTooltipBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. It holds the same object as ampBandItemRoot,
   * because bind passes the one root view for both arguments.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not found by ID lookup: bind fills it by casting the root view itself. Changing this field or
   * the root through either reference affects the same view.
   */
  @NonNull
  public final ConstraintLayout ampBandItemRoot;

  /**
   * The two image fields are declared as AppCompatImageView. A view carrying that ID but of an
   * unrelated class would raise ClassCastException inside bind rather than reaching the
   * missing-view error.
   */
  @NonNull
  public final AppCompatImageView ivDateTime;

  @NonNull
  public final AppCompatImageView ivVehicleLocation;

  /**
   * The LinearLayout fields must be LinearLayout instances, or a subclass, in the inflated layout;
   * otherwise bind fails on the typed assignment.
   */
  @NonNull
  public final LinearLayout layPlaybackTooltip;

  @NonNull
  public final NestedScrollView nscPlaybackTooltip;

  /**
   * The ConstraintLayout panel fields from here through panelTime are each non-null once bind
   * returns. Callers can therefore change their visibility or children without null checks.
   */
  @NonNull
  public final ConstraintLayout panelAlert;

  @NonNull
  public final ConstraintLayout panelAvgSpeed;

  @NonNull
  public final ConstraintLayout panelAvgTime;

  @NonNull
  public final ConstraintLayout panelDeptTime;

  @NonNull
  public final ConstraintLayout panelDistance;

  @NonNull
  public final ConstraintLayout panelDuration;

  @NonNull
  public final ConstraintLayout panelImageDistance;

  @NonNull
  public final ConstraintLayout panelImageDuration;

  @NonNull
  public final ConstraintLayout panelImageTime;

  @NonNull
  public final ConstraintLayout panelLastDuration;

  @NonNull
  public final ConstraintLayout panelLastKm;

  @NonNull
  public final ConstraintLayout panelLastTotalDuration;

  @NonNull
  public final ConstraintLayout panelLastTotalStop;

  @NonNull
  public final ConstraintLayout panelLocation;

  @NonNull
  public final ConstraintLayout panelParking;

  @NonNull
  public final ConstraintLayout panelParkingSpeedAlert;

  @NonNull
  public final ConstraintLayout panelTime;

  @NonNull
  public final LinearLayout panelToolTipTripPointDetail;

  @NonNull
  public final LinearLayout playbackTooltipData;

  /**
   * Typed as plain View, so any kind of view with this ID satisfies the lookup and no cast can
   * fail for it.
   */
  @NonNull
  public final View tooltipHandler;

  /**
   * The TextView fields from here down to tvTotalDurationLabel are the views a caller writes text
   * into. A view with a matching ID that is not a TextView makes bind throw ClassCastException.
   */
  @NonNull
  public final TextView ttAvgSpeedLabel;

  @NonNull
  public final TextView ttFuelLabel;

  @NonNull
  public final TextView ttParkingLabel;

  @NonNull
  public final TextView tvAlert;

  @NonNull
  public final TextView tvArrDate;

  @NonNull
  public final TextView tvArrTime;

  @NonNull
  public final TextView tvArrTimeLabel;

  @NonNull
  public final TextView tvAvgSpeed;

  @NonNull
  public final TextView tvDateTime;

  @NonNull
  public final TextView tvDepDate;

  @NonNull
  public final TextView tvDepTime;

  @NonNull
  public final TextView tvDeptTimeLabel;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvLastDistance;

  @NonNull
  public final TextView tvLastDistanceLabel;

  @NonNull
  public final TextView tvLastDuration;

  @NonNull
  public final TextView tvLastDurationLabel;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvParking;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTotalDistance;

  @NonNull
  public final TextView tvTotalDistanceLabel;

  @NonNull
  public final TextView tvTotalDuration;

  @NonNull
  public final TextView tvTotalDurationLabel;

  /**
   * The divider fields are plain View references, so bind accepts any view type under their IDs.
   * Like every other field, each one is guaranteed non-null after a successful bind.
   */
  @NonNull
  public final View viewAlertDivider;

  @NonNull
  public final View viewArrTimeDivider;

  @NonNull
  public final View viewDeptTimeDivider;

  @NonNull
  public final View viewLastDurationDivider;

  @NonNull
  public final View viewLastStopDivider;

  @NonNull
  public final View viewParkingDivider;

  @NonNull
  public final View viewTotalDurationDivider;

  @NonNull
  public final View viewTotalStopDivider;

  /**
   * Stores the already-validated views without checking them again. Many parameters share a type,
   * so bind's call must list the arguments in exactly this order. Swapping two same-typed
   * arguments would still compile but would wire the wrong view to a field.
   */
  private PlaybackTooltipBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout ampBandItemRoot, @NonNull AppCompatImageView ivDateTime,
      @NonNull AppCompatImageView ivVehicleLocation, @NonNull LinearLayout layPlaybackTooltip,
      @NonNull NestedScrollView nscPlaybackTooltip, @NonNull ConstraintLayout panelAlert,
      @NonNull ConstraintLayout panelAvgSpeed, @NonNull ConstraintLayout panelAvgTime,
      @NonNull ConstraintLayout panelDeptTime, @NonNull ConstraintLayout panelDistance,
      @NonNull ConstraintLayout panelDuration, @NonNull ConstraintLayout panelImageDistance,
      @NonNull ConstraintLayout panelImageDuration, @NonNull ConstraintLayout panelImageTime,
      @NonNull ConstraintLayout panelLastDuration, @NonNull ConstraintLayout panelLastKm,
      @NonNull ConstraintLayout panelLastTotalDuration, @NonNull ConstraintLayout panelLastTotalStop,
      @NonNull ConstraintLayout panelLocation, @NonNull ConstraintLayout panelParking,
      @NonNull ConstraintLayout panelParkingSpeedAlert, @NonNull ConstraintLayout panelTime,
      @NonNull LinearLayout panelToolTipTripPointDetail, @NonNull LinearLayout playbackTooltipData,
      @NonNull View tooltipHandler, @NonNull TextView ttAvgSpeedLabel,
      @NonNull TextView ttFuelLabel, @NonNull TextView ttParkingLabel, @NonNull TextView tvAlert,
      @NonNull TextView tvArrDate, @NonNull TextView tvArrTime, @NonNull TextView tvArrTimeLabel,
      @NonNull TextView tvAvgSpeed, @NonNull TextView tvDateTime, @NonNull TextView tvDepDate,
      @NonNull TextView tvDepTime, @NonNull TextView tvDeptTimeLabel, @NonNull TextView tvDistance,
      @NonNull TextView tvDuration, @NonNull TextView tvLastDistance,
      @NonNull TextView tvLastDistanceLabel, @NonNull TextView tvLastDuration,
      @NonNull TextView tvLastDurationLabel, @NonNull TextView tvLocation,
      @NonNull TextView tvParking, @NonNull TextView tvTime, @NonNull TextView tvTotalDistance,
      @NonNull TextView tvTotalDistanceLabel, @NonNull TextView tvTotalDuration,
      @NonNull TextView tvTotalDurationLabel, @NonNull View viewAlertDivider,
      @NonNull View viewArrTimeDivider, @NonNull View viewDeptTimeDivider,
      @NonNull View viewLastDurationDivider, @NonNull View viewLastStopDivider,
      @NonNull View viewParkingDivider, @NonNull View viewTotalDurationDivider,
      @NonNull View viewTotalStopDivider) {
    // No null checks happen here. The non-null guarantee on the fields rests entirely on bind
    // having rejected every null lookup before calling this constructor.
    this.rootView = rootView;
    this.ampBandItemRoot = ampBandItemRoot;
    this.ivDateTime = ivDateTime;
    this.ivVehicleLocation = ivVehicleLocation;
    this.layPlaybackTooltip = layPlaybackTooltip;
    this.nscPlaybackTooltip = nscPlaybackTooltip;
    this.panelAlert = panelAlert;
    this.panelAvgSpeed = panelAvgSpeed;
    this.panelAvgTime = panelAvgTime;
    this.panelDeptTime = panelDeptTime;
    this.panelDistance = panelDistance;
    this.panelDuration = panelDuration;
    this.panelImageDistance = panelImageDistance;
    this.panelImageDuration = panelImageDuration;
    this.panelImageTime = panelImageTime;
    this.panelLastDuration = panelLastDuration;
    this.panelLastKm = panelLastKm;
    this.panelLastTotalDuration = panelLastTotalDuration;
    this.panelLastTotalStop = panelLastTotalStop;
    this.panelLocation = panelLocation;
    this.panelParking = panelParking;
    this.panelParkingSpeedAlert = panelParkingSpeedAlert;
    this.panelTime = panelTime;
    this.panelToolTipTripPointDetail = panelToolTipTripPointDetail;
    this.playbackTooltipData = playbackTooltipData;
    this.tooltipHandler = tooltipHandler;
    this.ttAvgSpeedLabel = ttAvgSpeedLabel;
    this.ttFuelLabel = ttFuelLabel;
    this.ttParkingLabel = ttParkingLabel;
    this.tvAlert = tvAlert;
    this.tvArrDate = tvArrDate;
    this.tvArrTime = tvArrTime;
    this.tvArrTimeLabel = tvArrTimeLabel;
    this.tvAvgSpeed = tvAvgSpeed;
    this.tvDateTime = tvDateTime;
    this.tvDepDate = tvDepDate;
    this.tvDepTime = tvDepTime;
    this.tvDeptTimeLabel = tvDeptTimeLabel;
    this.tvDistance = tvDistance;
    this.tvDuration = tvDuration;
    this.tvLastDistance = tvLastDistance;
    this.tvLastDistanceLabel = tvLastDistanceLabel;
    this.tvLastDuration = tvLastDuration;
    this.tvLastDurationLabel = tvLastDurationLabel;
    this.tvLocation = tvLocation;
    this.tvParking = tvParking;
    this.tvTime = tvTime;
    this.tvTotalDistance = tvTotalDistance;
    this.tvTotalDistanceLabel = tvTotalDistanceLabel;
    this.tvTotalDuration = tvTotalDuration;
    this.tvTotalDurationLabel = tvTotalDurationLabel;
    this.viewAlertDivider = viewAlertDivider;
    this.viewArrTimeDivider = viewArrTimeDivider;
    this.viewDeptTimeDivider = viewDeptTimeDivider;
    this.viewLastDurationDivider = viewLastDurationDivider;
    this.viewLastStopDivider = viewLastStopDivider;
    this.viewParkingDivider = viewParkingDivider;
    this.viewTotalDurationDivider = viewTotalDurationDivider;
    this.viewTotalStopDivider = viewTotalStopDivider;
  }

  /**
   * Narrows the View return type declared by ViewBinding to ConstraintLayout. Callers therefore
   * get the concrete layout type without casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root passed to bind, not a copy or a new view.
    return rootView;
  }

  /**
   * Precondition: rootView must be a ConstraintLayout that already contains every required child
   * ID; otherwise this method throws rather than returning. On success, every public field of the
   * result is non-null.
   */
  @NonNull
  public static PlaybackTooltipBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup currently being tried. After any break, the error path at the end
    // reads it to name the view that was not found, so each lookup must assign it first.
    int id;
    // Every failed lookup breaks out of this labeled block, which skips the return and falls
    // through to the error path. The block can only leave normally through its return statement.
    missingId: {
      // The cast happens before any lookup. A root that is not a ConstraintLayout therefore fails
      // here with ClassCastException, never with the missing-view message.
      ConstraintLayout ampBandItemRoot = (ConstraintLayout) rootView;

      // Each lookup goes through ViewBindings.findChildViewById, which searches the views below
      // rootView, not rootView itself, and returns null when no such view exists. The generic
      // result is cast to the declared local type at the assignment.
      id = R.id.ivDateTime;
      AppCompatImageView ivDateTime = ViewBindings.findChildViewById(rootView, id);
      // A null result stops the whole bind at the first absent view. Later IDs are not checked, so
      // only one missing view is ever reported.
      if (ivDateTime == null) {
        break missingId;
      }

      id = R.id.ivVehicleLocation;
      AppCompatImageView ivVehicleLocation = ViewBindings.findChildViewById(rootView, id);
      if (ivVehicleLocation == null) {
        break missingId;
      }

      // The lookups run in a fixed order. If both layPlaybackTooltip and panelAlert were absent,
      // the error would name layPlaybackTooltip, because it is checked first and the break
      // prevents reaching panelAlert.
      id = R.id.layPlaybackTooltip;
      LinearLayout layPlaybackTooltip = ViewBindings.findChildViewById(rootView, id);
      if (layPlaybackTooltip == null) {
        break missingId;
      }

      id = R.id.nscPlaybackTooltip;
      NestedScrollView nscPlaybackTooltip = ViewBindings.findChildViewById(rootView, id);
      if (nscPlaybackTooltip == null) {
        break missingId;
      }

      id = R.id.panelAlert;
      ConstraintLayout panelAlert = ViewBindings.findChildViewById(rootView, id);
      if (panelAlert == null) {
        break missingId;
      }

      id = R.id.panelAvgSpeed;
      ConstraintLayout panelAvgSpeed = ViewBindings.findChildViewById(rootView, id);
      if (panelAvgSpeed == null) {
        break missingId;
      }

      id = R.id.panelAvgTime;
      ConstraintLayout panelAvgTime = ViewBindings.findChildViewById(rootView, id);
      if (panelAvgTime == null) {
        break missingId;
      }

      id = R.id.panelDeptTime;
      ConstraintLayout panelDeptTime = ViewBindings.findChildViewById(rootView, id);
      if (panelDeptTime == null) {
        break missingId;
      }

      id = R.id.panelDistance;
      ConstraintLayout panelDistance = ViewBindings.findChildViewById(rootView, id);
      if (panelDistance == null) {
        break missingId;
      }

      id = R.id.panelDuration;
      ConstraintLayout panelDuration = ViewBindings.findChildViewById(rootView, id);
      if (panelDuration == null) {
        break missingId;
      }

      id = R.id.panelImageDistance;
      ConstraintLayout panelImageDistance = ViewBindings.findChildViewById(rootView, id);
      if (panelImageDistance == null) {
        break missingId;
      }

      id = R.id.panelImageDuration;
      ConstraintLayout panelImageDuration = ViewBindings.findChildViewById(rootView, id);
      if (panelImageDuration == null) {
        break missingId;
      }

      id = R.id.panelImageTime;
      ConstraintLayout panelImageTime = ViewBindings.findChildViewById(rootView, id);
      if (panelImageTime == null) {
        break missingId;
      }

      id = R.id.panelLastDuration;
      ConstraintLayout panelLastDuration = ViewBindings.findChildViewById(rootView, id);
      if (panelLastDuration == null) {
        break missingId;
      }

      id = R.id.panelLastKm;
      ConstraintLayout panelLastKm = ViewBindings.findChildViewById(rootView, id);
      if (panelLastKm == null) {
        break missingId;
      }

      id = R.id.panelLastTotalDuration;
      ConstraintLayout panelLastTotalDuration = ViewBindings.findChildViewById(rootView, id);
      if (panelLastTotalDuration == null) {
        break missingId;
      }

      id = R.id.panelLastTotalStop;
      ConstraintLayout panelLastTotalStop = ViewBindings.findChildViewById(rootView, id);
      if (panelLastTotalStop == null) {
        break missingId;
      }

      id = R.id.panelLocation;
      ConstraintLayout panelLocation = ViewBindings.findChildViewById(rootView, id);
      if (panelLocation == null) {
        break missingId;
      }

      id = R.id.panelParking;
      ConstraintLayout panelParking = ViewBindings.findChildViewById(rootView, id);
      if (panelParking == null) {
        break missingId;
      }

      id = R.id.panelParkingSpeedAlert;
      ConstraintLayout panelParkingSpeedAlert = ViewBindings.findChildViewById(rootView, id);
      if (panelParkingSpeedAlert == null) {
        break missingId;
      }

      id = R.id.panelTime;
      ConstraintLayout panelTime = ViewBindings.findChildViewById(rootView, id);
      if (panelTime == null) {
        break missingId;
      }

      id = R.id.panelToolTipTripPointDetail;
      LinearLayout panelToolTipTripPointDetail = ViewBindings.findChildViewById(rootView, id);
      if (panelToolTipTripPointDetail == null) {
        break missingId;
      }

      id = R.id.playbackTooltipData;
      LinearLayout playbackTooltipData = ViewBindings.findChildViewById(rootView, id);
      if (playbackTooltipData == null) {
        break missingId;
      }

      // The local is a plain View, so only a missing ID, never a wrong view class, can stop the
      // bind at this step.
      id = R.id.tooltipHandler;
      View tooltipHandler = ViewBindings.findChildViewById(rootView, id);
      if (tooltipHandler == null) {
        break missingId;
      }

      id = R.id.ttAvgSpeedLabel;
      TextView ttAvgSpeedLabel = ViewBindings.findChildViewById(rootView, id);
      if (ttAvgSpeedLabel == null) {
        break missingId;
      }

      id = R.id.ttFuelLabel;
      TextView ttFuelLabel = ViewBindings.findChildViewById(rootView, id);
      if (ttFuelLabel == null) {
        break missingId;
      }

      id = R.id.ttParkingLabel;
      TextView ttParkingLabel = ViewBindings.findChildViewById(rootView, id);
      if (ttParkingLabel == null) {
        break missingId;
      }

      id = R.id.tvAlert;
      TextView tvAlert = ViewBindings.findChildViewById(rootView, id);
      if (tvAlert == null) {
        break missingId;
      }

      // The resource ID is tv_arr_date, while the field is tvArrDate. Searching the layout for the
      // field name will not find the view; the snake_case IDs at the later lookups for tvArrTime,
      // tvDepDate, tvDepTime, tvDistance and tvTime follow the same mapping.
      id = R.id.tv_arr_date;
      TextView tvArrDate = ViewBindings.findChildViewById(rootView, id);
      if (tvArrDate == null) {
        break missingId;
      }

      id = R.id.tv_arr_time;
      TextView tvArrTime = ViewBindings.findChildViewById(rootView, id);
      if (tvArrTime == null) {
        break missingId;
      }

      id = R.id.tvArrTimeLabel;
      TextView tvArrTimeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvArrTimeLabel == null) {
        break missingId;
      }

      id = R.id.tvAvgSpeed;
      TextView tvAvgSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvAvgSpeed == null) {
        break missingId;
      }

      id = R.id.tvDateTime;
      TextView tvDateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDateTime == null) {
        break missingId;
      }

      id = R.id.tv_dep_date;
      TextView tvDepDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDepDate == null) {
        break missingId;
      }

      id = R.id.tv_dep_time;
      TextView tvDepTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDepTime == null) {
        break missingId;
      }

      id = R.id.tvDeptTimeLabel;
      TextView tvDeptTimeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvDeptTimeLabel == null) {
        break missingId;
      }

      // Looked up under tv_distance, which differs from the neighbouring camel-case IDs such as
      // tvDuration. Renaming either ID in the layout requires changing the matching line here.
      id = R.id.tv_distance;
      TextView tvDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tvDuration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tvLastDistance;
      TextView tvLastDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvLastDistance == null) {
        break missingId;
      }

      id = R.id.tvLastDistanceLabel;
      TextView tvLastDistanceLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLastDistanceLabel == null) {
        break missingId;
      }

      id = R.id.tvLastDuration;
      TextView tvLastDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvLastDuration == null) {
        break missingId;
      }

      id = R.id.tvLastDurationLabel;
      TextView tvLastDurationLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLastDurationLabel == null) {
        break missingId;
      }

      id = R.id.tvLocation;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tvParking;
      TextView tvParking = ViewBindings.findChildViewById(rootView, id);
      if (tvParking == null) {
        break missingId;
      }

      // Bound from tv_time. Keep it separate from the tvDateTime lookup above, which uses a
      // different ID and fills a different field.
      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvTotalDistance;
      TextView tvTotalDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalDistance == null) {
        break missingId;
      }

      id = R.id.tvTotalDistanceLabel;
      TextView tvTotalDistanceLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalDistanceLabel == null) {
        break missingId;
      }

      id = R.id.tvTotalDuration;
      TextView tvTotalDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalDuration == null) {
        break missingId;
      }

      id = R.id.tvTotalDurationLabel;
      TextView tvTotalDurationLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalDurationLabel == null) {
        break missingId;
      }

      id = R.id.viewAlertDivider;
      View viewAlertDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewAlertDivider == null) {
        break missingId;
      }

      id = R.id.viewArrTimeDivider;
      View viewArrTimeDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewArrTimeDivider == null) {
        break missingId;
      }

      id = R.id.viewDeptTimeDivider;
      View viewDeptTimeDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDeptTimeDivider == null) {
        break missingId;
      }

      id = R.id.viewLastDurationDivider;
      View viewLastDurationDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewLastDurationDivider == null) {
        break missingId;
      }

      id = R.id.viewLastStopDivider;
      View viewLastStopDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewLastStopDivider == null) {
        break missingId;
      }

      id = R.id.viewParkingDivider;
      View viewParkingDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewParkingDivider == null) {
        break missingId;
      }

      id = R.id.viewTotalDurationDivider;
      View viewTotalDurationDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewTotalDurationDivider == null) {
        break missingId;
      }

      // This is the last required lookup. Reaching the return below means every one of the
      // preceding checks found its view.
      id = R.id.viewTotalStopDivider;
      View viewTotalStopDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewTotalStopDivider == null) {
        break missingId;
      }

      // rootView appears twice: cast once more for the private root field and, through
      // ampBandItemRoot, for the public field. The argument list must match the constructor's
      // parameter order one for one.
      return new PlaybackTooltipBinding((ConstraintLayout) rootView, ampBandItemRoot, ivDateTime,
          ivVehicleLocation, layPlaybackTooltip, nscPlaybackTooltip, panelAlert, panelAvgSpeed,
          panelAvgTime, panelDeptTime, panelDistance, panelDuration, panelImageDistance,
          panelImageDuration, panelImageTime, panelLastDuration, panelLastKm,
          panelLastTotalDuration, panelLastTotalStop, panelLocation, panelParking,
          panelParkingSpeedAlert, panelTime, panelToolTipTripPointDetail, playbackTooltipData,
          tooltipHandler, ttAvgSpeedLabel, ttFuelLabel, ttParkingLabel, tvAlert, tvArrDate,
          tvArrTime, tvArrTimeLabel, tvAvgSpeed, tvDateTime, tvDepDate, tvDepTime, tvDeptTimeLabel,
          tvDistance, tvDuration, tvLastDistance, tvLastDistanceLabel, tvLastDuration,
          tvLastDurationLabel, tvLocation, tvParking, tvTime, tvTotalDistance, tvTotalDistanceLabel,
          tvTotalDuration, tvTotalDurationLabel, viewAlertDivider, viewArrTimeDivider,
          viewDeptTimeDivider, viewLastDurationDivider, viewLastStopDivider, viewParkingDivider,
          viewTotalDurationDivider, viewTotalStopDivider);
    }
    // Reached only through a break, with id still holding the ID that failed. getResourceName
    // turns it into a full package:type/entry name; for example, a failed tvParking lookup gives a
    // name ending in id/tvParking.
    String missingId = rootView.getResources().getResourceName(id);
    // The caller receives an unchecked NullPointerException carrying that resource name, not a
    // null binding. Catching it is the only way to handle a layout that lacks a required view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
