/*
 * Runs one table of a four-seat card-passing reaction game inside an Android activity driven by
 * the B4A runtime. The user holds positions 0-3 of a 16-card deal, and three computer hands shown
 * as P2, P3 and P4 hold positions 4-7, 8-11 and 12-15. _preppartita deals and lays out a round.
 * _tmrscambio_tick then counts down and on its fifth tick lets each computer hand choose a card
 * via _cpuscelta and rotates one card per seat, and _tmranim_tick animates that pass before
 * _immcarta1 restarts the countdown. When a computer hand holds four equal values, _merda starts
 * the reaction timer and _btnmerda_click ranks the seats, adds a random amount to the loser's
 * total and ends the match once a total reaches _finepart. Scores, flags and indexes live in
 * static fields shared by all these handlers, and progress counters and trophy markers are small
 * text files in the internal directory.
 */
package com.bellafen.ssdm71;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * An Activity that also implements B4AActivity so the B4A runtime can route menu items and events
 * through it. The game handlers further down are static and reach the live instance only through
 * mostCurrent, so they depend on an instance having been created and laid out first.
 */
public class tavolo extends Activity implements B4AActivity{
	/**
	 * Set in onCreate and onResume and cleared in onPause; the static handlers dereference it
	 * without any null check, so they can only run while an instance is current.
	 */
	public static tavolo mostCurrent;
	/**
	 * Guards WaitForLayout so the BA setup in afterFirstLayout runs once per onCreate; onCreate
	 * resets it to false before posting the first poll.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first afterFirstLayout in the process completes; it decides whether onCreate
	 * builds processBA or finishes a stale instance, and its old value is passed to
	 * activity_create.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide BA created only on the first onCreate and reused by later instances; the
	 * lifecycle methods raise their events and hooks through it.
	 */
	public static BA processBA;
	/**
	 * Per-instance BA bound to this activity's layout, created in afterFirstLayout; it is null
	 * before that, which onResume checks before posting a ResumeMessage.
	 */
	BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
    /**
     * Weak reference to an instance that paused without finishing; the next onCreate finishes that
     * instance if it is still alive and is not the new one, and onDestroy clears it.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * Cached results, null until the first key event of each kind, of whether activity_keypress
     * and activity_keyup handlers exist.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
    /**
     * Checked as an exit condition by the dealing loop in _gencarte; only _globals resets it to
     * false.
     */
    public static boolean _disfin = false;
public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Number of distinct card values dealt; _process_globals sets it to 4, so _gencarte draws values 1
 * to 4 because Rnd excludes its upper bound.
 */
public static byte _nplayer = (byte)0;
/**
 * Card values for all 16 positions: 0-3 are the user's hand and 4-7, 8-11, 12-15 the hands of P2,
 * P3 and P4. _seme holds the suit 1-4 for the same index.
 */
public static byte[]  _carta = null;
public static byte[]  _seme = null;
/**
 * Shared loop index reused by _activity_create, _gencarte and _immcarta1; its value carries no
 * meaning between those calls.
 */
public static byte _n = (byte)0;
/**
 * Remaining copies of values 1, 2, 3 and 4 while _gencarte deals; each starts at 4 and a draw of
 * an exhausted value is retried.
 */
public static byte _nassi = (byte)0;
public static byte _ndue = (byte)0;
public static byte _ntre = (byte)0;
public static byte _nquattro = (byte)0;
/**
 * _nc is the value whose cards get suits in the current pass of _gencarte, _contseme the next suit
 * to hand out and _vai1 the ordering used to step between suits.
 */
public static byte _nc = (byte)0;
public static byte _contseme = (byte)0;
public static byte _vai1 = (byte)0;
public anywheresoftware.b4a.objects.streams.File.TextWriterWrapper _writer = null;
public anywheresoftware.b4a.objects.Timer _tmrscambio = null;
public anywheresoftware.b4a.objects.Timer _tmrgioc1 = null;
public anywheresoftware.b4a.objects.Timer _tmranim = null;
/**
 * The reaction button pressed after a hand completes; _btnmerda_click disables it after each press
 * and _btnriprendi_click enables it for the next round.
 */
public anywheresoftware.b4a.objects.ButtonWrapper _btnmerda = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imgc1 = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imgc2 = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imgc3 = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imgc4 = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imgcp2 = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imgcp3 = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imgcp4 = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imgtempo = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imgint2 = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imgint4 = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imgint3 = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imgmerda = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imgfrecce = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnriprendi = null;
public anywheresoftware.b4a.phone.Phone _tel = null;
public anywheresoftware.b4a.samples.httputils2.httputils2service _httputils2service = null;
public com.example.airpush.StandardSmartwallActivity _advideo = null;
/**
 * _inma03 is the index 0-3 of the card the user will pass, set by the _imgcN_click handlers;
 * _inma47, _inma811 and _inma1215 are the indexes P2, P3 and P4 pass, set by _cpuscelta.
 */
public static byte _inma03 = (byte)0;
public static byte _inma47 = (byte)0;
public static byte _inma811 = (byte)0;
public static byte _inma1215 = (byte)0;
/**
 * Value and suit of P4's chosen card, saved by _cpuscelta because the rotation in _tmrscambio_tick
 * overwrites that slot before the user receives it.
 */
public static byte _recupero = (byte)0;
public static byte _recuperoseme = (byte)0;
/**
 * Counts _tmrscambio ticks in a round: 1 to 4 show the countdown images and 5 resolves the pass.
 * It is reset to 0 after each pass and whenever a round is prepared.
 */
public static byte _conttmrscambio = (byte)0;
/**
 * Multiplier applied to each total update in _btnmerda_click: 1 normally, 0 when the special roll
 * hits, so the updated total becomes 0 instead of growing.
 */
public static byte _moltiplica = (byte)0;
/**
 * Bounds of the hand _cpusceltasotto examines; _cmax is always _cmin + 3, so the hand is _cmin,
 * _cmin + 1, _cmax - 1 and _cmax.
 */
public static byte _cmin = (byte)0;
public static byte _cmax = (byte)0;
/**
 * Index chosen by _cpusceltasotto for the hand under examination; _cpuscelta copies it into the
 * matching _inma field.
 */
public static byte _sceltar = (byte)0;
/**
 * Seat 2, 3 or 4 of the last computer hand that _cpusceltasotto found with four equal values;
 * _merda and _btnmerda_click branch on it, and only _globals clears it.
 */
public static byte _cpuvinc = (byte)0;
/**
 * Random amount from 5 to 10 added to the loser's total, since Rnd(5, 11) excludes 11.
 */
public static byte _kg = (byte)0;
/**
 * Running totals for the user and P2-P4, reset only by _globals, so they carry over across rounds
 * of a match. Updates cast (total + _kg) * _moltiplica to byte, so a value above 127 would wrap
 * negative; with _finepart at 40 the largest total reached is 39 + 10 = 49.
 */
public static byte _gtotkg = (byte)0;
public static byte _p2kg = (byte)0;
public static byte _p3kg = (byte)0;
public static byte _p4kg = (byte)0;
/**
 * Total at which the match ends, read from finepar.txt; _diff, read from difficolta.txt, is the
 * difficulty 0 to 3 that sets the computer reaction range.
 */
public static byte _finepart = (byte)0;
public static byte _diff = (byte)0;
/**
 * Set by _cpusceltasotto when a computer hand holds four equal values and cleared by _preppartita
 * at the start of each round; it selects the second branch of _btnmerda_click.
 */
public static boolean _vittoria = false;
/**
 * Bounds for computer reaction times chosen by _diff; each time is Rnd(_tmin, _tmax), so _tmax
 * itself is never drawn.
 */
public static int _tmin = 0;
public static int _tmax = 0;
/**
 * Ticks of _tmrgioc1 since _merda started it, used as the user's reaction time; _btnmerda_click
 * sets it to 0 or 1000 in its other branches.
 */
public static int _tgioc1 = 0;
/**
 * Reaction times of P2, P3 and P4 in the same units as _tgioc1; the computer hand that won is
 * given 0 by _merda.
 */
public static int _tempop2 = 0;
public static int _tempop3 = 0;
public static int _tempop4 = 0;
/**
 * Lookup key suit * 10 + value, for example 23 for suit 2 and value 3; _francesi or _napoletane
 * turns it into the asset name in _nomefoto.
 */
public static int _caseg1 = 0;
/**
 * Count of matches won, read from and written back to partvinte.txt; trophies are shown when it
 * reaches exactly 5, 15 or 30.
 */
public static int _trofeiparvinte = 0;
public static int _livello = 0;
public static String _nomefoto = "";
/**
 * Countdown image name kept between ticks of _tmrscambio_tick; on the fifth tick it still names
 * the last image shown.
 */
public static String _tempostr = "";
/**
 * Current x of the user's passed card during the pass animation; _topp2, _leftp3 and _topp4 track
 * the moving cards of P2, P3 and P4.
 */
public static int _sxg = 0;
public static int _topp2 = 0;
public static int _leftp3 = 0;
public static int _topp4 = 0;
/**
 * Done flags for the four moving cards in _tmranim_tick; the animation ends only when all four are
 * true, after which they are cleared.
 */
public static boolean _cd1 = false;
public static boolean _cd2 = false;
public static boolean _cd3 = false;
public static boolean _cd4 = false;
/**
 * While true, _tmrscambio_tick only increments its counter and skips the countdown; _animazioni
 * and _btnmerda_click set it, _btnriprendi_click and the end of _tmranim_tick clear it.
 */
public static boolean _smettila = false;
public static boolean _controlla = false;
/**
 * _mp loops the background music; _mp1 to _mp4 hold the countdown sounds and _urla the clip chosen
 * by _merda for the winning seat.
 */
public anywheresoftware.b4a.objects.MediaPlayerWrapper _mp = null;
public anywheresoftware.b4a.objects.MediaPlayerWrapper _mp1 = null;
public anywheresoftware.b4a.objects.MediaPlayerWrapper _mp2 = null;
public anywheresoftware.b4a.objects.MediaPlayerWrapper _mp3 = null;
public anywheresoftware.b4a.objects.MediaPlayerWrapper _mp4 = null;
public anywheresoftware.b4a.objects.MediaPlayerWrapper _urla = null;
public anywheresoftware.b4a.objects.streams.File.TextReaderWrapper _lettura = null;
/**
 * Number read from velobb2.txt in _btnmerda_click; a value of 451 or more enables the speed-trophy
 * checks.
 */
public static int _valore = 0;
public static double _nobbc = 0;
public anywheresoftware.b4a.objects.LabelWrapper _lblrisultati = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnesci = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl1 = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl2 = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl3 = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl4 = null;
/**
 * Text size for the four total labels, set to 20 by _globals.
 */
public static byte _grand = (byte)0;
public anywheresoftware.b4a.objects.ButtonWrapper _btntema = null;
/**
 * Counts special-roll hits that land in rounds where a computer hand won; at 3 or more a one-time
 * trophy unlocks.
 */
public static int _nsciaq = 0;
/**
 * Four rank badges indexed by seat: 0 is the user and 1 to 3 are P2 to P4. _preppartita
 * initializes and places them again each round.
 */
public anywheresoftware.b4a.objects.ButtonWrapper[] _bsc = null;
public anywheresoftware.b4a.objects.Timer _tim = null;
/**
 * Next rank number that _tmrgioc1_tick writes on a badge; _merda starts it at 1.
 */
public static int _pos = 0;
public com.bellafen.ssdm71.main _main = null;
public com.bellafen.ssdm71.multiplayer _multiplayer = null;
public com.bellafen.ssdm71.f _f = null;
public com.bellafen.ssdm71.richiesta _richiesta = null;

@Override
public void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);
	// Only the first creation in the process builds processBA and loads the handler table; later
	// creations reuse it and finish an instance that paused without finishing.
	if (isFirst) {
		processBA = new BA(this.getApplicationContext(), null, null, "com.bellafen.ssdm71", "com.bellafen.ssdm71.tavolo");
		processBA.loadHtSubs(this.getClass());
		BALayout.setDeviceScale(this.getApplicationContext().getResources().getDisplayMetrics().density);
	}
	else if (previousOne != null) {
		Activity p = previousOne.get();
		if (p != null && p != this) {
			BA.LogInfo("Killing previous instance (tavolo).");
			p.finish();
		}
	}
	processBA.runHook("oncreate", this, null);
	// The window feature is requested before setContentView, which Android requires for
	// requestFeature to take effect.
	getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
	mostCurrent = this;
	// Clears the shared activity BA so nothing uses the old one until afterFirstLayout installs
	// the new reference.
	processBA.sharedProcessBA.activityBA = null;
	layout = new BALayout(this);
	setContentView(layout);
	afterFirstLayout = false;
	// View sizes are unknown at this point; WaitForLayout polls every 5 ms until the root layout
	// has a width.
	BA.handler.postDelayed(new WaitForLayout(), 5);
}

