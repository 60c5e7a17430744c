/*
 * Stores the single Application object in a static field during onCreate, so getInstance returns
 * null until the application has been created. Every caller gets the OSM map provider constant.
 */
package com.taltator.flitrack.vts.extra;

import android.app.Application;

import utils.MapProvider;

/**
 * The application object the manifest names. It is reachable statically for the code that has no
 * context of its own (app.prefs.AppSettings).
 */
public class VTSApplication extends Application {
    private static VTSApplication instance;

    public static VTSApplication getInstance() {
        return instance;
    }

    /** The map library the maps are drawn with: OpenStreetMap (osmdroid), which needs no key. */
    public int getMapProvider() {
        return MapProvider.MAP_PROVIDER_OSM;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }
}
