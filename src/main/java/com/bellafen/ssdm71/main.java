/*
 * Runs the game's main menu screen on the B4A runtime. The Android lifecycle methods at the top
 * forward callbacks to a shared BA object, which dispatches them by lowercase name to the static
 * event subs below, such as _activity_create, _activity_resume and _bme_click. Creation waits
 * until the root layout has a real size, then builds the globals and raises activity_create
 * followed by activity_resume. The menu is a five-button carousel whose centred button opens a
 * section inside one scroll view. Settings, trophy progress and first-run flags are kept as small
 * files in the internal directory. Remote query results, FTP transfers and icon downloads report
 * back through _qu_done, _ftp1/_ftp2_downloadcompleted and _jobdone.
 */
package com.bellafen.ssdm71;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Window;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Static event subs reach every view through mostCurrent. mostCurrent is set in onCreate and
 * onResume and cleared in onPause, so a sub that runs while it is null fails on its first view
 * access.
 */
public class main extends Activity implements B4AActivity{
	public static main mostCurrent;
	static boolean afterFirstLayout;
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BA activityBA;
    ActivityWrapper _activity;
    ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
    /**
     * Weak reference to an instance that was paused but not finishing. The next onCreate in the
     * same process finishes that instance, and onDestroy clears the reference.
     */
    public static WeakReference<Activity> previousOne;
    public static BA processBA;
    BALayout layout;
    /**
     * Caches whether an activity_keypress sub exists; the companion field below does the same for
     * activity_keyup. Null means not yet checked, so each lookup runs once per instance, on the
     * first key event.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
    
@Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // isFirst is static and stays true until the first activity_create has been raised. Only
        // that first creation in a process builds processBA, loads this class's event subs and
        // records the display density; later creations reuse them.
        if (isFirst) {
			processBA = new BA(this.getApplicationContext(), null, null, "com.bellafen.ssdm71", "com.bellafen.ssdm71.main");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			// The weak reference may already have been cleared, hence the null check. An older
			// live instance is finished so that two copies of the menu do not stay alive side by
			// side.
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (main).");
				p.finish();
			}
		}
        processBA.runHook("oncreate", this, null);
		// requestFeature has to run before setContentView, so the title bar is removed here and
		// the layout is set only afterwards.
		if (!includeTitle) {
        	this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
		mostCurrent = this;
        // From here until afterFirstLayout there is no activity-level BA, and the shared process
        // BA reflects that gap. afterFirstLayout publishes the new one.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		// The flag is reset for each new instance so that WaitForLayout polls again for this
		// layout. The first poll is posted 5 ms later on the main handler.
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
	    BA.handler.postDelayed(wl, 5);

	}
    /**
     * Polls the root layout every 5 ms until it has a non-zero width. It then pins the layout
     * params to the measured size, so percentage-based positions computed later with PerXToCurrent
     * and PerYToCurrent refer to a fixed size. It exits quietly if the first layout was already
     * handled or no instance is current, for example when a pause arrived before layout finished.
     */
    private static class WaitForLayout implements Runnable {
        @Override
        public void run() {
            if (afterFirstLayout)
                return;
            if (mostCurrent == null)
                return;
            
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
        }
    }
    /**
     * Runs once per instance after the first layout; the guard drops a late call for an instance
     * that is no longer current. It builds the activity BA, publishes it weakly, runs the process
     * globals (once per process) and the activity globals, then raises activity_create with
     * isFirst and clears isFirst. It raises the first activity_resume itself because onResume
     * skips resuming while activityBA is still null.
     */
    private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.bellafen.ssdm71", "com.bellafen.ssdm71.main");
        
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // In shell mode the create event is routed through the shell together with every object it
        // needs, and the activity wrapper is rebuilt for it. On the first creation a SHELL event
        // is raised before that.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "com.bellafen.ssdm71.main", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (main) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// activity_create can show dialogs and start a service, and a pause may arrive meanwhile
		// and clear mostCurrent. The current-instance check is therefore repeated before resuming.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (main) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // invalidateOptionsMenu is called through reflection and only on API 11 or later. This
        // rebuilds the menu after activity_create may have added items through addMenuItem.
        // Failures are printed and otherwise ignored.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			} 
		}
    }
	/**
	 * Items are only collected here, in a lazily created list. They become real menu entries in
	 * onCreateOptionsMenu, so items added after the menu was built need an invalidate before they
	 * appear.
	 */
	@Override
	public void addMenuItem(B4AMenuItem  item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            // When an activity_actionbarhomeclick sub exists, the action bar home button is
            // enabled through reflection. onOptionsItemSelected then routes android.R.id.home to
            // that sub.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
			e.printStackTrace();
		}
        // A hook that returns true takes over the whole menu, and the stored items are skipped.
        // When there are no stored items the method returns false, and no menu is shown.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, android.view.MenuItem.SHOW_AS_ACTION_IF_ROOM);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
            // A click raises "<eventname>_click" with the item title as sender. The name is
            // lowercased with BA.cul so it matches the lowercase sub names loaded at start.
            mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}	
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    if (item.getItemId() == android.R.id.home) {
        processBA.raiseEvent(null, "activity_actionbarhomeclick");
        return true;
    }
    else
        return super.onOptionsItemSelected(item); 
}
@Override
 public boolean onPrepareOptionsMenu(android.view.Menu menu) {
    super.onPrepareOptionsMenu(menu);
    processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
    return true;
    
 }
 @Override
 protected void onStart() {
    super.onStart();
    processBA.runHook("onstart", this, null);
}
 @Override
 protected void onStop() {
    super.onStop();
    processBA.runHook("onstop", this, null);
}
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       // The focus event is raised only when a matching sub exists, which avoids a lookup miss on
       // every focus change.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	private class B4AMenuItemsClickListener implements android.view.MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		@Override
		public boolean onMenuItemClick(android.view.MenuItem item) {
			processBA.raiseEvent(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    /**
     * Returns the class itself. It is passed when starting this activity and when registering this
     * module as an event target, as querydb and httpjob do below.
     */
    public static Class<?> getObject() {
		return main.class;
	}
    @Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        if (onKeySubExist == null)
            onKeySubExist = processBA.subExists("activity_keypress");
        // When a keypress sub exists, Back on API 18 and later is answered at once with true and
        // the sub runs afterwards from the handler, so the system does not act on Back first.
        // Other keys run the sub synchronously and fall through to the default handling only when
        // it does not consume them.
        if (onKeySubExist) {
            if (keyCode == KeyEvent.KEYCODE_BACK &&
                android.os.Build.VERSION.SDK_INT >= 18) {
                HandleKeyDelayed hk = new HandleKeyDelayed();
                hk.kc = keyCode;
                BA.handler.post(hk);
                return true;
            }
            else {
                if (new HandleKeyDelayed().runDirectly(keyCode))
                    return true;
            }
        }
		return super.onKeyDown(keyCode, event);
	}
    /**
     * Runs the activity_keypress sub for one key code and turns its answer into consume, finish or
     * pass on. A null or true result consumes the key. A false result for Back finishes the
     * activity; for any other key it returns false, so onKeyDown passes the key to the superclass.
     * Example: with no section open, _activity_keypress returns false for Back, so runDirectly
     * calls finish().
     */
    private class HandleKeyDelayed implements Runnable {
        int kc;
        @Override
        public void run() {
            runDirectly(kc);
        }
        
        public boolean runDirectly(int keyCode) {
            Boolean res = (Boolean)processBA.raiseEvent2(
					_activity, false, "activity_keypress", false, keyCode);
            if (res == null || res == true)
                return true;
            else if (keyCode == KeyEvent.KEYCODE_BACK) {
                finish();
                return true;
            }
            return false;
        }
    }
     @Override
    public boolean onKeyUp(int keyCode, android.view.KeyEvent event) {
        if (onKeyUpSubExist == null)
            onKeyUpSubExist = processBA.subExists("activity_keyup");
        // Same pattern for key-up: a null or true answer from activity_keyup consumes the event,
        // and false lets the superclass handle it. The lookup result is cached in onKeyUpSubExist.
        if (onKeyUpSubExist) {
            Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
            if (res == null || res == true)
                return true;
        }
        return super.onKeyUp(keyCode, event);
    }
	@Override
	public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
		// After setIntent, getIntent returns the newest intent, so subs that read it later see
		// this one rather than the launch intent.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // _activity is null until afterFirstLayout has run. A pause that arrives before the first
        // layout therefore raises no pause event and leaves the static state untouched.
        if (_activity == null)
            return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        // Any open message box is dismissed first. activity_pause then receives isFinishing() as
        // its UserClosed argument, which is true when the activity is ending rather than only
        // going to the background.
        BA.LogInfo("** Activity (main) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        // Once mostCurrent is null, WaitForLayout, ResumeMessage and isAnyActivityVisible all
        // treat the menu as not visible. An instance that is only paused, not finishing, is kept
        // in previousOne so that a later onCreate can finish it.
        mostCurrent = null;
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}
    @Override
    public void onDestroy() {
        super.onDestroy();
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
    }
	@Override
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	// The resume event is posted rather than raised inline, so it runs after onResume
        	// returns. ResumeMessage checks again at that point whether this instance is still
        	// current.
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
            BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
       
	}
    /**
     * Holds the instance weakly. When run, it raises activity_resume only if that same instance is
     * still mostCurrent, so a pause or a newer instance in between turns it into a no-op.
     */
    private static class ResumeMessage implements Runnable {
        private final WeakReference<Activity> activity;
        public ResumeMessage(Activity activity) {
            this.activity = new WeakReference<Activity>(activity);
        }
        @Override
        public void run() {
	        if (mostCurrent == null || mostCurrent != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (main) Resume **");
            processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    android.content.Intent data) {
		// processBA gets the result first, with the data intent. The hook receives only the
		// request and result codes.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	/**
	 * Raises the "globals" event, which resolves to _globals and creates fresh view wrappers and
	 * reset statics for this instance.
	 */
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}

public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btngioca = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnimp = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imglogotit = null;
/**
 * Asset file-name prefix of the chosen theme: "" for Classico, "S" for Scuro, "C" for Chiaro. It
 * is prepended to every themed image name, so "S" plus "titolo2.png" loads Stitolo2.png. Being
 * static, it outlives an instance; _process_globals resets it to "".
 */
public static String _aggiunta = "";
public anywheresoftware.b4a.objects.ButtonWrapper _btntrofei = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnssdm = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnregole = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imgsplash = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btncasa = null;
public anywheresoftware.b4a.objects.Timer _tmran = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbldonna = null;
public anywheresoftware.b4a.objects.SpinnerWrapper _spndonna = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblfine = null;
public anywheresoftware.b4a.objects.SpinnerWrapper _spnfine = null;
public anywheresoftware.b4a.objects.ProgressBarWrapper _pgblivello = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbllivello = null;
public anywheresoftware.b4a.objects.SpinnerWrapper _spndiff = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbldiff = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblcarte = null;
public anywheresoftware.b4a.objects.SpinnerWrapper _spncarte = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imgssdm = null;
/**
 * Ad wrappers. _ad360 shows a full-screen ad during activity_create unless recensito.dat exists.
 * _smban places a bottom banner on create, and _banner does the same on each later resume.
 */
public com.example.airpush.StandardSmartwallActivity _ad360 = null;
public com.example.airpush.StandardBannerActivity _smban = null;
public com.example.airpush.StandardBannerActivity _banner = null;
/**
 * Shared remote query helper, created in _process_globals. It is initialised again in every
 * activity_create with the event prefix "Qu", so its results arrive in _qu_done together with a
 * Name key identifying the query.
 */
public static com.bellafen.ssdm71.querydb _qu = null;
/**
 * Two FTP clients with event prefixes ftp1 and ftp2. ftp1 downloads a check file before the
 * multiplayer screen starts; ftp2 downloads, extends and uploads the shared names file.
 */
public anywheresoftware.b4a.net.FTPWrapper _ftpver = null;
public anywheresoftware.b4a.net.FTPWrapper _ftp2 = null;
public static int _cont = 0;
public static int _left = 0;
public static int _obbiettivo = 0;
public static int _valore = 0;
public static int _livello = 0;
/**
 * Scratch state for the trophy loops. _trof is the trophy index; _nomefile, _obbiettivo and
 * _minormax are the file, target and comparison of the current trophy; _valore is the number read;
 * _ltit, _lbody and _lstella are its title, text and star image. _cartrofei and _numtrofeicomp
 * both overwrite these statics, and a trophy that sets no new file or flag inherits the previous
 * one.
 */
public static byte _trof = (byte)0;
public static String _ltit = "";
public static String _lbody = "";
public static String _lstella = "";
public static String _nomefile = "";
public anywheresoftware.b4a.objects.MediaPlayerWrapper _mp = null;
/**
 * Animation length in milliseconds, 750 from _globals. Carousel moves use the full value; showing
 * and hiding the carousel uses half of it, 375 ms.
 */
public static int _velan = 0;
public static boolean _home = false;
public static boolean _minormax = false;
public anywheresoftware.b4a.phone.Phone _tel = null;
public anywheresoftware.b4a.objects.ListViewWrapper _lvtrofei = null;
public anywheresoftware.b4a.objects.streams.File.TextReaderWrapper _lettura = null;
public anywheresoftware.b4a.objects.streams.File.TextWriterWrapper _writer = null;
/**
 * Byte-sized settings scratch. The end-of-game weight (20 to 50) and the difficulty (0 to 3) both
 * fit in a byte.
 */
public static byte _kg = (byte)0;
public static byte _posizione = (byte)0;
public static byte _diff = (byte)0;
/**
 * Count of unlocked trophies, accumulated as a double by both trophy loops. It is written as text
 * to nobbc.txt and punteggio.txt, and _numtrofeicomp returns it as an int.
 */
public static double _nobbc = 0;
public Object _cbm = null;
public anywheresoftware.b4a.objects.EditTextWrapper _edtnome = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblvinte = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblgioc = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btninvia = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btntema = null;
/**
 * True from _globals until the first activity_resume of an instance. That first resume only sets
 * _running, because activity_create has already started the music and a banner.
 */
public static boolean _prim = false;
/**
 * Set by _vai: false once the dialog closes, and true when the user chose to open the store page.
 */
public static boolean _aperto = false;
/**
 * The five carousel buttons. Index and tag are equal; the index picks the icon and the section
 * _aprisezione opens: 0 play, 1 trophies, 2 settings, 3 profile, 4 app list.
 */
public anywheresoftware.b4a.objects.ButtonWrapper[] _bme = null;
public anywheresoftware.b4a.objects.ButtonWrapper _bss = null;
public anywheresoftware.b4a.objects.ButtonWrapper _breg = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _btit = null;
/**
 * Scroll view that hosts every section. While a section is built, the height of its inner panel
 * serves as the y position of the next row. After each row the height grows by the row height plus
 * a 3%x gap.
 */
public anywheresoftware.b4a.objects.ScrollViewWrapper _ss = null;
public anywheresoftware.b4a.objects.LabelWrapper _plstats = null;
public anywheresoftware.b4a.objects.ButtonWrapper _pbnum = null;
public anywheresoftware.b4a.objects.LabelWrapper _pliv = null;
public anywheresoftware.b4a.objects.ProgressBarWrapper _ppb = null;
public anywheresoftware.b4a.objects.ListViewWrapper _lvapp = null;
/**
 * Rows of the remote ad query, as maps with NomeApp, Autore, Package and NomeIcona. _laimm holds
 * the icons downloaded for them in the same order, so entry i of each list belongs together.
 */
public anywheresoftware.b4a.objects.collections.List _lap = null;
public anywheresoftware.b4a.objects.collections.List _laimm = null;
/**
 * _acor is the index of the icon currently being fetched. _tentativi counts the retries spent on
 * the current request, at most three.
 */
public static int _acor = 0;
public static int _tentativi = 0;
public anywheresoftware.b4a.samples.httputils2.httputils2service _httputils2service = null;
public com.bellafen.ssdm71.tavolo _tavolo = null;
public com.bellafen.ssdm71.multiplayer _multiplayer = null;
public com.bellafen.ssdm71.f _f = null;
public com.bellafen.ssdm71.richiesta _richiesta = null;
/**
 * _running is false between activity_pause and the next activity_resume, and true otherwise,
 * starting from _process_globals.
 */
public static Object _cb = null;
public static boolean _running = false;

/**
 * Reports whether the menu, the game table or the multiplayer screen has a non-null mostCurrent.
 * For this class that holds from onCreate or onResume until onPause.
 */
public static boolean isAnyActivityVisible() {
    boolean vis = false;
vis = vis | (main.mostCurrent != null);
vis = vis | (tavolo.mostCurrent != null);
vis = vis | (multiplayer.mostCurrent != null);
return vis;}
/**
 * Builds the menu in order. It counts the visit, loads or asks for the theme, starts the service
 * and the looping music, and writes first-run files. It then creates the scroll view, carousel,
 * title, rules button and full-screen splash, loads the SSDM layout, and starts the splash timer
 * and the ads. Views are stacked in the order they are added, so the splash, added last and
 * brought to front, covers everything until _tmran_tick slides it away.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
String[] _items = null;
String[] _ik = null;
int _i = 0;
anywheresoftware.b4a.randomaccessfile.RandomAccessFile _r = null;
int _pos = 0;
String _sbm = "";
anywheresoftware.b4a.objects.drawable.BitmapDrawable _d = null;
_qu._initialize(processBA,"Qu",main.getObject());
if (_firsttime==anywheresoftware.b4a.keywords.Common.True) { 
// On the first creation in a process, the visit counter for today's row (day-of-year as key) is
// incremented. Its "VisiteApp" result makes _qu_done request the ad list, so this query also
// starts the icon download chain.
_qu._executeremotequery("UPDATE `StatisticheMerda` SET `VisiteApp`=`VisiteApp`+1 WHERE `Giorno`="+BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.GetDayOfYear(anywheresoftware.b4a.keywords.Common.DateTime.getNow())),"VisiteApp");
 };
// Without theme.dat, the user must choose a theme before anything is drawn. The index is written
// as an object at position 0, read back the same way on later runs, and mapped to a prefix through
// _ik. Example: choosing "Chiaro" stores 2 and sets _aggiunta to "C".
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"theme.dat")==anywheresoftware.b4a.keywords.Common.False) { 
_r = new anywheresoftware.b4a.randomaccessfile.RandomAccessFile();
_r.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"theme.dat",anywheresoftware.b4a.keywords.Common.False);
_items = new String[]{"Classico","Scuro","Chiaro"};
_ik = new String[]{"","S","C"};
_i = (int) (-1);
// ask until the user picks a theme
while (_i<0) {
_i = anywheresoftware.b4a.keywords.Common.InputList(anywheresoftware.b4a.keywords.Common.ArrayToList(_items),"Seleziona tema",(int) (0),mostCurrent.activityBA);
 };
_r.WriteObject((Object)(_i),anywheresoftware.b4a.keywords.Common.True,(long) (0));
_r.Close();
_aggiunta = _ik[_i];
 }else {
_r = new anywheresoftware.b4a.randomaccessfile.RandomAccessFile();
_r.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"theme.dat",anywheresoftware.b4a.keywords.Common.False);
_ik = new String[]{"","S","C"};
_pos = 0;
// An empty theme.dat falls back to index 0, the classic theme with an empty prefix, instead of
// reading past the end.
if (_r.getSize()!=0) { 
_pos = (int)(BA.ObjectToNumber(_r.ReadObject((long) (0))));
 }else {
_pos = (int) (0);
 };
_r.Close();
_aggiunta = _ik[_pos];
 };
// The richiesta service is started on every creation. _vai may also schedule it again for later.
anywheresoftware.b4a.keywords.Common.StartService(mostCurrent.activityBA,(Object)(richiesta.getObject()));
// The music loops from Normal.ogg in the assets. _activity_pause pauses it, and resumes after the
// first start it again.
mostCurrent._mp.Initialize();
mostCurrent._mp.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"Normal.ogg");
mostCurrent._mp.Play();
mostCurrent._mp.setLooping(anywheresoftware.b4a.keywords.Common.True);
// A missing nome1.txt triggers writing a default multiplayer name and zero counters for games
// played (PGioc.txt) and won (PVinte.txt). The profile section and the win trophies parse these
// files with Double.parseDouble, so they must hold numbers.
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"nome1.txt")==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._writer.Initialize((java.io.OutputStream)(anywheresoftware.b4a.keywords.Common.File.OpenOutput(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"nome1.txt",anywheresoftware.b4a.keywords.Common.False).getObject()));
mostCurrent._writer.Write("Nome in multiplayer qui.");
mostCurrent._writer.Close();
mostCurrent._writer.Initialize((java.io.OutputStream)(anywheresoftware.b4a.keywords.Common.File.OpenOutput(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"PGioc.txt",anywheresoftware.b4a.keywords.Common.False).getObject()));
mostCurrent._writer.Write("0");
mostCurrent._writer.Close();
mostCurrent._writer.Initialize((java.io.OutputStream)(anywheresoftware.b4a.keywords.Common.File.OpenOutput(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"PVinte.txt",anywheresoftware.b4a.keywords.Common.False).getObject()));
mostCurrent._writer.Write("0");
mostCurrent._writer.Close();
 };
mostCurrent._tel.SetScreenOrientation(processBA,(int) (1));
mostCurrent._ftpver.Initialize(processBA,"ftp1","ftp.studiocarte.example",(int) (21),"FTP_USER","FTP_PASSWORD");
mostCurrent._ftp2.Initialize(processBA,"ftp2","ftp.studiocarte.example",(int) (21),"FTP_USER","FTP_PASSWORD");
// The inner panel starts 1000 dip tall. The scroll view spans 1% to 99% of the width, with its top
// at 24% of the height and a height of 100%y minus 34%y, so its bottom sits at 90%. It stays
// hidden until a section opens.
mostCurrent._ss.Initialize(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1000)));
mostCurrent._activity.AddView((android.view.View)(mostCurrent._ss.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (24),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (98),mostCurrent.activityBA),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (34),mostCurrent.activityBA)));
mostCurrent._ss.setVisible(anywheresoftware.b4a.keywords.Common.False);
{
final int step230 = (int) (1);
final int limit230 = (int) (mostCurrent._bme.length-1);
// Each carousel button starts in its slot: 0 centred and large (25%x, 43%y, 50%x square), 1 on the
// right at 83%x, 4 on the left at -13%x (partly off screen), and 2 and 3 both parked off screen at
// 120%x. The tag stored on each button is its index, which _bme_click uses to find its neighbours.
for (_i = (int) (0); (step230 > 0 && _i <= limit230) || (step230 < 0 && _i >= limit230); _i = ((int)(0 + _i + step230)) ) {
mostCurrent._bme[_i].Initialize(mostCurrent.activityBA,"BMe");
switch (_i) {
case 0: {
mostCurrent._activity.AddView((android.view.View)(mostCurrent._bme[_i].getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (25),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (43),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (50),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (50),mostCurrent.activityBA));
_sbm = _aggiunta+"iconagioca1.png";
 break; }
case 1: {
mostCurrent._activity.AddView((android.view.View)(mostCurrent._bme[_i].getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (83),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (54),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (30),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (30),mostCurrent.activityBA));
_sbm = _aggiunta+"iconatrofei.png";
 break; }
case 2: {
mostCurrent._activity.AddView((android.view.View)(mostCurrent._bme[_i].getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (120),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (54),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (30),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (30),mostCurrent.activityBA));
_sbm = _aggiunta+"iconaimp4.png";
 break; }
case 3: {
mostCurrent._activity.AddView((android.view.View)(mostCurrent._bme[_i].getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (120),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (54),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (30),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (30),mostCurrent.activityBA));
_sbm = _aggiunta+"iconaut.png";
 break; }
case 4: {
mostCurrent._activity.AddView((android.view.View)(mostCurrent._bme[_i].getObject()),(int) (-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (13),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (54),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (30),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (30),mostCurrent.activityBA));
_sbm = _aggiunta+"icona ssdm.png";
 break; }
}
;
mostCurrent._bme[_i].setTag((Object)(_i));
_d = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
_d.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_sbm).getObject()));
mostCurrent._bme[_i].setBackground((android.graphics.drawable.Drawable)(_d.getObject()));
 }
};
// The title image raises imgLOGOTIT events, handled by _imglogotit_click. The rules button spans
// the full width at 24% of the height, the same band the scroll view uses, which is why
// _aprisezione hides it.
mostCurrent._btit.Initialize(mostCurrent.activityBA,"imgLOGOTIT");
mostCurrent._activity.AddView((android.view.View)(mostCurrent._btit.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (5),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (90),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (30),mostCurrent.activityBA));
_d = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
_d.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_aggiunta+"titolo2.png").getObject()));
mostCurrent._btit.setBackground((android.graphics.drawable.Drawable)(_d.getObject()));
mostCurrent._breg.Initialize(mostCurrent.activityBA,"btnREGOLE");
mostCurrent._activity.AddView((android.view.View)(mostCurrent._breg.getObject()),(int) (0),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (24),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (15),mostCurrent.activityBA));
_d = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
_d.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_aggiunta+"regol.png").getObject()));
mostCurrent._breg.setBackground((android.graphics.drawable.Drawable)(_d.getObject()));
// Full-screen splash button with no event name, carrying the themed splash image. BringToFront
// puts it above the carousel and the title until the timer moves it away.
mostCurrent._bss.Initialize(mostCurrent.activityBA,"");
mostCurrent._activity.AddView((android.view.View)(mostCurrent._bss.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
mostCurrent._bss.BringToFront();
_d = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
_d.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_aggiunta+"Splashscreen.png").getObject()));
mostCurrent._bss.setBackground((android.graphics.drawable.Drawable)(_d.getObject()));
// primavolta6.txt guards the default settings. The velobb files get 1501, 751 and 451, one above
// the 1500/750/450 ms targets that _cartrofei compares with "value <= target", so the three speed
// trophies start locked. finepar.txt gets 35, which selects spinner entry 15. The marker is
// written last, so if any earlier write throws, the whole block runs again on the next create.
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"primavolta6.txt")==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._writer.Initialize((java.io.OutputStream)(anywheresoftware.b4a.keywords.Common.File.OpenOutput(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"velobb.txt",anywheresoftware.b4a.keywords.Common.False).getObject()));
mostCurrent._writer.Write("1501");
mostCurrent._writer.Close();
mostCurrent._writer.Initialize((java.io.OutputStream)(anywheresoftware.b4a.keywords.Common.File.OpenOutput(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"velobb1.txt",anywheresoftware.b4a.keywords.Common.False).getObject()));
mostCurrent._writer.Write("751");
mostCurrent._writer.Close();
mostCurrent._writer.Initialize((java.io.OutputStream)(anywheresoftware.b4a.keywords.Common.File.OpenOutput(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"velobb2.txt",anywheresoftware.b4a.keywords.Common.False).getObject()));
mostCurrent._writer.Write("451");
mostCurrent._writer.Close();
mostCurrent._writer.Initialize((java.io.OutputStream)(anywheresoftware.b4a.keywords.Common.File.OpenOutput(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"partvinte.txt",anywheresoftware.b4a.keywords.Common.False).getObject()));
mostCurrent._writer.Write("0");
mostCurrent._writer.Close();
mostCurrent._writer.Initialize((java.io.OutputStream)(anywheresoftware.b4a.keywords.Common.File.OpenOutput(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"pulseg.txt",anywheresoftware.b4a.keywords.Common.False).getObject()));
mostCurrent._writer.Write("0");
mostCurrent._writer.Close();
mostCurrent._writer.Initialize((java.io.OutputStream)(anywheresoftware.b4a.keywords.Common.File.OpenOutput(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"finepar.txt",anywheresoftware.b4a.keywords.Common.False).getObject()));
mostCurrent._writer.Write("35");
mostCurrent._writer.Close();
mostCurrent._writer.Initialize((java.io.OutputStream)(anywheresoftware.b4a.keywords.Common.File.OpenOutput(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"livello.txt",anywheresoftware.b4a.keywords.Common.False).getObject()));
mostCurrent._writer.Write("0");
mostCurrent._writer.Close();
mostCurrent._writer.Initialize((java.io.OutputStream)(anywheresoftware.b4a.keywords.Common.File.OpenOutput(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"difficolta.txt",anywheresoftware.b4a.keywords.Common.False).getObject()));
mostCurrent._writer.Write("0");
mostCurrent._writer.Close();
mostCurrent._writer.Initialize((java.io.OutputStream)(anywheresoftware.b4a.keywords.Common.File.OpenOutput(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"primavolta6.txt",anywheresoftware.b4a.keywords.Common.False).getObject()));
mostCurrent._writer.Write("");
mostCurrent._writer.Close();
 };
// LoadLayout binds the SSDM layout's views to the fields of the same name, such as _lbllivello,
// _pgblivello and _btninvia. The two level widgets are then placed 20%x below the 27% and 37%
// height marks.
mostCurrent._activity.LoadLayout("SSDM",mostCurrent.activityBA);
mostCurrent._lbllivello.SetLayout(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (27),mostCurrent.activityBA)+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (20),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (96),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (10),mostCurrent.activityBA));
mostCurrent._pgblivello.SetLayout(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (6),mostCurrent.activityBA),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (37),mostCurrent.activityBA)+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (20),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (88),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (2),mostCurrent.activityBA));
// nomeesiste.txt is written by _btninvia_click. When it exists, the send button starts disabled,
// so an already sent name is not sent again from this screen.
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"nomeesiste.txt")==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._btninvia.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 };
// The 2300 ms timer shows the splash for that long; its tick disables the timer, so it fires once
// per creation.
mostCurrent._tmran.Initialize(processBA,"tmrAN",(long) (2300));
mostCurrent._tmran.setEnabled(anywheresoftware.b4a.keywords.Common.True);
// Applies the themed background, title, icons and rules image for the prefix chosen above.
_cambiatema();
_home = anywheresoftware.b4a.keywords.Common.True;
_left = (int) (0);
// recensito.dat is written when the user taps the review button, and from then on the full-screen
// ad is skipped here.
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"recensito.dat")==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._ad360.callBanner360(mostCurrent.activityBA);
 };
mostCurrent._smban.callAirpushBannerAdOnBottom(mostCurrent.activityBA);
return "";
}
/**
 * With a section open, Back hides the scroll view, shows the rules button and the carousel again
 * over half of _velan, and returns true to consume the key. Otherwise it returns false, and
 * HandleKeyDelayed.runDirectly finishes the activity for Back.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
if (_keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK && mostCurrent._ss.getVisible()==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._ss.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._breg.SetVisibleAnimated((int) (_velan/(double)2),anywheresoftware.b4a.keywords.Common.True);
{
final int step656 = (int) (1);
final int limit656 = (int) (mostCurrent._bme.length-1);
for (int _i = (int) (0); (step656 > 0 && _i <= limit656) || (step656 < 0 && _i >= limit656); _i = ((int)(0 + _i + step656)) ) {
mostCurrent._bme[_i].SetVisibleAnimated((int) (_velan/(double)2),anywheresoftware.b4a.keywords.Common.True);
 }
};
if (true) return anywheresoftware.b4a.keywords.Common.True;
 }else {
if (true) return anywheresoftware.b4a.keywords.Common.False;
 };
return false;
}
/**
 * Pauses the music and clears _running. The player keeps its position, so the next resume
 * continues the track.
 */
public static String  _activity_pause(boolean _userclosed) throws Exception{
mostCurrent._mp.Pause();
_running = anywheresoftware.b4a.keywords.Common.False;
return "";
}
/**
 * The first resume after _globals only flips _prim and sets _running, because create already
 * started the music and a banner. Every later resume restarts the music and places the bottom
 * banner again.
 */
public static String  _activity_resume() throws Exception{
if (_prim==anywheresoftware.b4a.keywords.Common.False) { 
_running = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._mp.Play();
mostCurrent._banner.callAirpushBannerAdOnBottom(mostCurrent.activityBA);
 }else {
_prim = anywheresoftware.b4a.keywords.Common.False;
_running = anywheresoftware.b4a.keywords.Common.True;
 };
return "";
}
/**
 * Fills the settings section loaded from the IMP layout. Text colour comes from f._coloretesto and
 * the dropdown background from f._coloreoppsto. Rows are stacked with the panel height as a
 * cursor, starting at 2%x; after each row the cursor grows by 10%y plus 3%x. Selections come from
 * flags and numbers in files: scia.txt present selects Sciacquone, carte.txt present selects
 * Francesi, and finepar.txt and difficolta.txt hold numbers.
 */
public static String  _aggiornaimp() throws Exception{
mostCurrent._lblcarte.setTextColor(mostCurrent._f._coloretesto(mostCurrent.activityBA));
mostCurrent._lbldiff.setTextColor(mostCurrent._f._coloretesto(mostCurrent.activityBA));
mostCurrent._lbldonna.setTextColor(mostCurrent._f._coloretesto(mostCurrent.activityBA));
mostCurrent._lblfine.setTextColor(mostCurrent._f._coloretesto(mostCurrent.activityBA));
mostCurrent._lblgioc.setTextColor(mostCurrent._f._coloretesto(mostCurrent.activityBA));
mostCurrent._lbldiff.setTextColor(mostCurrent._f._coloretesto(mostCurrent.activityBA));
mostCurrent._lbllivello.setTextColor(mostCurrent._f._coloretesto(mostCurrent.activityBA));
mostCurrent._lblvinte.setTextColor(mostCurrent._f._coloretesto(mostCurrent.activityBA));
mostCurrent._spncarte.setTextColor(mostCurrent._f._coloretesto(mostCurrent.activityBA));
mostCurrent._spndiff.setTextColor(mostCurrent._f._coloretesto(mostCurrent.activityBA));
mostCurrent._spndonna.setTextColor(mostCurrent._f._coloretesto(mostCurrent.activityBA));
mostCurrent._spnfine.setTextColor(mostCurrent._f._coloretesto(mostCurrent.activityBA));
mostCurrent._spncarte.setDropdownBackgroundColor(mostCurrent._f._coloreoppsto(mostCurrent.activityBA));
mostCurrent._spndiff.setDropdownBackgroundColor(mostCurrent._f._coloreoppsto(mostCurrent.activityBA));
mostCurrent._spndonna.setDropdownBackgroundColor(mostCurrent._f._coloreoppsto(mostCurrent.activityBA));
mostCurrent._spnfine.setDropdownBackgroundColor(mostCurrent._f._coloreoppsto(mostCurrent.activityBA));
mostCurrent._ss.getPanel().setHeight(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA));
mostCurrent._lbldonna.SetLayout(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA),mostCurrent._ss.getPanel().getHeight(),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (40),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (10),mostCurrent.activityBA));
mostCurrent._spndonna.SetLayout(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (42),mostCurrent.activityBA),mostCurrent._ss.getPanel().getHeight(),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (55),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (10),mostCurrent.activityBA));
// Add appends to whatever the spinner already holds, so calling this method again without clearing
// the spinners first would duplicate the entries; _cambiatema clears them before calling it.
mostCurrent._spndonna.Add("Sciacquone");
mostCurrent._spndonna.Add("Normale");
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"scia.txt")==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._lbldonna.setText((Object)("Valore Donna:(S)"));
mostCurrent._spndonna.setSelectedIndex((int) (0));
 }else {
mostCurrent._lbldonna.setText((Object)("Valore Donna:(N)"));
mostCurrent._spndonna.setSelectedIndex((int) (1));
 };
