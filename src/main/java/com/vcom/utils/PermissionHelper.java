/*
 * Checks a set of runtime permissions and, if any is missing, adds a headless RequestFragment to
 * the activity. The fragment launches the system request and reports back through the Callback. It
 * gets the permissions and callback before it is added, since its onCreate reads them, and it
 * removes itself once the answer arrives.
 */
package com.vcom.utils;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.Map;

/**
 * Asks for runtime permissions and reports whether all of them were granted.
 */
public final class PermissionHelper {
    private static final PermissionHelper INSTANCE = new PermissionHelper();

    public static PermissionHelper getInstance() {
        return INSTANCE;
    }

    /**
     * Calls onGranted at once when every permission is held; otherwise asks the user through a
     * headless fragment of the activity and reports the answer.
     */
    public void request(Activity activity, String[] permissions, Callback callback) {
        boolean granted = true;
        for (String permission : permissions) {
            // &= keeps checking every permission; an empty array leaves granted true, so onGranted
            // runs at once.
            granted &= ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
        }
        if (granted) {
            callback.onGranted();
            return;
        }
        RequestFragment fragment = new RequestFragment();
        fragment.permissions = permissions;
        fragment.callback = callback;
        ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction().add(fragment, null).commitNow();
    }

    public interface Callback {
        void onGranted();

        void onDenied();
    }

    public static class RequestFragment extends Fragment {
        String[] permissions;
        Callback callback;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // registerForActivityResult is allowed here because onCreate runs before the fragment
            // is started.
            registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), this::onResult)
                    .launch(permissions);
        }

        private void onResult(Map<String, Boolean> result) {
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            // Granted only when the map has answers and none of them is false; an empty result, as
            // when the request is cancelled, counts as denied.
            if (!result.isEmpty() && !result.containsValue(false)) {
                callback.onGranted();
            } else {
                callback.onDenied();
            }
        }
    }
}
