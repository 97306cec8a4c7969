package anywheresoftware.b4a.keywords.constants;

import android.graphics.Color;

/** Stand-in for B4A's Colors keywords. */
public class Colors {
    public static final int White = Color.WHITE, Black = Color.BLACK, Gray = Color.GRAY, DarkGray = Color.DKGRAY,
            LightGray = Color.LTGRAY, Transparent = Color.TRANSPARENT;

    public static int ARGB(int alpha, int red, int green, int blue) {
        return Color.argb(alpha, red, green, blue);
    }
}