mostCurrent._ss.getPanel().setHeight(mostCurrent._ss.getPanel().getHeight()+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (10),mostCurrent.activityBA)+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA));
mostCurrent._lblfine.SetLayout(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA),mostCurrent._ss.getPanel().getHeight(),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (40),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (10),mostCurrent.activityBA));
mostCurrent._spnfine.SetLayout(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (42),mostCurrent.activityBA),mostCurrent._ss.getPanel().getHeight(),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (55),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (10),mostCurrent.activityBA));
{
// Adds 31 entries, "20 kg" up to "50 kg". The selected index is the stored weight minus 20, so the
// default 35 selects index 15.
final byte step501 = (byte) (1);
final byte limit501 = (byte) (50);
_kg = (byte) (20) ;
for (;(step501 > 0 && _kg <= limit501) || (step501 < 0 && _kg >= limit501) ;_kg = (byte) (((int)(0 + _kg) + step501))  ) {
mostCurrent._spnfine.Add(BA.NumberToString(_kg)+" kg");
 }
};
mostCurrent._lettura.Initialize((java.io.InputStream)(anywheresoftware.b4a.keywords.Common.File.OpenInput(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"finepar.txt").getObject()));
_kg = (byte)(Double.parseDouble(mostCurrent._lettura.ReadAll()));
mostCurrent._lettura.Close();
mostCurrent._spnfine.setSelectedIndex((int) (_kg-20));
mostCurrent._lblfine.setText((Object)("Fine Partita:("+BA.NumberToString(_kg)+")"));
mostCurrent._ss.getPanel().setHeight(mostCurrent._ss.getPanel().getHeight()+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (10),mostCurrent.activityBA)+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA));
mostCurrent._lbldiff.SetLayout(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA),mostCurrent._ss.getPanel().getHeight(),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (40),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (10),mostCurrent.activityBA));
mostCurrent._spndiff.SetLayout(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (42),mostCurrent.activityBA),mostCurrent._ss.getPanel().getHeight(),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (55),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (10),mostCurrent.activityBA));
mostCurrent._spndiff.Add("Facile");
mostCurrent._spndiff.Add("Medio");
mostCurrent._spndiff.Add("Difficile");
mostCurrent._spndiff.Add("Estremo");
mostCurrent._lettura.Initialize((java.io.InputStream)(anywheresoftware.b4a.keywords.Common.File.OpenInput(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"difficolta.txt").getObject()));
_diff = (byte)(Double.parseDouble(mostCurrent._lettura.ReadAll()));
mostCurrent._lettura.Close();
mostCurrent._spndiff.setSelectedIndex((int) (_diff));
// Shows the difficulty letter for the stored value 0 to 3 (F, M, D, E), matching the spinner index
// set just above.
switch (BA.switchObjectToInt(_diff,(byte) (0),(byte) (1),(byte) (2),(byte) (3))) {
case 0: {
mostCurrent._lbldiff.setText((Object)("Difficolt\u00e0:(F)"));
 break; }
case 1: {
mostCurrent._lbldiff.setText((Object)("Difficolt\u00e0:(M)"));
 break; }
case 2: {
mostCurrent._lbldiff.setText((Object)("Difficolt\u00e0:(D)"));
 break; }
case 3: {
mostCurrent._lbldiff.setText((Object)("Difficolt\u00e0:(E)"));
 break; }
}
;
// Entry 0 is Napoletane and entry 1 Francesi. Only the presence of carte.txt records the choice;
// the file's content is not read.
mostCurrent._spncarte.Add("Napoletane");
mostCurrent._spncarte.Add("Francesi");
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"carte.txt")==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._lblcarte.setText((Object)("Tipo Carte:(N)"));
mostCurrent._spncarte.setSelectedIndex((int) (0));
 }else {
mostCurrent._lblcarte.setText((Object)("Tipo Carte:(F)"));
mostCurrent._spncarte.setSelectedIndex((int) (1));
 };