private static class WaitForLayout implements Runnable {
	public void run() {
		if (afterFirstLayout)
			return;
		if (mostCurrent == null)
			return;
		// A width of 0 means layout has not happened yet, so the same runnable is posted again 5
		// ms later.
		if (mostCurrent.layout.getWidth() == 0) {
			BA.handler.postDelayed(this, 5);
			return;
		}
		// Copies the measured size into the layout params so the root keeps that size before any
		// views are loaded into it.
		mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
		mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
		afterFirstLayout = true;
		mostCurrent.afterFirstLayout();
	}
}

private void afterFirstLayout() {
	// An instance that is no longer current by the time layout finishes does no setup.
	if (this != mostCurrent)
		return;
	// The activity BA ties event raising to this instance's layout; the shared process BA keeps
	// only a weak reference to it.
	activityBA = new BA(this, layout, processBA, "com.bellafen.ssdm71", "com.bellafen.ssdm71.tavolo");
	processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
	ViewWrapper.lastId = 0;
	_activity = new ActivityWrapper(activityBA, "activity");
	Msgbox.isDismissing = false;
	// In B4A shell mode the SHELL and CREATE events go to the runtime first and the activity
	// wrapper is reinitialized for it.
	if (BA.isShellModeRuntimeCheck(processBA)) {
		if (isFirst)
			processBA.raiseEvent2(null, true, "SHELL", false);
		processBA.raiseEvent2(null, true, "CREATE", true, "com.bellafen.ssdm71.tavolo", processBA, activityBA, _activity, Common.Density, mostCurrent);
		_activity.reinitializeForShell(activityBA, "activity");
	}
	// Process globals, then this activity's _globals, must run before activity_create, because
	// _activity_create uses the timers, players and wrappers that _globals allocates.
	initializeProcessGlobals();
	initializeGlobals();

	BA.LogInfo("** Activity (tavolo) Create, isFirst = " + isFirst + " **");
	// activity_create receives the old isFirst value; the flag is cleared only after the event
	// returns.
	processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
	isFirst = false;
	// activity_create can finish or replace this instance; resume is raised only if this is still
	// the current one.
	if (this != mostCurrent)
		return;
	processBA.setActivityPaused(false);
	BA.LogInfo("** Activity (tavolo) Resume **");
	processBA.raiseEvent(null, "activity_resume");
	// invalidateOptionsMenu exists from API 11, so it is called by reflection and only there; a
	// failure is printed and ignored.
	if (Build.VERSION.SDK_INT >= 11) {
		try {
			Activity.class.getMethod("invalidateOptionsMenu").invoke(this, (Object[]) null);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}

/**
 * Collects menu items added before the menu is built; onCreateOptionsMenu turns each one into a
 * real MenuItem.
 */
public void addMenuItem(B4AMenuItem item) {
	if (menuItems == null)
		menuItems = new ArrayList<B4AMenuItem>();
	menuItems.add(item);
}

@Override
public boolean onCreateOptionsMenu(Menu menu) {
	super.onCreateOptionsMenu(menu);
	try {
		// The action bar home button is enabled only when an activity_actionbarhomeclick handler
		// exists; the reflective call's failures are only printed.
		if (processBA.subExists("activity_actionbarhomeclick")) {
			Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
				getClass().getMethod("getActionBar").invoke(this), true);
		}
	} catch (Exception e) {
		e.printStackTrace();
	}
	// A hook that returns true takes over menu creation and the stored items are skipped.
	if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
		return true;
	// Returning false with no stored items tells Android not to show a menu.
	if (menuItems == null)
		return false;
	for (B4AMenuItem bmi : menuItems) {
		MenuItem mi = menu.add(bmi.title);
		if (bmi.drawable != null)
			mi.setIcon(bmi.drawable);
		if (Build.VERSION.SDK_INT >= 11) {
			try {
				if (bmi.addToBar) {
					MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, MenuItem.SHOW_AS_ACTION_IF_ROOM);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		// Each item raises its event name in lower case followed by _click, with the item title as
		// the sender.
		mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
	}
	return true;
}

@Override
public boolean onOptionsItemSelected(MenuItem item) {
	// The home button of the action bar raises activity_actionbarhomeclick and consumes the
	// selection; other items go to the default handling.
	if (item.getItemId() == android.R.id.home) {
		processBA.raiseEvent(null, "activity_actionbarhomeclick");
		return true;
	}
	else
		return super.onOptionsItemSelected(item);
}

@Override
public boolean onPrepareOptionsMenu(Menu menu) {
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
	// The focus event is raised only if a handler for it exists, so nothing is raised otherwise.
	if (processBA.subExists("activity_windowfocuschanged"))
		processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
}

/**
 * Listener that raises eventName + "_click" for one menu item and always reports the click as
 * handled.
 */
private class B4AMenuItemsClickListener implements android.view.MenuItem.OnMenuItemClickListener {
	private final String eventName;
	public B4AMenuItemsClickListener(String eventName) {
		this.eventName = eventName;
	}
	public boolean onMenuItemClick(android.view.MenuItem item) {
		processBA.raiseEvent(item.getTitle(), eventName + "_click");
		return true;
	}
}

public static Class<?> getObject() {
	return tavolo.class;
}

@Override
public boolean onKeyDown(int keyCode, KeyEvent event) {
	// The handler lookup runs only on the first key press and is cached afterwards.
	if (onKeySubExist == null)
		onKeySubExist = processBA.subExists("activity_keypress");
	if (onKeySubExist) {
		// On API 18 and later a back press is posted and handled on the next message, and true is
		// returned at once so the system does not act on it; the posted handler then decides
		// whether finish() runs.
		if (keyCode == KeyEvent.KEYCODE_BACK && Build.VERSION.SDK_INT >= 18) {
			HandleKeyDelayed hk = new HandleKeyDelayed();
			hk.kc = keyCode;
			BA.handler.post(hk);
			return true;
		}
		else {
			// Other keys are handled synchronously; a false result falls through to the default
			// onKeyDown.
			boolean res = new HandleKeyDelayed().runDirectly(keyCode);
			if (res)
				return true;
		}
	}
	return super.onKeyDown(keyCode, event);
}

private class HandleKeyDelayed implements Runnable {
	int kc;
	public void run() {
		runDirectly(kc);
	}
	public boolean runDirectly(int keyCode) {
		// A null result or true consumes the key. A false result for the back key calls finish(),
		// and for any other key returns false.
		Boolean res = (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
		if (res == null || res == true) {
			return true;
		}
		else if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
			return true;
		}
		return false;
	}
}

@Override
public boolean onKeyUp(int keyCode, KeyEvent event) {
	if (onKeyUpSubExist == null)
		onKeyUpSubExist = processBA.subExists("activity_keyup");
	if (onKeyUpSubExist) {
		// Same rule for key-up: a null or true result consumes the event, false passes it to the
		// default handling.
		Boolean res = (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
		if (res == null || res == true)
			return true;
	}
	return super.onKeyUp(keyCode, event);
}

@Override
public void onNewIntent(Intent intent) {
	super.onNewIntent(intent);
	// setIntent makes later getIntent calls return the newest intent before the hook sees it.
	this.setIntent(intent);
	processBA.runHook("onnewintent", this, new Object[] {intent});
}

@Override
public void onPause() {
	super.onPause();
	// A pause before afterFirstLayout has created the wrapper raises nothing.
	if (_activity == null)
		return;
	// Open message boxes are dismissed before the pause event runs.
	Msgbox.dismiss(true);
	BA.LogInfo("** Activity (tavolo) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
	processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
	processBA.setActivityPaused(true);
	// Clearing mostCurrent makes a pending ResumeMessage do nothing; a pause that is not finishing
	// records this instance so the next onCreate can finish it.
	mostCurrent = null;
	if (!activityBA.activity.isFinishing())
		previousOne = new WeakReference<Activity>(this);
	Msgbox.isDismissing = false;
	processBA.runHook("onpause", this, null);
}

@Override
public void onDestroy() {
	super.onDestroy();
	// A destroyed instance is dropped from previousOne so a later onCreate does not try to finish
	// it.
	previousOne = null;
	processBA.runHook("ondestroy", this, null);
}

@Override
public void onResume() {
	super.onResume();
	mostCurrent = this;
	Msgbox.isDismissing = false;
	// On the first resume activityBA is still null and afterFirstLayout raises activity_resume
	// itself; later resumes post a ResumeMessage instead.
	if (activityBA != null) {
		BA.handler.post(new ResumeMessage(mostCurrent));
	}
	processBA.runHook("onresume", this, null);
}

private static class ResumeMessage implements Runnable {
	private final WeakReference<Activity> activity;
	public ResumeMessage(Activity activity) {
		this.activity = new WeakReference<Activity>(activity);
	}
	public void run() {
		// Skips the resume event if another instance became current or this one paused before the
		// message ran.
		if (mostCurrent == null || mostCurrent != activity.get())
			return;
		processBA.setActivityPaused(false);
		BA.LogInfo("** Activity (tavolo) Resume **");
		processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
	}
}

@Override
protected void onActivityResult(int requestCode, int resultCode, Intent data) {
	// Results go to processBA first, then to any onactivityresult hook.
	processBA.onActivityResult(requestCode, resultCode, data);
	processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
}

private static void initializeGlobals() {
	// Raises the globals event, which runs _globals and resets this activity's game fields.
	processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
}

public static String  _activity_create(boolean _firsttime) throws Exception{
// Sets the screen orientation through the Phone wrapper, then loads the background image; asset
// names throughout are prefixed with _main._aggiunta.
mostCurrent._tel.SetScreenOrientation(processBA,(int) (0));
mostCurrent._activity.SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),mostCurrent._main._aggiunta+"SFONDOVER - Copia.jpg").getObject()));
{
// The loop runs _n from 0 to 16 and each pass replaces both arrays, so only the last pass matters:
// _carta and _seme end with 16 entries, one per card position.
final int step2 = 1;
final int limit2 = (int) (16);
_n = (byte) (0) ;
for (;(step2 > 0 && _n <= limit2) || (step2 <= 0 && _n >= limit2) ;_n = (byte) (_n + step2)  ) {
_carta = new byte[(int) (_n)];
_seme = new byte[(int) (_n)];
 }
};
// _tmrscambio ticks every 2000 ms for the countdown, _tmrgioc1 and _tmranim every 1 ms; Initialize
// leaves them disabled until _preppartita, _merda and _animazioni enable them.
mostCurrent._tmrscambio.Initialize(processBA,"tmrSCAMBIO",(long) (2000));
mostCurrent._tmrgioc1.Initialize(processBA,"tmrGIOC1",(long) (1));
mostCurrent._tmranim.Initialize(processBA,"tmrANIM",(long) (1));
// Loading the layout binds its views to the matching fields; _preppartita reloads it at the start
// of each round.
mostCurrent._activity.LoadLayout("Tavolo",mostCurrent.activityBA);
mostCurrent._mp1.Initialize();
mostCurrent._mp2.Initialize();
mostCurrent._mp3.Initialize();
mostCurrent._mp4.Initialize();
mostCurrent._urla.Initialize();
// Countdown sounds: _mp3 plays with the 3, _mp2 with the 2, _mp1 with the 1 and _mp4 with the
// start image, all at 45% volume.
mostCurrent._mp1.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"1.mp3");
mostCurrent._mp2.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"2.mp3");
mostCurrent._mp3.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"3.mp3");
mostCurrent._mp4.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"go.mp3");
mostCurrent._mp1.SetVolume((float) (0.45),(float) (0.45));
mostCurrent._mp2.SetVolume((float) (0.45),(float) (0.45));
mostCurrent._mp3.SetVolume((float) (0.45),(float) (0.45));
mostCurrent._mp4.SetVolume((float) (0.45),(float) (0.45));
// Background music plays at 75% and loops; _activity_pause and _activity_resume pause and restart
// it.
mostCurrent._mp.Initialize();
mostCurrent._mp.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"Normal.ogg");
mostCurrent._mp.SetVolume((float) (0.75),(float) (0.75));
mostCurrent._mp.Play();
mostCurrent._mp.setLooping(anywheresoftware.b4a.keywords.Common.True);
// finepar.txt and difficolta.txt must exist and hold a number, or the open or parse throws. The
// double is cast to byte, so 50.7 becomes 50 and 200 would wrap to -56.
mostCurrent._lettura.Initialize((java.io.InputStream)(anywheresoftware.b4a.keywords.Common.File.OpenInput(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"finepar.txt").getObject()));
_finepart = (byte) (Double.parseDouble(mostCurrent._lettura.ReadAll()));
mostCurrent._lettura.Close();
mostCurrent._lettura.Initialize((java.io.InputStream)(anywheresoftware.b4a.keywords.Common.File.OpenInput(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"difficolta.txt").getObject()));
_diff = (byte) (Double.parseDouble(mostCurrent._lettura.ReadAll()));
mostCurrent._lettura.Close();
// Difficulty picks the computer reaction range: 0 gives 700-1099, 1 gives 600-999, 2 gives 400-799
// and 3 gives 200-599. Any other _diff leaves the bounds at their _globals value of 0.
switch (BA.switchObjectToInt(_diff,(byte)(0),(byte)(1),(byte)(2),(byte)(3))) {
case 0: {
_tmin = (int) (700);
_tmax = (int) (1100);
 break; }
case 1: {
_tmin = (int) (600);
_tmax = (int) (1000);
 break; }
case 2: {
_tmin = (int) (400);
_tmax = (int) (800);
 break; }
case 3: {
_tmin = (int) (200);
_tmax = (int) (600);
 break; }
}
;
// When partvinte.txt is missing it is created holding 0, and _trofeiparvinte keeps its _globals
// value of 0.
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"partvinte.txt")) { 
mostCurrent._lettura.Initialize((java.io.InputStream)(anywheresoftware.b4a.keywords.Common.File.OpenInput(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"partvinte.txt").getObject()));
_trofeiparvinte = (int) (Double.parseDouble(mostCurrent._lettura.ReadAll()));
mostCurrent._lettura.Close();
 }else {
mostCurrent._writer.Initialize((java.io.OutputStream)(anywheresoftware.b4a.keywords.Common.File.OpenOutput(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"partvinte.txt",anywheresoftware.b4a.keywords.Common.False).getObject()));
mostCurrent._writer.Write("0");
mostCurrent._writer.Close();
 };
