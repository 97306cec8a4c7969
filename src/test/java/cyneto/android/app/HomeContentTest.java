/*
 * Tests home's content area against the stub news data: each tab's category, paging with More and
 * Refresh, the category cache, and a More made while the server is down. waitLoaded waits for the
 * progress dialog to close, and tapTab clicks a tab as a user would. The constants are card
 * summaries in that data.
 */
package cyneto.android.app;

import org.json.JSONArray;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import anywheresoftware.b4a.Msgbox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

public class HomeContentTest extends AppTestBase {
    static final String LIBRARY = "The new central library opens its doors on Monday with a reading room for children.";
    static final String MARKET = "Prices of grain and vegetables stayed the same as last month.";
    static final String SCHOOL = "Schools across the country welcome students back for the new year.";

    static void waitLoaded() throws Exception {
        // pump stops after ten seconds even if the dialog is still open; this returns anyway, and
        // the following assertions fail instead.
        Start.pump(() -> Msgbox.progress == null);
    }

    static void tapTab(int index) throws Exception {
        home.mostCurrent._tabstp.getObject().getTabWidget().getChildTabViewAt(index).performClick();
        waitLoaded();
    }

    /** Each tab loads its own category, page 1, into an emptied list. */
    @Test
    public void tabsLoadTheirCategories() throws Exception {
        Start.startHome();
        List<String> names = Arrays.asList("News", "Health", "Sport", "Politics", "Technology", "Love", "Art");
        // Tab 0, News, is already loaded by startHome, so the loop starts at 1.
        for (int i = 1; i < 7; i++) {
            tapTab(i);
            assertEquals(names.get(i), home._category);
        }
        tapTab(1);
        assertEquals(Arrays.asList("Refresh", "A short walk each day lowers blood pressure, doctors say.",
                "Volunteers teach families how to keep drinking water clean.", "More"), content());
    }

    /** More appends the next page and merges the cache; none removes More; Refresh starts over. */
    @Test
    public void moreAppendsAndRefreshReloads() throws Exception {
        Start.startHome();
        home._morebtn_click();
        waitLoaded();
        List<String> shown = content();
        // Refresh, three page-1 cards, two page-2 cards and More make 7 texts, and the cache holds
        // the 5 items.
        assertEquals(7, shown.size());
        assertEquals(Arrays.asList(MARKET, SCHOOL, "More"), shown.subList(4, 7));
        JSONArray cached = new JSONArray(cache("News"));
        assertEquals(5, cached.length());
        assertEquals("School year begins", cached.getJSONObject(4).getString("title"));

        home._morebtn_click();
        Start.pump(() -> "No more Content".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(shown.subList(0, 6), content());
        // The empty page still moved the counter from 2 to 3.
        assertEquals(3, home._pageint);

        home._refreshbtn_click();
        waitLoaded();
        // Refresh, the three page-1 cards and More.
        assertEquals(5, content().size());
        assertEquals(LIBRARY, content().get(1));
        assertEquals(1, home._pageint);
    }

    /** A More that fails closes the dialog, shows a toast and leaves the list. */
    @Test
    public void failedMoreKeepsTheList() throws Exception {
        Start.startHome();
        List<String> shown = content();
        // Stopping the server makes the next request fail while the list is already shown.
        server.stop(0);
        home._morebtn_click();
        Start.pump(() -> "No internet connetion found".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(shown, content());
        assertEquals("No internet connetion found", ShadowToast.getTextOfLatestToast());
        assertNull(Msgbox.progress);
        // A new server starts on a new free port, and startServer points _apiaddress at it.
        startServer();
        home._refreshbtn_click();
        waitLoaded();
        assertFalse(home._isoffline);
    }
}
