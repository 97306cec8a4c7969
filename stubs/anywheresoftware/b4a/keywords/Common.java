package anywheresoftware.b4a.keywords;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.app.Service;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.util.DisplayMetrics;
import android.util.Log;
import android.widget.Toast;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.constants.KeyCodes;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/** Stand-in for B4A's core keywords (Common): the members that the modules call. */
public class Common {
    public static final boolean True = true, False = false;
    public static final Object Null = null;
    public static float Density = 1f;
    public static final anywheresoftware.b4a.keywords.constants.Colors Colors = new anywheresoftware.b4a.keywords.constants.Colors();
    public static final GravityKeywords Gravity = new GravityKeywords();
    public static final TypefaceWrapper Typeface = new TypefaceWrapper();
    public static final KeyCodes KeyCodes = new KeyCodes();
    public static final DialogResponseKeywords DialogResponse = new DialogResponseKeywords();
    public static final FileKeywords File = new FileKeywords();
    public static final ApplicationKeywords Application = new ApplicationKeywords();

    public static class GravityKeywords {
        public static final int CENTER = android.view.Gravity.CENTER, CENTER_VERTICAL = android.view.Gravity.CENTER_VERTICAL,
                FILL = android.view.Gravity.FILL;
    }

    public static class DialogResponseKeywords {
        public static final int POSITIVE = DialogInterface.BUTTON_POSITIVE, CANCEL = DialogInterface.BUTTON_NEUTRAL;
    }

    /** Files: DirAssets names the app's assets, any other dir a folder. */
    public static class FileKeywords {
        public String getDirInternal() {
            return BA.applicationContext.getFilesDir().toString();
        }

        public String getDirAssets() {
            return "AssetsDir";
        }

        public InputStream open(String dir, String name) throws java.io.IOException {
            if (dir.equals(getDirAssets()))
                return BA.applicationContext.getAssets().open(name);
            return new java.io.FileInputStream(new java.io.File(dir, name));
        }

        public boolean Exists(String dir, String name) {
            // A folder cannot be opened as a stream, so Exists gives false for a folder here,
            // unlike B4A's File.Exists, which gives true for any existing file or folder.
            try {
                open(dir, name).close();
                return true;
            } catch (java.io.IOException e) {
                return false;
            }
        }

