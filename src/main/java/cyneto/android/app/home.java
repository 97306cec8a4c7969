/*
 * The app's main news screen. It holds the process-wide BA runtime and turns Android lifecycle,
 * menu and key callbacks into named events such as activity_create and activity_keypress, which
 * the static subs below handle through mostCurrent. On creation it waits for the first layout,
 * then runs globals and activity_create, which build a top bar with a scrolling strip of seven
 * category tabs, a scrollable card list and an ads strip. Choosing a tab, Refresh or More asks
 * requestservice for a page of JSON and names LoadContent or MoreContent as the sub to call back.
 * Those subs parse the array into ContentList, save it per category as <category>.fml and redraw
 * the cards. A failed first load falls back to that saved file, and a counter of user actions
 * decides when an interstitial ad may show.
 */
package cyneto.android.app;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;

import androidx.appcompat.app.AppCompatActivity;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;

import java.lang.ref.WeakReference;

public class home extends AppCompatActivity implements B4AActivity{
	/**
	 * The instance whose views and events are live. onCreate and onResume set it, and onPause
	 * clears it unless dontPause is set; the static subs reach every view through it.
	 */
	public static home mostCurrent;
	/**
	 * Becomes true once WaitForLayout has handed over to afterFirstLayout. onCreate resets it so
	 * each new instance gets its own hand-over.
	 */
	static boolean afterFirstLayout;
	/**
	 * True only until the first activity_create of the process, which receives it as its FirstTime
	 * argument.
	 */
	static boolean isFirst = true;
	private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Shared by every instance in the process. The first onCreate creates it and it is never
	 * replaced afterwards.
	 */
	public static BA processBA;
	BA activityBA;
	ActivityWrapper _activity;
	java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
    /**
     * The last instance paused without finishing. The next onCreate finishes it, and onDestroy
     * clears it.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When set, onPause still raises activity_pause but leaves the process unpaused and keeps
     * mostCurrent.
     */
    public static boolean dontPause;
    /**
     * Caches whether activity_keypress exists. null means not yet looked up; the lookup happens on
     * the first key press.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;

/**
 * The first onCreate in the process builds processBA, loads its hooks and sets the device scale. A
 * later onCreate instead finishes the instance held in previousOne. No BA event is raised here;
 * activity_create and activity_resume wait for the first layout.
 */
@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mostCurrent = this;
        if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "cyneto.android.app", "cyneto.android.app.home");
            processBA.loadHtSubs(this.getClass());
            float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
            BALayout.setDeviceScale(deviceScale);
            
        }
        else if (previousOne != null) {
			// previousOne is a weak reference, so get() can return null once the old activity has
			// been collected. The current instance is also never finished here.
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (home).");
				p.finish();
			}
		}
        // The process counts as paused until afterFirstLayout raises activity_resume and clears
        // this flag.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
		// includeTitle is a constant false, so the title bar is always removed. requestFeature has
		// to run before setContentView, because Android rejects it once content has been added.
		if (!includeTitle) {
            this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
		
        // Until afterFirstLayout stores the new activity BA, the shared process BA points at no
        // activity.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		// Reset so that the WaitForLayout created below runs its hand-over for this instance.
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // The layout poll is posted here only when startFromActivity returns true; wl is also
        // passed to that helper.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls every 5 ms on the main handler until the root BALayout has a non-zero width, then
	 * calls afterFirstLayout once. It stops without acting if the hand-over already happened or no
	 * instance is current, for example after onPause cleared mostCurrent.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout || mostCurrent == null)
				return;
            if (mostCurrent.layout.getWidth() == 0) {
                BA.handler.postDelayed(this, 5);
                return;
            }
			// Copies the measured pixel size into the layout params, so the root keeps those
			// values from now on.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Builds the activity-level BA and ActivityWrapper, runs the process globals, globals and
	 * activity_create, then raises activity_resume. Every drawing sub takes activityBA for its
	 * percent and dip helpers, so none of them may run before this point.
	 */
	private void afterFirstLayout() {
        // A newer instance may have become current before layout finished. In that case only the
        // newer instance builds its BA.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "cyneto.android.app", "cyneto.android.app.home");
        
        // A weak reference, so the process-wide BA does not keep this activity alive after it is
        // destroyed.
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // View ids restart from zero for each new activity.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "cyneto.android.app.home", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
        // Order matters here. main's process globals run first, then globals creates the wrapper
        // fields that activity_create goes on to initialize.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (home) Create, isFirst = " + isFirst + " **");
        // isFirst is true only on the first create in this process and is cleared right after.
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// activity_create can lead to onPause, which sets mostCurrent to null, or a newer instance
		// can take over. In either case activity_resume is not raised from here.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (home) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // On API 11 and above, invalidateOptionsMenu is called by reflection so that
        // onCreateOptionsMenu runs again and picks up items added during activity_create. A
        // reflection failure is only printed.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			} 
		}
	}
	/**
	 * Collects items in call order. The list is created on the first add, so it stays null when no
	 * item is ever added.
	 */
	@Override
	 public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new java.util.ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	
	
	/**
	 * A hook that returns true takes over menu building completely. Otherwise each collected item
	 * is added with its title and optional icon, shown in the action bar if there is room when
	 * addToBar is set, and wired to raise <eventname>_click.
	 */
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            // The action bar home button is enabled through reflection, and only when
            // activity_actionbarhomeclick exists. Any reflection failure is printed and menu
            // building continues.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
		// Returning false with no collected items tells Android to show no options menu.
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
				            android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, android.view.MenuItem.SHOW_AS_ACTION_IF_ROOM);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// Lowercasing with BA.cul matches the lowercase form used for every event name raised
			// in this file.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}	 
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // The home item is consumed here and raised as activity_actionbarhomeclick. Items built from
    // menuItems are handled by their own click listeners instead.
    if (item.getItemId() == android.R.id.home) {
        processBA.raiseEvent(null, "activity_actionbarhomeclick");
        return true;
    }
    else
        return super.onOptionsItemSelected(item); 
}
@Override
 public boolean onPrepareOptionsMenu(android.view.Menu menu) {
    super.onPrepareOptionsMenu(menu);
    // The hook's result is ignored, and true is returned so Android keeps showing the menu.
    processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
    return true;
    
 }
 protected void onStart() {
    super.onStart();
    processBA.runHook("onstart", this, null);
}
protected void onStop() {
    super.onStop();
    processBA.runHook("onstop", this, null);
}
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       // The sub lookup happens on every focus change, so the event is raised only when the sub
       // exists.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * Bound to one menu item's lowercased event name. It raises <name>_click with the item's title
	 * as sender and always reports the click as handled.
	 */
	private class B4AMenuItemsClickListener implements android.view.MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(android.view.MenuItem item) {
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    /**
     * Returns the class object. The subs pass it wherever a module is expected: as the httpjob
     * target, as requestservice's callback, and to JavaObject to reach the static
     * GetAdvertisingId.
     */
    public static Class<?> getObject() {
		return home.class;
	}
    /**
     * A hook runs first. When activity_keypress exists, the back key on API 18 and above is
     * consumed at once and decided in a later handler message. Other keys are handled immediately
     * and fall through to the default only when the sub returns false.
     */
    @Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
            // When the deferred back key is handled, runDirectly's result is dropped. Any finish
            // therefore comes from runDirectly itself, not from this return value.
            if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK &&
                android.os.Build.VERSION.SDK_INT >= 18) {
                HandleKeyDelayed hke = new HandleKeyDelayed();
                hke.kc = keyCode;
                BA.handler.post(hke);
                return true;
            }
            else {
                if (new HandleKeyDelayed().runDirectly(keyCode))
                    return true;
            }
		}
		return super.onKeyDown(keyCode, event);
	}
    /**
     * Raises activity_keypress for one key code. A null or true result consumes the key, a false
     * result on back finishes the activity, and a false result on any other key returns false so
     * onKeyDown calls super.
     */
    private class HandleKeyDelayed implements Runnable {
        int kc;
        public void run() {
            runDirectly(kc);
        }
        public boolean runDirectly(int keyCode) {
            Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
            if (res == null || res == true) {
                return true;
            }
            else if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK) {
				finish();
				return true;
			}
            return false;
        }
        
    }
    /**
     * Same pattern as onKeyDown but for activity_keyup, without deferring any key. The existence
     * check is likewise cached after the first key release.
     */
    @Override 
	public boolean onKeyUp(int keyCode, android.view.KeyEvent event) {
        if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
            return true;
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
                return true;
        }
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
		// setIntent makes later getIntent calls return this newest intent rather than the launch
		// intent.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    /**
     * Does nothing beyond super when activity_create never ran (_activity is null) or when this
     * instance is no longer current. Otherwise it dismisses message boxes and raises
     * activity_pause, passing isFinishing as UserClosed.
     */
    @Override 
	public void onPause() {
		super.onPause();
        if (_activity == null)
            return;
		if (this != mostCurrent)
			return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (home) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (home) Pause event (activity is not paused). **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        // With dontPause set, the process stays unpaused and mostCurrent is kept, so events keep
        // reaching this instance.
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // An instance paused without finishing is remembered, so a later onCreate can finish it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// A destroyed instance no longer needs finishing by the next onCreate.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        // activityBA is still null during the first creation, where afterFirstLayout raises
        // activity_resume itself. Otherwise the resume event is posted as a ResumeMessage and runs
        // after the current message.
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Holds a weak reference to the activity that asked to resume. The message is dropped if no
     * instance is current or a different instance became current in the meantime.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (home) Resume **");
		    if (mostCurrent == home.mostCurrent)
		        processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    android.content.Intent data) {
		// The result goes to processBA first. The hook then gets the request and result codes but
		// not the data intent.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
    /**
     * Raises the globals sub by name, which creates fresh instances of every view wrapper field.
     */
    private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
    }
    /**
     * Raises activity_permissionresult once per permission, with true when the permission is
     * granted. grantResults has to be at least as long as permissions.
     */
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        for (int i = 0;i < permissions.length;i++) {
            Object[] res = new Object[] {permissions[i], grantResults[i] == android.content.pm.PackageManager.PERMISSION_GRANTED};
            // Each permission becomes a separate event, raised in array order through the same
            // different-thread path that GetAdvertisingId uses.
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, res);
        }
            
    }

