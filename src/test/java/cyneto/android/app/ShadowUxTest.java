/*
 * Tests the shadow class, a panel placed behind a view and offset from it, and the ux module's
 * colours, glyph bitmap and modulo. Each test gets a fresh activity, a BA on it and an empty
 * parent panel; add puts a view into that panel and wraps it as a B4A view for shadow. The
 * expected numbers trace how angle, margin and the last argument move, size or mask the shadow
 * panel _p.
 */
package cyneto.android.app;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.Button;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Arrays;
import java.util.List;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Shadow behind a view, and ux's colours, glyph bitmap and modulo. */
public class ShadowUxTest extends AppTestBase {
    BA ba;
    PanelWrapper parent;

    @Before
    public void screen() {
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        ba = new BA(a, null, null, "cyneto.android.app", "cyneto.android.app.test");
        parent = new PanelWrapper();
        parent.Initialize(ba, "");
    }

    ConcreteViewWrapper add(View v, int left, int top, int width, int height) {
        parent.AddView(v, left, top, width, height);
        return AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), v);
    }

    static List<Integer> place(shadow s) {
        return Arrays.asList(s._p.getLeft(), s._p.getTop(), s._p.getWidth(), s._p.getHeight());
    }

    @Test
    public void shadowStandsOffsetByAngleAndMargin() throws Exception {
        ConcreteViewWrapper v = add(new View(ba.context), 100, 200, 80, 40);
        shadow s = new shadow();
        s._initialize(ba);
        // The expected offsets fit dx = -margin·sin(angle) and dy = margin·cos(angle): at 45
        // degrees and margin 10 both are about 7, so 100-7 = 93 and 200+7 = 207.
        s._start1(parent, v, Color.GRAY, 45, 10, 0);
        assertEquals(Arrays.asList(93, 207, 80, 40), place(s));
        // The view is moved to its parent's top so the shadow lies under it.
        assertEquals(v.getObject(), parent.getObject().getChildAt(parent.getObject().getChildCount() - 1));
        s._setangle(225);
        assertEquals(Arrays.asList(107, 193, 80, 40), place(s));
        s._setangle(-90);
        assertEquals(Arrays.asList(110, 200, 80, 40), place(s));
        s._setmargin(20);
        // At -90 degrees all of margin 20 goes sideways: 100+20 = 120, top unchanged.
        assertEquals(Arrays.asList(120, 200, 80, 40), place(s));
        assertEquals(1, parent.getObject().indexOfChild(v.getObject()) - parent.getObject().indexOfChild(s._p.getObject()));
        s._setrotation(30);
        assertEquals(30f, v.getObject().getRotation(), 0);
        assertEquals(30f, s._p.getObject().getRotation(), 0);

        shadow b = new shadow();
        b._initialize(ba);
        b._start2(parent, add(new Button(ba.context), 10, 20, 100, 48), new int[]{Color.BLACK, Color.GRAY}, "TOP_BOTTOM", 0, 0, 4);
        // With angle and margin 0 this shadow sits 4 pixels in from each side and 6 from top and
        // bottom of the 10, 20, 100, 48 button.
        assertEquals(Arrays.asList(14, 26, 92, 36), place(b));
        assertTrue(b._p.getObject().getBackground() instanceof GradientDrawable);
    }

    @Test
    public void negativeRadiusMasksWithTheViewsPixels() throws Exception {
        Bitmap half = Bitmap.createBitmap(20, 10, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 10; x++)
            for (int y = 0; y < 10; y++)
                half.setPixel(x, y, Color.RED);
        View view = new View(ba.context);
        view.setBackground(new BitmapDrawable(ba.context.getResources(), half));
        shadow s = new shadow();
        s._initialize(ba);
        // A negative last argument masks the shadow with the view's pixels: opaque ones take the
        // shadow colour, transparent ones stay clear.
        s._start1(parent, add(view, 0, 0, 20, 10), Color.BLUE, 0, 2, -1);
        Bitmap mask = ((BitmapDrawable) s._p.getObject().getBackground()).getBitmap();
        assertEquals(Color.BLUE, mask.getPixel(5, 5));
        assertEquals(0, Color.alpha(mask.getPixel(15, 5)));
    }

    @Test
    public void uxColoursGlyphAndModulo() throws Exception {
        ux._process_globals();
        ux._init(ba);
        assertEquals(Color.rgb(170, 0, 0), ux._maincolor);
        assertEquals(100, Color.alpha(ux._holocolor));
        // Only one white pixel is needed; the glyph's shape is not checked.
        Bitmap glyph = ux._fontawesometobitmap(ba, "A", 20).getObject();
        assertEquals(32, glyph.getWidth());
        assertEquals(32, glyph.getHeight());
        boolean white = false;
        for (int x = 0; x < 32; x++)
            for (int y = 0; y < 32; y++)
                white |= glyph.getPixel(x, y) == Color.WHITE;
        assertTrue(white);
        // Modulo follows the divisor's sign, unlike Java's %: -7 mod 3 is 2 where % gives -1, 7
        // mod -3 is -2 where % gives 1, and a zero divisor yields 0.
        assertEquals(Arrays.asList(2, -2, 0, 1), Arrays.asList(ux._modulo(ba, -7, 3), ux._modulo(ba, 7, -3),
                ux._modulo(ba, 7, 0), ux._modulo(ba, 7, 3)));
    }
}
