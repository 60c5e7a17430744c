/*
 * Provides DashboardBinding inflation as a three-argument Kotlin function object through one
 * shared instance.
 */
package app.dashboard;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

import app.binding.DashboardBinding;

// Reference to DashboardBinding.inflate, handed to the base fragment to create the binding.
final class Inflater extends Lambda<DashboardBinding> implements Function3<LayoutInflater, ViewGroup, Boolean, DashboardBinding> {
    public static final Inflater INSTANCE = new Inflater();

    Inflater() {
        // Arity 3 matches the Function3 interface.
        super(3);
    }

    public final DashboardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        return DashboardBinding.inflate(inflater, parent, attachToParent);
    }

    @Override
    public DashboardBinding invoke(LayoutInflater layoutInflater, ViewGroup viewGroup, Boolean bool) {
        // Unboxes the Boolean, so a null attach flag throws NullPointerException before inflation
        // starts.
        return inflate(layoutInflater, viewGroup, bool.booleanValue());
    }
}