public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Set to true when FetchOffline falls back to the saved file, and to false after a successful
 * download; process_globals resets it.
 */
public static boolean _isoffline = false;
public anywheresoftware.b4a.objects.ImageViewWrapper _wallpaper = null;
public anywheresoftware.b4a.objects.PanelWrapper _viewpane = null;
public anywheresoftware.b4a.objects.PanelWrapper _topbar = null;
public anywheresoftware.b4a.objects.ScrollViewWrapper _showpane = null;
public anywheresoftware.b4a.objects.TabHostWrapper _tabstp = null;
public anywheresoftware.b4a.objects.HorizontalScrollViewWrapper _tabpane = null;
public anywheresoftware.b4a.objects.LabelWrapper _title = null;
public anywheresoftware.b4a.objects.LabelWrapper _menubtn = null;
public anywheresoftware.b4a.objects.LabelWrapper _sharebtn = null;
/**
 * Items in display order. DrawShowCase tags each card with its index here, and Card_Click reads
 * the item back by that index.
 */
public anywheresoftware.b4a.objects.collections.List _contentlist = null;
public uk.co.martinpearman.b4a.squareup.picasso.Picasso _pica = null;
/**
 * The category of the current tab. It is part of every fetch URL and of the saved file name
 * <category>.fml.
 */
public static String _category = "";
public de.amberhome.objects.appcompat.ACButtonWrapper _refreshbtn = null;
public de.amberhome.objects.appcompat.ACButtonWrapper _morebtn = null;
/**
 * The page last requested for the current category. A tab change or Refresh sets it to 1, each
 * More adds 1, and a failed More takes the 1 back.
 */
public static int _pageint = 0;
public b4a.example.intentid _intent = null;
public anywheresoftware.b4a.admobwrapper.AdViewWrapper _bannerad = null;
/**
 * Counts actions while _isready4ads is false. AdsActionChecker sets it back to 0 when the
 * threshold is passed.
 */
public static int _actioncount = 0;
public static boolean _isready4ads = false;
public anywheresoftware.b4a.admobwrapper.AdViewWrapper.InterstitialAdWrapper _iad = null;
public anywheresoftware.b4a.objects.PanelWrapper _adspane = null;
public cyneto.android.app.main _main = null;
public cyneto.android.app.starter _starter = null;
public cyneto.android.app.ux _ux = null;
public cyneto.android.app.firebasemessaging _firebasemessaging = null;
public cyneto.android.app.about _about = null;
public cyneto.android.app.headlines _headlines = null;
public cyneto.android.app.requestservice _requestservice = null;
public cyneto.android.app.httputils2service _httputils2service = null;

/**
 * Finds <package>.main by reflection and calls its static initializeProcessGlobals. Any failure,
 * including a missing class or method, is rethrown as a RuntimeException out of afterFirstLayout.
 */
public static void initializeProcessGlobals() {
             try {
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
    
       }

/**
 * Prepares the list, Picasso and the ux module. The version check starts and returns at its first
 * wait, so DrawLayout runs while that download is still pending.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._contentlist.Initialize();
mostCurrent._pica.Initialize(mostCurrent.processBA);
mostCurrent._ux._init(mostCurrent.activityBA);
_checkappversion();
_drawlayout();
return "";
}
/**
 * Back shows an exit snackbar and returns true. Because back is handled through runDirectly, true
 * means the activity is not finished. The "Snack" prefix routes the EXIT action to Snack_Click.
 * Every other key returns false and gets default handling.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
de.amberhome.objects.SnackbarWrapper _snack = null;
if (_keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK) { 
_snack = new de.amberhome.objects.SnackbarWrapper();
_snack.Initialize(mostCurrent.activityBA,"Snack",(android.view.View)(mostCurrent._activity.getObject()),BA.ObjectToCharSequence("Do you want to Exit?"),_snack.DURATION_SHORT);
_snack.SetAction(BA.ObjectToCharSequence("EXIT"));
_snack.Show();
if (true) return anywheresoftware.b4a.keywords.Common.True;
 }else {
if (true) return anywheresoftware.b4a.keywords.Common.False;
 };
return false;
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
// The banner is initialized in ToBring, so this check skips pausing when the layout was never
// drawn.
if (mostCurrent._bannerad.IsInitialized()) { 
mostCurrent._bannerad.Pause();
 };
return "";
}
public static String  _activity_resume() throws Exception{
if (mostCurrent._bannerad.IsInitialized()) { 
mostCurrent._bannerad.Resume();
 };
return "";
}
/**
 * Gates interstitials by user actions. From a count of 0, the first five calls raise it to 5, and
 * the sixth raises it to 6, which is above 5, so it sets the ready flag and resets the count.
 * While ready, each call shows the interstitial if it is loaded and ready. If not, it only logs
 * and the flag stays set for the next action. iad_AdOpened clears the flag, which restarts the
 * count.
 */
public static String  _adsactionchecker() throws Exception{
if (_isready4ads==anywheresoftware.b4a.keywords.Common.False) { 
_actioncount = (int) (_actioncount+1);
if (_actioncount>5) { 
_isready4ads = anywheresoftware.b4a.keywords.Common.True;
_actioncount = (int) (0);
 };
 }else {
if (mostCurrent._iad.IsInitialized()==anywheresoftware.b4a.keywords.Common.True && mostCurrent._iad.getReady()==anywheresoftware.b4a.keywords.Common.True) { 
anywheresoftware.b4a.keywords.Common.LogImpl("54653065","IAd Ready To Show",0);
mostCurrent._iad.Show();
 }else {
anywheresoftware.b4a.keywords.Common.LogImpl("54653068","IAd Not Ready To Show",0);
 };
 };
return "";
}
/**
 * Starts the AdsID state machine, which returns at its first wait.
 */
public static void  _adsid() throws Exception{
ResumableSub_AdsID rsub = new ResumableSub_AdsID(null);
rsub.resume(processBA, null);
}
/**
 * State 0 starts GetAdvertisingId and waits for its complete event. State 5 stores the id. State 1
 * goes to 3, which logs the id, only when the id is non-empty. State 4 ends the machine.
 */
public static class ResumableSub_AdsID extends BA.ResumableSub {
public ResumableSub_AdsID(cyneto.android.app.home parent) {
this.parent = parent;
}
cyneto.android.app.home parent;
String _id = "";

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
anywheresoftware.b4a.keywords.Common.WaitFor("complete", processBA, this, _getadvertisingid());
this.state = 5;
return;
case 5:
this.state = 1;
_id = (String) result[0];
 if (true) break;

case 1:
this.state = 4;
if ((_id).equals("") == false) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
anywheresoftware.b4a.keywords.Common.LogImpl("54849667",_id,0);
 if (true) break;

case 4:
this.state = -1;
 if (true) break;

            }
        }
    }
}
/**
 * Empty on purpose: its name is the event that AdsID waits for.
 */
