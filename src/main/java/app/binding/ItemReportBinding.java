package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.taltator.gpstrackindia.R;

/**
 * Holds the one view of a report row (R.layout.item_report), whose root is the TextView itself:
 * exposed through getRoot and as tvRow.
 */
public final class ItemReportBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvRow;

  private ItemReportBinding(@NonNull TextView rootView, @NonNull TextView tvRow) {
    this.rootView = rootView;
    this.tvRow = tvRow;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReportBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    TextView tvRow = (TextView) rootView;
    return new ItemReportBinding(tvRow, tvRow);
  }
}
