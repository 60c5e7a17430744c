/*
 * Binds the settings section of the filter dialog. It has three SwitchCompat toggles and the apply
 * and cancel buttons under a LinearLayout root. bind checks the five ids in constructor order and
 * throws naming the first absent. FilterDialogBinding calls it on the view found under its
 * layoutSettings id, so a missing id here aborts the whole dialog binding.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.taltator.gpstrackindia.R;

/**
 * Holds the settings part of the filter dialog (R.layout.lay_settings): geofences and the two battery tooltips, apply and cancel.
 */
public final class LaySettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The SwitchCompat fields only give access to the toggles. Reading or saving their checked state
   * is done by the caller, for example around btnApplySetting clicks.
   */
  @NonNull
  public final SwitchCompat switchGeofence;

  /**
   * The layout ids switchTooltipPrimary and switchTooltipSecondary match the field names exactly.
   * A rename must change both.
   */
  @NonNull
  public final SwitchCompat switchTooltipPrimary;

  @NonNull
  public final SwitchCompat switchTooltipSecondary;

  /**
   * Both actions are plain Button views, unlike the AppCompatTextView actions of the
   * change-password dialog.
   */
  @NonNull
  public final Button btnApplySetting;

  @NonNull
  public final Button btnCancelSetting;

  private LaySettingsBinding(@NonNull LinearLayout rootView, @NonNull SwitchCompat switchGeofence, @NonNull SwitchCompat switchTooltipPrimary, @NonNull SwitchCompat switchTooltipSecondary, @NonNull Button btnApplySetting, @NonNull Button btnCancelSetting) {
    this.rootView = rootView;
    this.switchGeofence = switchGeofence;
    this.switchTooltipPrimary = switchTooltipPrimary;
    this.switchTooltipSecondary = switchTooltipSecondary;
    this.btnApplySetting = btnApplySetting;
    this.btnCancelSetting = btnCancelSetting;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Only bind exists, so this binding is built from an already inflated view, never by inflating
   * its own layout.
   */
  @NonNull
  public static LaySettingsBinding bind(@NonNull View rootView) {
    int id;
    // A lookup that returns null breaks out of this labeled block. id still holds that lookup's id
    // for the message.
    missingId: {
      id = R.id.switchGeofence;
      SwitchCompat switchGeofence = ViewBindings.findChildViewById(rootView, id);
      if (switchGeofence == null) {
        break missingId;
      }

      id = R.id.switchTooltipPrimary;
      SwitchCompat switchTooltipPrimary = ViewBindings.findChildViewById(rootView, id);
      if (switchTooltipPrimary == null) {
        break missingId;
      }

      id = R.id.switchTooltipSecondary;
      SwitchCompat switchTooltipSecondary = ViewBindings.findChildViewById(rootView, id);
      if (switchTooltipSecondary == null) {
        break missingId;
      }

      id = R.id.btnApplySetting;
      Button btnApplySetting = ViewBindings.findChildViewById(rootView, id);
      if (btnApplySetting == null) {
        break missingId;
      }

      id = R.id.btnCancelSetting;
      Button btnCancelSetting = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelSetting == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the section root is not a LinearLayout.
      return new LaySettingsBinding((LinearLayout) rootView, switchGeofence, switchTooltipPrimary, switchTooltipSecondary, btnApplySetting, btnCancelSetting);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