        public String ReadString(String dir, String name) throws java.io.IOException {
            try (InputStream in = open(dir, name)) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] b = new byte[8192];
                for (int n; (n = in.read(b)) > 0; )
                    out.write(b, 0, n);
                return out.toString("UTF-8");
            }
        }

        public void WriteString(String dir, String name, String text) throws java.io.IOException {
            try (FileOutputStream out = new FileOutputStream(new java.io.File(dir, name))) {
                out.write(text.getBytes(StandardCharsets.UTF_8));
            }
        }

        public List ReadList(String dir, String name) throws java.io.IOException {
            List l = new List();
            l.Initialize();
            // An empty file gives a list holding one empty string here, whereas B4A's
            // File.ReadList gives an empty list.
            for (String line : ReadString(dir, name).split("\r?\n"))
                l.Add(line);
            return l;
        }
    }

    public static class ApplicationKeywords {
        public String getPackageName() {
            return BA.applicationContext.getPackageName();
        }

        public String getVersionName() throws Exception {
            return BA.applicationContext.getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        }
    }

    public static class ResumableSubWrapper extends AbsObjectWrapper<BA.ResumableSub> {
    }

    public static class LayoutValues {
        public int Width, Height;
        public float Scale;

        /** The screen's diagonal in inches. */
        public double getApproximateScreenSize() {
            return Math.sqrt(Width * Width + Height * Height) / 160 / Scale;
        }
    }

    public static void LogImpl(String id, String message, int color) {
        Log.i("B4A", message);
    }

    public static int DipToCurrent(int length) {
        return (int) (Density * length);
    }

    private static DisplayMetrics metrics(BA ba) {
        return ba.context.getResources().getDisplayMetrics();
    }

    public static int PerXToCurrent(float percentage, BA ba) {
        return (int) ((ba.vg != null ? ba.vg.getWidth() : metrics(ba).widthPixels) * percentage / 100);
    }

    public static int PerYToCurrent(float percentage, BA ba) {
        return (int) ((ba.vg != null ? ba.vg.getHeight() : metrics(ba).heightPixels) * percentage / 100);
    }

    public static LayoutValues GetDeviceLayoutValues(BA ba) {
        LayoutValues lv = new LayoutValues();
        lv.Width = metrics(ba).widthPixels;
        lv.Height = metrics(ba).heightPixels;
        lv.Scale = metrics(ba).density;
        return lv;
    }

    public static double Floor(double v) {
        return Math.floor(v);
    }

    public static double Abs(double v) {
        return Math.abs(v);
    }

    public static double SinD(double degrees) {
        return Math.sin(Math.toRadians(degrees));
    }

    public static double CosD(double degrees) {
        return Math.cos(Math.toRadians(degrees));
    }

    public static char Chr(int code) {
        return (char) code;
    }

    public static Object Sender(BA ba) {
        return BA.senderHolder.get();
    }

    public static Throwable LastException(BA ba) {
        return BA.lastException;
    }

    /** The running activity of ba's module (or ba's own), null when none runs. */
    static Activity activityOf(BA ba) {
        if (ba.activity != null)
            return ba.activity;
        BA a = ba.sharedProcessBA.activityBA == null ? null : ba.sharedProcessBA.activityBA.get();
        return a == null ? null : a.activity;
    }

    /** Starts an activity module (its class) or an intent. */
    public static void StartActivity(BA ba, Object activity) {
        Intent i = activity instanceof Intent ? (Intent) activity : new Intent(BA.applicationContext, (Class<?>) activity);
        Activity a = activityOf(ba);
        if (a != null)
            a.startActivity(i);
        else
            BA.applicationContext.startActivity(i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    public static void CallSubDelayed2(BA ba, Object component, String sub, Object arg) {
        callSubDelayed(ba, component, sub, new Object[]{arg});
    }

    public static void CallSubDelayed3(BA ba, Object component, String sub, Object arg1, Object arg2) {
        callSubDelayed(ba, component, sub, new Object[]{arg1, arg2});
    }

    /**
     * Calls the sub later on the main thread: on a class instance, or on a module (its class) once
     * it runs. A service that does not run is started; an activity gets the call when it resumes.
     */
    static void callSubDelayed(BA ba, final Object component, final String sub, final Object[] args) {
        final Object sender = ba.eventsTarget;
        BA.handler.post(new Runnable() {
            public void run() {
                if (component instanceof B4AClass.ImplB4AClass) {
                    ((B4AClass.ImplB4AClass) component).ba.raiseEvent(sender, sub, args);
                    return;
                }
                Class<?> c = (Class<?>) component;
                BA target;
                try {
                    target = (BA) c.getField("processBA").get(null);
                } catch (ReflectiveOperationException e) {
                    throw new RuntimeException(e);
                }
                boolean service = Service.class.isAssignableFrom(c);
                if (target == null || (service ? target.service == null : target.isActivityPaused())) {
                    // An activity that is not running only has the call kept until it resumes
                    // here, whereas B4A's CallSubDelayed also brings such an activity to the
                    // front.
                    BA.keepDelayed(c.getName(), this);
                    if (service)
                        BA.applicationContext.startService(new Intent(BA.applicationContext, c));
                    return;
                }
                target.raiseEvent2(sender, true, sub, false, args);
            }
        });
    }

    public static void WaitFor(String event, BA ba, BA.ResumableSub rs, Object sender) {
        BA.waitFor(event, ba, rs, sender);
    }

    /** Raises Complete, later, for the sub that waits for rs. */
    public static void ReturnFromResumableSub(final BA.ResumableSub rs, final Object value) {
        BA.handler.post(new Runnable() {
            public void run() {
                BA.resumeWaiting("complete", rs, new Object[]{value});
            }
        });
    }

    public static void ProgressDialogShow(BA ba, CharSequence text) {
        ProgressDialogHide();
        Msgbox.progress = ProgressDialog.show(activityOf(ba), "", text, true, true);
    }

    public static void ProgressDialogHide() {
        if (Msgbox.progress != null)
            Msgbox.progress.dismiss();
        Msgbox.progress = null;
    }

    public static void ToastMessageShow(CharSequence text, boolean longDuration) {
        Toast.makeText(BA.applicationContext, text, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }

    /** Shows a dialog; the button pressed (a DialogResponse) comes back as Msgbox_Result. */
    public static Object Msgbox2Async(CharSequence message, CharSequence title, String positive, String cancel,
                                      String negative, CanvasWrapper.BitmapWrapper icon, final BA ba, boolean cancelable) {
        DialogInterface.OnClickListener click = new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface d, int which) {
                Msgbox.msgbox = null;
                ba.raiseEventFromUI(d, "msgbox_result", which);
            }
        };
        AlertDialog.Builder b = new AlertDialog.Builder(activityOf(ba)).setMessage(message).setTitle(title)
                .setCancelable(cancelable);
        if (positive.length() > 0)
            b.setPositiveButton(positive, click);
        if (cancel.length() > 0)
            b.setNeutralButton(cancel, click);
        if (negative.length() > 0)
            b.setNegativeButton(negative, click);
        if (icon.IsInitialized())
            b.setIcon(new BitmapDrawable(BA.applicationContext.getResources(), icon.getObject()));
        b.setOnCancelListener(new DialogInterface.OnCancelListener() {
            public void onCancel(DialogInterface d) {
                click.onClick(d, DialogResponse.CANCEL);
            }
        });
        AlertDialog d = b.show();
        Msgbox.msgbox = d;
        return d;
    }

    public static void ExitApplication() {
        android.os.Process.killProcess(android.os.Process.myPid());
    }
}
