package cyneto.android.app;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4h.okhttp.OkHttpClientWrapper;

import okhttp3.Response;

/**
 * Where the jobs' HTTP work is done: SubmitJob sends a job's request off the main thread and hands
 * the answer back to the job on the main thread.
 */
public class httputils2service {
    public static String _submitjob(final httpjob _job) {
        new Thread(new Runnable() {
            public void run() {
                String body = null;
                String error = "";
                try (Response r = OkHttpClientWrapper.Execute(_job._req)) {
                    if (r.isSuccessful())
                        body = r.body().string();
                    else
                        error = r.code() + " " + r.message();
                } catch (Exception e) {
                    error = e.toString();
                }
                final String _body = body, _error = error;
                BA.handler.post(new Runnable() {
                    public void run() {
                        _job._complete(_body, _error);
                    }
                });
            }
        }).start();
        return "";
    }
}
