/*
 * Tests that home's menu button and a list card start the about and headlines activities, then
 * build each from the recorded intent and check its layout or content. nextActivity pops the next
 * intent Robolectric recorded, and place reads a view's BALayout position by the name of its id.
 */
package cyneto.android.app;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import anywheresoftware.b4a.BALayout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** The headline and about screens, opened from home. */
public class ScreensTest extends AppTestBase {
    static Intent nextActivity() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    static BALayout.LayoutParams place(ViewGroup vg, String id) {
        View v = vg.findViewById(vg.getResources().getIdentifier(id, "id", "cyneto.android.app"));
        return (BALayout.LayoutParams) v.getLayoutParams();
    }

    @Test
    public void menuOpensAboutLaidOutByItsScript() throws Exception {
        Start.startHome();
        home.mostCurrent._menubtn.getObject().performClick();
        Intent i = nextActivity();
        assertEquals(about.class.getName(), i.getComponent().getClassName());
        Robolectric.buildActivity(about.class, i).setup();
        // Sizes are read only once afterFirstLayout is set, when the layout has its width and
        // height.
        Start.pump(() -> about.afterFirstLayout);
        ViewGroup vg = about.mostCurrent.layout;
        int w = vg.getWidth(), h = vg.getHeight();
        BALayout.LayoutParams icon = place(vg, "appicon"), info = place(vg, "moreinfo");
        // Expected values truncate fractions of the layout size as the int cast does; with a width
        // of 400, for instance, the icon is 280 wide, 200 high and 60 from the left.
        assertEquals(Arrays.asList((int) (0.7 * w), (int) (0.5 * w), (int) (0.15 * w), (int) (0.2 * h)),
                Arrays.asList(icon.width, icon.height, icon.left, icon.top));
        assertEquals(Arrays.asList((int) (0.65 * h), (int) (0.3 * h)), Arrays.asList(info.top, info.height));
        assertEquals((int) (0.55 * h), place(vg, "appname").top);
        assertEquals((int) (0.37 * h), place(vg, "bckwall").height);
    }

    @Test
    public void cardOpensHeadlinesAndItsArticle() throws Exception {
        Start.startHome();
        // Child 2 follows the Refresh button and the first card, so it is the rain story's card.
        home.mostCurrent._showpane.getPanel().getObject().getChildAt(2).performClick();
        Intent i = nextActivity();
        assertEquals(headlines.class.getName(), i.getComponent().getClassName());
        Robolectric.buildActivity(headlines.class, i).setup();
        Start.pump(() -> headlines.afterFirstLayout);
        assertEquals(Arrays.asList("Rain expected this week", "Forecasters expect heavy rain in the highlands from Tuesday to Friday."),
                texts(headlines.mostCurrent.layout));
        // The picture may be set after the texts, so the test waits for a drawable.
        Start.pump(() -> headlines.mostCurrent._picture.getObject().getDrawable() != null);
        assertNotNull(headlines.mostCurrent._picture.getObject().getDrawable());
        headlines.mostCurrent._titlelbl.getObject().performClick();
        Intent view = nextActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("http://localhost:8765/articles/news-2", view.getDataString());
    }
}
