package cyneto.android.app;

import android.app.Activity;
import android.app.Service;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import newsserver.NewsServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start: the news server stand-in on this machine, then home under Robolectric, with this class
 * playing the Android system's part (it creates the services that the app starts) until the first
 * page shows; it prints the screen's texts and the app's log and saves target/home.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Start {
    private static int startId;

    public static void main(String[] args) {
        Result r = JUnitCore.runClasses(Start.class);
        r.getFailures().forEach(f -> System.out.println(f.getTrace()));
        System.exit(r.wasSuccessful() ? 0 : 1);
    }

    /** The services running, by class name. */
    public static final Map<String, ServiceController<Service>> services = new HashMap<String, ServiceController<Service>>();

    /** Creates each service that the app has started since the last call, or starts it again, as Android would. */
    @SuppressWarnings("unchecked")
    public static void startServices() throws Exception {
        Intent i;
        while ((i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
            String name = i.getComponent().getClassName();
            if (!services.containsKey(name))
                services.put(name, Robolectric.buildService((Class<Service>) Class.forName(name), i).create());
            services.get(name).withIntent(i).startCommand(0, ++startId);
        }
    }

    /** Runs the main thread and starts services until done, for at most ten seconds. */
    public static boolean pump(BooleanSupplier done) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end)
                return false;
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            startServices();
            Thread.sleep(5);
        }
        return true;
    }

    /** Creates home and runs it until its first page (or message) shows and the dialog is gone. */
    public static ActivityController<home> startHome() throws Exception {
        ActivityController<home> c = Robolectric.buildActivity(home.class).setup();
        pump(() -> home.mostCurrent != null && home.mostCurrent._showpane != null && home.mostCurrent._showpane.IsInitialized()
                && home.mostCurrent._showpane.getPanel().getObject().getChildCount() > 0
                && anywheresoftware.b4a.Msgbox.progress == null);
        return c;
    }

    static void printTexts(View v) {
        if (v.getVisibility() != View.VISIBLE)
            return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0)
            System.out.println("  " + ((TextView) v).getText());
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
                printTexts(((ViewGroup) v).getChildAt(i));
    }

    @Test
    public void run() throws Exception {
        HttpServer server = NewsServer.start(8765, new File("stubs/newsserver/data"));
        try {
            Activity a = startHome().get();
            long end = System.currentTimeMillis() + 1500;
            pump(() -> System.currentTimeMillis() > end);
            View root = a.getWindow().getDecorView();
            System.out.println("Screen texts:");
            printTexts(root);
            System.out.println("App log:");
            for (ShadowLog.LogItem l : ShadowLog.getLogsForTag("B4A"))
                System.out.println("  " + l.msg);
            Bitmap b = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(b));
            new File("target").mkdirs();
            try (FileOutputStream out = new FileOutputStream("target/home.png")) {
                b.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Screenshot: target/home.png");
        } finally {
            server.stop(0);
        }
    }
}
