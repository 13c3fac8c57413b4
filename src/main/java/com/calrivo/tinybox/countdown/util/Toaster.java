/*
 * Shows text in a short toast.
 */
package com.calrivo.tinybox.countdown.util;

import android.content.Context;
import android.widget.Toast;

public class Toaster {
    public static void showToast(Context context, CharSequence text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }
}
