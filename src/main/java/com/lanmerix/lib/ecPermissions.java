/*
 * Requests the read and write external storage permissions at run time, skipping any that are
 * already granted.
 */
package com.lanmerix.lib;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.List;

public class ecPermissions {
    private static final int REQUEST_STORAGE = 1;
    private static final String[] STORAGE = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    /**
     * Asks for the storage permissions that are not granted yet.
     */
    public static void requestStoragePermissions(Activity activity) {
        List<String> missing = new ArrayList<>();
        for (String permission : STORAGE) {
            if (activity.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED)
                missing.add(permission);
        }
        // Only the missing permissions are requested, and none are requested when both are
        // granted. The answer comes back to the activity under request code 1.
        if (!missing.isEmpty())
            activity.requestPermissions(missing.toArray(new String[0]), REQUEST_STORAGE);
    }
}
