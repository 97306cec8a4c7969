package cyneto.android.app;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.Msgbox;
import newsserver.NewsServer;

/**
 * Each test starts as a new process would: no module running, the news server stand-in on a free
 * port of this machine serving a copy of stubs/newsserver/data, and main._apiaddress pointing at it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public abstract class AppTestBase {
    protected HttpServer server;
    protected File data;

    @Before
    public void newProcess() throws Exception {
        BA.applicationContext = null;
        BA.handler = null;
        home.processBA = null;
        about.processBA = null;
        headlines.processBA = null;
        requestservice.processBA = null;
        requestservice.mostCurrent = null;
        Msgbox.progress = null;
        Start.services.clear();
        main.initializeProcessGlobals();
        requestservice._process_globals();
        home._process_globals();
        data = Files.createTempDirectory("news").toFile();
        new File(data, "poster").mkdir();
        for (String dir : new String[]{"", "poster/"})
            for (File f : new File("stubs/newsserver/data/" + dir).listFiles())
                if (f.isFile())
                    Files.copy(f.toPath(), new File(data, dir + f.getName()).toPath());
        startServer();
    }

    protected void startServer() throws Exception {
        server = NewsServer.start(0, data);
        main._apiaddress = "http://localhost:" + server.getAddress().getPort() + "/";
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    /** The texts of the visible text views under v, in order. */
    static List<String> texts(View v) {
        List<String> l = new ArrayList<String>();
        if (v.getVisibility() != View.VISIBLE)
            return l;
        if (v instanceof TextView)
            l.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
                l.addAll(texts(((ViewGroup) v).getChildAt(i)));
        return l;
    }

    /** The texts shown in home's content area (Refresh, the cards' summaries, More, or a message). */
    static List<String> content() {
        return texts(home.mostCurrent._showpane.getObject());
    }

    static String cache(String category) throws Exception {
        return new String(Files.readAllBytes(new File(BA.applicationContext.getFilesDir(), category + ".fml").toPath()), "UTF-8");
    }
}
