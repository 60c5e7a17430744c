/*
 * Binds the lay_tripdetail layout to typed fields: a playback button, two card views, two
 * LinearLayouts, many text views and several plain views. inflate builds the tree and passes its
 * top view to bind. bind looks up each child by id, one after another, in the order the fields are
 * declared. When all lookups succeed, the private constructor stores every reference; when any
 * fails, no object is built and an exception names the first absent id. The top view must be a
 * RelativeLayout, since bind casts it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.taltator.gpstrackindia.R;

/**
 * Instances are created only by bind, since the constructor is private, so any instance has passed
 * every lookup and none of its view fields is null.
 */
public final class TripDetailBinding implements ViewBinding {
    /**
     * The top view of the layout, exposed through getRoot(); kept private so the ViewBinding
     * accessor is the only way to reach it.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Typed as MaterialButton, so the view inflated under btnPlayback must be that class or a
     * subclass at runtime, or the assignment in bind throws ClassCastException.
     */
    @NonNull
    public final MaterialButton btnPlayback;

    @NonNull
    public final CardView cardEndOdometer;

    @NonNull
    public final CardView cardStartOdometer;

    @NonNull
    public final LinearLayout llEndOdometer;

    @NonNull
    public final LinearLayout llStartOdometer;

    /**
     * Declared as plain View, so any view class under this id binds, and only View methods are
     * reachable through this field.
     */
    @NonNull
    public final View statusBorder;

    @NonNull
    public final TextView tvAlertLabel;

    /**
     * Bound from R.id.tv_alertValue, not from an id spelled like the field. The same holds for
     * tvAvgValue, tvDateValue, tvIdleValue, tvMaxValue, tvRunningValue and tvStopValue, whose ids
     * all start with tv_.
     */
    @NonNull
    public final TextView tvAlertValue;

    @NonNull
    public final TextView tvAvgValue;

    @NonNull
    public final TextView tvAvgValueLabel;

    @NonNull
    public final TextView tvDateValue;

    @NonNull
    public final TextView tvDistance;

    @NonNull
    public final TextView tvDistanceLabel;

    @NonNull
    public final TextView tvDistanceUnit;

    @NonNull
    public final TextView tvDistanceValue;

    @NonNull
    public final TextView tvDriver;

    /**
     * AppCompatTextView is a TextView subclass, so these fields can be passed wherever a TextView
     * is expected, though the TextView fields cannot be used where an AppCompatTextView is
     * required.
     */
    @NonNull
    public final AppCompatTextView tvEndLocation;

    @NonNull
    public final AppCompatTextView tvEndTime;

    /**
     * The seven tvEndValue fields are declared Five, Four, One, Seven, Six, Three, Two, which is
     * alphabetical, not counting order; find them by name, not by position.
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

    @NonNull
    public final TextView tvIdleLabel;

    @NonNull
    public final TextView tvIdleValue;

    @NonNull
    public final TextView tvMaxValue;

    @NonNull
    public final TextView tvMaxValueLabel;

    @NonNull
    public final TextView tvOverSpeed;

    @NonNull
    public final TextView tvOverSpeedValue;

    @NonNull
    public final TextView tvRunningLabel;

    @NonNull
    public final TextView tvRunningValue;

    @NonNull
    public final AppCompatTextView tvStartLocation;

    @NonNull
    public final AppCompatTextView tvStartTime;

    /**
     * Ordered alphabetically like the tvEndValue group, so Five comes before One here too.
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

    @NonNull
    public final TextView tvTotalDistanceLabel;

    @NonNull
    public final TextView tvTripNo;

    /**
     * Bound from R.id.view8 and typed View, like the divider and border views below it, so any
     * view class under that id passes.
     */
    @NonNull
    public final View view8;

    @NonNull
    public final View viewCentreDivider;

    @NonNull
    public final View viewHorizontalDivider;

    @NonNull
    public final View viewRoundBorder;

    @NonNull
    public final View viewRoundGray;

    @NonNull
    public final View viewVerticalDivider;