mostCurrent._ss.getPanel().setHeight(mostCurrent._ss.getPanel().getHeight()+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (10),mostCurrent.activityBA)+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA));
mostCurrent._lblcarte.SetLayout(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA),mostCurrent._ss.getPanel().getHeight(),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (40),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (10),mostCurrent.activityBA));
mostCurrent._spncarte.SetLayout(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (42),mostCurrent.activityBA),mostCurrent._ss.getPanel().getHeight(),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (55),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (10),mostCurrent.activityBA));
mostCurrent._ss.getPanel().setHeight(mostCurrent._ss.getPanel().getHeight()+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (10),mostCurrent.activityBA)+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA));
// The theme button sits centred below the last spinner row. The final height increase leaves room
// below it so the whole list can be scrolled into view.
mostCurrent._btntema.SetLayout(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (25),mostCurrent.activityBA),mostCurrent._ss.getPanel().getHeight(),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (50),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (9.3),mostCurrent.activityBA));
mostCurrent._ss.getPanel().setHeight(mostCurrent._ss.getPanel().getHeight()+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (10),mostCurrent.activityBA)+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA));
return "";
}
/**
 * Increments today's ApparizioniNot counter. _qu_done has no case for the name "ApparizioniNot",
 * so nothing follows the result.
 */
