/*
 * Binds a LinearLayout root to three descendant views found by id and exposes them as public final
 * fields. The static bind method is the only way to build an instance. It either returns a binding
 * with every field set or throws, so callers never see a partly filled one.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.taltator.gpstrackindia.R;

/**
 * Holds the parts of the tooltip sheet that set its peek height (R.layout.lay_tooltip): header, panel and footer.
 */
public final class LayTooltipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View tooltipHeader;

  @NonNull
  public final View tooltipPanel;

  @NonNull
  public final View tooltipFooter;

  private LayTooltipBinding(@NonNull LinearLayout rootView, @NonNull View tooltipHeader, @NonNull View tooltipPanel, @NonNull View tooltipFooter) {
    this.rootView = rootView;
    this.tooltipHeader = tooltipHeader;
    this.tooltipPanel = tooltipPanel;
    this.tooltipFooter = tooltipFooter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayTooltipBinding bind(@NonNull View rootView) {
    // Reassigned before each lookup, so after an early break it still holds the id that failed,
    // and the message names the first child that was missing.
    int id;
    missingId: {
      id = R.id.tooltipHeader;
      View tooltipHeader = ViewBindings.findChildViewById(rootView, id);
      if (tooltipHeader == null) {
        break missingId;
      }

      id = R.id.tooltipPanel;
      View tooltipPanel = ViewBindings.findChildViewById(rootView, id);
      if (tooltipPanel == null) {
        break missingId;
      }

      id = R.id.tooltipFooter;
      View tooltipFooter = ViewBindings.findChildViewById(rootView, id);
      if (tooltipFooter == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded; the cast still throws ClassCastException if
      // the root is not a LinearLayout.
      return new LayTooltipBinding((LinearLayout) rootView, tooltipHeader, tooltipPanel, tooltipFooter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
