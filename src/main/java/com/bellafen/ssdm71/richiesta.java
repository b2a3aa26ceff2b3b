/*
 * Background service that, on its first start, schedules a later start and on that later run
 * either signals the running main activity or shows a notification and bumps a remote counter.
 * onCreate builds the shared process BA once and raises service_create, which sets _ft; each start
 * goes through handleStart to _service_start, where _ft chooses between scheduling and acting. The
 * nested broadcast receiver starts the service and forwards the triggering intent.
 */
package com.bellafen.ssdm71;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ServiceHelper;

public class richiesta extends android.app.Service{
    static richiesta mostCurrent;
	public static BA processBA;
    private ServiceHelper _service;
    public static Class<?> getObject() {
		return richiesta.class;
	}
	@Override
	public void onCreate() {
        mostCurrent = this;
        // Only the first service instance in the process builds processBA, runs main's process
        // globals by reflection and loads the sub table; later creations reuse them.
        if (processBA == null) {
		    processBA = new BA(this, null, null, "com.bellafen.ssdm71", "com.bellafen.ssdm71.richiesta");
			try {
				Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
            processBA.loadHtSubs(this.getClass());
            ServiceHelper.init();
        }
        _service = new ServiceHelper(this);
        processBA.service = this;
        processBA.setActivityPaused(false);
        if (BA.isShellModeRuntimeCheck(processBA)) {
			processBA.raiseEvent2(null, true, "CREATE", true, "com.bellafen.ssdm71.richiesta", processBA, _service);
		}
        BA.LogInfo("** Service (richiesta) Create **");
        processBA.raiseEvent(null, "service_create");
        processBA.runHook("oncreate", this, null);
	}

	@Override
	public void onStart(android.content.Intent intent, int startId) {
		handleStart(intent);
	}
 @Override
 public int onStartCommand(final android.content.Intent intent, int flags, int startId) {
	 handleStart(intent);
     processBA.runHook("onstartcommand", this, new Object[] {intent, flags, startId});
     // If the process is killed, Android does not restart the service by itself; only a scheduled
     // start or a new startService brings it back.
     return android.app.Service.START_NOT_STICKY;
 }
    private void handleStart(android.content.Intent intent) {
    	BA.LogInfo("** Service (richiesta) Start **");
    	// The start sub is looked up by name; if absent, a start only logs. The intent is passed
    	// only when the sub declares a parameter.
    	java.lang.reflect.Method startEvent = processBA.htSubs.get("service_start");
    	if (startEvent != null) {
    		if (startEvent.getParameterTypes().length > 0) {
    			anywheresoftware.b4a.objects.IntentWrapper iw = new anywheresoftware.b4a.objects.IntentWrapper();
    			if (intent != null) {
    				// Intents arriving through richiesta_BR carry the real intent as an extra,
    				// unwrapped here; a null intent leaves the wrapper empty.
    				if (intent.hasExtra("b4a_internal_intent"))
    					iw.setObject((android.content.Intent) intent.getParcelableExtra("b4a_internal_intent"));
    				else
    					iw.setObject(intent);
    			}
    			processBA.raiseEvent(null, "service_start", iw);
    		} else {
    			processBA.raiseEvent(null, "service_start");
    		}
    	}
    }
	
	@Override
	public android.os.IBinder onBind(android.content.Intent intent) {
		return null;
	}
	@Override 
	public void onDestroy() {
        BA.LogInfo("** Service (richiesta) Destroy **");
		processBA.raiseEvent(null, "service_destroy");
        processBA.service = null;
		mostCurrent = null;
		processBA.setActivityPaused(true);
        processBA.runHook("ondestroy", this, null);
	}
public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.samples.httputils2.httputils2service _httputils2service = null;
public com.bellafen.ssdm71.main _main = null;
public com.bellafen.ssdm71.tavolo _tavolo = null;
public com.bellafen.ssdm71.multiplayer _multiplayer = null;
public com.bellafen.ssdm71.f _f = null;
public static boolean _ft = false;
public static int _tempo = 0;
public static String  _process_globals() throws Exception{
_ft = false;
// tempo is in seconds; with the default 30 the next start lands 30 × 1000 = 30000 ms after now.
_tempo = 30;
return "";
}
public static String  _service_create() throws Exception{
// Each creation re-arms _ft, so a recreated service schedules again before acting.
_ft = anywheresoftware.b4a.keywords.Common.True;
return "";
}
public static String  _service_destroy() throws Exception{
return "";
}
public static String  _service_start(anywheresoftware.b4a.objects.IntentWrapper _startingintent) throws Exception{
anywheresoftware.b4a.objects.NotificationWrapper _n = null;
anywheresoftware.b4a.objects.IntentWrapper _in = null;
// the first start only schedules the next run after tempo seconds
if (_ft==anywheresoftware.b4a.keywords.Common.True) { 
_ft = anywheresoftware.b4a.keywords.Common.False;
// Only this branch schedules another start; the acting runs below never reschedule.
anywheresoftware.b4a.keywords.Common.StartServiceAt(processBA,"",anywheresoftware.b4a.keywords.Common.DateTime.getNow()+_tempo*1000,anywheresoftware.b4a.keywords.Common.False);
 }else {
// Nothing happens once votato.txt exists in the internal directory.
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"votato.txt")==anywheresoftware.b4a.keywords.Common.False) { 
if (mostCurrent._main._running) { 
// When main is running, a delayed call runs Vai on main's _cb instead of showing a notification.
anywheresoftware.b4a.keywords.Common.CallSubDelayed(processBA,(Object)(mostCurrent._main._cb),"Vai");
 }else {
_n = new anywheresoftware.b4a.objects.NotificationWrapper();
_n.Initialize();
_in = new anywheresoftware.b4a.objects.IntentWrapper();
_in.Initialize(_in.ACTION_VIEW,"market://details?id=gamelab.picbook");
_n.setIcon("icon");
_n.SetInfo2(processBA,BA.ObjectToCharSequence("Picbook ti aspetta!"),BA.ObjectToCharSequence("Nuova app di GameLab, premi per guardarla"),(Object)(""),(android.content.Intent)(_in.getObject()));
// The fixed id 21 means a later notification replaces this one rather than adding another.
_n.Notify((int) (21));
// Needs main's _qu initialized; the day of year, e.g. 32 for February 1, is concatenated into the
// query, and ApparizioniNot comes back as the job name.
mostCurrent._main._qu._executeremotequery("UPDATE `StatisticheMerda` SET `ApparizioniNot`=`ApparizioniNot`+1 WHERE `Giorno`="+BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.GetDayOfYear(anywheresoftware.b4a.keywords.Common.DateTime.getNow())),"ApparizioniNot");
 };
 };
 };
return "";
}
public static class richiesta_BR extends android.content.BroadcastReceiver {

		@Override
		public void onReceive(android.content.Context context, android.content.Intent intent) {
			// The received intent is nested as an extra so handleStart can hand the original to
			// service_start.
			android.content.Intent in = new android.content.Intent(context, richiesta.class);
			if (intent != null)
				in.putExtra("b4a_internal_intent", intent);
			context.startService(in);
		}

	}
}