public static String  _aggiornanot() throws Exception{
_qu._executeremotequery("UPDATE `StatisticheMerda` SET `ApparizioniNot`=`ApparizioniNot`+1 WHERE `Giorno`="+BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.GetDayOfYear(anywheresoftware.b4a.keywords.Common.DateTime.getNow())),"ApparizioniNot");
return "";
}
/**
 * Opens section _x inside the scroll view. It clears the inner panel, shows the scroll view and
 * brings it to front, and hides the rules button and every carousel button over half of _velan.
 * Then it builds the section: 0 play, 1 trophies, 2 settings, 3 profile, 4 app list.
 * _activity_keypress undoes the visibility changes on Back.
 */
public static String  _aprisezione(int _x) throws Exception{
int _j = 0;
int _i = 0;
anywheresoftware.b4a.objects.ButtonWrapper[] _bb = null;
anywheresoftware.b4a.objects.drawable.ColorDrawable _lin = null;
anywheresoftware.b4a.objects.LabelWrapper _lprinc = null;
anywheresoftware.b4a.objects.StringUtils _su = null;
anywheresoftware.b4a.objects.ButtonWrapper _bre = null;
anywheresoftware.b4a.objects.collections.Map _lista = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _icona = null;
int _giocate = 0;
int _vinte = 0;
int _livello = 0;
String _sliv = "";
anywheresoftware.b4a.objects.drawable.ColorDrawable _d = null;
mostCurrent._ss.getPanel().RemoveAllViews();
mostCurrent._ss.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._ss.BringToFront();
mostCurrent._breg.SetVisibleAnimated((int) (_velan/(double)2),anywheresoftware.b4a.keywords.Common.False);
{
final int step97 = (int) (1);
final int limit97 = (int) (mostCurrent._bme.length-1);
for (_j = (int) (0); (step97 > 0 && _j <= limit97) || (step97 < 0 && _j >= limit97); _j = ((int)(0 + _j + step97)) ) {
mostCurrent._bme[_j].SetVisibleAnimated((int) (_velan/(double)2),anywheresoftware.b4a.keywords.Common.False);
 }
};
switch (BA.switchObjectToInt(_x,(int) (0),(int) (1),(int) (2),(int) (3),(int) (4))) {
case 0: {
// Two buttons share the event name bGIOC and differ only by tag: 0 SinglePlayer and 1 Multiplayer.
// Each gets a fresh rounded background in the theme colours and moves the cursor down by 9.2%y
// plus 3%x.
_bb = new anywheresoftware.b4a.objects.ButtonWrapper[(int) (2)];
{
int d0 = _bb.length;
for (int i0 = 0;i0 < d0;i0++) {
_bb[i0] = new anywheresoftware.b4a.objects.ButtonWrapper();
}
}
;
mostCurrent._ss.getPanel().setHeight(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (6),mostCurrent.activityBA));
{
final int step105 = (int) (1);
final int limit105 = (int) (_bb.length-1);
for (_i = (int) (0); (step105 > 0 && _i <= limit105) || (step105 < 0 && _i >= limit105); _i = ((int)(0 + _i + step105)) ) {
_bb[_i].Initialize(mostCurrent.activityBA,"bGIOC");
mostCurrent._ss.getPanel().AddView((android.view.View)(_bb[_i].getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (25),mostCurrent.activityBA),mostCurrent._ss.getPanel().getHeight(),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (50),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (9.2),mostCurrent.activityBA));
_lin = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_lin.Initialize2(mostCurrent._f._coloreoppsto(mostCurrent.activityBA),(int) (20),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (3)),mostCurrent._f._coloretesto(mostCurrent.activityBA));
if (_i==0) { 
mostCurrent._f._setbutton(mostCurrent.activityBA,_bb[_i],(int) (20),mostCurrent._f._coloretesto(mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.Gravity.CENTER,"",_lin,"SinglePlayer");
 }else {
mostCurrent._f._setbutton(mostCurrent.activityBA,_bb[_i],(int) (20),mostCurrent._f._coloretesto(mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.Gravity.CENTER,"",_lin,"Multiplayer");
 };
_bb[_i].setTag((Object)(_i));
mostCurrent._ss.getPanel().setHeight(mostCurrent._ss.getPanel().getHeight()+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (9.2),mostCurrent.activityBA)+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA));
 }
};
// Until recensito.dat exists, a review request is added below the buttons. Its height is measured
// from the wrapped text so the review button lands just under it. The review button reuses the
// last button background, _lin.
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"recensito.dat")==anywheresoftware.b4a.keywords.Common.False) { 
_lprinc = new anywheresoftware.b4a.objects.LabelWrapper();
_lprinc.Initialize(mostCurrent.activityBA,"");
mostCurrent._ss.getPanel().AddView((android.view.View)(_lprinc.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA),mostCurrent._ss.getPanel().getHeight(),(int) (mostCurrent._ss.getWidth()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (4),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
mostCurrent._f._setlabel(mostCurrent.activityBA,_lprinc,(int) (25),mostCurrent._f._coloretesto(mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.Gravity.CENTER_HORIZONTAL,"","Se ti \u00e8 piaciuto questo gioco metti 5 stelle sul Play Store"+"\n"+"\u272f\u272f\u272f\u272f\u272f"+"\n"+"Se metti 5 stelle la pubblicit\u00e0 si dimezza!");
_su = new anywheresoftware.b4a.objects.StringUtils();
mostCurrent._ss.getPanel().setHeight(mostCurrent._ss.getPanel().getHeight()+_su.MeasureMultilineTextHeight((android.widget.TextView)(_lprinc.getObject()),_lprinc.getText())+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA));
_bre = new anywheresoftware.b4a.objects.ButtonWrapper();
_bre.Initialize(mostCurrent.activityBA,"bre");
mostCurrent._ss.getPanel().AddView((android.view.View)(_bre.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (30),mostCurrent.activityBA),mostCurrent._ss.getPanel().getHeight(),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (40),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (9.2),mostCurrent.activityBA));
mostCurrent._f._setbutton(mostCurrent.activityBA,_bre,(int) (20),mostCurrent._f._coloretesto(mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.Gravity.CENTER,"",_lin,"Recensisci");
mostCurrent._ss.getPanel().setHeight(mostCurrent._ss.getPanel().getHeight()+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (9.2),mostCurrent.activityBA)+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA));
 };
 break; }
case 1: {
// The trophy list fills the scroll view minus a 1%x margin on each side. The inner panel is set
// just below the viewport height, so this section does not scroll as a whole and only the list
// scrolls.
mostCurrent._ss.getPanel().LoadLayout("TROFEI",mostCurrent.activityBA);
mostCurrent._lvtrofei.SetLayout(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),mostCurrent.activityBA),(int) (mostCurrent._ss.getWidth()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA)),(int) (mostCurrent._ss.getHeight()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA)));
_cartrofei();
mostCurrent._ss.getPanel().setHeight((int) (mostCurrent._ss.getHeight()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (0.1),mostCurrent.activityBA)));
 break; }
case 2: {
mostCurrent._ss.getPanel().LoadLayout("IMP",mostCurrent.activityBA);
_aggiornaimp();
 break; }
case 3: {
// Profile section: games played come from PGioc.txt with ReadAll, and games won from the first
// line of PVinte.txt. Both files must contain numbers, or parseDouble throws.
mostCurrent._ss.getPanel().LoadLayout("Profilo",mostCurrent.activityBA);
mostCurrent._ss.getPanel().setHeight(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA));
mostCurrent._lettura.Initialize((java.io.InputStream)(anywheresoftware.b4a.keywords.Common.File.OpenInput(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"PGioc.txt").getObject()));
_giocate = (int) (Double.parseDouble(mostCurrent._lettura.ReadAll()));
mostCurrent._lettura.Close();
mostCurrent._lettura.Initialize((java.io.InputStream)(anywheresoftware.b4a.keywords.Common.File.OpenInput(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"PVinte.txt").getObject()));
_vinte = (int) (Double.parseDouble(mostCurrent._lettura.ReadLine()));
mostCurrent._lettura.Close();
mostCurrent._pbnum.SetLayout(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (8),mostCurrent.activityBA),mostCurrent._ss.getPanel().getHeight(),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (23),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (23),mostCurrent.activityBA));
mostCurrent._pliv.SetLayout(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (40),mostCurrent.activityBA),mostCurrent._ss.getPanel().getHeight(),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (50),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (17.5),mostCurrent.activityBA));
mostCurrent._ppb.SetLayout(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (40),mostCurrent.activityBA),(int) (mostCurrent._ss.getPanel().getHeight()+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (8.5),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (50),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (17.5),mostCurrent.activityBA));
mostCurrent._ppb.setIndeterminate(anywheresoftware.b4a.keywords.Common.False);
// Level points are trophies times 1000 (count*8000/8), plus 15 per game played and 80 per win.
// Example: 3 trophies, 10 games and 2 wins give 3000 + 150 + 160 = 3310. The local _livello hides
// the static field of the same name, which this method leaves unchanged.
_livello = (int) ((double) (_numtrofeicomp()*8000)/8)+_giocate*15+_vinte*80;
mostCurrent._f._setlabel(mostCurrent.activityBA,mostCurrent._pliv,(int) (20),mostCurrent._f._coloretesto(mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.Gravity.LEFT,"","Livello: "+BA.NumberToString(_livello)+" pt");
_sliv = BA.NumberToString(_livello);
// thousands part of the level; below 1000 it is zero
if (_sliv.length()==4) { 
_sliv = _sliv.substring((int) (0),(int) (1));
 }else if (_sliv.length()<4) {
_sliv = "0";
 }else {
_sliv = _sliv.substring((int) (0),(int) (2));
 };
_d = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_d.Initialize2(mostCurrent._f._coloreoppsto(mostCurrent.activityBA),(int) (100),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (3)),mostCurrent._f._coloretesto(mostCurrent.activityBA));
// The badge shows the thousands part plus one, and the bar shows progress inside the current
// thousand divided by ten. Example: 3310 gives "3", a badge of 4 and progress (3310 - 3000) / 10 =
// 31. A value of 640 gives "0", a badge of 1 and progress 64. A value of 12345 gives "12", a badge
// of 13 and progress 34.
mostCurrent._f._setbutton(mostCurrent.activityBA,mostCurrent._pbnum,(int) (25),mostCurrent._f._coloretesto(mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.Gravity.CENTER,"",_d,BA.NumberToString((double)(Double.parseDouble(_sliv))+1));
mostCurrent._ppb.setProgress((int) (((_livello-(double)(Double.parseDouble(_sliv))*1000)/(double)10)));
mostCurrent._plstats.SetLayout(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (7),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (40),mostCurrent.activityBA),(int) (mostCurrent._ss.getWidth()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (4),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (30),mostCurrent.activityBA));
mostCurrent._f._setlabel(mostCurrent.activityBA,mostCurrent._plstats,(int) (20),mostCurrent._f._coloretesto(mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.Gravity.TOP,"","Partite vinte: "+BA.NumberToString(_vinte)+"\n"+"Partite giocate: "+BA.NumberToString(_giocate));
mostCurrent._ss.getPanel().setHeight((int) (mostCurrent._ss.getHeight()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (0.1),mostCurrent.activityBA)));
 break; }
