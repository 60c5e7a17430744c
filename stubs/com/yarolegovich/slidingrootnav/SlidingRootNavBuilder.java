// Stand-in for com.yarolegovich:sliding-root-nav (not served by the registries here):
// puts the menu layout behind the activity's content view and returns the layout that slides it.
package com.yarolegovich.slidingrootnav;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.appcompat.widget.Toolbar;

import com.yarolegovich.slidingrootnav.callback.DragListener;

import java.util.ArrayList;
import java.util.List;

public class SlidingRootNavBuilder {
    private final Activity activity;
    private final List<DragListener> dragListeners = new ArrayList<>();
    private Toolbar toolbar;
    private int menuLayoutRes;
    private boolean isMenuLocked;

    public SlidingRootNavBuilder(Activity activity) {
        this.activity = activity;
    }

    public SlidingRootNavBuilder withToolbarMenuToggle(Toolbar toolbar) {
        this.toolbar = toolbar;
        return this;
    }

    public SlidingRootNavBuilder withMenuLayout(@LayoutRes int layout) {
        this.menuLayoutRes = layout;
        return this;
    }

    public SlidingRootNavBuilder withMenuLocked(boolean locked) {
        this.isMenuLocked = locked;
        return this;
    }

    public SlidingRootNavBuilder addDragListener(DragListener listener) {
        dragListeners.add(listener);
        return this;
    }

    /** The content view must hold exactly one child: the activity's root view. */
    public SlidingRootNav inject() {
        ViewGroup contentView = activity.findViewById(android.R.id.content);
        View oldRoot = contentView.getChildAt(0);
        contentView.removeAllViews();

        SlidingRootNavLayout newRoot = new SlidingRootNavLayout(activity);
        View menu = LayoutInflater.from(activity).inflate(menuLayoutRes, newRoot, false);
        newRoot.addView(menu);
        newRoot.addView(oldRoot);
        newRoot.setRootView(oldRoot);
        for (DragListener listener : dragListeners) {
            newRoot.addDragListener(listener);
        }
        contentView.addView(newRoot);

        // The toolbar button is the only way to open the menu here, since this layout has no touch
        // dragging, unlike the library's, where the root view can be dragged aside.
        if (toolbar != null && !isMenuLocked) {
            toolbar.setNavigationOnClickListener(v -> {
                if (newRoot.isMenuClosed()) {
                    newRoot.openMenu();
                } else {
                    newRoot.closeMenu();
                }
            });
        }
        return newRoot;
    }
}
