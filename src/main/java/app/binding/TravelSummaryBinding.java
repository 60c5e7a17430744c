/*
 * Binds the lay_travelsummary layout's views to typed final fields, so a caller can fill a travel
 * summary card without looking views up again. There are two entry points. inflate builds the view
 * tree and passes its root to bind. A caller can also pass an already inflated root straight to
 * bind. bind looks up each child by resource id in a fixed order and stops at the first one it
 * cannot find, throwing an exception that names that id. Only when every lookup succeeds does it
 * call the private constructor, so each field of a returned object holds a view.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltator.gpstrackindia.R;

public final class TravelSummaryBinding implements ViewBinding {
  /**
   * Root of the bound tree. bind casts the passed view to ConstraintLayout, so a layout whose root
   * is another class fails with a ClassCastException at that cast rather than later.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The six CardView fields each come from their own lookup in bind. The lookup result is assigned
   * to the declared type, so if the layout holds a view of another class under that id, bind fails
   * with a ClassCastException.
   */
  @NonNull
  public final CardView cardEndOdometer;

  @NonNull
  public final CardView cardIdle;

  @NonNull
  public final CardView cardInactive;

  @NonNull
  public final CardView cardRunning;

  @NonNull
  public final CardView cardStartOdometer;

  @NonNull
  public final CardView cardStop;

  /**
   * Typed as plain View, like the other border and divider fields, so callers get only View
   * methods on it without a cast.
   */
  @NonNull
  public final View idleBorder;

  /**
   * Assigned from the lookup of R.id.imgVehicle. Any ImageView subclass in the layout satisfies
   * this field.
   */
  @NonNull
  public final ImageView imgVehicle;

  @NonNull
  public final View inactiveBorder;

  /**
   * Declared as AppCompatImageView rather than ImageView, so the view in the layout must be that
   * class or a subclass of it.
   */
  @NonNull
  public final AppCompatImageView ivNext;

  /**
   * The two odometer LinearLayouts are looked up like any leaf view. Their children are reached
   * through the separate tvStart and tvEnd fields, not through these containers.
   */
  @NonNull
  public final LinearLayout llEndOdometer;

  @NonNull
  public final LinearLayout llStartOdometer;

  @NonNull
  public final View runningBorder;

  /**
   * Looked up under R.id.statusBorder, separately from the idle, inactive, running and stop
   * borders.
   */
  @NonNull
  public final View statusBorder;

  @NonNull
  public final View stopBorder;

  /**
   * Looked up under R.id.tv_alertValue. Several fields map to underscored ids this way, so search
   * the layout by the id used in bind, not by the field name.
   */
  @NonNull
  public final TextView tvAlertValue;

  @NonNull
  public final TextView tvAvgValue;

  /**
   * The label keeps the camel-case id tvAvgValueLabel, while its value field uses tv_avgValue. The
   * two ids follow different patterns.
   */
  @NonNull
  public final TextView tvAvgValueLabel;

  @NonNull
  public final TextView tvCompany;

  @NonNull
  public final TextView tvDistanceUnit;

  @NonNull
  public final TextView tvDistanceValue;

  /**
   * The end location field and the seven tvEndValue fields are all AppCompatTextView. Because they
   * share that type, the compiler cannot catch them being swapped.
   */
  @NonNull
  public final AppCompatTextView tvEndLocation;

  /**
   * The numbered fields run in alphabetical order of their suffix (Five, Four, One, Seven, Six,
   * Three, Two), not numeric order. That same order is used for the parameters, the lookups and
   * the constructor call.
   */
  @NonNull
  public final AppCompatTextView tvEndValueFive;

  @NonNull
  public final AppCompatTextView tvEndValueFour;

  @NonNull
  public final AppCompatTextView tvEndValueOne;

  @NonNull
  public final AppCompatTextView tvEndValueSeven;

  @NonNull
  public final AppCompatTextView tvEndValueSix;

  @NonNull
  public final AppCompatTextView tvEndValueThree;

  @NonNull
  public final AppCompatTextView tvEndValueTwo;

  /**
   * tvIdleLabel uses the id tvIdleLabel, while tvIdleValue uses tv_idleValue. The same split
   * applies to the inactive, running, stop and max pairs.
   */
  @NonNull
  public final TextView tvIdleLabel;

  @NonNull
  public final TextView tvIdleValue;

  @NonNull
  public final TextView tvInactiveLabel;

  @NonNull
  public final TextView tvInactiveValue;

  /**
   * Looked up under R.id.tv_maxValue. Its label field tvMaxValueLabel keeps the camel-case id.
   */
  @NonNull
  public final TextView tvMaxValue;

  @NonNull
  public final TextView tvMaxValueLabel;

  @NonNull
  public final TextView tvRunningLabel;

  @NonNull
  public final TextView tvRunningValue;

  /**
   * Mirrors tvEndLocation for the start side and is subject to the same type and order rules.
   */
  @NonNull
  public final AppCompatTextView tvStartLocation;

  /**
   * Same suffix ordering as the tvEndValue group.
   */
  @NonNull
  public final AppCompatTextView tvStartValueFive;

  @NonNull
  public final AppCompatTextView tvStartValueFour;

  @NonNull
  public final AppCompatTextView tvStartValueOne;

  @NonNull
  public final AppCompatTextView tvStartValueSeven;

  @NonNull
  public final AppCompatTextView tvStartValueSix;

  @NonNull
  public final AppCompatTextView tvStartValueThree;

  @NonNull
  public final AppCompatTextView tvStartValueTwo;

  @NonNull
  public final TextView tvStopLabel;

  @NonNull
  public final TextView tvStopValue;

  /**
   * Looked up under R.id.tv_vehicle.
   */
  @NonNull
  public final TextView tvVehicle;

  /**
   * The four trailing divider and round fields are plain Views, found by lookups of the same
   * names.
   */
  @NonNull
  public final View viewCentreDivider;

  @NonNull
  public final View viewDivider;

  @NonNull
  public final View viewRoundBorder;

  @NonNull
  public final View viewRoundGray;

  /**
   * Private, so bind is the only way to build an instance. Many parameters share a type, so a
   * swapped argument still compiles and silently binds the wrong view. Keep this parameter list
   * and the argument list in bind in the same order.
   */
  private TravelSummaryBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardEndOdometer, @NonNull CardView cardIdle,
      @NonNull CardView cardInactive, @NonNull CardView cardRunning,
      @NonNull CardView cardStartOdometer, @NonNull CardView cardStop, @NonNull View idleBorder,
      @NonNull ImageView imgVehicle, @NonNull View inactiveBorder,
      @NonNull AppCompatImageView ivNext, @NonNull LinearLayout llEndOdometer,
      @NonNull LinearLayout llStartOdometer, @NonNull View runningBorder,
      @NonNull View statusBorder, @NonNull View stopBorder, @NonNull TextView tvAlertValue,
      @NonNull TextView tvAvgValue, @NonNull TextView tvAvgValueLabel, @NonNull TextView tvCompany,
      @NonNull TextView tvDistanceUnit, @NonNull TextView tvDistanceValue,
      @NonNull AppCompatTextView tvEndLocation, @NonNull AppCompatTextView tvEndValueFive,
      @NonNull AppCompatTextView tvEndValueFour, @NonNull AppCompatTextView tvEndValueOne,
      @NonNull AppCompatTextView tvEndValueSeven, @NonNull AppCompatTextView tvEndValueSix,
      @NonNull AppCompatTextView tvEndValueThree, @NonNull AppCompatTextView tvEndValueTwo,
      @NonNull TextView tvIdleLabel, @NonNull TextView tvIdleValue, @NonNull TextView tvInactiveLabel,
      @NonNull TextView tvInactiveValue, @NonNull TextView tvMaxValue,
      @NonNull TextView tvMaxValueLabel, @NonNull TextView tvRunningLabel,
      @NonNull TextView tvRunningValue, @NonNull AppCompatTextView tvStartLocation,
      @NonNull AppCompatTextView tvStartValueFive, @NonNull AppCompatTextView tvStartValueFour,
      @NonNull AppCompatTextView tvStartValueOne, @NonNull AppCompatTextView tvStartValueSeven,
      @NonNull AppCompatTextView tvStartValueSix, @NonNull AppCompatTextView tvStartValueThree,
      @NonNull AppCompatTextView tvStartValueTwo, @NonNull TextView tvStopLabel,
      @NonNull TextView tvStopValue, @NonNull TextView tvVehicle, @NonNull View viewCentreDivider,
      @NonNull View viewDivider, @NonNull View viewRoundBorder, @NonNull View viewRoundGray) {
    // Stores references only. No view is changed or measured here.
    this.rootView = rootView;
    this.cardEndOdometer = cardEndOdometer;
    this.cardIdle = cardIdle;
    this.cardInactive = cardInactive;
    this.cardRunning = cardRunning;
    this.cardStartOdometer = cardStartOdometer;
    this.cardStop = cardStop;
    this.idleBorder = idleBorder;
    this.imgVehicle = imgVehicle;
    this.inactiveBorder = inactiveBorder;
    this.ivNext = ivNext;
    this.llEndOdometer = llEndOdometer;
    this.llStartOdometer = llStartOdometer;
    this.runningBorder = runningBorder;
    this.statusBorder = statusBorder;
    this.stopBorder = stopBorder;
    this.tvAlertValue = tvAlertValue;
    this.tvAvgValue = tvAvgValue;
    this.tvAvgValueLabel = tvAvgValueLabel;
    this.tvCompany = tvCompany;
    this.tvDistanceUnit = tvDistanceUnit;
    this.tvDistanceValue = tvDistanceValue;
    this.tvEndLocation = tvEndLocation;
    this.tvEndValueFive = tvEndValueFive;
    this.tvEndValueFour = tvEndValueFour;
    this.tvEndValueOne = tvEndValueOne;
    this.tvEndValueSeven = tvEndValueSeven;
    this.tvEndValueSix = tvEndValueSix;
    this.tvEndValueThree = tvEndValueThree;
    this.tvEndValueTwo = tvEndValueTwo;
    this.tvIdleLabel = tvIdleLabel;
    this.tvIdleValue = tvIdleValue;
    this.tvInactiveLabel = tvInactiveLabel;
    this.tvInactiveValue = tvInactiveValue;
    this.tvMaxValue = tvMaxValue;
    this.tvMaxValueLabel = tvMaxValueLabel;
    this.tvRunningLabel = tvRunningLabel;
    this.tvRunningValue = tvRunningValue;
    this.tvStartLocation = tvStartLocation;
    this.tvStartValueFive = tvStartValueFive;
    this.tvStartValueFour = tvStartValueFour;
    this.tvStartValueOne = tvStartValueOne;
    this.tvStartValueSeven = tvStartValueSeven;
    this.tvStartValueSix = tvStartValueSix;
    this.tvStartValueThree = tvStartValueThree;
    this.tvStartValueTwo = tvStartValueTwo;
    this.tvStopLabel = tvStopLabel;
    this.tvStopValue = tvStopValue;
    this.tvVehicle = tvVehicle;
    this.viewCentreDivider = viewCentreDivider;
    this.viewDivider = viewDivider;
    this.viewRoundBorder = viewRoundBorder;
    this.viewRoundGray = viewRoundGray;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * attachToParent set to true needs a non-null parent, because parent.addView is then called on
   * it.
   */
  @NonNull
  public static TravelSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed so the root's layout attributes are resolved against it. Passing false
    // means inflate returns the layout's own root rather than parent, which is the view bind
    // needs.
    View root = inflater.inflate(R.layout.lay_travelsummary, parent, false);
    if (attachToParent) {
      // addView appends root after parent's existing children.
      parent.addView(root);
    }
    // Any missing child makes bind throw here, even if root was already added to parent above.
    return bind(root);
  }

  /**
   * Each lookup searches beneath rootView for the id, and the root itself is not one of the
   * looked-up views. The order of the lookups decides only which id is reported when more than one
   * is absent.
   */
  @NonNull
  public static TravelSummaryBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with id holding the first view that is missing.
    int id;
    // break jumps past the return straight to the error path below. For example, if
    // cardEndOdometer is found but cardIdle is not, id still holds R.id.cardIdle, and the message
    // names cardIdle.
    missingId: {
      // id is assigned before each lookup, so on a break it always refers to the view just tried.
      id = R.id.cardEndOdometer;
      CardView cardEndOdometer = ViewBindings.findChildViewById(rootView, id);
      if (cardEndOdometer == null) {
        break missingId;
      }

      id = R.id.cardIdle;
      CardView cardIdle = ViewBindings.findChildViewById(rootView, id);
      if (cardIdle == null) {
        break missingId;
      }

      id = R.id.cardInactive;
      CardView cardInactive = ViewBindings.findChildViewById(rootView, id);
      if (cardInactive == null) {
        break missingId;
      }

      id = R.id.cardRunning;
      CardView cardRunning = ViewBindings.findChildViewById(rootView, id);
      if (cardRunning == null) {
        break missingId;
      }

      id = R.id.cardStartOdometer;
      CardView cardStartOdometer = ViewBindings.findChildViewById(rootView, id);
      if (cardStartOdometer == null) {
        break missingId;
      }

      id = R.id.cardStop;
      CardView cardStop = ViewBindings.findChildViewById(rootView, id);
      if (cardStop == null) {
        break missingId;
      }

      id = R.id.idleBorder;
      View idleBorder = ViewBindings.findChildViewById(rootView, id);
      if (idleBorder == null) {
        break missingId;
      }

      id = R.id.imgVehicle;
      ImageView imgVehicle = ViewBindings.findChildViewById(rootView, id);
      if (imgVehicle == null) {
        break missingId;
      }

      id = R.id.inactiveBorder;
      View inactiveBorder = ViewBindings.findChildViewById(rootView, id);
      if (inactiveBorder == null) {
        break missingId;
      }

      id = R.id.ivNext;
      AppCompatImageView ivNext = ViewBindings.findChildViewById(rootView, id);
      if (ivNext == null) {
        break missingId;
      }

      id = R.id.llEndOdometer;
      LinearLayout llEndOdometer = ViewBindings.findChildViewById(rootView, id);
      if (llEndOdometer == null) {
        break missingId;
      }

      id = R.id.llStartOdometer;
      LinearLayout llStartOdometer = ViewBindings.findChildViewById(rootView, id);
      if (llStartOdometer == null) {
        break missingId;
      }

      id = R.id.runningBorder;
      View runningBorder = ViewBindings.findChildViewById(rootView, id);
      if (runningBorder == null) {
        break missingId;
      }

      id = R.id.statusBorder;
      View statusBorder = ViewBindings.findChildViewById(rootView, id);
      if (statusBorder == null) {
        break missingId;
      }

      id = R.id.stopBorder;
      View stopBorder = ViewBindings.findChildViewById(rootView, id);
      if (stopBorder == null) {
        break missingId;
      }

      // The field is tvAlertValue, but the id is tv_alertValue. Keep the id here in step with the
      // layout, not with the field name.
      id = R.id.tv_alertValue;
      TextView tvAlertValue = ViewBindings.findChildViewById(rootView, id);
      if (tvAlertValue == null) {
        break missingId;
      }

      id = R.id.tv_avgValue;
      TextView tvAvgValue = ViewBindings.findChildViewById(rootView, id);
      if (tvAvgValue == null) {
        break missingId;
      }

      id = R.id.tvAvgValueLabel;
      TextView tvAvgValueLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvAvgValueLabel == null) {
        break missingId;
      }

      id = R.id.tv_company;
      TextView tvCompany = ViewBindings.findChildViewById(rootView, id);
      if (tvCompany == null) {
        break missingId;
      }

      id = R.id.tv_distanceUnit;
      TextView tvDistanceUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvDistanceUnit == null) {
        break missingId;
      }

      id = R.id.tv_distanceValue;
      TextView tvDistanceValue = ViewBindings.findChildViewById(rootView, id);
      if (tvDistanceValue == null) {
        break missingId;
      }

      // From here on, the end group is looked up in the same alphabetical suffix order as the
      // fields.
      id = R.id.tvEndLocation;
      AppCompatTextView tvEndLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvEndLocation == null) {
        break missingId;
      }

      id = R.id.tvEndValueFive;
      AppCompatTextView tvEndValueFive = ViewBindings.findChildViewById(rootView, id);
      if (tvEndValueFive == null) {
        break missingId;
      }

      id = R.id.tvEndValueFour;
      AppCompatTextView tvEndValueFour = ViewBindings.findChildViewById(rootView, id);
      if (tvEndValueFour == null) {
        break missingId;
      }

      id = R.id.tvEndValueOne;
      AppCompatTextView tvEndValueOne = ViewBindings.findChildViewById(rootView, id);
      if (tvEndValueOne == null) {
        break missingId;
      }

      id = R.id.tvEndValueSeven;
      AppCompatTextView tvEndValueSeven = ViewBindings.findChildViewById(rootView, id);
      if (tvEndValueSeven == null) {
        break missingId;
      }

      id = R.id.tvEndValueSix;
      AppCompatTextView tvEndValueSix = ViewBindings.findChildViewById(rootView, id);
      if (tvEndValueSix == null) {
        break missingId;
      }

      id = R.id.tvEndValueThree;
      AppCompatTextView tvEndValueThree = ViewBindings.findChildViewById(rootView, id);
      if (tvEndValueThree == null) {
        break missingId;
      }

      id = R.id.tvEndValueTwo;
      AppCompatTextView tvEndValueTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvEndValueTwo == null) {
        break missingId;
      }

      id = R.id.tvIdleLabel;
      TextView tvIdleLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvIdleLabel == null) {
        break missingId;
      }

      id = R.id.tv_idleValue;
      TextView tvIdleValue = ViewBindings.findChildViewById(rootView, id);
      if (tvIdleValue == null) {
        break missingId;
      }

      id = R.id.tvInactiveLabel;
      TextView tvInactiveLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvInactiveLabel == null) {
        break missingId;
      }

      id = R.id.tv_inactiveValue;
      TextView tvInactiveValue = ViewBindings.findChildViewById(rootView, id);
      if (tvInactiveValue == null) {
        break missingId;
      }

      id = R.id.tv_maxValue;
      TextView tvMaxValue = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxValue == null) {
        break missingId;
      }

      id = R.id.tvMaxValueLabel;
      TextView tvMaxValueLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxValueLabel == null) {
        break missingId;
      }

      id = R.id.tvRunningLabel;
      TextView tvRunningLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvRunningLabel == null) {
        break missingId;
      }

      id = R.id.tv_runningValue;
      TextView tvRunningValue = ViewBindings.findChildViewById(rootView, id);
      if (tvRunningValue == null) {
        break missingId;
      }

      // The start group follows the same order as the end group.
      id = R.id.tvStartLocation;
      AppCompatTextView tvStartLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvStartLocation == null) {
        break missingId;
      }

      id = R.id.tvStartValueFive;
      AppCompatTextView tvStartValueFive = ViewBindings.findChildViewById(rootView, id);
      if (tvStartValueFive == null) {
        break missingId;
      }

      id = R.id.tvStartValueFour;
      AppCompatTextView tvStartValueFour = ViewBindings.findChildViewById(rootView, id);
      if (tvStartValueFour == null) {
        break missingId;
      }

      id = R.id.tvStartValueOne;
      AppCompatTextView tvStartValueOne = ViewBindings.findChildViewById(rootView, id);
      if (tvStartValueOne == null) {
        break missingId;
      }

      id = R.id.tvStartValueSeven;
      AppCompatTextView tvStartValueSeven = ViewBindings.findChildViewById(rootView, id);
      if (tvStartValueSeven == null) {
        break missingId;
      }

      id = R.id.tvStartValueSix;
      AppCompatTextView tvStartValueSix = ViewBindings.findChildViewById(rootView, id);
      if (tvStartValueSix == null) {
        break missingId;
      }

      id = R.id.tvStartValueThree;
      AppCompatTextView tvStartValueThree = ViewBindings.findChildViewById(rootView, id);
      if (tvStartValueThree == null) {
        break missingId;
      }

      id = R.id.tvStartValueTwo;
      AppCompatTextView tvStartValueTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvStartValueTwo == null) {
        break missingId;
      }

      id = R.id.tvStopLabel;
      TextView tvStopLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvStopLabel == null) {
        break missingId;
      }

      id = R.id.tv_stopValue;
      TextView tvStopValue = ViewBindings.findChildViewById(rootView, id);
      if (tvStopValue == null) {
        break missingId;
      }

      id = R.id.tv_vehicle;
      TextView tvVehicle = ViewBindings.findChildViewById(rootView, id);
      if (tvVehicle == null) {
        break missingId;
      }

      id = R.id.viewCentreDivider;
      View viewCentreDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewCentreDivider == null) {
        break missingId;
      }

      id = R.id.viewDivider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      id = R.id.viewRoundBorder;
      View viewRoundBorder = ViewBindings.findChildViewById(rootView, id);
      if (viewRoundBorder == null) {
        break missingId;
      }

      // Last lookup. Reaching the return below means every lookup succeeded.
      id = R.id.viewRoundGray;
      View viewRoundGray = ViewBindings.findChildViewById(rootView, id);
      if (viewRoundGray == null) {
        break missingId;
      }

      // Arguments must match the constructor's parameter order exactly. The cast of rootView
      // throws ClassCastException if the root is not a ConstraintLayout.
      return new TravelSummaryBinding((ConstraintLayout) rootView, cardEndOdometer, cardIdle,
          cardInactive, cardRunning, cardStartOdometer, cardStop, idleBorder, imgVehicle,
          inactiveBorder, ivNext, llEndOdometer, llStartOdometer, runningBorder, statusBorder,
          stopBorder, tvAlertValue, tvAvgValue, tvAvgValueLabel, tvCompany, tvDistanceUnit,
          tvDistanceValue, tvEndLocation, tvEndValueFive, tvEndValueFour, tvEndValueOne,
          tvEndValueSeven, tvEndValueSix, tvEndValueThree, tvEndValueTwo, tvIdleLabel, tvIdleValue,
          tvInactiveLabel, tvInactiveValue, tvMaxValue, tvMaxValueLabel, tvRunningLabel,
          tvRunningValue, tvStartLocation, tvStartValueFive, tvStartValueFour, tvStartValueOne,
          tvStartValueSeven, tvStartValueSix, tvStartValueThree, tvStartValueTwo, tvStopLabel,
          tvStopValue, tvVehicle, viewCentreDivider, viewDivider, viewRoundBorder, viewRoundGray);
    }
    // getResourceName gives the id in package:type/entry form, so the message shows the entry
    // name, for example cardIdle, rather than the bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so callers of bind and inflate never receive a partly
    // bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
