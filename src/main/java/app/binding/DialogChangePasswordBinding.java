/*
 * Binds the change-password dialog under a LinearLayout root. It exposes the three password edit
 * fields and the two actions. bind looks up five ids in the same order as the constructor's
 * parameters, which is alphabetical by id, and throws naming the first one the layout lacks. Both
 * inflate overloads lead to bind, so a dialog view inflated any other way can be wrapped with bind
 * directly.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltator.gpstrackindia.R;

/** Holds the views of the change-password dialog: three password fields and two buttons. */
public final class DialogChangePasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The two actions are AppCompatTextView, not Button. Click handling depends on the view having a
   * listener set, not on its type.
   */
  @NonNull
  public final AppCompatTextView btnCancel;

  @NonNull
  public final AppCompatTextView btnChangePassword;

  /**
   * reyTypeNewPass is bound from the id of the same spelling. That name must match the layout
   * exactly.
   */
  @NonNull
  public final AppCompatEditText reyTypeNewPass;

  @NonNull
  public final AppCompatEditText txtNewPass;

  /**
   * All three password fields are AppCompatEditText, so their text is read through getText, which
   * returns an Editable.
   */
  @NonNull
  public final AppCompatEditText txtOldPass;

  private DialogChangePasswordBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView btnCancel, @NonNull AppCompatTextView btnChangePassword,
      @NonNull AppCompatEditText reyTypeNewPass, @NonNull AppCompatEditText txtNewPass,
      @NonNull AppCompatEditText txtOldPass) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnChangePassword = btnChangePassword;
    this.reyTypeNewPass = reyTypeNewPass;
    this.txtNewPass = txtNewPass;
    this.txtOldPass = txtOldPass;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root is built with no container layout params and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached. A non-null parent shapes only the root's layout params, and attaching
    // follows below.
    View root = inflater.inflate(R.layout.dialog_change_password, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChangePasswordBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out of this labeled block. The throw below then uses the id assigned
    // just before it.
    missingId: {
      // Order decides which id is reported. If both btnCancel and txtOldPass are absent, btnCancel
      // is named.
      id = R.id.btnCancel;
      AppCompatTextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnChangePassword;
      AppCompatTextView btnChangePassword = ViewBindings.findChildViewById(rootView, id);
      if (btnChangePassword == null) {
        break missingId;
      }

      id = R.id.reyTypeNewPass;
      AppCompatEditText reyTypeNewPass = ViewBindings.findChildViewById(rootView, id);
      if (reyTypeNewPass == null) {
        break missingId;
      }

      id = R.id.txtNewPass;
      AppCompatEditText txtNewPass = ViewBindings.findChildViewById(rootView, id);
      if (txtNewPass == null) {
        break missingId;
      }

      id = R.id.txtOldPass;
      AppCompatEditText txtOldPass = ViewBindings.findChildViewById(rootView, id);
      if (txtOldPass == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new DialogChangePasswordBinding((LinearLayout) rootView, btnCancel, btnChangePassword,
          reyTypeNewPass, txtNewPass, txtOldPass);
    }
    // getResourceName gives the id's full package:type/entry name, so the message points at the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
