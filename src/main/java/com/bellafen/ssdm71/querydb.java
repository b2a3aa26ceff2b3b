/*
 * Sends a query string to a remote server and passes the parsed JSON reply back to a caller.
 * _initialize stores the event name and callback, _executeremotequery posts one job, and _jobdone,
 * run when that job finishes, calls the caller's <EventName>_Done sub with the row list and a map
 * holding Success and Name. Each job carries its own name, so the caller can tell several queries
 * apart.
 */
package com.bellafen.ssdm71;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class querydb extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        // The BA wrapper is built once per instance and the sub table once per class, cached in
        // the static htSubs for later instances.
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.bellafen.ssdm71.querydb");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            if (BA.isShellModeRuntimeCheck(ba)) {
                ba.raiseEvent2(null, true, "CREATE", true, "com.bellafen.ssdm71.querydb", ba);
                return;
            }
        }
        ba.raiseEvent2(null, true, "class_globals", false);
    }

public anywheresoftware.b4a.keywords.Common __c = null;
public String _en = "";
public Object _cb = null;
public anywheresoftware.b4a.samples.httputils2.httputils2service _httputils2service = null;
public com.bellafen.ssdm71.main _main = null;
public com.bellafen.ssdm71.tavolo _tavolo = null;
public com.bellafen.ssdm71.multiplayer _multiplayer = null;
public com.bellafen.ssdm71.f _f = null;
public com.bellafen.ssdm71.richiesta _richiesta = null;
public String  _class_globals() throws Exception{
_en = "";
_cb = new Object();
return "";
}
public String  _executeremotequery(String _querystring,String _jobname) throws Exception{
anywheresoftware.b4a.samples.httputils2.httpjob _job = null;
_job = new anywheresoftware.b4a.samples.httputils2.httpjob();
// Requires _initialize first, since the job is bound to this instance's ba and reports back to
// _jobdone here.
_job._initialize(ba,_jobname,this);
_job._poststring("http://gamelab-server.example/connect.php",_querystring);
return "";
}
public String  _initialize(anywheresoftware.b4a.BA _ba,String _eventname,Object _callback) throws Exception{
innerInitialize(_ba);
_en = _eventname;
_cb = _callback;
return "";
}
public String  _jobdone(anywheresoftware.b4a.samples.httputils2.httpjob _job) throws Exception{
anywheresoftware.b4a.objects.collections.List _lst = null;
anywheresoftware.b4a.objects.collections.JSONParser _parser = null;
String _res = "";
anywheresoftware.b4a.objects.collections.Map _data = null;
_lst = new anywheresoftware.b4a.objects.collections.List();
if (_job._success) { 
_res = "";
_res = _job._getstring();
anywheresoftware.b4a.keywords.Common.Log("Response from server: "+_res);
_parser = new anywheresoftware.b4a.objects.collections.JSONParser();
_parser.Initialize(_res);
// The reply must be a top-level JSON array; on failure _lst stays the new, unfilled List, yet the
// callback still runs so the caller learns the outcome through Success.
_lst = _parser.NextArray();
 }else {
anywheresoftware.b4a.keywords.Common.Log("Error: "+_job._errormessage);
 };
_data = new anywheresoftware.b4a.objects.collections.Map();
_data.Initialize();
_data.Put((Object)("Success"),(Object)(_job._success));
_data.Put((Object)("Name"),(Object)(_job._jobname));
// hand the result to the caller's <EventName>_Done sub, if it has one
if (anywheresoftware.b4a.keywords.Common.SubExists(getActivityBA(),_cb,_en+"_Done")) { 
anywheresoftware.b4a.keywords.Common.CallSubDelayed3(getActivityBA(),_cb,_en+"_Done",(Object)(_lst),(Object)(_data));
 };
// The job's string has already been read and parsed by now, so the delayed callback needs only
// _lst and _data.
_job._release();
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
// Records the sender but handles no sub here, always answering SubNotFound.
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
