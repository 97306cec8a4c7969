/*
 * Static module that holds the app's color theme and two drawing helpers. _init fills the five
 * color fields through _setpreference; _process_globals sets them to 0, so they stay 0 until _init
 * runs. _fontawesometobitmap renders one FontAwesome glyph in white, centered on a 32 by 32 dip
 * canvas, and returns it as a bitmap. _modulo returns a remainder based on floor division.
 */
package cyneto.android.app;

import android.graphics.Paint;
import android.view.ViewGroup;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.B4XCanvas;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;

public class ux {
	
	/**
	 * The one instance, created when the class loads.
	 */
	private static ux mostCurrent = new ux();
	
	public static int _maincolor = 0;
	public static int _holocolor = 0;
	public static int _secocolor = 0;
	public static int _litecolor = 0;
	public static int _darkcolor = 0;
	public static B4XViewWrapper.XUI _ui = null;
public anywheresoftware.b4a.keywords.Common __c = null;
public main _main = null;
public starter _starter = null;
public home _home = null;
public firebasemessaging _firebasemessaging = null;
public about _about = null;
public headlines _headlines = null;
public requestservice _requestservice = null;
public httputils2service _httputils2service = null;

/**
 * A code module has no instance to return, so this always throws.
 */
public static Object getObject() {
    throw new RuntimeException("Code module does not support this method.");
}

public static B4XViewWrapper.B4XBitmapWrapper  _fontawesometobitmap(BA _ba,String _unicodetext,float _fontsize) throws Exception{
PanelWrapper _p = null;
anywheresoftware.b4a.objects.B4XCanvas _cvs = null;
anywheresoftware.b4a.objects.B4XCanvas.B4XRect _textsize = null;
B4XViewWrapper.B4XFont _fnt = null;
int _ty = 0;
B4XViewWrapper.B4XBitmapWrapper _bmp = null;
_p = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),
        (ViewGroup) B4XViewWrapper.XUI.CreatePanel(_ba.processBA == null ? _ba : _ba.processBA, "").getObject());
// The canvas size is fixed at 32 dip and does not depend on _fontsize.
_p.SetLayoutAnimated((int) (0),(int) (0),(int) (0),Common.DipToCurrent((int) (32)),Common.DipToCurrent((int) (32)));
_cvs = new anywheresoftware.b4a.objects.B4XCanvas();
_cvs.Initialize((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _p.getObject()));
_fnt = B4XViewWrapper.XUI.CreateFont(TypefaceWrapper.getFONTAWESOME(),_fontsize);
// The measured rect is relative to the baseline; with center 16, height 20 and top -18, the
// baseline is at 16 - 10 + 18 = 24.
_textsize = _cvs.MeasureText(_unicodetext,_fnt);
// vertically centered baseline of the glyph
_ty = (int) (_cvs.getTargetRect().getCenterY()-_textsize.getHeight()/(double)2-_textsize.getTop());
// CENTER alignment puts the glyph's horizontal middle on the canvas center.
_cvs.DrawText(_ba.processBA == null ? _ba : _ba.processBA,_unicodetext,_cvs.getTargetRect().getCenterX(),(float) (_ty),_fnt,Common.Colors.White,BA.getEnumFromString(Paint.Align.class,"CENTER"));
_bmp = _cvs.CreateBitmap();
// The canvas is released only after the bitmap has been taken from it.
_cvs.Release();
return _bmp;
}
public static String  _init(BA _ba) throws Exception{
_setpreference(_ba);
return "";
}
/**
 * The result takes the sign of _bas: -7 mod 3 is 2 (floor -3, -7 + 9) and 7 mod -3 is -2; a zero
 * base returns 0 instead of dividing.
 */
public static int  _modulo(BA _ba,int _num,int _bas) throws Exception{
if (_bas==0) { 
return (int) (0);};
return (int) (_num-Common.Floor(_num/(double)_bas)*_bas);
}
public static String  _process_globals() throws Exception{
_maincolor = 0;
_holocolor = 0;
_secocolor = 0;
_litecolor = 0;
_darkcolor = 0;
_ui = new B4XViewWrapper.XUI();
return "";
}
public static String  _setpreference(BA _ba) throws Exception{
_maincolor = B4XViewWrapper.XUI.Color_RGB((int) (170),(int) (0),(int) (0));
_secocolor = B4XViewWrapper.XUI.Color_RGB((int) (255),(int) (100),(int) (100));
// Translucent white, with alpha 100 out of 255.
_holocolor = B4XViewWrapper.XUI.Color_ARGB((int) (100),(int) (255),(int) (255),(int) (255));
_litecolor = B4XViewWrapper.XUI.Color_RGB((int) (228),(int) (27),(int) (24));
_darkcolor = B4XViewWrapper.XUI.Color_RGB((int) (88),(int) (11),(int) (11));
return "";
}
}
