// Stand-in for com.yarolegovich:sliding-root-nav (not served by the registries here):
// the handle SlidingRootNavBuilder.inject returns.
package com.yarolegovich.slidingrootnav;

public interface SlidingRootNav {
    /**
     * Unlike the library's interface, there are no lock methods and no open or close with an
     * animated flag.
     */
    boolean isMenuClosed();

    boolean isMenuOpened();

    void openMenu();

    void closeMenu();

    SlidingRootNavLayout getLayout();
}
