/*
 * Binds a LinearLayout root to twenty-one descendant views found by id and exposes each as a
 * public final field. The static bind method walks the ids one at a time in a fixed order and
 * builds the binding only when every one is found. Any missing id ends the walk and raises an
 * exception that names it. The binding holds only view references and keeps no other state.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.taltator.gpstrackindia.R;

/**
 * Holds the tooltip's optional rows (R.layout.lay_tooltip_details), each shown only when the vehicle reports it, and the battery texts in full and compact form.
 */
public final class LayTooltipDetailsBinding implements ViewBinding {
  /**
   * The root passed to bind, kept under the LinearLayout type that getRoot returns.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * This field and the next two are typed LinearLayout, unlike most row fields, so bind fails with
   * ClassCastException if a view of another class carries one of these ids.
   */
  @NonNull
  public final LinearLayout defaultView;

  @NonNull
  public final LinearLayout alternateView;

  @NonNull
  public final LinearLayout temperatureLayout;

  /**
   * Typed as plain View, so bind accepts any kind of view under this id; the same holds for the
   * other row layouts below.
   */
  @NonNull
  public final View speedLayout;

  @NonNull
  public final View portLayout;

  @NonNull
  public final View fuelLayout;

  @NonNull
  public final View travelDurationLayout;

  @NonNull
  public final View lastRunningDistanceLayout;

  @NonNull
  public final View lastRunningDurationLayout;

  @NonNull
  public final View lastParkDurationLayout;

  @NonNull
  public final View alertLayout;

  @NonNull
  public final View alertView;

  @NonNull
  public final View travelDistanceLayout;

  @NonNull
  public final View odometerLayout;

  @NonNull
  public final View stopDurationLayout;

  /**
   * These three battery texts and the three compact ones below are separate TextViews with
   * separate ids, so setting text on one set leaves the other set unchanged.
   */
  @NonNull
  public final TextView batteryPercentText;

  @NonNull
  public final TextView batteryVoltageText;

  @NonNull
  public final TextView externalPowerText;

  @NonNull
  public final TextView compactBatteryPercentText;

  @NonNull
  public final TextView compactBatteryVoltageText;

  @NonNull
  public final TextView compactExternalPowerText;