public static void  _complete(String _id) throws Exception{
}
/**
 * The error code is compared as the string "2", and only that code triggers RetryAdShow. Every
 * failure is logged, using ux's main color as the log color.
 */
public static String  _bannerad_failedtoreceivead(String _errorcode) throws Exception{
if ((_errorcode).equals(BA.NumberToString(2))) { 
_retryadshow();
 };
anywheresoftware.b4a.keywords.Common.LogImpl("55046277","FailedToReceiveAd: "+_errorcode,mostCurrent._ux._maincolor);
return "";
}
public static String  _bannerad_presentscreen() throws Exception{
return "";
}
public static String  _bannerad_receivead() throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("54980737","ReceiveAd",mostCurrent._ux._maincolor);
// Raises the ads strip and then the banner to the top of their parents' drawing order once an ad
// arrives.
mostCurrent._adspane.BringToFront();
mostCurrent._bannerad.BringToFront();
if (mostCurrent._iad.getReady()==anywheresoftware.b4a.keywords.Common.True) { 
anywheresoftware.b4a.keywords.Common.LogImpl("54980740","InterAD is Ready",mostCurrent._ux._maincolor);
 };
return "";
}
/**
 * The sender is the tapped CardView. The chosen item is placed in headlines._head before the
 * Headlines activity starts, so that activity can read it.
 */
public static String  _card_click() throws Exception{
de.amberhome.objects.CardViewWrapper _crd = null;
_crd = new de.amberhome.objects.CardViewWrapper();
_crd = (de.amberhome.objects.CardViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new de.amberhome.objects.CardViewWrapper(), (androidx.cardview.widget.CardView)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA))));
// the card's tag holds its index in ContentList
mostCurrent._headlines._head = (cyneto.android.app.main._contentdata)(mostCurrent._contentlist.Get((int)(BA.ObjectToNumber(_crd.getTag()))));
// Opening a story counts as one action for the interstitial gate.
_adsactionchecker();
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._headlines.getObject()));
return "";
}
/**
 * Starts the version check. It runs until the download wait and then returns to activity_create.
 */
public static void  _checkappversion() throws Exception{
ResumableSub_CheckAppVersion rsub = new ResumableSub_CheckAppVersion(null);
rsub.resume(processBA, null);
}
/**
 * State 0 downloads the version file and waits for jobdone. State 13 takes the job back. State 1
 * goes on to 3 only on success. State 3 converts both versions. State 4 prompts at 6 only when the
 * server's version is higher. States 14, 7 and 9 read the answer and open the store page. State 12
 * releases the job.
 */
public static class ResumableSub_CheckAppVersion extends BA.ResumableSub {
public ResumableSub_CheckAppVersion(cyneto.android.app.home parent) {
this.parent = parent;
}
cyneto.android.app.home parent;
cyneto.android.app.httpjob _j = null;
int _webver = 0;
int _curver = 0;
int _result = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_j = new cyneto.android.app.httpjob();
_j._initialize(processBA,"",home.getObject());
// The version file is <apiaddress>android.ver.
_j._download(parent.mostCurrent._main._apiaddress+"android.ver");
anywheresoftware.b4a.keywords.Common.WaitFor("jobdone", processBA, this, (Object)(_j));
this.state = 13;
return;
case 13:
this.state = 1;
_j = (cyneto.android.app.httpjob) result[0];
 if (true) break;

case 1:
this.state = 12;
if (_j._success) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
_webver = 0;
_curver = 0;
// versions are compared as version number * 100
_webver = (int) (Double.parseDouble(_j._getstring())*100);
_curver = (int) (Double.parseDouble(anywheresoftware.b4a.keywords.Common.Application.getVersionName())*100);
 if (true) break;

case 4:
this.state = 11;
// Example: a server body of "1.3" gives 130 and a version name of "1.2" gives 120. Since 130 is
// greater than 120, the update prompt is shown.
if (_webver>_curver) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
// Okay is the only button. The answer comes back through the msgbox_result wait below.
anywheresoftware.b4a.keywords.Common.Msgbox2Async(BA.ObjectToCharSequence("There is a newer version of this app, Please Update now."),BA.ObjectToCharSequence("Version Update"),"Okay","","",(anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper(), (android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null))),processBA,false);
anywheresoftware.b4a.keywords.Common.WaitFor("msgbox_result", processBA, this, null);
this.state = 14;
return;
case 14:
this.state = 7;
_result = (Integer) result[0];
 if (true) break;

case 7:
this.state = 10;
// Only the positive button opens this app's store page through the intentid module.
if (_result==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
this.state = 9;
}if (true) break;

case 9:
this.state = 10;
parent.mostCurrent._intent._initialize(processBA);
parent.mostCurrent._intent._openapp_googleplay(anywheresoftware.b4a.keywords.Common.Application.getPackageName());
 if (true) break;

case 10:
this.state = 11;
 if (true) break;

case 11:
this.state = 12;
 if (true) break;

// Every path that does not throw reaches this state, including a failed download, so the job is
// released there.
case 12:
this.state = -1;
_j._release();
 if (true) break;

            }
        }
    }
}
/**
 * Builds a card 90%x wide and 35%y high. The image fills the top 20%y, the headline takes 7%y
 * under it and the summary 6%y below that, both inset 3%x. The "Card" event prefix sends taps to
 * Card_Click. The card is returned without a position; the caller places it.
 */