mostCurrent._tim.Initialize(processBA,"tim",(long) (1));
// Starts the first round; the match totals are already 0 from _globals.
_preppartita();
return "";
}
public static boolean  _activity_keypress(int _keycode) throws Exception{
int _scelta = 0;
// Back shows a modal yes/no box. Yes finishes the activity and falls through to return false,
// which makes HandleKeyDelayed call finish() as well; any other answer returns true so the
// activity stays. Other keys return false and get default handling.
if (_keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK) { 
_scelta = anywheresoftware.b4a.keywords.Common.Msgbox2("Sei sicuro di voler uscire?","Avviso","SI","","NO",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent.activityBA);
switch (BA.switchObjectToInt(_scelta,anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE)) {
case 0: {
mostCurrent._activity.Finish();
 break; }
default: {
if (true) return anywheresoftware.b4a.keywords.Common.True;
 break; }
}
;
 };
return false;
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
// Pausing stops the music and sets _main._running to false; _activity_resume reverses both.
mostCurrent._mp.Pause();
mostCurrent._main._running = anywheresoftware.b4a.keywords.Common.False;
return "";
}
public static String  _activity_resume() throws Exception{
mostCurrent._mp.Play();
mostCurrent._main._running = anywheresoftware.b4a.keywords.Common.True;
return "";
}
public static String  _animazioni() throws Exception{
// _smettila keeps _tmrscambio_tick from running the countdown while the cards move.
_smettila = anywheresoftware.b4a.keywords.Common.True;
// The user's passed card shows the card back, and _sxg starts at that card's x: 55, 65, 75 or 85
// percent of the width, the same bases _preppartita uses before its small pixel offsets.
switch (BA.switchObjectToInt(_inma03,(byte)(0),(byte)(1),(byte)(2),(byte)(3))) {
case 0: {
mostCurrent._imgc1.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),mostCurrent._main._aggiunta+"MODELLOCC.png").getObject()));
_sxg = anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (55),mostCurrent.activityBA);
 break; }
case 1: {
mostCurrent._imgc2.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),mostCurrent._main._aggiunta+"MODELLOCC.png").getObject()));
_sxg = anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (65),mostCurrent.activityBA);
 break; }
case 2: {
mostCurrent._imgc3.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),mostCurrent._main._aggiunta+"MODELLOCC.png").getObject()));
_sxg = anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (75),mostCurrent.activityBA);
 break; }
case 3: {
mostCurrent._imgc4.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),mostCurrent._main._aggiunta+"MODELLOCC.png").getObject()));
_sxg = anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (85),mostCurrent.activityBA);
 break; }
}
;
// Each computer hand shows the three-card image while its passed card is travelling.
mostCurrent._imgcp2.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),mostCurrent._main._aggiunta+"3CarC.png").getObject()));
mostCurrent._imgcp3.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),mostCurrent._main._aggiunta+"3CarC.png").getObject()));
mostCurrent._imgcp4.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),mostCurrent._main._aggiunta+"3CarC.png").getObject()));
mostCurrent._imgint2.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._imgint3.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._imgint4.setVisible(anywheresoftware.b4a.keywords.Common.True);
// Start points of the three moving card backs: P2's at x 32% and y 74% (lower left), P3's at x 32%
// and y -4% (top left), P4's at x 77% and y -4% (top right). _tmranim_tick moves each toward the
// next seat.
_leftp3 = (int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA)+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (22),mostCurrent.activityBA));
_topp2 = (int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (74),mostCurrent.activityBA));
_topp4 = (int) (-anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (4),mostCurrent.activityBA));
mostCurrent._imgint2.SetLayout((int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA)+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (22),mostCurrent.activityBA)),_topp2,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (11),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (30),mostCurrent.activityBA));
mostCurrent._imgint3.SetLayout(_leftp3,(int) (-anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (4),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (11),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (30),mostCurrent.activityBA));
mostCurrent._imgint4.SetLayout((int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (55),mostCurrent.activityBA)+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (22),mostCurrent.activityBA)),_topp4,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (11),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (30),mostCurrent.activityBA));
// _tmranim runs the motion and _tmrscambio stays off until _tmranim_tick finishes and _immcarta1
// enables it again.
mostCurrent._tmranim.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._tmrscambio.setEnabled(anywheresoftware.b4a.keywords.Common.False);
return "";
}
/**
 * Increments the number in the first line of PGioc.txt and closes the activity; the file must
 * exist and start with a number, otherwise the parse throws before Finish is reached.
 */
public static String  _btnesci_click() throws Exception{
anywheresoftware.b4a.objects.streams.File.TextReaderWrapper _lettura2 = null;
int _lp = 0;
_lettura2 = new anywheresoftware.b4a.objects.streams.File.TextReaderWrapper();
_lettura2.Initialize((java.io.InputStream)(anywheresoftware.b4a.keywords.Common.File.OpenInput(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"PGioc.txt").getObject()));
_lp = 0;
_lp = (int) (Double.parseDouble(_lettura2.ReadLine()));
_lettura2.Close();
mostCurrent._writer.Initialize((java.io.OutputStream)(anywheresoftware.b4a.keywords.Common.File.OpenOutput(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"PGioc.txt",anywheresoftware.b4a.keywords.Common.False).getObject()));
mostCurrent._writer.Write(BA.NumberToString(_lp+1));
mostCurrent._writer.Close();
mostCurrent._activity.Finish();
return "";
}
/**
 * Handles the reaction button. It draws _kg, checks the special roll, works out which seat loses
 * this round in one of three branches, updates the four totals, and then either offers the next
 * round or ends the match with win bookkeeping.
 */
public static String  _btnmerda_click() throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _lbscia = null;
anywheresoftware.b4a.objects.streams.File.TextReaderWrapper _lettura2 = null;
int _lp = 0;
int _i = 0;
int _j = 0;
int _tmp = 0;
int _velobb1 = 0;
int _velobb = 0;
// This draw of 5 to 10 is the one the special roll tests and the one used by the first and third
// branches; the _vittoria branch draws _kg again before adding it.
_kg = (byte) (anywheresoftware.b4a.keywords.Common.Rnd((int) (5),(int) (11)));
// The special roll needs scia.txt to exist and a draw of 8, one value in six. It sets _moltiplica
// to 0, so the total updated below becomes (total + _kg) * 0 = 0.
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"scia.txt") && _kg==8) { 
_moltiplica = (byte) (0);
_lbscia = new anywheresoftware.b4a.objects.LabelWrapper();
_lbscia.Initialize(mostCurrent.activityBA,"");
// The label starts as a narrow strip near the centre, grows over 1200 ms toward 80% by 50% of the
// screen, and fades out over 4000 ms.
mostCurrent._activity.AddView((android.view.View)(_lbscia.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (47),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (35),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (6),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (30),mostCurrent.activityBA));
_lbscia.setText((Object)("SCIACQUONE!"));
_lbscia.setTextColor(mostCurrent._f._coloretesto(mostCurrent.activityBA));
_lbscia.setTextSize((float) (60));
_lbscia.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
_lbscia.SetLayoutAnimated((int) (1200),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (4),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (80),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (50),mostCurrent.activityBA));
_lbscia.SetVisibleAnimated((int) (4000),anywheresoftware.b4a.keywords.Common.False);
_lbscia.BringToFront();
// Hits are counted only when a computer hand won this round; from the third such hit the trophy is
// granted once, guarded by O3SC.txt.
if ((_vittoria)) { 
_nsciaq = (int) (_nsciaq+1);
 };
if (_nsciaq>=3) { 
if (anywheresoftware.b4a.keywords.Common.Not(anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"O3SC.txt"))) { 
mostCurrent._writer.Initialize((java.io.OutputStream)(anywheresoftware.b4a.keywords.Common.File.OpenOutput(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"O3SC.txt",anywheresoftware.b4a.keywords.Common.False).getObject()));
mostCurrent._writer.Write(" ");
mostCurrent._writer.Close();
_mostrasblocca("Fortunello");
 };
 };
// This holds when the player's total is exactly one below the end value before this round's score.
// For example, with _finepart = 50 it fires at a total of 49.
if ((_gtotkg==_finepart-1)) { 
if ((anywheresoftware.b4a.keywords.Common.Not(anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"OSALV.txt")))) { 
mostCurrent._writer.Initialize((java.io.OutputStream)(anywheresoftware.b4a.keywords.Common.File.OpenOutput(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"OSALV.txt",anywheresoftware.b4a.keywords.Common.False).getObject()));
mostCurrent._writer.Write(" ");
mostCurrent._writer.Close();
_mostrasblocca("Per un pelo!");
 };
 };
 }else {
// Without the special roll every update below is a plain addition because _moltiplica is 1.
_moltiplica = (byte) (1);
 };
