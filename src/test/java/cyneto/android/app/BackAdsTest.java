/*
 * Tests home's Back key snackbar, the banner's size on two screen sizes, when the interstitial ad
 * becomes ready, and the logging of the advertising id. Each test starts home through
 * Start.startHome on a fresh process from AppTestBase. find locates a view by its exact text, and
 * logged counts the app's B4A log lines with an exact message.
 */
package cyneto.android.app;

import android.content.SharedPreferences;
import android.os.Process;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowProcess;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

import anywheresoftware.b4a.keywords.Common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The Back key's snackbar, the ads and the advertising id. */
public class BackAdsTest extends AppTestBase {
    /**
     * Searches depth first in child order and returns the first text view with exactly this text,
     * visible or not, or null.
     */
    static View find(View v, String text) {
        if (v instanceof TextView && ((TextView) v).getText().toString().equals(text))
            return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View f = find(((ViewGroup) v).getChildAt(i), text);
            if (f != null)
                return f;
        }
        return null;
    }

    static long logged(String message) {
        return ShadowLog.getLogsForTag("B4A").stream().filter(l -> l.msg.equals(message)).count();
    }

    @Test
    public void backAsksBeforeExit() throws Exception {
        home h = Start.startHome().get();
        // True means home consumed Back; the activity does not finish but shows the exit snackbar.
        assertTrue(h.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        View root = h.getWindow().getDecorView();
        Start.pump(() -> find(root, "EXIT") != null);
        assertTrue(find(root, "Do you want to Exit?").isShown());
        assertFalse(h.isFinishing());
        // Keys other than Back are not consumed.
        assertFalse(home._activity_keypress(KeyEvent.KEYCODE_VOLUME_UP));
        find(root, "EXIT").performClick();
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    @Test
    public void bannerOnASmallPortraitScreen() throws Exception {
        Start.startHome();
        // At 360 dp wide the banner is 50 dp tall and its pane 56 dp.
        assertEquals(Common.DipToCurrent(50), home.mostCurrent._bannerad.getHeight());
        assertEquals(Common.DipToCurrent(56), home.mostCurrent._adspane.getHeight());
        assertEquals(1, logged("ReceiveAd"));
        home._bannerad_failedtoreceivead("3");
        home._bannerad_failedtoreceivead("2");
        // Two failed loads give exactly one more ad request and one retry log line.
        Start.pump(() -> logged("ReceiveAd") == 2);
        assertEquals(1, logged("Rerty Intestitiacial Ads"));
    }

    @Test
    @Config(qualifiers = "w800dp-h1280dp")
    public void bannerOnALargeScreen() throws Exception {
        Start.startHome();
        assertEquals(Common.DipToCurrent(90), home.mostCurrent._bannerad.getHeight());
        assertEquals(Common.DipToCurrent(90), home.mostCurrent._adspane.getHeight());
    }

    @Test
    public void interstitialOnTheSeventhAction() throws Exception {
        Start.startHome();
        // Starting home is action 1 and these five refreshes are actions 2 to 6. The ad is then
        // marked ready but not shown; the seventh click shows it and clears the flag.
        for (int action = 2; action <= 6; action++) {
            home.mostCurrent._refreshbtn.getObject().performClick();
            HomeContentTest.waitLoaded();
        }
        assertTrue(home._isready4ads);
        assertEquals(0, logged("IAd Ready To Show"));
        home.mostCurrent._refreshbtn.getObject().performClick();
        HomeContentTest.waitLoaded();
        assertEquals(1, logged("IAd Ready To Show"));
        assertFalse(home._isready4ads);
        assertTrue(home.mostCurrent._iad.getReady());
    }

    @Test
    public void advertisingIdIsLogged() throws Exception {
        Start.startHome();
        home._adsid();
        SharedPreferences kept = RuntimeEnvironment.getApplication().getSharedPreferences("advertising_id", 0);
        // Waits until the id that the app keeps in the preferences file advertising_id, under key
        // id, appears once in the log.
        Start.pump(() -> logged(kept.getString("id", "")) == 1);
        assertEquals(1, logged(AdvertisingIdClient.getAdvertisingIdInfo(RuntimeEnvironment.getApplication()).getId()));
    }
}
