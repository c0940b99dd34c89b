/*
 * Stand-in for the media picker library's permission helper (not served): asks for the
 * permissions (the explanation is shown as a toast) and calls back once all are granted.
 */
package com.quexin.pickmedialib.util;

import android.content.pm.PackageManager;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

public class PermissionUtils {
    public interface OnGrantedListener {
        void onGranted();
    }

    public static void requestPermissions(FragmentActivity activity, String explanation, OnGrantedListener listener, String... permissions) {
        boolean granted = true;
        for (String permission : permissions) {
            granted &= ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
        }
        if (granted) {
            listener.onGranted();
            return;
        }
        Toast.makeText(activity, explanation, Toast.LENGTH_SHORT).show();
        RequestFragment fragment = new RequestFragment();
        fragment.permissions = permissions;
        fragment.listener = listener;
        activity.getSupportFragmentManager().beginTransaction().add(fragment, "permission_request").commitAllowingStateLoss();
    }

    /** A view-less fragment that owns the request and its answer. */
    public static class RequestFragment extends Fragment {
        private String[] permissions;
        private OnGrantedListener listener;
        private final ActivityResultLauncher<String[]> launcher = registerForActivityResult(
                new ActivityResultContracts.RequestMultiplePermissions(), result -> {
                    getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
                    if (listener != null && !result.isEmpty() && !result.containsValue(false)) {
                        listener.onGranted();
                    }
                });

        @Override
        public void onStart() {
            super.onStart();
            if (permissions != null) {
                launcher.launch(permissions);
                permissions = null;
            }
        }
    }
}