// The countdown is switched off and _smettila set, so any further tick of _tmrscambio only counts.
mostCurrent._tmrscambio.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_smettila = anywheresoftware.b4a.keywords.Common.True;
// First branch, the user's own four cards are equal: the user's time is 0 and each computer gets a
// fresh time. The strictly largest time loses, with P4 tested second and P3 taking every other
// case, ties included; for P2-P4 times 650, 900, 900 both strict tests fail, so P3 loses.
if ((_carta[(int) (0)]==_carta[(int) (1)]) && (_carta[(int) (1)]==_carta[(int) (2)]) && (_carta[(int) (2)]==_carta[(int) (3)])) { 
_tgioc1 = (int) (0);
_tempop2 = anywheresoftware.b4a.keywords.Common.Rnd(_tmin,_tmax);
_tempop3 = anywheresoftware.b4a.keywords.Common.Rnd(_tmin,_tmax);
_tempop4 = anywheresoftware.b4a.keywords.Common.Rnd(_tmin,_tmax);
if ((_tempop2>_tempop3 && _tempop2>_tempop4)) { 
_p2kg = (byte) ((_p2kg+_kg)*_moltiplica);
 }else {
if ((_tempop4>_tempop3 && _tempop4>_tempop2)) { 
_p4kg = (byte) ((_p4kg+_kg)*_moltiplica);
 }else {
_p3kg = (byte) ((_p3kg+_kg)*_moltiplica);
 };
 };
// The button is disabled until _btnriprendi_click, and the result label lists each time, each
// total and the amount added.
_conttmrscambio = (byte) (0);
mostCurrent._btnmerda.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._lblrisultati.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._lblrisultati.setText((Object)("  Tu:"+BA.NumberToString(_tgioc1)+"   (Tot:"+BA.NumberToString(_gtotkg)+")\n"+"  P2:"+BA.NumberToString(_tempop2)+"   (Tot:"+BA.NumberToString(_p2kg)+")\n"+"  P3:"+BA.NumberToString(_tempop3)+"   (Tot:"+BA.NumberToString(_p3kg)+")\n"+"  P4:"+BA.NumberToString(_tempop4)+"   (Tot:"+BA.NumberToString(_p4kg)+")\n"+"  Hanno assegnato  "+BA.NumberToString(_kg)+"kg al perdente"));
 }else {
// Second branch, a computer hand completed and _merda started timing: _tgioc1 now holds the user's
// reaction ticks.
if ((_vittoria)) { 
// Stopping _tmrgioc1 freezes _tgioc1 so the ranking and the loser test use the time of this press.
mostCurrent._tmrgioc1.setEnabled(anywheresoftware.b4a.keywords.Common.False);
// sort the reaction times, carrying the player indices along
final int[] _tempi = new int[]{_tgioc1,_tempop2,_tempop3,_tempop4};
// _giocatori carries the player index, where 0 is the player and 1-3 are P2-P4, through the same
// swaps as the times.
final int[] _giocatori = new int[]{0,1,2,3};
{
final int step7 = 1;
final int limit7 = (int) (_tempi.length-1);
_i = (int) (0) ;
// This is a bubble sort with four passes over adjacent pairs 0-1, 1-2 and 2-3. Only a strict >
// swaps, so equal times keep their index order. For example, {350, 0, 820, 610} sorts to {0, 350,
// 610, 820} with _giocatori = {1, 0, 3, 2}.
for (;(step7 > 0 && _i <= limit7) || (step7 <= 0 && _i >= limit7) ;_i = ((int)(0 + _i + step7))  ) {
{
final int step8 = 1;
final int limit8 = (int) (_tempi.length-2);
_j = (int) (0) ;
for (;(step8 > 0 && _j <= limit8) || (step8 <= 0 && _j >= limit8) ;_j = ((int)(0 + _j + step8))  ) {
if (_tempi[_j]>_tempi[(int) (_j+1)]) { 
_tmp = _tempi[_j];
_tempi[_j] = _tempi[(int) (_j+1)];
_tempi[(int) (_j+1)] = _tmp;
_tmp = _giocatori[_j];
_giocatori[_j] = _giocatori[(int) (_j+1)];
_giocatori[(int) (_j+1)] = _tmp;
 };
 }
};
 }
};
{
final int step17 = 1;
final int limit17 = (int) (mostCurrent._bsc.length-1);
_i = (int) (0) ;
for (;(step17 > 0 && _i <= limit17) || (step17 <= 0 && _i >= limit17) ;_i = ((int)(0 + _i + step17))  ) {
// The badge of the player with the i-th fastest time shows rank i+1. With _giocatori = {1, 0, 3, 2},
// P2 shows 1, the player 2, P4 3 and P3 4.
mostCurrent._bsc[_giocatori[_i]].setVisible(anywheresoftware.b4a.keywords.Common.True);
// Each badge gets its own drawable from _getcolordrawable, and this pass overwrites any number
// _tmrgioc1_tick had already written with the sorted rank.
mostCurrent._bsc[_giocatori[_i]].setBackground(_getcolordrawable().getObject());
mostCurrent._bsc[_giocatori[_i]].setText((Object)(_i+1));
mostCurrent._bsc[_giocatori[_i]].BringToFront();
 }
};
// A fresh draw of 5 to 10 replaces _kg here; _moltiplica still comes from the earlier check, so a
// special roll still zeroes the loser's total.
_kg = (byte) (anywheresoftware.b4a.keywords.Common.Rnd((int) (5),(int) (11)));
// The winning seat has time 0 and is left out. The user loses if both other computers were no
// slower than the user, ties included; otherwise the slower of those two loses. With P3 winning,
// _tgioc1 520, P2 610 and P4 480, the user is spared and P2 loses.
switch (BA.switchObjectToInt(_cpuvinc,(byte)(2),(byte)(3),(byte)(4))) {
case 0: {
if (_tempop3<=_tgioc1 && _tempop4<=_tgioc1) { 
_gtotkg = (byte) ((_gtotkg+_kg)*_moltiplica);
 }else {
if (_tempop3>_tempop4) { 
_p3kg = (byte) ((_p3kg+_kg)*_moltiplica);
 }else {
_p4kg = (byte) ((_p4kg+_kg)*_moltiplica);
 };
 };
 break; }
case 1: {
if (_tempop2<=_tgioc1 && _tempop4<=_tgioc1) { 
_gtotkg = (byte) ((_gtotkg+_kg)*_moltiplica);
 }else {
if (((_tempop2))>((_tempop4))) { 
_p2kg = (byte) ((_p2kg+_kg)*_moltiplica);
 }else {
_p4kg = (byte) ((_p4kg+_kg)*_moltiplica);
 };
 };
 break; }
case 2: {
if (_tempop3<=_tgioc1 && _tempop2<=_tgioc1) { 
_gtotkg = (byte) ((_gtotkg+_kg)*_moltiplica);
 }else {
if (_tempop3>_tempop2) { 
_p3kg = (byte) ((_p3kg+_kg)*_moltiplica);
 }else {
_p2kg = (byte) ((_p2kg+_kg)*_moltiplica);
 };
 };
 break; }
}
;
mostCurrent._btnmerda.setEnabled(anywheresoftware.b4a.keywords.Common.False);
// velobb2.txt, velobb1.txt and velobb.txt must exist and hold numbers. Writing 449, 749 and 1499
// into them marks the fast, middle and slow speed trophies as earned, and once velobb2.txt holds
// 449 this whole block is skipped.
mostCurrent._lettura.Initialize((java.io.InputStream)(anywheresoftware.b4a.keywords.Common.File.OpenInput(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"velobb2.txt").getObject()));
_valore = (int) (Double.parseDouble(mostCurrent._lettura.ReadAll()));
mostCurrent._lettura.Close();
if (_valore>=451) { 
mostCurrent._lettura.Initialize((java.io.InputStream)(anywheresoftware.b4a.keywords.Common.File.OpenInput(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"velobb1.txt").getObject()));
_velobb1 = (int) (Double.parseDouble(mostCurrent._lettura.ReadAll()));
mostCurrent._lettura.Close();
mostCurrent._lettura.Initialize((java.io.InputStream)(anywheresoftware.b4a.keywords.Common.File.OpenInput(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"velobb.txt").getObject()));
_velobb = (int) (Double.parseDouble(mostCurrent._lettura.ReadAll()));
mostCurrent._lettura.Close();
// Bands by _tgioc1: under 450 marks all three tiers and shows its banner, under 750 marks the two
// lower tiers and shows a banner only if velobb1.txt did not hold 749, under 1500 marks the
// lowest. For example 600 with velobb1.txt at 900 shows the middle banner.
if (_tgioc1<450) { 
mostCurrent._writer.Initialize((java.io.OutputStream)(anywheresoftware.b4a.keywords.Common.File.OpenOutput(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"velobb2.txt",anywheresoftware.b4a.keywords.Common.False).getObject()));
mostCurrent._writer.Write("449");
mostCurrent._writer.Close();
mostCurrent._writer.Initialize((java.io.OutputStream)(anywheresoftware.b4a.keywords.Common.File.OpenOutput(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"velobb1.txt",anywheresoftware.b4a.keywords.Common.False).getObject()));
mostCurrent._writer.Write("749");
mostCurrent._writer.Close();
mostCurrent._writer.Initialize((java.io.OutputStream)(anywheresoftware.b4a.keywords.Common.File.OpenOutput(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"velobb.txt",anywheresoftware.b4a.keywords.Common.False).getObject()));
mostCurrent._writer.Write("1499");
mostCurrent._writer.Close();
_mostrasblocca("Merda sonica!");
 }else if (_tgioc1<750) { 
if ((_velobb1!=749)) { 
_mostrasblocca("Merda reattiva!");
 };
mostCurrent._writer.Initialize((java.io.OutputStream)(anywheresoftware.b4a.keywords.Common.File.OpenOutput(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"velobb1.txt",anywheresoftware.b4a.keywords.Common.False).getObject()));
mostCurrent._writer.Write("749");
mostCurrent._writer.Close();
mostCurrent._writer.Initialize((java.io.OutputStream)(anywheresoftware.b4a.keywords.Common.File.OpenOutput(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"velobb.txt",anywheresoftware.b4a.keywords.Common.False).getObject()));
mostCurrent._writer.Write("1499");
mostCurrent._writer.Close();
 }else if (_tgioc1<1500) { 
if ((_velobb!=1499)) { 
_mostrasblocca("Merda dura!");
 };
mostCurrent._writer.Initialize((java.io.OutputStream)(anywheresoftware.b4a.keywords.Common.File.OpenOutput(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"velobb.txt",anywheresoftware.b4a.keywords.Common.False).getObject()));
mostCurrent._writer.Write("1499");
mostCurrent._writer.Close();
 };
 };
mostCurrent._lblrisultati.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._lblrisultati.setText((Object)("  Tu:"+BA.NumberToString(_tgioc1)+"   (Tot:"+BA.NumberToString(_gtotkg)+")\n"+"  P2:"+BA.NumberToString(_tempop2)+"   (Tot:"+BA.NumberToString(_p2kg)+")\n"+"  P3:"+BA.NumberToString(_tempop3)+"   (Tot:"+BA.NumberToString(_p3kg)+")\n"+"  P4:"+BA.NumberToString(_tempop4)+"   (Tot:"+BA.NumberToString(_p4kg)+")\n"+"  Hanno assegnato  "+BA.NumberToString(_kg)+"kg al perdente"));
 }else {
// Third branch, no hand has completed: the user's time is set to 1000, the computers' to 0, and
// the user's total takes _kg.
_tgioc1 = (int) (1000);
_tempop2 = (int) (0);
_tempop3 = (int) (0);
_tempop4 = (int) (0);
mostCurrent._btnmerda.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_gtotkg = (byte) ((_gtotkg+_kg)*_moltiplica);
mostCurrent._lblrisultati.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._lblrisultati.setText((Object)("  Tu:"+BA.NumberToString(_tgioc1)+"   (Tot:"+BA.NumberToString(_gtotkg)+")\n"+"  P2:"+BA.NumberToString(_tempop2)+"   (Tot:"+BA.NumberToString(_p2kg)+")\n"+"  P3:"+BA.NumberToString(_tempop3)+"   (Tot:"+BA.NumberToString(_p3kg)+")\n"+"  P4:"+BA.NumberToString(_tempop4)+"   (Tot:"+BA.NumberToString(_p4kg)+")\n"+"  Hanno assegnato  "+BA.NumberToString(_kg)+"kg al perdente"));
 };
 };
