// Stand-in for com.yarolegovich:sliding-root-nav (not served by the registries here):
// told how far the menu is open, from 0 (closed) to 1 (open).
package com.yarolegovich.slidingrootnav.callback;

public interface DragListener {
    void onDrag(float progress);
}
