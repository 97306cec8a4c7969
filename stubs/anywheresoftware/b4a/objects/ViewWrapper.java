package anywheresoftware.b4a.objects;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

/**
 * Stand-in for B4A's view wrapper. A view initialised with an event name raises
 * &lt;event&gt;_Click with itself as Sender. Left, top, width and height are those of its
 * LayoutParams, so they answer at once, before any layout pass.
 */
public class ViewWrapper<T extends View> extends AbsObjectWrapper<T> {
    public static int lastId;

    /** Makes the wrapped view; wrappers of other views override it. */
    @SuppressWarnings("unchecked")
    protected T newView(BA ba) {
        return (T) new View(ba.context);
    }

    public void Initialize(final BA ba, String eventName) {
        T v = newView(ba);
        v.setId(++lastId);
        setObject(v);
        // Only Click is wired here; B4A views also raise LongClick.
        if (eventName.length() > 0) {
            final String event = eventName.toLowerCase(BA.cul) + "_click";
            v.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    ba.raiseEvent(view, event);
                }
            });
        }
    }

    /** Adds v to the group g at the given place (in a BALayout) or offset (in any other layout). */
    public static void addViewTo(ViewGroup g, View v, int left, int top, int width, int height) {
        if (g instanceof BALayout) {
            g.addView(v, new BALayout.LayoutParams(left, top, width, height));
        } else {
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(width, height);
            lp.leftMargin = left;
            lp.topMargin = top;
            g.addView(v, lp);
        }
    }

    private ViewGroup.LayoutParams params() {
        ViewGroup.LayoutParams lp = getObject().getLayoutParams();
        if (lp == null)
            getObject().setLayoutParams(lp = new BALayout.LayoutParams(0, 0, 0, 0));
        return lp;
    }

    public int getLeft() {
        ViewGroup.LayoutParams lp = params();
        return lp instanceof BALayout.LayoutParams ? ((BALayout.LayoutParams) lp).left
                : lp instanceof ViewGroup.MarginLayoutParams ? ((ViewGroup.MarginLayoutParams) lp).leftMargin : 0;
    }

    public int getTop() {
        ViewGroup.LayoutParams lp = params();
        return lp instanceof BALayout.LayoutParams ? ((BALayout.LayoutParams) lp).top
                : lp instanceof ViewGroup.MarginLayoutParams ? ((ViewGroup.MarginLayoutParams) lp).topMargin : 0;
    }

    public int getWidth() {
        return params().width;
    }

    public int getHeight() {
        return params().height;
    }

    public void setLeft(int left) {
        ViewGroup.LayoutParams lp = params();
        if (lp instanceof BALayout.LayoutParams)
            ((BALayout.LayoutParams) lp).left = left;
        else if (lp instanceof ViewGroup.MarginLayoutParams)
            ((ViewGroup.MarginLayoutParams) lp).leftMargin = left;
        getObject().requestLayout();
    }

    public void setTop(int top) {
        ViewGroup.LayoutParams lp = params();
        if (lp instanceof BALayout.LayoutParams)
            ((BALayout.LayoutParams) lp).top = top;
        else if (lp instanceof ViewGroup.MarginLayoutParams)
            ((ViewGroup.MarginLayoutParams) lp).topMargin = top;
        getObject().requestLayout();
    }

    public void setWidth(int width) {
        params().width = width;
        getObject().requestLayout();
    }

    public void setHeight(int height) {
        params().height = height;
        getObject().requestLayout();
    }

    /**
     * duration is ignored and the view moves at once, where B4A animates the change over duration
     * milliseconds.
     */
    public void SetLayoutAnimated(int duration, int left, int top, int width, int height) {
        setLeft(left);
        setTop(top);
        setWidth(width);
        setHeight(height);
    }

    public void setColor(int color) {
        getObject().setBackground(new ColorDrawable(color));
    }

    public void setBackground(Drawable d) {
        getObject().setBackground(d);
    }

    public Object getTag() {
        return getObject().getTag();
    }

    public void setTag(Object tag) {
        getObject().setTag(tag);
    }

    public void BringToFront() {
        if (getObject().getParent() instanceof ViewGroup)
            getObject().bringToFront();
    }

    public void RemoveView() {
        if (getObject().getParent() instanceof ViewGroup)
            ((ViewGroup) getObject().getParent()).removeView(getObject());
    }
}
