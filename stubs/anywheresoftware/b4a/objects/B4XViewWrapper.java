package anywheresoftware.b4a.objects;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;

import java.io.InputStream;

/** Stand-in for B4A's cross-platform view (B4XView) and its XUI helpers. */
public class B4XViewWrapper extends AbsObjectWrapper<Object> {

    public static class XUI {
        public static B4XViewWrapper CreatePanel(BA ba, String eventName) {
            PanelWrapper p = new PanelWrapper();
            p.Initialize(ba, eventName);
            return AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), p.getObject());
        }

        public static int Color_RGB(int r, int g, int b) {
            return Color.rgb(r, g, b);
        }

        public static int Color_ARGB(int a, int r, int g, int b) {
            return Color.argb(a, r, g, b);
        }

        public static B4XFont CreateFont(Typeface typeface, float size) {
            B4XFont f = new B4XFont();
            f.typeface = typeface;
            f.size = size;
            return f;
        }

        public static B4XFont CreateFontAwesome(float size) {
            return CreateFont(TypefaceWrapper.getFONTAWESOME(), size);
        }

        public static B4XFont CreateDefaultBoldFont(float size) {
            return CreateFont(Typeface.DEFAULT_BOLD, size);
        }

        public static B4XBitmapWrapper LoadBitmap(String dir, String name) throws Exception {
            try (InputStream in = Common.File.open(dir, name)) {
                return AbsObjectWrapper.ConvertToWrapper(new B4XBitmapWrapper(), BitmapFactory.decodeStream(in));
            }
        }

        /** Loads the picture scaled to width x height, or inside it keeping its shape. */
        public static B4XBitmapWrapper LoadBitmapResize(String dir, String name, int width, int height, boolean keepAspectRatio)
                throws Exception {
            Bitmap b = LoadBitmap(dir, name).getObject();
            if (keepAspectRatio) {
                float scale = Math.min(width / (float) b.getWidth(), height / (float) b.getHeight());
                width = Math.max(1, Math.round(b.getWidth() * scale));
                height = Math.max(1, Math.round(b.getHeight() * scale));
            }
            return AbsObjectWrapper.ConvertToWrapper(new B4XBitmapWrapper(), Bitmap.createScaledBitmap(b, width, height, true));
        }
    }

    public static class B4XFont {
        public Typeface typeface;
        public float size;

        public TypefaceWrapper ToNativeFont() {
            return AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(), typeface);
        }
    }

    public static class B4XBitmapWrapper extends AbsObjectWrapper<Bitmap> {
    }
}
