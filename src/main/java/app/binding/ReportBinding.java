/*
 * Binds the report layout's date range picker, vehicle field, list and empty-state text to typed
 * fields. inflate builds the layout and hands its root to bind, which looks up each child by id
 * and throws naming the first one that is missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltator.flitrack.vts.widgets.daterange.DateRangeSelectView;
import com.taltator.gpstrackindia.R;

/**
 * Holds the views of a plain report screen (R.layout.report_fragment): the date range, the
 * vehicle picker, the no-data text and the list.
 */
public final class ReportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DateRangeSelectView dateRangeView;

  @NonNull
  public final AutoCompleteTextView etVehicle;

  @NonNull
  public final RecyclerView rvTravelSummary;

  @NonNull
  public final TextView tvNoData;

  private ReportBinding(@NonNull LinearLayout rootView, @NonNull DateRangeSelectView dateRangeView,
      @NonNull AutoCompleteTextView etVehicle, @NonNull RecyclerView rvTravelSummary,
      @NonNull TextView tvNoData) {
    this.rootView = rootView;
    this.dateRangeView = dateRangeView;
    this.etVehicle = etVehicle;
    this.rvTravelSummary = rvTravelSummary;
    this.tvNoData = tvNoData;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when attaching, so the parent only supplies layout
    // params and the view is added by hand below; bind then always gets the layout's own root, not
    // the parent.
    View root = inflater.inflate(R.layout.report_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReportBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first; a missing view breaks out to the throw with that id, so only the
    // first missing one is named.
    missingId: {
      id = R.id.dateRangeView;
      DateRangeSelectView dateRangeView = ViewBindings.findChildViewById(rootView, id);
      if (dateRangeView == null) {
        break missingId;
      }

      id = R.id.etVehicle;
      AutoCompleteTextView etVehicle = ViewBindings.findChildViewById(rootView, id);
      if (etVehicle == null) {
        break missingId;
      }

      id = R.id.rvTravelSummary;
      RecyclerView rvTravelSummary = ViewBindings.findChildViewById(rootView, id);
      if (rvTravelSummary == null) {
        break missingId;
      }

      id = R.id.tvNoData;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a layout whose top view is another class fails here with
      // ClassCastException.
      return new ReportBinding((LinearLayout) rootView, dateRangeView, etVehicle, rvTravelSummary,
          tvNoData);
    }
    // Turns the failing id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
