/*
 * Sends HTTP requests through httpjob and passes each result to the sub named by _callsubb on the
 * _callback module. _getter, _sendauth and _requester each record the link in the shared _lmap
 * before starting a job, so a link that is still pending is skipped; _jobdone removes it again
 * when the job ends. onCreate builds the process-wide BA once, and service_create then clears
 * _lmap and uses _isinit to decide whether results are delivered (_onwork). Results and failures
 * go to whatever _callback and _callsubb hold when the delayed call is made.
 */
package cyneto.android.app;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;

import java.lang.reflect.Method;

public class requestservice extends Service {

    /**
     * Set in onCreate and cleared in onDestroy; _service_start dereferences it to reach the
     * ServiceHelper.
     */
    static requestservice mostCurrent;
    /**
     * Created only when null, so one BA serves the whole process; every static method uses it for
     * events, exceptions and delayed calls.
     */
    public static BA processBA;
    // Module and sub that receive the request results
    public static Object _callback = null;
    /**
     * The sub is called with two arguments: the httpjob and either its response text or "Request
     * Failed".
     */
    public static String _callsubb = "";
    /**
     * True only after the first service_create in the process; while false, _jobdone still frees
     * links and jobs but delivers nothing.
     */
    public static boolean _onwork = false;
    /**
     * Once set it stays true for the life of the process, so each later creation sets _onwork to
     * false.
     */
    public static boolean _isinit = false;
    // Links of the requests that are still running
    public static Map _lmap = null;
	private anywheresoftware.b4a.objects.ServiceHelper _service;
    public Common __c = null;
    public main _main = null;
    public starter _starter = null;
    public home _home = null;
    public ux _ux = null;
    public firebasemessaging _firebasemessaging = null;
    public about _about = null;
    public headlines _headlines = null;
    public httputils2service _httputils2service = null;

