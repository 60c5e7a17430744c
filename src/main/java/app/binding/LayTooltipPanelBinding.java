/*
 * Binds a LinearLayout root to fifty-five descendant views found by id and exposes them, plus the
 * root under a second name, as public final fields. The static bind method looks the ids up one by
 * one in the constructor's parameter order. It builds the binding only when all of them are found.
 * The first missing id stops the walk and is named in a thrown exception, so an instance never
 * holds a null field.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.taltator.gpstrackindia.R;

/**
 * Holds the vehicle's tooltip panel (R.layout.lay_tooltip_panel), the bottom sheet of the single-vehicle screen: its header, the vehicle's readings, and the panel of actions (R.layout.vehicle_info_panel) included.
 */
public final class LayTooltipPanelBinding implements ViewBinding {
  /**
   * The root given to bind; the same object is also published as sheetTootltip.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Not looked up by id: the constructor sets it to the root, so it and getRoot always refer to
   * the same view, and changes through either show on both.
   */
  @NonNull
  public final LinearLayout sheetTootltip;

  /**
   * Typed View, so bind accepts any kind of view under this id.
   */
  @NonNull
  public final View layoutHandle;

  @NonNull
  public final LinearLayout layoutHeader;

  @NonNull
  public final TextView txtGpsStatus;

  @NonNull
  public final TextView tvVehicleNumber;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvPoi;

  /**
   * One of several LinearLayout fields. The assignment in bind casts the found view, so a view of
   * another class under this id throws ClassCastException rather than the missing-view exception.
   */
  @NonNull
  public final LinearLayout panelSummary;

  @NonNull
  public final TextView tvSpeed;

  @NonNull
  public final TextView tvOdometer;

  @NonNull
  public final TextView tvFuel;

  @NonNull
  public final TextView tvAvgSpeed;

  @NonNull
  public final TextView tvMaxSpeed;

  @NonNull
  public final TextView tvAlert;

  @NonNull
  public final TextView tvLastRunningDuration;

  @NonNull
  public final TextView tvTravelDuration;

  @NonNull
  public final TextView tvLastRunningDistance;

  @NonNull
  public final TextView tvTravelDistance;

  @NonNull
  public final TextView tvLastParkDuration;

  @NonNull
  public final TextView tvStopDuration;

  /**
   * lblStopSince and tvStopSince are separate TextViews with separate ids, and bind requires both.
   * tvStopSince is the very last id it checks.
   */
  @NonNull
  public final TextView lblStopSince;

  @NonNull
  public final LinearLayout panelVehicle;

  @NonNull
  public final LinearLayout panelEngine;

  @NonNull
  public final LinearLayout panelPersonal;

  @NonNull
  public final TextView tvBattery;

  @NonNull
  public final TextView tvDeviceModel;

  /**
   * Each battery reading has its own label TextView and value TextView, looked up separately.
   * Neither can contain the other, so hiding a value alone leaves its label showing.
   */
  @NonNull
  public final TextView lblBatteryPercentage;

  @NonNull
  public final TextView tvBatteryPercentage;

  @NonNull
  public final TextView lblBatteryVoltage;

  @NonNull
  public final TextView tvBatteryVoltage;

  /**
   * A separate view from the voltage texts, with its own id, so its visibility has to be managed
   * on its own.
   */
  @NonNull
  public final View dividerBatteryVoltage;

  @NonNull
  public final TextView tvOverSpeed;

  @NonNull
  public final TextView tvLicenseDate;

  /**
   * Typed ImageView, as is ivDriver; bind throws ClassCastException if a view of another class
   * carries either id.
   */
  @NonNull
  public final ImageView ivParking;

  @NonNull
  public final ImageView ivDriver;

  @NonNull
  public final TextView tvDriverNumber;

  /**
   * A second TextView with its own id, distinct from tvDriverNumber; bind requires both to exist.
   */
  @NonNull
  public final TextView tvDriverNumber2;

  @NonNull
  public final LinearLayout panelExtraInfo;

  @NonNull
  public final View dividerExtraInfo;

  @NonNull
  public final LinearLayout panelExtraFeature;

  @NonNull
  public final LinearLayout layoutActions;

  @NonNull
  public final LinearLayout panelActions;

  /**
   * Typed Button, so any Button subclass passes bind but any other view class under this id throws
   * ClassCastException.
   */
  @NonNull
  public final Button btnImmobilize;