public static de.amberhome.objects.CardViewWrapper  _createbigheader(String _picture,String _headline,String _summary,String _tag) throws Exception{
de.amberhome.objects.CardViewWrapper _card = null;
anywheresoftware.b4a.objects.PanelWrapper _pane = null;
anywheresoftware.b4a.objects.ImageViewWrapper _image = null;
anywheresoftware.b4a.objects.LabelWrapper _headlinelbl = null;
anywheresoftware.b4a.objects.LabelWrapper _summarylbl = null;
_card = new de.amberhome.objects.CardViewWrapper();
_pane = new anywheresoftware.b4a.objects.PanelWrapper();
_image = new anywheresoftware.b4a.objects.ImageViewWrapper();
_headlinelbl = new anywheresoftware.b4a.objects.LabelWrapper();
_summarylbl = new anywheresoftware.b4a.objects.LabelWrapper();
_card.Initialize(mostCurrent.activityBA,"Card");
_pane.Initialize(mostCurrent.activityBA,"");
_image.Initialize(mostCurrent.activityBA,"");
_summarylbl.Initialize(mostCurrent.activityBA,"");
_headlinelbl.Initialize(mostCurrent.activityBA,"");
_card.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_card.setCornerRadius(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)));
_card.setElevation(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4)));
_card.setPreventCornerOverlap(anywheresoftware.b4a.keywords.Common.True);
_card.setUseCompatPadding(anywheresoftware.b4a.keywords.Common.True);
_card.setTag((Object)(_tag));
_card.setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (35),mostCurrent.activityBA));
_card.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (90),mostCurrent.activityBA));
_card.AddView((android.view.View)(_pane.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (90),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (35),mostCurrent.activityBA));
// remote pictures are loaded by Picasso, anything else comes from the assets
if (_picture.contains("http")) { 
mostCurrent._pica.LoadUrl(_picture).Resize(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (90),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (20),mostCurrent.activityBA)).IntoImageView(_image.getObject());
 }else {
_image.setBitmap(anywheresoftware.b4a.objects.B4XViewWrapper.XUI.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_picture).getObject());
_image.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
 };
_headlinelbl.setText(BA.ObjectToCharSequence(_headline));
_headlinelbl.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_headlinelbl.setTextSize((float) (16));
_headlinelbl.setSingleLine(anywheresoftware.b4a.keywords.Common.False);
_headlinelbl.setTypeface(anywheresoftware.b4a.objects.B4XViewWrapper.XUI.CreateDefaultBoldFont((float) (16)).ToNativeFont().getObject());
_headlinelbl.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL);
_headlinelbl.setEllipsize("END");
_summarylbl.setText(BA.ObjectToCharSequence(_summary));
_summarylbl.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Gray);
_summarylbl.setTextSize((float) (15));
_summarylbl.setSingleLine(anywheresoftware.b4a.keywords.Common.False);
_summarylbl.setEllipsize("END");
_pane.AddView((android.view.View)(_image.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (90),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (20),mostCurrent.activityBA));
_pane.AddView((android.view.View)(_headlinelbl.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (20),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (82),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (7),mostCurrent.activityBA));
_pane.AddView((android.view.View)(_summarylbl.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (26),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (82),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (6),mostCurrent.activityBA));
return _card;
}
/**
 * Builds a card 90%x by 20%y with the image on the left 35%x and the summary starting at 38%x and
 * 1.5%y, 49%x wide and 18%y high. The tag is the item's index as text, and "Card" routes taps to
 * Card_Click.
 */
public static de.amberhome.objects.CardViewWrapper  _createsmallheader(String _picture,String _summary,String _tag) throws Exception{
de.amberhome.objects.CardViewWrapper _card = null;
anywheresoftware.b4a.objects.PanelWrapper _pane = null;
anywheresoftware.b4a.objects.ImageViewWrapper _image = null;
anywheresoftware.b4a.objects.LabelWrapper _summarylbl = null;
_card = new de.amberhome.objects.CardViewWrapper();
_pane = new anywheresoftware.b4a.objects.PanelWrapper();
_image = new anywheresoftware.b4a.objects.ImageViewWrapper();
_summarylbl = new anywheresoftware.b4a.objects.LabelWrapper();
_card.Initialize(mostCurrent.activityBA,"Card");
_pane.Initialize(mostCurrent.activityBA,"");
_image.Initialize(mostCurrent.activityBA,"");
_summarylbl.Initialize(mostCurrent.activityBA,"");
_card.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_card.setCornerRadius(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)));
_card.setElevation(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4)));
_card.setPreventCornerOverlap(anywheresoftware.b4a.keywords.Common.True);
_card.setUseCompatPadding(anywheresoftware.b4a.keywords.Common.True);
_card.setTag((Object)(_tag));
_card.setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (20),mostCurrent.activityBA));
_card.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (90),mostCurrent.activityBA));
_card.AddView((android.view.View)(_pane.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (90),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (20),mostCurrent.activityBA));
// remote pictures are loaded by Picasso, anything else comes from the assets
if (_picture.contains("http")) { 
mostCurrent._pica.LoadUrl(_picture).Resize(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (35),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (20),mostCurrent.activityBA)).IntoImageView(_image.getObject());
 }else {
_image.setBitmap(anywheresoftware.b4a.objects.B4XViewWrapper.XUI.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_picture).getObject());
_image.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
 };
_summarylbl.setText(BA.ObjectToCharSequence(_summary));
_summarylbl.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_summarylbl.setTextSize((float) (15));
_summarylbl.setSingleLine(anywheresoftware.b4a.keywords.Common.False);
_summarylbl.setEllipsize("END");
_pane.AddView((android.view.View)(_image.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (35),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (20),mostCurrent.activityBA));
_pane.AddView((android.view.View)(_summarylbl.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (38),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1.5),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (49),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (18),mostCurrent.activityBA));
return _card;
}
/**
 * Builds the whole screen once per activity_create. The progress dialog shown here is hidden by
 * DrawShowCase or EmptyDataInternet when the first load ends. DrawTop has to come before
 * Tabstp_TabChanged, which reads the current tab.
 */
public static String  _drawlayout() throws Exception{
mostCurrent._wallpaper.Initialize(mostCurrent.activityBA,"");
// The bitmap is loaded resized to the full screen size.
mostCurrent._wallpaper.setBitmap(anywheresoftware.b4a.objects.B4XViewWrapper.XUI.LoadBitmapResize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"blur.jpg",anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.True).getObject());
mostCurrent._wallpaper.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
// viewpane covers the same full-screen bounds as the wallpaper and is added after it, so its light
// gray is drawn on top.
mostCurrent._viewpane.Initialize(mostCurrent.activityBA,"");
mostCurrent._viewpane.setColor(anywheresoftware.b4a.keywords.Common.Colors.LightGray);
mostCurrent._activity.AddView((android.view.View)(mostCurrent._wallpaper.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
mostCurrent._activity.AddView((android.view.View)(mostCurrent._viewpane.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
// The scroll view starts with an inner panel height of 0. DrawShowCase and EmptyDataInternet set
// its height to fit their content.
mostCurrent._showpane.Initialize2(mostCurrent.activityBA,(int) (0),"ShowPane");
// the content area sits between the top bar and the 56dip ads strip
mostCurrent._viewpane.AddView((android.view.View)(mostCurrent._showpane.getObject()),(int) (0),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (14.5),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (85.5),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (56))));
mostCurrent._adspane.Initialize(mostCurrent.activityBA,"AdsPane");
// The ads strip is 56dip high and sits at the bottom of the screen, directly under the content
// area.
mostCurrent._viewpane.AddView((android.view.View)(mostCurrent._adspane.getObject()),(int) (0),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (56))),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (56)));
anywheresoftware.b4a.keywords.Common.ProgressDialogShow(mostCurrent.activityBA,BA.ObjectToCharSequence("Loading"));
_drawtop();
// Called directly for the first load. On a new TabHost the current tab is 0, so the first category
// is loaded.
_tabstp_tabchanged();
_tobring();
return "";
}
/**
 * Rebuilds the whole list from ContentList on every call, including after More. It places the
 * Refresh button, one small card per item, then the More button, growing the panel height as it
 * goes. Example with two cards of 20%y each: the height goes 8 → 31 → 54 → 59 (after the 5%y gap),
 * the More button sits at 62%y, and the final height is 71%y, all in %y. An empty list leaves just
 * the two buttons.
 */