	/**
	 * Handed to every httpjob as it is initialized.
	 */
	public static Class<?> getObject() {
		return requestservice.class;
	}
    @Override
	public void onCreate() {
        super.onCreate();
        mostCurrent = this;
        // processBA is static, so this setup runs only for the first creation in the process;
        // later creations reuse the BA and its sub table.
        if (processBA == null) {
            processBA = new BA(this, null, null, "cyneto.android.app", "cyneto.android.app.requestservice");
            if (BA.isShellModeRuntimeCheck(processBA)) {
                processBA.raiseEvent2(null, true, "SHELL", false);
            }
            try {
                // Process globals are set up through main's initializeProcessGlobals, found by
                // reflection; any failure is rethrown unchecked and aborts creation.
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals")
                        .invoke(null, (Object[]) null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
            // Builds the name-to-method table that handleStart searches for service_start.
            processBA.loadHtSubs(this.getClass());
            ServiceHelper.init();
        }
        _service = new ServiceHelper(this);
        // Pointed at the current instance on every creation and cleared in onDestroy.
        processBA.service = this;
        if (BA.isShellModeRuntimeCheck(processBA)) {
            processBA.raiseEvent2(null, true, "CREATE", true, "cyneto.android.app.requestservice", processBA, _service,
                    Common.Density);
        }
        // service_create is raised here only when StarterHelper allows it; otherwise the runnable
        // queued in onStartCommand raises it before the start is handled.
        if (ServiceHelper.StarterHelper.startFromServiceCreate(processBA, false)) {
            processBA.setActivityPaused(false);
            BA.LogInfo("*** Service (requestservice) Create ***");
            processBA.raiseEvent(null, "service_create");
        }
        processBA.runHook("oncreate", this, null);
	}
	@Override
	public void onStart(Intent intent, int startId) {
		// The legacy start callback is routed through onStartCommand with zero flags and id.
		onStartCommand(intent, 0, 0);
	}
    @Override
    public int onStartCommand(final Intent intent, int flags,
			int startId) {
        if (!ServiceHelper.StarterHelper.onStartCommand(processBA, new Runnable() {
            @Override
            public void run() {
                requestservice.this.handleStart(intent);
            }
        })) {
            // the starter service is not ready yet, create and start once it is
            ServiceHelper.StarterHelper.addWaitForLayout(new Runnable() {
                @Override
                public void run() {
                    processBA.setActivityPaused(false);
                    BA.LogInfo("** Service (requestservice) Create **");
                    processBA.raiseEvent(null, "service_create");
                    requestservice.this.handleStart(intent);
                    ServiceHelper.StarterHelper.removeWaitForLayout();
                }
            });
        }
        processBA.runHook("onstartcommand", this, new Object[]{intent, flags, startId});
		// Android does not recreate this service on its own after its process is killed.
		return Service.START_NOT_STICKY;
	}
	@Override
	public void onTaskRemoved(Intent rootIntent) {
		super.onTaskRemoved(rootIntent);
	}

	private void handleStart(Intent intent) {
		BA.LogInfo("** Service (requestservice) Start **");
        // If no service_start sub exists nothing is raised; a sub with a parameter, such as
        // _service_start, gets the start intent wrapped.
        Method method = processBA.htSubs.get("service_start");
        if (method != null) {
            if (method.getParameterTypes().length > 0) {
                IntentWrapper _startingintent = ServiceHelper.StarterHelper.handleStartIntent(intent, _service, processBA);
                processBA.raiseEvent(null, "service_start", _startingintent);
            } else {
                processBA.raiseEvent(null, "service_start");
            }
        }
	}
	@Override
	public void onDestroy() {
        super.onDestroy();
        BA.LogInfo("** Service (requestservice) Destroy **");
        // Raised before service and mostCurrent are cleared, so the handler can still reach them.
        processBA.raiseEvent(null, "service_destroy");
        processBA.service = null;
        mostCurrent = null;
        processBA.setActivityPaused(true);
		processBA.runHook("ondestroy", this, null);
	}
	@Override
	public IBinder onBind(Intent intent) {
		// Binding is not supported; the service is only started.
		return null;
	}

    /**
     * Sends a GET with a 15 s timeout and always returns "". If the link is already in _lmap the
     * call does nothing, so calling twice with one URL before it finishes gives one request and
     * one callback.
     */
    public static String _getter(String _link) throws Exception {
        httpjob _job = null;
        try {
            // a link that is already being requested is not sent again
            if (!_lmap.ContainsKey(_link)) {
                // The entry is added before the job exists so the catch block always has something
                // to remove.
                _lmap.Put(_link, _link);
                _job = new httpjob();
                _job._initialize(processBA, "", getObject());
                _job._jobname = _link;
                _job._getrequest().setTimeout(15000);
                _job._download(_link);
                Common.LogImpl("59502729", "link: " + _link, 0);
                Common.LogImpl("59502730", "Request GET Sent", 0);
            }
        } catch (Exception e) {
            processBA.setLastException(e);
            Common.LogImpl("59502733", BA.ObjectToString(Common.LastException(processBA)), 0);
            _lmap.Remove(_link);
            _job._release();
            Common.CallSubDelayed3(processBA, _callback, _callsubb, _job, "Request Failed");
        }
        return "";
    }

    /**
     * Delivers the response text from _getstring to the callback when _onwork is true; on both
     * paths the link is freed and the job released.
     */
    public static String _jobdone(httpjob _job) throws Exception {
        try {
            if (_onwork) {
                Common.CallSubDelayed3(processBA, _callback, _callsubb, _job, _job._getstring());
            }
            _lmap.Remove(_job._jobname);
            _job._release();
        } catch (Exception e) {
            processBA.setLastException(e);
            Common.LogImpl("59633799", "Callback Exception", 0);
            Common.LogImpl("59633800", BA.ObjectToString(Common.LastException(processBA)), 0);
            // If delivering the result throws, the callback still gets the job with "Request
            // Failed", and the link can be requested again.
            Common.CallSubDelayed3(processBA, _callback, _callsubb, _job, "Request Failed");
            _lmap.Remove(_job._jobname);
            _job._release();
        }
        Common.LogImpl("59633804", "REALESE", 0);
        return "";
    }

/**
 * _callback starts as a plain Object until a caller replaces it, and _callsubb starts empty.
 */
public static String _process_globals() throws Exception{
_callback = new Object();
_callsubb = "";
_onwork = false;
_isinit = false;
_lmap = new Map();
return "";
}

    /**
     * Sends _data as multipart POST fields with an empty file list and a 10 s timeout, skipping
     * links already pending, like _getter.
     */
    public static String _requester(String _link, Map _data) throws Exception {
        httpjob _job = null;
        try {
            if (!_lmap.ContainsKey(_link)) {
                _lmap.Put(_link, _link);
                _job = new httpjob();
                _job._initialize(processBA, "", getObject());
                _job._jobname = _link;
                _job._postmultipart(_link, _data,
                        (List) AbsObjectWrapper.ConvertToWrapper(new List(), (java.util.List) Common.Null));
                _job._getrequest().setTimeout(10000);
                Common.LogImpl("59437195", "link: " + _link, 0);
                Common.LogImpl("59437196", "Request Sent", 0);
            }
        } catch (Exception e) {
            processBA.setLastException(e);
            Common.LogImpl("59437199", BA.ObjectToString(Common.LastException(processBA)), 0);
            _lmap.Remove(_link);
            _job._release();
            Common.CallSubDelayed3(processBA, _callback, _callsubb, _job, "Request Failed");
        }
        return "";
    }

    /**
     * Sends a GET with a 15 s timeout and an Authorization header set to the given value, skipping
     * links already pending.
     */
    public static String _sendauth(String _link, String _authorization) throws Exception {
        httpjob _job = null;
        try {
            if (!_lmap.ContainsKey(_link)) {
                _lmap.Put(_link, _link);
                _job = new httpjob();
                _job._initialize(processBA, "", getObject());
                _job._jobname = _link;
                _job._download(_link);
                _job._getrequest().setTimeout(15000);
                _job._getrequest().SetHeader("Authorization", _authorization);
                Common.LogImpl("59568266", "link: " + _link, 0);
                Common.LogImpl("59568267", "Request GET Sent", 0);
            }
        } catch (Exception e) {
            processBA.setLastException(e);
            Common.LogImpl("59568270", BA.ObjectToString(Common.LastException(processBA)), 0);
            _lmap.Remove(_link);
            _job._release();
            Common.CallSubDelayed3(processBA, _callback, _callsubb, _job, "Request Failed");
        }
        return "";
    }

    /**
     * Example: the first creation sees _isinit false and sets both flags true; if the service is
     * destroyed and created again in the same process, _isinit is already true, so _onwork becomes
     * false and later results are not delivered.
     */
    public static String _service_create() throws Exception {
        Common.LogImpl("59240577", "B4 Init: " + BA.ObjectToString(_isinit), 0);
        // only the first creation delivers results to the callback
        if (!_isinit) {
            _isinit = true;
            _onwork = true;
        } else {
            _onwork = false;
        }
        // Runs on every creation, so links pending from an earlier instance are forgotten and may
        // be requested again.
        _lmap.Initialize();
        Common.LogImpl("59240585", "A4 Init: " + BA.ObjectToString(_isinit), 0);
        Common.LogImpl("59240586", "WORK: " + BA.ObjectToString(_onwork), 0);
        return "";
    }

    public static String _service_destroy() throws Exception {
        Common.LogImpl("59371649", "Destroyed", 0);
        return "";
    }

    public static String _service_start(IntentWrapper _startingintent) throws Exception {
        try {
            // Runs on every start; any error is logged and not rethrown.
            mostCurrent._service.StopAutomaticForeground();
        } catch (Exception e) {
            processBA.setLastException(e);
            Common.LogImpl("59306116", BA.ObjectToString(Common.LastException(processBA)), 0);
        }
        return "";
    }

/**
 * Turns a broadcast into a start of this service, storing the received intent as the
 * "b4a_internal_intent" extra.
 */
public static class requestservice_BR extends android.content.BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			BA.LogInfo("** Receiver (requestservice) OnReceive **");
			android.content.Intent in = new android.content.Intent(context, requestservice.class);
			// With a null intent the service is started without that extra.
			if (intent != null)
				in.putExtra("b4a_internal_intent", intent);
            ServiceHelper.StarterHelper.startServiceFromReceiver(context, in, false, BA.class);
		}
}
}
