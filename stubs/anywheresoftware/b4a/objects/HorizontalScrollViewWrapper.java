package anywheresoftware.b4a.objects;

import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

/** Stand-in for B4A's HorizontalScrollView: it scrolls one panel whose width the caller sets. */
public class HorizontalScrollViewWrapper extends ViewWrapper<HorizontalScrollView> {
    /**
     * eventName is ignored here, so no ScrollChanged event is raised, unlike B4A's
     * HorizontalScrollView.
     */
    public void Initialize(BA ba, int width, String eventName) {
        HorizontalScrollView sv = new HorizontalScrollView(ba.context);
        sv.setId(++lastId);
        sv.addView(new BALayout(ba.context), new FrameLayout.LayoutParams(width, FrameLayout.LayoutParams.MATCH_PARENT));
        setObject(sv);
    }

    public PanelWrapper getPanel() {
        return AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup) getObject().getChildAt(0));
    }
}
