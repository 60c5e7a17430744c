/*
 * Gives typed, non-null access to the views of one inflated panel layout, so callers can read
 * fields instead of searching by id. The static bind method takes the layout's root view and looks
 * up each child by its generated resource id. It casts each result to the field's declared type
 * and throws at the first id that finds nothing. Only when every lookup succeeds does it call the
 * private constructor, which stores the views in final fields. The layout must already be inflated
 * before bind is called, and getRoot then returns the same root view that bind received. The
 * binding only stores references: it sets no text, listeners or visibility.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltator.gpstrackindia.R;

/**
 * View binding for the vehicle info panel layout.
 */
public final class VehicleInfoPanelBinding implements ViewBinding {

    /**
     * Holds the view passed to bind, which getRoot returns. bind passes that same object for
     * rootContainer as well, so the two fields always point to one view. It is private because the
     * ViewBinding contract exposes the root through getRoot rather than through a field.
     */
    private final ConstraintLayout rootLayout;

    /**
     * Like every public field below, this is assigned once in the constructor and never changes
     * afterwards. Because bind throws before construction when a lookup returns null, callers may
     * use these fields without null checks for the life of the binding.
     */
    public final TextView badge;
    /**
     * Filled from the id constraint_horizontal. The field's Java name is the camel-case form of
     * the id; the exceptions are flowGroup, ttPoi and tvDriverNameAlt, and their comments give the
     * ids they come from.
     */
    public final ConstraintLayout constraintHorizontal;
    public final RelativeLayout driverDataPanel;
    /**
     * Bound to the id flow, not to an id called flowGroup. It is a ConstraintLayout Group, which
     * is a helper attached to the layout rather than a visible widget. Setting its visibility
     * changes the views it references, and those views are not listed in this class.
     */
    public final Group flowGroup;
    public final FrameLayout frameAlert;
    public final ImageView imgDriver;
    /**
     * Declared as AppCompatImageView, unlike the plain ImageView fields. The matching cast in bind
     * succeeds only when the inflated object really is that class or a subclass of it. If the
     * layout produced anything else, bind fails with a ClassCastException rather than the
     * NullPointerException used for missing views.
     */
    public final AppCompatImageView ivAddTrip;
    public final ImageView ivCloseDriver;
    public final AppCompatImageView ivDriverCall;
    public final ImageView ivStoppage;
    public final AppCompatImageView ivVehicleLocation;
    /**
     * A container paired with rvTemperature further down. Both are fetched separately by their own
     * ids, so each one must exist in the layout. The binding creates no link between them beyond
     * holding both references.
     */
    public final ConstraintLayout layTemperature;
    public final RelativeLayout linearTtSetting;
    public final LinearLayout llBottomTooltip;
    /**
     * Held as a NestedScrollView. Scroll position and content are managed by whoever uses the
     * binding; this class only keeps the reference it found during bind.
     */
    public final NestedScrollView nsvTooltip;
    public final RelativeLayout panelAlert;
    /**
     * The panel fields mix ConstraintLayout, RelativeLayout and LinearLayout. Each declared type
     * must match three places at once: this field, the constructor parameter and the cast in bind.
     * Changing the root tag of one panel in the layout therefore means editing all three, or
     * binding fails at the cast.
     */
    public final ConstraintLayout panelDistance;
    public final RelativeLayout panelDriver;
    public final ConstraintLayout panelDriverDetail;
    public final ConstraintLayout panelDuration;
    public final ConstraintLayout panelFuel;
    public final ConstraintLayout panelImageDistance;
    public final ConstraintLayout panelImageDuration;
    public final ConstraintLayout panelImageParking;
    public final ConstraintLayout panelLastDuration;
    public final ConstraintLayout panelLastKm;
    public final ConstraintLayout panelLastParking;
    public final ConstraintLayout panelLastTotalDuration;
    public final ConstraintLayout panelLastTotalParking;
    public final ConstraintLayout panelLastTotalStop;
    public final LinearLayout panelLicenseDate;
    public final ConstraintLayout panelLocation;
    public final ConstraintLayout panelOdometer;
    public final ConstraintLayout panelOdometerSpeedFuel;
    public final ConstraintLayout panelParking;
    /**
     * The panel ids mix snake case (panel_play_back, panel_ports, panel_share) with camel case
     * (panelSpeed, panelStoppage). Each R constant in bind must be spelled exactly as the layout
     * declares it, because a wrong spelling fails to compile or finds a different view.
     */
    public final RelativeLayout panelPlayBack;
    public final LinearLayout panelPorts;
    public final RelativeLayout panelShare;
    public final ConstraintLayout panelSpeed;
    public final ConstraintLayout panelStopSince;
    public final RelativeLayout panelStoppage;
    public final LinearLayout personalLicenseDate;
    public final ConstraintLayout rlBattery;
    public final RelativeLayout rlBatteryPersonal;
    /**
     * Held as a RecyclerView with no adapter or layout manager attached here. Code that uses the
     * binding must configure it before it can show items.
     */
    public final RecyclerView rvTemperature;
    /**
     * Not found by id. bind casts its own argument to ConstraintLayout and stores it here and in
     * rootLayout, so this public field and getRoot give the same object.
     */
    public final ConstraintLayout rootContainer;
    public final TextView textImmobilize;
    public final LinearLayout tooltipDataPanel;
    /**
     * Typed as plain View, so bind stores the lookup result without any cast. The only check it
     * passes is the non-null check, and any class of view in the layout is accepted.
     */
    public final View tooltipHandler;
    public final ImageView ttAlert;
    public final LinearLayout ttDriver;
    public final TextView ttFuel;
    public final TextView ttFuelLabel;
    public final TextView ttLocation;
    public final TextView ttOdometer;
    public final TextView ttOdometerLabel;
    /**
     * Bound to the id ttPOI; the field name changes the letter case. Searching the layout for
     * ttPoi will not find it.
     */
    public final TextView ttPoi;
    public final ImageView ttPlayback;
    public final ImageView ttSetting;
    public final ImageView ttShare;
    public final TextView ttSpeed;
    public final TextView ttSpeedLabel;
    public final TextView tvAvgLabel;
    public final TextView tvAvgValue;
    public final TextView tvBatteryPercentPersonal;
    public final TextView tvDate;
    public final TextView tvDeviceTypePersonal;
    public final TextView tvDistance;
    /**
     * Comes from the camel-case id tvDriverName. The next field comes from the separate snake-case
     * id tv_driver_name, so the layout holds two distinct driver-name views and both must be
     * present.
     */
    public final TextView tvDriverName;
    /**
     * Filled from the id tv_driver_name. The Alt suffix exists only in Java so that this field
     * does not clash with tvDriverName, which is already taken by the camel-case id.
     */
    public final TextView tvDriverNameAlt;
    public final TextView tvDriverNo1;
    public final TextView tvDriverNo2;
    public final TextView tvDuration;
    public final TextView tvExternalBatteryVoltage;
    public final TextView tvExternalVoltagePersonal;
    public final TextView tvLastDistance;
    public final TextView tvLastDistanceLabel;
    public final TextView tvLastDuration;
    public final TextView tvLastDurationLabel;
    public final TextView tvLastParking;
    public final TextView tvLastParkingLabel;
    public final TextView tvMaxLabel;
    public final TextView tvMaxValue;
    public final TextView tvParked;
    public final TextView tvParking;
    public final TextView tvPercentage;
    public final TextView tvPercentagePersonal;
    public final TextView tvPersonalLicenseDate;
    public final TextView tvStopSince;
    /**
     * The only AppCompatTextView field; its neighbours are plain TextView. The cast in bind needs
     * the inflated object to be that class, so a layout element of another class makes bind throw
     * a ClassCastException.
     */
    public final AppCompatTextView tvStopSinceValue;
    public final TextView tvTime;
    public final TextView tvTotalDistance;
    public final TextView tvTotalDistanceLabel;
    public final TextView tvTotalDuration;
    public final TextView tvTotalDurationLabel;
    public final TextView tvTotalParking;
    public final TextView tvTotalParkingLabel;
    public final TextView tvVehicleLicenceExpire;
    public final TextView tvVehicleNo;
    public final TextView tvVoltage;
    public final TextView tvVoltagePersonal;
    /**
     * view6 and view7 are untyped Views taken from ids of the same name. Like the divider fields
     * that follow, they pass no cast in bind, only the null check.
     */
    public final View view6;
    public final View view7;
    public final View viewBatteryDivider;
    public final View viewFuelDivider;
    public final View viewLastDurationDivider;
    public final View viewLastParkingDivider;
    public final View viewLastStopDivider;
    public final View viewOdometerDivider;
    public final LinearLayout viewPersonalTooltip;
    public final View viewTempDivider;
    public final View viewTotalDurationDivider;
    public final View viewTotalParkingDivider;
    public final View viewTotalStopDivider;
    /**
     * The last field, and the last id bind looks up. The field order here matches the constructor
     * parameters and the argument list in bind. Keeping the three in step avoids mismatched
     * arguments when a view is added.
     */
    public final LinearLayout viewVtsTooltip;

