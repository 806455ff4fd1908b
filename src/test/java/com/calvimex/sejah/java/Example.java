/*
 * Runs under Robolectric and prints what the app shows: a bank list built from JSON, the update
 * dialog for a version with release notes, and the current REST address. It asserts nothing, so it
 * passes whenever no step throws.
 */
package com.calvimex.sejah.java;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import com.calvimex.kotlin.data.BankBean;
import com.calvimex.sejah.java.app.App;
import com.calvimex.sejah.java.bean.VersionBean;
import com.calvimex.sejah.java.common.adapter.BankListAdapter;
import com.calvimex.sejah.java.common.dialog.UpdateDialogHelper;
import com.calvimex.sejah.java.common.network.GatewayClient;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.moneymoonline.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.List;

/**
 * The README's start: App starts under Robolectric, then a bank list, the update dialog and the REST address
 * are shown and printed.
 */
@RunWith(RobolectricTestRunner.class)
public class Example {

    @Test
    public void start() {
        // App.context is already set because Robolectric creates and starts the application before
        // the test body runs.
        System.out.println("App started: " + App.context.getClass().getName());
        Activity activity = Robolectric.setupActivity(Activity.class);
        List<BankBean> banks = new Gson().fromJson("[{\"id\":1,\"bankName\":\"Bank Mandiri\"},"
                + "{\"id\":2,\"bankName\":\"Bank Negara\"}]", new TypeToken<List<BankBean>>() { }.getType());
        ListView list = new ListView(activity);
        // The listener is null because no row is tapped here.
        list.setAdapter(new BankListAdapter(banks, activity, null));
        activity.setContentView(list);
        // Running pending main-looper work lets the ListView lay out, so its rows exist as
        // children.
        shadowOf(Looper.getMainLooper()).idle();
        for (int i = 0; i < list.getChildCount(); i++) {
            System.out.println("Bank row: " + ((TextView) list.getChildAt(i)).getText());
        }

        VersionBean version = new VersionBean();
        version.setReleaseNotes(Arrays.asList("Faster loan review", "More banks for repayment"));
        new UpdateDialogHelper(activity, version).show();
        // The helper does not return its dialog, so the last dialog shown is read from the shadow
        // instead.
        Dialog dialog = ShadowDialog.getLatestDialog();
        System.out.println("Update dialog:\n" + ((TextView) dialog.findViewById(R.id.yv)).getText()
                + "\n[" + ((TextView) dialog.findViewById(R.id.c7)).getText() + "]");

        System.out.println("REST address: " + GatewayClient.getRestUrl());
    }
}