public static String  _drawshowcase() throws Exception{
anywheresoftware.b4a.objects.drawable.ColorDrawable _refreshbg = null;
anywheresoftware.b4a.objects.drawable.ColorDrawable _morebg = null;
cyneto.android.app.main._contentdata _item = null;
de.amberhome.objects.CardViewWrapper _card = null;
mostCurrent._showpane.getPanel().RemoveAllViews();
mostCurrent._showpane.getPanel().setHeight((int) (0));
_refreshbg = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_refreshbg.Initialize(anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)));
// The button wrappers are initialized again on each draw. The views from the previous draw were
// removed by RemoveAllViews above.
mostCurrent._refreshbtn.Initialize(mostCurrent.activityBA,"RefreshBtn");
mostCurrent._refreshbtn.setBackground(_refreshbg.getObject());
mostCurrent._refreshbtn.SetButtonColors(mostCurrent._ux._maincolor,anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.Colors.DarkGray);
mostCurrent._refreshbtn.setText(BA.ObjectToCharSequence("Refresh"));
mostCurrent._refreshbtn.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._refreshbtn.setTextSize((float) (16));
mostCurrent._refreshbtn.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
mostCurrent._showpane.getPanel().AddView((android.view.View)(mostCurrent._refreshbtn.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (30),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (2),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (40),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (6),mostCurrent.activityBA));
mostCurrent._showpane.getPanel().setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8),mostCurrent.activityBA));
{
final int limit = (int) (mostCurrent._contentlist.getSize()-1);
for (int _i = (int) (0) ; _i <= limit; _i++) {
_item = (cyneto.android.app.main._contentdata)(mostCurrent._contentlist.Get(_i));
// The card's tag is its index in ContentList as text, which Card_Click converts back to a number.
_card = _createsmallheader(_item.Picture,_item.Summary,BA.NumberToString(_i));
mostCurrent._showpane.getPanel().AddView((android.view.View)(_card.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5),mostCurrent.activityBA),(int) (mostCurrent._showpane.getPanel().getHeight()+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (3),mostCurrent.activityBA)),_card.getWidth(),_card.getHeight());
mostCurrent._showpane.getPanel().setHeight((int) (mostCurrent._showpane.getPanel().getHeight()+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (3),mostCurrent.activityBA)+_card.getHeight()));
 }
};
mostCurrent._showpane.getPanel().setHeight((int) (mostCurrent._showpane.getPanel().getHeight()+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (5),mostCurrent.activityBA)));
_morebg = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_morebg.Initialize(anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)));
mostCurrent._morebtn.Initialize(mostCurrent.activityBA,"MoreBtn");
mostCurrent._morebtn.setBackground(_morebg.getObject());
mostCurrent._morebtn.SetButtonColors(mostCurrent._ux._maincolor,anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.Colors.DarkGray);
mostCurrent._morebtn.setText(BA.ObjectToCharSequence("More"));
mostCurrent._morebtn.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._morebtn.setTextSize((float) (16));
mostCurrent._morebtn.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
mostCurrent._showpane.getPanel().AddView((android.view.View)(mostCurrent._morebtn.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (30),mostCurrent.activityBA),(int) (mostCurrent._showpane.getPanel().getHeight()+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (3),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (40),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (6),mostCurrent.activityBA));
mostCurrent._showpane.getPanel().setHeight((int) (mostCurrent._showpane.getPanel().getHeight()+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (12),mostCurrent.activityBA)));
// Closes the progress dialog opened by the tab change, Refresh or More that led here.
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
return "";
}
/**
 * Builds the 14.5%y top bar: the title on its top 8%y, a menu button at the left and a share
 * button at the right, each 6%y wide, and below them the tab strip in a horizontal scroll view. A
 * shadow is then attached under the bar.
 */
public static String  _drawtop() throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _reflection = null;
cyneto.android.app.shadow _shadow = null;
mostCurrent._topbar.Initialize(mostCurrent.activityBA,"");
mostCurrent._topbar.setColor(mostCurrent._ux._maincolor);
mostCurrent._title.Initialize(mostCurrent.activityBA,"");
mostCurrent._title.setText(BA.ObjectToCharSequence("Fnan App"));
mostCurrent._title.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._title.setTextSize((float) (20));
mostCurrent._title.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
mostCurrent._topbar.AddView((android.view.View)(mostCurrent._title.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8),mostCurrent.activityBA));
// The "MenuBtn" prefix routes taps to MenuBtn_Click.
mostCurrent._menubtn.Initialize(mostCurrent.activityBA,"MenuBtn");
mostCurrent._menubtn.setTypeface(anywheresoftware.b4a.objects.B4XViewWrapper.XUI.CreateFontAwesome((float) (20)).ToNativeFont().getObject());
mostCurrent._menubtn.setText(BA.ObjectToCharSequence(Character.valueOf(anywheresoftware.b4a.keywords.Common.Chr((int) (61449)))));
mostCurrent._menubtn.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._menubtn.setTextSize((float) (21));
mostCurrent._menubtn.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
mostCurrent._topbar.AddView((android.view.View)(mostCurrent._menubtn.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA),(int) (0),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (6),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8),mostCurrent.activityBA));
mostCurrent._sharebtn.Initialize(mostCurrent.activityBA,"ShareBtn");
mostCurrent._sharebtn.setTypeface(anywheresoftware.b4a.objects.B4XViewWrapper.XUI.CreateFontAwesome((float) (20)).ToNativeFont().getObject());
mostCurrent._sharebtn.setText(BA.ObjectToCharSequence(Character.valueOf(anywheresoftware.b4a.keywords.Common.Chr((int) (61920)))));
mostCurrent._sharebtn.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._sharebtn.setTextSize((float) (21));
mostCurrent._sharebtn.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
// The left edge is 99%x minus the button's 6%y width, so the button ends at 99%x.
mostCurrent._topbar.AddView((android.view.View)(mostCurrent._sharebtn.getObject()),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (99),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (6),mostCurrent.activityBA)),(int) (0),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (6),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8),mostCurrent.activityBA));
mostCurrent._tabstp.Initialize(mostCurrent.activityBA,"Tabstp");
// Seven tabs, all showing the same show pane. Tabstp_TabChanged maps tab positions 0 to 6 to
// category names in this order, so both lists have to change together.
mostCurrent._tabstp.AddTab2("\u12a0\u12cb\u1293\u12ca \u12dc\u1293",(android.view.View)(mostCurrent._showpane.getObject()));
mostCurrent._tabstp.AddTab2("\u1325\u12d5\u1293",(android.view.View)(mostCurrent._showpane.getObject()));
mostCurrent._tabstp.AddTab2("\u1235\u1356\u122d\u1275",(android.view.View)(mostCurrent._showpane.getObject()));
mostCurrent._tabstp.AddTab2("\u1356\u1208\u1272\u12ad\u1235",(android.view.View)(mostCurrent._showpane.getObject()));
mostCurrent._tabstp.AddTab2("\u1233\u12ed\u1290\u1295 \u1274\u12ad\u1296\u120e\u1305\u1295",(android.view.View)(mostCurrent._showpane.getObject()));
mostCurrent._tabstp.AddTab2("\u133e\u1273\u12cd \u134d\u1245\u122a",(android.view.View)(mostCurrent._showpane.getObject()));
mostCurrent._tabstp.AddTab2("\u1325\u1260\u1263\u1275",(android.view.View)(mostCurrent._showpane.getObject()));
mostCurrent._tabstp.setColor(mostCurrent._ux._maincolor);
// the tab strip is wider than the screen, so it is put into a horizontal scroll view
mostCurrent._tabpane.Initialize(mostCurrent.activityBA,(int) (0),"");
// The tab host is 180%x wide and 10%y high, and the scroll panel is widened to match so the strip
// can scroll.
mostCurrent._tabpane.getPanel().AddView((android.view.View)(mostCurrent._tabstp.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (180),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (10),mostCurrent.activityBA));
mostCurrent._tabpane.getPanel().setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (180),mostCurrent.activityBA));
mostCurrent._topbar.AddView((android.view.View)(mostCurrent._tabpane.getObject()),(int) (0),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (10),mostCurrent.activityBA));
_reflection = new anywheresoftware.b4a.agraham.reflection.Reflection();
_reflection.Target = (Object)(mostCurrent._tabpane.getObject());
// The reflection call takes false as text together with its type name.
_reflection.RunMethod2("setHorizontalScrollBarEnabled",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.False),"java.lang.boolean");
mostCurrent._viewpane.AddView((android.view.View)(mostCurrent._topbar.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (14.5),mostCurrent.activityBA));
_shadow = new cyneto.android.app.shadow();
_shadow._initialize(mostCurrent.activityBA);
// The shadow gets viewpane, the top bar, a translucent dark color ARGB(50,10,10,10), 0, 1dip and
// 2dip.
_shadow._start1(mostCurrent._viewpane,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._topbar.getObject()))),anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (50),(int) (10),(int) (10),(int) (10)),(float) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)));
return "";
}
/**
 * Closes the progress dialog and replaces the list with one centered message 70%y high. When
 * nodata is true, it also writes "none" as the saved copy of the current category.
 */