    /**
     * Private, so bind is the only way to obtain an instance, and that guarantees every argument
     * was checked for null first. Most parameters share the type TextView, so swapping two of them
     * in the call would still compile but would attach a field to the wrong view.
     */
    private VehicleInfoPanelBinding(
            ConstraintLayout rootLayout,
            TextView badge,
            ConstraintLayout constraintHorizontal,
            RelativeLayout driverDataPanel,
            Group flowGroup,
            FrameLayout frameAlert,
            ImageView imgDriver,
            AppCompatImageView ivAddTrip,
            ImageView ivCloseDriver,
            AppCompatImageView ivDriverCall,
            ImageView ivStoppage,
            AppCompatImageView ivVehicleLocation,
            ConstraintLayout layTemperature,
            RelativeLayout linearTtSetting,
            LinearLayout llBottomTooltip,
            NestedScrollView nsvTooltip,
            RelativeLayout panelAlert,
            ConstraintLayout panelDistance,
            RelativeLayout panelDriver,
            ConstraintLayout panelDriverDetail,
            ConstraintLayout panelDuration,
            ConstraintLayout panelFuel,
            ConstraintLayout panelImageDistance,
            ConstraintLayout panelImageDuration,
            ConstraintLayout panelImageParking,
            ConstraintLayout panelLastDuration,
            ConstraintLayout panelLastKm,
            ConstraintLayout panelLastParking,
            ConstraintLayout panelLastTotalDuration,
            ConstraintLayout panelLastTotalParking,
            ConstraintLayout panelLastTotalStop,
            LinearLayout panelLicenseDate,
            ConstraintLayout panelLocation,
            ConstraintLayout panelOdometer,
            ConstraintLayout panelOdometerSpeedFuel,
            ConstraintLayout panelParking,
            RelativeLayout panelPlayBack,
            LinearLayout panelPorts,
            RelativeLayout panelShare,
            ConstraintLayout panelSpeed,
            ConstraintLayout panelStopSince,
            RelativeLayout panelStoppage,
            LinearLayout personalLicenseDate,
            ConstraintLayout rlBattery,
            RelativeLayout rlBatteryPersonal,
            RecyclerView rvTemperature,
            ConstraintLayout rootContainer,
            TextView textImmobilize,
            LinearLayout tooltipDataPanel,
            View tooltipHandler,
            ImageView ttAlert,
            LinearLayout ttDriver,
            TextView ttFuel,
            TextView ttFuelLabel,
            TextView ttLocation,
            TextView ttOdometer,
            TextView ttOdometerLabel,
            TextView ttPoi,
            ImageView ttPlayback,
            ImageView ttSetting,
            ImageView ttShare,
            TextView ttSpeed,
            TextView ttSpeedLabel,
            TextView tvAvgLabel,
            TextView tvAvgValue,
            TextView tvBatteryPercentPersonal,
            TextView tvDate,
            TextView tvDeviceTypePersonal,
            TextView tvDistance,
            TextView tvDriverName,
            TextView tvDriverNameAlt,
            TextView tvDriverNo1,
            TextView tvDriverNo2,
            TextView tvDuration,
            TextView tvExternalBatteryVoltage,
            TextView tvExternalVoltagePersonal,
            TextView tvLastDistance,
            TextView tvLastDistanceLabel,
            TextView tvLastDuration,
            TextView tvLastDurationLabel,
            TextView tvLastParking,
            TextView tvLastParkingLabel,
            TextView tvMaxLabel,
            TextView tvMaxValue,
            TextView tvParked,
            TextView tvParking,
            TextView tvPercentage,
            TextView tvPercentagePersonal,
            TextView tvPersonalLicenseDate,
            TextView tvStopSince,
            AppCompatTextView tvStopSinceValue,
            TextView tvTime,
            TextView tvTotalDistance,
            TextView tvTotalDistanceLabel,
            TextView tvTotalDuration,
            TextView tvTotalDurationLabel,
            TextView tvTotalParking,
            TextView tvTotalParkingLabel,
            TextView tvVehicleLicenceExpire,
            TextView tvVehicleNo,
            TextView tvVoltage,
            TextView tvVoltagePersonal,
            View view6,
            View view7,
            View viewBatteryDivider,
            View viewFuelDivider,
            View viewLastDurationDivider,
            View viewLastParkingDivider,
            View viewLastStopDivider,
            View viewOdometerDivider,
            LinearLayout viewPersonalTooltip,
            View viewTempDivider,
            View viewTotalDurationDivider,
            View viewTotalParkingDivider,
            View viewTotalStopDivider,
            LinearLayout viewVtsTooltip) {
        // Receives the same object as rootContainer, because bind passes its argument in both
        // positions. This is what lets getRoot return the view the caller supplied.
        this.rootLayout = rootLayout;
        this.badge = badge;
        this.constraintHorizontal = constraintHorizontal;
        this.driverDataPanel = driverDataPanel;
        this.flowGroup = flowGroup;
        this.frameAlert = frameAlert;
        this.imgDriver = imgDriver;
        this.ivAddTrip = ivAddTrip;
        this.ivCloseDriver = ivCloseDriver;
        this.ivDriverCall = ivDriverCall;
        this.ivStoppage = ivStoppage;
        this.ivVehicleLocation = ivVehicleLocation;
        this.layTemperature = layTemperature;
        this.linearTtSetting = linearTtSetting;
        this.llBottomTooltip = llBottomTooltip;
        this.nsvTooltip = nsvTooltip;
        this.panelAlert = panelAlert;
        this.panelDistance = panelDistance;
        this.panelDriver = panelDriver;
        this.panelDriverDetail = panelDriverDetail;
        this.panelDuration = panelDuration;
        this.panelFuel = panelFuel;
        this.panelImageDistance = panelImageDistance;
        this.panelImageDuration = panelImageDuration;
        this.panelImageParking = panelImageParking;
        this.panelLastDuration = panelLastDuration;
        this.panelLastKm = panelLastKm;
        this.panelLastParking = panelLastParking;
        this.panelLastTotalDuration = panelLastTotalDuration;
        this.panelLastTotalParking = panelLastTotalParking;
        this.panelLastTotalStop = panelLastTotalStop;
        this.panelLicenseDate = panelLicenseDate;
        this.panelLocation = panelLocation;
        this.panelOdometer = panelOdometer;
        this.panelOdometerSpeedFuel = panelOdometerSpeedFuel;
        this.panelParking = panelParking;
        this.panelPlayBack = panelPlayBack;
        this.panelPorts = panelPorts;
        this.panelShare = panelShare;
        this.panelSpeed = panelSpeed;
        this.panelStopSince = panelStopSince;
        this.panelStoppage = panelStoppage;
        this.personalLicenseDate = personalLicenseDate;
        this.rlBattery = rlBattery;
        this.rlBatteryPersonal = rlBatteryPersonal;
        this.rvTemperature = rvTemperature;
        // Assigned the bind argument a second time. No id lookup stands behind this value.
        this.rootContainer = rootContainer;
        this.textImmobilize = textImmobilize;
        this.tooltipDataPanel = tooltipDataPanel;
        this.tooltipHandler = tooltipHandler;
        this.ttAlert = ttAlert;
        this.ttDriver = ttDriver;
        this.ttFuel = ttFuel;
        this.ttFuelLabel = ttFuelLabel;
        this.ttLocation = ttLocation;
        this.ttOdometer = ttOdometer;
        this.ttOdometerLabel = ttOdometerLabel;
        this.ttPoi = ttPoi;
        this.ttPlayback = ttPlayback;
        this.ttSetting = ttSetting;
        this.ttShare = ttShare;
        this.ttSpeed = ttSpeed;
        this.ttSpeedLabel = ttSpeedLabel;
        this.tvAvgLabel = tvAvgLabel;
        this.tvAvgValue = tvAvgValue;
        this.tvBatteryPercentPersonal = tvBatteryPercentPersonal;
        this.tvDate = tvDate;
        this.tvDeviceTypePersonal = tvDeviceTypePersonal;
        this.tvDistance = tvDistance;
        this.tvDriverName = tvDriverName;
        this.tvDriverNameAlt = tvDriverNameAlt;
        this.tvDriverNo1 = tvDriverNo1;
        this.tvDriverNo2 = tvDriverNo2;
        this.tvDuration = tvDuration;
        this.tvExternalBatteryVoltage = tvExternalBatteryVoltage;
        this.tvExternalVoltagePersonal = tvExternalVoltagePersonal;
        this.tvLastDistance = tvLastDistance;
        this.tvLastDistanceLabel = tvLastDistanceLabel;
        this.tvLastDuration = tvLastDuration;
        this.tvLastDurationLabel = tvLastDurationLabel;
        this.tvLastParking = tvLastParking;
        this.tvLastParkingLabel = tvLastParkingLabel;
        this.tvMaxLabel = tvMaxLabel;
        this.tvMaxValue = tvMaxValue;
        this.tvParked = tvParked;
        this.tvParking = tvParking;
        this.tvPercentage = tvPercentage;
        this.tvPercentagePersonal = tvPercentagePersonal;
        this.tvPersonalLicenseDate = tvPersonalLicenseDate;
        this.tvStopSince = tvStopSince;
        this.tvStopSinceValue = tvStopSinceValue;
        this.tvTime = tvTime;
        this.tvTotalDistance = tvTotalDistance;
        this.tvTotalDistanceLabel = tvTotalDistanceLabel;
        this.tvTotalDuration = tvTotalDuration;
        this.tvTotalDurationLabel = tvTotalDurationLabel;
        this.tvTotalParking = tvTotalParking;
        this.tvTotalParkingLabel = tvTotalParkingLabel;
        this.tvVehicleLicenceExpire = tvVehicleLicenceExpire;
        this.tvVehicleNo = tvVehicleNo;
        this.tvVoltage = tvVoltage;
        this.tvVoltagePersonal = tvVoltagePersonal;
        this.view6 = view6;
        this.view7 = view7;
        this.viewBatteryDivider = viewBatteryDivider;
        this.viewFuelDivider = viewFuelDivider;
        this.viewLastDurationDivider = viewLastDurationDivider;
        this.viewLastParkingDivider = viewLastParkingDivider;
        this.viewLastStopDivider = viewLastStopDivider;
        this.viewOdometerDivider = viewOdometerDivider;
        this.viewPersonalTooltip = viewPersonalTooltip;
        this.viewTempDivider = viewTempDivider;
        this.viewTotalDurationDivider = viewTotalDurationDivider;
        this.viewTotalParkingDivider = viewTotalParkingDivider;
        this.viewTotalStopDivider = viewTotalStopDivider;
        this.viewVtsTooltip = viewVtsTooltip;
    }

