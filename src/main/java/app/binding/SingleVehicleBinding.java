/*
 * Binds the single-vehicle screen: the map buttons and panels as plain views, and the included
 * tooltip, sheet and map-type layouts as their own binding objects. inflate builds the screen's
 * layout and calls bind, which finds each child by id in a fixed order and, for an included
 * layout, passes the found view to that layout's bind so its inner views are checked too. The
 * first missing view, outer or inner, ends the whole bind with a NullPointerException naming its
 * id, and nothing is returned. The resulting object is immutable and rooted at a
 * CoordinatorLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.taltator.gpstrackindia.R;

/**
 * Holds the views of the single-vehicle screen (R.layout.single_vehicle): the map, its buttons, the tooltip panel and the sheets.
 */
public final class SingleVehicleBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ImageView filterButton;

  @NonNull
  public final ImageView mapTypeImage;

  @NonNull
  public final ImageView startFollowButton;

  @NonNull
  public final ImageView toggleFollowButton;

  @NonNull
  public final ImageView sheetToggleButton;

  @NonNull
  public final FrameLayout loadingView;

  @NonNull
  public final LinearLayout liveDetailsPanel;

  /**
   * Nested bindings: each wraps the view found under its id here, and its own fields reach that
   * included layout's inner views.
   */
  @NonNull
  public final LayTooltipPanelBinding panelTooltip;

  @NonNull
  public final LayTooltipBinding tooltip;

  @NonNull
  public final LayTooltipDriverBinding layoutTooltip;

  @NonNull
  public final LayTooltipDetailsBinding tooltipLayout;

  /**
   * Made by LayVehicleSheetBinding.bind on the view under R.id.bottomSheet, so that view must be a
   * LinearLayout holding all of the sheet's required children.
   */
  @NonNull
  public final LayVehicleSheetBinding bottomSheet;

  @NonNull
  public final LayMapTypeBinding mapTypeSheet;

  /**
   * Private: only bind calls it, after every view and nested binding exists.
   */
  private SingleVehicleBinding(@NonNull CoordinatorLayout rootView, @NonNull ImageView backButton, @NonNull ImageView filterButton, @NonNull ImageView mapTypeImage, @NonNull ImageView startFollowButton, @NonNull ImageView toggleFollowButton, @NonNull ImageView sheetToggleButton, @NonNull FrameLayout loadingView, @NonNull LinearLayout liveDetailsPanel, @NonNull LayTooltipPanelBinding panelTooltip, @NonNull LayTooltipBinding tooltip, @NonNull LayTooltipDriverBinding layoutTooltip, @NonNull LayTooltipDetailsBinding tooltipLayout, @NonNull LayVehicleSheetBinding bottomSheet, @NonNull LayMapTypeBinding mapTypeSheet) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.filterButton = filterButton;
    this.mapTypeImage = mapTypeImage;
    this.startFollowButton = startFollowButton;
    this.toggleFollowButton = toggleFollowButton;
    this.sheetToggleButton = sheetToggleButton;
    this.loadingView = loadingView;
    this.liveDetailsPanel = liveDetailsPanel;
    this.panelTooltip = panelTooltip;
    this.tooltip = tooltip;
    this.layoutTooltip = layoutTooltip;
    this.tooltipLayout = tooltipLayout;
    this.bottomSheet = bottomSheet;
    this.mapTypeSheet = mapTypeSheet;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SingleVehicleBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the layout gets no layout params from a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SingleVehicleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attaching is done by hand so that bind receives
    // the layout's root rather than the parent, which inflate returns when it attaches.
    View root = inflater.inflate(R.layout.single_vehicle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SingleVehicleBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup skip to the throw with id still set to the view
    // that was not found.
    missingId: {
      id = R.id.llBack;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.iFilter;
      ImageView filterButton = ViewBindings.findChildViewById(rootView, id);
      if (filterButton == null) {
        break missingId;
      }

      id = R.id.ivMap;
      ImageView mapTypeImage = ViewBindings.findChildViewById(rootView, id);
      if (mapTypeImage == null) {
        break missingId;
      }

      id = R.id.startFollowButton;
      ImageView startFollowButton = ViewBindings.findChildViewById(rootView, id);
      if (startFollowButton == null) {
        break missingId;
      }

      id = R.id.toggleFollowButton;
      ImageView toggleFollowButton = ViewBindings.findChildViewById(rootView, id);
      if (toggleFollowButton == null) {
        break missingId;
      }

      id = R.id.sheetToggleButton;
      ImageView sheetToggleButton = ViewBindings.findChildViewById(rootView, id);
      if (sheetToggleButton == null) {
        break missingId;
      }

      id = R.id.loadingView;
      FrameLayout loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.liveDetailsPanel;
      LinearLayout liveDetailsPanel = ViewBindings.findChildViewById(rootView, id);
      if (liveDetailsPanel == null) {
        break missingId;
      }

      id = R.id.panelTooltip;
      // Found as plain View because the nested binding class, not this one, knows the included
      // layout's root type.
      View panelTooltipView = ViewBindings.findChildViewById(rootView, id);
      if (panelTooltipView == null) {
        break missingId;
      }
      // The nested bind throws its own exception for a missing inner view, naming the inner id;
      // that happens before the later outer lookups run.
      LayTooltipPanelBinding panelTooltip = LayTooltipPanelBinding.bind(panelTooltipView);

      id = R.id.tooltip;
      View tooltipView = ViewBindings.findChildViewById(rootView, id);
      if (tooltipView == null) {
        break missingId;
      }
      LayTooltipBinding tooltip = LayTooltipBinding.bind(tooltipView);

      id = R.id.layoutTooltip;
      View layoutTooltipView = ViewBindings.findChildViewById(rootView, id);
      if (layoutTooltipView == null) {
        break missingId;
      }
      LayTooltipDriverBinding layoutTooltip = LayTooltipDriverBinding.bind(layoutTooltipView);

      id = R.id.tooltipLayout;
      View tooltipLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (tooltipLayoutView == null) {
        break missingId;
      }
      LayTooltipDetailsBinding tooltipLayout = LayTooltipDetailsBinding.bind(tooltipLayoutView);

      id = R.id.bottomSheet;
      View bottomSheetView = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetView == null) {
        break missingId;
      }
      // Runs the vehicle sheet's own checks: its root is cast to LinearLayout and its required
      // children are looked up in turn.
      LayVehicleSheetBinding bottomSheet = LayVehicleSheetBinding.bind(bottomSheetView);

      id = R.id.mapTypeSheet;
      View mapTypeSheetView = ViewBindings.findChildViewById(rootView, id);
      if (mapTypeSheetView == null) {
        break missingId;
      }
      LayMapTypeBinding mapTypeSheet = LayMapTypeBinding.bind(mapTypeSheetView);

      // All lookups passed; the cast throws ClassCastException if the layout's root is not a
      // CoordinatorLayout.
      return new SingleVehicleBinding((CoordinatorLayout) rootView, backButton, filterButton, mapTypeImage, startFollowButton, toggleFollowButton, sheetToggleButton, loadingView, liveDetailsPanel, panelTooltip, tooltip, layoutTooltip, tooltipLayout, bottomSheet, mapTypeSheet);
    }
    // Reached only from a break, so id is the outer view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