    /**
     * Takes the references in the same order as the fields are declared. Many parameters share a
     * type, so swapping two arguments of one type still compiles. bind is the only caller and must
     * keep this order.
     */
    private TripDetailBinding(@NonNull RelativeLayout rootView, @NonNull MaterialButton btnPlayback,
            @NonNull CardView cardEndOdometer, @NonNull CardView cardStartOdometer,
            @NonNull LinearLayout llEndOdometer, @NonNull LinearLayout llStartOdometer,
            @NonNull View statusBorder, @NonNull TextView tvAlertLabel, @NonNull TextView tvAlertValue,
            @NonNull TextView tvAvgValue, @NonNull TextView tvAvgValueLabel, @NonNull TextView tvDateValue,
            @NonNull TextView tvDistance, @NonNull TextView tvDistanceLabel, @NonNull TextView tvDistanceUnit,
            @NonNull TextView tvDistanceValue, @NonNull TextView tvDriver,
            @NonNull AppCompatTextView tvEndLocation, @NonNull AppCompatTextView tvEndTime,
            @NonNull AppCompatTextView tvEndValueFive, @NonNull AppCompatTextView tvEndValueFour,
            @NonNull AppCompatTextView tvEndValueOne, @NonNull AppCompatTextView tvEndValueSeven,
            @NonNull AppCompatTextView tvEndValueSix, @NonNull AppCompatTextView tvEndValueThree,
            @NonNull AppCompatTextView tvEndValueTwo, @NonNull TextView tvIdleLabel,
            @NonNull TextView tvIdleValue, @NonNull TextView tvMaxValue, @NonNull TextView tvMaxValueLabel,
            @NonNull TextView tvOverSpeed, @NonNull TextView tvOverSpeedValue,
            @NonNull TextView tvRunningLabel, @NonNull TextView tvRunningValue,
            @NonNull AppCompatTextView tvStartLocation, @NonNull AppCompatTextView tvStartTime,
            @NonNull AppCompatTextView tvStartValueFive, @NonNull AppCompatTextView tvStartValueFour,
            @NonNull AppCompatTextView tvStartValueOne, @NonNull AppCompatTextView tvStartValueSeven,
            @NonNull AppCompatTextView tvStartValueSix, @NonNull AppCompatTextView tvStartValueThree,
            @NonNull AppCompatTextView tvStartValueTwo, @NonNull TextView tvStopLabel,
            @NonNull TextView tvStopValue, @NonNull TextView tvTotalDistanceLabel,
            @NonNull TextView tvTripNo, @NonNull View view8, @NonNull View viewCentreDivider,
            @NonNull View viewHorizontalDivider, @NonNull View viewRoundBorder,
            @NonNull View viewRoundGray, @NonNull View viewVerticalDivider) {
        this.rootView = rootView;
        this.btnPlayback = btnPlayback;
        this.cardEndOdometer = cardEndOdometer;
        this.cardStartOdometer = cardStartOdometer;
        this.llEndOdometer = llEndOdometer;
        this.llStartOdometer = llStartOdometer;
        this.statusBorder = statusBorder;
        this.tvAlertLabel = tvAlertLabel;
        this.tvAlertValue = tvAlertValue;
        this.tvAvgValue = tvAvgValue;
        this.tvAvgValueLabel = tvAvgValueLabel;
        this.tvDateValue = tvDateValue;
        this.tvDistance = tvDistance;
        this.tvDistanceLabel = tvDistanceLabel;
        this.tvDistanceUnit = tvDistanceUnit;
        this.tvDistanceValue = tvDistanceValue;
        this.tvDriver = tvDriver;
        this.tvEndLocation = tvEndLocation;
        this.tvEndTime = tvEndTime;
        this.tvEndValueFive = tvEndValueFive;
        this.tvEndValueFour = tvEndValueFour;
        this.tvEndValueOne = tvEndValueOne;
        this.tvEndValueSeven = tvEndValueSeven;
        this.tvEndValueSix = tvEndValueSix;
        this.tvEndValueThree = tvEndValueThree;
        this.tvEndValueTwo = tvEndValueTwo;
        this.tvIdleLabel = tvIdleLabel;
        this.tvIdleValue = tvIdleValue;
        this.tvMaxValue = tvMaxValue;
        this.tvMaxValueLabel = tvMaxValueLabel;
        this.tvOverSpeed = tvOverSpeed;
        this.tvOverSpeedValue = tvOverSpeedValue;
        this.tvRunningLabel = tvRunningLabel;
        this.tvRunningValue = tvRunningValue;
        this.tvStartLocation = tvStartLocation;
        this.tvStartTime = tvStartTime;
        this.tvStartValueFive = tvStartValueFive;
        this.tvStartValueFour = tvStartValueFour;
        this.tvStartValueOne = tvStartValueOne;
        this.tvStartValueSeven = tvStartValueSeven;
        this.tvStartValueSix = tvStartValueSix;
        this.tvStartValueThree = tvStartValueThree;
        this.tvStartValueTwo = tvStartValueTwo;
        this.tvStopLabel = tvStopLabel;
        this.tvStopValue = tvStopValue;
        this.tvTotalDistanceLabel = tvTotalDistanceLabel;
        this.tvTripNo = tvTripNo;
        this.view8 = view8;
        this.viewCentreDivider = viewCentreDivider;
        this.viewHorizontalDivider = viewHorizontalDivider;
        this.viewRoundBorder = viewRoundBorder;
        this.viewRoundGray = viewRoundGray;
        this.viewVerticalDivider = viewVerticalDivider;
    }

