package anywheresoftware.b4a.objects;

import android.graphics.Bitmap;
import android.widget.ImageView;

import anywheresoftware.b4a.BA;

/** Stand-in for B4A's ImageView. FILL gravity stretches the picture over the view. */
public class ImageViewWrapper extends ViewWrapper<ImageView> {
    @Override
    protected ImageView newView(BA ba) {
        return new ImageView(ba.context);
    }

    public void setBitmap(Bitmap bitmap) {
        getObject().setImageBitmap(bitmap);
    }

    public void setGravity(int gravity) {
        getObject().setScaleType(gravity == android.view.Gravity.FILL ? ImageView.ScaleType.FIT_XY : ImageView.ScaleType.FIT_CENTER);
    }
}