case 4: {
// _lap counts as initialised only after _qu_done has assigned the query result, because _globals
// creates it as a new uninitialised List. Until the ad list has arrived, this section stays empty.
if (mostCurrent._lap.IsInitialized()==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._lvapp.Initialize(mostCurrent.activityBA,"lvAPP");
mostCurrent._ss.getPanel().AddView((android.view.View)(mostCurrent._lvapp.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA),(int) (mostCurrent._ss.getWidth()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (6),mostCurrent.activityBA)),(int) (mostCurrent._ss.getHeight()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (6),mostCurrent.activityBA)));
mostCurrent._ss.getPanel().setHeight(mostCurrent._ss.getHeight());
{
final int step189 = (int) (1);
final int limit189 = (int) (mostCurrent._lap.getSize()-1);
for (_i = (int) (0); (step189 > 0 && _i <= limit189) || (step189 < 0 && _i >= limit189); _i = ((int)(0 + _i + step189)) ) {
// Only rows whose icon has been downloaded are listed. Icons arrive in row order, so this is the
// first _laimm.getSize() rows. Each row's return value is its package name.
if (_i<mostCurrent._laimm.getSize()) { 
_lista = new anywheresoftware.b4a.objects.collections.Map();
_lista.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(mostCurrent._lap.Get(_i)));
mostCurrent._lvapp.getTwoLinesAndBitmap().Label.setTextColor(mostCurrent._f._coloretesto(mostCurrent.activityBA));
mostCurrent._lvapp.getTwoLinesAndBitmap().SecondLabel.setTextColor(mostCurrent._f._coloretesto(mostCurrent.activityBA));
_icona = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
 _icona.setObject((android.graphics.Bitmap)(mostCurrent._laimm.Get(_i)));
mostCurrent._lvapp.AddTwoLinesAndBitmap2(BA.ObjectToString(_lista.Get((Object)("NomeApp"))),"Sviluppata da: "+BA.ObjectToString(_lista.Get((Object)("Autore"))),(android.graphics.Bitmap)(_icona.getObject()),_lista.Get((Object)("Package")));
 };
 }
};
mostCurrent._lvapp.getSingleLineLayout().Label.setTextColor(mostCurrent._f._coloretesto(mostCurrent.activityBA));
// The final row returns "Email", which _lvapp_itemclick treats as a request to advertise an app
// rather than as a package name.
mostCurrent._lvapp.AddSingleLine2("Aggiungi la tua applicazione","Email");
mostCurrent._lvapp.BringToFront();
// Counts one view of the app list. _qu_done has no case for the name "Aggiron", so the result is
// ignored.
_qu._executeremotequery("UPDATE `GM_Pubblicita` SET `Visualizzazioni`=`Visualizzazioni`+1 WHERE 1","Aggiron");
 };
 break; }
}
;
return "";
}
/**
 * The sender's tag picks the mode. 0 starts the game table directly. Otherwise a check file is
 * downloaded over ftp1, and _ftp1_downloadcompleted starts multiplayer only if that download
 * succeeds.
 */
public static String  _bgioc_click() throws Exception{
anywheresoftware.b4a.objects.ButtonWrapper _b = null;
_b = new anywheresoftware.b4a.objects.ButtonWrapper();
_b.setObject((android.widget.Button)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
if ((_b.getTag()).equals((Object)(0))) { 
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(tavolo.getObject()));
 }else {
mostCurrent._ftpver.DownloadFile(processBA,"/Merda/Verifica.txt",anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"ver.txt");
 };
return "";
}
/**
 * Rotates the carousel or opens a section. _sinistra is the next index (tag+1, wrapping 4 to 0)
 * and _destra the previous one (tag-1, wrapping 0 to 4). Slots: centre at 25%x and 43%y, right at
 * 83%x, left at -13%x, and parking places at 120%x and -40%x, all side slots at 54%y.
 */
public static String  _bme_click() throws Exception{
anywheresoftware.b4a.objects.ButtonWrapper _b = null;
int _sinistra = 0;
int _tag = 0;
int _destra = 0;
int _i = 0;
_b = new anywheresoftware.b4a.objects.ButtonWrapper();
_b.setObject((android.widget.Button)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
_sinistra = 0;
_destra = 0;
_tag = (int) (BA.ObjectToNumber(_b.getTag()));
_sinistra = (int) (_tag+1);
_destra = (int) (_tag-1);
if (_tag==mostCurrent._bme.length-1) { 
_sinistra = (int) (0);
 };
if (_tag==0) { 
_destra = mostCurrent._bme.length-1;
 };
// the centred button opens its section, a side button rotates the carousel
if (mostCurrent._bme[_tag].getTop()<anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (44),mostCurrent.activityBA)) { 
_aprisezione(_tag);
 }else if (mostCurrent._bme[_tag].getLeft()>anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (50),mostCurrent.activityBA)) { 
mostCurrent._bme[_sinistra].SetLayout(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (120),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (54),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (30),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (30),mostCurrent.activityBA));
mostCurrent._bme[_sinistra].SetLayoutAnimated(_velan,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (83),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (54),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (30),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (30),mostCurrent.activityBA));
mostCurrent._bme[_tag].SetLayoutAnimated(_velan,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (25),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (43),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (50),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (50),mostCurrent.activityBA));
mostCurrent._bme[_destra].SetLayoutAnimated(_velan,(int) (-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (13),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (54),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (30),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (30),mostCurrent.activityBA));
 }else {
// Tapping the left button mirrors the move. The previous button jumps to -40%x and slides into the
// left slot, the next button (the old centre) slides right, and the tapped one slides to the
// centre.
mostCurrent._bme[_destra].SetLayout((int) (-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (40),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (54),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (30),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (30),mostCurrent.activityBA));
mostCurrent._bme[_sinistra].SetLayoutAnimated(_velan,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (83),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (54),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (30),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (30),mostCurrent.activityBA));
mostCurrent._bme[_tag].SetLayoutAnimated(_velan,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (25),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (43),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (50),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (50),mostCurrent.activityBA));
mostCurrent._bme[_destra].SetLayoutAnimated(_velan,(int) (-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (13),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (54),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (30),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (30),mostCurrent.activityBA));
 };
{
// Every button outside the three just placed is parked on the side it was on. Continuing the tag 1
// example, button 4 at -13%x goes to -40%x and button 3 stays at 120%x.
final int step458 = (int) (1);
final int limit458 = (int) (mostCurrent._bme.length-1);
for (_i = (int) (0); (step458 > 0 && _i <= limit458) || (step458 < 0 && _i >= limit458); _i = ((int)(0 + _i + step458)) ) {
if (_i!=_tag && _i!=_sinistra && _i!=_destra) { 
if (mostCurrent._bme[_i].getLeft()>anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (50),mostCurrent.activityBA)) { 
mostCurrent._bme[_i].SetLayoutAnimated(_velan,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (120),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (54),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (30),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (30),mostCurrent.activityBA));
 }else {
mostCurrent._bme[_i].SetLayoutAnimated(_velan,(int) (-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (40),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (54),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (30),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (30),mostCurrent.activityBA));
 };
 };
 }
};
return "";
}
/**
 * Records the review with a 1 written at position 0 of recensito.dat. That hides the review prompt
 * and the full-screen ad from then on. It then opens this app's store page with a VIEW intent.
 */
public static String  _bre_click() throws Exception{
anywheresoftware.b4a.randomaccessfile.RandomAccessFile _r = null;
anywheresoftware.b4a.objects.IntentWrapper _inte = null;
_r = new anywheresoftware.b4a.randomaccessfile.RandomAccessFile();
_r.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"recensito.dat",anywheresoftware.b4a.keywords.Common.False);
_r.WriteInt((int) (1),(long) (0));
_r.Close();
_inte = new anywheresoftware.b4a.objects.IntentWrapper();
_inte.Initialize("android.intent.action.VIEW","market://details?id=com.bellafen.ssdm71");
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(_inte.getObject()));
return "";
}
/**
 * Writes the nomeesiste.txt marker and disables the name field before the download starts.
 * _ftp2_downloadcompleted then appends the local name to the downloaded list and uploads it back.
 */
public static String  _btninvia_click() throws Exception{
mostCurrent._writer.Initialize((java.io.OutputStream)(anywheresoftware.b4a.keywords.Common.File.OpenOutput(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"nomeesiste.txt",anywheresoftware.b4a.keywords.Common.False).getObject()));
mostCurrent._writer.Write("");
mostCurrent._writer.Close();
mostCurrent._edtnome.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._ftp2.DownloadFile(processBA,"/Merda/Nomi.txt",anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"nomexd.txt");
return "";
}
public static String  _btnregole_click() throws Exception{
anywheresoftware.b4a.keywords.Common.Msgbox("Lo scopo di questo gioco \u00e8 quello  avere 4 carte con lo stesso numero In mano (es. 4 carte di 3) per poi premere il pulsante MERDA al centro del Tavolo. Ogni turno i giocatori si scambiano una carta. Se premi il pulsante prima di avere le carte tutte uguali riceverai una quantit\u00e0 di merda casuale. Bisogna stare attenti agli avversari, se uno di loro avr\u00e0 4 carte uguali prima di te, compariranno delle frecce e partir\u00e0 un urlo MERDAA,e a questo punto bisogna premere il pi\u00f9 rapidamente possibile il pulsante MERDA e il pi\u00f9 lento ricever\u00e0 una quantit\u00e0 di merda casuale. Nelle impostazioni si pu\u00f2 settare a quanto dura un partita, il valore della donna, la difficolt\u00e0 e scegliere il tipo di carte. (Se vi danno fastidio gli Ads scriveteci alla nostra e-mail help@studiocarte.example , noi li mettiamo per tenere gratis l'applicazione e guadagnare qualche soldo)\n\n"+
" Buon gioco!\n\nGrazie da parte di StudioCarte","REGOLAMENTO",mostCurrent.activityBA);
return "";
}
/**
 * Preselects the stored theme index, writes the new one back at position 0, switches the prefix
 * and redraws everything themed. It relies on theme.dat holding an object, which activity_create
 * guarantees before this button can exist.
 */
public static String  _btntema_click() throws Exception{
anywheresoftware.b4a.randomaccessfile.RandomAccessFile _r = null;
String[] _items = null;
String[] _ik = null;
int _i = 0;
int _scelta = 0;
_r = new anywheresoftware.b4a.randomaccessfile.RandomAccessFile();
_r.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"theme.dat",anywheresoftware.b4a.keywords.Common.False);
_items = new String[]{"Classico","Scuro","Chiaro"};
_ik = new String[]{"","S","C"};
_i = (int)(BA.ObjectToNumber(_r.ReadObject((long) (0))));
_scelta = (int) (-1);
// the current theme is preselected
while (_scelta<0) {
_scelta = anywheresoftware.b4a.keywords.Common.InputList(anywheresoftware.b4a.keywords.Common.ArrayToList(_items),"Seleziona tema",_i,mostCurrent.activityBA);
 };
_r.WriteObject((Object)(_scelta),anywheresoftware.b4a.keywords.Common.True,(long) (0));
_r.Close();
_aggiunta = _ik[_scelta];
_cambiatema();
return "";
}
/**
 * Reloads every themed image for the current _aggiunta prefix: background, title, the five
 * carousel icons in index order and the rules image. It then rebuilds the settings spinners if
 * they exist, so their colours follow the theme too.
 */
public static String  _cambiatema() throws Exception{
int _i = 0;
String _sbm = "";
anywheresoftware.b4a.objects.drawable.BitmapDrawable _d = null;
mostCurrent._activity.SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_aggiunta+"SFONDOVER.jpg").getObject()));
_d = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
_d.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_aggiunta+"titolo2.png").getObject()));
mostCurrent._btit.setBackground((android.graphics.drawable.Drawable)(_d.getObject()));
{
final int step651 = (int) (1);
final int limit651 = (int) (mostCurrent._bme.length-1);
for (_i = (int) (0); (step651 > 0 && _i <= limit651) || (step651 < 0 && _i >= limit651); _i = ((int)(0 + _i + step651)) ) {
_sbm = "";
switch (_i) {
case 0: {
_sbm = _aggiunta+"iconagioca1.png";
 break; }
case 1: {
_sbm = _aggiunta+"iconatrofei.png";
 break; }
case 2: {
_sbm = _aggiunta+"iconaimp4.png";
 break; }
case 3: {
_sbm = _aggiunta+"iconaut.png";
 break; }
case 4: {
_sbm = _aggiunta+"icona ssdm.png";
 break; }
}
;
_d.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_sbm).getObject()));
mostCurrent._bme[_i].setBackground((android.graphics.drawable.Drawable)(_d.getObject()));
 }
};
_d.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_aggiunta+"regol.png").getObject()));
mostCurrent._breg.setBackground((android.graphics.drawable.Drawable)(_d.getObject()));
// The spinners are rebuilt only once the IMP layout has been loaded. They are cleared first
// because _aggiornaimp appends its entries.
if (mostCurrent._spncarte.IsInitialized()) { 
mostCurrent._spncarte.Clear();
mostCurrent._spndiff.Clear();
mostCurrent._spndonna.Clear();
mostCurrent._spnfine.Clear();
_aggiornaimp();
 };
