package anywheresoftware.b4a;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.lang.ref.WeakReference;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

/**
 * Stand-in for B4A's runtime core (BA): one per module (the process BA), one per running activity
 * and one per class instance. It finds a module's subs by name and raises events on them, holds the
 * subs waiting in Wait For, and the calls that CallSubDelayed keeps until a module runs.
 */
public class BA {
    public static Context applicationContext;
    public static Handler handler;
    public static final Locale cul = Locale.US;
    public static final ThreadLocal<Object> senderHolder = new ThreadLocal<Object>();
    public static Throwable lastException;
    /** Subs waiting in Wait For: {event, sender, resumable sub, BA}. */
    static final ArrayList<Object[]> waiting = new ArrayList<Object[]>();
    /** CallSubDelayed calls kept for a module (by class name) until it runs. */
    static final HashMap<String, ArrayList<Runnable>> delayed = new HashMap<String, ArrayList<Runnable>>();

    public HashMap<String, Method> htSubs;
    public BA processBA;
    public Service service;
    public Activity activity;
    public SharedProcessBA sharedProcessBA;
    public final String className;
    /** The class instance whose subs this BA calls; null for a module's static subs. */
    public final Object eventsTarget;
    public final BALayout vg;
    public final Context context;

    public static class SharedProcessBA {
        public WeakReference<BA> activityBA;
        boolean isActivityPaused = true;
    }

    public BA(Context context, BALayout vg, BA processBA, String notUsed, String className) {
        this.context = context;
        this.vg = vg;
        this.processBA = processBA;
        this.className = className;
        this.eventsTarget = null;
        if (context instanceof Activity)
            activity = (Activity) context;
        sharedProcessBA = processBA == null ? new SharedProcessBA() : processBA.sharedProcessBA;
        if (applicationContext == null)
            applicationContext = context.getApplicationContext();
        if (handler == null)
            handler = new Handler(Looper.getMainLooper());
    }

    public BA(BA parent, Object target, HashMap<String, Method> htSubs, String className) {
        this.context = parent.context;
        this.vg = parent.vg;
        this.processBA = parent.processBA == null ? parent : parent.processBA;
        this.activity = parent.activity;
        this.sharedProcessBA = parent.sharedProcessBA;
        this.htSubs = htSubs;
        this.className = className;
        this.eventsTarget = target;
    }

    /** Subs are the methods named _name; they are found by the lower-case name. */
    public void loadHtSubs(Class<?> cls) {
        htSubs = new HashMap<String, Method>();
        for (Method m : cls.getDeclaredMethods()) {
            if (m.getName().startsWith("_"))
                htSubs.put(m.getName().substring(1).toLowerCase(cul), m);
        }
    }

    private BA owner() {
        return htSubs != null || processBA == null ? this : processBA;
    }

    public boolean subExists(String sub) {
        BA o = owner();
        return o.htSubs != null && o.htSubs.containsKey(sub.toLowerCase(cul));
    }

    public Object raiseEvent(Object sender, String event, Object... params) {
        return raiseEvent2(sender, false, event, false, params);
    }

