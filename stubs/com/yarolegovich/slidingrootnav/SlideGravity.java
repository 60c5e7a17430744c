// Stand-in for com.yarolegovich:sliding-root-nav (not served by the registries here):
// the side the menu sits on; the root view slides away towards the other side.
package com.yarolegovich.slidingrootnav;

public enum SlideGravity {
    LEFT,
    RIGHT
}
