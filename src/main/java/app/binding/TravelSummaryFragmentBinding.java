/*
 * Binds the travel_summary_fragment layout's date range picker, list and no-data text to typed
 * fields. inflate builds the tree and passes its root to bind, as the card binding does. bind
 * throws, naming the first id it cannot find. The container field is the root itself rather than a
 * looked-up child.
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

public final class TravelSummaryFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DateRangeSelectView dateRangeView;

  @NonNull
  public final RecyclerView rvTravelSummary;

  /**
   * The same LinearLayout object that getRoot returns.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView tvNoData;

  private TravelSummaryFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull DateRangeSelectView dateRangeView, @NonNull RecyclerView rvTravelSummary,
      @NonNull LinearLayout container, @NonNull TextView tvNoData) {
    this.rootView = rootView;
    this.dateRangeView = dateRangeView;
    this.rvTravelSummary = rvTravelSummary;
    this.container = container;
    this.tvNoData = tvNoData;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TravelSummaryFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the layout's own root is returned for bind.
    View root = inflater.inflate(R.layout.travel_summary_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TravelSummaryFragmentBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with id holding the first view that is missing.
    int id;
    missingId: {
      id = R.id.dateRangeView;
      DateRangeSelectView dateRangeView = ViewBindings.findChildViewById(rootView, id);
      if (dateRangeView == null) {
        break missingId;
      }

      id = R.id.rvTravelSummary;
      RecyclerView rvTravelSummary = ViewBindings.findChildViewById(rootView, id);
      if (rvTravelSummary == null) {
        break missingId;
      }

      // No lookup happens here; the root is cast instead. A non-LinearLayout root throws
      // ClassCastException at this point, and id is left unchanged.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.tvNoData;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      return new TravelSummaryFragmentBinding((LinearLayout) rootView, dateRangeView, rvTravelSummary,
          container, tvNoData);
    }
    // Reports the id from the failed lookup, for example tvNoData if only that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