  /**
   * Private and called only from bind; it stores references without checking them and relies on
   * bind having found every view.
   */
  private LayTooltipDetailsBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout defaultView, @NonNull LinearLayout alternateView, @NonNull LinearLayout temperatureLayout, @NonNull View speedLayout, @NonNull View portLayout, @NonNull View fuelLayout, @NonNull View travelDurationLayout, @NonNull View lastRunningDistanceLayout, @NonNull View lastRunningDurationLayout, @NonNull View lastParkDurationLayout, @NonNull View alertLayout, @NonNull View alertView, @NonNull View travelDistanceLayout, @NonNull View odometerLayout, @NonNull View stopDurationLayout, @NonNull TextView batteryPercentText, @NonNull TextView batteryVoltageText, @NonNull TextView externalPowerText, @NonNull TextView compactBatteryPercentText, @NonNull TextView compactBatteryVoltageText, @NonNull TextView compactExternalPowerText) {
    this.rootView = rootView;
    this.defaultView = defaultView;
    this.alternateView = alternateView;
    this.temperatureLayout = temperatureLayout;
    this.speedLayout = speedLayout;
    this.portLayout = portLayout;
    this.fuelLayout = fuelLayout;
    this.travelDurationLayout = travelDurationLayout;
    this.lastRunningDistanceLayout = lastRunningDistanceLayout;
    this.lastRunningDurationLayout = lastRunningDurationLayout;
    this.lastParkDurationLayout = lastParkDurationLayout;
    this.alertLayout = alertLayout;
    this.alertView = alertView;
    this.travelDistanceLayout = travelDistanceLayout;
    this.odometerLayout = odometerLayout;
    this.stopDurationLayout = stopDurationLayout;
    this.batteryPercentText = batteryPercentText;
    this.batteryVoltageText = batteryVoltageText;
    this.externalPowerText = externalPowerText;
    this.compactBatteryPercentText = compactBatteryPercentText;
    this.compactBatteryVoltageText = compactBatteryVoltageText;
    this.compactExternalPowerText = compactExternalPowerText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Each lookup searches the descendants of rootView, never rootView itself, so none of these ids
   * may sit on the root. If rootView is not a ViewGroup, the first lookup already fails and the
   * message names defaultView.
   */
  @NonNull
  public static LayTooltipDetailsBinding bind(@NonNull View rootView) {
    // Overwritten before every lookup, so after a break it holds the id that failed. For example,
    // if defaultView and alternateView are found but temperatureLayout is not, the message names
    // temperatureLayout even if later ids are also missing.
    int id;
    missingId: {
      // The three LinearLayout lookups come first, so a layout missing one of them is reported
      // before any of the row views.
      id = R.id.defaultView;
      LinearLayout defaultView = ViewBindings.findChildViewById(rootView, id);
      if (defaultView == null) {
        break missingId;
      }

      id = R.id.alternateView;
      LinearLayout alternateView = ViewBindings.findChildViewById(rootView, id);
      if (alternateView == null) {
        break missingId;
      }

      id = R.id.temperatureLayout;
      LinearLayout temperatureLayout = ViewBindings.findChildViewById(rootView, id);
      if (temperatureLayout == null) {
        break missingId;
      }

      // From here the row views are checked as plain Views, so only a missing id, never a type
      // mismatch, can stop these steps.
      id = R.id.speedLayout;
      View speedLayout = ViewBindings.findChildViewById(rootView, id);
      if (speedLayout == null) {
        break missingId;
      }

      id = R.id.portLayout;
      View portLayout = ViewBindings.findChildViewById(rootView, id);
      if (portLayout == null) {
        break missingId;
      }

      id = R.id.fuelLayout;
      View fuelLayout = ViewBindings.findChildViewById(rootView, id);
      if (fuelLayout == null) {
        break missingId;
      }

      id = R.id.travelDurationLayout;
      View travelDurationLayout = ViewBindings.findChildViewById(rootView, id);
      if (travelDurationLayout == null) {
        break missingId;
      }

      id = R.id.lastRunningDistanceLayout;
      View lastRunningDistanceLayout = ViewBindings.findChildViewById(rootView, id);
      if (lastRunningDistanceLayout == null) {
        break missingId;
      }

      id = R.id.lastRunningDurationLayout;
      View lastRunningDurationLayout = ViewBindings.findChildViewById(rootView, id);
      if (lastRunningDurationLayout == null) {
        break missingId;
      }

      id = R.id.lastParkDurationLayout;
      View lastParkDurationLayout = ViewBindings.findChildViewById(rootView, id);
      if (lastParkDurationLayout == null) {
        break missingId;
      }

      id = R.id.alertLayout;
      View alertLayout = ViewBindings.findChildViewById(rootView, id);
      if (alertLayout == null) {
        break missingId;
      }

      id = R.id.alertView;
      View alertView = ViewBindings.findChildViewById(rootView, id);
      if (alertView == null) {
        break missingId;
      }

      id = R.id.travelDistanceLayout;
      View travelDistanceLayout = ViewBindings.findChildViewById(rootView, id);
      if (travelDistanceLayout == null) {
        break missingId;
      }

      id = R.id.odometerLayout;
      View odometerLayout = ViewBindings.findChildViewById(rootView, id);
      if (odometerLayout == null) {
        break missingId;
      }

      id = R.id.stopDurationLayout;
      View stopDurationLayout = ViewBindings.findChildViewById(rootView, id);
      if (stopDurationLayout == null) {
        break missingId;
      }

      // Full battery texts are checked first, then the compact ones. All six are required even if
      // a caller only ever fills one form.
      id = R.id.batteryPercentText;
      TextView batteryPercentText = ViewBindings.findChildViewById(rootView, id);
      if (batteryPercentText == null) {
        break missingId;
      }

      id = R.id.batteryVoltageText;
      TextView batteryVoltageText = ViewBindings.findChildViewById(rootView, id);
      if (batteryVoltageText == null) {
        break missingId;
      }

      id = R.id.externalPowerText;
      TextView externalPowerText = ViewBindings.findChildViewById(rootView, id);
      if (externalPowerText == null) {
        break missingId;
      }

      id = R.id.compactBatteryPercentText;
      TextView compactBatteryPercentText = ViewBindings.findChildViewById(rootView, id);
      if (compactBatteryPercentText == null) {
        break missingId;
      }

      id = R.id.compactBatteryVoltageText;
      TextView compactBatteryVoltageText = ViewBindings.findChildViewById(rootView, id);
      if (compactBatteryVoltageText == null) {
        break missingId;
      }

      id = R.id.compactExternalPowerText;
      TextView compactExternalPowerText = ViewBindings.findChildViewById(rootView, id);
      if (compactExternalPowerText == null) {
        break missingId;
      }

      // All lookups have passed by now, but the cast still throws ClassCastException when the root
      // is not a LinearLayout.
      return new LayTooltipDetailsBinding((LinearLayout) rootView, defaultView, alternateView, temperatureLayout, speedLayout, portLayout, fuelLayout, travelDurationLayout, lastRunningDistanceLayout, lastRunningDurationLayout, lastParkDurationLayout, alertLayout, alertView, travelDistanceLayout, odometerLayout, stopDurationLayout, batteryPercentText, batteryVoltageText, externalPowerText, compactBatteryPercentText, compactBatteryVoltageText, compactExternalPowerText);
    }
    // Runs only after a break out of the labeled block. getResourceName turns the numeric id into
    // its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The type is NullPointerException even though nothing was dereferenced; a caller that must
    // tolerate a layout lacking one of these views has to catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
