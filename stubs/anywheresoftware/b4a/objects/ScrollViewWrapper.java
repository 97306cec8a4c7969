package anywheresoftware.b4a.objects;

import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

/** Stand-in for B4A's ScrollView: it scrolls one panel whose height the caller sets. */
public class ScrollViewWrapper extends ViewWrapper<ScrollView> {
    /**
     * eventName is ignored here; B4A's ScrollView raises ScrollChanged with it.
     */
    public void Initialize2(BA ba, int height, String eventName) {
        ScrollView sv = new ScrollView(ba.context);
        sv.setId(++lastId);
        sv.addView(new BALayout(ba.context), new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, height));
        setObject(sv);
    }

    public PanelWrapper getPanel() {
        return AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup) getObject().getChildAt(0));
    }
}