return "";
}
/**
 * Fills the trophy list with 13 entries, indices 0 to 12. For each entry it sets up the file,
 * target and comparison, decides locked or unlocked, and adds a row whose return value encodes the
 * state. Entries 0 to 6 and 12 compare a number from a file with a target; 7 to 11 decide
 * directly. The total of unlocked trophies is written to punteggio.txt at the end.
 */
public static String  _cartrofei() throws Exception{
int _i = 0;
int _a = 0;
int _j = 0;
anywheresoftware.b4a.phone.PackageManagerWrapper _pm = null;
anywheresoftware.b4a.objects.collections.List _lista = null;
_trof = (byte) (0);
_nobbc = 0;
// _a: the trophy is checked against the value stored in _nomefile; _i: trophy unlocked
_a = (int) (1);
while (_trof!=13) {
mostCurrent._lvtrofei.getTwoLinesAndBitmap().Label.setTextColor(mostCurrent._f._coloretesto(mostCurrent.activityBA));
mostCurrent._lvtrofei.getTwoLinesAndBitmap().SecondLabel.setTextColor(mostCurrent._f._coloretesto(mostCurrent.activityBA));
// Entries 0 to 2 compare times with "value <= target" (_minormax false), so a stored 1400 unlocks
// the 1500 ms trophy and 1501 does not.
switch (BA.switchObjectToInt(_trof,(byte) (0),(byte) (1),(byte) (2),(byte) (3),(byte) (4),(byte) (5),(byte) (6),(byte) (7),(byte) (8),(byte) (9),(byte) (10),(byte) (11),(byte) (12))) {
case 0: {
_nomefile = "velobb.txt";
_obbiettivo = (int) (1500);
_ltit = "Merda dura";
_lbody = "Premi il tasto merda prima di 1,5 secondi";
_minormax = anywheresoftware.b4a.keywords.Common.False;
 break; }
case 1: {
_nomefile = "velobb1.txt";
_obbiettivo = (int) (750);
_ltit = "Merda reattiva";
_lbody = "Premi il tasto merda prima di 0,75 secondi";
 break; }
case 2: {
_nomefile = "velobb2.txt";
_obbiettivo = (int) (450);
_ltit = "Merda sonica!";
_lbody = "Premi il tasto merda prima di 0,45 secondi";
 break; }
// Entries 3, 4 and 5 all read PVinte.txt with "value >= target" and differ only in the target (5,
// 15, 30 wins). Entries 4 and 5 inherit file and comparison from entry 3.
case 3: {
_nomefile = "PVinte.txt";
_obbiettivo = (int) (5);
_ltit = "Diarrea";
_lbody = "Vinci 5 partite";
_minormax = anywheresoftware.b4a.keywords.Common.True;
 break; }
case 4: {
_obbiettivo = (int) (15);
_ltit = "Merdaccia solida";
_lbody = "Vinci 15 partite";
 break; }
case 5: {
_obbiettivo = (int) (30);
_ltit = "General merda";
_lbody = "Vinci 30 partite";
 break; }
// The secret-button trophy reads pulseg.txt with the inherited ">=" comparison. It unlocks once
// _imglogotit_click has written "2"; the first-run default is "0".
case 6: {
_nomefile = "pulseg.txt";
_obbiettivo = (int) (2);
_ltit = "Pulsante segreto!";
_lbody = "Trova il pulsante segreto per fermar la musica";
 break; }
// Entries 7 to 10 unlock when their marker file exists; the file's content is not read. Setting _a
// to 0 here skips the file comparison for this entry and for entries 8 to 11, until entry 12 sets
// it back to 1.
case 7: {
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"OPT.txt")) { 
_nobbc = _nobbc+1;
_lstella = "Stella-gialla.png";
_i = (int) (1);
 }else {
_lstella = "Stella-grigia.png";
_i = (int) (0);
 };
_ltit = "Colpo di scena!";
_lbody = "Vinci al momento della distribuzione delle carte";
_a = (int) (0);
 break; }
case 8: {
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"OEZERO.txt")) { 
_i = (int) (1);
_nobbc = _nobbc+1;
_lstella = "Stella-gialla.png";
 }else {
_i = (int) (0);
_lstella = "Stella-grigia.png";
 };
_ltit = "Campione assoluto";
_lbody = "Vinci una partita con 0kg di merda in modalit\u00e0 esperto";
 break; }
case 9: {
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"O3SC.txt")) { 
_i = (int) (1);
_nobbc = _nobbc+1;
_lstella = "Stella-gialla.png";
 }else {
_i = (int) (0);
_lstella = "Stella-grigia.png";
 };
_ltit = "Fortunello o culatone?";
_lbody = "Ricevi 3 volte uno sciacquone in una partita";
 break; }
case 10: {
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"OSALV.txt")) { 
_i = (int) (1);
_nobbc = _nobbc+1;
_lstella = "Stella-gialla.png";
 }else {
_i = (int) (0);
_lstella = "Stella-grigia.png";
 };
_ltit = "Salvezza!";
_lbody = "Ricevi uno sciacquone quando sei a -1 kg dalla sconfitta";
 break; }
case 11: {
// Unlocks when the installed package list contains one specific package name. _i starts at 0 and
// becomes 1 on a match, and it becomes the row's state flag.
_pm = new anywheresoftware.b4a.phone.PackageManagerWrapper();
_lista = new anywheresoftware.b4a.objects.collections.List();
_lista = _pm.GetInstalledPackages();
_i = (int) (0);
{
final int step501 = (int) (1);
final int limit501 = (int) (_lista.getSize()-1);
for (_j = (int) (0); (step501 > 0 && _j <= limit501) || (step501 < 0 && _j >= limit501); _j = ((int)(0 + _j + step501)) ) {
if ((_lista.Get(_j)).equals((Object)("ssdm71.picbook"))) { 
_i = (int) (1);
 };
 }
};
if (_i==1) { 
_nobbc = _nobbc+1;
_lstella = "Stella-gialla.png";
 }else {
_lstella = "Stella-grigia.png";
 };
_ltit = "Sempre presenti!";
_lbody = "Scarica un altra applicazione di StudioCarte (I link nell'apposita sezione)";
 break; }
case 12: {
// Writes the count of the first 12 trophies to nobbc.txt, then compares that file with a target of
// 12 using ">=". The last trophy therefore unlocks only when all others are unlocked.
mostCurrent._writer.Initialize((java.io.OutputStream)(anywheresoftware.b4a.keywords.Common.File.OpenOutput(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"nobbc.txt",anywheresoftware.b4a.keywords.Common.False).getObject()));
mostCurrent._writer.Write(BA.NumberToString(_nobbc));
mostCurrent._writer.Close();
_nomefile = "nobbc.txt";
_ltit = "Trofei al 100%";
_lbody = "Completa tutti gli obbiettivi!";
_obbiettivo = (int) (12);
_minormax = anywheresoftware.b4a.keywords.Common.True;
_a = (int) (1);
 break; }
}
;
// A missing file marks the trophy grey. _i keeps the value from the previous entry, so the flag in
// the row value can differ from the star shown.
if (_a!=0) { 
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_nomefile)) { 
mostCurrent._lettura.Initialize((java.io.InputStream)(anywheresoftware.b4a.keywords.Common.File.OpenInput(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_nomefile).getObject()));
_valore = (int) (Double.parseDouble(mostCurrent._lettura.ReadAll()));
mostCurrent._lettura.Close();
if (_minormax==anywheresoftware.b4a.keywords.Common.True) { 
if (_valore>=_obbiettivo) { 
_lstella = "Stella-gialla.png";
_nobbc = _nobbc+1;
_i = (int) (1);
 }else {
_lstella = "Stella-grigia.png";
_i = (int) (0);
 };
 }else {
if (_valore<=_obbiettivo) { 
_lstella = "Stella-gialla.png";
_nobbc = _nobbc+1;
_i = (int) (1);
 }else {
_lstella = "Stella-grigia.png";
_i = (int) (0);
 };
 };
 }else {
_lstella = "Stella-grigia.png";
 };
 };
// The row's return value is the state flag, the title, "|" and the description, for example
// "1Diarrea|Vinci 5 partite". _lvtrofei_itemclick splits it back apart.
mostCurrent._lvtrofei.AddTwoLinesAndBitmap2(_ltit,_lbody,(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_lstella).getObject()),BA.NumberToString(_i)+_ltit+"|"+_lbody);
_trof = (byte) (_trof+1);
 }
;
// punteggio.txt receives the final total, including the last trophy, so it can be one higher than
// nobbc.txt.
mostCurrent._writer.Initialize((java.io.OutputStream)(anywheresoftware.b4a.keywords.Common.File.OpenOutput(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"punteggio.txt",anywheresoftware.b4a.keywords.Common.False).getObject()));
mostCurrent._writer.Write(BA.NumberToString(_nobbc));
mostCurrent._writer.Close();
return "";
}
/**
 * Rewrites nome1.txt on every text change, so the file holds whatever the field showed last, with
 * no trimming or length check.
 */
public static String  _edtnome_textchanged(String _oldtext,String _newtext) throws Exception{
mostCurrent._writer.Initialize((java.io.OutputStream)(anywheresoftware.b4a.keywords.Common.File.OpenOutput(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"nome1.txt",anywheresoftware.b4a.keywords.Common.False).getObject()));
mostCurrent._writer.Write(_newtext);
mostCurrent._writer.Close();
return "";
}
/**
 * The downloaded file itself is not read here; only success or failure matters. Success starts
 * multiplayer, and failure shows a connection error toast.
 */
public static String  _ftp1_downloadcompleted(String _servername,boolean _success) throws Exception{
if (_success==anywheresoftware.b4a.keywords.Common.True) { 
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(multiplayer.getObject()));
 }else {
anywheresoftware.b4a.keywords.Common.ToastMessageShow("Errore: Connessione assente",anywheresoftware.b4a.keywords.Common.True);
 };
return "";
}
/**
 * Appends the local name from nome1.txt on a new line after the downloaded list and uploads the
 * result over the remote file. Another client that uploads between this download and this upload
 * has its entry overwritten. Nothing happens on failure.
 */
public static String  _ftp2_downloadcompleted(String _servername,boolean _success) throws Exception{
String _enomi = "";
String _cnomi = "";
String _lmessaggio = "";
if (_success==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._lettura.Initialize((java.io.InputStream)(anywheresoftware.b4a.keywords.Common.File.OpenInput(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"nomexd.txt").getObject()));
_enomi = mostCurrent._lettura.ReadAll();
mostCurrent._lettura.Close();
mostCurrent._lettura.Initialize((java.io.InputStream)(anywheresoftware.b4a.keywords.Common.File.OpenInput(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"nome1.txt").getObject()));
_cnomi = mostCurrent._lettura.ReadAll();
mostCurrent._lettura.Close();
_lmessaggio = _enomi+"\n"+_cnomi;
mostCurrent._writer.Initialize((java.io.OutputStream)(anywheresoftware.b4a.keywords.Common.File.OpenOutput(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"nomexd.txt",anywheresoftware.b4a.keywords.Common.False).getObject()));
mostCurrent._writer.Write(_lmessaggio);
mostCurrent._writer.Close();
mostCurrent._ftp2.UploadFile(processBA,anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"nomexd.txt",anywheresoftware.b4a.keywords.Common.False,"/Merda/Nomi.txt");
 };
return "";
}
/**
 * Creates fresh wrappers on mostCurrent for this instance and resets the statics before
 * activity_create, which dereferences these fields. _prim returns to true, _velan to 750, and _bme
 * gets five new buttons. _lap becomes a new uninitialised List, so after a recreation the app list
 * stays empty until _qu_done assigns a new result.
 */