  @NonNull
  public final View dividerImmobilize;

  @NonNull
  public final TextView tvImmobilize;

  /**
   * This panel and the next two are typed View rather than LinearLayout, so bind accepts any view
   * class under their ids.
   */
  @NonNull
  public final View panelLocation;

  @NonNull
  public final View panelFuel;

  @NonNull
  public final View panelDriver;

  /**
   * Bound from the id panel_license_date. It is a different view from personalLicenseDate, which
   * has its own id and only View typing.
   */
  @NonNull
  public final LinearLayout panelLicenseDate;

  @NonNull
  public final LinearLayout panelPorts;

  @NonNull
  public final View personalLicenseDate;

  @NonNull
  public final TextView tvPersonalLicenseDate;

  @NonNull
  public final TextView tvDriverName;

  @NonNull
  public final TextView tvStopSince;

  /**
   * Private and called only from bind. It stores what it is given without checking and takes no
   * argument for sheetTootltip, because that field reuses the root.
   */
  private LayTooltipPanelBinding(@NonNull LinearLayout rootView, @NonNull View layoutHandle, @NonNull LinearLayout layoutHeader, @NonNull TextView txtGpsStatus, @NonNull TextView tvVehicleNumber, @NonNull TextView tvDate, @NonNull TextView tvTime, @NonNull TextView tvLocation, @NonNull TextView tvPoi, @NonNull LinearLayout panelSummary, @NonNull TextView tvSpeed, @NonNull TextView tvOdometer, @NonNull TextView tvFuel, @NonNull TextView tvAvgSpeed, @NonNull TextView tvMaxSpeed, @NonNull TextView tvAlert, @NonNull TextView tvLastRunningDuration, @NonNull TextView tvTravelDuration, @NonNull TextView tvLastRunningDistance, @NonNull TextView tvTravelDistance, @NonNull TextView tvLastParkDuration, @NonNull TextView tvStopDuration, @NonNull TextView lblStopSince, @NonNull LinearLayout panelVehicle, @NonNull LinearLayout panelEngine, @NonNull LinearLayout panelPersonal, @NonNull TextView tvBattery, @NonNull TextView tvDeviceModel, @NonNull TextView lblBatteryPercentage, @NonNull TextView tvBatteryPercentage, @NonNull TextView lblBatteryVoltage, @NonNull TextView tvBatteryVoltage, @NonNull View dividerBatteryVoltage, @NonNull TextView tvOverSpeed, @NonNull TextView tvLicenseDate, @NonNull ImageView ivParking, @NonNull ImageView ivDriver, @NonNull TextView tvDriverNumber, @NonNull TextView tvDriverNumber2, @NonNull LinearLayout panelExtraInfo, @NonNull View dividerExtraInfo, @NonNull LinearLayout panelExtraFeature, @NonNull LinearLayout layoutActions, @NonNull LinearLayout panelActions, @NonNull Button btnImmobilize, @NonNull View dividerImmobilize, @NonNull TextView tvImmobilize, @NonNull View panelLocation, @NonNull View panelFuel, @NonNull View panelDriver, @NonNull LinearLayout panelLicenseDate, @NonNull LinearLayout panelPorts, @NonNull View personalLicenseDate, @NonNull TextView tvPersonalLicenseDate, @NonNull TextView tvDriverName, @NonNull TextView tvStopSince) {
    this.rootView = rootView;
    this.sheetTootltip = rootView;
    this.layoutHandle = layoutHandle;
    this.layoutHeader = layoutHeader;
    this.txtGpsStatus = txtGpsStatus;
    this.tvVehicleNumber = tvVehicleNumber;
    this.tvDate = tvDate;
    this.tvTime = tvTime;
    this.tvLocation = tvLocation;
    this.tvPoi = tvPoi;
    this.panelSummary = panelSummary;
    this.tvSpeed = tvSpeed;
    this.tvOdometer = tvOdometer;
    this.tvFuel = tvFuel;
    this.tvAvgSpeed = tvAvgSpeed;
    this.tvMaxSpeed = tvMaxSpeed;
    this.tvAlert = tvAlert;
    this.tvLastRunningDuration = tvLastRunningDuration;
    this.tvTravelDuration = tvTravelDuration;
    this.tvLastRunningDistance = tvLastRunningDistance;
    this.tvTravelDistance = tvTravelDistance;
    this.tvLastParkDuration = tvLastParkDuration;
    this.tvStopDuration = tvStopDuration;
    this.lblStopSince = lblStopSince;
    this.panelVehicle = panelVehicle;
    this.panelEngine = panelEngine;
    this.panelPersonal = panelPersonal;
    this.tvBattery = tvBattery;
    this.tvDeviceModel = tvDeviceModel;
    this.lblBatteryPercentage = lblBatteryPercentage;
    this.tvBatteryPercentage = tvBatteryPercentage;
    this.lblBatteryVoltage = lblBatteryVoltage;
    this.tvBatteryVoltage = tvBatteryVoltage;
    this.dividerBatteryVoltage = dividerBatteryVoltage;
    this.tvOverSpeed = tvOverSpeed;
    this.tvLicenseDate = tvLicenseDate;
    this.ivParking = ivParking;
    this.ivDriver = ivDriver;
    this.tvDriverNumber = tvDriverNumber;
    this.tvDriverNumber2 = tvDriverNumber2;
    this.panelExtraInfo = panelExtraInfo;
    this.dividerExtraInfo = dividerExtraInfo;
    this.panelExtraFeature = panelExtraFeature;
    this.layoutActions = layoutActions;
    this.panelActions = panelActions;
    this.btnImmobilize = btnImmobilize;
    this.dividerImmobilize = dividerImmobilize;
    this.tvImmobilize = tvImmobilize;
    this.panelLocation = panelLocation;
    this.panelFuel = panelFuel;
    this.panelDriver = panelDriver;
    this.panelLicenseDate = panelLicenseDate;
    this.panelPorts = panelPorts;
    this.personalLicenseDate = personalLicenseDate;
    this.tvPersonalLicenseDate = tvPersonalLicenseDate;
    this.tvDriverName = tvDriverName;
    this.tvStopSince = tvStopSince;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Each lookup searches only the descendants of rootView, never rootView itself, so none of these
   * ids may sit on the root. If rootView is not a ViewGroup, the first lookup already fails and
   * the message names layoutHandle.
   */
  @NonNull
  public static LayTooltipPanelBinding bind(@NonNull View rootView) {
    // Reassigned before every lookup, so after a break it holds the failed id. With layoutHandle
    // and layoutHeader found but txtGpsStatus absent, the message names txtGpsStatus even if later
    // ids are missing too.
    int id;
    missingId: {
      // A layout missing several of these ids is reported only for the earliest in this sequence,
      // so each run of bind reveals at most one missing view.
      id = R.id.layoutHandle;
      View layoutHandle = ViewBindings.findChildViewById(rootView, id);
      if (layoutHandle == null) {
        break missingId;
      }

      id = R.id.layoutHeader;
      LinearLayout layoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader == null) {
        break missingId;
      }

      id = R.id.txtGpsStatus;
      TextView txtGpsStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtGpsStatus == null) {
        break missingId;
      }

      id = R.id.tvVehicleNumber;
      TextView tvVehicleNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvVehicleNumber == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvLocation;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tvPoi;
      TextView tvPoi = ViewBindings.findChildViewById(rootView, id);
      if (tvPoi == null) {
        break missingId;
      }

      // From here most lookups are TextViews. A view of another class under one of these ids fails
      // on the assignment with ClassCastException, not on the null check.
      id = R.id.panelSummary;
      LinearLayout panelSummary = ViewBindings.findChildViewById(rootView, id);
      if (panelSummary == null) {
        break missingId;
      }

      id = R.id.tvSpeed;
      TextView tvSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeed == null) {
        break missingId;
      }