public static String  _emptydatainternet(boolean _nodata) throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _message = null;
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
mostCurrent._showpane.getPanel().RemoveAllViews();
_message = new anywheresoftware.b4a.objects.LabelWrapper();
_message.Initialize(mostCurrent.activityBA,"");
_message.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD);
if (_nodata) { 
_message.setText(BA.ObjectToCharSequence("No Data Available"));
// remember that this category has no content
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_category+".fml","none");
 }else {
_message.setText(BA.ObjectToCharSequence("No Internet Connection"));
 };
_message.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.DarkGray);
_message.setTextSize((float) (23));
_message.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
mostCurrent._showpane.getPanel().AddView((android.view.View)(_message.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (70),mostCurrent.activityBA));
mostCurrent._showpane.getPanel().setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (70),mostCurrent.activityBA));
return "";
}
/**
 * Sets the offline flag and reads <category>.fml from the internal directory. If the file parses
 * as a JSON array, its items are appended to ContentList and drawn. A parse failure shows "No Data
 * Available", and a missing file shows "No Internet Connection".
 */
public static String  _fetchoffline() throws Exception{
String _json = "";
anywheresoftware.b4a.objects.collections.JSONParser _parser = null;
anywheresoftware.b4a.objects.collections.List _listarray = null;
anywheresoftware.b4a.objects.collections.Map _obj1 = null;
cyneto.android.app.main._contentdata _newdata = null;
_isoffline = anywheresoftware.b4a.keywords.Common.True;
anywheresoftware.b4a.keywords.Common.LogImpl("54456450",_category,0);
// fall back to the copy of the category saved by the last successful download
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_category+".fml")) { 
_json = anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_category+".fml");
anywheresoftware.b4a.keywords.Common.LogImpl("54456453",_json,0);
_parser = new anywheresoftware.b4a.objects.collections.JSONParser();
_listarray = new anywheresoftware.b4a.objects.collections.List();
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
try {
_parser.Initialize(_json);
_listarray = _parser.NextArray();
{
final int limit = (int) (_listarray.getSize()-1);
for (int _i = (int) (0) ; _i <= limit; _i++) {
_obj1 = new anywheresoftware.b4a.objects.collections.Map();
_obj1 = (anywheresoftware.b4a.objects.collections.Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_listarray.Get(_i))));
_newdata = new cyneto.android.app.main._contentdata();
_newdata.Initialize();
_newdata.Title = BA.ObjectToString(_obj1.Get((Object)("title")));
_newdata.Summary = BA.ObjectToString(_obj1.Get((Object)("summary")));
// The poster field is a file name. The picture URL is built as <apiaddress>poster/<poster>, so it
// contains "http" and the card loads it through Picasso.
_newdata.Picture = mostCurrent._main._apiaddress+"poster/"+BA.ObjectToString(_obj1.Get((Object)("poster")));
_newdata.URL = BA.ObjectToString(_obj1.Get((Object)("urlink")));
mostCurrent._contentlist.Add((Object)(_newdata));
 }
};
_drawshowcase();
 } 
       catch (Exception e) {
			processBA.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("54456472",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
_emptydatainternet(anywheresoftware.b4a.keywords.Common.True);
 };
 }else {
_emptydatainternet(anywheresoftware.b4a.keywords.Common.False);
 };
return "";
}
/**
 * Starts the GetAdvertisingId state machine and wraps it as a ResumableSubWrapper, so a caller can
 * wait for its complete event.
 */
public static anywheresoftware.b4a.keywords.Common.ResumableSubWrapper  _getadvertisingid() throws Exception{
ResumableSub_GetAdvertisingId rsub = new ResumableSub_GetAdvertisingId(null);
rsub.resume(processBA, null);
return (anywheresoftware.b4a.keywords.Common.ResumableSubWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.Common.ResumableSubWrapper(), rsub);
}
/**
 * State 0 calls the static GetAdvertisingId through JavaObject and waits for advertisingid_ready.
 * State 1 reads success and id and returns the id, which is "" on failure, as the result.
 */
public static class ResumableSub_GetAdvertisingId extends BA.ResumableSub {
public ResumableSub_GetAdvertisingId(cyneto.android.app.home parent) {
this.parent = parent;
}
cyneto.android.app.home parent;
anywheresoftware.b4j.object.JavaObject _jo = null;
boolean _success = false;
String _id = "";

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
{
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,null);return;}
case 0:
this.state = -1;
_jo = new anywheresoftware.b4j.object.JavaObject();
_jo = (anywheresoftware.b4j.object.JavaObject)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), (Object)(home.getObject())));
_jo.RunMethod("GetAdvertisingId",(Object[])(anywheresoftware.b4a.keywords.Common.Null));
anywheresoftware.b4a.keywords.Common.WaitFor("advertisingid_ready", processBA, this, null);
this.state = 1;
return;
case 1:
this.state = -1;
_success = (Boolean) result[0];
_id = (String) result[1];
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,(Object)(_id));
return;
            }
        }
    }
}
/**
 * Empty on purpose: its name is the event that GetAdvertisingId's state machine waits for.
 */
public static void  _advertisingid_ready(boolean _success,String _id) throws Exception{
}
/**
 * Asks Play services for the advertising id off the main thread; the answer is raised as
 * advertisingid_ready(success, id) on the main thread.
 */
public static void GetAdvertisingId() {
    // Each call starts a new thread, because the Play services lookup blocks and must not run on
    // the main thread.
    new Thread(new Runnable() {
        public void run() {
            Object[] res;
            try {
                res = new Object[] {true, com.google.android.gms.ads.identifier.AdvertisingIdClient.getAdvertisingIdInfo(BA.applicationContext).getId()};
            } catch (Exception e) {
                // Any exception, for example missing Play services, yields success false and an
                // empty id.
                res = new Object[] {false, ""};
            }
            processBA.raiseEventFromDifferentThread(null, null, 0, "advertisingid_ready", true, res);
        }
    }).start();
}
/**
 * Runs before each activity_create and gives the new instance fresh wrappers. It resets the
 * category to "", the page to 1 and the ad counter and flag.
 */
