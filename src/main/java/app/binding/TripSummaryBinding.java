/*
 * Binds the trip_summary_fragment layout, whose root is a LinearLayout, to typed fields for a date
 * range selector, a RecyclerView, a no-data TextView and the root itself. inflate builds the tree
 * and hands it to bind. bind looks up each child by id in order and throws, naming the first
 * absent id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltator.flitrack.vts.widgets.daterange.DateRangeSelectView;
import com.taltator.gpstrackindia.R;

public final class TripSummaryBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final DateRangeSelectView dateRangeView;

    @NonNull
    public final RecyclerView rvTravelSummary;

    @NonNull
    public final LinearLayout layoutContainer;

    @NonNull
    public final TextView tvNoData;

    private TripSummaryBinding(@NonNull LinearLayout rootView, @NonNull DateRangeSelectView dateRangeView,
            @NonNull RecyclerView rvTravelSummary, @NonNull LinearLayout layoutContainer,
            @NonNull TextView tvNoData) {
        this.rootView = rootView;
        this.dateRangeView = dateRangeView;
        this.rvTravelSummary = rvTravelSummary;
        this.layoutContainer = layoutContainer;
        this.tvNoData = tvNoData;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TripSummaryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent is used only for layout params at this step; when attachToParent is true the view
        // is added below, so parent must then be non-null.
        View root = inflater.inflate(R.layout.trip_summary_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TripSummaryBinding bind(@NonNull View rootView) {
        int id;
        // Leaving this block early means the view with the current id was not found.
        missingId: {
            id = R.id.dateRangeView;
            // DateRangeSelectView is an app widget; if the layout holds a view of another class
            // under this id, the assignment fails with ClassCastException rather than the
            // missing-view exception.
            DateRangeSelectView dateRangeView = ViewBindings.findChildViewById(rootView, id);
            if (dateRangeView == null) {
                break missingId;
            }
            id = R.id.rvTravelSummary;
            RecyclerView rvTravelSummary = ViewBindings.findChildViewById(rootView, id);
            if (rvTravelSummary == null) {
                break missingId;
            }
            // layoutContainer is the root itself, taken by cast rather than found by id, because
            // findChildViewById searches only the root's descendants; this field and getRoot()
            // return the same object.
            LinearLayout layoutContainer = (LinearLayout) rootView;
            id = R.id.tvNoData;
            TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
            if (tvNoData == null) {
                break missingId;
            }
            return new TripSummaryBinding((LinearLayout) rootView, dateRangeView, rvTravelSummary, layoutContainer,
                    tvNoData);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
