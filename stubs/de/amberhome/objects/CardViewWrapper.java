package de.amberhome.objects;

import android.view.View;

import androidx.cardview.widget.CardView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ViewWrapper;

/** Stand-in for the CardView library's wrapper, over AndroidX's CardView. */
public class CardViewWrapper extends ViewWrapper<CardView> {
    @Override
    protected CardView newView(BA ba) {
        return new CardView(ba.context);
    }

    public void AddView(View view, int left, int top, int width, int height) {
        addViewTo(getObject(), view, left, top, width, height);
    }

    @Override
    public void setColor(int color) {
        getObject().setCardBackgroundColor(color);
    }

    public void setCornerRadius(float radius) {
        getObject().setRadius(radius);
    }

    public void setElevation(float elevation) {
        getObject().setCardElevation(elevation);
    }

    public void setPreventCornerOverlap(boolean prevent) {
        getObject().setPreventCornerOverlap(prevent);
    }

    public void setUseCompatPadding(boolean use) {
        getObject().setUseCompatPadding(use);
    }
}