// The four corner labels are refreshed with the new totals in every branch.
mostCurrent._lbl1.setText((Object)("Tu:"+BA.NumberToString(_gtotkg)));
mostCurrent._lbl2.setText((Object)("P2:"+BA.NumberToString(_p2kg)));
mostCurrent._lbl3.setText((Object)("P3:"+BA.NumberToString(_p3kg)));
mostCurrent._lbl4.setText((Object)("P4:"+BA.NumberToString(_p4kg)));
// The match continues while all four totals are below _finepart; the next round starts when
// btnriprendi is tapped.
if (_p2kg<_finepart && _p3kg<_finepart && _p4kg<_finepart && _gtotkg<_finepart) { 
mostCurrent._imgtempo.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._btnriprendi.SetVisibleAnimated((int) (500),anywheresoftware.b4a.keywords.Common.True);
 }else {
// The user wins the match with the lowest total, ties included; totals 40, 40, 52, 45 with
// _finepart 50 end the match through P3 and count as a win.
if ((_gtotkg<=_p2kg && _gtotkg<=_p3kg && _gtotkg<=_p4kg)) { 
_lettura2 = new anywheresoftware.b4a.objects.streams.File.TextReaderWrapper();
// PVinte.txt must exist and its first line must be a number; the count is incremented and written
// back.
_lettura2.Initialize((java.io.InputStream)(anywheresoftware.b4a.keywords.Common.File.OpenInput(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"PVinte.txt").getObject()));
_lp = 0;
_lp = (int) (Double.parseDouble(_lettura2.ReadLine()));
_lettura2.Close();
mostCurrent._writer.Initialize((java.io.OutputStream)(anywheresoftware.b4a.keywords.Common.File.OpenOutput(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"PVinte.txt",anywheresoftware.b4a.keywords.Common.False).getObject()));
mostCurrent._writer.Write(BA.NumberToString(_lp+1));
mostCurrent._writer.Close();
// A win at difficulty 3 with a total of 0 unlocks a one-time trophy guarded by OEZERO.txt.
if ((_diff==3 && _gtotkg==0)) { 
if ((anywheresoftware.b4a.keywords.Common.Not(anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"OEZERO.txt")))) { 
mostCurrent._writer.Initialize((java.io.OutputStream)(anywheresoftware.b4a.keywords.Common.File.OpenOutput(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"OEZERO.txt",anywheresoftware.b4a.keywords.Common.False).getObject()));
mostCurrent._writer.Write(" ");
mostCurrent._writer.Close();
_mostrasblocca("Campione assoluto!");
 };
 };
_trofeiparvinte = (int) (_trofeiparvinte+1);
// Banners appear only when the new count is exactly 5, 15 or 30; any other count shows nothing.
switch (BA.switchObjectToInt(_trofeiparvinte,(int) (5),(int) (15),(int) (30))) {
case 0: {
_mostrasblocca("Vinci 5 partite");
 break; }
case 1: {
_mostrasblocca("Vinci 15 partite");
 break; }
case 2: {
_mostrasblocca("Vinci 30 partite");
 break; }
default: {
if (true) break;
 break; }
}
;
mostCurrent._writer.Initialize((java.io.OutputStream)(anywheresoftware.b4a.keywords.Common.File.OpenOutput(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"partvinte.txt",anywheresoftware.b4a.keywords.Common.False).getObject()));
mostCurrent._writer.Write(BA.NumberToString(_trofeiparvinte));
mostCurrent._writer.Close();
mostCurrent._lettura.Initialize((java.io.InputStream)(anywheresoftware.b4a.keywords.Common.File.OpenInput(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"livello.txt").getObject()));
_livello = (int) (Double.parseDouble(mostCurrent._lettura.ReadAll()));
mostCurrent._lettura.Close();
// livello.txt must exist; the value rises by (_diff + 1) * 10, so a win at difficulty 2 adds 30.
_livello = (int) (_livello+(_diff+1)*10);
mostCurrent._writer.Initialize((java.io.OutputStream)(anywheresoftware.b4a.keywords.Common.File.OpenOutput(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"livello.txt",anywheresoftware.b4a.keywords.Common.False).getObject()));
mostCurrent._writer.Write(BA.NumberToString(_livello));
mostCurrent._writer.Close();
 };
// After a match ends, won or lost, callSmartWallAds runs on _advideo and the exit button fades in
// over 8500 ms; btnriprendi is not shown in this branch.
mostCurrent._advideo.callSmartWallAds(mostCurrent.activityBA);
mostCurrent._btnesci.SetVisibleAnimated((int) (8500),anywheresoftware.b4a.keywords.Common.True);
mostCurrent._imgtempo.setVisible(anywheresoftware.b4a.keywords.Common.False);
 };
return "";
}
public static String  _btnriprendi_click() throws Exception{
// Starts the next round of the same match: totals are kept, _smettila is cleared so the countdown
// can run, the button is enabled and _preppartita deals again.
_smettila = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._btnmerda.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._imgmerda.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._imgfrecce.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._imgtempo.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._lblrisultati.setVisible(anywheresoftware.b4a.keywords.Common.False);
_preppartita();
return "";
}
/**
 * Runs the choice for each computer hand in turn, 4-7, 8-11 and 12-15, copying each _sceltar into
 * _inma47, _inma811 and _inma1215. The loop ends after three passes because _cmax reaches 19. A
 * completing hand leaves _sceltar unchanged, so its index keeps the previous value, and _cpuvinc
 * ends as the last completing hand checked.
 */
