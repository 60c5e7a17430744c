/*
 * Binds the dashboard layout, whose root is itself the SwipeRefreshLayout. bind takes the refresh
 * layout straight from the root, then looks up the heading, six txt* TextViews and six view_*
 * FrameLayouts one at a time, and stops at the first id that is absent. The txt* and view_* fields
 * come in matching pairs (Alert, Idle, Inactive, Running, Stop, Total), so a new tile needs a
 * field, a constructor parameter and a lookup for each half. Both inflate overloads end in bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltator.gpstrackindia.R;

/**
 * Holds the views of the dashboard: one tile per vehicle status (a clickable view_* container
 * with its txt* count) under a heading, all inside a pull-to-refresh layout.
 */
public final class DashboardBinding implements ViewBinding {
  /**
   * The same object as swipeRefresh: bind passes the cast root for both.
   */
  @NonNull
  private final SwipeRefreshLayout rootView;

  /**
   * Not looked up by id, because it is the root itself, so the layout needs no swipeRefresh id on
   * it.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView txtAlert;

  @NonNull
  public final TextView txtHeading;

  @NonNull
  public final TextView txtIdle;

  @NonNull
  public final TextView txtInactive;

  @NonNull
  public final TextView txtRunning;

  @NonNull
  public final TextView txtStop;

  @NonNull
  public final TextView txtTotal;

  /**
   * The FrameLayout fields are bound from snake_case ids (view_alert and so on), while the fields
   * themselves use camelCase.
   */
  @NonNull
  public final FrameLayout viewAlert;

  @NonNull
  public final FrameLayout viewIdle;

  @NonNull
  public final FrameLayout viewInactive;

  @NonNull
  public final FrameLayout viewRunning;

  @NonNull
  public final FrameLayout viewStop;

  @NonNull
  public final FrameLayout viewTotal;

  /**
   * Parameter order must match the argument order at the single call in bind. All TextViews come
   * first, then all FrameLayouts.
   */
  private DashboardBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull TextView txtAlert,
      @NonNull TextView txtHeading, @NonNull TextView txtIdle, @NonNull TextView txtInactive,
      @NonNull TextView txtRunning, @NonNull TextView txtStop, @NonNull TextView txtTotal,
      @NonNull FrameLayout viewAlert, @NonNull FrameLayout viewIdle,
      @NonNull FrameLayout viewInactive, @NonNull FrameLayout viewRunning,
      @NonNull FrameLayout viewStop, @NonNull FrameLayout viewTotal) {
    this.rootView = rootView;
    this.swipeRefresh = swipeRefresh;
    this.txtAlert = txtAlert;
    this.txtHeading = txtHeading;
    this.txtIdle = txtIdle;
    this.txtInactive = txtInactive;
    this.txtRunning = txtRunning;
    this.txtStop = txtStop;
    this.txtTotal = txtTotal;
    this.viewAlert = viewAlert;
    this.viewIdle = viewIdle;
    this.viewInactive = viewInactive;
    this.viewRunning = viewRunning;
    this.viewStop = viewStop;
    this.viewTotal = viewTotal;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DashboardBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no container layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is done by hand below, so bind always
    // gets the detached root.
    View root = inflater.inflate(R.layout.dashboard, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DashboardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast throws ClassCastException before any lookup if the root is not a
      // SwipeRefreshLayout.
      SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) rootView;

      // Lookups run txt* first, then view_*. When several ids are absent, only the first in this
      // order is reported.
      id = R.id.txtAlert;
      TextView txtAlert = ViewBindings.findChildViewById(rootView, id);
      if (txtAlert == null) {
        break missingId;
      }

      id = R.id.txtHeading;
      TextView txtHeading = ViewBindings.findChildViewById(rootView, id);
      if (txtHeading == null) {
        break missingId;
      }

      id = R.id.txtIdle;
      TextView txtIdle = ViewBindings.findChildViewById(rootView, id);
      if (txtIdle == null) {
        break missingId;
      }

      id = R.id.txtInactive;
      TextView txtInactive = ViewBindings.findChildViewById(rootView, id);
      if (txtInactive == null) {
        break missingId;
      }

      id = R.id.txtRunning;
      TextView txtRunning = ViewBindings.findChildViewById(rootView, id);
      if (txtRunning == null) {
        break missingId;
      }

      id = R.id.txtStop;
      TextView txtStop = ViewBindings.findChildViewById(rootView, id);
      if (txtStop == null) {
        break missingId;
      }

      id = R.id.txtTotal;
      TextView txtTotal = ViewBindings.findChildViewById(rootView, id);
      if (txtTotal == null) {
        break missingId;
      }

      // The layout id here is view_alert, which differs from the field name viewAlert. Renaming
      // either side breaks the lookup.
      id = R.id.view_alert;
      FrameLayout viewAlert = ViewBindings.findChildViewById(rootView, id);
      if (viewAlert == null) {
        break missingId;
      }

      id = R.id.view_idle;
      FrameLayout viewIdle = ViewBindings.findChildViewById(rootView, id);
      if (viewIdle == null) {
        break missingId;
      }

      id = R.id.view_inactive;
      FrameLayout viewInactive = ViewBindings.findChildViewById(rootView, id);
      if (viewInactive == null) {
        break missingId;
      }

      id = R.id.view_running;
      FrameLayout viewRunning = ViewBindings.findChildViewById(rootView, id);
      if (viewRunning == null) {
        break missingId;
      }

      id = R.id.view_stop;
      FrameLayout viewStop = ViewBindings.findChildViewById(rootView, id);
      if (viewStop == null) {
        break missingId;
      }

      id = R.id.view_total;
      FrameLayout viewTotal = ViewBindings.findChildViewById(rootView, id);
      if (viewTotal == null) {
        break missingId;
      }

      return new DashboardBinding((SwipeRefreshLayout) rootView, swipeRefresh, txtAlert,
          txtHeading, txtIdle, txtInactive, txtRunning, txtStop, txtTotal, viewAlert, viewIdle,
          viewInactive, viewRunning, viewStop, viewTotal);
    }
    // Only reached through a break, so id is the lookup that returned null. getResourceName turns
    // it into the full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
