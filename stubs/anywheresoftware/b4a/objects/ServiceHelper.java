package anywheresoftware.b4a.objects;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

/**
 * Stand-in for B4A's service support. This app has no starter service to wait for, so activities
 * and services go on at once; a started service gets the calls kept for it after its start.
 */
public class ServiceHelper {
    private final Service service;

    public ServiceHelper(Service service) {
        this.service = service;
    }

    /** Makes sure the main thread's handler exists when a service is the first to run. */
    public static void init() {
        if (BA.handler == null)
            BA.handler = new Handler(Looper.getMainLooper());
    }

    /** Services here run in the background, never as foreground services. */
    public void StopAutomaticForeground() {
        service.stopForeground(Service.STOP_FOREGROUND_REMOVE);
    }

    public static class StarterHelper {
        public static boolean startFromActivity(Object activity, BA processBA, Runnable waitForLayout, boolean b) {
            return true;
        }

        public static boolean startFromServiceCreate(BA processBA, boolean b) {
            return true;
        }

        /** Runs the start, then hands the service the CallSubDelayed calls kept for it. */
        public static boolean onStartCommand(BA processBA, Runnable handleStart) {
            handleStart.run();
            processBA.runDelayed();
            return true;
        }

        public static void addWaitForLayout(Runnable r) {
            BA.handler.post(r);
        }

        /** addWaitForLayout keeps nothing: its start is already posted. */
        public static void removeWaitForLayout() {
        }

        /** The intent that started the service; a receiver's intent is the one it received. */
        public static IntentWrapper handleStartIntent(Intent intent, ServiceHelper helper, BA processBA) {
            Intent in = intent == null ? null : (Intent) intent.getParcelableExtra("b4a_internal_intent");
            return AbsObjectWrapper.ConvertToWrapper(new IntentWrapper(), in != null ? in : intent);
        }

        public static void startServiceFromReceiver(Context context, Intent intent, boolean foreground, Class<?> cls) {
            context.startService(intent);
        }
    }
}
