package com.ixravia.permissionhelper.helper;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.ixravia.permissionhelper.action.OnDenyAction;
import com.ixravia.permissionhelper.action.OnGrantAction;
import com.ixravia.permissionhelper.factory.PermissionFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * Entry point for runtime permissions: with(...) gives a factory of builders, and
 * checkPermissions tells whether permissions are already granted.
 */
public class PermissionHelper {

    public static PermissionFactory with(Fragment fragment) {
        return new PermissionFactory(fragment);
    }

    public static PermissionFactory with(AppCompatActivity activity) {
        return new PermissionFactory(activity);
    }

    /**
     * True only when every one of the permissions is granted.
     */
    public static boolean checkPermissions(Context context, String... permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * Requests a set of permissions from an activity or a fragment. The host must forward its
     * onRequestPermissionsResult to this builder.
     */
    public static class PermissionBuilder {
        private AppCompatActivity activity;
        private Fragment fragment;
        private String[] permissions;
        private OnDenyAction onDenyAction;
        private OnGrantAction onGrantAction;
        private int requestCode;

        public PermissionBuilder(AppCompatActivity activity, String[] permissions) {
            this.activity = activity;
            this.permissions = permissions;
        }

        public PermissionBuilder(Fragment fragment, String[] permissions) {
            this.fragment = fragment;
            this.permissions = permissions;
        }

        public PermissionBuilder onPermissionsDenied(OnDenyAction onDenyAction) {
            this.onDenyAction = onDenyAction;
            return this;
        }

        public PermissionBuilder onPermissionsGranted(OnGrantAction onGrantAction) {
            this.onGrantAction = onGrantAction;
            return this;
        }

        /**
         * Calls the grant action at once when everything is already granted; otherwise asks the
         * user, and the answer arrives through onRequestPermissionsResult.
         */
        public PermissionBuilder request(int requestCode) {
            this.requestCode = requestCode;
            if (checkPermissions(getActivity(), permissions)) {
                grant();
            } else if (fragment != null) {
                fragment.requestPermissions(permissions, requestCode);
            } else {
                ActivityCompat.requestPermissions(activity, permissions, requestCode);
            }
            return this;
        }

        /**
         * Results for other request codes are ignored. A denial is permanent when the system no
         * longer wants a rationale shown for some denied permission.
         */
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            if (requestCode != this.requestCode) {
                return;
            }
            List<String> denied = new ArrayList<>();
            for (int i = 0; i < permissions.length; i++) {
                if (i >= grantResults.length || grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    denied.add(permissions[i]);
                }
            }
            if (permissions.length > 0 && denied.isEmpty()) {
                grant();
                return;
            }
            boolean isPermanentlyDenied = false;
            for (String permission : denied) {
                if (!ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), permission)) {
                    isPermanentlyDenied = true;
                }
            }
            if (onDenyAction != null) {
                onDenyAction.call(requestCode, isPermanentlyDenied);
            }
        }

        private void grant() {
            if (onGrantAction != null) {
                onGrantAction.call(requestCode);
            }
        }

        private Activity getActivity() {
            return fragment != null ? fragment.requireActivity() : activity;
        }
    }
}
