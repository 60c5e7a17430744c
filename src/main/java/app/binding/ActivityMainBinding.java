/*
 * Typed access to the main screen's views. inflate inflates R.layout.activity_main, and bind looks
 * up, in turn, the card, the coordinator, the container, the toolbar include, the welcome text and
 * the overlay. The toolbar include is wrapped in its own ToolbarBinding, so callers reach its
 * views through layoutToolbar. Any missing id throws a NullPointerException that names it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltator.gpstrackindia.R;

/**
 * Holds the views of the main screen: the sliding card with the toolbar, the fragment container
 * and the welcome text, plus the overlay that covers the card while the drawer is open.
 */
public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView cardMain;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final FrameLayout layoutContainer;

  /**
   * A nested binding, not a view: its own fields hold the toolbar's children.
   */
  @NonNull
  public final ToolbarBinding layoutToolbar;

  @NonNull
  public final TextView tvWelcome;

  @NonNull
  public final View viewDashboardOverlay;

  private ActivityMainBinding(@NonNull FrameLayout rootView, @NonNull CardView cardMain,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull FrameLayout layoutContainer,
      @NonNull ToolbarBinding layoutToolbar, @NonNull TextView tvWelcome,
      @NonNull View viewDashboardOverlay) {
    this.rootView = rootView;
    this.cardMain = cardMain;
    this.coordinatorLayout = coordinatorLayout;
    this.layoutContainer = layoutContainer;
    this.layoutToolbar = layoutToolbar;
    this.tvWelcome = tvWelcome;
    this.viewDashboardOverlay = viewDashboardOverlay;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching and added afterwards, so the returned root is the layout's own
    // view. bind can also wrap a root that was inflated elsewhere.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // id is updated before each lookup, so the message after the block names the first missing
    // view.
    int id;
    missingId: {
      id = R.id.cardMain;
      CardView cardMain = ViewBindings.findChildViewById(rootView, id);
      if (cardMain == null) {
        break missingId;
      }

      id = R.id.coordinatorLayout;
      CoordinatorLayout coordinatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      id = R.id.layoutContainer;
      FrameLayout layoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutContainer == null) {
        break missingId;
      }

      // The include keeps the toolbar layout's own root id.
      id = R.id.toolbar;
      // Because the lookup uses R.id.toolbar, the include tag must not set an android:id of its
      // own. That id would replace the toolbar root's id and this lookup would fail.
      View layoutToolbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutToolbar == null) {
        break missingId;
      }
      // Wrapped straight away, so layoutToolbar exposes the toolbar through its own binding rather
      // than as a bare View.
      ToolbarBinding binding_layoutToolbar = ToolbarBinding.bind(layoutToolbar);

      id = R.id.tvWelcome;
      TextView tvWelcome = ViewBindings.findChildViewById(rootView, id);
      if (tvWelcome == null) {
        break missingId;
      }

      id = R.id.viewDashboardOverlay;
      View viewDashboardOverlay = ViewBindings.findChildViewById(rootView, id);
      if (viewDashboardOverlay == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so a layout with another root type throws
      // ClassCastException.
      return new ActivityMainBinding((FrameLayout) rootView, cardMain, coordinatorLayout,
          layoutContainer, binding_layoutToolbar, tvWelcome, viewDashboardOverlay);
    }
    // Reached only through a break, with id set to the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
