/*
 * Checks and requests the camera and storage permissions for MainActivity.showOptions, and calls
 * applayPermissions once all of them are granted. applayPermissionsWithPermissionCheck either
 * calls it directly or starts a request under code 0; MainActivity.onRequestPermissionsResult
 * forwards the answer here.
 */
package com.example.administrator.cun;

import android.support.v4.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class MainActivityPermissionsDispatcher {
    private static final int REQUEST_APPLAYPERMISSIONS = 0;

    private static final String[] PERMISSION_APPLAYPERMISSIONS = new String[]{"android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};

    private MainActivityPermissionsDispatcher() {
    }

    static void applayPermissionsWithPermissionCheck(MainActivity target) {
        if(PermissionUtils.hasSelfPermissions(target, PERMISSION_APPLAYPERMISSIONS)) {
            target.applayPermissions();
        } else {
            ActivityCompat.requestPermissions(target, PERMISSION_APPLAYPERMISSIONS, REQUEST_APPLAYPERMISSIONS);
        }
    }

    /**
     * Calls applayPermissions only when every entry in grantResults is granted; other request
     * codes are ignored.
     */
    static void onRequestPermissionsResult(MainActivity target, int requestCode, int[] grantResults) {
        switch(requestCode) {
        case REQUEST_APPLAYPERMISSIONS:
            if(PermissionUtils.verifyPermissions(grantResults)) {
                target.applayPermissions();
            }
        default:
        }
    }
}
