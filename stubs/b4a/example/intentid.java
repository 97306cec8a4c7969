package b4a.example;

import android.content.Intent;
import android.net.Uri;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

/** Stand-in for the intentid library (a B4A class): shares a text and opens an app's store page. */
public class intentid {
    private BA ba;

    public String _initialize(BA ba) {
        this.ba = ba;
        return "";
    }

    private void start(Intent intent) {
        Common.StartActivity(ba, intent);
    }

    /** Shares text as text/plain, through the system's chooser when chooser is true. */
    public String _sharetext(String text, boolean chooser) {
        Intent i = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text);
        start(chooser ? Intent.createChooser(i, null) : i);
        return "";
    }

    public String _openapp_googleplay(String packageName) {
        start(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        return "";
    }
}
