package anywheresoftware.b4a.objects;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

/** Stand-in for B4A's B4XCanvas: draws into a bitmap of the view's size. */
public class B4XCanvas {
    private Bitmap bitmap;
    private Canvas canvas;

    public void Initialize(B4XViewWrapper view) {
        ConcreteViewWrapper v = AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) view.getObject());
        bitmap = Bitmap.createBitmap(Math.max(1, v.getWidth()), Math.max(1, v.getHeight()), Bitmap.Config.ARGB_8888);
        // B4A's B4XCanvas draws on the view it was given, but this bitmap is never attached to the
        // view, so drawing shows only through CreateBitmap.
        canvas = new Canvas(bitmap);
    }

    private static Paint paint(B4XViewWrapper.B4XFont font) {
        Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
        p.setTypeface(font.typeface);
        p.setTextSize(font.size * Common.Density);
        return p;
    }

    public B4XRect MeasureText(String text, B4XViewWrapper.B4XFont font) {
        Rect r = new Rect();
        paint(font).getTextBounds(text, 0, text.length(), r);
        return new B4XRect(r.left, r.top, r.right, r.bottom);
    }

    public B4XRect getTargetRect() {
        return new B4XRect(0, 0, bitmap.getWidth(), bitmap.getHeight());
    }

    public void DrawText(BA ba, String text, float x, float y, B4XViewWrapper.B4XFont font, int color, Paint.Align align) {
        Paint p = paint(font);
        p.setColor(color);
        p.setTextAlign(align);
        canvas.drawText(text, x, y, p);
    }

    public B4XViewWrapper.B4XBitmapWrapper CreateBitmap() {
        return AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper.B4XBitmapWrapper(), bitmap.copy(Bitmap.Config.ARGB_8888, true));
    }

    public void Release() {
        canvas = null;
    }

    public static class B4XRect {
        public final float left, top, right, bottom;

        public B4XRect(float left, float top, float right, float bottom) {
            this.left = left;
            this.top = top;
            this.right = right;
            this.bottom = bottom;
        }

        public float getCenterX() {
            return (left + right) / 2;
        }

        public float getCenterY() {
            return (top + bottom) / 2;
        }

        public float getHeight() {
            return bottom - top;
        }

        public float getTop() {
            return top;
        }
    }
}