      id = R.id.tvOdometer;
      TextView tvOdometer = ViewBindings.findChildViewById(rootView, id);
      if (tvOdometer == null) {
        break missingId;
      }

      id = R.id.tvFuel;
      TextView tvFuel = ViewBindings.findChildViewById(rootView, id);
      if (tvFuel == null) {
        break missingId;
      }

      id = R.id.tvAvgSpeed;
      TextView tvAvgSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvAvgSpeed == null) {
        break missingId;
      }

      id = R.id.tvMaxSpeed;
      TextView tvMaxSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxSpeed == null) {
        break missingId;
      }

      id = R.id.tvAlert;
      TextView tvAlert = ViewBindings.findChildViewById(rootView, id);
      if (tvAlert == null) {
        break missingId;
      }

      id = R.id.tvLastRunningDuration;
      TextView tvLastRunningDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvLastRunningDuration == null) {
        break missingId;
      }

      id = R.id.tvTravelDuration;
      TextView tvTravelDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvTravelDuration == null) {
        break missingId;
      }

      id = R.id.tvLastRunningDistance;
      TextView tvLastRunningDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvLastRunningDistance == null) {
        break missingId;
      }

      id = R.id.tvTravelDistance;
      TextView tvTravelDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvTravelDistance == null) {
        break missingId;
      }

      id = R.id.tvLastParkDuration;
      TextView tvLastParkDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvLastParkDuration == null) {
        break missingId;
      }

      id = R.id.tvStopDuration;
      TextView tvStopDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvStopDuration == null) {
        break missingId;
      }

      id = R.id.lblStopSince;
      TextView lblStopSince = ViewBindings.findChildViewById(rootView, id);
      if (lblStopSince == null) {
        break missingId;
      }

      id = R.id.panelVehicle;
      LinearLayout panelVehicle = ViewBindings.findChildViewById(rootView, id);
      if (panelVehicle == null) {
        break missingId;
      }

      id = R.id.panelEngine;
      LinearLayout panelEngine = ViewBindings.findChildViewById(rootView, id);
      if (panelEngine == null) {
        break missingId;
      }

      id = R.id.panelPersonal;
      LinearLayout panelPersonal = ViewBindings.findChildViewById(rootView, id);
      if (panelPersonal == null) {
        break missingId;
      }

      id = R.id.tvBattery;
      TextView tvBattery = ViewBindings.findChildViewById(rootView, id);
      if (tvBattery == null) {
        break missingId;
      }

      id = R.id.tvDeviceModel;
      TextView tvDeviceModel = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceModel == null) {
        break missingId;
      }

      // Battery labels and values are looked up as pairs, label before value, followed by the
      // divider.
      id = R.id.lblBatteryPercentage;
      TextView lblBatteryPercentage = ViewBindings.findChildViewById(rootView, id);
      if (lblBatteryPercentage == null) {
        break missingId;
      }

      id = R.id.tvBatteryPercentage;
      TextView tvBatteryPercentage = ViewBindings.findChildViewById(rootView, id);
      if (tvBatteryPercentage == null) {
        break missingId;
      }

      id = R.id.lblBatteryVoltage;
      TextView lblBatteryVoltage = ViewBindings.findChildViewById(rootView, id);
      if (lblBatteryVoltage == null) {
        break missingId;
      }

      id = R.id.tvBatteryVoltage;
      TextView tvBatteryVoltage = ViewBindings.findChildViewById(rootView, id);
      if (tvBatteryVoltage == null) {
        break missingId;
      }

      id = R.id.dividerBatteryVoltage;
      View dividerBatteryVoltage = ViewBindings.findChildViewById(rootView, id);
      if (dividerBatteryVoltage == null) {
        break missingId;
      }

      id = R.id.tvOverSpeed;
      TextView tvOverSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvOverSpeed == null) {
        break missingId;
      }

      id = R.id.tvLicenseDate;
      TextView tvLicenseDate = ViewBindings.findChildViewById(rootView, id);
      if (tvLicenseDate == null) {
        break missingId;
      }

      // ImageView lookups: a view of another class under either id throws ClassCastException here
      // rather than reaching the null check.
      id = R.id.ivParking;
      ImageView ivParking = ViewBindings.findChildViewById(rootView, id);
      if (ivParking == null) {
        break missingId;
      }

      id = R.id.ivDriver;
      ImageView ivDriver = ViewBindings.findChildViewById(rootView, id);
      if (ivDriver == null) {
        break missingId;
      }

      id = R.id.tvDriverNumber;
      TextView tvDriverNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvDriverNumber == null) {
        break missingId;
      }

      id = R.id.tvDriverNumber2;
      TextView tvDriverNumber2 = ViewBindings.findChildViewById(rootView, id);
      if (tvDriverNumber2 == null) {
        break missingId;
      }

      id = R.id.panelExtraInfo;
      LinearLayout panelExtraInfo = ViewBindings.findChildViewById(rootView, id);
      if (panelExtraInfo == null) {
        break missingId;
      }

      id = R.id.dividerExtraInfo;
      View dividerExtraInfo = ViewBindings.findChildViewById(rootView, id);
      if (dividerExtraInfo == null) {
        break missingId;
      }

      id = R.id.panelExtraFeature;
      LinearLayout panelExtraFeature = ViewBindings.findChildViewById(rootView, id);
      if (panelExtraFeature == null) {
        break missingId;
      }

      id = R.id.layoutActions;
      LinearLayout layoutActions = ViewBindings.findChildViewById(rootView, id);
      if (layoutActions == null) {
        break missingId;
      }

      id = R.id.panelActions;
      LinearLayout panelActions = ViewBindings.findChildViewById(rootView, id);
      if (panelActions == null) {
        break missingId;
      }

      // Button lookup: any Button subclass passes, while any other view class throws
      // ClassCastException.
      id = R.id.btnImmobilize;
      Button btnImmobilize = ViewBindings.findChildViewById(rootView, id);
      if (btnImmobilize == null) {
        break missingId;
      }

      id = R.id.dividerImmobilize;
      View dividerImmobilize = ViewBindings.findChildViewById(rootView, id);
      if (dividerImmobilize == null) {
        break missingId;
      }

      id = R.id.tvImmobilize;
      TextView tvImmobilize = ViewBindings.findChildViewById(rootView, id);
      if (tvImmobilize == null) {
        break missingId;
      }

      id = R.id.panelLocation;
      View panelLocation = ViewBindings.findChildViewById(rootView, id);
      if (panelLocation == null) {
        break missingId;
      }

      id = R.id.panelFuel;
      View panelFuel = ViewBindings.findChildViewById(rootView, id);
      if (panelFuel == null) {
        break missingId;
      }

      id = R.id.panelDriver;
      View panelDriver = ViewBindings.findChildViewById(rootView, id);
      if (panelDriver == null) {
        break missingId;
      }

      // From here the ids switch between snake_case and camelCase while the field names stay
      // camelCase. To find the view in the layout, search by the id used in the lookup, not by the
      // field name.
      id = R.id.panel_license_date;
      LinearLayout panelLicenseDate = ViewBindings.findChildViewById(rootView, id);
      if (panelLicenseDate == null) {
        break missingId;
      }

      id = R.id.panel_ports;
      LinearLayout panelPorts = ViewBindings.findChildViewById(rootView, id);
      if (panelPorts == null) {
        break missingId;
      }

      id = R.id.personalLicenseDate;
      View personalLicenseDate = ViewBindings.findChildViewById(rootView, id);
      if (personalLicenseDate == null) {
        break missingId;
      }

      id = R.id.tvPersonalLicenseDate;
      TextView tvPersonalLicenseDate = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonalLicenseDate == null) {
        break missingId;
      }

      id = R.id.tvDriverName;
      TextView tvDriverName = ViewBindings.findChildViewById(rootView, id);
      if (tvDriverName == null) {
        break missingId;
      }

      // Last lookup; passing it means every required view exists under the root.
      id = R.id.tvStopSince;
      TextView tvStopSince = ViewBindings.findChildViewById(rootView, id);
      if (tvStopSince == null) {
        break missingId;
      }

      // The cast to LinearLayout can still throw ClassCastException after every lookup passed. The
      // constructor then stores the same root a second time as sheetTootltip.
      return new LayTooltipPanelBinding((LinearLayout) rootView, layoutHandle, layoutHeader, txtGpsStatus, tvVehicleNumber, tvDate, tvTime, tvLocation, tvPoi, panelSummary, tvSpeed, tvOdometer, tvFuel, tvAvgSpeed, tvMaxSpeed, tvAlert, tvLastRunningDuration, tvTravelDuration, tvLastRunningDistance, tvTravelDistance, tvLastParkDuration, tvStopDuration, lblStopSince, panelVehicle, panelEngine, panelPersonal, tvBattery, tvDeviceModel, lblBatteryPercentage, tvBatteryPercentage, lblBatteryVoltage, tvBatteryVoltage, dividerBatteryVoltage, tvOverSpeed, tvLicenseDate, ivParking, ivDriver, tvDriverNumber, tvDriverNumber2, panelExtraInfo, dividerExtraInfo, panelExtraFeature, layoutActions, panelActions, btnImmobilize, dividerImmobilize, tvImmobilize, panelLocation, panelFuel, panelDriver, panelLicenseDate, panelPorts, personalLicenseDate, tvPersonalLicenseDate, tvDriverName, tvStopSince);
    }
    // Reached only by a break. getResourceName gives the failed id's full package:type/name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Surfaces as NullPointerException although nothing was dereferenced, so a layout lacking a
    // required view fails when bind is called rather than at the first use of the field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
