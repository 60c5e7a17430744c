/*
 * Binds the map-type sheet under a LinearLayout root. bind looks up the close icon, the favorite
 * icon, the RecyclerView and the empty-state TextView in that order, and throws naming the first
 * id absent. Only bind is offered, so the view must be inflated or found elsewhere first.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.taltator.gpstrackindia.R;

/**
 * Holds the map-type sheet (R.layout.lay_map_type): the list of map types, its empty text, and its close and favorite buttons.
 */
public final class LayMapTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound from R.id.ivClose, so the field name and the layout id differ.
   */
  @NonNull
  public final ImageView closeButton;

  /**
   * Bound from R.id.ivFav, so renaming the field does not affect the lookup, but renaming the id
   * does.
   */
  @NonNull
  public final ImageView favoriteButton;

  @NonNull
  public final RecyclerView mapTypeList;

  /**
   * Only held here. Switching between it and mapTypeList when the list has no rows is left to the
   * caller.
   */
  @NonNull
  public final TextView emptyText;

  private LayMapTypeBinding(@NonNull LinearLayout rootView, @NonNull ImageView closeButton, @NonNull ImageView favoriteButton, @NonNull RecyclerView mapTypeList, @NonNull TextView emptyText) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.favoriteButton = favoriteButton;
    this.mapTypeList = mapTypeList;
    this.emptyText = emptyText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayMapTypeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Ids are checked in constructor order. With several absent, only the first failed id ends
      // up in the message.
      id = R.id.ivClose;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.ivFav;
      ImageView favoriteButton = ViewBindings.findChildViewById(rootView, id);
      if (favoriteButton == null) {
        break missingId;
      }

      id = R.id.mapTypeList;
      RecyclerView mapTypeList = ViewBindings.findChildViewById(rootView, id);
      if (mapTypeList == null) {
        break missingId;
      }

      id = R.id.emptyText;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new LayMapTypeBinding((LinearLayout) rootView, closeButton, favoriteButton, mapTypeList, emptyText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
