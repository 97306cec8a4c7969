package anywheresoftware.b4a;

import android.graphics.drawable.Drawable;

/** Stand-in for B4A's menu item: what Activity.AddMenuItem records. */
public class B4AMenuItem {
    public String title;
    public Drawable drawable;
    public boolean addToBar;
    public String eventName;
}
