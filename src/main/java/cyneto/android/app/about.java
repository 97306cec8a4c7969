/*
 * Shows the designer layout "about" as an activity. onCreate builds the process-wide BA only when
 * processBA is null, keeps the activity paused, installs a BALayout and hands WaitForLayout to the
 * starter helper. WaitForLayout polls every 5 ms until the layout has a width, pins its size and
 * calls afterFirstLayout. That builds the activity BA, runs the process globals once, raises
 * activity_create and unpauses. The static mostCurrent is the instance being shown: onPause clears
 * it and onResume sets it, and each step checks it so that a replaced instance does nothing.
 */
package cyneto.android.app;

import android.os.Bundle;
import android.view.Window;

import androidx.appcompat.app.AppCompatActivity;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;

/** The about screen: the layout "about", placed by its designer script LS_about. */
public class about extends AppCompatActivity {
	public static about mostCurrent;
	/**
	 * Reset in each onCreate, and true once WaitForLayout has run, so that any later posts of it
	 * stop.
	 */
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
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "cyneto.android.app", "cyneto.android.app.about");
			processBA.loadHtSubs(this.getClass());
			BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
		}
		processBA.setActivityPaused(true);
		this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		// Drops the weak reference to the previous activity's BA; afterFirstLayout sets the new
		// one.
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
			// A width of 0 means the layout is not measured yet, so the check is posted again
			// after 5 ms.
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
		activityBA = new BA(this, layout, processBA, "cyneto.android.app", "cyneto.android.app.about");
		processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
		anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
		_activity = new ActivityWrapper(activityBA, "activity");
		main.initializeProcessGlobals();
		BA.LogInfo("** Activity (about) Create, isFirst = " + isFirst + " **");
		processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// Checked again because a pause during activity_create sets mostCurrent to null, and the
		// activity must then stay paused.
		if (this != mostCurrent)
			return;
		processBA.setActivityPaused(false);
		BA.LogInfo("** Activity (about) Resume **");
	}
	@Override
	public void onPause() {
		super.onPause();
		if (_activity == null || this != mostCurrent)
			return;
		BA.LogInfo("** Activity (about) Pause, UserClosed = " + isFinishing() + " **");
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
		return about.class;
	}

public anywheresoftware.b4a.keywords.Common __c = null;

public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._activity.LoadLayout("about",mostCurrent.activityBA);
return "";
}
}
