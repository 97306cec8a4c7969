/*
 * Shows one news item full screen, with views built in code. The lifecycle follows the about
 * screen: onCreate makes the process BA once, WaitForLayout polls until the layout is measured,
 * and afterFirstLayout runs the process globals, then the per-instance globals, then
 * activity_create. The item comes from the static _head, which outlives each activity instance.
 * activity_create reads its picture address, title and summary, and every view it adds shares the
 * event name "Article". A tap on any of them reaches _article_click, which opens the item's URL in
 * another activity.
 */
package cyneto.android.app;

import android.os.Bundle;
import android.view.Window;

import androidx.appcompat.app.AppCompatActivity;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;

/** The headline screen: the chosen item (_head), its picture, title and summary; a tap opens the whole article. */
public class headlines extends AppCompatActivity {
	public static headlines mostCurrent;
	static boolean afterFirstLayout;
	static boolean isFirst = true;
	BALayout layout;
	public static BA processBA;
	BA activityBA;
	ActivityWrapper _activity;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mostCurrent = this;
		// Only the first create in the process builds processBA and loads its sub table; later
		// instances reuse it.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "cyneto.android.app", "cyneto.android.app.headlines");
			processBA.loadHtSubs(this.getClass());
			BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
		}
		processBA.setActivityPaused(true);
		this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
		WaitForLayout wl = new WaitForLayout();
		if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
			BA.handler.postDelayed(wl, 5);
	}
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout || mostCurrent == null)
				return;
			// The layout has no width until it is measured, so the check repeats every 5 ms until
			// it has one.
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	private void afterFirstLayout() {
		if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "cyneto.android.app", "cyneto.android.app.headlines");
		processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
		anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
		_activity = new ActivityWrapper(activityBA, "activity");
		main.initializeProcessGlobals();
		// Runs _globals before activity_create so that the view wrappers and Picasso exist when it
		// uses them.
		initializeGlobals();
		BA.LogInfo("** Activity (headlines) Create, isFirst = " + isFirst + " **");
		processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// A pause inside activity_create sets mostCurrent to null, and the activity then stays
		// paused.
		if (this != mostCurrent)
			return;
		processBA.setActivityPaused(false);
		BA.LogInfo("** Activity (headlines) Resume **");
	}
	@Override
	public void onPause() {
		super.onPause();
		if (_activity == null || this != mostCurrent)
			return;
		BA.LogInfo("** Activity (headlines) Pause, UserClosed = " + isFinishing() + " **");
		processBA.setActivityPaused(true);
		mostCurrent = null;
	}
	@Override
	public void onResume() {
		super.onResume();
		mostCurrent = this;
		if (activityBA != null)
			processBA.setActivityPaused(false);
	}
	public static Class<?> getObject() {
		return headlines.class;
	}

public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Static, so it is shared by every instance and kept across recreations; _process_globals replaces
 * it with an empty item once per process.
 */
public static cyneto.android.app.main._contentdata _head = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _picture = null;
public anywheresoftware.b4a.objects.LabelWrapper _titlelbl = null;
public anywheresoftware.b4a.objects.LabelWrapper _summarylbl = null;
public uk.co.martinpearman.b4a.squareup.picasso.Picasso _pica = null;

private static void initializeGlobals() {
processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
}
public static String  _globals() throws Exception{
// Fresh wrappers on each create; mostCurrent already points at the new instance here.
mostCurrent._picture = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._titlelbl = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._summarylbl = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._pica = new uk.co.martinpearman.b4a.squareup.picasso.Picasso();
return "";
}
public static String  _process_globals() throws Exception{
// Called once per process from main.initializeProcessGlobals, so a new create does not overwrite
// an item set later.
_head = new cyneto.android.app.main._contentdata();
return "";
}
/**
 * The picture takes the top 35% of the screen, the title runs from 37% to 49% and the summary
 * from 50% to 95%. Each of them raises Article_Click.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._activity.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
// Picasso is initialized with processBA before any load; the LoadUrl further down depends on it.
mostCurrent._pica.Initialize(processBA);
// All three share the event name Article, so a click on any of them raises _article_click.
mostCurrent._picture.Initialize(mostCurrent.activityBA,"Article");
mostCurrent._titlelbl.Initialize(mostCurrent.activityBA,"Article");
mostCurrent._summarylbl.Initialize(mostCurrent.activityBA,"Article");
mostCurrent._activity.AddView((android.view.View)(mostCurrent._picture.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (35),mostCurrent.activityBA));
// Only a picture string containing "http" is loaded, and anything else leaves the image view
// empty. The bitmap is resized to the view's own box, 100% by 35%.
if (_head.Picture.contains("http")) { 
mostCurrent._pica.LoadUrl(_head.Picture).Resize(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (35),mostCurrent.activityBA)).IntoImageView(mostCurrent._picture.getObject());
 };
mostCurrent._titlelbl.setText(BA.ObjectToCharSequence(_head.Title));
mostCurrent._titlelbl.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._titlelbl.setTextSize((float) (20));
mostCurrent._titlelbl.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD);
// A left of 4% and a width of 92% leave an equal margin on each side: on an activity 1000 px wide,
// the label starts at 40 px and ends at 960 px.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._titlelbl.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (4),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (37),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (92),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (12),mostCurrent.activityBA));
mostCurrent._summarylbl.setText(BA.ObjectToCharSequence(_head.Summary));
mostCurrent._summarylbl.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.DarkGray);
mostCurrent._summarylbl.setTextSize((float) (16));
// Starts 1% of the height below the title's bottom edge, at 50% against 49%, and keeps the default
// typeface.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._summarylbl.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (4),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (50),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (92),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (45),mostCurrent.activityBA));
return "";
}
/**
 * Opens the whole article, the item's URL.
 */
public static String  _article_click() throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _i = null;
_i = new anywheresoftware.b4a.objects.IntentWrapper();
// ACTION_VIEW with the URL string; StartActivity hands the intent to whichever activity takes that
// address.
_i.Initialize(_i.ACTION_VIEW,_head.URL);
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(_i.getObject()));
return "";
}
}
