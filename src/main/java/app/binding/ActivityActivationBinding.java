/*
 * Binds the activation layout's views to typed fields, so callers need no findViewById. inflate
 * inflates R.layout.activity_activation, adds it to a parent if asked, and passes the root to
 * bind. bind looks up each child by id and creates the binding only when every one is present.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltator.gpstrackindia.R;

/**
 * Holds the views of the activation layout: the activation-key field and its button.
 */
public final class ActivityActivationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnActivate;

  @NonNull
  public final EditText etActivationKey;

  private ActivityActivationBinding(@NonNull LinearLayout rootView, @NonNull Button btnActivate, @NonNull EditText etActivationKey) {
    this.rootView = rootView;
    this.btnActivate = btnActivate;
    this.etActivationKey = etActivationKey;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityActivationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityActivationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching and adding the view afterwards makes this return the layout's
    // root. Inflating with attach true would return the parent instead.
    View root = inflater.inflate(R.layout.activity_activation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Builds the binding only if every required child id is found; otherwise it throws, naming the
   * first missing id.
   */
  @NonNull
  public static ActivityActivationBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any failed lookup jump straight to the shared throw, with id still
    // holding the id that was not found.
    missingId: {
      id = R.id.etActivationKey;
      EditText etActivationKey = ViewBindings.findChildViewById(rootView, id);
      if (etActivationKey == null) {
        break missingId;
      }

      id = R.id.btnActivate;
      Button btnActivate = ViewBindings.findChildViewById(rootView, id);
      if (btnActivate == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout with another root type throws
      // ClassCastException here.
      return new ActivityActivationBinding((LinearLayout) rootView, btnActivate, etActivationKey);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
