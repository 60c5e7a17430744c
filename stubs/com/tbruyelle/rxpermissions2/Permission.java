// Stand-in for RxPermissions' Permission (com.github.tbruyelle:rxpermissions), which the
// registries here do not serve: the user's answer to one permission.
package com.tbruyelle.rxpermissions2;

/**
 * Unlike RxPermissions' Permission, this one has no name field.
 */
public class Permission {
    public final boolean granted;
    /** Not granted, and the system would show the request again (not "never ask again"). */
    public final boolean shouldShowRequestPermissionRationale;

    public Permission(boolean granted, boolean shouldShowRequestPermissionRationale) {
        this.granted = granted;
        this.shouldShowRequestPermissionRationale = shouldShowRequestPermissionRationale;
    }
}
