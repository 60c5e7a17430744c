/*
 * Binds the activity_otp_verify layout, whose root is a ConstraintLayout, exposing an edit text, a
 * button, an image, a nested ConstraintLayout and two text views as typed fields. inflate inflates
 * that layout detached, optionally adds it to the parent, and calls bind. bind resolves the six
 * views in a fixed order and throws a NullPointerException naming the first ID it cannot find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltator.gpstrackindia.R;

public final class OtpVerifyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnSubmit;

  @NonNull
  public final AppCompatEditText etOtp;

  @NonNull
  public final AppCompatImageView ivLock;

  /**
   * A ConstraintLayout found among the root's children, so it is a separate object from the root
   * returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout panelDetail;

  @NonNull
  public final AppCompatTextView tvEnterOtpLabel;

  @NonNull
  public final AppCompatTextView tvOtpLabel;

  private OtpVerifyBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatButton btnSubmit,
      @NonNull AppCompatEditText etOtp, @NonNull AppCompatImageView ivLock,
      @NonNull ConstraintLayout panelDetail, @NonNull AppCompatTextView tvEnterOtpLabel,
      @NonNull AppCompatTextView tvOtpLabel) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.etOtp = etOtp;
    this.ivLock = ivLock;
    this.panelDetail = panelDetail;
    this.tvEnterOtpLabel = tvEnterOtpLabel;
    this.tvOtpLabel = tvOtpLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and false, so the root is neither attached nor given parent
   * layout parameters.
   */
  @NonNull
  public static OtpVerifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OtpVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root, which bind needs. The parent, if
    // given, only supplies layout parameters. attachToParent true requires a non-null parent, and
    // the root is added before bind checks its children.
    View root = inflater.inflate(R.layout.activity_otp_verify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OtpVerifyBinding bind(@NonNull View rootView) {
    // id is assigned before each lookup, so after a break it identifies the failed view.
    int id;
    // Lookups run in a fixed order and the first failure ends the block. For example, if etOtp and
    // tvOtpLabel are both absent, only etOtp is reported.
    missingId: {
      id = R.id.btnSubmit;
      AppCompatButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.etOtp;
      AppCompatEditText etOtp = ViewBindings.findChildViewById(rootView, id);
      if (etOtp == null) {
        break missingId;
      }

      id = R.id.ivLock;
      AppCompatImageView ivLock = ViewBindings.findChildViewById(rootView, id);
      if (ivLock == null) {
        break missingId;
      }

      id = R.id.panelDetail;
      ConstraintLayout panelDetail = ViewBindings.findChildViewById(rootView, id);
      if (panelDetail == null) {
        break missingId;
      }

      id = R.id.tvEnterOtpLabel;
      AppCompatTextView tvEnterOtpLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvEnterOtpLabel == null) {
        break missingId;
      }

      id = R.id.tvOtpLabel;
      AppCompatTextView tvOtpLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvOtpLabel == null) {
        break missingId;
      }

      // The cast to ConstraintLayout runs only after all six lookups succeed. A root of another
      // class fails with ClassCastException, not the missing-ID message.
      return new OtpVerifyBinding((ConstraintLayout) rootView, btnSubmit, etOtp, ivLock, panelDetail,
          tvEnterOtpLabel, tvOtpLabel);
    }
    // Resolves the numeric ID to a name such as package:id/etOtp for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