    /**
     * A sub waiting in Wait For for this event and sender is resumed; otherwise the sub named
     * event is called, unless the module is paused and allowDuringPause is false.
     */
    public Object raiseEvent2(Object sender, boolean allowDuringPause, String event, boolean throwErrorIfMissingSub,
                              Object... params) {
        event = event.toLowerCase(cul);
        if (resumeWaiting(event, sender, params))
            return null;
        BA o = owner();
        Method m = o.htSubs == null ? null : o.htSubs.get(event);
        if (m == null) {
            if (throwErrorIfMissingSub)
                throw new RuntimeException("Sub " + event + " was not found.");
            return null;
        }
        if (!allowDuringPause && o.sharedProcessBA.isActivityPaused && o.service == null && eventsTarget == null) {
            LogInfo("ignoring event (activity is paused): " + event);
            return null;
        }
        senderHolder.set(sender);
        try {
            return m.invoke(Modifier.isStatic(m.getModifiers()) ? null : o.eventsTarget, params == null ? new Object[0] : params);
        } catch (java.lang.reflect.InvocationTargetException e) {
            throw e.getCause() instanceof RuntimeException ? (RuntimeException) e.getCause() : new RuntimeException(e.getCause());
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    public void raiseEventFromUI(final Object sender, final String event, final Object... params) {
        handler.post(new Runnable() {
            public void run() {
                raiseEvent(sender, event, params);
            }
        });
    }

    public void raiseEventFromDifferentThread(final Object sender, Object container, int taskId, final String event,
                                              final boolean throwErrorIfMissingSub, final Object[] params) {
        handler.post(new Runnable() {
            public void run() {
                raiseEvent2(sender, true, event, throwErrorIfMissingSub, params);
            }
        });
    }

    public static void waitFor(String event, BA ba, ResumableSub rs, Object sender) {
        waiting.add(new Object[]{event.toLowerCase(cul), unwrap(sender), rs, ba});
    }

    static Object unwrap(Object o) {
        return o instanceof AbsObjectWrapper ? ((AbsObjectWrapper<?>) o).getObjectOrNull() : o;
    }

    /** Resumes the sub that waits for this event from this sender, or from any sender. */
    public static boolean resumeWaiting(String event, Object sender, Object[] params) {
        Object[] found = null;
        sender = unwrap(sender);
        for (Object[] w : waiting) {
            if (w[0].equals(event) && (w[1] == sender || (w[1] == null && found == null)))
                found = w;
        }
        if (found == null)
            return false;
        waiting.remove(found);
        try {
            ((ResumableSub) found[2]).resume((BA) found[3], params);
        } catch (Exception e) {
            throw e instanceof RuntimeException ? (RuntimeException) e : new RuntimeException(e);
        }
        return true;
    }

    /** Keeps a CallSubDelayed call for the module until it runs (see setActivityPaused). */
    public static void keepDelayed(String className, Runnable r) {
        ArrayList<Runnable> l = delayed.get(className);
        if (l == null)
            delayed.put(className, l = new ArrayList<Runnable>());
        l.add(r);
    }

    /** Posts the calls kept for this module. */
    public void runDelayed() {
        ArrayList<Runnable> l = delayed.remove(className);
        if (l != null)
            for (Runnable r : l)
                handler.post(r);
    }

    public boolean isActivityPaused() {
        return sharedProcessBA.isActivityPaused;
    }

    /** An activity that resumes gets the calls kept for it; a service gets them once started. */
    public void setActivityPaused(boolean value) {
        sharedProcessBA.isActivityPaused = value;
        if (!value && service == null)
            runDelayed();
    }

    /** Calls the module's hook sub of that name on target, if it has one; true consumes. */
    public boolean runHook(String hookName, Object target, Object[] args) {
        Method m = htSubs == null ? null : htSubs.get(hookName);
        if (m == null)
            return false;
        try {
            return Boolean.TRUE.equals(m.invoke(target, args));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void setLastException(Exception e) {
        lastException = e;
    }

    /** Hands the result to the module's activity_result sub. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        raiseEvent(null, "activity_result", requestCode, resultCode, data);
    }

    /** The shell (rapid debugger) mode of B4A's IDE does not exist here. */
    public static boolean isShellModeRuntimeCheck(BA ba) {
        return false;
    }

    public static void LogInfo(String message) {
        Log.i("B4A", message);
    }

    public static CharSequence ObjectToCharSequence(Object o) {
        return o instanceof CharSequence ? (CharSequence) o : String.valueOf(o);
    }

    public static String ObjectToString(Object o) {
        return String.valueOf(o);
    }

    public static double ObjectToNumber(Object o) {
        return o instanceof Number ? ((Number) o).doubleValue() : Double.parseDouble(String.valueOf(o));
    }

    public static String NumberToString(int value) {
        return String.valueOf(value);
    }

    public static <T extends Enum<T>> T getEnumFromString(Class<T> cls, String name) {
        return Enum.valueOf(cls, name);
    }

    /** The index of the first value that equals test, or -1. */
    public static int switchObjectToInt(Object test, Object... values) {
        for (int i = 0; i < values.length; i++)
            if (test.equals(values[i]))
                return i;
        return -1;
    }

    public interface SubDelegator {
        Object SubNotFound = new Object();

        Object callSub(String sub, Object sender, Object[] args) throws Exception;
    }

    /** A sub with Wait For, as a state machine: resume runs from state until the next Wait For. */
    public abstract static class ResumableSub {
        public int state;

        public abstract void resume(BA ba, Object[] result) throws Exception;
    }
}
