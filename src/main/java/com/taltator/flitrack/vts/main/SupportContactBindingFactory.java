/*
 * Creates the view binding for the support contact screen from a LayoutInflater;
 * SupportContactActivity passes the shared INSTANCE to BaseActivity.
 */
package com.taltator.flitrack.vts.main;

import android.view.LayoutInflater;

import app.binding.ActivitySupportContactBinding;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

final class SupportContactBindingFactory extends Lambda<ActivitySupportContactBinding> implements Function1<LayoutInflater, ActivitySupportContactBinding> {

    public static final SupportContactBindingFactory INSTANCE = new SupportContactBindingFactory();

    SupportContactBindingFactory() {
        super(1);
    }

    @Override
    public final ActivitySupportContactBinding invoke(LayoutInflater layoutInflater) {
        Intrinsics.checkNotNullParameter(layoutInflater, "p0");
        // The binding is created by inflating the layout without a parent.
        return ActivitySupportContactBinding.inflate(layoutInflater);
    }
}
