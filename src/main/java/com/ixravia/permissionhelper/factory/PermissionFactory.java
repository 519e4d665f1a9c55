/*
 * Creates PermissionHelper.PermissionBuilder instances for the single host, activity or fragment,
 * that the factory was built with. Each build call makes a fresh builder.
 */
package com.ixravia.permissionhelper.factory;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.ixravia.permissionhelper.helper.PermissionHelper;

public class PermissionFactory {
    private AppCompatActivity activity;
    private Fragment fragment;

    public PermissionFactory(AppCompatActivity activity) {
        this.activity = activity;
    }

    public PermissionFactory(Fragment fragment) {
        this.fragment = fragment;
    }

    /**
     * A single string argument selects this overload over the varargs one and is wrapped in a
     * one-element array.
     */
    public PermissionHelper.PermissionBuilder build(String permission) {
        // Each constructor sets only one host. The activity is used when it is non-null; otherwise
        // the fragment is used.
        if (activity != null)
            return new PermissionHelper.PermissionBuilder(activity, new String[]{permission});

        return new PermissionHelper.PermissionBuilder(fragment, new String[]{permission});
    }

    public PermissionHelper.PermissionBuilder build(String... permissions) {
        if (activity != null)
            return new PermissionHelper.PermissionBuilder(activity, permissions);

        return new PermissionHelper.PermissionBuilder(fragment, permissions);
    }
}
