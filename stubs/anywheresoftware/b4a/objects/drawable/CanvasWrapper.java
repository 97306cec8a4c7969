package anywheresoftware.b4a.objects.drawable;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;

/**
 * Stand-in for B4A's Canvas. On a view it draws on a bitmap that starts as the view's background
 * and becomes it; on a bitmap it draws on that bitmap.
 */
public class CanvasWrapper {
    private Bitmap bitmap;
    private Canvas canvas;

    public void Initialize(View view) {
        ConcreteViewWrapper v = AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), view);
        int w = Math.max(1, view.getWidth() > 0 ? view.getWidth() : v.getWidth());
        int h = Math.max(1, view.getHeight() > 0 ? view.getHeight() : v.getHeight());
        Initialize2(Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888));
        Drawable bg = view.getBackground();
        if (bg != null) {
            bg.setBounds(0, 0, w, h);
            bg.draw(canvas);
        }
        view.setBackground(new BitmapDrawable(view.getResources(), bitmap));
    }

    public void Initialize2(Bitmap bitmap) {
        this.bitmap = bitmap;
        canvas = new Canvas(bitmap);
    }

    public BitmapWrapper getBitmap() {
        return AbsObjectWrapper.ConvertToWrapper(new BitmapWrapper(), bitmap);
    }

    public void DrawDrawable(Drawable d, Rect rect) {
        d.setBounds(rect);
        d.draw(canvas);
    }

    /** Sets the pixel at x, y to color; a transparent colour clears it. */
    public void DrawPoint(float x, float y, int color) {
        Paint p = new Paint();
        p.setColor(color);
        p.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC));
        canvas.drawRect(x, y, x + 1, y + 1, p);
    }

    public static class BitmapWrapper extends AbsObjectWrapper<Bitmap> {
        public void InitializeMutable(int width, int height) {
            setObject(Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888));
        }

        public int GetPixel(int x, int y) {
            return getObject().getPixel(x, y);
        }
    }

    public static class RectWrapper extends AbsObjectWrapper<Rect> {
        public void Initialize(int left, int top, int right, int bottom) {
            setObject(new Rect(left, top, right, bottom));
        }
    }
}
