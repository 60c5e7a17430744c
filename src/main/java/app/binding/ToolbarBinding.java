/*
 * Wraps a layout whose root is itself the Toolbar, so bind needs no child lookup and only casts
 * the given view.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the toolbar layout, whose root is the Toolbar itself. The root is exposed twice: through
 * getRoot and as the toolbar field.
 */
public final class ToolbarBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final Toolbar toolbar;

  private ToolbarBinding(@NonNull Toolbar rootView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarBinding bind(@NonNull View rootView) {
    // Checked explicitly, so a null root fails with a named NullPointerException before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is taken by cast, not by lookup. A non-Toolbar root throws ClassCastException.
    Toolbar toolbar = (Toolbar) rootView;

    // The same object fills both fields; getRoot() and toolbar are always one view.
    return new ToolbarBinding(toolbar, toolbar);
  }
}
