/*
 * Binds a LinearLayout root to two LinearLayout descendants found by id. bind either returns a
 * complete binding or throws, naming the first id it could not find.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.taltator.gpstrackindia.R;

/**
 * Holds the two faces of the tooltip (R.layout.lay_tooltip_driver): the vehicle's details and its driver's.
 */
public final class LayTooltipDriverBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutTooltipDetail;

  @NonNull
  public final LinearLayout layoutDriverDetail;

  private LayTooltipDriverBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layoutTooltipDetail, @NonNull LinearLayout layoutDriverDetail) {
    this.rootView = rootView;
    this.layoutTooltipDetail = layoutTooltipDetail;
    this.layoutDriverDetail = layoutDriverDetail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayTooltipDriverBinding bind(@NonNull View rootView) {
    // Set before each lookup so the message names the one that failed. If layoutTooltipDetail is
    // found but layoutDriverDetail is not, the message names layoutDriverDetail.
    int id;
    missingId: {
      id = R.id.layoutTooltipDetail;
      LinearLayout layoutTooltipDetail = ViewBindings.findChildViewById(rootView, id);
      if (layoutTooltipDetail == null) {
        break missingId;
      }

      id = R.id.layoutDriverDetail;
      LinearLayout layoutDriverDetail = ViewBindings.findChildViewById(rootView, id);
      if (layoutDriverDetail == null) {
        break missingId;
      }

      // Both children and the root must be LinearLayouts, or the assignments above and this cast
      // throw ClassCastException.
      return new LayTooltipDriverBinding((LinearLayout) rootView, layoutTooltipDetail, layoutDriverDetail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
