package anywheresoftware.b4a.objects;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

/** Stand-in for B4A's Panel: a BALayout whose children stand where AddView puts them. */
public class PanelWrapper extends ViewWrapper<ViewGroup> {
    @Override
    protected ViewGroup newView(BA ba) {
        return new BALayout(ba.context);
    }

    public void AddView(View view, int left, int top, int width, int height) {
        addViewTo(getObject(), view, left, top, width, height);
    }

    public void RemoveAllViews() {
        getObject().removeAllViews();
    }

    public void SetBackgroundImageNew(Bitmap bitmap) {
        getObject().setBackground(new BitmapDrawable(getObject().getResources(), bitmap));
    }
}
