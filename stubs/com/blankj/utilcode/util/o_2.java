// Stand-in for the obfuscated utilcode class the code calls as o_2: media scanner requests.
package com.blankj.utilcode.util;

import android.content.Intent;
import android.net.Uri;

public class o_2 {
    /** Asks the media scanner to pick up the file at uri. */
    public static void k(Uri uri) {
        k_2.a().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
    }
}