public static String  _globals() throws Exception{
mostCurrent._wallpaper = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._viewpane = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._topbar = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._showpane = new anywheresoftware.b4a.objects.ScrollViewWrapper();
mostCurrent._tabstp = new anywheresoftware.b4a.objects.TabHostWrapper();
mostCurrent._tabpane = new anywheresoftware.b4a.objects.HorizontalScrollViewWrapper();
mostCurrent._title = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._menubtn = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._sharebtn = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._pica = new uk.co.martinpearman.b4a.squareup.picasso.Picasso();
mostCurrent._contentlist = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._category = "";
mostCurrent._refreshbtn = new de.amberhome.objects.appcompat.ACButtonWrapper();
mostCurrent._morebtn = new de.amberhome.objects.appcompat.ACButtonWrapper();
_pageint = (int) (1);
mostCurrent._intent = new b4a.example.intentid();
_actioncount = 0;
_isready4ads = false;
mostCurrent._bannerad = new anywheresoftware.b4a.admobwrapper.AdViewWrapper();
mostCurrent._iad = new anywheresoftware.b4a.admobwrapper.AdViewWrapper.InterstitialAdWrapper();
mostCurrent._adspane = new anywheresoftware.b4a.objects.PanelWrapper();
return "";
}
public static String  _iad_adclosed() throws Exception{
// Loads the next interstitial as soon as the shown one is closed.
mostCurrent._iad.LoadAd();
return "";
}
public static String  _iad_adopened() throws Exception{
// Opening an interstitial clears the ready flag, so the action count starts again.
if (_isready4ads==anywheresoftware.b4a.keywords.Common.True) { 
_isready4ads = anywheresoftware.b4a.keywords.Common.False;
 };
return "";
}
/**
 * Empty on purpose: its name is the event that CheckAppVersion waits for.
 */
public static void  _jobdone(cyneto.android.app.httpjob _j) throws Exception{
}
/**
 * Empty on purpose: its name is the event that CheckAppVersion waits for after the message box.
 */
public static void  _msgbox_result(int _result) throws Exception{
}
/**
 * The callback named by tab changes and Refresh. _str is the response body: on success it is
 * parsed as the first page, otherwise the saved copy is used.
 */
public static String  _loadcontent(cyneto.android.app.httpjob _j,String _str) throws Exception{
if (_j._success) { 
_isoffline = anywheresoftware.b4a.keywords.Common.False;
anywheresoftware.b4a.keywords.Common.LogImpl("54259843","JSON: "+_str.trim(),0);
_parsedata(_str);
 }else {
_fetchoffline();
 };
return "";
}
public static String  _menubtn_click() throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("54128769","Menu Clicked",0);
// Opens the About activity.
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._about.getObject()));
return "";
}
/**
 * Counts an action, moves to the next page and requests it with MoreContent as the callback.
 * Example: on category Sport at page 1, the request is <apiaddress>fetch.php?cate=Sport&page=2.
 */
public static String  _morebtn_click() throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("54194305","MOre Clicked",0);
_adsactionchecker();
_pageint = (int) (_pageint+1);
anywheresoftware.b4a.keywords.Common.ProgressDialogShow(mostCurrent.activityBA,BA.ObjectToCharSequence("Loading"));
mostCurrent._requestservice._callback = home.getObject();
mostCurrent._requestservice._callsubb = "MoreContent";
mostCurrent._requestservice._isinit = anywheresoftware.b4a.keywords.Common.False;
// After this block _onwork is true, whatever its value was before.
if (mostCurrent._requestservice._onwork==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._requestservice._onwork = anywheresoftware.b4a.keywords.Common.True;
 };
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(processBA,(Object)(mostCurrent._requestservice.getObject()),"Getter",mostCurrent._main._apiaddress+"fetch.php?cate="+_category+"&page="+BA.NumberToString(_pageint));
return "";
}
/**
 * On failure the dialog closes, a toast is shown and the page number goes back, so the next More
 * asks for the same page; the list and the More button stay as they are.
 */
public static String  _morecontent(cyneto.android.app.httpjob _j,String _str) throws Exception{
if (_j._success) { 
_isoffline = anywheresoftware.b4a.keywords.Common.False;
anywheresoftware.b4a.keywords.Common.LogImpl("54325379","JSON: "+_str.trim(),0);
_parsemoredata(_str);
 }else {
_pageint = (int) (_pageint-1);
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("No internet connetion found"),anywheresoftware.b4a.keywords.Common.False);
 };
return "";
}
/**
 * A trimmed body of "none" shows "No Data Available" and saves "none". Otherwise each array object
 * is appended to ContentList, the trimmed body is saved as the category's offline copy and the
 * list is drawn. Callers that request page 1 clear ContentList first. Any exception while parsing
 * or saving shows "No Internet Connection" instead.
 */
public static String  _parsedata(String _jsonstr) throws Exception{
anywheresoftware.b4a.objects.collections.JSONParser _parser = null;
anywheresoftware.b4a.objects.collections.List _listarray = null;
anywheresoftware.b4a.objects.collections.Map _obj1 = null;
cyneto.android.app.main._contentdata _newdata = null;
if (_jsonstr.trim().equals("none")) { 
_emptydatainternet(anywheresoftware.b4a.keywords.Common.True);
 }else {
try {
_parser = new anywheresoftware.b4a.objects.collections.JSONParser();
_listarray = new anywheresoftware.b4a.objects.collections.List();
_parser.Initialize(_jsonstr.trim());
_listarray = _parser.NextArray();
{
final int step13 = 1;
final int limit13 = (int) (_listarray.getSize()-1);
// The step is the constant 1, so this is a plain loop from 0 to size-1. An empty array adds
// nothing but is still saved and drawn.
for (int _i = (int) (0) ; (step13 > 0 && _i <= limit13) || (step13 < 0 && _i >= limit13); _i = ((int)(0 + _i + step13)) ) {
_obj1 = new anywheresoftware.b4a.objects.collections.Map();
_obj1 = (anywheresoftware.b4a.objects.collections.Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_listarray.Get(_i))));
_newdata = new cyneto.android.app.main._contentdata();
_newdata.Initialize();
_newdata.Title = BA.ObjectToString(_obj1.Get((Object)("title")));
_newdata.Summary = BA.ObjectToString(_obj1.Get((Object)("summary")));
_newdata.Picture = mostCurrent._main._apiaddress+"poster/"+BA.ObjectToString(_obj1.Get((Object)("poster")));
_newdata.URL = BA.ObjectToString(_obj1.Get((Object)("urlink")));
mostCurrent._contentlist.Add((Object)(_newdata));
 }
};
// keep a copy for offline use
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_category+".fml",_jsonstr.trim());
_drawshowcase();
 } 
       catch (Exception e46) {
			processBA.setLastException(e46);
anywheresoftware.b4a.keywords.Common.LogImpl("54522006",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
_emptydatainternet(anywheresoftware.b4a.keywords.Common.False);
 };
 };
return "";
}
/**
 * A trimmed body of "none" ends paging: it closes the dialog, shows a toast and removes the More
 * button from the list. Otherwise the new items are appended, the saved file is extended with them
 * and the whole list is redrawn.
 */
public static String  _parsemoredata(String _jsonstr) throws Exception{
anywheresoftware.b4a.objects.collections.JSONParser _parser = null;
anywheresoftware.b4a.objects.collections.List _listarray = null;
anywheresoftware.b4a.objects.collections.Map _obj1 = null;
cyneto.android.app.main._contentdata _newdata = null;
String _tempjson = "";
if (_jsonstr.trim().equals("none")) { 
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("No more Content"),anywheresoftware.b4a.keywords.Common.False);
mostCurrent._morebtn.RemoveView();
 }else {
try {
_parser = new anywheresoftware.b4a.objects.collections.JSONParser();
_listarray = new anywheresoftware.b4a.objects.collections.List();
_parser.Initialize(_jsonstr.trim());
_listarray = _parser.NextArray();
{
final int step13 = 1;
final int limit13 = (int) (_listarray.getSize()-1);
for (int _i = (int) (0) ; (step13 > 0 && _i <= limit13) || (step13 < 0 && _i >= limit13); _i = ((int)(0 + _i + step13)) ) {
_obj1 = new anywheresoftware.b4a.objects.collections.Map();
_obj1 = (anywheresoftware.b4a.objects.collections.Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_listarray.Get(_i))));
_newdata = new cyneto.android.app.main._contentdata();
_newdata.Initialize();
_newdata.Title = BA.ObjectToString(_obj1.Get((Object)("title")));
_newdata.Summary = BA.ObjectToString(_obj1.Get((Object)("summary")));
_newdata.Picture = mostCurrent._main._apiaddress+"poster/"+BA.ObjectToString(_obj1.Get((Object)("poster")));
_newdata.URL = BA.ObjectToString(_obj1.Get((Object)("urlink")));
mostCurrent._contentlist.Add((Object)(_newdata));
 }
};
// merge the saved array and the new page into one JSON array
_tempjson = "[{"+anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_category+".fml").replace("[{","").replace("}]","")+"},{"+_jsonstr.trim().replace("[{","").replace("}]","")+"}]";
anywheresoftware.b4a.keywords.Common.LogImpl("54587545",_tempjson,0);
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_category+".fml",_tempjson);
_drawshowcase();
 } 
       catch (Exception e60) {
			processBA.setLastException(e60);
anywheresoftware.b4a.keywords.Common.LogImpl("54587549",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
 };
 };
