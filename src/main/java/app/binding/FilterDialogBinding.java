/*
 * Binds the filter dialog's LinearLayout root and its three included sections. bind finds each
 * section by its include id and passes the found view to that section's own bind. The sections are
 * LayAlarmFilterBinding, LayStatusFilterBinding and LaySettingsBinding, whose bind methods each
 * check their own children. A missing include id is reported here, while a missing id inside a
 * section is thrown by that section's bind, before the next include is looked up.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.taltator.gpstrackindia.R;

/**
 * Holds the single-vehicle screen's filter dialog (R.layout.dialog_filter): its alarm filter, status filter and settings.
 */
public final class FilterDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding, so the alarm filter's views are reached as alarmFilterLayout.alarmNameText
   * and so on.
   */
  @NonNull
  public final LayAlarmFilterBinding alarmFilterLayout;

  @NonNull
  public final LayStatusFilterBinding statusFilterLayout;

  @NonNull
  public final LaySettingsBinding layoutSettings;

  private FilterDialogBinding(@NonNull LinearLayout rootView, @NonNull LayAlarmFilterBinding alarmFilterLayout, @NonNull LayStatusFilterBinding statusFilterLayout, @NonNull LaySettingsBinding layoutSettings) {
    this.rootView = rootView;
    this.alarmFilterLayout = alarmFilterLayout;
    this.statusFilterLayout = statusFilterLayout;
    this.layoutSettings = layoutSettings;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the root no container layout params and never attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached. The parent only supplies layout params, and the attach step is done by
    // hand just below.
    View root = inflater.inflate(R.layout.dialog_filter, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.alarmFilterLayout;
      View alarmFilterLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (alarmFilterLayoutView == null) {
        break missingId;
      }
      // LayAlarmFilterBinding.bind casts the found view to LinearLayout and looks up
      // alarmNameText. A missing child throws from there, naming that inner id.
      LayAlarmFilterBinding alarmFilterLayout = LayAlarmFilterBinding.bind(alarmFilterLayoutView);

      id = R.id.statusFilterLayout;
      View statusFilterLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (statusFilterLayoutView == null) {
        break missingId;
      }
      LayStatusFilterBinding statusFilterLayout = LayStatusFilterBinding.bind(statusFilterLayoutView);

      id = R.id.layoutSettings;
      View layoutSettingsView = ViewBindings.findChildViewById(rootView, id);
      if (layoutSettingsView == null) {
        break missingId;
      }
      LaySettingsBinding layoutSettings = LaySettingsBinding.bind(layoutSettingsView);

      // The cast throws ClassCastException if the dialog root is not a LinearLayout.
      return new FilterDialogBinding((LinearLayout) rootView, alarmFilterLayout, statusFilterLayout, layoutSettings);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
