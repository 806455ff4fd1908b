/*
 * Shows a blocking update prompt: a dialog that cannot be dismissed, lists the release notes of a
 * given version, and has one button. That button opens the app's store page and then ends the
 * process. The constructor copies the needed version fields into a VersionBean. show is the only
 * public entry and builds a new dialog on each call. openPlayStore and exitApp run only from the
 * button's click handler.
 */
package com.calvimex.sejah.java.common.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Process;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.moneymoonline.R;
import com.calvimex.sejah.java.bean.VersionBean;
import com.calvimex.sejah.java.common.version.VersionInfo;
import com.calvimex.sejah.java.widget.toast.ToastHelper;
import com.x.leo.apphelper.log.Logger;

import java.util.List;

public class UpdateDialogHelper {

    private Context context;
    private VersionBean versionInfo;

    public UpdateDialogHelper(Context context, VersionInfo versionInfo) {
        this.context = context;
        // A null VersionInfo leaves versionInfo null, and the dialog then shows without release
        // notes.
        if (versionInfo != null) {
            this.versionInfo = new VersionBean();
            this.versionInfo.setLatestVersion(versionInfo.getLatestVersion());
            this.versionInfo.setLatestVersionCode(versionInfo.getLatestVersionCode());
            this.versionInfo.setReleaseNotes(versionInfo.getReleaseNotes());
        }
    }

    /**
     * 打开应用商店页面，优先使用 Google Play 应用
     */
    private void openPlayStore(View v) {
        try {
            String uri = "https://play.google.com/store/apps/details?id=com.example.lender&hl=ncr";
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
            // Lists every activity that can open the link. An empty result means nothing on the
            // device can handle it.
            List<ResolveInfo> list = v.getContext().getPackageManager()
                    .queryIntentActivities(intent, 0);
            if (list != null && list.size() > 0) {
                for (ResolveInfo info : list) {
                    // The Google Play app is recognised when its package, activity or process name
                    // contains com.android.vending. Pinning the intent to that package opens the
                    // link there directly. If nothing matches, the intent stays unpinned and
                    // Android picks another handler, such as a browser.
                    if (info.activityInfo.packageName.toLowerCase()
                            .contains("com.android.vending")
                            || info.activityInfo.name.toLowerCase()
                            .contains("com.android.vending")
                            || info.activityInfo.processName.toLowerCase()
                            .contains("com.android.vending")) {
                        intent.setPackage(info.activityInfo.packageName);
                        break;
                    }
                }
            } else {
                ToastHelper.show(R.string.qd);
                return;
            }
            v.getContext().startActivity(intent);
        } catch (Exception e) {
            // A failed launch, for example when no activity accepts the intent at start time, gets
            // the same toast as an empty query result.
            ToastHelper.show(R.string.qd);
        }
    }

    /**
     * updateapp dialog 显示
     */
    private void showUpdateDialog() {
        View view = LayoutInflater.from(context).inflate(
                R.layout.d_, null);

        // Cancelling is turned off on the builder and again on the dialog below, together with
        // touches outside it, so neither the back key nor an outside tap closes it.
        final Dialog updateDialog = new AlertDialog.Builder(context)
                .setView(view).setCancelable(false).create();
        view.findViewById(R.id.c7).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!TextUtils.isEmpty("https://play.google.com/store/apps/details?id=com.example.lender&hl=ncr")) {
                            openPlayStore(v);
                        }
                        // This runs after openPlayStore whether or not the store opened, so the
                        // app always exits once the button is tapped.
                        exitApp();
                    }
                });

        try {
            if (versionInfo != null && versionInfo.getReleaseNotes() != null
                    && versionInfo.getReleaseNotes().size() > 0) {
                StringBuilder sb = new StringBuilder();
                for (String msg : versionInfo.getReleaseNotes()) {
                    sb.append(msg + "\n");
                }
                // Drops the newline after the last note: ["a", "b"] builds "a\nb\n" and ends as
                // "a\nb".
                sb.deleteCharAt(sb.length() - 1);

                TextView versionMessage = view
                        .findViewById(R.id.yv);
                versionMessage.setText(sb.toString());
            }
        } catch (Exception e) {
            // A failure here only loses the notes; the dialog is still shown.
            Logger.INSTANCE.error("append String error:" + e.getMessage(), e, 100);
        }
        updateDialog.setCanceledOnTouchOutside(false);
        updateDialog.setCancelable(false);
        updateDialog.show();
    }


    private void exitApp() {
        // Kills this app's own process; System.exit follows as a second way to end it.
        Process.killProcess(Process.myPid());
        System.exit(0);
    }

    public void show() {
        showUpdateDialog();
    }
}
