// Stand-in for com.yarolegovich:sliding-root-nav (not served by the registries here):
// holds the menu behind the activity's root view; opening the menu slides and shrinks the root
// view towards the side opposite the gravity, uncovering the menu.
package com.yarolegovich.slidingrootnav;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.yarolegovich.slidingrootnav.callback.DragListener;

import java.util.ArrayList;
import java.util.List;

public class SlidingRootNavLayout extends FrameLayout implements SlidingRootNav {
    private static final float ROOT_SCALE = 0.65f;

    private final List<DragListener> dragListeners = new ArrayList<>();
    private final int dragDistance;
    private View rootView;
    private SlideGravity gravity = SlideGravity.LEFT;
    private float dragProgress;

    public SlidingRootNavLayout(Context context) {
        super(context);
        dragDistance = Math.round(180 * context.getResources().getDisplayMetrics().density);
    }

    void setRootView(View rootView) {
        this.rootView = rootView;
    }

    void addDragListener(DragListener listener) {
        dragListeners.add(listener);
    }

    public void setGravity(SlideGravity gravity) {
        this.gravity = gravity;
        applyProgress(dragProgress);
    }

    @Override
    public boolean isMenuClosed() {
        return dragProgress == 0f;
    }

    @Override
    public boolean isMenuOpened() {
        return dragProgress == 1f;
    }

    @Override
    public void openMenu() {
        // Opens at once and tells each drag listener 1 just once, whereas the library's openMenu()
        // animates and reports progress frame by frame, and its closeMenu() does likewise.
        applyProgress(1f);
    }

    @Override
    public void closeMenu() {
        applyProgress(0f);
    }

    @Override
    public SlidingRootNavLayout getLayout() {
        return this;
    }

    private void applyProgress(float progress) {
        dragProgress = progress;
        if (rootView != null) {
            float scale = 1f - (1f - ROOT_SCALE) * progress;
            rootView.setScaleX(scale);
            rootView.setScaleY(scale);
            float shift = dragDistance * progress;
            rootView.setTranslationX(gravity == SlideGravity.LEFT ? shift : -shift);
        }
        for (DragListener listener : dragListeners) {
            listener.onDrag(progress);
        }
    }
}
