// Stand-in for utilcode's ToastUtils under the obfuscated member name the code calls.
package com.blankj.utilcode.util;

import android.widget.Toast;

public class ToastUtils {
    /** Shows the string resId as a short toast. */
    public static void b(int resId) {
        Toast.makeText(k_2.a(), resId, Toast.LENGTH_SHORT).show();
    }
}
