/*
 * Checks that the update dialog shows the release notes and cannot be cancelled, and that its
 * button ends the app after trying to open the store app. A security manager installed before each
 * test turns System.exit into a SecurityException. That lets the test survive the exit and then
 * inspect the started intent and the toasts.
 */
package com.calvimex.sejah.java.common.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Process;
import android.widget.TextView;

import com.calvimex.sejah.java.bean.VersionBean;
import com.moneymoonline.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

import java.security.Permission;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class UpdateDialogHelperTest {
    private final Activity activity = Robolectric.setupActivity(Activity.class);
    private SecurityManager saved;

    @Before
    public void blockExit() {
        saved = System.getSecurityManager();
        // checkPermission is empty so every other permission check passes and only exit is
        // blocked. On Java 18 and later, setSecurityManager throws unless the JVM runs with
        // java.security.manager=allow.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
    }

    @After
    public void restoreExit() {
        // Putting back the earlier manager keeps exit blocking from leaking into later tests.
        System.setSecurityManager(saved);
    }

    private Dialog show() {
        VersionBean version = new VersionBean();
        version.setReleaseNotes(Arrays.asList("Faster loans", "More banks"));
        new UpdateDialogHelper(activity, version).show();
        return ShadowDialog.getLatestDialog();
    }

    /** Taps the button and sees the app end. */
    private Intent update(Dialog dialog) {
        try {
            dialog.findViewById(R.id.c7).performClick();
            // Reached only if the click returned without calling System.exit.
            fail("the app did not end");
        } catch (SecurityException e) {
            // The message pins the exit status to 0.
            assertEquals("exit 0", e.getMessage());
        }
        // The helper also kills its own process, which ShadowProcess records instead of doing.
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
        // Null when the helper started no activity.
        return shadowOf(activity.getApplication()).getNextStartedActivity();
    }

    @Test
    public void showsReleaseNotesInADialogThatCannotBeCancelled() {
        Dialog dialog = show();
        assertTrue(dialog.isShowing());
        assertFalse(shadowOf(dialog).isCancelable());
        // The notes are joined with a newline, in list order.
        assertEquals("Faster loans\nMore banks", ((TextView) dialog.findViewById(R.id.yv)).getText().toString());
    }

    @Test
    public void updateOpensThePlayStoreApp() {
        Dialog dialog = show();
        ResolveInfo store = new ResolveInfo();
        store.activityInfo = new ActivityInfo();
        store.activityInfo.packageName = "com.android.vending";
        Intent view = new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/details?id=com.example.lender&hl=ncr"));
        // Registering the store app for this view intent makes the intent resolvable; the next
        // test leaves it out, so nothing matches there.
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(view, store);
        Intent started = update(dialog);
        assertEquals("com.android.vending", started.getPackage());
        assertEquals(view.getData(), started.getData());
        // When the store app resolves, no toast is shown.
        assertNull(ShadowToast.getLatestToast());
    }

    @Test
    public void updateWithNoStoreAppShowsToast() {
        // With nothing registered, no activity is started but the app still exits, and one toast
        // with R.string.qd is shown instead.
        assertNull(update(show()));
        assertEquals(1, ShadowToast.shownToastCount());
        assertEquals(activity.getString(R.string.qd), ShadowToast.getTextOfLatestToast());
    }
}