return "";
}
public static String  _process_globals() throws Exception{
// Resets the offline flag once per process.
_isoffline = false;
return "";
}
/**
 * Counts an action, goes back to page 1, empties ContentList and requests the first page again
 * with LoadContent as the callback.
 */
public static String  _refreshbtn_click() throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("53997697","Refresh Hit",0);
_adsactionchecker();
_pageint = (int) (1);
anywheresoftware.b4a.keywords.Common.ProgressDialogShow(mostCurrent.activityBA,BA.ObjectToCharSequence("Loading"));
mostCurrent._contentlist.Clear();
mostCurrent._requestservice._callback = home.getObject();
mostCurrent._requestservice._callsubb = "LoadContent";
mostCurrent._requestservice._isinit = anywheresoftware.b4a.keywords.Common.False;
if (mostCurrent._requestservice._onwork==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._requestservice._onwork = anywheresoftware.b4a.keywords.Common.True;
 };
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(processBA,(Object)(mostCurrent._requestservice.getObject()),"Getter",mostCurrent._main._apiaddress+"fetch.php?cate="+_category+"&page=1");
return "";
}
public static String  _retryadshow() throws Exception{
// Reloads both the interstitial and the banner.
anywheresoftware.b4a.keywords.Common.LogImpl("55177346","Rerty Intestitiacial Ads",0);
mostCurrent._iad.LoadAd();
mostCurrent._bannerad.LoadAd();
return "";
}
public static String  _sharebtn_click() throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("54063233","Share Clicked",0);
// Shares the store-link text through the intentid module.
mostCurrent._intent._initialize(processBA);
mostCurrent._intent._sharetext("Download at Google Play: https://play.google.com/store/apps/details?id=cyneto.android.app",anywheresoftware.b4a.keywords.Common.True);
return "";
}
public static String  _snack_click() throws Exception{
// Raised by the snackbar's EXIT action set up in activity_KeyPress.
anywheresoftware.b4a.keywords.Common.ExitApplication();
return "";
}
/**
 * Runs on every tab change and once from DrawLayout. It resets the page to 1, picks the category
 * for the current tab, shows the progress dialog, counts an action, empties ContentList and
 * requests page 1 with LoadContent as the callback.
 */
public static String  _tabstp_tabchanged() throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("53866625","TabChanged",0);
_pageint = (int) (1);
if (mostCurrent._tabstp.getCurrentTab()==0) { 
mostCurrent._category = "News";};
if (mostCurrent._tabstp.getCurrentTab()==1) { 
mostCurrent._category = "Health";};
if (mostCurrent._tabstp.getCurrentTab()==2) { 
mostCurrent._category = "Sport";};
if (mostCurrent._tabstp.getCurrentTab()==3) { 
mostCurrent._category = "Politics";};
if (mostCurrent._tabstp.getCurrentTab()==4) { 
mostCurrent._category = "Technology";};
if (mostCurrent._tabstp.getCurrentTab()==5) { 
mostCurrent._category = "Love";};
if (mostCurrent._tabstp.getCurrentTab()==6) { 
mostCurrent._category = "Art";};
anywheresoftware.b4a.keywords.Common.ProgressDialogShow(mostCurrent.activityBA,BA.ObjectToCharSequence("Loading"));
_adsactionchecker();
mostCurrent._contentlist.Clear();
mostCurrent._requestservice._callback = home.getObject();
mostCurrent._requestservice._callsubb = "LoadContent";
mostCurrent._requestservice._isinit = anywheresoftware.b4a.keywords.Common.False;
if (mostCurrent._requestservice._onwork==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._requestservice._onwork = anywheresoftware.b4a.keywords.Common.True;
 };
// Example: on tab 2 the request is <apiaddress>fetch.php?cate=Sport&page=1.
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(processBA,(Object)(mostCurrent._requestservice.getObject()),"Getter",mostCurrent._main._apiaddress+"fetch.php?cate="+_category+"&page=1");
return "";
}
/**
 * Reads /etc/hosts line by line and returns true if any line contains "admob" in any letter case.
 */
public static boolean  _testblocker() throws Exception{
anywheresoftware.b4a.objects.collections.List _hosts = null;
boolean _blocked = false;
int _i = 0;
_hosts = new anywheresoftware.b4a.objects.collections.List();
_blocked = anywheresoftware.b4a.keywords.Common.False;
// an ad blocker usually lists the ad hosts in the hosts file
_hosts = anywheresoftware.b4a.keywords.Common.File.ReadList("/etc/","hosts");
{
final int step2 = 1;
final int limit2 = (int) (_hosts.getSize()-1);
for (_i = (int) (0) ; (step2 > 0 && _i <= limit2) || (step2 < 0 && _i >= limit2); _i = ((int)(0 + _i + step2)) ) {
if (BA.ObjectToString(_hosts.Get(_i)).toLowerCase().contains("admob")) { 
_blocked = anywheresoftware.b4a.keywords.Common.True;
 };
 }
};
if (true) return _blocked;
return false;
}
/**
 * The blocker test only decides whether "ADS blocked" is logged; the ads below load either way.
 * The banner height follows the approximate screen size: under 6, a landscape screen gets 32dip
 * and a portrait one 50dip; from 6 up, 90dip, and the ads strip grows to 90dip as well. Example: a
 * phone of size 5 in portrait gets a 50dip banner inside the 56dip strip.
 */
public static String  _tobring() throws Exception{
int _a = 0;
double _ratio = 0;
if (_testblocker()) { 
anywheresoftware.b4a.keywords.Common.LogImpl("54718594","ADS blocked",0);
 };
// The "BannerAd" prefix routes the banner's events to the BannerAd_* subs.
mostCurrent._bannerad.Initialize2(mostCurrent.activityBA,"BannerAd","YOUR_BANNER_AD_UNIT_ID",mostCurrent._bannerad.SIZE_SMART_BANNER);
_ratio = anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(mostCurrent.activityBA).getApproximateScreenSize();
_a = 0;
// banner height depends on screen size and orientation
if (_ratio<6) { 
if (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)>anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)) { 
_a = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (32));
 }else {
_a = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50));
 };
 }else {
_a = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (90));
mostCurrent._adspane.setHeight(_a);
 };
mostCurrent._adspane.AddView((android.view.View)(mostCurrent._bannerad.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),_a);
mostCurrent._bannerad.LoadAd();
// The "iad" prefix routes the interstitial's events to the iad_* subs. The first ad is loaded
// right away so AdsActionChecker can find it ready.
mostCurrent._iad.Initialize(mostCurrent.activityBA,"iad","YOUR_INTERSTITIAL_AD_UNIT_ID");
mostCurrent._iad.LoadAd();
return "";
}
}
