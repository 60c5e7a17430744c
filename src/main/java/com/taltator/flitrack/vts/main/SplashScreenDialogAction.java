/*
 * Handles the OK button of the splash dialogs according to their type string. "UPDATE" opens the
 * app's store page and closes the splash. "BLOCK" only closes it. "ALERT" opens MainActivity
 * without the expiry report. Any other type does nothing.
 */
package com.taltator.flitrack.vts.main;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import dialog.DialogHelper;

public final class SplashScreenDialogAction implements DialogHelper.DialogListener {

    final String type;

    final SplashScreen screen;

    SplashScreenDialogAction(String type, SplashScreen splashScreen) {
        this.type = type;
        this.screen = splashScreen;
    }

    @Override
    public void onPositiveClick() {
        switch (type.hashCode()) {
            case -1785516855:
                if (!type.equals("UPDATE")) {
                    return;
                }
                // If no app can handle the market URI, the store page is opened in a browser
                // instead.
                try {
                    this.screen.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.taltator.gpstrackindia")));
                } catch (ActivityNotFoundException e) {
                    this.screen.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.taltator.gpstrackindia")));
                }
                break;
            case 63294573:
                if (!type.equals("BLOCK")) {
                    return;
                }
                break;
            case 62361916:
                if (type.equals("ALERT")) {
                    screen.startMainActivity(false);
                    return;
                }
                return;
            default:
                return;
        }
        // Only the UPDATE and BLOCK paths reach this line; every other path returns before it.
        screen.finish();
    }

}
