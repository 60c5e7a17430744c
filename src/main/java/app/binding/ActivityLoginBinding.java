/*
 * Gives typed access to the login layout's fourteen views. inflate inflates
 * R.layout.activity_login and hands the root to bind. bind checks each required child in a fixed
 * order, from layoutLogo to btnUniqueId, and stops at the first missing one. The root itself
 * serves as both rootView and layoutContent, so it needs no id lookup.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.cardview.widget.CardView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltator.gpstrackindia.R;

/**
 * Holds the views of the login layout. Its root is the content layout, whose gravity the screen
 * changes; the login panel (layoutLogin) starts hidden.
 */
public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final Button btnUniqueId;

  @NonNull
  public final CheckBox cbRememberMe;

  @NonNull
  public final EditText etPassword;

  /**
   * An AutoCompleteTextView, so the user-name field can show suggestions from an adapter.
   */
  @NonNull
  public final AutoCompleteTextView etUserName;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final LinearLayout layoutConnectedTo;

  /**
   * The same object as rootView, offered under its own name.
   */
  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final LinearLayout layoutLogin;

  /**
   * A CardView, unlike the LinearLayout fields around it.
   */
  @NonNull
  public final CardView layoutLoginCard;

  @NonNull
  public final LinearLayout layoutLogo;

  /**
   * Named tvChangeServer here but looked up by the id tv_change_server. Renaming that id in the
   * layout means changing bind as well.
   */
  @NonNull
  public final TextView tvChangeServer;

  @NonNull
  public final TextView tvConnectedTo;

  @NonNull
  public final TextView tvForgotPassword;

  /**
   * Private, so instances come only from bind, after every lookup has found its view.
   */
  private ActivityLoginBinding(@NonNull LinearLayout rootView, @NonNull Button btnLogin, @NonNull Button btnUniqueId, @NonNull CheckBox cbRememberMe, @NonNull EditText etPassword, @NonNull AutoCompleteTextView etUserName, @NonNull ImageView ivLogo, @NonNull LinearLayout layoutConnectedTo, @NonNull LinearLayout layoutContent, @NonNull LinearLayout layoutLogin, @NonNull CardView layoutLoginCard, @NonNull LinearLayout layoutLogo, @NonNull TextView tvChangeServer, @NonNull TextView tvConnectedTo, @NonNull TextView tvForgotPassword) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.btnUniqueId = btnUniqueId;
    this.cbRememberMe = cbRememberMe;
    this.etPassword = etPassword;
    this.etUserName = etUserName;
    this.ivLogo = ivLogo;
    this.layoutConnectedTo = layoutConnectedTo;
    this.layoutContent = layoutContent;
    this.layoutLogin = layoutLogin;
    this.layoutLoginCard = layoutLoginCard;
    this.layoutLogo = layoutLogo;
    this.tvChangeServer = tvChangeServer;
    this.tvConnectedTo = tvConnectedTo;
    this.tvForgotPassword = tvForgotPassword;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching and added with addView below, so the method returns the inflated
    // root rather than the parent.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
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
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so after a break id names the view that was missing.
    missingId: {
      id = R.id.layoutLogo;
      LinearLayout layoutLogo = ViewBindings.findChildViewById(rootView, id);
      if (layoutLogo == null) {
        break missingId;
      }

      id = R.id.ivLogo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.layoutConnectedTo;
      LinearLayout layoutConnectedTo = ViewBindings.findChildViewById(rootView, id);
      if (layoutConnectedTo == null) {
        break missingId;
      }

      id = R.id.tvConnectedTo;
      TextView tvConnectedTo = ViewBindings.findChildViewById(rootView, id);
      if (tvConnectedTo == null) {
        break missingId;
      }

      id = R.id.layoutLogin;
      LinearLayout layoutLogin = ViewBindings.findChildViewById(rootView, id);
      if (layoutLogin == null) {
        break missingId;
      }

      id = R.id.layoutLoginCard;
      CardView layoutLoginCard = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoginCard == null) {
        break missingId;
      }

      id = R.id.etUserName;
      AutoCompleteTextView etUserName = ViewBindings.findChildViewById(rootView, id);
      if (etUserName == null) {
        break missingId;
      }

      id = R.id.etPassword;
      EditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.cbRememberMe;
      CheckBox cbRememberMe = ViewBindings.findChildViewById(rootView, id);
      if (cbRememberMe == null) {
        break missingId;
      }

      id = R.id.btnLogin;
      Button btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.tvForgotPassword;
      TextView tvForgotPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvForgotPassword == null) {
        break missingId;
      }

      // The field name differs from this snake-case id, so the two have to be matched by hand.
      id = R.id.tv_change_server;
      TextView tvChangeServer = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeServer == null) {
        break missingId;
      }

      id = R.id.btnUniqueId;
      Button btnUniqueId = ViewBindings.findChildViewById(rootView, id);
      if (btnUniqueId == null) {
        break missingId;
      }

      // No lookup here: the root view itself is the content layout.
      LinearLayout layoutContent = (LinearLayout) rootView;

      // Both casts assume the layout's root is a LinearLayout. Any other root type throws
      // ClassCastException.
      return new ActivityLoginBinding((LinearLayout) rootView, btnLogin, btnUniqueId, cbRememberMe, etPassword, etUserName, ivLogo, layoutConnectedTo, layoutContent, layoutLogin, layoutLoginCard, layoutLogo, tvChangeServer, tvConnectedTo, tvForgotPassword);
    }
    // getResourceName turns the numeric id into its full "package:type/name" form for the message,
    // e.g. a name ending in ":id/btnLogin".
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked NullPointerException, so callers need no try block. A layout missing one of
    // these ids fails as soon as it is bound.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
