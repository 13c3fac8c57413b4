/*
 * Reads this app's versionName from the package manager; any exception, such as the package lookup
 * failing, is swallowed and the empty string is returned instead.
 */
package com.calrivo.tinybox.countdown.util;

import android.content.Context;
import android.content.pm.PackageInfo;

public class AppVersion {

    public static String getVersionName(Context context) {
        String versionName = "";
        try {
            String packageName = context.getPackageName();
            PackageInfo packInfo = context.getPackageManager().getPackageInfo(
                    packageName, 0);
            versionName = packInfo.versionName;
        } catch (Exception e) {
        }
        return versionName;
    }
}
