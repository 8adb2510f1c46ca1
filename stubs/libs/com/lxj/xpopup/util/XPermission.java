// Stand-in for XPopup's XPermission: checks runtime permissions and requests the missing ones
// through a headless fragment, then answers the callback. Own code written from the app's callers.
package com.lxj.xpopup.util;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;

public class XPermission {
    private final Context context;
    private final List<String> permissions = new ArrayList<>();
    private SimpleCallback callback;

    private XPermission(Context context, String... permissions) {
        this.context = context;
        for (String permission : permissions) {
            if (Manifest.permission_group.STORAGE.equals(permission)) {
                this.permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
                this.permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            } else {
                this.permissions.add(permission);
            }
        }
    }

    public static XPermission create(Context context, String... permissions) {
        return new XPermission(context, permissions);
    }

    public XPermission callback(SimpleCallback callback) {
        this.callback = callback;
        return this;
    }

    public void request() {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            callback.onGranted();
        } else {
            // Requests go through a headless fragment, so the context must be a FragmentActivity.
            // XPopup's XPermission opens its own transparent activity instead.
            RequestFragment fragment = new RequestFragment();
            fragment.permission = this;
            fragment.missing = missing.toArray(new String[0]);
            ((FragmentActivity) context).getSupportFragmentManager().beginTransaction().add(fragment, "XPermission").commitNow();
        }
    }

    public static class RequestFragment extends Fragment {
        XPermission permission;
        String[] missing;

        @Override
        public void onCreate(android.os.Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            requestPermissions(missing, 1);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            boolean granted = grantResults.length > 0;
            for (int result : grantResults) {
                granted &= result == PackageManager.PERMISSION_GRANTED;
            }
            getParentFragmentManager().beginTransaction().remove(this).commit();
            if (granted) {
                permission.callback.onGranted();
            } else {
                permission.callback.onDenied();
            }
        }
    }

    public interface SimpleCallback {
        void onGranted();

        void onDenied();
    }
}
