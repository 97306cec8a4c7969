/*
 * One test walks home through offline and bad-answer cases in a fixed order, since each step
 * relies on the caches and server state that the step before left. The server is stopped,
 * restarted, and finally replaced by one that answers HTML with status 200.
 */
package cyneto.android.app;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;

import java.io.File;
import java.net.InetSocketAddress;
import java.util.Arrays;
import java.util.Collections;

import anywheresoftware.b4a.BA;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class OfflineTest extends AppTestBase {
    /** Cached copies, no cache, none and answers or caches that do not parse. */
    @Test
    public void offlineAndEmptyAnswers() throws Exception {
        Start.startHome();
        String news = cache("News");
        // With the server down after the first load, Refresh must show News from its cached copy
        // and set _isoffline.
        server.stop(0);

        home._refreshbtn_click();
        HomeContentTest.waitLoaded();
        assertTrue(home._isoffline);
        assertEquals(5, content().size());
        assertEquals(HomeContentTest.LIBRARY, content().get(1));

        HomeContentTest.tapTab(1);
        assertEquals(Collections.singletonList("No Internet Connection"), content());

        startServer();
        HomeContentTest.tapTab(6);
        assertEquals(Collections.singletonList("No Data Available"), content());
        assertEquals("none", cache("Art"));
        server.stop(0);
        // Leaving and reopening Art while offline still shows No Data Available, read from the
        // cached none.
        HomeContentTest.tapTab(5);
        HomeContentTest.tapTab(6);
        assertEquals(Collections.singletonList("No Data Available"), content());

        server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        server.createContext("/", exchange -> {
            byte[] body = "<html>busy</html>".getBytes();
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        main._apiaddress = "http://localhost:" + server.getAddress().getPort() + "/";
        // An answer that does not parse shows the connection message and leaves the old News cache
        // as it was.
        HomeContentTest.tapTab(0);
        assertEquals(Collections.singletonList("No Internet Connection"), content());
        assertEquals(news, cache("News"));
        assertFalse(new File(BA.applicationContext.getFilesDir(), "Sport.fml").exists());
    }
}