public static String  _globals() throws Exception{
mostCurrent._btngioca = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btnimp = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._imglogotit = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._btntrofei = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btnssdm = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btnregole = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._imgsplash = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._btncasa = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._tmran = new anywheresoftware.b4a.objects.Timer();
mostCurrent._lbldonna = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._spndonna = new anywheresoftware.b4a.objects.SpinnerWrapper();
mostCurrent._lblfine = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._spnfine = new anywheresoftware.b4a.objects.SpinnerWrapper();
mostCurrent._pgblivello = new anywheresoftware.b4a.objects.ProgressBarWrapper();
mostCurrent._lbllivello = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._spndiff = new anywheresoftware.b4a.objects.SpinnerWrapper();
mostCurrent._lbldiff = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblcarte = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._spncarte = new anywheresoftware.b4a.objects.SpinnerWrapper();
mostCurrent._imgssdm = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._ad360 = new com.example.airpush.StandardSmartwallActivity();
mostCurrent._smban = new com.example.airpush.StandardBannerActivity();
mostCurrent._banner = new com.example.airpush.StandardBannerActivity();
mostCurrent._ftpver = new anywheresoftware.b4a.net.FTPWrapper();
mostCurrent._ftp2 = new anywheresoftware.b4a.net.FTPWrapper();
_cont = (int) (0);
_left = (int) (0);
_obbiettivo = (int) (0);
_valore = (int) (0);
_livello = (int) (0);
_trof = (byte) (0);
mostCurrent._mp = new anywheresoftware.b4a.objects.MediaPlayerWrapper();
_ltit = "";
_lbody = "";
_lstella = "";
_nomefile = "";
_velan = (int) (750);
_home = anywheresoftware.b4a.keywords.Common.False;
_minormax = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._tel = new anywheresoftware.b4a.phone.Phone();
mostCurrent._lvtrofei = new anywheresoftware.b4a.objects.ListViewWrapper();
mostCurrent._lettura = new anywheresoftware.b4a.objects.streams.File.TextReaderWrapper();
mostCurrent._writer = new anywheresoftware.b4a.objects.streams.File.TextWriterWrapper();
_kg = (byte) (0);
_posizione = (byte) (0);
_diff = (byte) (0);
_nobbc = 0;
mostCurrent._cbm = new Object();
mostCurrent._edtnome = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._lblvinte = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblgioc = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._btninvia = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btntema = new anywheresoftware.b4a.objects.ButtonWrapper();
_prim = anywheresoftware.b4a.keywords.Common.True;
_aperto = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._bme = new anywheresoftware.b4a.objects.ButtonWrapper[(int) (5)];
{
int d0 = mostCurrent._bme.length;
for (int i0 = 0;i0 < d0;i0++) {
mostCurrent._bme[i0] = new anywheresoftware.b4a.objects.ButtonWrapper();
}
}
;
mostCurrent._bss = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._breg = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btit = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._ss = new anywheresoftware.b4a.objects.ScrollViewWrapper();
mostCurrent._plstats = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._pbnum = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._pliv = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._ppb = new anywheresoftware.b4a.objects.ProgressBarWrapper();
mostCurrent._lvapp = new anywheresoftware.b4a.objects.ListViewWrapper();
mostCurrent._lap = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._laimm = new anywheresoftware.b4a.objects.collections.List();
_acor = 0;
return "";
}
public static String  _imglogotit_click() throws Exception{
// Tapping the title toggles the music. The first tap that finds pulseg.txt missing or not equal to
// "2" writes "2" and shows the unlock banner; later taps only toggle the music.
if (mostCurrent._mp.IsPlaying()==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._mp.Pause();
 }else {
mostCurrent._mp.Play();
 };
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"pulseg.txt")==anywheresoftware.b4a.keywords.Common.False || (anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"pulseg.txt")).equals("2") == false) { 
mostCurrent._writer.Initialize((java.io.OutputStream)(anywheresoftware.b4a.keywords.Common.File.OpenOutput(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"pulseg.txt",anywheresoftware.b4a.keywords.Common.False).getObject()));
mostCurrent._writer.Write("2");
mostCurrent._writer.Close();
_mostrasblocca("Pulsante segreto!");
 };
return "";
}
/**
 * Downloads the ad icons one at a time. On success the bitmap is appended, _acor advances and the
 * retry count resets, and the next icon is requested until _acor equals the row count. A failure
 * repeats the same request up to three times, then the chain stops. Example: with 3 rows, if row 1
 * fails four times, _laimm keeps one icon and the app list shows one app.
 */
public static String  _jobdone(anywheresoftware.b4a.samples.httputils2.httpjob _job) throws Exception{
anywheresoftware.b4a.samples.httputils2.httpjob _sc = null;
anywheresoftware.b4a.objects.collections.Map _lista = null;
if (_job._success) { 
mostCurrent._laimm.Add((Object)(_job._getbitmap().getObject()));
_acor = (int) (_acor+1);
_tentativi = (int) (0);
if (_acor!=mostCurrent._lap.getSize()) { 
_sc = new anywheresoftware.b4a.samples.httputils2.httpjob();
_sc._initialize(processBA,"Sc",main.getObject());
_lista = new anywheresoftware.b4a.objects.collections.Map();
_lista.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(mostCurrent._lap.Get(_acor)));
_sc._download("http://studiocarte.example/Merda/"+BA.ObjectToString(_lista.Get((Object)("NomeIcona"))));
 };
 }else if (_tentativi<3) {
_tentativi = (int) (_tentativi+1);
_sc = new anywheresoftware.b4a.samples.httputils2.httpjob();
_sc._initialize(processBA,"Sc",main.getObject());
_lista = new anywheresoftware.b4a.objects.collections.Map();
_lista.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(mostCurrent._lap.Get(_acor)));
_sc._download("http://studiocarte.example/Merda/"+BA.ObjectToString(_lista.Get((Object)("NomeIcona"))));
 };
return "";
}
/**
 * The "Email" row opens a prepared mail asking to advertise an app. Any other value is a package
 * name: its open counter is incremented, with the name escaped for the SQL literal, and its store
 * page is opened.
 */
public static String  _lvapp_itemclick(int _position,Object _value) throws Exception{
anywheresoftware.b4a.phone.Phone.Email _email = null;
anywheresoftware.b4a.objects.IntentWrapper _intent = null;
if ((BA.ObjectToString(_value)).equals("Email")) { 
_email = new anywheresoftware.b4a.phone.Phone.Email();
_email.Body = "Ciao, vorrei pubblicizzare la mia app.\n"+"Il suo nome \u00e8:\n"+"Link dell'app: \n"+"Rispondimi per i dettagli.";
_email.Subject = "Pubblicizazzione app";
_email.To.Add((Object)("ads@studiocarte.example"));
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(_email.GetIntent()));
 }else {
_qu._executeremotequery("UPDATE `GM_Pubblicita` SET `Aperture`=`Aperture`+1 WHERE `Package`='"+_quotesql(BA.ObjectToString(_value))+"'","Aggironm");
_intent = new anywheresoftware.b4a.objects.IntentWrapper();
_intent.Initialize("android.intent.action.VIEW","market://details?id="+BA.ObjectToString(_value));
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(_intent.getObject()));
 };
return "";
}
/**
 * Escapes a value for a single-quoted SQL literal by doubling backslashes and quotes. Example:
 * O'B\x becomes O''B\\x.
 */
private static String _quotesql(String _s) {
return _s.replace("\\", "\\\\").replace("'", "''");
}
/**
 * Example: "1Diarrea|Vinci 5 partite" gives flag "1" (yellow star), title "Diarrea" and message
 * "Vinci 5 partite". The split uses the first "|", so titles must not contain one; values built by
 * _cartrofei always include it.
 */
public static String  _lvtrofei_itemclick(int _position,Object _value) throws Exception{
String _numero = "";
String _resto = "";
String _stella = "";
String _titolo = "";
String _messaggio = "";
// value is "<unlocked flag><title>|<description>"
_numero = BA.ObjectToString(_value);
_resto = _numero.substring((int) (1));
if ((_numero.substring((int) (0),(int) (1))).equals(BA.NumberToString(1))) { 
_stella = "Stella-gialla.png";
 }else {
_stella = "Stella-grigia.png";
 };
_messaggio = _resto.substring((int) (_resto.indexOf("|")+1));
_titolo = _resto.substring((int) (0),_resto.indexOf("|"));
anywheresoftware.b4a.keywords.Common.Msgbox2(_messaggio,_titolo,"OK","","",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_stella).getObject()),mostCurrent.activityBA);
return "";
}
/**
 * Shows a small unlock banner. A themed panel starts just above the top edge at -11%y, slides down
 * to 0.3%y in 400 ms, then fades out over 6 s. It holds the yellow star scaled to 8%y and the
 * message beside it. The label width is derived from the panel width set when the panel was added.
 */
public static String  _mostrasblocca(String _messaggio) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _p = null;
anywheresoftware.b4a.objects.drawable.ColorDrawable _c = null;
anywheresoftware.b4a.objects.ImageViewWrapper _si = null;
anywheresoftware.b4a.objects.LabelWrapper _ts = null;
_p = new anywheresoftware.b4a.objects.PanelWrapper();
_p.Initialize(mostCurrent.activityBA,"");
mostCurrent._activity.AddView((android.view.View)(_p.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (25),mostCurrent.activityBA),(int) (-anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (11),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (50),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (10),mostCurrent.activityBA));
_c = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_c.Initialize2(mostCurrent._f._coloreoppsto(mostCurrent.activityBA),(int) (30),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4)),mostCurrent._f._coloretesto(mostCurrent.activityBA));
_p.setBackground((android.graphics.drawable.Drawable)(_c.getObject()));
_si = new anywheresoftware.b4a.objects.ImageViewWrapper();
_si.Initialize(mostCurrent.activityBA,"");
_p.AddView((android.view.View)(_si.getObject()),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8),mostCurrent.activityBA));
_si.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"Stella-gialla.png",anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8),mostCurrent.activityBA)).getObject()));
_si.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
_ts = new anywheresoftware.b4a.objects.LabelWrapper();
_ts.Initialize(mostCurrent.activityBA,"");
_p.AddView((android.view.View)(_ts.getObject()),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (10),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1),mostCurrent.activityBA),(int) (_p.getWidth()-anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (12),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8),mostCurrent.activityBA));
mostCurrent._f._setlabel(mostCurrent.activityBA,_ts,(int) (20),mostCurrent._f._coloretesto(mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.Gravity.LEFT,"",_messaggio);
_p.SetLayoutAnimated((int) (400),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (25),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (0.3),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (50),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (10),mostCurrent.activityBA));
_p.SetVisibleAnimated((int) (6000),anywheresoftware.b4a.keywords.Common.False);
return "";
}
/**
 * Counts unlocked trophies without touching the list, for the profile level. The loop stops when
 * _trof reaches 12, so only the first 12 are checked: entry 12 is never evaluated and nobbc.txt is
 * not written here. The win trophies read partvinte.txt. It shares the trophy statics with
 * _cartrofei and leaves them at their last values.
 */
public static int  _numtrofeicomp() throws Exception{
int _i = 0;
int _a = 0;
int _j = 0;
anywheresoftware.b4a.phone.PackageManagerWrapper _pm = null;
anywheresoftware.b4a.objects.collections.List _lista = null;
_trof = (byte) (0);
_nobbc = 0;
_a = (int) (1);
while (_trof!=12) {
switch (BA.switchObjectToInt(_trof,(byte) (0),(byte) (1),(byte) (2),(byte) (3),(byte) (4),(byte) (5),(byte) (6),(byte) (7),(byte) (8),(byte) (9),(byte) (10),(byte) (11),(byte) (12))) {
case 0: {
_nomefile = "velobb.txt";
_obbiettivo = (int) (1500);
_ltit = "Merda dura";
_lbody = "Premi il tasto merda prima di 1,5 secondi";
_minormax = anywheresoftware.b4a.keywords.Common.False;
 break; }
case 1: {
_nomefile = "velobb1.txt";
_obbiettivo = (int) (750);
_ltit = "Merda reattiva";
_lbody = "Premi il tasto merda prima di 0,75 secondi";
 break; }
case 2: {
_nomefile = "velobb2.txt";
_obbiettivo = (int) (450);
_ltit = "Merda sonica!";
_lbody = "Premi il tasto merda prima di 0,45 secondi";
 break; }
case 3: {
_nomefile = "partvinte.txt";
_obbiettivo = (int) (5);
_ltit = "Diarrea";
_lbody = "Vinci 5 partite";
_minormax = anywheresoftware.b4a.keywords.Common.True;
 break; }
case 4: {
_obbiettivo = (int) (15);
_ltit = "Merdaccia solida";
_lbody = "Vinci 15 partite";
 break; }
case 5: {
_obbiettivo = (int) (30);
_ltit = "General merda";
_lbody = "Vinci 30 partite";
 break; }
case 6: {
_nomefile = "pulseg.txt";
_obbiettivo = (int) (2);
_ltit = "Pulsante segreto!";
_lbody = "Trova il pulsante segreto per fermar la musica";
 break; }
case 7: {
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"OPT.txt")) { 
_nobbc = _nobbc+1;
_lstella = "Stella-gialla.png";
 }else {
_lstella = "Stella-grigia.png";
 };
_ltit = "Colpo di scena!";
_lbody = "Vinci al momento della distribuzione delle carte";
_a = (int) (0);
 break; }
case 8: {
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"OEZERO.txt")) { 
_nobbc = _nobbc+1;
_lstella = "Stella-gialla.png";
 }else {
_lstella = "Stella-grigia.png";
 };
_ltit = "Campione assoluto";
_lbody = "Vinci una partita con 0kg di merda in modalit\u00e0 esperto";
 break; }
case 9: {
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"O3SC.txt")) { 
_nobbc = _nobbc+1;
_lstella = "Stella-gialla.png";
 }else {
_lstella = "Stella-grigia.png";
 };
