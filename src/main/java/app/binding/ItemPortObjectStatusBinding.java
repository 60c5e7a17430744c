/*
 * Binds the item_port_object_status layout, whose ConstraintLayout root holds an image and a text
 * view. inflate inflates it detached, optionally adds it to the parent, and passes the root to
 * bind. bind resolves both children or throws an exception naming the missing ID.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltator.gpstrackindia.R;

/**
 * Holds the views of one port status item. The root layout is exposed twice: through getRoot and
 * as the rootLayout field.
 */
public final class ItemPortObjectStatusBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imgPort;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView tvPortName;

  private ItemPortObjectStatusBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imgPort, @NonNull ConstraintLayout rootLayout,
      @NonNull TextView tvPortName) {
    this.rootView = rootView;
    this.imgPort = imgPort;
    this.rootLayout = rootLayout;
    this.tvPortName = tvPortName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * There is no single-argument form here, so callers always pass a parent argument. That parent
   * may be null only when attachToParent is false. With a parent and false, the root gets layout
   * parameters from that parent without being added to it.
   */
  @NonNull
  public static ItemPortObjectStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_port_object_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPortObjectStatusBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.img_port;
      AppCompatImageView imgPort = ViewBindings.findChildViewById(rootView, id);
      if (imgPort == null) {
        break missingId;
      }

      // The root is cast rather than looked up, and the same object fills both rootView and
      // rootLayout. The cast runs after img_port is found but before tv_port_name is looked up. A
      // root that is not a ConstraintLayout therefore fails with ClassCastException before the
      // second lookup.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.tv_port_name;
      TextView tvPortName = ViewBindings.findChildViewById(rootView, id);
      if (tvPortName == null) {
        break missingId;
      }

      return new ItemPortObjectStatusBinding(rootLayout, imgPort, rootLayout, tvPortName);
    }
    // If tv_port_name is absent, id still holds R.id.tv_port_name, so the message ends with
    // id/tv_port_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
