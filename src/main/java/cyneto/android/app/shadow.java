/*
 * Draws a shadow for a view by adding a separate panel _p to the view's parent, offset from the
 * view by a margin in the direction set by an angle. _start1 (solid color) and _start2 (gradient)
 * both call _common to record the parent, view and bounds, fill the panel, then call _setangle to
 * place it and bring the view to the front. A negative curve sends the fill through _setbitmap,
 * which clears the fill wherever the view itself is nearly transparent. _initialize must run
 * before any other call so that ba exists.
 */
package cyneto.android.app;

import android.widget.Button;
import android.widget.RadioButton;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Bit;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4j.object.JavaObject;

public class shadow extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Loaded by the first instance and shared by every later one.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    /**
     * Creates the BA only on the first call; the class globals are then run on every call,
     * resetting all fields.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "cyneto.android.app.shadow");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", shadow.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.PanelWrapper _p = null;
public anywheresoftware.b4a.objects.PanelWrapper _myparent = null;
public anywheresoftware.b4a.objects.ConcreteViewWrapper _vi = null;
/**
 * _l, _t, _w and _h hold the view's bounds from _common, shrunk for plain buttons.
 */
public int _l = 0;
public int _t = 0;
public int _w = 0;
public int _h = 0;
/**
 * Offsets derived in _setangle from the margin and angle.
 */
public int _dx = 0;
public int _dy = 0;
/**
 * Margin and angle are kept as ints, so 4.7 is stored as 4.
 */
public int _mymargin = 0;
public int _myangle = 0;
public cyneto.android.app.main _main = null;
public cyneto.android.app.starter _starter = null;
public cyneto.android.app.home _home = null;
public cyneto.android.app.ux _ux = null;
public cyneto.android.app.firebasemessaging _firebasemessaging = null;
public cyneto.android.app.about _about = null;
public cyneto.android.app.headlines _headlines = null;
public cyneto.android.app.requestservice _requestservice = null;
public cyneto.android.app.httputils2service _httputils2service = null;

public String  _class_globals() throws Exception{
_p = new anywheresoftware.b4a.objects.PanelWrapper();
_myparent = new anywheresoftware.b4a.objects.PanelWrapper();
_vi = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
_l = 0;
_t = 0;
_w = 0;
_h = 0;
_dx = 0;
_dy = 0;
_mymargin = 0;
_myangle = 0;
return "";
}
public String  _common(anywheresoftware.b4a.objects.PanelWrapper _parent,anywheresoftware.b4a.objects.ConcreteViewWrapper _v,float _angle,float _margin,float _curve) throws Exception{
// The panel is initialized again on each call, with event prefix "p".
_p.Initialize(ba,"p");
_myparent = _parent;
_mymargin = (int) (_margin);
_myangle = (int) (_angle);
_vi = _v;
_l = _v.getLeft();
_t = _v.getTop();
_w = _v.getWidth();
_h = _v.getHeight();
// radio buttons match the first case and keep their full size
switch (BA.switchObjectToInt(true, _v.getObjectOrNull() instanceof RadioButton, _v.getObjectOrNull() instanceof Button)) {
// Only non-radio buttons reach here; with density 1, a button at left 10, top 20, width 100,
// height 48 gives a frame at 14, 26, size 92 by 36.
case 1: {
_w = _w - Common.DipToCurrent(8);
_l = _l + Common.DipToCurrent(4);
_h = _h - Common.DipToCurrent(12);
_t = _t + Common.DipToCurrent(6);
 break; }
default:
 break;
}
;
return "";
}
public String  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
return "";
}
public String  _setangle(float _angle) throws Exception{
double _a = 0;
_myangle = (int) (_angle);
// The panel is detached first so that each call leaves it in the parent only once.
_p.RemoveView();
// Normalizes the angle: -90 becomes 270 and 450 becomes 90; angles below -360 stay negative, match
// no case, and the panel is not added back.
_a = (360+_angle)%360;
// Example: margin 10, angle 30 gives dx = 5 and dy = 8 (8.66 truncated); 30 falls in case 1, so
// the panel moves 5 left and 8 down.
_dx = (int) (Common.Abs(_mymargin*Common.SinD(_a)));
_dy = (int) (Common.Abs(_mymargin*Common.CosD(_a)));
// place the shadow panel on the side given by the angle
switch (BA.switchObjectToInt(true, _a == 0, _a > 0 && _a < 90, _a == 90, _a > 90 && _a < 180,
        _a == 180, _a > 180 && _a < 270, _a == 270, _a > 270 && _a < 360)) {
case 0: {
_myparent.AddView((android.view.View)(_p.getObject()),_l,_t+_dy,_w,_h);
 break; }
case 1: {
_myparent.AddView((android.view.View)(_p.getObject()),_l-_dx,_t+_dy,_w,_h);
 break; }
case 2: {
_myparent.AddView((android.view.View)(_p.getObject()),_l-_dx,_t,_w,_h);
 break; }
case 3: {
_myparent.AddView((android.view.View)(_p.getObject()),_l -_dx,_t-_dy,_w,_h);
 break; }
case 4: {
_myparent.AddView((android.view.View)(_p.getObject()),_l,_t-_dy,_w,_h);
 break; }
case 5: {
_myparent.AddView((android.view.View)(_p.getObject()),_l+_dx,_t-_dy,_w,_h);
 break; }
case 6: {
_myparent.AddView((android.view.View)(_p.getObject()),_l+_dx,_t,_w,_h);
 break; }
case 7: {
_myparent.AddView((android.view.View)(_p.getObject()),_l+_dx,_t+_dy,_w,_h);
 break; }
default:
 break;
}
;
// The panel was just added on top, so the view is raised to stay in front of its shadow.
_vi.BringToFront();
return "";
}
/**
 * Draws the drawable into a bitmap the size of the view, then clears each pixel where the view's
 * own pixel is nearly transparent, so the shadow follows the view's shape.
 */