_ltit = "Fortunello o culatone?";
_lbody = "Ricevi 3 volte uno sciacquone in una partita";
 break; }
case 10: {
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"OSALV.txt")) { 
_nobbc = _nobbc+1;
_lstella = "Stella-gialla.png";
 }else {
_lstella = "Stella-grigia.png";
 };
_ltit = "Salvezza!";
_lbody = "Ricevi uno sciacquone quando sei a -1 kg dalla sconfitta";
 break; }
case 11: {
_pm = new anywheresoftware.b4a.phone.PackageManagerWrapper();
_lista = new anywheresoftware.b4a.objects.collections.List();
_lista = _pm.GetInstalledPackages();
_i = (int) (0);
{
final int step447 = (int) (1);
final int limit447 = (int) (_lista.getSize()-1);
for (_j = (int) (0); (step447 > 0 && _j <= limit447) || (step447 < 0 && _j >= limit447); _j = ((int)(0 + _j + step447)) ) {
if ((_lista.Get(_j)).equals((Object)("ssdm71.picbook"))) { 
_i = (int) (1);
 };
 }
};
if (_i==1) { 
_nobbc = _nobbc+1;
_lstella = "Stella-gialla.png";
 }else {
_lstella = "Stella-grigia.png";
 };
_ltit = "Sempre presenti!";
_lbody = "Scarica un altra applicazione di StudioCarte (I link nell'apposita sezione)";
 break; }
case 12: {
mostCurrent._writer.Initialize((java.io.OutputStream)(anywheresoftware.b4a.keywords.Common.File.OpenOutput(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"nobbc.txt",anywheresoftware.b4a.keywords.Common.False).getObject()));
mostCurrent._writer.Write(BA.NumberToString(_nobbc));
mostCurrent._writer.Close();
_nomefile = "nobbc.txt";
_ltit = "Trofei al 100%";
_lbody = "Completa tutti gli obbiettivi!";
_obbiettivo = (int) (12);
_minormax = anywheresoftware.b4a.keywords.Common.True;
_a = (int) (1);
 break; }
}
;
if (_a!=0) { 
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_nomefile)) { 
mostCurrent._lettura.Initialize((java.io.InputStream)(anywheresoftware.b4a.keywords.Common.File.OpenInput(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_nomefile).getObject()));
_valore = (int) (Double.parseDouble(mostCurrent._lettura.ReadAll()));
mostCurrent._lettura.Close();
if (_minormax==anywheresoftware.b4a.keywords.Common.True) { 
if (_valore>=_obbiettivo) { 
_lstella = "Stella-gialla.png";
_nobbc = _nobbc+1;
 }else {
_lstella = "Stella-grigia.png";
 };
 }else {
if (_valore<=_obbiettivo) { 
_lstella = "Stella-gialla.png";
_nobbc = _nobbc+1;
 }else {
_lstella = "Stella-grigia.png";
 };
 };
 }else {
_lstella = "Stella-grigia.png";
 };
 };
_trof = (byte) (_trof+1);
 }
;
if (true) return (int) (_nobbc);
return 0;
}
/**
 * Runs every module's process globals once per process, guarded by a static flag. A checked
 * exception is rethrown as a RuntimeException, and the flag is already set by then.
 */
public static void initializeProcessGlobals() {
    if (processGlobalsRun == false) {
	    processGlobalsRun = true;
		try {
		    anywheresoftware.b4a.samples.httputils2.httputils2service._process_globals();
		    main._process_globals();
		    tavolo._process_globals();
		    multiplayer._process_globals();
		    f._process_globals();
		    richiesta._process_globals();
        } catch (Exception e) {
			throw new RuntimeException(e);
		}
    }
}
/**
 * Resets the theme prefix, marks the menu as running and creates the query helper. activity_create
 * initialises that helper with this class as its event target.
 */
public static String  _process_globals() throws Exception{
_aggiunta = "";
_cb = main.getObject();
_running = anywheresoftware.b4a.keywords.Common.True;
_qu = new com.bellafen.ssdm71.querydb();
return "";
}
/**
 * Reacts to remote query results by the Name key. "VisiteApp" requests the ad list. "Pubblicita"
 * stores the rows on success and, if there are any, starts the icon download for row 0. A failed
 * list query is retried up to three times. Other names do nothing.
 */
public static String  _qu_done(anywheresoftware.b4a.objects.collections.List _jreturned,anywheresoftware.b4a.objects.collections.Map _svalues) throws Exception{
boolean _success = false;
anywheresoftware.b4a.samples.httputils2.httpjob _sc = null;
anywheresoftware.b4a.objects.collections.Map _lista = null;
_success = BA.ObjectToBoolean(_svalues.Get((Object)("Success")));
switch (BA.switchObjectToInt(_svalues.Get((Object)("Name")),"VisiteApp","Pubblicita")) {
case 0: {
_tentativi = (int) (0);
_qu._executeremotequery("SELECT * FROM `GM_Pubblicita`","Pubblicita");
 break; }
case 1: {
if (_success==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._lap = _jreturned;
mostCurrent._laimm.Initialize();
if (_jreturned.getSize()!=0) { 
_acor = (int) (0);
_tentativi = (int) (0);
_sc = new anywheresoftware.b4a.samples.httputils2.httpjob();
_sc._initialize(processBA,"Sc",main.getObject());
_lista = new anywheresoftware.b4a.objects.collections.Map();
_lista.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(mostCurrent._lap.Get(_acor)));
_sc._download("http://studiocarte.example/Merda/"+BA.ObjectToString(_lista.Get((Object)("NomeIcona"))));
 };
 }else if (_tentativi<3) {
_tentativi = (int) (_tentativi+1);
_qu._executeremotequery("SELECT * FROM `GM_Pubblicita`","Pubblicita");
 };
 break; }
}
;
return "";
}
/**
 * Position 0 (Napoletane) deletes carte.txt and any other position creates it, since _aggiornaimp
 * reads only whether the file exists.
 */
public static String  _spncarte_itemclick(int _position,Object _value) throws Exception{
if (_position==0) { 
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"carte.txt")) { 
anywheresoftware.b4a.keywords.Common.File.Delete(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"carte.txt");
 };
mostCurrent._lblcarte.setText((Object)("Tipo Carte:(N)"));
 }else {
mostCurrent._writer.Initialize((java.io.OutputStream)(anywheresoftware.b4a.keywords.Common.File.OpenOutput(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"carte.txt",anywheresoftware.b4a.keywords.Common.False).getObject()));
mostCurrent._writer.Write("");
mostCurrent._writer.Close();
mostCurrent._lblcarte.setText((Object)("Tipo Carte:(F)"));
 };
return "";
}
/**
 * Stores the position 0 to 3 as text in difficolta.txt and updates the difficulty letter the same
 * way _aggiornaimp does.
 */
public static String  _spndiff_itemclick(int _position,Object _value) throws Exception{
_posizione = (byte) (_position);
mostCurrent._writer.Initialize((java.io.OutputStream)(anywheresoftware.b4a.keywords.Common.File.OpenOutput(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"difficolta.txt",anywheresoftware.b4a.keywords.Common.False).getObject()));
mostCurrent._writer.Write(BA.NumberToString(_posizione));
mostCurrent._writer.Close();
switch (BA.switchObjectToInt(_posizione,(byte) (0),(byte) (1),(byte) (2),(byte) (3))) {
case 0: {
mostCurrent._lbldiff.setText((Object)("Difficolt\u00e0:(F)"));
 break; }
case 1: {
mostCurrent._lbldiff.setText((Object)("Difficolt\u00e0:(M)"));
 break; }
case 2: {
mostCurrent._lbldiff.setText((Object)("Difficolt\u00e0:(D)"));
 break; }
case 3: {
mostCurrent._lbldiff.setText((Object)("Difficolt\u00e0:(E)"));
 break; }
}
;
return "";
}
/**
 * Sciacquone (position 0) creates scia.txt; Normale deletes it. Only the file's presence matters.
 */
public static String  _spndonna_itemclick(int _position,Object _value) throws Exception{
if (_position==0) { 
mostCurrent._writer.Initialize((java.io.OutputStream)(anywheresoftware.b4a.keywords.Common.File.OpenOutput(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"scia.txt",anywheresoftware.b4a.keywords.Common.False).getObject()));
mostCurrent._writer.Write("");
mostCurrent._writer.Close();
mostCurrent._lbldonna.setText((Object)("Valore Donna:(S)"));
 }else {
anywheresoftware.b4a.keywords.Common.File.Delete(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"scia.txt");
mostCurrent._lbldonna.setText((Object)("Valore Donna:(N)"));
 };
return "";
}
/**
 * Stores the weight as position plus 20, so position 15 writes 35 and the label shows "Fine
 * Partita:(35)".
 */
public static String  _spnfine_itemclick(int _position,Object _value) throws Exception{
_posizione = (byte) (_position+20);
mostCurrent._writer.Initialize((java.io.OutputStream)(anywheresoftware.b4a.keywords.Common.File.OpenOutput(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"finepar.txt",anywheresoftware.b4a.keywords.Common.False).getObject()));
mostCurrent._writer.Write(BA.NumberToString(_posizione));
mostCurrent._writer.Close();
mostCurrent._lblfine.setText((Object)("Fine Partita:("+BA.NumberToString(_posizione)+")"));
return "";
}
/**
 * Slides the splash a full screen width to the left in 600 ms, fades it out over 400 ms, and stops
 * the timer so the tick does not repeat.
 */
public static String  _tmran_tick() throws Exception{
mostCurrent._bss.SetLayoutAnimated((int) (600),(int) (-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
mostCurrent._bss.SetVisibleAnimated((int) (400),anywheresoftware.b4a.keywords.Common.False);
mostCurrent._tmran.setEnabled(anywheresoftware.b4a.keywords.Common.False);
return "";
}
/**
 * Shows a three-button dialog suggesting another app, then counts an appearance whatever the
 * answer. The positive answer counts a store visit, writes votato.txt and opens the store page.
 * Cancel schedules the richiesta service 100000 ms (100 s) from now. Any other answer, including
 * dismissing the dialog, only writes votato.txt.
 */
public static String  _vai() throws Exception{
int _x = 0;
anywheresoftware.b4a.objects.streams.File.TextWriterWrapper _writer1 = null;
anywheresoftware.b4a.objects.IntentWrapper _inte = null;
_x = anywheresoftware.b4a.keywords.Common.Msgbox2("Recentemente abbiamo sviluppato una nuova applicazione, si chiama Picbook\nNoi crediamo di aver fatto un buon lavoro, ti va di provarla?","Nuova applicazione!","Guarda","Dopo","No",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"logo3.png").getObject()),mostCurrent.activityBA);
_aperto = anywheresoftware.b4a.keywords.Common.False;
// _aperto is true after this method returns only on the positive branch; every other answer leaves
// it false from the line above.
if (_x==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
_qu._executeremotequery("UPDATE `StatisticheMerda` SET `VisitePlayStore`=`VisitePlayStore`+1 WHERE `Giorno`="+BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.GetDayOfYear(anywheresoftware.b4a.keywords.Common.DateTime.getNow())),"AggiornaSi");
_aperto = anywheresoftware.b4a.keywords.Common.True;
_writer1 = new anywheresoftware.b4a.objects.streams.File.TextWriterWrapper();
_writer1.Initialize((java.io.OutputStream)(anywheresoftware.b4a.keywords.Common.File.OpenOutput(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"votato.txt",anywheresoftware.b4a.keywords.Common.False).getObject()));
_writer1.Write("ie");
_writer1.Close();
_inte = new anywheresoftware.b4a.objects.IntentWrapper();
_inte.Initialize("android.intent.action.VIEW","market://details?id=ssdm71.picbook");
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(_inte.getObject()));
 }else if (_x==anywheresoftware.b4a.keywords.Common.DialogResponse.CANCEL) { 
// "Dopo": ask again later
anywheresoftware.b4a.keywords.Common.StartServiceAt(mostCurrent.activityBA,(Object)(richiesta.getObject()),anywheresoftware.b4a.keywords.Common.DateTime.getNow()+100000L,anywheresoftware.b4a.keywords.Common.False);
 }else {
// The negative answer writes the same votato.txt as the positive one, so both leave the marker;
// only Cancel leaves it absent.
_writer1 = new anywheresoftware.b4a.objects.streams.File.TextWriterWrapper();
_writer1.Initialize((java.io.OutputStream)(anywheresoftware.b4a.keywords.Common.File.OpenOutput(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"votato.txt",anywheresoftware.b4a.keywords.Common.False).getObject()));
_writer1.Write("ie");
_writer1.Close();
 };
_qu._executeremotequery("UPDATE `StatisticheMerda` SET `ApparizioniPubb`=`ApparizioniPubb`+1 WHERE `Giorno`="+BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.GetDayOfYear(anywheresoftware.b4a.keywords.Common.DateTime.getNow())),"ApparizioniPubb");
return "";
}
}
