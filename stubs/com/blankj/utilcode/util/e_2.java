// Stand-in for the obfuscated utilcode class the code calls as e_2: permission checks.
package com.blankj.utilcode.util;

import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

public class e_2 {
    /** Whether every one of the permissions is granted. */
    public static boolean e(String... permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(k_2.a(), permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
}
