/*
 * Shows a short toast from a string resource through App.context, so App.onCreate must already
 * have run.
 */
package com.calvimex.sejah.java.widget.toast;

import android.widget.Toast;

import com.calvimex.sejah.java.app.App;

public class ToastHelper {

    public static void show(int resId) {
        Toast.makeText(App.context, resId, Toast.LENGTH_SHORT).show();
    }
}
