package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.taltator.gpstrackindia.R;

/**
 * Holds the map-type sheet (R.layout.lay_map_type): the list of map types, its empty text, and its buttons.
 */
public final class LayMapTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final ImageView favoriteButton;

  @NonNull
  public final RecyclerView mapTypeList;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final Button btnApplyMapType;

  @NonNull
  public final Button btnCancelMapType;

  private LayMapTypeBinding(@NonNull LinearLayout rootView, @NonNull ImageView closeButton, @NonNull ImageView favoriteButton, @NonNull RecyclerView mapTypeList, @NonNull TextView emptyText, @NonNull Button btnApplyMapType, @NonNull Button btnCancelMapType) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.favoriteButton = favoriteButton;
    this.mapTypeList = mapTypeList;
    this.emptyText = emptyText;
    this.btnApplyMapType = btnApplyMapType;
    this.btnCancelMapType = btnCancelMapType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayMapTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayMapTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.lay_map_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayMapTypeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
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

      id = R.id.btnApplyMapType;
      Button btnApplyMapType = ViewBindings.findChildViewById(rootView, id);
      if (btnApplyMapType == null) {
        break missingId;
      }

      id = R.id.btnCancelMapType;
      Button btnCancelMapType = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelMapType == null) {
        break missingId;
      }

      return new LayMapTypeBinding((LinearLayout) rootView, closeButton, favoriteButton, mapTypeList, emptyText, btnApplyMapType, btnCancelMapType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