public static String  _cpuscelta() throws Exception{
_cmin = (byte) (4);
_cmax = (byte) (7);
while (anywheresoftware.b4a.keywords.Common.Not(_cmax>15)) {
_cpusceltasotto();
switch (BA.switchObjectToInt(_cmin,(byte)(4),(byte)(8),(byte)(12))) {
case 0: {
_inma47 = _sceltar;
 break; }
case 1: {
_inma811 = _sceltar;
 break; }
case 2: {
_inma1215 = _sceltar;
 break; }
}
;
_cmin = (byte) (_cmin+4);
_cmax = (byte) (_cmax+4);
 }
;
// P4's chosen value and suit are saved here because the rotation writes P3's card into slot
// _inma1215 before the user's slot is filled.
_recupero = _carta[(int) (_inma1215)];
_recuperoseme = _seme[(int) (_inma1215)];
return "";
}
public static String  _cpusceltasotto() throws Exception{
// Four equal values complete the hand: _cpuvinc becomes the seat, 2 for indexes 4-7, 3 for 8-11
// and 4 otherwise. _merda starts the reaction only if the user's four cards are not also equal; in
// that case the first branch of _btnmerda_click applies.
if (_carta[_cmin]==_carta[(int) (_cmin+1)] && _carta[(int) (_cmax-1)]==_carta[(int) (_cmin+1)] && _carta[(int) (_cmax-1)]==_carta[_cmax]) { 
_vittoria = anywheresoftware.b4a.keywords.Common.True;
if (_cmin==4) { 
_cpuvinc = (byte) (2);
 }else {
if (_cmin==8) { 
_cpuvinc = (byte) (3);
 }else {
_cpuvinc = (byte) (4);
 };
 };
if (anywheresoftware.b4a.keywords.Common.Not(_carta[(int) (0)]==_carta[(int) (1)] && (_carta[(int) (1)]==_carta[(int) (2)]) && (_carta[(int) (2)]==_carta[(int) (3)]))) { 
_merda();
 };
 }else {
// Three of a kind keeps the three and passes the odd card. With values 2, 2, 3, 2 at indexes 4-7
// the first test fails on index 6, the second matches, and _sceltar is 6.
if (_carta[_cmin]==_carta[(int) (_cmin+1)] && _carta[(int) (_cmax-1)]==_carta[(int) (_cmin+1)]) { 
_sceltar = (byte) (_cmax);
 }else {
if (_carta[_cmin]==_carta[(int) (_cmin+1)] && _carta[_cmax]==_carta[(int) (_cmin+1)]) { 
_sceltar = (byte) (_cmax-1);
 }else {
if (_carta[_cmin]==_carta[(int) (_cmax-1)] && _carta[(int) (_cmax-1)]==_carta[_cmax]) { 
_sceltar = (byte) (_cmin+1);
 }else {
if (_carta[_cmax]==_carta[(int) (_cmin+1)] && _carta[_cmax]==_carta[(int) (_cmax-1)]) { 
_sceltar = _cmin;
 }else {
// With a pair the hand keeps it and passes one of the two other cards: Rnd(_cmax - 1, _cmax + 1)
// gives _cmax - 1 or _cmax, and Rnd(_cmin, _cmax - 1) gives _cmin or _cmin + 1. With two pairs the
// first pair test decides.
if (_carta[_cmin]==_carta[(int) (_cmin+1)]) { 
_sceltar = (byte) (anywheresoftware.b4a.keywords.Common.Rnd(_cmax-1,_cmax+1));
 }else {
if (_carta[_cmax]==_carta[(int) (_cmax-1)]) { 
_sceltar = (byte) (anywheresoftware.b4a.keywords.Common.Rnd(_cmin,_cmax-1));
 }else {
// Pairs at non-adjacent positions: _sceglitra2 picks one of the two indexes outside the pair.
if (_carta[_cmin]==_carta[(int) (_cmin+2)]) { 
_sceltar = (byte) (_sceglitra2((int) (_cmin+1),(int) (_cmin+3)));
 }else {
if (_carta[_cmin]==_carta[_cmax]) { 
_sceltar = (byte) (_sceglitra2((int) (_cmin+1),(int) (_cmin+2)));
 }else {
if (_carta[(int) (_cmin+1)]==_carta[_cmax]) { 
_sceltar = (byte) (_sceglitra2(_cmin,(int) (_cmin+2)));
 }else {
if (_carta[(int) (_cmin+1)]==_carta[(int) (_cmax-1)]) { 
_sceltar = (byte) (_sceglitra2(_cmin,_cmax));
 }else {
// No two values match, so any of the four indexes can be passed; Rnd excludes _cmax + 1.
_sceltar = (byte) (anywheresoftware.b4a.keywords.Common.Rnd(_cmin,_cmax+1));
 }}}}}}}}}}}
;
return "";
}
public static String  _francesi() throws Exception{
// Maps a key from 11 to 44 to the first image set, used when carte.txt exists; a key outside these
// sixteen leaves _nomefoto as it was.
switch (_caseg1) {
case 11: {
_nomefoto = "CFASSO1.png";
 break; }
case 12: {
_nomefoto = "CFDUE1.png";
 break; }
case 13: {
_nomefoto = "CFTRE1.png";
 break; }
case 14: {
_nomefoto = "CFQUATTRO1.png";
 break; }
case 21: {
_nomefoto = "CFASSO2.png";
 break; }
case 22: {
_nomefoto = "CFDUE2.png";
 break; }
case 23: {
_nomefoto = "CFTRE2.png";
 break; }
case 24: {
_nomefoto = "CFQUATTRO2.png";
 break; }
case 31: {
_nomefoto = "CFASSO3.png";
 break; }
case 32: {
_nomefoto = "CFDUE3.png";
 break; }
case 33: {
_nomefoto = "CFTRE3.png";
 break; }
case 34: {
_nomefoto = "CFQUATTRO3.png";
 break; }
case 41: {
_nomefoto = "CFASSO4.png";
 break; }
case 42: {
_nomefoto = "CFDUE4.png";
 break; }
case 43: {
_nomefoto = "CFTRE4.png";
 break; }
case 44: {
_nomefoto = "CFQUATTRO4.png";
 break; }
}
;
return "";
}
public static String  _gencarte() throws Exception{
// Resets the countdown counter, then deals 16 values and gives every value its suits.
_conttmrscambio = (byte) (0);
_n = (byte) (0);
// four cards of each value
_nassi = (byte) (4);
_ndue = (byte) (4);
_ntre = (byte) (4);
_nquattro = (byte) (4);
// Each pass draws a value from 1 to _nplayer. If that value has no copies left, the index steps
// back one and the increment at the end retries the same slot; with no 1s left, a draw of 1 at
// slot 9 leaves _n at 9 for the next pass.
while (anywheresoftware.b4a.keywords.Common.Not(_n==16 || _disfin)) {
if ((_nassi==0 && _ndue==0 && _ntre==0 && _nquattro==0)) { 
_disfin = anywheresoftware.b4a.keywords.Common.True;
 }else {
_carta[_n] = (byte) (anywheresoftware.b4a.keywords.Common.Rnd((int) (1),(int) (_nplayer+1)));
switch (BA.switchObjectToInt(_carta[_n],(byte)(1),(byte)(2),(byte)(3),(byte)(4))) {
case 0: {
if ((_nassi==0)) { 
_n = (byte) (_n-1);
 }else {
_nassi = (byte) (_nassi-1);
 };
 break; }
case 1: {
if ((_ndue==0)) { 
_n = (byte) (_n-1);
 }else {
_ndue = (byte) (_ndue-1);
 };
 break; }
case 2: {
if ((_ntre==0)) { 
_n = (byte) (_n-1);
 }else {
_ntre = (byte) (_ntre-1);
 };
 break; }
case 3: {
if ((_nquattro==0)) { 
_n = (byte) (_n-1);
 }else {
_nquattro = (byte) (_nquattro-1);
 };
 break; }
}
;
 };
_n = (byte) (_n+1);
 }
;
_nc = (byte) (1);
// give each card of the same value a different suit
while (!(_nc==5)) {
// _contseme starts at a random suit 1-4 and _vai1, 2, 3 or 4, picks the ordering the switch walks:
// 1-2-4-3 for 2, 1-3-4-2 for 3 and 1-4-2-3 for 4, each a cycle through all four suits. With _vai1
// 3 and a start of 4, the four cards of the value get suits 4, 2, 1, 3.
_vai1 = (byte) (anywheresoftware.b4a.keywords.Common.Rnd((int) (2),(int) (5)));
_contseme = (byte) (anywheresoftware.b4a.keywords.Common.Rnd((int) (1),(int) (5)));
_n = (byte) (0);
while (anywheresoftware.b4a.keywords.Common.Not(_n==16)) {
// Only cards of value _nc take a suit in this scan, in index order; the 16-card scan repeats once
// for each of the four values.
if (_nc==_carta[_n]) { 
_seme[_n] = _contseme;
switch (BA.switchObjectToInt(_contseme,(byte)(1),(byte)(2),(byte)(3),(byte)(4))) {
case 0: {
_contseme = _vai1;
 break; }
case 1: {
if (_vai1==3) { 
_contseme = (byte) (1);
 }else {
if (_vai1==2) { 
_contseme = (byte) (4);
 }else {
_contseme = (byte) (3);
 }};
 break; }
case 2: {
if (_vai1==3) { 
_contseme = (byte) (4);
 }else {
_contseme = (byte) (1);
 };
 break; }
case 3: {
if (_vai1==2) { 
_contseme = (byte) (3);
 }else {
_contseme = (byte) (2);
 };
 break; }
}
;
 };
_n = (byte) (_n+1);
 }
;
_nc = (byte) (_nc+1);
 }
;
return "";
}
public static anywheresoftware.b4a.objects.drawable.ColorDrawable  _getcolordrawable() throws Exception{
anywheresoftware.b4a.objects.drawable.ColorDrawable _cd = null;
_cd = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
// A new drawable is built on each call, so each badge owns its own. It is filled with the value
// from _f._coloreoppsto, bordered 4 dip wide in the value from _f._coloretesto, and the corner
// radius of 100000 rounds the shape as far as its size allows.
_cd.Initialize2(mostCurrent._f._coloreoppsto(mostCurrent.activityBA),(int) (100000),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4)),mostCurrent._f._coloretesto(mostCurrent.activityBA));
if (true) return _cd;
return null;
}
public static String  _globals() throws Exception{
// Runs on each creation of the activity before activity_create, so totals, flags and indexes start
// over then; the arrays start empty and _activity_create sizes them to 16.
_carta = new byte[(int) (0)];
_seme = new byte[(int) (0)];
_n = (byte) (0);
_nassi = (byte) (0);
_ndue = (byte) (0);
_ntre = (byte) (0);
_nquattro = (byte) (0);
_disfin = false;
_nc = (byte) (0);
_contseme = (byte) (0);
_vai1 = (byte) (0);
mostCurrent._writer = new anywheresoftware.b4a.objects.streams.File.TextWriterWrapper();
mostCurrent._tmrscambio = new anywheresoftware.b4a.objects.Timer();
mostCurrent._tmrgioc1 = new anywheresoftware.b4a.objects.Timer();
mostCurrent._tmranim = new anywheresoftware.b4a.objects.Timer();
mostCurrent._btnmerda = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._imgc1 = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._imgc2 = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._imgc3 = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._imgc4 = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._imgcp2 = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._imgcp3 = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._imgcp4 = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._imgtempo = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._imgint2 = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._imgint4 = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._imgint3 = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._imgmerda = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._imgfrecce = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._btnriprendi = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._tel = new anywheresoftware.b4a.phone.Phone();
mostCurrent._advideo = new com.example.airpush.StandardSmartwallActivity();
_inma03 = (byte) (0);
_inma47 = (byte) (0);
_inma811 = (byte) (0);
_inma1215 = (byte) (0);
_recupero = (byte) (0);
_recuperoseme = (byte) (0);
_conttmrscambio = (byte) (0);
_moltiplica = (byte) (0);
_cmin = (byte) (0);
_cmax = (byte) (0);
_sceltar = (byte) (0);
_cpuvinc = (byte) (0);
_kg = (byte) (0);
_gtotkg = (byte) (0);
_p2kg = (byte) (0);
_p3kg = (byte) (0);
_p4kg = (byte) (0);
_finepart = (byte) (0);
_diff = (byte) (0);
_vittoria = false;
_tmin = 0;
_tmax = 0;
_tgioc1 = 0;
_tempop2 = 0;
_tempop3 = 0;
_tempop4 = 0;
_caseg1 = 0;
_trofeiparvinte = 0;
_livello = 0;
_nomefoto = "";
_tempostr = "";
_sxg = 0;
_topp2 = 0;
_leftp3 = 0;
_topp4 = 0;
_cd1 = false;
_cd2 = false;
_cd3 = false;
_cd4 = false;
_smettila = false;
_controlla = false;
mostCurrent._mp = new anywheresoftware.b4a.objects.MediaPlayerWrapper();
mostCurrent._mp1 = new anywheresoftware.b4a.objects.MediaPlayerWrapper();
mostCurrent._mp2 = new anywheresoftware.b4a.objects.MediaPlayerWrapper();
mostCurrent._mp3 = new anywheresoftware.b4a.objects.MediaPlayerWrapper();
mostCurrent._mp4 = new anywheresoftware.b4a.objects.MediaPlayerWrapper();
mostCurrent._urla = new anywheresoftware.b4a.objects.MediaPlayerWrapper();
mostCurrent._lettura = new anywheresoftware.b4a.objects.streams.File.TextReaderWrapper();
_valore = 0;
_nobbc = 0;
mostCurrent._lblrisultati = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._btnesci = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._lbl1 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lbl2 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lbl3 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lbl4 = new anywheresoftware.b4a.objects.LabelWrapper();
// The total labels use text size 20, applied by _preppartita.
_grand = (byte) (20);
mostCurrent._btntema = new anywheresoftware.b4a.objects.ButtonWrapper();
_nsciaq = 0;
// Four badge wrappers, one per seat; _preppartita initializes and adds their views each round.
mostCurrent._bsc = new anywheresoftware.b4a.objects.ButtonWrapper[(int) (4)];
{
int d0 = mostCurrent._bsc.length;
for (int i0 = 0;i0 < d0;i0++) {
mostCurrent._bsc[i0] = new anywheresoftware.b4a.objects.ButtonWrapper();
}
}
;
mostCurrent._tim = new anywheresoftware.b4a.objects.Timer();
_pos = 0;
return "";
}
public static String  _imgc1_click() throws Exception{
// Marks card 0 as the one to pass and lifts it to y 69% while the others sit at 74%. The -5, -10
// and -15 px offsets make the 10%-wide cards overlap slightly.
_inma03 = (byte) (0);
mostCurrent._imgc1.SetLayout(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (55),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (69),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (30),mostCurrent.activityBA));
mostCurrent._imgc2.SetLayout((int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (65),mostCurrent.activityBA)-5),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (74),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (30),mostCurrent.activityBA));
mostCurrent._imgc3.SetLayout((int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (75),mostCurrent.activityBA)-10),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (74),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (30),mostCurrent.activityBA));
mostCurrent._imgc4.SetLayout((int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (85),mostCurrent.activityBA)-15),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (74),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (30),mostCurrent.activityBA));
return "";
}
public static String  _imgc2_click() throws Exception{
// Same as _imgc1_click for card 1: _inma03 becomes 1 and only that card is raised.
_inma03 = (byte) (1);
mostCurrent._imgc1.SetLayout(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (55),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (74),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (30),mostCurrent.activityBA));
mostCurrent._imgc2.SetLayout((int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (65),mostCurrent.activityBA)-5),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (69),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (30),mostCurrent.activityBA));
mostCurrent._imgc3.SetLayout((int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (75),mostCurrent.activityBA)-10),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (74),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (30),mostCurrent.activityBA));
mostCurrent._imgc4.SetLayout((int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (85),mostCurrent.activityBA)-15),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (74),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (30),mostCurrent.activityBA));
return "";
}
public static String  _imgc3_click() throws Exception{
// Same for card 2: _inma03 becomes 2 and only that card is raised.
_inma03 = (byte) (2);
mostCurrent._imgc1.SetLayout(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (55),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (74),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (30),mostCurrent.activityBA));
mostCurrent._imgc2.SetLayout((int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (65),mostCurrent.activityBA)-5),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (74),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (30),mostCurrent.activityBA));
mostCurrent._imgc3.SetLayout((int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (75),mostCurrent.activityBA)-10),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (69),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (30),mostCurrent.activityBA));
mostCurrent._imgc4.SetLayout((int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (85),mostCurrent.activityBA)-15),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (74),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (30),mostCurrent.activityBA));
return "";
}
public static String  _imgc4_click() throws Exception{
// Same for card 3: _inma03 becomes 3 and only that card is raised.
_inma03 = (byte) (3);
mostCurrent._imgc1.SetLayout(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (55),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (74),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (30),mostCurrent.activityBA));
mostCurrent._imgc2.SetLayout((int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (65),mostCurrent.activityBA)-5),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (74),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (30),mostCurrent.activityBA));
mostCurrent._imgc3.SetLayout((int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (75),mostCurrent.activityBA)-10),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (74),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (30),mostCurrent.activityBA));
mostCurrent._imgc4.SetLayout((int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (85),mostCurrent.activityBA)-15),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (69),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (30),mostCurrent.activityBA));
return "";
}
public static String  _immcarta1() throws Exception{
_n = (byte) (0);
// The loop covers indexes 0 to 4; the switch has views only for 0 to 3, so index 4 only sets
// _nomefoto.
while (anywheresoftware.b4a.keywords.Common.Not(_n==5)) {
// suit * 10 + value selects the card image
_caseg1 = (int) (_seme[_n]*10);
_caseg1 = (int) (_caseg1+_carta[_n]);
// carte.txt selects the image set from _francesi; without it _napoletane supplies the names.
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"carte.txt")) { 
_francesi();
 }else {
_napoletane();
 };
// Image views 1 to 4 show the user's cards at indexes 0 to 3.
switch (BA.switchObjectToInt(_n,(byte)(0),(byte)(1),(byte)(2),(byte)(3))) {
case 0: {
mostCurrent._imgc1.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_nomefoto).getObject()));
 break; }
case 1: {
mostCurrent._imgc2.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_nomefoto).getObject()));
 break; }
case 2: {
mostCurrent._imgc3.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_nomefoto).getObject()));
 break; }
case 3: {
mostCurrent._imgc4.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_nomefoto).getObject()));
 break; }
}
;
_n = (byte) (_n+1);
 }
;
// Enabling _tmrscambio starts the next countdown; _preppartita and the end of _tmranim_tick both
// rely on this call to restart it.
mostCurrent._tmrscambio.setEnabled(anywheresoftware.b4a.keywords.Common.True);
return "";
}
public static String  _merda() throws Exception{
mostCurrent._imgfrecce.setVisible(anywheresoftware.b4a.keywords.Common.True);
// The arrows image is the button's square, x at 50% of the width minus 25% of the height, y at 25%
// and side 50% of the height, grown by 80 px on each side.
mostCurrent._imgfrecce.SetLayout((int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (50),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (25),mostCurrent.activityBA)-80),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (25),mostCurrent.activityBA)-80),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (50),mostCurrent.activityBA)+160),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (50),mostCurrent.activityBA)+160));
mostCurrent._imgfrecce.BringToFront();
mostCurrent._btnmerda.BringToFront();
// The winning seat reacts at time 0, so _tmrgioc1_tick shows its badge as 1 on the first tick; the
// other two computers get Rnd(_tmin, _tmax), and _urla loads a clip chosen by seat.
switch (BA.switchObjectToInt(_cpuvinc,(byte)(2),(byte)(3),(byte)(4))) {
case 0: {
_tempop2 = (int) (0);
_tempop3 = anywheresoftware.b4a.keywords.Common.Rnd(_tmin,_tmax);
_tempop4 = anywheresoftware.b4a.keywords.Common.Rnd(_tmin,_tmax);
mostCurrent._urla.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"merda3.aac");
 break; }
case 1: {
_tempop3 = (int) (0);
_tempop2 = anywheresoftware.b4a.keywords.Common.Rnd(_tmin,_tmax);
_tempop4 = anywheresoftware.b4a.keywords.Common.Rnd(_tmin,_tmax);
mostCurrent._urla.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"merda2.aac");
 break; }
