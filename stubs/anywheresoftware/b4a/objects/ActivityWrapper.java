package anywheresoftware.b4a.objects;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

/** Stand-in for B4A's Activity object: a panel, the activity's BALayout. */
public class ActivityWrapper extends PanelWrapper {
    public ActivityWrapper(BA ba, String eventName) {
        reinitializeForShell(ba, eventName);
    }

    public void reinitializeForShell(BA ba, String eventName) {
        setObject(ba.vg);
    }

    /**
     * Inflates res/layout/&lt;name&gt;.xml into the activity, then runs its designer script
     * designerscripts.LS_&lt;name&gt; over the views, named by their ids, at the activity's size.
     */
    public void LoadLayout(String name, BA ba) throws Exception {
        ViewGroup vg = getObject();
        int first = vg.getChildCount();
        // B4A reads a designer .bal file from the assets; this stub inflates an Android XML layout
        // instead, and only the views added directly to the activity reach the script.
        LayoutInflater.from(ba.context).inflate(ba.context.getResources().getIdentifier(name, "layout",
                ba.context.getPackageName()), vg, true);
        LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views = new LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor>();
        for (int i = first; i < vg.getChildCount(); i++) {
            View v = vg.getChildAt(i);
            views.put(ba.context.getResources().getResourceEntryName(v.getId()), new LayoutBuilder.ViewWrapperAndAnchor(
                    AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), v)));
        }
        Class.forName(ba.context.getPackageName() + ".designerscripts.LS_" + name)
                .getMethod("LS_general", LinkedHashMap.class, int.class, int.class, float.class)
                .invoke(null, views, vg.getWidth(), vg.getHeight(), Common.Density);
    }
}
