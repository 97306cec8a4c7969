/*
 * Robolectric tests of the home screen as it first starts: each calls Start.startHome, then
 * inspects home's views, its News cache or the intent a tap records. The third test builds a big
 * header card by calling _createbigheader directly instead of reading one from the list.
 */
package cyneto.android.app;

import android.content.Intent;
import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import org.json.JSONArray;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;

import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.Common;
import de.amberhome.objects.CardViewWrapper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class HomeStartTest extends AppTestBase {
    /** Home shows one card per item of News page 1, Refresh and More, and caches the page. */
    @Test
    public void startShowsFirstNewsPage() throws Exception {
        Start.startHome();
        // The list reads Refresh, one summary per item, then More: three items here, matching the
        // three entries of the cache below.
        assertEquals(Arrays.asList("Refresh",
                "The new central library opens its doors on Monday with a reading room for children.",
                "Forecasters expect heavy rain in the highlands from Tuesday to Friday.",
                "The river bridge is open again after three months of repairs.", "More"), content());
        // No progress dialog may be left open once the page is shown.
        assertNull(Msgbox.progress);
        assertEquals("News", home._category);
        // The cache for a category parses as a JSON array of its items, which keep their titles
        // while the list shows their summaries.
        JSONArray cached = new JSONArray(cache("News"));
        assertEquals(3, cached.length());
        assertEquals("City opens new library", cached.getJSONObject(0).getString("title"));
        assertTrue(texts(home.mostCurrent._topbar.getObject()).containsAll(Arrays.asList("Fnan App", "\u1325\u1260\u1263\u1275")));
    }

    /** Landscape: the tab strip sits below the title, inside the top bar. */
    @Test
    @Config(qualifiers = "w640dp-h360dp")
    public void tabStripSitsBelowTheTitle() throws Exception {
        Start.startHome();
        View tabs = home.mostCurrent._tabpane.getObject();
        assertEquals(home.mostCurrent._title.getHeight(), tabs.getTop());
        assertTrue(tabs.getTop() < home.mostCurrent._topbar.getHeight());
    }

    /** The big card, 90% x 35%, with picture, bold headline and summary; a tap opens that item. */
    @Test
    public void bigHeaderIsATaggedCard() throws Exception {
        Start.startHome();
        CardViewWrapper card = home._createbigheader(main._apiaddress + "poster/blue.png", "Headline", "Summary", "1");
        // Both sizes are in pixels for the current screen: PerXToCurrent(90) is 90% of the
        // activity width and PerYToCurrent(35) is 35% of its height.
        assertEquals(Common.PerXToCurrent(90, home.mostCurrent.activityBA), card.getWidth());
        assertEquals(Common.PerYToCurrent(35, home.mostCurrent.activityBA), card.getHeight());
        assertEquals(Arrays.asList("Headline", "Summary"), texts(card.getObject()));
        TextView headline = (TextView) ((android.view.ViewGroup) card.getObject().getChildAt(0)).getChildAt(1);
        assertEquals(Typeface.BOLD, headline.getTypeface().getStyle() & Typeface.BOLD);
        ((CardView) card.getObject()).performClick();
        // The tap opens the rain story, not the Headline text given to the card, so the item shown
        // is not taken from the card's texts.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(headlines.class.getName(), started.getComponent().getClassName());
        assertEquals("Rain expected this week", headlines._head.Title);
    }
}
