package de.amberhome.objects;

import android.view.View;

import com.google.android.material.snackbar.Snackbar;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

/** Stand-in for the Snackbar library's wrapper, over Material's Snackbar; the action raises &lt;event&gt;_Click. */
public class SnackbarWrapper extends AbsObjectWrapper<Snackbar> {
    public final int DURATION_SHORT = Snackbar.LENGTH_SHORT;
    private BA ba;
    private String eventName;

    public void Initialize(BA ba, String eventName, View parent, CharSequence text, int duration) {
        this.ba = ba;
        this.eventName = eventName.toLowerCase(BA.cul) + "_click";
        setObject(Snackbar.make(parent, text, duration));
    }

    public void SetAction(CharSequence text) {
        getObject().setAction(text, new View.OnClickListener() {
            public void onClick(View v) {
                ba.raiseEvent(getObject(), eventName);
            }
        });
    }

    public void Show() {
        getObject().show();
    }
}
