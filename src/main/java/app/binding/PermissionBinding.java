/*
 * Connects the activity_permission layout to typed references: inflate builds the view tree, and
 * bind walks it to find the app bar and the permission list by id. If either id is absent, bind
 * throws an exception that names the first one missing. The root is cast to ConstraintLayout, so
 * the layout's top element must be that class or a subclass.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.taltator.gpstrackindia.R;

public final class PermissionBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppBarLayout lay_appbar;

    @NonNull
    public final RecyclerView rv_permission_list;

    private PermissionBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout lay_appbar,
            @NonNull RecyclerView rv_permission_list) {
        this.rootView = rootView;
        this.lay_appbar = lay_appbar;
        this.rv_permission_list = rv_permission_list;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PermissionBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so the new view is neither attached nor given layout
        // params from any parent; use the three-argument form when either matters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PermissionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_permission, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true, or this call throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PermissionBinding bind(@NonNull View rootView) {
        int id;
        // Leaving this block early means the view with the current id was not found.
        missingId: {
            id = R.id.lay_appbar;
            AppBarLayout lay_appbar = ViewBindings.findChildViewById(rootView, id);
            if (lay_appbar == null) {
                break missingId;
            }
            id = R.id.rv_permission_list;
            RecyclerView rv_permission_list = ViewBindings.findChildViewById(rootView, id);
            if (rv_permission_list == null) {
                break missingId;
            }
            // Both lookups succeeded by this point, so every reference the constructor receives is
            // non-null, matching the @NonNull markings on the fields.
            return new PermissionBinding((ConstraintLayout) rootView, lay_appbar, rv_permission_list);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
