// Stand-in for FcPermissions (com.lypeer.fcpermission): runtime permissions through the support library's
// ActivityCompat / ContextCompat; the host activity implements impl.FcPermissionsCallbacks.
package com.lypeer.fcpermission;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import com.lypeer.fcpermission.impl.FcPermissionsCallbacks;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FcPermissions {
    public static void requestPermissions(final Object host, String rationale, final int requestCode, final String... perms) {
        final Activity activity = (Activity) host;
        boolean granted = true;
        boolean explain = false;
        for (String perm : perms) {
            granted &= ContextCompat.checkSelfPermission(activity, perm) == PackageManager.PERMISSION_GRANTED;
            explain |= ActivityCompat.shouldShowRequestPermissionRationale(activity, perm);
        }
        if (granted) {
            ((FcPermissionsCallbacks) host).onPermissionsGranted(requestCode, Arrays.asList(perms));
        } else if (explain) {
            new AlertDialog.Builder(activity).setMessage(rationale)
                    .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            ActivityCompat.requestPermissions(activity, perms, requestCode);
                        }
                    })
                    .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            ((FcPermissionsCallbacks) host).onPermissionsDenied(requestCode, Arrays.asList(perms));
                        }
                    }).show();
        } else {
            ActivityCompat.requestPermissions(activity, perms, requestCode);
        }
    }

    // Asks the user to open the app's settings when a denied permission can no longer be requested.
    public static boolean checkDeniedPermissionsNeverAskAgain(Object host, String rationale, int positiveButton, int negativeButton,
                                                              DialogInterface.OnClickListener negativeListener, List<String> deniedPerms) {
        final Activity activity = (Activity) host;
        for (String perm : deniedPerms) {
            if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, perm)) {
                new AlertDialog.Builder(activity).setMessage(rationale)
                        .setPositiveButton(positiveButton, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                activity.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                        Uri.fromParts("package", activity.getPackageName(), null)));
                            }
                        })
                        .setNegativeButton(negativeButton, negativeListener).show();
                return true;
            }
        }
        return false;
    }

    public static void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults, Object host) {
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++) {
            (grantResults[i] == PackageManager.PERMISSION_GRANTED ? granted : denied).add(permissions[i]);
        }
        FcPermissionsCallbacks callbacks = (FcPermissionsCallbacks) host;
        if (!granted.isEmpty()) {
            callbacks.onPermissionsGranted(requestCode, granted);
        }
        if (!denied.isEmpty()) {
            callbacks.onPermissionsDenied(requestCode, denied);
        }
    }
}