case 2: {
_tempop4 = (int) (0);
_tempop3 = anywheresoftware.b4a.keywords.Common.Rnd(_tmin,_tmax);
_tempop2 = anywheresoftware.b4a.keywords.Common.Rnd(_tmin,_tmax);
mostCurrent._urla.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"merda1.aac");
 break; }
}
;
mostCurrent._urla.Play();
// The countdown stops, _tgioc1 and _pos restart, and _tmrgioc1 counts until _btnmerda_click stops
// it or it reaches 100000.
mostCurrent._tmrscambio.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_tgioc1 = (int) (0);
_pos = (int) (1);
mostCurrent._tmrgioc1.setEnabled(anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * This shows a trophy banner with text _messaggio. Callers write the trophy's marker file first.
 */
public static String  _mostrasblocca(String _messaggio) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _pn = null;
anywheresoftware.b4a.objects.drawable.ColorDrawable _cd = null;
anywheresoftware.b4a.objects.ImageViewWrapper _imgstrofeo = null;
anywheresoftware.b4a.objects.LabelWrapper _lp = null;
_pn = new anywheresoftware.b4a.objects.PanelWrapper();
_pn.Initialize(mostCurrent.activityBA,"");
// Each call adds a new panel that starts above the screen at y -11%; the RemoveAllViews in
// _preppartita clears these panels at the next round.
mostCurrent._activity.AddView((android.view.View)(_pn.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (33),mostCurrent.activityBA),(int) (-anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (11),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (34),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (16),mostCurrent.activityBA));
_cd = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_cd.Initialize2(mostCurrent._f._coloreoppsto(mostCurrent.activityBA),(int) (30),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4)),mostCurrent._f._coloretesto(mostCurrent.activityBA));
_pn.setBackground(_cd.getObject());
_imgstrofeo = new anywheresoftware.b4a.objects.ImageViewWrapper();
_imgstrofeo.Initialize(mostCurrent.activityBA,"");
_pn.AddView((android.view.View)(_imgstrofeo.getObject()),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (14),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (14),mostCurrent.activityBA));
_imgstrofeo.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"Stella-gialla.png",(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (14),mostCurrent.activityBA)),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (14),mostCurrent.activityBA))).getObject()));
_imgstrofeo.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
_lp = new anywheresoftware.b4a.objects.LabelWrapper();
_lp.Initialize(mostCurrent.activityBA,"");
// The label starts at 15% of the height, after the 1% margin and the 14% star, and its width is
// the panel width minus 16% of the height.
_pn.AddView((android.view.View)(_lp.getObject()),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (15),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1),mostCurrent.activityBA),(int) (_pn.getWidth()-anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (16),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (15),mostCurrent.activityBA));
mostCurrent._f._setlabel(mostCurrent.activityBA,_lp,(int) (20),mostCurrent._f._coloretesto(mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL,"",_messaggio);
// The banner slides to y 0.3% over 400 ms and fades out over 10000 ms.
_pn.SetLayoutAnimated((int) (400),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (33),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (0.3),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (34),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (16),mostCurrent.activityBA));
_pn.SetVisibleAnimated((int) (10000),anywheresoftware.b4a.keywords.Common.False);
return "";
}
public static String  _napoletane() throws Exception{
// Same key scheme as _francesi, used when carte.txt does not exist.
switch (_caseg1) {
case 11: {
_nomefoto = "CNASSO1.png";
 break; }
case 12: {
_nomefoto = "CNDUE1.png";
 break; }
case 13: {
_nomefoto = "CNTRE1.png";
 break; }
case 14: {
_nomefoto = "CNQUATTRO1.png";
 break; }
case 21: {
_nomefoto = "CNASSO2.png";
 break; }
case 22: {
_nomefoto = "CNDUE2.png";
 break; }
case 23: {
_nomefoto = "CNTRE2.png";
 break; }
case 24: {
_nomefoto = "CNQUATTRO2.png";
 break; }
case 31: {
_nomefoto = "CNASSO3.png";
 break; }
case 32: {
_nomefoto = "CNDUE3.png";
 break; }
case 33: {
_nomefoto = "CNTRE3.png";
 break; }
case 34: {
_nomefoto = "CNQUATTRO3.png";
 break; }
case 41: {
_nomefoto = "CNASSO4.png";
 break; }
case 42: {
_nomefoto = "CNDUE4.png";
 break; }
case 43: {
_nomefoto = "CNTRE4.png";
 break; }
case 44: {
_nomefoto = "CNQUATTRO4.png";
 break; }
}
;
return "";
}
public static String  _preppartita() throws Exception{
int _i = 0;
// Removing every view and reloading the layout discards the previous round's badges, banners and
// labels; the layout fields then point at fresh views, which is why the images and positions are
// set again below.
mostCurrent._activity.RemoveAllViews();
mostCurrent._activity.LoadLayout("Tavolo",mostCurrent.activityBA);
mostCurrent._imgtempo.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),mostCurrent._main._aggiunta+"3.png").getObject()));
_settatema();
_gencarte();
// If the deal already gives the user four equal values, the one-time trophy guarded by OPT.txt is
// recorded before any card is shown.
if ((_carta[(int) (0)]==_carta[(int) (1)]) && (_carta[(int) (1)]==_carta[(int) (2)]) && (_carta[(int) (2)]==_carta[(int) (3)])) { 
if ((anywheresoftware.b4a.keywords.Common.Not(anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"OPT.txt")))) { 
mostCurrent._writer.Initialize((java.io.OutputStream)(anywheresoftware.b4a.keywords.Common.File.OpenOutput(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"OPT.txt",anywheresoftware.b4a.keywords.Common.False).getObject()));
mostCurrent._writer.Write(" ");
mostCurrent._writer.Close();
_mostrasblocca("Vinci primo turno!");
 };
 };
_immcarta1();
// Card 0 starts as the card to pass, and all four cards are placed at y 74%, so none is raised.
_inma03 = (byte) (0);
// The reaction button is a square of side 50% of the height centred horizontally, from 25% to 75%
// of the height.
mostCurrent._btnmerda.SetLayout((int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (50),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (25),mostCurrent.activityBA)),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (25),mostCurrent.activityBA)),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (50),mostCurrent.activityBA)),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (50),mostCurrent.activityBA)));
mostCurrent._btnesci.SetLayout((int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (25),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (25),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (35),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (30),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (30),mostCurrent.activityBA));
mostCurrent._btnriprendi.SetLayout((int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (25),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (25),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (30),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (40),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (40),mostCurrent.activityBA));
mostCurrent._imgc1.SetLayout(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (55),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (74),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (30),mostCurrent.activityBA));
mostCurrent._imgc2.SetLayout((int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (65),mostCurrent.activityBA)-5),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (74),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (30),mostCurrent.activityBA));
mostCurrent._imgc3.SetLayout((int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (75),mostCurrent.activityBA)-10),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (74),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (30),mostCurrent.activityBA));
mostCurrent._imgc4.SetLayout((int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (85),mostCurrent.activityBA)-15),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (74),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (30),mostCurrent.activityBA));
// Computer hands: P4 at the top right, P3 at the top left and P2 at the bottom left, each 33% of
// the width minus 30 px wide.
mostCurrent._imgcp4.SetLayout(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (55),mostCurrent.activityBA),(int) (-anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (4),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (33),mostCurrent.activityBA)-30,anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (30),mostCurrent.activityBA));
mostCurrent._imgcp3.SetLayout(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA),(int) (-anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (4),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (33),mostCurrent.activityBA)-30,anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (30),mostCurrent.activityBA));
mostCurrent._imgcp2.SetLayout(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (74),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (33),mostCurrent.activityBA)-30,anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (30),mostCurrent.activityBA));
mostCurrent._imgtempo.SetLayout((int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (80),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (15),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (35),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (30),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (30),mostCurrent.activityBA));
mostCurrent._lblrisultati.SetLayout((int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (70),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (10),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (35),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (50),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (32),mostCurrent.activityBA));
mostCurrent._lbl1.SetLayout(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (71),mostCurrent.activityBA),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (63),mostCurrent.activityBA)+5),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (23),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (10),mostCurrent.activityBA));
mostCurrent._lbl2.SetLayout(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5),mostCurrent.activityBA),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (63),mostCurrent.activityBA)+5),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (23),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (10),mostCurrent.activityBA));
mostCurrent._lbl3.SetLayout(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (28),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (23),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (10),mostCurrent.activityBA));
mostCurrent._lbl4.SetLayout(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (71),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (26),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (23),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (10),mostCurrent.activityBA));
mostCurrent._lbl1.setTextSize((float) (_grand));
mostCurrent._lbl2.setTextSize((float) (_grand));
mostCurrent._lbl3.setTextSize((float) (_grand));
mostCurrent._lbl4.setTextSize((float) (_grand));
mostCurrent._lbl1.setText((Object)("Tu:"+BA.NumberToString(_gtotkg)));
mostCurrent._lbl2.setText((Object)("P2:"+BA.NumberToString(_p2kg)));
mostCurrent._lbl3.setText((Object)("P3:"+BA.NumberToString(_p3kg)));
mostCurrent._lbl4.setText((Object)("P4:"+BA.NumberToString(_p4kg)));
// Animation flags and _vittoria are cleared for the new round; totals and _cpuvinc are not touched
// here.
_cd1 = anywheresoftware.b4a.keywords.Common.False;
_cd2 = anywheresoftware.b4a.keywords.Common.False;
_cd3 = anywheresoftware.b4a.keywords.Common.False;
_cd4 = anywheresoftware.b4a.keywords.Common.False;
_controlla = anywheresoftware.b4a.keywords.Common.False;
_vittoria = anywheresoftware.b4a.keywords.Common.False;
{
final int step100 = 1;
final int limit100 = (int) (mostCurrent._bsc.length-1);
_i = (int) (0) ;
// Badge positions by seat: 0 at x 70% and y 70%, 1 at x 22% and y 70%, 2 at x 22% and y 5%, 3 at x
// 70% and y 5%, each a square of 25% of the height centred on that x. They start hidden.
for (;(step100 > 0 && _i <= limit100) || (step100 <= 0 && _i >= limit100) ;_i = ((int)(0 + _i + step100))  ) {
mostCurrent._bsc[_i].Initialize(mostCurrent.activityBA,"");
switch (_i) {
case 0: {
mostCurrent._activity.AddView((android.view.View)(mostCurrent._bsc[_i].getObject()),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (70),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (25),mostCurrent.activityBA)/(double)2),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (70),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (25),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (25),mostCurrent.activityBA));
 break; }
case 1: {
mostCurrent._activity.AddView((android.view.View)(mostCurrent._bsc[_i].getObject()),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (22),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (25),mostCurrent.activityBA)/(double)2),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (70),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (25),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (25),mostCurrent.activityBA));
 break; }
case 2: {
mostCurrent._activity.AddView((android.view.View)(mostCurrent._bsc[_i].getObject()),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (22),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (25),mostCurrent.activityBA)/(double)2),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (5),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (25),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (25),mostCurrent.activityBA));
 break; }