    /**
     * Returns RelativeLayout rather than View, which the ViewBinding interface allows as a
     * covariant override, so callers get layout-specific methods without casting.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Only this three-argument form exists here, so callers always give a parent, which may be
     * null, and say whether to attach.
     */
    @NonNull
    public static TripDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build layout params from the
        // parent while still returning the new view itself. With true it would return the parent,
        // and bind would then search the parent and cast it to RelativeLayout.
        View root = inflater.inflate(R.layout.lay_tripdetail, parent, false);
        // When attachToParent is true, parent must not be null, or addView throws
        // NullPointerException. With a null parent and false, the view gets no layout params from
        // any parent.
        if (attachToParent) {
            parent.addView(root);
        }
        // The freshly inflated top view is searched, never parent, so views with matching ids
        // elsewhere in parent cannot satisfy the lookups.
        return bind(root);
    }

    @NonNull
    public static TripDetailBinding bind(@NonNull View rootView) {
        // id is declared outside the labelled block so the code after it can read the last id
        // tried; each lookup overwrites it before searching.
        int id;
        // Leaving this block early means the view with the current id was not found.
        missingId: {
            // Lookups run in field order, so when several views are absent only the first in this
            // sequence is named. For example, with both btnPlayback and tvTripNo absent, the
            // message names btnPlayback; tvTripNo is reported only after that is fixed.
            id = R.id.btnPlayback;
            // findChildViewById searches the descendants of rootView, not rootView itself, and
            // returns null when rootView is not a ViewGroup. The result is cast to the variable's
            // type, so a view of the wrong class under this id throws ClassCastException here
            // instead of taking the missing-view path.
            MaterialButton btnPlayback = ViewBindings.findChildViewById(rootView, id);
            if (btnPlayback == null) {
                break missingId;
            }
            id = R.id.cardEndOdometer;
            // CardView is checked by class like the button above; the end card is looked up before
            // the start card because the lookups follow the field order.
            CardView cardEndOdometer = ViewBindings.findChildViewById(rootView, id);
            if (cardEndOdometer == null) {
                break missingId;
            }
            id = R.id.cardStartOdometer;
            CardView cardStartOdometer = ViewBindings.findChildViewById(rootView, id);
            if (cardStartOdometer == null) {
                break missingId;
            }
            id = R.id.llEndOdometer;
            // Declared as LinearLayout, so the view under llEndOdometer must be a LinearLayout or
            // a subclass; a RelativeLayout or ConstraintLayout there would throw
            // ClassCastException.
            LinearLayout llEndOdometer = ViewBindings.findChildViewById(rootView, id);
            if (llEndOdometer == null) {
                break missingId;
            }
            id = R.id.llStartOdometer;
            LinearLayout llStartOdometer = ViewBindings.findChildViewById(rootView, id);
            if (llStartOdometer == null) {
                break missingId;
            }
            id = R.id.statusBorder;
            // Stored as View, so this lookup fails only when no descendant carries the id, never
            // because of the view's class.
            View statusBorder = ViewBindings.findChildViewById(rootView, id);
            if (statusBorder == null) {
                break missingId;
            }
            id = R.id.tvAlertLabel;
            TextView tvAlertLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvAlertLabel == null) {
                break missingId;
            }
            // The id here is tv_alertValue, so if this view is missing the message ends in
            // id/tv_alertValue, because getResourceName returns package:type/entry. Search the
            // layout for that spelling, not for the field name.
            id = R.id.tv_alertValue;
            TextView tvAlertValue = ViewBindings.findChildViewById(rootView, id);
            if (tvAlertValue == null) {
                break missingId;
            }
            // Field tvAvgValue maps to tv_avgValue; renaming the id in the layout alone removes
            // R.id.tv_avgValue and stops this line from compiling.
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
            // The id tv_DateValue has an upper-case D after the underscore; resource names are
            // case-sensitive, so tv_dateValue in the layout would not match.
            id = R.id.tv_DateValue;
            TextView tvDateValue = ViewBindings.findChildViewById(rootView, id);
            if (tvDateValue == null) {
                break missingId;
            }
            id = R.id.tvDistance;
            TextView tvDistance = ViewBindings.findChildViewById(rootView, id);
            if (tvDistance == null) {
                break missingId;
            }
            id = R.id.tvDistanceLabel;
            TextView tvDistanceLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvDistanceLabel == null) {
                break missingId;
            }
            id = R.id.tvDistanceUnit;
            TextView tvDistanceUnit = ViewBindings.findChildViewById(rootView, id);
            if (tvDistanceUnit == null) {
                break missingId;
            }
            id = R.id.tvDistanceValue;
            TextView tvDistanceValue = ViewBindings.findChildViewById(rootView, id);
            if (tvDistanceValue == null) {
                break missingId;
            }
            id = R.id.tvDriver;
            TextView tvDriver = ViewBindings.findChildViewById(rootView, id);
            if (tvDriver == null) {
                break missingId;
            }
            id = R.id.tvEndLocation;
            // An AppCompatTextView is required here and for every other start and end field; a
            // view under this id whose class is not AppCompatTextView or a subclass throws
            // ClassCastException on assignment.
            AppCompatTextView tvEndLocation = ViewBindings.findChildViewById(rootView, id);
            if (tvEndLocation == null) {
                break missingId;
            }
            id = R.id.tvEndTime;
            AppCompatTextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
            if (tvEndTime == null) {
                break missingId;
            }
            // The end value ids are checked Five, Four, One, Seven, Six, Three, Two, matching the
            // field order, so the first missing one in that order is the one reported.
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
            // tv_idleValue, like the other tv_ ids, differs from its field name, which matters
            // when matching an error message to a field.
            id = R.id.tv_idleValue;
            TextView tvIdleValue = ViewBindings.findChildViewById(rootView, id);
            if (tvIdleValue == null) {
                break missingId;
            }
            // tvMaxValue comes from tv_maxValue, while its label tvMaxValueLabel, looked up next,
            // uses an id spelled exactly like the field; keep both spellings when editing the
            // layout.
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
            id = R.id.tvOverSpeed;
            TextView tvOverSpeed = ViewBindings.findChildViewById(rootView, id);
            if (tvOverSpeed == null) {
                break missingId;
            }
            id = R.id.tvOverSpeedValue;
            TextView tvOverSpeedValue = ViewBindings.findChildViewById(rootView, id);
            if (tvOverSpeedValue == null) {
                break missingId;
            }
            id = R.id.tvRunningLabel;
            TextView tvRunningLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvRunningLabel == null) {
                break missingId;
            }
            // tv_runningValue again differs from its field's spelling, while tvRunningLabel above
            // uses its own name as its id.
            id = R.id.tv_runningValue;
            TextView tvRunningValue = ViewBindings.findChildViewById(rootView, id);
            if (tvRunningValue == null) {
                break missingId;
            }
            id = R.id.tvStartLocation;
            AppCompatTextView tvStartLocation = ViewBindings.findChildViewById(rootView, id);
            if (tvStartLocation == null) {
                break missingId;
            }
            id = R.id.tvStartTime;
            AppCompatTextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
            if (tvStartTime == null) {
                break missingId;
            }
            // Reaching this line means every earlier lookup, including the whole end group, has
            // already succeeded.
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
            // tv_stopValue is the last of the tv_ ids; from here to the end, every id matches its
            // field name.
            id = R.id.tv_stopValue;
            TextView tvStopValue = ViewBindings.findChildViewById(rootView, id);
            if (tvStopValue == null) {
                break missingId;
            }
            id = R.id.tvTotalDistanceLabel;
            TextView tvTotalDistanceLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvTotalDistanceLabel == null) {
                break missingId;
            }
            id = R.id.tvTripNo;
            TextView tvTripNo = ViewBindings.findChildViewById(rootView, id);
            if (tvTripNo == null) {
                break missingId;
            }
            id = R.id.view8;
            // This view and the five after it are typed View, so, like statusBorder, they can only
            // be missing, never of the wrong class.
            View view8 = ViewBindings.findChildViewById(rootView, id);
            if (view8 == null) {
                break missingId;
            }
            id = R.id.viewCentreDivider;
            View viewCentreDivider = ViewBindings.findChildViewById(rootView, id);
            if (viewCentreDivider == null) {
                break missingId;
            }
            id = R.id.viewHorizontalDivider;
            View viewHorizontalDivider = ViewBindings.findChildViewById(rootView, id);
            if (viewHorizontalDivider == null) {
                break missingId;
            }
            id = R.id.viewRoundBorder;
            View viewRoundBorder = ViewBindings.findChildViewById(rootView, id);
            if (viewRoundBorder == null) {
                break missingId;
            }
            id = R.id.viewRoundGray;
            View viewRoundGray = ViewBindings.findChildViewById(rootView, id);
            if (viewRoundGray == null) {
                break missingId;
            }
            id = R.id.viewVerticalDivider;
            // This is the last lookup; if it succeeds, the block returns and the throw below is
            // never reached.
            View viewVerticalDivider = ViewBindings.findChildViewById(rootView, id);
            if (viewVerticalDivider == null) {
                break missingId;
            }
            // The cast to RelativeLayout happens only after every child is found, so a root of
            // another class throws ClassCastException here even when all ids exist. The arguments
            // follow the constructor's parameter order exactly.
            return new TripDetailBinding((RelativeLayout) rootView, btnPlayback, cardEndOdometer, cardStartOdometer,
                    llEndOdometer, llStartOdometer, statusBorder, tvAlertLabel, tvAlertValue, tvAvgValue,
                    tvAvgValueLabel, tvDateValue, tvDistance, tvDistanceLabel, tvDistanceUnit, tvDistanceValue,
                    tvDriver, tvEndLocation, tvEndTime, tvEndValueFive, tvEndValueFour, tvEndValueOne,
                    tvEndValueSeven, tvEndValueSix, tvEndValueThree, tvEndValueTwo, tvIdleLabel, tvIdleValue,
                    tvMaxValue, tvMaxValueLabel, tvOverSpeed, tvOverSpeedValue, tvRunningLabel, tvRunningValue,
                    tvStartLocation, tvStartTime, tvStartValueFive, tvStartValueFour, tvStartValueOne,
                    tvStartValueSeven, tvStartValueSix, tvStartValueThree, tvStartValueTwo, tvStopLabel,
                    tvStopValue, tvTotalDistanceLabel, tvTripNo, view8, viewCentreDivider, viewHorizontalDivider,
                    viewRoundBorder, viewRoundGray, viewVerticalDivider);
        }
        // Reached only through a break, with id holding the first id that was not found;
        // getResourceName turns it into its package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // The message, not the exception type, identifies which view was absent, since every
        // missing id produces the same NullPointerException class.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
