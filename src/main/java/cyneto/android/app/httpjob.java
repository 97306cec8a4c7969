/*
 * Holds one HTTP job's request and its result. _initialize builds the job's BA once per instance
 * and raises class_globals to reset the fields and make a new request. It then stores the name and
 * the target module. _download or _postmultipart fills the request and queues submission on the
 * main handler. httputils2service runs the request on a worker thread and calls _complete on the
 * main thread, which records the outcome and queues JobDone for the target.
 */
package cyneto.android.app;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4h.okhttp.OkHttpClientWrapper;

import okhttp3.MultipartBody;

/**
 * One HTTP request. The request is sent after the calling sub returns, so its timeout and headers
 * can still be set; when it ends, JobDone(job) reaches the target module.
 */
public class httpjob extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    /**
     * Static, so it is loaded by the first instance and reused by every later one.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;

    private void innerInitialize(BA _ba) throws Exception {
        // ba is made only on the first initialize of an instance; a second initialize keeps it but
        // still resets the fields below.
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "cyneto.android.app.httpjob");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
        }
        ba.raiseEvent2(null, true, "class_globals", false);
    }

    public anywheresoftware.b4a.keywords.Common __c = null;
    public String _jobname = "";
    public boolean _success = false;
    public String _errormessage = "";
    public Object _target = null;
    public OkHttpClientWrapper.OkHttpRequest _req = null;
    /** The answer's body; null until a request has succeeded, and after Release. */
    public String _response = null;

    public String _class_globals() throws Exception {
        _jobname = "";
        _success = false;
        _errormessage = "";
        _req = new OkHttpClientWrapper.OkHttpRequest();
        _response = null;
        return "";
    }

    public String _initialize(BA _ba, String _name, Object _targetmodule) throws Exception {
        innerInitialize(_ba);
        _jobname = _name;
        _target = _targetmodule;
        return "";
    }

    private void submit() {
        // Posting lets the caller's following lines, such as settings made through _getrequest,
        // reach the request before it is executed.
        BA.handler.post(new Runnable() {
            public void run() {
                httputils2service._submitjob(httpjob.this);
            }
        });
    }

    public String _download(String _link) throws Exception {
        _req.InitializeGet(_link);
        submit();
        return "";
    }

    /** Sends the fields of _data as multipart/form-data; this app's callers send no files. */
    public String _postmultipart(String _link, Map _data, List _files) throws Exception {
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (java.util.Map.Entry<Object, Object> e : _data.getObject().entrySet())
            body.addFormDataPart(BA.ObjectToString(e.getKey()), BA.ObjectToString(e.getValue()));
        _req.InitializePost(_link, body.build());
        submit();
        return "";
    }

    public OkHttpClientWrapper.OkHttpRequest _getrequest() throws Exception {
        return _req;
    }

    /** The answer's text; reading it fails when the request failed. */
    public String _getstring() throws Exception {
        // A failed job has a null response, so this throws, for example "No answer for job news:
        // 404 Not Found".
        if (_response == null)
            throw new java.io.FileNotFoundException("No answer for job " + _jobname + ": " + _errormessage);
        return _response;
    }

    public String _complete(String _body, String _error) {
        // Success depends only on having a body. On failure the error holds the HTTP code and
        // message or the exception text; on success it is empty.
        _success = _body != null;
        _response = _body;
        _errormessage = _error;
        Common.CallSubDelayed2(ba, _target, "JobDone", this);
        return "";
    }

    public String _release() throws Exception {
        // Only the body is cleared; _success and _errormessage keep their values.
        _response = null;
        return "";
    }

    @Override
    public Object callSub(String _sub, Object _sender, Object[] _args) throws Exception {
        BA.senderHolder.set(_sender);
        return BA.SubDelegator.SubNotFound;
    }
}
