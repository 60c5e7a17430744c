/*
 * Binds a picker row whose layout is a single TextView. Since the root is the only view, bind does
 * no id lookup: it casts the root and stores it twice.
 */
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
 * Holds the one view of a picker row (R.layout.lay_spiner_item), whose root is the TextView
 * itself: exposed through getRoot and as tvSpinnerItem.
 */
public final class LaySpinerItemBinding implements ViewBinding {
  /**
   * The same object as tvSpinnerItem, so both getRoot and the field return this one TextView.
   */
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvSpinnerItem;

  private LaySpinerItemBinding(@NonNull TextView rootView, @NonNull TextView tvSpinnerItem) {
    this.rootView = rootView;
    this.tvSpinnerItem = tvSpinnerItem;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LaySpinerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached with parent only for layout params. parent must be non-null when
    // attachToParent is true, because addView is called on it.
    View root = inflater.inflate(R.layout.lay_spiner_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LaySpinerItemBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at runtime, so this check turns a null argument into an immediate
    // NullPointerException with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // The cast throws ClassCastException if the row layout's root is anything but a TextView.
    TextView tvSpinnerItem = (TextView) rootView;
    return new LaySpinerItemBinding(tvSpinnerItem, tvSpinnerItem);
  }
}
