/*
 * Sizes and places the about screen's views as fractions of the screen width and height, looking
 * each up by key in the map.
 */
package cyneto.android.app.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_about {
    public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> _vaa, int width, int height, float scale) {
        LayoutBuilder.setScaleRate((double) (0.3));
        // Icon height also follows width, so its shape holds: at width 1000 it is 700 by 500, and
        // left 150 centres it.
        _vaa.get("appicon").vw.setWidth((int) ((0.7d * width)));
        _vaa.get("appicon").vw.setHeight((int) ((0.5d * width)));
        _vaa.get("appicon").vw.setLeft((int) ((0.15d * width)));
        _vaa.get("appicon").vw.setTop((int) ((0.2d * height)));
        _vaa.get("bckwall").vw.setHeight((int) ((0.37d * height)));
        _vaa.get("bckwall").vw.setTop((int) (0));
        // The name band ends at 0.65 of the height, where the info area starts and then runs to
        // 0.95.
        _vaa.get("appname").vw.setTop((int) ((0.55d * height)));
        _vaa.get("appname").vw.setHeight((int) ((0.1d * height)));
        _vaa.get("moreinfo").vw.setTop((int) ((0.65d * height)));
        _vaa.get("moreinfo").vw.setHeight((int) ((0.3d * height)));
        return;
    }
}
