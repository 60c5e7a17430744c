/*
 * Binds one section of the filter dialog: a LinearLayout holding the alarm name TextView. Only
 * bind is offered, and FilterDialogBinding calls it on the view found under its alarmFilterLayout
 * id.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.taltator.gpstrackindia.R;

/**
 * Holds the alarm filter of the filter dialog (R.layout.lay_alarm_filter).
 */
public final class LayAlarmFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView alarmNameText;

  private LayAlarmFilterBinding(@NonNull LinearLayout rootView, @NonNull TextView alarmNameText) {
    this.rootView = rootView;
    this.alarmNameText = alarmNameText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Throws ClassCastException if the root is not a LinearLayout, or NullPointerException naming
   * alarmNameText if that child is absent.
   */
  @NonNull
  public static LayAlarmFilterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The break leaves id set to alarmNameText, which is the only id the message below can name.
      id = R.id.alarmNameText;
      TextView alarmNameText = ViewBindings.findChildViewById(rootView, id);
      if (alarmNameText == null) {
        break missingId;
      }

      return new LayAlarmFilterBinding((LinearLayout) rootView, alarmNameText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
