/*
 * Binds the status filter section of the filter dialog under a LinearLayout root. It holds an
 * alarm row with its checkbox, an ignition title and group with an on row and an off row, each
 * with its checkbox, and cancel and OK buttons. bind looks up ten ids in constructor order and
 * throws naming the first absent. FilterDialogBinding calls it on the view found under its
 * statusFilterLayout id.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.taltator.gpstrackindia.R;

/**
 * Holds the status filter of the filter dialog (R.layout.lay_status_filter): alarms, ignition on and off, cancel and OK.
 */
public final class LayStatusFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each row (alarmRow, ignitionOnRow, ignitionOffRow) is exposed apart from its checkbox. Any
   * link between tapping a row and toggling its checkbox is left to the caller.
   */
  @NonNull
  public final LinearLayout alarmRow;

  @NonNull
  public final CheckBox alarmCheckBox;

  @NonNull
  public final TextView ignitionTitle;

  /**
   * ignitionOptions is looked up as well as the two rows it presumably holds. Each is found
   * independently from the root, so their nesting is not checked.
   */
  @NonNull
  public final LinearLayout ignitionOptions;

  @NonNull
  public final LinearLayout ignitionOnRow;

  @NonNull
  public final CheckBox ignitionOnCheckBox;

  @NonNull
  public final LinearLayout ignitionOffRow;

  @NonNull
  public final CheckBox ignitionOffCheckBox;

  /**
   * Bound from R.id.cancelDialogue, so the field and the id differ in name.
   */
  @NonNull
  public final Button cancelButton;

  /**
   * Bound from R.id.okDialogue. Renaming that id in the layout breaks this lookup even though the
   * field keeps its name.
   */
  @NonNull
  public final Button okButton;

  private LayStatusFilterBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout alarmRow, @NonNull CheckBox alarmCheckBox, @NonNull TextView ignitionTitle, @NonNull LinearLayout ignitionOptions, @NonNull LinearLayout ignitionOnRow, @NonNull CheckBox ignitionOnCheckBox, @NonNull LinearLayout ignitionOffRow, @NonNull CheckBox ignitionOffCheckBox, @NonNull Button cancelButton, @NonNull Button okButton) {
    this.rootView = rootView;
    this.alarmRow = alarmRow;
    this.alarmCheckBox = alarmCheckBox;
    this.ignitionTitle = ignitionTitle;
    this.ignitionOptions = ignitionOptions;
    this.ignitionOnRow = ignitionOnRow;
    this.ignitionOnCheckBox = ignitionOnCheckBox;
    this.ignitionOffRow = ignitionOffRow;
    this.ignitionOffCheckBox = ignitionOffCheckBox;
    this.cancelButton = cancelButton;
    this.okButton = okButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayStatusFilterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookup order follows the fields. If alarmRow and okDialogue are both absent, only alarmRow
      // is reported.
      id = R.id.alarmRow;
      LinearLayout alarmRow = ViewBindings.findChildViewById(rootView, id);
      if (alarmRow == null) {
        break missingId;
      }

      id = R.id.alarmCheckBox;
      CheckBox alarmCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (alarmCheckBox == null) {
        break missingId;
      }

      id = R.id.ignitionTitle;
      TextView ignitionTitle = ViewBindings.findChildViewById(rootView, id);
      if (ignitionTitle == null) {
        break missingId;
      }

      id = R.id.ignitionOptions;
      LinearLayout ignitionOptions = ViewBindings.findChildViewById(rootView, id);
      if (ignitionOptions == null) {
        break missingId;
      }

      id = R.id.ignitionOnRow;
      LinearLayout ignitionOnRow = ViewBindings.findChildViewById(rootView, id);
      if (ignitionOnRow == null) {
        break missingId;
      }

      id = R.id.ignitionOnCheckBox;
      CheckBox ignitionOnCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (ignitionOnCheckBox == null) {
        break missingId;
      }

      id = R.id.ignitionOffRow;
      LinearLayout ignitionOffRow = ViewBindings.findChildViewById(rootView, id);
      if (ignitionOffRow == null) {
        break missingId;
      }

      id = R.id.ignitionOffCheckBox;
      CheckBox ignitionOffCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (ignitionOffCheckBox == null) {
        break missingId;
      }

      id = R.id.cancelDialogue;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.okDialogue;
      Button okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the section root is not a LinearLayout.
      return new LayStatusFilterBinding((LinearLayout) rootView, alarmRow, alarmCheckBox, ignitionTitle, ignitionOptions, ignitionOnRow, ignitionOnCheckBox, ignitionOffRow, ignitionOffCheckBox, cancelButton, okButton);
    }
    // Reached only by a break, so id is the failed lookup. getResourceName gives its full
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