case 3: {
mostCurrent._activity.AddView((android.view.View)(mostCurrent._bsc[_i].getObject()),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (70),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (25),mostCurrent.activityBA)/(double)2),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (5),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (25),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (25),mostCurrent.activityBA));
 break; }
}
;
mostCurrent._bsc[_i].setTextSize((float) (35));
mostCurrent._bsc[_i].BringToFront();
mostCurrent._bsc[_i].setTextColor(mostCurrent._f._coloretesto(mostCurrent.activityBA));
mostCurrent._bsc[_i].setVisible(anywheresoftware.b4a.keywords.Common.False);
 }
};
// The continue button stays hidden until _btnmerda_click finds the match still running.
mostCurrent._btnriprendi.setVisible(anywheresoftware.b4a.keywords.Common.False);
_conttmrscambio = (byte) (0);
// The countdown restarts from 0, so the first tick, 2000 ms later, shows the 3.
mostCurrent._tmrscambio.setEnabled(anywheresoftware.b4a.keywords.Common.True);
return "";
}
public static String  _process_globals() throws Exception{
// Sets the number of distinct values _gencarte deals.
_nplayer = (byte) (4);
return "";
}
public static int  _sceglitra2(int _primo,int _secondo) throws Exception{
int[] _v = null;
// returns one of the two values at random
_v = new int[]{_primo,_secondo};
// Rnd(0, 2) yields index 0 or 1, so each argument is returned about half the time.
if (true) return _v[anywheresoftware.b4a.keywords.Common.Rnd((int) (0),_v.length)];
return 0;
}
public static String  _settatema() throws Exception{
anywheresoftware.b4a.objects.drawable.BitmapDrawable _bm = null;
_bm = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
// Applies the themed button and card images, each name prefixed with _main._aggiunta, and the
// label text colours; _preppartita calls it after each layout reload so the fresh views receive
// them.
_bm.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),mostCurrent._main._aggiunta+"shutdown_ico.png").getObject()));
mostCurrent._btnesci.setBackground(_bm.getObject());
_bm.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),mostCurrent._main._aggiunta+"botmerda.png").getObject()));
mostCurrent._btnmerda.setBackground(_bm.getObject());
mostCurrent._imgfrecce.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),mostCurrent._main._aggiunta+"frecce.png").getObject()));
_bm.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),mostCurrent._main._aggiunta+"19314.png").getObject()));
mostCurrent._btnriprendi.setBackground(_bm.getObject());
mostCurrent._imgcp2.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),mostCurrent._main._aggiunta+"4CarC.png").getObject()));
mostCurrent._imgcp3.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),mostCurrent._main._aggiunta+"4CarC.png").getObject()));
mostCurrent._imgcp4.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),mostCurrent._main._aggiunta+"4CarC.png").getObject()));
mostCurrent._imgint2.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),mostCurrent._main._aggiunta+"modellocc.png").getObject()));
mostCurrent._imgint3.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),mostCurrent._main._aggiunta+"modellocc.png").getObject()));
mostCurrent._imgint4.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),mostCurrent._main._aggiunta+"modellocc.png").getObject()));
mostCurrent._lbl1.setTextColor(mostCurrent._f._coloretesto(mostCurrent.activityBA));
mostCurrent._lbl2.setTextColor(mostCurrent._f._coloretesto(mostCurrent.activityBA));
mostCurrent._lbl3.setTextColor(mostCurrent._f._coloretesto(mostCurrent.activityBA));
mostCurrent._lbl4.setTextColor(mostCurrent._f._coloretesto(mostCurrent.activityBA));
mostCurrent._lblrisultati.setTextColor(mostCurrent._f._coloretesto(mostCurrent.activityBA));
return "";
}
public static String  _tmranim_tick() throws Exception{
// Each tick moves every unfinished card by 2% of the screen height on either axis and sets its
// done flag once it passes its end point. On 1920 by 1000 the user's card starts at x 1056 and
// moves 20 px per tick until x is 614 or less, which takes 23 moving ticks.
if ((_sxg>anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (32),mostCurrent.activityBA))) { 
_sxg = (int) (_sxg-anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (2),mostCurrent.activityBA));
switch (BA.switchObjectToInt(_inma03,(byte)(0),(byte)(1),(byte)(2),(byte)(3))) {
case 0: {
mostCurrent._imgc1.SetLayout(_sxg,anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (74),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (30),mostCurrent.activityBA));
mostCurrent._imgc1.BringToFront();
 break; }
case 1: {
mostCurrent._imgc2.SetLayout(_sxg,anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (74),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (30),mostCurrent.activityBA));
mostCurrent._imgc2.BringToFront();
 break; }
case 2: {
mostCurrent._imgc3.SetLayout(_sxg,anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (74),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (30),mostCurrent.activityBA));
mostCurrent._imgc3.BringToFront();
 break; }
case 3: {
mostCurrent._imgc4.SetLayout(_sxg,anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (74),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (30),mostCurrent.activityBA));
mostCurrent._imgc4.BringToFront();
 break; }
}
;
 }else {
_cd1 = anywheresoftware.b4a.keywords.Common.True;
 };
// P2's card rises from y 74% until y is -4% or less, moving up the left side to P3.
if (_topp2>-anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (4),mostCurrent.activityBA)) { 
_topp2 = (int) (_topp2-anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (2),mostCurrent.activityBA));
mostCurrent._imgint2.SetLayout((int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA)+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (22),mostCurrent.activityBA)),_topp2,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (11),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (30),mostCurrent.activityBA));
 }else {
_cd2 = anywheresoftware.b4a.keywords.Common.True;
 };
// P3's card moves right along the top until x reaches 78% of the width.
if (_leftp3<anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (78),mostCurrent.activityBA)) { 
_leftp3 = (int) (_leftp3+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (2),mostCurrent.activityBA));
mostCurrent._imgint3.SetLayout(_leftp3,(int) (-anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (4),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (11),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (30),mostCurrent.activityBA));
 }else {
_cd3 = anywheresoftware.b4a.keywords.Common.True;
 };
// P4's card moves down toward the user's row until y reaches 74%, kept behind the other views by
// SendToBack.
if (_topp4<anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (74),mostCurrent.activityBA)) { 
_topp4 = (int) (_topp4+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (2),mostCurrent.activityBA));
mostCurrent._imgint4.SetLayout((int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (55),mostCurrent.activityBA)+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (22),mostCurrent.activityBA)),_topp4,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (11),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (30),mostCurrent.activityBA));
mostCurrent._imgint4.SendToBack();
 }else {
_cd4 = anywheresoftware.b4a.keywords.Common.True;
 };
// When all four have arrived, the hands show four cards again, the moving backs hide, every
// position resets, card taps are enabled and _immcarta1 draws the rotated values and restarts the
// countdown.
if ((_cd1) && (_cd2) && (_cd3) && (_cd4)) { 
mostCurrent._tmranim.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._imgcp2.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),mostCurrent._main._aggiunta+"4CarC.png").getObject()));
mostCurrent._imgcp3.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),mostCurrent._main._aggiunta+"4CarC.png").getObject()));
mostCurrent._imgcp4.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),mostCurrent._main._aggiunta+"4CarC.png").getObject()));
mostCurrent._imgint2.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._imgint3.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._imgint4.setVisible(anywheresoftware.b4a.keywords.Common.False);
_cd1 = anywheresoftware.b4a.keywords.Common.False;
_cd2 = anywheresoftware.b4a.keywords.Common.False;
_cd3 = anywheresoftware.b4a.keywords.Common.False;
_cd4 = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._imgcp4.SetLayout(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (55),mostCurrent.activityBA),(int) (-anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (4),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (33),mostCurrent.activityBA)-30,anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (30),mostCurrent.activityBA));
mostCurrent._imgcp3.SetLayout(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA),(int) (-anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (4),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (33),mostCurrent.activityBA)-30,anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (30),mostCurrent.activityBA));
mostCurrent._imgcp2.SetLayout(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (74),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (33),mostCurrent.activityBA)-30,anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (30),mostCurrent.activityBA));
mostCurrent._imgc1.SetLayout(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (55),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (74),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (30),mostCurrent.activityBA));
mostCurrent._imgc2.SetLayout((int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (65),mostCurrent.activityBA)-5),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (74),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (30),mostCurrent.activityBA));
mostCurrent._imgc3.SetLayout((int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (75),mostCurrent.activityBA)-10),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (74),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (30),mostCurrent.activityBA));
mostCurrent._imgc4.SetLayout((int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (85),mostCurrent.activityBA)-15),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (74),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (30),mostCurrent.activityBA));
_conttmrscambio = (byte) (0);
mostCurrent._imgc1.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._imgc2.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._imgc3.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._imgc4.setEnabled(anywheresoftware.b4a.keywords.Common.True);
// Clearing _smettila before _immcarta1 lets the countdown run as soon as _tmrscambio ticks again.
_smettila = anywheresoftware.b4a.keywords.Common.False;
_immcarta1();
 };
return "";
}
public static String  _tmrgioc1_tick() throws Exception{
// Counts ticks since _merda. Each computer's badge shows the next _pos once the count passes its
// time, and the visibility check keeps it from being set twice; times 0, 530, 410 for P2-P4 show
// P2 as 1 on tick 1, P4 as 2 on tick 411 and P3 as 3 on tick 531.
_tgioc1 = (int) (_tgioc1+1);
if ((_tgioc1>_tempop2 && mostCurrent._bsc[(int) (1)].getVisible()==anywheresoftware.b4a.keywords.Common.False)) { 
mostCurrent._bsc[(int) (1)].setBackground(_getcolordrawable().getObject());
mostCurrent._bsc[(int) (1)].setText((Object)(_pos));
mostCurrent._bsc[(int) (1)].setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._bsc[(int) (1)].BringToFront();
_pos = (int) (_pos+1);
 };
if ((_tgioc1>_tempop3 && mostCurrent._bsc[(int) (2)].getVisible()==anywheresoftware.b4a.keywords.Common.False)) { 
mostCurrent._bsc[(int) (2)].setBackground(_getcolordrawable().getObject());
mostCurrent._bsc[(int) (2)].setText((Object)(_pos));
mostCurrent._bsc[(int) (2)].setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._bsc[(int) (2)].BringToFront();
_pos = (int) (_pos+1);
 };
if ((_tgioc1>_tempop4 && mostCurrent._bsc[(int) (3)].getVisible()==anywheresoftware.b4a.keywords.Common.False)) { 
mostCurrent._bsc[(int) (3)].setBackground(_getcolordrawable().getObject());
mostCurrent._bsc[(int) (3)].setText((Object)(_pos));
mostCurrent._bsc[(int) (3)].setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._bsc[(int) (3)].BringToFront();
_pos = (int) (_pos+1);
 };
// Without a press the timer stops on its own at 100000 ticks.
if ((_tgioc1==100000)) { 
mostCurrent._tmrgioc1.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 };
return "";
}
public static String  _tmrscambio_tick() throws Exception{
// The counter rises even while _smettila is set, but nothing else happens then; it is reset to 0
// before each new countdown.
_conttmrscambio = (byte) (_conttmrscambio+1);
if (anywheresoftware.b4a.keywords.Common.Not(_smettila)) { 
mostCurrent._tmrscambio.setEnabled(anywheresoftware.b4a.keywords.Common.False);
// Ticks 1 to 4 show 3, 2, 1 and the start image with their sounds; tick 5 matches no case, so
// _tempostr still names the start image, which is loaded again.
switch (BA.switchObjectToInt(_conttmrscambio,(byte)(1),(byte)(2),(byte)(3),(byte)(4))) {
case 0: {
_tempostr = "3.png";
mostCurrent._mp3.Play();
 break; }
case 1: {
_tempostr = "2.png";
mostCurrent._mp2.Play();
 break; }
case 2: {
_tempostr = "1.png";
mostCurrent._mp1.Play();
 break; }
case 3: {
_tempostr = "via.png";
mostCurrent._mp4.Play();
 break; }
}
;
// The timer is switched off before this update and on again after it, both through setEnabled.
mostCurrent._imgtempo.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),mostCurrent._main._aggiunta+_tempostr).getObject()));
mostCurrent._tmrscambio.setEnabled(anywheresoftware.b4a.keywords.Common.True);
// On tick 5 the computers choose; if none completed, the chosen cards move one seat on: the user's
// to P2, P2's to P3, P3's to P4 and P4's saved card to the user.
if ((_conttmrscambio==5)) { 
_cpuscelta();
// When a computer hand completed, no rotation or animation follows; _merda, reached through
// _cpuscelta unless the user's cards are also all equal, has already switched this timer off.
if (anywheresoftware.b4a.keywords.Common.Not(_vittoria)) { 
// each player passes the chosen card to the next one
_carta[(int) (_inma1215)] = _carta[(int) (_inma811)];
_carta[(int) (_inma811)] = _carta[(int) (_inma47)];
_carta[(int) (_inma47)] = _carta[(int) (_inma03)];
// The user receives P4's card from _recupero and _recuperoseme, because slot _inma1215 was
// overwritten first.
_carta[(int) (_inma03)] = _recupero;
_seme[(int) (_inma1215)] = _seme[(int) (_inma811)];
_seme[(int) (_inma811)] = _seme[(int) (_inma47)];
_seme[(int) (_inma47)] = _seme[(int) (_inma03)];
_seme[(int) (_inma03)] = _recuperoseme;
_conttmrscambio = (byte) (0);
// Card taps are disabled so _inma03 cannot change during the animation; _tmranim_tick enables them
// again when it ends.
mostCurrent._imgc1.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._imgc2.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._imgc3.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._imgc4.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._tmrscambio.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_animazioni();
 };
 };
 };
return "";
}

public static void initializeProcessGlobals() {
	// Looks up the main class by package name and runs its initializeProcessGlobals by reflection;
	// any failure, such as a missing class or method, is rethrown unchecked and stops
	// afterFirstLayout.
	try {
		Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
	} catch (Exception e) {
		throw new RuntimeException(e);
	}
}
}
