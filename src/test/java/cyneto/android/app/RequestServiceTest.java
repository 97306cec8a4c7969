/*
 * Tests the requestservice module against a local HttpServer that records each request's method,
 * URI, Authorization header and body, and answers with "answer " plus the URI. requestservice is
 * pointed at the receiver class through _callback and _callsubb, so each finished job appends its
 * text to receiver.results. Tests reach the service through CallSubDelayed2 and, once it has
 * answered, also call its subs directly.
 */
package cyneto.android.app;

import android.content.Intent;

import com.sun.net.httpserver.HttpServer;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.collections.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The requestservice module's public subs, called as home calls Getter, against a server of the test's own. */
public class RequestServiceTest extends AppTestBase {
    /** A module that receives the results, as home does. */
    public static class receiver {
        /**
         * Set in ownServer with its subs loaded, so the sub name done resolves to _done.
         */
        public static BA processBA;
        /**
         * Static and shared across tests, hence cleared before each.
         */
        static final List<String> results = new ArrayList<String>();

        public static void _done(httpjob _j, String _str) {
            results.add(_str);
        }
    }

    final List<String> requests = new ArrayList<String>();
    HttpServer own;
    String base;

    @Before
    public void ownServer() throws Exception {
        receiver.results.clear();
        receiver.processBA = new BA(RuntimeEnvironment.getApplication(), null, null, "cyneto.android.app", receiver.class.getName());
        receiver.processBA.loadHtSubs(receiver.class);
        // Unpaused, because the BA ignores events raised on a paused module that is neither a
        // service nor a class instance.
        receiver.processBA.setActivityPaused(false);
        own = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        own.createContext("/", exchange -> {
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            try (InputStream in = exchange.getRequestBody()) {
                in.transferTo(body);
            }
            // The handler runs on a server thread while the test thread reads the list.
            synchronized (requests) {
                requests.add(exchange.getRequestMethod() + " " + exchange.getRequestURI() + " auth="
                        + exchange.getRequestHeaders().getFirst("Authorization") + " " + body);
            }
            byte[] answer = ("answer " + exchange.getRequestURI()).getBytes();
            exchange.sendResponseHeaders(200, answer.length);
            exchange.getResponseBody().write(answer);
            exchange.close();
        });
        own.start();
        base = "http://localhost:" + own.getAddress().getPort() + "/";
        requestservice._callback = receiver.class;
        requestservice._callsubb = "done";
        // Static module fields are reset so state does not carry over between tests; with _onwork
        // false a request is still sent but no result reaches the receiver.
        requestservice._isinit = false;
        requestservice._onwork = true;
    }

    void call(String sub, Object arg) throws Exception {
        Common.CallSubDelayed2(receiver.processBA, requestservice.class, sub, arg);
    }

    void waitResults(int n) throws Exception {
        Start.pump(() -> receiver.results.size() >= n);
        // An exact count, so one result too many also fails.
        assertEquals(n, receiver.results.size());
    }

    @Test
    public void getterSendsOncePerPendingLink() throws Exception {
        call("Getter", base + "a");
        // The same link asked twice while pending gives one request and one result.
        call("Getter", base + "a");
        waitResults(1);
        assertEquals("answer /a", receiver.results.get(0));
        // Once answered, the link leaves _lmap, so asking again sends a second request.
        requestservice._getter(base + "a");
        waitResults(2);
        assertEquals(2, requests.size());
        assertFalse(requestservice._lmap.ContainsKey(base + "a"));

        requestservice._onwork = false;
        requestservice._getter(base + "b");
        Start.pump(() -> requests.size() == 3 && !requestservice._lmap.ContainsKey(base + "b"));
        assertEquals(2, receiver.results.size());
    }

    @Test
    public void requesterPostsTheMapsFields() throws Exception {
        Map data = new Map();
        data.Initialize();
        data.Put("name", "Abebe");
        call("Getter", base + "start");
        waitResults(1);
        requestservice._requester(base + "post", data);
        waitResults(2);
        assertTrue(requests.get(1).startsWith("POST /post"));
        // The fields go as multipart form data, each part named after its map key.
        assertTrue(requests.get(1).contains("name=\"name\"") && requests.get(1).contains("Abebe"));
        assertEquals("answer /post", receiver.results.get(1));
    }

    @Test
    public void sendAuthSendsTheHeader() throws Exception {
        call("Getter", base + "start");
        waitResults(1);
        requestservice._sendauth(base + "auth", "Bearer 42");
        waitResults(2);
        // The trailing space is the empty body after the header value.
        assertEquals("GET /auth auth=Bearer 42 ", requests.get(1));
    }

    @Test
    public void refusedRequestGivesRequestFailed() throws Exception {
        // A refused connection still reports, with the text Request Failed, and drops the link
        // from _lmap.
        own.stop(0);
        call("Getter", base + "x");
        waitResults(1);
        assertEquals("Request Failed", receiver.results.get(0));
        assertFalse(requestservice._lmap.ContainsKey(base + "x"));
    }

    @Test
    public void receiverStartsTheService() {
        // The broadcast receiver starts the service and passes its own intent inside the
        // b4a_internal_intent extra.
        new requestservice.requestservice_BR().onReceive(RuntimeEnvironment.getApplication(), new Intent("ping"));
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(requestservice.class.getName(), started.getComponent().getClassName());
        assertEquals("ping", ((Intent) started.getParcelableExtra("b4a_internal_intent")).getAction());
    }
}
