package anywheresoftware.b4h.okhttp;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import java.util.concurrent.TimeUnit;

/** Stand-in for the OkHttp library's wrapper, over Square's OkHttp: one request and its execution. */
public class OkHttpClientWrapper {
    private static final OkHttpClient client = new OkHttpClient();

    /**
     * Blocks and returns the response; B4A's client runs it in the background and raises
     * ResponseSuccess or ResponseError.
     */
    public static Response Execute(OkHttpRequest request) throws java.io.IOException {
        return client.newBuilder().connectTimeout(request.timeout, TimeUnit.MILLISECONDS)
                .readTimeout(request.timeout, TimeUnit.MILLISECONDS).build()
                .newCall(request.builder.build()).execute();
    }

    public static class OkHttpRequest {
        final Request.Builder builder = new Request.Builder();
        int timeout = 30000;

        public void InitializeGet(String url) {
            builder.url(url).get();
        }

        public void InitializePost(String url, RequestBody body) {
            builder.url(url).post(body);
        }

        public void setTimeout(int milliseconds) {
            timeout = milliseconds;
        }

        public void SetHeader(String name, String value) {
            builder.header(name, value);
        }
    }
}