    /**
     * Processes each id in the same steps. It stores the resource id in id, searches view's
     * descendants with ViewBindings.findChildViewById, casts the result to the field type and
     * throws at once if it was null. The first missing id ends the method, so later ids are never
     * checked and no partly filled binding is ever returned. For example, if badge is present but
     * constraint_horizontal is not, the exception names constraint_horizontal and the remaining
     * lookups do not run.
     */
    public static VehicleInfoPanelBinding bind(View view) {
        // One variable is reused across all lookups. When a lookup fails, it still holds the id
        // that was just searched, so missing reports the view that was actually absent.
        int id;
        id = R.id.badge;
        // The cast is applied before the null check. A null passes the cast unchanged and is then
        // caught, while a view of the wrong class throws a ClassCastException right here.
        TextView badge = (TextView) ViewBindings.findChildViewById(view, id);
        if (badge == null) {
            // missing builds and returns the exception instead of throwing it. Writing throw at
            // the call site lets the compiler see that the branch ends, so the later code may
            // treat badge as non-null.
            throw missing(view, id);
        }
        id = R.id.constraint_horizontal;
        ConstraintLayout constraintHorizontal = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
        if (constraintHorizontal == null) {
            throw missing(view, id);
        }
        id = R.id.driver_data_panel;
        RelativeLayout driverDataPanel = (RelativeLayout) ViewBindings.findChildViewById(view, id);
        if (driverDataPanel == null) {
            throw missing(view, id);
        }
        id = R.id.flow;
        // The id R.id.flow and the variable name flowGroup differ. When renaming, both the R
        // constant and the field must be changed, or the lookup will target the wrong id.
        Group flowGroup = (Group) ViewBindings.findChildViewById(view, id);
        if (flowGroup == null) {
            throw missing(view, id);
        }
        id = R.id.frame_alert;
        FrameLayout frameAlert = (FrameLayout) ViewBindings.findChildViewById(view, id);
        if (frameAlert == null) {
            throw missing(view, id);
        }
        id = R.id.img_driver;
        ImageView imgDriver = (ImageView) ViewBindings.findChildViewById(view, id);
        if (imgDriver == null) {
            throw missing(view, id);
        }
        id = R.id.iv_add_trip;
        AppCompatImageView ivAddTrip = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
        if (ivAddTrip == null) {
            throw missing(view, id);
        }
        id = R.id.iv_close_driver;
        ImageView ivCloseDriver = (ImageView) ViewBindings.findChildViewById(view, id);
        if (ivCloseDriver == null) {
            throw missing(view, id);
        }
        // This id is camel case (ivDriverCall) while its neighbours use snake case
        // (iv_close_driver, iv_stoppage). The R constant copies the layout's spelling exactly, and
        // that spelling alone decides which view is found.
        id = R.id.ivDriverCall;
        AppCompatImageView ivDriverCall = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
        if (ivDriverCall == null) {
            throw missing(view, id);
        }
        id = R.id.iv_stoppage;
        ImageView ivStoppage = (ImageView) ViewBindings.findChildViewById(view, id);
        if (ivStoppage == null) {
            throw missing(view, id);
        }
        id = R.id.ivVehicleLocation;
        AppCompatImageView ivVehicleLocation = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
        if (ivVehicleLocation == null) {
            throw missing(view, id);
        }
        id = R.id.lay_temperature;
        ConstraintLayout layTemperature = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
        if (layTemperature == null) {
            throw missing(view, id);
        }
        id = R.id.linear_ttSetting;
        RelativeLayout linearTtSetting = (RelativeLayout) ViewBindings.findChildViewById(view, id);
        if (linearTtSetting == null) {
            throw missing(view, id);
        }
        id = R.id.ll_bottom_tooltip;
        LinearLayout llBottomTooltip = (LinearLayout) ViewBindings.findChildViewById(view, id);
        if (llBottomTooltip == null) {
            throw missing(view, id);
        }
        id = R.id.nsv_tooltip;
        NestedScrollView nsvTooltip = (NestedScrollView) ViewBindings.findChildViewById(view, id);
        if (nsvTooltip == null) {
            throw missing(view, id);
        }
        id = R.id.panel_alert;
        RelativeLayout panelAlert = (RelativeLayout) ViewBindings.findChildViewById(view, id);
        if (panelAlert == null) {
            throw missing(view, id);
        }
        // panelDistance and most later panel ids are camel case, while panel_alert above is snake
        // case. Matching depends only on the generated constant, so the mix has no effect on
        // behaviour.
        id = R.id.panelDistance;
        ConstraintLayout panelDistance = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
        if (panelDistance == null) {
            throw missing(view, id);
        }
        id = R.id.panelDriver;
        RelativeLayout panelDriver = (RelativeLayout) ViewBindings.findChildViewById(view, id);
        if (panelDriver == null) {
            throw missing(view, id);
        }
        id = R.id.panelDriverDetail;
        ConstraintLayout panelDriverDetail = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
        if (panelDriverDetail == null) {
            throw missing(view, id);
        }
        id = R.id.panelDuration;
        ConstraintLayout panelDuration = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
        if (panelDuration == null) {
            throw missing(view, id);
        }
        id = R.id.panelFuel;
        ConstraintLayout panelFuel = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
        if (panelFuel == null) {
            throw missing(view, id);
        }
        id = R.id.panelImageDistance;
        ConstraintLayout panelImageDistance = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
        if (panelImageDistance == null) {
            throw missing(view, id);
        }
        id = R.id.panelImageDuration;
        ConstraintLayout panelImageDuration = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
        if (panelImageDuration == null) {
            throw missing(view, id);
        }
        id = R.id.panelImageParking;
        ConstraintLayout panelImageParking = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
        if (panelImageParking == null) {
            throw missing(view, id);
        }
        id = R.id.panelLastDuration;
        ConstraintLayout panelLastDuration = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
        if (panelLastDuration == null) {
            throw missing(view, id);
        }
        id = R.id.panelLastKm;
        ConstraintLayout panelLastKm = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
        if (panelLastKm == null) {
            throw missing(view, id);
        }
        id = R.id.panelLastParking;
        ConstraintLayout panelLastParking = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
        if (panelLastParking == null) {
            throw missing(view, id);
        }
        id = R.id.panelLastTotalDuration;
        ConstraintLayout panelLastTotalDuration = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
        if (panelLastTotalDuration == null) {
            throw missing(view, id);
        }
        id = R.id.panelLastTotalParking;
        ConstraintLayout panelLastTotalParking = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
        if (panelLastTotalParking == null) {
            throw missing(view, id);
        }
        id = R.id.panelLastTotalStop;
        ConstraintLayout panelLastTotalStop = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
        if (panelLastTotalStop == null) {
            throw missing(view, id);
        }
        // panel_license_date and personalLicenseDate, looked up later, are two separate
        // LinearLayout ids. Both must exist in the layout, even though only one of them may be
        // shown at a time.
        id = R.id.panel_license_date;
        LinearLayout panelLicenseDate = (LinearLayout) ViewBindings.findChildViewById(view, id);
        if (panelLicenseDate == null) {
            throw missing(view, id);
        }
        id = R.id.panelLocation;
        ConstraintLayout panelLocation = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
        if (panelLocation == null) {
            throw missing(view, id);
        }
        id = R.id.panelOdometer;
        ConstraintLayout panelOdometer = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
        if (panelOdometer == null) {
            throw missing(view, id);
        }
        id = R.id.panelOdometerSpeedFuel;
        ConstraintLayout panelOdometerSpeedFuel = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
        if (panelOdometerSpeedFuel == null) {
            throw missing(view, id);
        }
        id = R.id.panelParking;
        ConstraintLayout panelParking = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
        if (panelParking == null) {
            throw missing(view, id);
        }
        id = R.id.panel_play_back;
        RelativeLayout panelPlayBack = (RelativeLayout) ViewBindings.findChildViewById(view, id);
        if (panelPlayBack == null) {
            throw missing(view, id);
        }
        id = R.id.panel_ports;
        LinearLayout panelPorts = (LinearLayout) ViewBindings.findChildViewById(view, id);
        if (panelPorts == null) {
            throw missing(view, id);
        }
        id = R.id.panel_share;
        RelativeLayout panelShare = (RelativeLayout) ViewBindings.findChildViewById(view, id);
        if (panelShare == null) {
            throw missing(view, id);
        }
        id = R.id.panelSpeed;
        ConstraintLayout panelSpeed = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
        if (panelSpeed == null) {
            throw missing(view, id);
        }
        id = R.id.panelStopSince;
        ConstraintLayout panelStopSince = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
        if (panelStopSince == null) {
            throw missing(view, id);
        }
        id = R.id.panelStoppage;
        RelativeLayout panelStoppage = (RelativeLayout) ViewBindings.findChildViewById(view, id);
        if (panelStoppage == null) {
            throw missing(view, id);
        }
        id = R.id.personalLicenseDate;
        LinearLayout personalLicenseDate = (LinearLayout) ViewBindings.findChildViewById(view, id);
        if (personalLicenseDate == null) {
            throw missing(view, id);
        }
        id = R.id.rl_battery;
        ConstraintLayout rlBattery = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
        if (rlBattery == null) {
            throw missing(view, id);
        }
        id = R.id.rl_battery_personal;
        RelativeLayout rlBatteryPersonal = (RelativeLayout) ViewBindings.findChildViewById(view, id);
        if (rlBatteryPersonal == null) {
            throw missing(view, id);
        }
        id = R.id.rv_temperature;
        RecyclerView rvTemperature = (RecyclerView) ViewBindings.findChildViewById(view, id);
        if (rvTemperature == null) {
            throw missing(view, id);
        }
        // Takes the root by casting view itself, with no lookup and no null check. If view is not
        // a ConstraintLayout this line throws a ClassCastException. It runs after the earlier
        // lookups and before the later ones, so a missing id earlier in the list is reported
        // first.
        ConstraintLayout rootContainer = (ConstraintLayout) view;
        id = R.id.text_immobilize;
        TextView textImmobilize = (TextView) ViewBindings.findChildViewById(view, id);
        if (textImmobilize == null) {
            throw missing(view, id);
        }
        id = R.id.tooltip_data_panel;
        LinearLayout tooltipDataPanel = (LinearLayout) ViewBindings.findChildViewById(view, id);
        if (tooltipDataPanel == null) {
            throw missing(view, id);
        }
        id = R.id.tooltipHandler;
        // No cast is needed because the field type is View. This lookup can fail only when the id
        // is absent.
        View tooltipHandler = ViewBindings.findChildViewById(view, id);
        if (tooltipHandler == null) {
            throw missing(view, id);
        }
        id = R.id.ttAlert;
        ImageView ttAlert = (ImageView) ViewBindings.findChildViewById(view, id);
        if (ttAlert == null) {
            throw missing(view, id);
        }
        id = R.id.ttDriver;
        LinearLayout ttDriver = (LinearLayout) ViewBindings.findChildViewById(view, id);
        if (ttDriver == null) {
            throw missing(view, id);
        }
        id = R.id.ttFuel;
        TextView ttFuel = (TextView) ViewBindings.findChildViewById(view, id);
        if (ttFuel == null) {
            throw missing(view, id);
        }
        id = R.id.ttFuelLabel;
        TextView ttFuelLabel = (TextView) ViewBindings.findChildViewById(view, id);
        if (ttFuelLabel == null) {
            throw missing(view, id);
        }
        id = R.id.ttLocation;
        TextView ttLocation = (TextView) ViewBindings.findChildViewById(view, id);
        if (ttLocation == null) {
            throw missing(view, id);
        }
        id = R.id.ttOdometer;
        TextView ttOdometer = (TextView) ViewBindings.findChildViewById(view, id);
        if (ttOdometer == null) {
            throw missing(view, id);
        }
        id = R.id.ttOdometerLabel;
        TextView ttOdometerLabel = (TextView) ViewBindings.findChildViewById(view, id);
        if (ttOdometerLabel == null) {
            throw missing(view, id);
        }
        id = R.id.ttPOI;
        // The generated constant is R.id.ttPOI, in upper case, while the local variable and field
        // use ttPoi. Constants and fields are matched here, in code, not by name.
        TextView ttPoi = (TextView) ViewBindings.findChildViewById(view, id);
        if (ttPoi == null) {
            throw missing(view, id);
        }
        id = R.id.ttPlayback;
        ImageView ttPlayback = (ImageView) ViewBindings.findChildViewById(view, id);
        if (ttPlayback == null) {
            throw missing(view, id);
        }
        id = R.id.ttSetting;
        ImageView ttSetting = (ImageView) ViewBindings.findChildViewById(view, id);
        if (ttSetting == null) {
            throw missing(view, id);
        }
        id = R.id.ttShare;
        ImageView ttShare = (ImageView) ViewBindings.findChildViewById(view, id);
        if (ttShare == null) {
            throw missing(view, id);
        }
        id = R.id.ttSpeed;
        TextView ttSpeed = (TextView) ViewBindings.findChildViewById(view, id);
        if (ttSpeed == null) {
            throw missing(view, id);
        }
        id = R.id.ttSpeedLabel;
        TextView ttSpeedLabel = (TextView) ViewBindings.findChildViewById(view, id);
        if (ttSpeedLabel == null) {
            throw missing(view, id);
        }
        id = R.id.tv_avg_label;
        TextView tvAvgLabel = (TextView) ViewBindings.findChildViewById(view, id);
        if (tvAvgLabel == null) {
            throw missing(view, id);
        }
        id = R.id.tv_avg_value;
        TextView tvAvgValue = (TextView) ViewBindings.findChildViewById(view, id);
        if (tvAvgValue == null) {
            throw missing(view, id);
        }
        id = R.id.tv_battery_percent_personal;
        TextView tvBatteryPercentPersonal = (TextView) ViewBindings.findChildViewById(view, id);
        if (tvBatteryPercentPersonal == null) {
            throw missing(view, id);
        }
        id = R.id.tv_date;
        TextView tvDate = (TextView) ViewBindings.findChildViewById(view, id);
        if (tvDate == null) {
            throw missing(view, id);
        }
        id = R.id.tv_device_type_personal;
        TextView tvDeviceTypePersonal = (TextView) ViewBindings.findChildViewById(view, id);
        if (tvDeviceTypePersonal == null) {
            throw missing(view, id);
        }
        id = R.id.tv_distance;
        TextView tvDistance = (TextView) ViewBindings.findChildViewById(view, id);
        if (tvDistance == null) {
            throw missing(view, id);
        }
        id = R.id.tvDriverName;
        TextView tvDriverName = (TextView) ViewBindings.findChildViewById(view, id);
        if (tvDriverName == null) {
            throw missing(view, id);
        }
        id = R.id.tv_driver_name;
        // Uses the snake-case id tv_driver_name, separate from the tvDriverName id looked up just
        // above. Both lookups must succeed for bind to return.
        TextView tvDriverNameAlt = (TextView) ViewBindings.findChildViewById(view, id);
        if (tvDriverNameAlt == null) {
            throw missing(view, id);
        }
        id = R.id.tv_driver_no_1;
        TextView tvDriverNo1 = (TextView) ViewBindings.findChildViewById(view, id);
        if (tvDriverNo1 == null) {
            throw missing(view, id);
        }
        id = R.id.tv_driver_no_2;
        TextView tvDriverNo2 = (TextView) ViewBindings.findChildViewById(view, id);
        if (tvDriverNo2 == null) {
            throw missing(view, id);
        }
        id = R.id.tvDuration;
        TextView tvDuration = (TextView) ViewBindings.findChildViewById(view, id);
        if (tvDuration == null) {
            throw missing(view, id);
        }
        id = R.id.tvExternalBatteryVoltage;
        TextView tvExternalBatteryVoltage = (TextView) ViewBindings.findChildViewById(view, id);
        if (tvExternalBatteryVoltage == null) {
            throw missing(view, id);
        }
        id = R.id.tv_external_voltage_personal;
        TextView tvExternalVoltagePersonal = (TextView) ViewBindings.findChildViewById(view, id);
        if (tvExternalVoltagePersonal == null) {
            throw missing(view, id);
        }
        id = R.id.tvLastDistance;
        TextView tvLastDistance = (TextView) ViewBindings.findChildViewById(view, id);
        if (tvLastDistance == null) {
            throw missing(view, id);
        }
        id = R.id.tvLastDistanceLabel;
        TextView tvLastDistanceLabel = (TextView) ViewBindings.findChildViewById(view, id);
        if (tvLastDistanceLabel == null) {
            throw missing(view, id);
        }
        id = R.id.tvLastDuration;
        TextView tvLastDuration = (TextView) ViewBindings.findChildViewById(view, id);
        if (tvLastDuration == null) {
            throw missing(view, id);
        }
        id = R.id.tvLastDurationLabel;
        TextView tvLastDurationLabel = (TextView) ViewBindings.findChildViewById(view, id);
        if (tvLastDurationLabel == null) {
            throw missing(view, id);
        }
        id = R.id.tvLastParking;
        TextView tvLastParking = (TextView) ViewBindings.findChildViewById(view, id);
        if (tvLastParking == null) {
            throw missing(view, id);
        }
        id = R.id.tvLastParkingLabel;
        TextView tvLastParkingLabel = (TextView) ViewBindings.findChildViewById(view, id);
        if (tvLastParkingLabel == null) {
            throw missing(view, id);
        }
        id = R.id.tv_max_label;
        TextView tvMaxLabel = (TextView) ViewBindings.findChildViewById(view, id);
        if (tvMaxLabel == null) {
            throw missing(view, id);
        }
        id = R.id.tv_max_value;
        TextView tvMaxValue = (TextView) ViewBindings.findChildViewById(view, id);
        if (tvMaxValue == null) {
            throw missing(view, id);
        }
        id = R.id.tv_parked;
        TextView tvParked = (TextView) ViewBindings.findChildViewById(view, id);
        if (tvParked == null) {
            throw missing(view, id);
        }
        id = R.id.tvParking;
        TextView tvParking = (TextView) ViewBindings.findChildViewById(view, id);
        if (tvParking == null) {
            throw missing(view, id);
        }
        id = R.id.tv_percentage;
        TextView tvPercentage = (TextView) ViewBindings.findChildViewById(view, id);
        if (tvPercentage == null) {
            throw missing(view, id);
        }
        id = R.id.tv_percentage_personal;
        TextView tvPercentagePersonal = (TextView) ViewBindings.findChildViewById(view, id);
        if (tvPercentagePersonal == null) {
            throw missing(view, id);
        }
        id = R.id.tvPersonalLicenseDate;
        TextView tvPersonalLicenseDate = (TextView) ViewBindings.findChildViewById(view, id);
        if (tvPersonalLicenseDate == null) {
            throw missing(view, id);
        }
        id = R.id.tvStopSince;
        TextView tvStopSince = (TextView) ViewBindings.findChildViewById(view, id);
        if (tvStopSince == null) {
            throw missing(view, id);
        }
        id = R.id.tvStopSinceValue;
        // The only cast to AppCompatTextView. A plain TextView at this id would make bind throw a
        // ClassCastException, not the NullPointerException from missing.
        AppCompatTextView tvStopSinceValue = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
        if (tvStopSinceValue == null) {
            throw missing(view, id);
        }
        id = R.id.tv_time;
        TextView tvTime = (TextView) ViewBindings.findChildViewById(view, id);
        if (tvTime == null) {
            throw missing(view, id);
        }
        id = R.id.tvTotalDistance;
        TextView tvTotalDistance = (TextView) ViewBindings.findChildViewById(view, id);
        if (tvTotalDistance == null) {
            throw missing(view, id);
        }
        id = R.id.tvTotalDistanceLabel;
        TextView tvTotalDistanceLabel = (TextView) ViewBindings.findChildViewById(view, id);
        if (tvTotalDistanceLabel == null) {
            throw missing(view, id);
        }
        id = R.id.tvTotalDuration;
        TextView tvTotalDuration = (TextView) ViewBindings.findChildViewById(view, id);
        if (tvTotalDuration == null) {
            throw missing(view, id);
        }
        id = R.id.tvTotalDurationLabel;
        TextView tvTotalDurationLabel = (TextView) ViewBindings.findChildViewById(view, id);
        if (tvTotalDurationLabel == null) {
            throw missing(view, id);
        }
        id = R.id.tvTotalParking;
        TextView tvTotalParking = (TextView) ViewBindings.findChildViewById(view, id);
        if (tvTotalParking == null) {
            throw missing(view, id);
        }
        id = R.id.tvTotalParkingLabel;
        TextView tvTotalParkingLabel = (TextView) ViewBindings.findChildViewById(view, id);
        if (tvTotalParkingLabel == null) {
            throw missing(view, id);
        }
        id = R.id.tv_vehicle_licence_expire;
        TextView tvVehicleLicenceExpire = (TextView) ViewBindings.findChildViewById(view, id);
        if (tvVehicleLicenceExpire == null) {
            throw missing(view, id);
        }
        id = R.id.tv_vehicle_no;
        TextView tvVehicleNo = (TextView) ViewBindings.findChildViewById(view, id);
        if (tvVehicleNo == null) {
            throw missing(view, id);
        }
        id = R.id.tv_voltage;
        TextView tvVoltage = (TextView) ViewBindings.findChildViewById(view, id);
        if (tvVoltage == null) {
            throw missing(view, id);
        }
        id = R.id.tv_voltage_personal;
        TextView tvVoltagePersonal = (TextView) ViewBindings.findChildViewById(view, id);
        if (tvVoltagePersonal == null) {
            throw missing(view, id);
        }
        id = R.id.view6;
        // The divider-style views from here on are stored as plain View. Only their presence is
        // checked, not their class.
        View view6 = ViewBindings.findChildViewById(view, id);
        if (view6 == null) {
            throw missing(view, id);
        }
        id = R.id.view7;
        View view7 = ViewBindings.findChildViewById(view, id);
        if (view7 == null) {
            throw missing(view, id);
        }
        id = R.id.viewBatteryDivider;
        View viewBatteryDivider = ViewBindings.findChildViewById(view, id);
        if (viewBatteryDivider == null) {
            throw missing(view, id);
        }
        id = R.id.viewFuelDivider;
        View viewFuelDivider = ViewBindings.findChildViewById(view, id);
        if (viewFuelDivider == null) {
            throw missing(view, id);
        }
        id = R.id.viewLastDurationDivider;
        View viewLastDurationDivider = ViewBindings.findChildViewById(view, id);
        if (viewLastDurationDivider == null) {
            throw missing(view, id);
        }
        id = R.id.viewLastParkingDivider;
        View viewLastParkingDivider = ViewBindings.findChildViewById(view, id);
        if (viewLastParkingDivider == null) {
            throw missing(view, id);
        }
        id = R.id.viewLastStopDivider;
        View viewLastStopDivider = ViewBindings.findChildViewById(view, id);
        if (viewLastStopDivider == null) {
            throw missing(view, id);
        }
        id = R.id.viewOdometerDivider;
        View viewOdometerDivider = ViewBindings.findChildViewById(view, id);
        if (viewOdometerDivider == null) {
            throw missing(view, id);
        }
        id = R.id.view_personal_tooltip;
        LinearLayout viewPersonalTooltip = (LinearLayout) ViewBindings.findChildViewById(view, id);
        if (viewPersonalTooltip == null) {
            throw missing(view, id);
        }
        id = R.id.viewTempDivider;
        View viewTempDivider = ViewBindings.findChildViewById(view, id);
        if (viewTempDivider == null) {
            throw missing(view, id);
        }
        id = R.id.viewTotalDurationDivider;
        View viewTotalDurationDivider = ViewBindings.findChildViewById(view, id);
        if (viewTotalDurationDivider == null) {
            throw missing(view, id);
        }
        id = R.id.viewTotalParkingDivider;
        View viewTotalParkingDivider = ViewBindings.findChildViewById(view, id);
        if (viewTotalParkingDivider == null) {
            throw missing(view, id);
        }
        id = R.id.viewTotalStopDivider;
        View viewTotalStopDivider = ViewBindings.findChildViewById(view, id);
        if (viewTotalStopDivider == null) {
            throw missing(view, id);
        }
        id = R.id.view_vts_tooltip;
        // The last lookup. Once it passes, every local variable passed to the constructor below is
        // known to be non-null.
        LinearLayout viewVtsTooltip = (LinearLayout) ViewBindings.findChildViewById(view, id);
        if (viewVtsTooltip == null) {
            throw missing(view, id);
        }
        // rootContainer is passed twice, first as rootLayout and later as the public rootContainer
        // field, so getRoot and that field always agree. The arguments follow the constructor's
        // parameter order one by one.
        return new VehicleInfoPanelBinding(
                rootContainer,
                badge,
                constraintHorizontal,
                driverDataPanel,
                flowGroup,
                frameAlert,
                imgDriver,
                ivAddTrip,
                ivCloseDriver,
                ivDriverCall,
                ivStoppage,
                ivVehicleLocation,
                layTemperature,
                linearTtSetting,
                llBottomTooltip,
                nsvTooltip,
                panelAlert,
                panelDistance,
                panelDriver,
                panelDriverDetail,
                panelDuration,
                panelFuel,
                panelImageDistance,
                panelImageDuration,
                panelImageParking,
                panelLastDuration,
                panelLastKm,
                panelLastParking,
                panelLastTotalDuration,
                panelLastTotalParking,
                panelLastTotalStop,
                panelLicenseDate,
                panelLocation,
                panelOdometer,
                panelOdometerSpeedFuel,
                panelParking,
                panelPlayBack,
                panelPorts,
                panelShare,
                panelSpeed,
                panelStopSince,
                panelStoppage,
                personalLicenseDate,
                rlBattery,
                rlBatteryPersonal,
                rvTemperature,
                rootContainer,
                textImmobilize,
                tooltipDataPanel,
                tooltipHandler,
                ttAlert,
                ttDriver,
                ttFuel,
                ttFuelLabel,
                ttLocation,
                ttOdometer,
                ttOdometerLabel,
                ttPoi,
                ttPlayback,
                ttSetting,
                ttShare,
                ttSpeed,
                ttSpeedLabel,
                tvAvgLabel,
                tvAvgValue,
                tvBatteryPercentPersonal,
                tvDate,
                tvDeviceTypePersonal,
                tvDistance,
                tvDriverName,
                tvDriverNameAlt,
                tvDriverNo1,
                tvDriverNo2,
                tvDuration,
                tvExternalBatteryVoltage,
                tvExternalVoltagePersonal,
                tvLastDistance,
                tvLastDistanceLabel,
                tvLastDuration,
                tvLastDurationLabel,
                tvLastParking,
                tvLastParkingLabel,
                tvMaxLabel,
                tvMaxValue,
                tvParked,
                tvParking,
                tvPercentage,
                tvPercentagePersonal,
                tvPersonalLicenseDate,
                tvStopSince,
                tvStopSinceValue,
                tvTime,
                tvTotalDistance,
                tvTotalDistanceLabel,
                tvTotalDuration,
                tvTotalDurationLabel,
                tvTotalParking,
                tvTotalParkingLabel,
                tvVehicleLicenceExpire,
                tvVehicleNo,
                tvVoltage,
                tvVoltagePersonal,
                view6,
                view7,
                viewBatteryDivider,
                viewFuelDivider,
                viewLastDurationDivider,
                viewLastParkingDivider,
                viewLastStopDivider,
                viewOdometerDivider,
                viewPersonalTooltip,
                viewTempDivider,
                viewTotalDurationDivider,
                viewTotalParkingDivider,
                viewTotalStopDivider,
                viewVtsTooltip);
    }

    /**
     * Builds the exception that bind throws when a lookup returns null. It turns the numeric id
     * back into a readable name using the resources of the view being bound, so the message names
     * the layout id rather than an integer.
     */
    private static NullPointerException missing(View view, int id) {
        // getResourceName gives the full name in the form package:type/entry, so a missing badge
        // shows up as a name ending in :id/badge. If the id has no entry in these resources,
        // getResourceName throws Resources.NotFoundException, and that exception escapes bind
        // instead of the NullPointerException.
        String resourceName = view.getResources().getResourceName(id);
        // The prefix is joined with the resource name using concat. The result is a
        // NullPointerException whose message states which required id was missing.
        return new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Implements ViewBinding.getRoot with the narrower return type ConstraintLayout, which Java
     * allows for overriding methods. Callers can use the result as a ConstraintLayout without
     * casting it.
     */
    @Override
    public ConstraintLayout getRoot() {
        // Returns the view originally passed to bind. The field is final and set once, so repeated
        // calls give the same object.
        return rootLayout;
    }
}
