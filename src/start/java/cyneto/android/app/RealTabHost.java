package cyneto.android.app;

import android.widget.TabHost;

import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowViewGroup;

/**
 * Lets Android's own TabHost and TabSpec run under Robolectric (robolectric.properties names it), in place of
 * Robolectric's legacy TabHost shadow, which keeps tabs of its own and leaves the tab strip empty.
 */
@Implements(TabHost.class)
public class RealTabHost extends ShadowViewGroup {
    @Implements(TabHost.TabSpec.class)
    public static class RealTabSpec {
    }
}
