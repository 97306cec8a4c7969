package de.amberhome.objects.appcompat;

import android.content.res.ColorStateList;

import androidx.appcompat.widget.AppCompatButton;
import androidx.core.view.ViewCompat;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.TextViewWrapper;

/** Stand-in for the AppCompat library's button wrapper, over AppCompatButton. */
public class ACButtonWrapper extends TextViewWrapper<AppCompatButton> {
    @Override
    protected AppCompatButton newView(BA ba) {
        return new AppCompatButton(ba.context);
    }

    /** Tints the button's background: one colour when pressed, one when enabled, one when disabled. */
    public void SetButtonColors(int pressed, int enabled, int disabled) {
        ViewCompat.setBackgroundTintList(getObject(), new ColorStateList(new int[][]{
                {android.R.attr.state_pressed}, {android.R.attr.state_enabled}, {}}, new int[]{pressed, enabled, disabled}));
    }
}
