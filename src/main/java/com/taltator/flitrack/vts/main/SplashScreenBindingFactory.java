/*
 * Creates the view binding for the splash screen from a LayoutInflater; SplashScreen passes the
 * shared INSTANCE to BaseActivity.
 */
package com.taltator.flitrack.vts.main;

import android.view.LayoutInflater;

import app.binding.ActivitySplashScreenBinding;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

final class SplashScreenBindingFactory extends Lambda<ActivitySplashScreenBinding> implements Function1<LayoutInflater, ActivitySplashScreenBinding> {

    public static final SplashScreenBindingFactory INSTANCE = new SplashScreenBindingFactory();

    SplashScreenBindingFactory() {
        super(1);
    }

    @Override
    public final ActivitySplashScreenBinding invoke(LayoutInflater layoutInflater) {
        Intrinsics.checkNotNullParameter(layoutInflater, "p0");
        // The binding is created by inflating the layout without a parent.
        return ActivitySplashScreenBinding.inflate(layoutInflater);
    }
}