public String  _setbitmap(Object _d) throws Exception{
anywheresoftware.b4a.objects.drawable.CanvasWrapper _target = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bm = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper _r1 = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper _sp = null;
int _nx = 0;
int _ny = 0;
int _x = 0;
int _y = 0;
int _p1 = 0;
_sp = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
_target = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
_sp.Initialize((android.view.View)(_vi.getObject()));
_bm = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_nx = _w;
_ny = _h;
// Buttons get back the 8 and 12 dip removed in _common, so the bitmap matches the full view size;
// radio buttons keep _w and _h.
switch (BA.switchObjectToInt(true, _vi.getObjectOrNull() instanceof RadioButton, _vi.getObjectOrNull() instanceof Button)) {
case 0: {
 break; }
case 1: {
_nx = (int) (_nx+Common.DipToCurrent((int) (8)));
_ny = (int) (_ny+Common.DipToCurrent((int) (12)));
 break; }
default:
 break;
}
;
_bm.InitializeMutable(_nx,_ny);
_target.Initialize2((android.graphics.Bitmap)(_bm.getObject()));
_r1 = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper();
_r1.Initialize((int) (0),(int) (0),_nx,_ny);
_target.DrawDrawable(((android.graphics.drawable.Drawable)(_d)),(android.graphics.Rect)(_r1.getObject()));
// clear every pixel where the view itself is almost transparent
{
final int step16 = 1;
final int limit16 = (int) (_nx-1);
_x = (int) (0) ;
for (;_x <= limit16 ;_x = _x + step16 ) {
{
final int step17 = 1;
final int limit17 = (int) (_ny-1);
_y = (int) (0) ;
for (;_y <= limit17 ;_y = _y + step17 ) {
_p1 = _sp.getBitmap().GetPixel(_x,_y);
// The top byte is the alpha, so a pixel 0x30FFFFFF has alpha 48, below 50, and is cleared.
if (Bit.UnsignedShiftRight(Bit.And(_p1,(int) (0xff000000)),(int) (24))<50) { 
_target.DrawPoint(_x,_y,Colors.Transparent);
 };
 }
};
 }
};
_p.SetBackgroundImageNew((android.graphics.Bitmap)(_bm.getObject()));
return "";
}
/**
 * _r is the corner radius; a negative value takes the bitmap path instead of a plain background.
 */
public String  _setcolor(int _c,float _r) throws Exception{
anywheresoftware.b4a.objects.drawable.ColorDrawable _d = null;
_d = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_d.Initialize(_c,(int) (_r));
if (_r>=0) { 
_p.setBackground((android.graphics.drawable.Drawable)(_d.getObject()));}
else {
_setbitmap((Object)(_d.getObject()));
 };
return "";
}
/**
 * Re-places the panel with the new margin and the stored angle.
 */
public String  _setmargin(float _m) throws Exception{
_mymargin = (int) (_m);
_setangle((float) (_myangle));
return "";
}
/**
 * Rotates the panel and the view by the same angle, in degrees, through View.setRotation.
 */
public String  _setrotation(float _angle) throws Exception{
((JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _p.getObject())).RunMethod("setRotation", new Object[]{_angle});
((JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _vi.getObject())).RunMethod("setRotation", new Object[]{_angle});
return "";
}
/**
 * _color fills the panel; _curve is the corner radius, and a negative value uses the view-shaped
 * bitmap.
 */
public String  _start1(anywheresoftware.b4a.objects.PanelWrapper _parent,anywheresoftware.b4a.objects.ConcreteViewWrapper _v,int _color,float _angle,float _margin,float _curve) throws Exception{
anywheresoftware.b4a.objects.drawable.ColorDrawable _d = null;
_common(_parent,_v,_angle,_margin,_curve);
_d = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
if (_curve>=0) { 
_d.Initialize(_color,(int) (_curve));
_p.setBackground((android.graphics.drawable.Drawable)(_d.getObject()));
 }else {
_d.Initialize(_color,(int) (_curve));
_setbitmap((Object)(_d.getObject()));
 };
_setangle(_angle);
return "";
}
public String  _start2(anywheresoftware.b4a.objects.PanelWrapper _parent,anywheresoftware.b4a.objects.ConcreteViewWrapper _v,int[] _colors,String _orientation,float _angle,float _margin,float _curve) throws Exception{
anywheresoftware.b4a.objects.drawable.GradientDrawable _d = null;
_common(_parent,_v,_angle,_margin,_curve);
_d = new anywheresoftware.b4a.objects.drawable.GradientDrawable();
// _orientation must name a GradientDrawable.Orientation constant, such as "TOP_BOTTOM".
_d.Initialize((android.graphics.drawable.GradientDrawable.Orientation)(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,_orientation)),_colors);
// The radius is set before the branch, so a negative curve still reaches the drawable on the
// bitmap path.
_d.setCornerRadius(_curve);
if (_curve>=0) { 
_p.setBackground((android.graphics.drawable.Drawable)(_d.getObject()));
 }else {
_setbitmap((Object)(_d.getObject()));
 };
_setangle(_angle);
return "";
}
/**
 * The class dispatches no subs by name: the sender is recorded and SubNotFound is always returned.
 */
@Override
public Object callSub(String _sub, Object _sender, Object[] _args) throws Exception {
BA.senderHolder.set(_sender);
return BA.SubDelegator.SubNotFound;
}
}
