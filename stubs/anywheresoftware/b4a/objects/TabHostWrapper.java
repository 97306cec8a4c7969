package anywheresoftware.b4a.objects;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TabHost;
import android.widget.TabWidget;

import anywheresoftware.b4a.BA;

/**
 * Stand-in for B4A's TabHost: Android's TabHost with its tab strip and content frame. A change of
 * tab raises &lt;event&gt;_TabChanged; the first tab, selected as it is added, raises nothing.
 */
public class TabHostWrapper extends ViewWrapper<TabHost> {
    private BA ba;
    private String eventName;

    @Override
    protected TabHost newView(BA ba) {
        TabHost th = new TabHost(ba.context, null);
        LinearLayout ll = new LinearLayout(ba.context);
        ll.setOrientation(LinearLayout.VERTICAL);
        TabWidget tw = new TabWidget(ba.context);
        tw.setId(android.R.id.tabs);
        FrameLayout content = new FrameLayout(ba.context);
        content.setId(android.R.id.tabcontent);
        ll.addView(tw, new LinearLayout.LayoutParams(-1, -2));
        ll.addView(content, new LinearLayout.LayoutParams(-1, 0, 1));
        th.addView(ll, new FrameLayout.LayoutParams(-1, -1));
        th.setup();
        return th;
    }

    @Override
    public void Initialize(BA ba, String eventName) {
        super.Initialize(ba, "");
        this.ba = ba;
        this.eventName = eventName.toLowerCase(BA.cul) + "_tabchanged";
    }

    /** Adds a tab showing view; Android's TabHost adds the view only when it has no parent. */
    public void AddTab2(String title, final View view) {
        TabHost th = getObject();
        th.addTab(th.newTabSpec("tab" + th.getTabWidget().getTabCount()).setIndicator(title)
                .setContent(new TabHost.TabContentFactory() {
                    public View createTabContent(String tag) {
                        return view;
                    }
                }));
        th.setOnTabChangedListener(new TabHost.OnTabChangeListener() {
            public void onTabChanged(String tabId) {
                ba.raiseEvent(getObject(), eventName);
            }
        });
    }

    public int getCurrentTab() {
        return getObject().getCurrentTab();
    }
}
