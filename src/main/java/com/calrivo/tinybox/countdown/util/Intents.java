/*
 * Static helpers that hand work to other apps by starting intents, either from a URI, from a
 * package's launch intent or through a share chooser; only openAppMarket reports whether a handler
 * was found. Request codes and a temporary image path are kept here as shared static values.
 */
package com.calrivo.tinybox.countdown.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;

import java.io.File;

/**
 * To send intents to other apps
 */

public class Intents {

    public static void openUrl(Context ctx, String url) {
        Uri uri = Uri.parse(url);
        ctx.startActivity(new Intent(Intent.ACTION_VIEW, uri));
    }

    public static boolean openAppMarket(Activity activity) {
        boolean marketAvailable;

        try {
            String url = "market://details?id=" + activity.getPackageName();
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(intent);

            marketAvailable = true;
        } catch (ActivityNotFoundException anfe) {
            anfe.printStackTrace();
            marketAvailable = false;
        }
        return marketAvailable;
    }

    /**
     * 打开微信，未安装时不做任何操作
     */
    public static void openWeChat(Activity activity) {
        PackageManager packageManager = activity.getPackageManager();
        // getLaunchIntentForPackage returns null when the package is absent or has no launcher
        // entry, and that case is skipped.
        Intent it = packageManager.getLaunchIntentForPackage("com.tencent.mm");
        if (it != null) {
            activity.startActivity(it);
        }
    }

    /**
     * 打开与某人的聊天窗口
     *
     * @param uin QQ号
     */
    public static void openQqChat(Activity activity, String uin) {
        // uin is appended as given; with no app handling this scheme, startActivity throws
        // ActivityNotFoundException to the caller.
        String uri = "mqqwpa://im/chat" +
                "?chat_type=wpa" +
                "&uin=" + uin;
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        activity.startActivity(intent);
    }

    /**
     * Builds a plain-text share intent with ShareCompat and shows the system chooser under the
     * given title.
     */
    public static void shareTextByBuilder(Activity activity, String chooserTitle, String txtShared) {
        android.support.v4.app.ShareCompat.IntentBuilder
                .from(activity)
                .setChooserTitle(chooserTitle)
                .setType("text/plain")
                .setText(txtShared)
                .startChooser();
    }

    public static int REQUEST_CAMERA = 0;
    public static int REQUEST_GALLERY = 1;
    public static int REQUEST_CROP = 2;
    public static String tempImageName = "temp.jpg";
    /**
     * Computed once when the class loads, from the external storage directory at that time.
     */
    public static String tempImagePath = Environment.getExternalStorageDirectory() + File.separator + tempImageName;
}
