/*
 * Tests the share button's intent and the version check run at home start, which the text in
 * android.ver under the data folder drives: 1.5 brings up the update dialog, while the file as set
 * up, or deleted, brings none. versionDialog polls for up to two seconds, so a missing dialog is
 * decided only after that wait.
 */
package cyneto.android.app;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The share button and the version check at start. */
public class ShareVersionTest extends AppTestBase {
    static AlertDialog shownDialog() {
        for (Dialog d : ShadowDialog.getShownDialogs())
            if (d instanceof AlertDialog && !(d instanceof ProgressDialog))
                return (AlertDialog) d;
        return null;
    }

    /** The version dialog, once shown, or null when none shows within two seconds. */
    static AlertDialog versionDialog() throws Exception {
        long end = System.currentTimeMillis() + 2000;
        // The deadline ends the wait when no dialog appears, and the final shownDialog call then
        // gives null.
        Start.pump(() -> shownDialog() != null || System.currentTimeMillis() > end);
        return shownDialog();
    }

    @Test
    public void shareSendsTheStoreLink() throws Exception {
        Start.startHome();
        home.mostCurrent._sharebtn.getObject().performClick();
        Intent chooser = ScreensTest.nextActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the send intent itself in EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals("Download at Google Play: https://play.google.com/store/apps/details?id=cyneto.android.app",
                send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void newerVersionOffersTheStorePage() throws Exception {
        Files.write(new File(data, "android.ver").toPath(), "1.5".getBytes());
        Start.startHome();
        AlertDialog d = versionDialog();
        assertEquals("Version Update", shadowOf(d).getTitle().toString());
        assertEquals("There is a newer version of this app, Please Update now.", shadowOf(d).getMessage().toString());
        // A hidden negative button and no cancel leave the store as the only way out.
        assertEquals(View.GONE, d.getButton(DialogInterface.BUTTON_NEGATIVE).getVisibility());
        assertFalse(shadowOf(d).isCancelable());
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The store intent may start after the click returns, so the test waits for it before
        // popping it.
        Start.pump(() -> shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent store = ScreensTest.nextActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=cyneto.android.app", store.getDataString());
    }

    @Test
    public void equalOrMissingVersionShowsNothing() throws Exception {
        Start.startHome();
        assertNull(versionDialog());
        new File(data, "android.ver").delete();
        // Home is finished so the second start runs the check again, now without android.ver.
        home.mostCurrent.finish();
        Start.startHome();
        assertNull(versionDialog());
    }
}
