/*
 * Copies text to the system clipboard, choosing which clipboard API to use by platform level.
 */
package com.calrivo.tinybox.countdown.util;

import android.content.ClipData;
import android.content.Context;
import android.os.Build;
import android.text.ClipboardManager;

/**
 * Clipboard action class
 */
public class Clipboard {
    public static void copyTextLegacy(Context context, String text) {
        ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        cmb.setText(text);
    }

    public static void copyText(Context context, String text) {
        // Only API levels above Honeycomb take the ClipData path; Honeycomb itself and older use
        // the legacy text ClipboardManager. The "Clipboard" argument is the clip's label, not its
        // content.
        if (android.os.Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB) {
            android.content.ClipboardManager clipboard = (android.content.ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText("Clipboard", text);
            clipboard.setPrimaryClip(clip);
        } else {
            copyTextLegacy(context, text);
        }
    }
}
