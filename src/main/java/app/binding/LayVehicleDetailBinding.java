/*
 * Inflates or binds one CardView-rooted layout and exposes ten of its descendants as public final
 * fields, with the card itself also published as cardVehicle. inflate builds the view tree and
 * hands its root to bind. bind looks up each id in a fixed order and returns a binding only when
 * all are present. Otherwise it throws, naming the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltator.gpstrackindia.R;

/**
 * Holds the views of one vehicle status row (R.layout.lay_vehicle_detail). The root card is
 * exposed twice: through getRoot and as cardVehicle.
 */
public final class LayVehicleDetailBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Set from the root in the constructor, not looked up, so it is always the same object that
   * getRoot returns.
   */
  @NonNull
  public final CardView cardVehicle;

  @NonNull
  public final ImageView imgVehicle;

  @NonNull
  public final LinearLayout layPorts;

  @NonNull
  public final LinearLayout layStatusInfo;

  /**
   * Typed View, so any view class under object_status_suffix is accepted. The same holds for
   * vehicleStatusBorder.
   */
  @NonNull
  public final View objectStatusSuffix;

  @NonNull
  public final TextView tvDataReceiveTime;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvSpeed;

  @NonNull
  public final TextView tvTemperature;

  @NonNull
  public final TextView tvVehicleNumber;

  @NonNull
  public final View vehicleStatusBorder;

  private LayVehicleDetailBinding(@NonNull CardView rootView, @NonNull ImageView imgVehicle,
      @NonNull LinearLayout layPorts, @NonNull LinearLayout layStatusInfo,
      @NonNull View objectStatusSuffix, @NonNull TextView tvDataReceiveTime,
      @NonNull TextView tvLocation, @NonNull TextView tvSpeed, @NonNull TextView tvTemperature,
      @NonNull TextView tvVehicleNumber, @NonNull View vehicleStatusBorder) {
    this.rootView = rootView;
    this.cardVehicle = rootView;
    this.imgVehicle = imgVehicle;
    this.layPorts = layPorts;
    this.layStatusInfo = layStatusInfo;
    this.objectStatusSuffix = objectStatusSuffix;
    this.tvDataReceiveTime = tvDataReceiveTime;
    this.tvLocation = tvLocation;
    this.tvSpeed = tvSpeed;
    this.tvTemperature = tvTemperature;
    this.tvVehicleNumber = tvVehicleNumber;
    this.vehicleStatusBorder = vehicleStatusBorder;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * parent may be null only when attachToParent is false; with a null parent and attachToParent
   * true, the addView call throws NullPointerException.
   */
  @NonNull
  public static LayVehicleDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching, because LayoutInflater returns the parent instead of the
    // new view when it attaches, and bind needs the card itself. A non-null parent still supplies
    // layout parameters for the root.
    View root = inflater.inflate(R.layout.lay_vehicle_detail, parent, false);
    if (attachToParent) {
      // Adding the card by hand after inflation gives the same attached result while bind still
      // receives the card.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayVehicleDetailBinding bind(@NonNull View rootView) {
    // Holds the id being tried. For example, if img_vehicle and lay_ports are found but
    // lay_status_info is not, the message names lay_status_info.
    int id;
    missingId: {
      // The ids here are snake_case while the fields are camelCase; searching the layout means
      // using the names shown in these lookups.
      id = R.id.img_vehicle;
      ImageView imgVehicle = ViewBindings.findChildViewById(rootView, id);
      if (imgVehicle == null) {
        break missingId;
      }

      id = R.id.lay_ports;
      LinearLayout layPorts = ViewBindings.findChildViewById(rootView, id);
      if (layPorts == null) {
        break missingId;
      }

      id = R.id.lay_status_info;
      LinearLayout layStatusInfo = ViewBindings.findChildViewById(rootView, id);
      if (layStatusInfo == null) {
        break missingId;
      }

      id = R.id.object_status_suffix;
      View objectStatusSuffix = ViewBindings.findChildViewById(rootView, id);
      if (objectStatusSuffix == null) {
        break missingId;
      }

      id = R.id.tv_data_receive_time;
      TextView tvDataReceiveTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDataReceiveTime == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_speed;
      TextView tvSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeed == null) {
        break missingId;
      }

      id = R.id.tv_temperature;
      TextView tvTemperature = ViewBindings.findChildViewById(rootView, id);
      if (tvTemperature == null) {
        break missingId;
      }

      id = R.id.tv_vehicle_number;
      TextView tvVehicleNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvVehicleNumber == null) {
        break missingId;
      }

      id = R.id.vehicle_status_border;
      View vehicleStatusBorder = ViewBindings.findChildViewById(rootView, id);
      if (vehicleStatusBorder == null) {
        break missingId;
      }

      // The cast to CardView throws ClassCastException if the layout's root is of another class,
      // even after every lookup passed.
      return new LayVehicleDetailBinding((CardView) rootView, imgVehicle, layPorts, layStatusInfo,
          objectStatusSuffix, tvDataReceiveTime, tvLocation, tvSpeed, tvTemperature,
          tvVehicleNumber, vehicleStatusBorder);
    }
    // Reached only by a break. getResourceName supplies the full resource name of the id that
    // failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
