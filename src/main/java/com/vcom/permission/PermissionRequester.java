/*
 * Requests the camera permission through PermissionHelper and adds toasts around it. A reason
 * toast appears before the system dialog when the system flags that a rationale is due, and a
 * refusal toast appears before onDenied.
 */
package com.vcom.permission;

import android.Manifest;
import android.app.Activity;
import android.content.Context;

import androidx.core.app.ActivityCompat;

import com.vcom.utils.PermissionHelper;
import com.vcom.utils.ToastUtils;

/**
 * Asks for the camera, telling the user why first and what a refusal means after.
 */
public final class PermissionRequester {
    private static final PermissionRequester INSTANCE = new PermissionRequester();

    public static PermissionRequester getInstance() {
        return INSTANCE;
    }

    /**
     * context must be an Activity, and a FragmentActivity when the permission is still missing;
     * reasonRes and denyRes are string resources. When the camera is already held,
     * callback.onGranted runs before this returns.
     */
    public void request(Context context, int reasonRes, int denyRes, Callback callback) {
        if (ActivityCompat.shouldShowRequestPermissionRationale((Activity) context, Manifest.permission.CAMERA)) {
            ToastUtils.showShort(context.getString(reasonRes));
        }
        PermissionHelper.getInstance().request((Activity) context, new String[]{Manifest.permission.CAMERA},
                new PermissionHelper.Callback() {
                    @Override
                    public void onGranted() {
                        callback.onGranted();
                    }

                    @Override
                    public void onDenied() {
                        ToastUtils.showShort(context.getString(denyRes));
                        callback.onDenied();
                    }
                });
    }

    public interface Callback {
        void onGranted();

        void onDenied();
    }
}
