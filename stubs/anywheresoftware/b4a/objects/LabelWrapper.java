package anywheresoftware.b4a.objects;

import android.widget.TextView;

import anywheresoftware.b4a.BA;

/** Stand-in for B4A's Label. */
public class LabelWrapper extends TextViewWrapper<TextView> {
    @Override
    protected TextView newView(BA ba) {
        return new TextView(ba.context);
    }
}
