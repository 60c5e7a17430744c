/*
 * Typed access to the playback screen's views. inflate inflates the layout and calls bind. bind
 * finds the three buttons, the no-points text and the tooltip include in turn, and throws a
 * NullPointerException naming the first id it cannot find. The tooltip's view is wrapped in
 * PlaybackTooltipBinding, so its children are reached through playbackTooltip.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.taltator.gpstrackindia.R;

/**
 * Holds the views of the playback screen (R.layout.activity_playback): the day, play and settings buttons, the text shown over the map when there are no points, and the point's tooltip.
 */
public final class ActivityPlaybackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnDay;

  @NonNull
  public final Button btnPlay;

  @NonNull
  public final Button btnSettings;

  @NonNull
  public final TextView tvNoPoints;

  /**
   * A nested binding for the included tooltip, not a view.
   */
  @NonNull
  public final PlaybackTooltipBinding playbackTooltip;

  /**
   * Private, so only bind creates instances, after every lookup has succeeded.
   */
  private ActivityPlaybackBinding(@NonNull LinearLayout rootView, @NonNull Button btnDay, @NonNull Button btnPlay, @NonNull Button btnSettings, @NonNull TextView tvNoPoints, @NonNull PlaybackTooltipBinding playbackTooltip) {
    this.rootView = rootView;
    this.btnDay = btnDay;
    this.btnPlay = btnPlay;
    this.btnSettings = btnSettings;
    this.tvNoPoints = tvNoPoints;
    this.playbackTooltip = playbackTooltip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlaybackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlaybackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Added to parent afterwards rather than attached during inflation, so the method returns the
    // layout's root and not the parent.
    View root = inflater.inflate(R.layout.activity_playback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlaybackBinding bind(@NonNull View rootView) {
    int id;
    // Any lookup that returns null breaks out of this block to the throw below, with id naming
    // that view.
    missingId: {
      id = R.id.btnDay;
      Button btnDay = ViewBindings.findChildViewById(rootView, id);
      if (btnDay == null) {
        break missingId;
      }

      id = R.id.btnPlay;
      Button btnPlay = ViewBindings.findChildViewById(rootView, id);
      if (btnPlay == null) {
        break missingId;
      }

      id = R.id.btnSettings;
      Button btnSettings = ViewBindings.findChildViewById(rootView, id);
      if (btnSettings == null) {
        break missingId;
      }

      id = R.id.tvNoPoints;
      TextView tvNoPoints = ViewBindings.findChildViewById(rootView, id);
      if (tvNoPoints == null) {
        break missingId;
      }

      id = R.id.playbackTooltip;
      // The include is found by R.id.playbackTooltip, so that id must be on the include tag or on
      // the root of the tooltip's layout.
      View playbackTooltipView = ViewBindings.findChildViewById(rootView, id);
      if (playbackTooltipView == null) {
        break missingId;
      }
      // Wrapped before the constructor runs. Callers reach the tooltip's views through
      // playbackTooltip.
      PlaybackTooltipBinding playbackTooltip = PlaybackTooltipBinding.bind(playbackTooltipView);

      // The cast needs a LinearLayout root. Any other root type throws ClassCastException.
      return new ActivityPlaybackBinding((LinearLayout) rootView, btnDay, btnPlay, btnSettings, tvNoPoints, playbackTooltip);
    }
    // Turns the int id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
