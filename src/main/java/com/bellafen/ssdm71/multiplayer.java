/*
 * Runs one table of a four-player card game against three computer opponents, as an Android
 * activity built on the B4A runtime. The lifecycle methods forward to processBA, which raises the
 * lower-case event subs below. _activity_create loads settings and counters from text files in the
 * internal folder, picks three opponent names and calls _preppartita to deal. Each round,
 * tmrSCAMBIO counts down, and at its fifth tick every hand passes one card to the next (player,
 * then indices 4-7, 8-11, 12-15, back to the player), while tmrANIM slides the passed cards before
 * the countdown restarts. A hand of four equal values starts the button race in _merda and
 * _btnmerda_click, where the slowest player takes a random weight penalty, until some total
 * reaches the limit read from finepar.txt. Nearly all game state lives in static fields shared by
 * these subs, so the order in which timers and clicks call them matters.
 */
package com.bellafen.ssdm71;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.Window;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.net.FTPWrapper;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.MediaPlayerWrapper;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.drawable.BitmapDrawable;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.phone.Phone;
import anywheresoftware.b4a.samples.httputils2.httputils2service;

import com.example.airpush.StandardSmartwallActivity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * Keeps at most one live instance in mostCurrent, while the static game fields outlive instances
 * and are reset only by _globals, which runs at every afterFirstLayout.
 */
public class multiplayer extends Activity implements B4AActivity {
    /**
     * Set by WaitForLayout once the root layout has a width; onCreate clears it so that the
     * polling starts again for each new instance.
     */
    static boolean afterFirstLayout;
    public static final boolean fullScreen = false;
    public static final boolean includeTitle = false;
    /**
     * The instance in front. onPause sets it to null and onCreate and onResume set it back; the
     * static subs dereference it, so they need it to be non-null.
     */
    public static multiplayer mostCurrent;
    /**
     * Set in onPause only when the activity is not finishing, so that the next onCreate can finish
     * the old instance; onDestroy clears it.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * Shared across instances and created only on the first onCreate of the process; every event
     * raise and hook goes through it.
     */
    public static BA processBA;
    /**
     * True until the first activity_create has been raised; passed to that sub as its firstTime
     * argument.
     */
    static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
    /**
     * Count of distinct card values dealt, so _gencarte draws values 1 to 4.
     */
    public static byte _nplayer = 0;
    /**
     * Values of the 16 dealt cards. Indices 0-3 hold the player's hand, and 4-7, 8-11 and 12-15
     * hold the opponents shown on labels 2, 3 and 4.
     */
    public static byte[] _carta = null;
    /**
     * Suit, 1 to 4, of the card at the same index in _carta; the rotation moves both arrays
     * together.
     */
    public static byte[] _seme = null;
    public static byte _n = 0;
    /**
     * Cards of each value still left to deal; _gencarte sets each to 4 and counts them down.
     */
    public static byte _nassi = 0;
    public static byte _ndue = 0;
    public static byte _ntre = 0;
    public static byte _nquattro = 0;
    /**
     * Set by _gencarte when every value count reaches zero, which also ends its dealing loop.
     */
    public static boolean _disfin = false;
    public static byte _nc = 0;
    public static byte _contseme = 0;
    public static byte _vai1 = 0;
    /**
     * Index, 0 to 3, of the card the player will pass; set by the card click handlers and reset to
     * 0 by _preppartita.
     */
    public static byte _inma03 = 0;
    /**
     * Indices of the cards the three opponents pass, chosen by _cpuscelta within 4-7, 8-11 and
     * 12-15.
     */
    public static byte _inma47 = 0;
    public static byte _inma811 = 0;
    public static byte _inma1215 = 0;
    /**
     * Value and suit of the last opponent's chosen card, saved before the rotation overwrites that
     * slot.
     */
    public static byte _recupero = 0;
    public static byte _recuperoseme = 0;
    /**
     * Countdown step counted by tmrSCAMBIO: steps 1 to 4 show images, and step 5 runs the
     * exchange.
     */
    public static byte _conttmrscambio = 0;
    /**
     * Multiplier applied to the loser's new total: 1 normally, 0 when the flush event fires, which
     * sets that total to zero.
     */
    public static byte _moltiplica = 0;
    /**
     * First and last index of the opponent hand that _cpusceltasotto is examining.
     */
    public static byte _cmin = 0;
    public static byte _cmax = 0;
    public static byte _sceltar = 0;
    /**
     * Which opponent, 2, 3 or 4, completed four of a kind; matches the index groups 4-7, 8-11 and
     * 12-15.
     */
    public static byte _cpuvinc = 0;
    /**
     * Penalty weight for the round loser, drawn from 5 to 10.
     */
    public static byte _kg = 0;
    /**
     * Running penalty totals of the player and the three opponents. They are bytes, so a sum above
     * 127 wraps around to a negative value.
     */
    public static byte _gtotkg = 0;
    public static byte _p2kg = 0;
    public static byte _p3kg = 0;
    public static byte _p4kg = 0;
    /**
     * Total that ends the game, read from finepar.txt; rounds continue while every total is below
     * it.
     */
    public static byte _finepart = 0;
    /**
     * Difficulty 0 to 3, read from difficolta.txt, which picks the opponents' reaction time range.
     */
    public static byte _diff = 0;
    /**
     * Set when an opponent's hand is four of a kind this round; cleared by _preppartita.
     */
    public static boolean _vittoria = false;
    /**
     * Bounds passed to Rnd for opponent reaction times; Rnd excludes the upper bound.
     */
    public static int _tmin = 0;
    public static int _tmax = 0;
    /**
     * Player reaction count, in ticks of the 1 ms tmrGIOC1; forced to 0 on a player set and to
     * 1000 on a press without any set.
     */
    public static int _tgioc1 = 0;
    public static int _tempop2 = 0;
    public static int _tempop3 = 0;
    public static int _tempop4 = 0;
    /**
     * Image code built as suit * 10 + value, e.g. suit 3 and value 2 give 32.
     */
    public static int _caseg1 = 0;
    public static int _trofeiparvinte = 0;
    public static int _livello = 0;
    public static String _nomefoto = "";
    public static String _tempostr = "";
    /**
     * Current left edge of the player's card while tmrANIM slides it.
     */
    public static int _sxg = 0;
    /**
     * Current positions of the three in-flight opponent card images during the animation.
     */
    public static int _topp2 = 0;
    public static int _leftp3 = 0;
    public static int _topp4 = 0;
    /**
     * Per-image completion flags for tmrANIM; the animation ends only when all four are true.
     */
    public static boolean _cd1 = false;
    public static boolean _cd2 = false;
    public static boolean _cd3 = false;
    public static boolean _cd4 = false;
    /**
     * When true, tmrSCAMBIO ticks still count but neither change the countdown image nor run the
     * exchange.
     */
    public static boolean _smettila = false;
    public static boolean _controlla = false;
    public static int _valore = 0;
    public static double _nobbc = 0.0;
    /**
     * Opponent names; _np2, _np3 and _np4 index into this array.
     */
    public static String[] _giocat = null;
    public static byte _np = 0;
    public static byte _np2 = 0;
    public static byte _np3 = 0;
    public static byte _np4 = 0;
    /**
     * Name indices that the next draw must avoid while opponent names are being picked.
     */
    public static byte _alt1 = 0;
    public static byte _alt2 = 0;
    public static byte _escinome = 0;
    public static int _ngioc = 0;
    /**
     * Text size applied to the four score labels.
     */
    public static byte _grand = 0;
    ActivityWrapper _activity;
    BA activityBA;
    BALayout layout;
    ArrayList<B4AMenuItem> menuItems;
    /**
     * Cached result of the sub lookup, so that processBA is queried only once per instance.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
    public Common __c = null;
    public File.TextReaderWrapper _leggi = null;
    public File.TextWriterWrapper _writer = null;
    public Timer _tmrscambio = null;
    public Timer _tmrgioc1 = null;
    public Timer _tmranim = null;
    public ButtonWrapper _btnmerda = null;
    public ImageViewWrapper _imgc1 = null;
    public ImageViewWrapper _imgc2 = null;
    public ImageViewWrapper _imgc3 = null;
    public ImageViewWrapper _imgc4 = null;
    public ImageViewWrapper _imgcp2 = null;
    public ImageViewWrapper _imgcp3 = null;
    public ImageViewWrapper _imgcp4 = null;
    public ImageViewWrapper _imgtempo = null;
    public ImageViewWrapper _imgint2 = null;
    public ImageViewWrapper _imgint4 = null;
    public ImageViewWrapper _imgint3 = null;
    public ImageViewWrapper _imgmerda = null;
    public ImageViewWrapper _imgfrecce = null;
    public ButtonWrapper _btnriprendi = null;
    public Phone _tel = null;
    public StandardSmartwallActivity _advideo = null;
    public MediaPlayerWrapper _mp = null;
    public MediaPlayerWrapper _mp1 = null;
    public MediaPlayerWrapper _mp2 = null;
    public MediaPlayerWrapper _mp3 = null;
    public MediaPlayerWrapper _mp4 = null;
    public MediaPlayerWrapper _urla = null;
    public File.TextReaderWrapper _lettura = null;
    public LabelWrapper _lblrisultati = null;
    public ButtonWrapper _btnesci = null;
    public FTPWrapper _ftp1 = null;
    public LabelWrapper _lbl1 = null;
    public LabelWrapper _lbl2 = null;
    public LabelWrapper _lbl3 = null;
    public LabelWrapper _lbl4 = null;
    public httputils2service _httputils2service = null;
    public main _main = null;
    public tavolo _tavolo = null;
    public f _f = null;
    public richiesta _richiesta = null;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Only the first creation in the process builds processBA and loads the event sub table.
        // Later creations reuse it and finish any earlier instance that is still alive, so only
        // one table stays open.
        if (isFirst) {
            processBA = new BA(getApplicationContext(), null, null, "com.bellafen.ssdm71",
                    "com.bellafen.ssdm71.multiplayer");
            processBA.loadHtSubs(getClass());
            BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
        } else if (previousOne != null) {
            Activity activity = previousOne.get();
            if (activity != null && activity != this) {
                BA.LogInfo("Killing previous instance (multiplayer).");
                activity.finish();
            }
        }
        // Hooks run before the window feature request and before the layout is set.
        processBA.runHook("oncreate", this, null);
        // Android requires this before setContentView.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        mostCurrent = this;
        // Clears the activity context so that nothing uses the old one until afterFirstLayout
        // makes a new one.
        processBA.sharedProcessBA.activityBA = null;
        layout = new BALayout(this);
        setContentView(layout);
        // Layout-dependent setup waits until the view has a real size; WaitForLayout polls every 5
        // ms until then.
        afterFirstLayout = false;
        BA.handler.postDelayed(new WaitForLayout(), 5L);
    }

    /**
     * Runs once the layout has a size, and only if this instance is still current, since a newer
     * instance may have replaced it while the polling ran.
     */
    private void afterFirstLayout() {
        if (this == mostCurrent) {
            activityBA = new BA(this, layout, processBA, "com.bellafen.ssdm71", "com.bellafen.ssdm71.multiplayer");
            processBA.sharedProcessBA.activityBA = new WeakReference<>(activityBA);
            // Restarts view id numbering for the views this instance creates.
            ViewWrapper.lastId = 0;
            _activity = new ActivityWrapper(activityBA, "activity");
            Msgbox.isDismissing = false;
            // Extra CREATE and SHELL events are raised only when the runtime runs in shell mode.
            if (BA.isShellModeRuntimeCheck(processBA)) {
                if (isFirst) {
                    processBA.raiseEvent2(null, true, "SHELL", false);
                }
                processBA.raiseEvent2(null, true, "CREATE", true, "com.bellafen.ssdm71.multiplayer", processBA,
                        activityBA, _activity, Common.Density, mostCurrent);
                _activity.reinitializeForShell(activityBA, "activity");
            }
            // Process globals and then _globals must both run before activity_create, which uses
            // the view wrappers and counters they create.
            initializeProcessGlobals();
            initializeGlobals();
            BA.LogInfo("** Activity (multiplayer) Create, isFirst = " + isFirst + " **");
            processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
            // Cleared after the create event so that later onCreate calls take the branch that
            // finishes the previous instance.
            isFirst = false;
            // The first resume is raised here, because onResume ran before activityBA existed and
            // therefore posted no ResumeMessage.
            if (this == mostCurrent) {
                processBA.setActivityPaused(false);
                BA.LogInfo("** Activity (multiplayer) Resume **");
                processBA.raiseEvent(null, "activity_resume");
                if (Build.VERSION.SDK_INT >= 11) {
                    try {
                        // Called through reflection so that the method is looked up only at run
                        // time on API 11 and later.
                        Activity.class.getMethod("invalidateOptionsMenu").invoke(this, (Object[]) null);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    @Override
    public void addMenuItem(B4AMenuItem item) {
        // The list is created on first use; items are turned into Menu entries only in
        // onCreateOptionsMenu.
        if (menuItems == null) {
            menuItems = new ArrayList<>();
        }
        menuItems.add(item);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        boolean handled = false;
        super.onCreateOptionsMenu(menu);
        try {
            // The action bar home button is enabled only when an activity_actionbarhomeclick sub
            // exists to receive it; reflection failures are printed and ignored.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class)
                        .invoke(getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A hook that handles the menu replaces the built-in items entirely.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[]{menu})) {
            handled = true;
        } else if (menuItems != null) {
            for (B4AMenuItem item : menuItems) {
                MenuItem menuItem = menu.add(item.title);
                if (item.drawable != null) {
                    menuItem.setIcon(item.drawable);
                }
                if (Build.VERSION.SDK_INT >= 11) {
                    try {
                        if (item.addToBar) {
                            // Items flagged for the bar are shown there only if room allows, on
                            // API 11 and later.
                            MenuItem.class.getMethod("setShowAsAction", int.class).invoke(menuItem,
                                    MenuItem.SHOW_AS_ACTION_IF_ROOM);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // Each item raises <eventName>_click, with the name lower-cased in the runtime's
                // locale.
                menuItem.setOnMenuItemClickListener(new B4AMenuItemsClickListener(item.eventName.toLowerCase(BA.cul)));
            }
            handled = true;
        }
        // True only when the hook ran or there were items to add; otherwise no menu is shown.
        return handled;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled;
        // The home button raises its own event and is always reported as handled.
        if (item.getItemId() == android.R.id.home) {
            processBA.raiseEvent(null, "activity_actionbarhomeclick");
            handled = true;
        } else {
            handled = super.onOptionsItemSelected(item);
        }
        return handled;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        // Always returns true, so the menu stays shown whatever the hook does.
        processBA.runHook("onprepareoptionsmenu", this, new Object[]{menu});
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
        // The event is raised only if the sub exists.
        if (processBA.subExists("activity_windowfocuschanged")) {
            processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
        }
    }

    /**
     * Lets the runtime get this activity's class without an instance.
     */
    public static Class<?> getObject() {
        return multiplayer.class;
    }

    @Override
    public boolean onKeyDown(int kc, KeyEvent event) {
        if (onKeySubExist == null) {
            // Looked up once and then reused for every key press.
            onKeySubExist = processBA.subExists("activity_keypress");
        }
        if (onKeySubExist) {
            // The back key is handled on the next loop iteration on newer systems
            if (kc == KeyEvent.KEYCODE_BACK && Build.VERSION.SDK_INT >= 18) {
                HandleKeyDelayed delayed = new HandleKeyDelayed();
                delayed.kc = kc;
                BA.handler.post(delayed);
                return true;
            }
            // Other keys, and the back key before API 18, go to the event immediately; unhandled
            // ones fall back to the platform.
            if (new HandleKeyDelayed().runDirectly(kc)) {
                return true;
            }
        }
        return super.onKeyDown(kc, event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (onKeyUpSubExist == null) {
            // Looked up on the first key release and cached.
            onKeyUpSubExist = processBA.subExists("activity_keyup");
        }
        if (onKeyUpSubExist) {
            Boolean result = (Boolean) processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
            // A null or true result from activity_keyup consumes the key; only false lets the
            // platform handle it.
            if (result == null || result) {
                return true;
            }
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent, so that later getIntent calls return the new one.
        setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[]{intent});
    }

    @Override
    public void onPause() {
        super.onPause();
        // Does nothing before the first layout, because _activity is created only in
        // afterFirstLayout.
        if (_activity != null) {
            // Open message boxes are dismissed before the pause event so that none outlive the
            // visible activity.
            Msgbox.dismiss(true);
            BA.LogInfo("** Activity (multiplayer) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
            processBA.setActivityPaused(true);
            // Clearing mostCurrent lets a pending ResumeMessage or WaitForLayout recognise that
            // this instance is no longer current.
            mostCurrent = null;
            if (!activityBA.activity.isFinishing()) {
                previousOne = new WeakReference<>(this);
            }
            Msgbox.isDismissing = false;
            processBA.runHook("onpause", this, null);
        }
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
        Msgbox.isDismissing = false;
        // Before the first layout there is nothing to resume; afterFirstLayout raises that first
        // resume itself.
        if (activityBA != null) {
            // The resume event is posted rather than raised directly, so that it runs after the
            // platform finishes onResume.
            ResumeMessage message = new ResumeMessage(mostCurrent);
            BA.handler.post(message);
        }
        processBA.runHook("onresume", this, null);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Results go to the runtime first, then hooks receive only the request and result codes.
        processBA.onActivityResult(requestCode, resultCode, intent);
        processBA.runHook("onactivityresult", this, new Object[]{requestCode, resultCode});
    }

    private static void initializeGlobals() {
        // Raises the globals event, which runs _globals below and resets every static game field.
        processBA.raiseEvent2(null, true, "globals", false, (Object[]) null);
    }

    public static void initializeProcessGlobals() {
        try {
            // Runs main's static initializer by reflection; any failure is wrapped and rethrown,
            // which stops creation.
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals")
                    .invoke(null, (Object[]) null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Sets the screen, FTP client, names, counters, timers, sounds and difficulty, then deals the
     * first round. PGioc.txt, finepar.txt and difficolta.txt must already exist in the internal
     * folder, since they are opened without an existence check; only partvinte.txt is created here
     * when missing.
     */
    public static String _activity_create(boolean firstTime) throws Exception {
        Phone.SetScreenOrientation(processBA, 0);
        mostCurrent._activity.SetBackgroundImage(
                Common.LoadBitmap(File.getDirAssets(), main._aggiunta + "SFONDOVER - Copia.jpg").getObject());
        // The FTP client's later download serves as the check between rounds; its completion
        // arrives as ftp1_downloadcompleted.
        mostCurrent._ftp1.Initialize(processBA, "ftp1", "ftp.game-host.example", 21, "FTP_USER", "FTP_PASSWORD");
        _n = 0;
        // Each pass allocates new arrays, so only the last pass counts; with _n = 16 it leaves
        // 16-entry arrays, one slot per dealt card.
        while (_n <= 16) {
            _carta = new byte[_n];
            _seme = new byte[_n];
            _n = (byte) (_n + 1);
        }
        // 41 names, indices 0 to 40, which matches the Rnd(0, 41) draws below.
        _giocat = new String[]{"mara", "nirko", "xdlol", "Andrea", "marika", "chris<3", "1direction", "Drake",
                "dimitru", "lara", "marta", "Ronco", "PaulPogba", "pikkola**", "la mary tunz", "ciaffa", "monica",
                "truz", "Giaco", "Ciro", "Esposito", "tuamadr", "wlf", "merda", "thebest", "frank", "Giulio", "Cesare",
                "Jessica", "Giuly", "jusitnbiber", "xD", "Alexia", "albania", "cicogna", "Amalta", "D1O", "Filippo",
                "pippo", "nikita", "pinguino"};
        // 71 is outside 0 to 40, so at first only the name in _np2 is excluded.
        _alt2 = 71;
        _escinome = 0;
        _np2 = (byte) Common.Rnd(0, 41);
        _alt1 = _np2;
        // Pick two more opponent names, different from the ones already chosen
        while (_escinome != 2) {
            _np = (byte) Common.Rnd(0, 41);
            if (_np != _alt1 && _np != _alt2) {
                if (_escinome == 0) {
                    _np3 = _np;
                    _alt2 = _np3;
                } else {
                    _np4 = _np;
                }
                _escinome++;
            }
        }
        mostCurrent._leggi.Initialize(File.OpenInput(File.getDirInternal(), "PGioc.txt").getObject());
        // The file holds a number parsed as a double and truncated; it is increased by one and
        // written back, overwriting the old value.
        _ngioc = (int) Double.parseDouble(mostCurrent._leggi.ReadLine());
        mostCurrent._leggi.Close();
        _ngioc++;
        mostCurrent._writer.Initialize(File.OpenOutput(File.getDirInternal(), "PGioc.txt", false).getObject());
        mostCurrent._writer.Write(BA.NumberToString(_ngioc));
        mostCurrent._writer.Close();
        // tmrSCAMBIO advances the countdown every 2000 ms; the reaction and animation timers are
        // set to 1 ms.
        mostCurrent._tmrscambio.Initialize(processBA, "tmrSCAMBIO", 2000L);
        mostCurrent._tmrgioc1.Initialize(processBA, "tmrGIOC1", 1L);
        mostCurrent._tmranim.Initialize(processBA, "tmrANIM", 1L);
        // Loading the layout attaches its views to the wrapper fields created in _globals, which
        // the code below then uses.
        mostCurrent._activity.LoadLayout("Tavolo", mostCurrent.activityBA);
        mostCurrent._mp1.Initialize();
        mostCurrent._mp2.Initialize();
        mostCurrent._mp3.Initialize();
        mostCurrent._mp4.Initialize();
        mostCurrent._urla.Initialize();
        mostCurrent._mp1.Load(File.getDirAssets(), "1.mp3");
        mostCurrent._mp2.Load(File.getDirAssets(), "2.mp3");
        mostCurrent._mp3.Load(File.getDirAssets(), "3.mp3");
        mostCurrent._mp4.Load(File.getDirAssets(), "go.mp3");
        mostCurrent._mp1.SetVolume(0.45F, 0.45F);
        mostCurrent._mp2.SetVolume(0.45F, 0.45F);
        mostCurrent._mp3.SetVolume(0.45F, 0.45F);
        mostCurrent._mp4.SetVolume(0.45F, 0.45F);
        // Background music loops at 0.75 volume for the whole table; pause and resume stop and
        // restart it.
        mostCurrent._mp.Initialize();
        mostCurrent._mp.Load(File.getDirAssets(), "Normal.ogg");
        mostCurrent._mp.SetVolume(0.75F, 0.75F);
        mostCurrent._mp.Play();
        mostCurrent._mp.setLooping(true);
        mostCurrent._lettura.Initialize(File.OpenInput(File.getDirInternal(), "finepar.txt").getObject());
        // ReadAll is parsed as a double and cast to byte, so the file must hold a plain number.
        _finepart = (byte) Double.parseDouble(mostCurrent._lettura.ReadAll());
        mostCurrent._lettura.Close();
        mostCurrent._lettura.Initialize(File.OpenInput(File.getDirInternal(), "difficolta.txt").getObject());
        _diff = (byte) Double.parseDouble(mostCurrent._lettura.ReadAll());
        mostCurrent._lettura.Close();
        // Example: difficulty 2 gives opponent times from 400 to 799 ticks, while difficulty 0
        // gives 700 to 1099. Any other value leaves both bounds at the zero set by _globals.
        switch (BA.switchObjectToInt(_diff, (byte) 0, (byte) 1, (byte) 2, (byte) 3)) {
            case 0:
                _tmin = 700;
                _tmax = 1100;
                break;
            case 1:
                _tmin = 600;
                _tmax = 1000;
                break;
            case 2:
                _tmin = 400;
                _tmax = 800;
                break;
            case 3:
                _tmin = 200;
                _tmax = 600;
                break;
            default:
                break;
        }
        // A missing trophy file is created holding 0, and the counter keeps its zero.
        if (File.Exists(File.getDirInternal(), "partvinte.txt")) {
            mostCurrent._lettura.Initialize(File.OpenInput(File.getDirInternal(), "partvinte.txt").getObject());
            _trofeiparvinte = (int) Double.parseDouble(mostCurrent._lettura.ReadAll());
            mostCurrent._lettura.Close();
        } else {
            mostCurrent._writer.Initialize(File.OpenOutput(File.getDirInternal(), "partvinte.txt", false).getObject());
            mostCurrent._writer.Write("0");
            mostCurrent._writer.Close();
        }
        _preppartita();
        return "";
    }

    public static String _activity_pause(boolean userClosed) throws Exception {
        // Pauses the music and clears main._running; _activity_resume reverses both.
        mostCurrent._mp.Pause();
        main._running = false;
        return "";
    }

    public static String _activity_resume() throws Exception {
        mostCurrent._mp.Play();
        main._running = true;
        return "";
    }

    /**
     * Starts the exchange animation: it halts the countdown, puts a card back over the player's
     * chosen slot, and sets the three opponent hands to a three-card image. It also places the
     * in-flight images and hands control to tmrANIM, whose final tick redraws the cards and
     * restarts the countdown.
     */
    public static String _animazioni() throws Exception {
        _smettila = true;
        // Each case sets the animation start to that slot's left edge, 55, 65, 75 or 85 percent of
        // the width, matching the layout from _preppartita.
        switch (BA.switchObjectToInt(_inma03, (byte) 0, (byte) 1, (byte) 2, (byte) 3)) {
            case 0:
                mostCurrent._imgc1.setBitmap(
                        Common.LoadBitmap(File.getDirAssets(), main._aggiunta + "MODELLOCC.png").getObject());
                _sxg = Common.PerXToCurrent(55.0F, mostCurrent.activityBA);
                break;
            case 1:
                mostCurrent._imgc2.setBitmap(
                        Common.LoadBitmap(File.getDirAssets(), main._aggiunta + "MODELLOCC.png").getObject());
                _sxg = Common.PerXToCurrent(65.0F, mostCurrent.activityBA);
                break;
            case 2:
                mostCurrent._imgc3.setBitmap(
                        Common.LoadBitmap(File.getDirAssets(), main._aggiunta + "MODELLOCC.png").getObject());
                _sxg = Common.PerXToCurrent(75.0F, mostCurrent.activityBA);
                break;
            case 3:
                mostCurrent._imgc4.setBitmap(
                        Common.LoadBitmap(File.getDirAssets(), main._aggiunta + "MODELLOCC.png").getObject());
                _sxg = Common.PerXToCurrent(85.0F, mostCurrent.activityBA);
                break;
            default:
                break;
        }
        mostCurrent._imgcp2.setBitmap(Common.LoadBitmap(File.getDirAssets(), main._aggiunta + "3CarC.png").getObject());
        mostCurrent._imgcp3.setBitmap(Common.LoadBitmap(File.getDirAssets(), main._aggiunta + "3CarC.png").getObject());
        mostCurrent._imgcp4.setBitmap(Common.LoadBitmap(File.getDirAssets(), main._aggiunta + "3CarC.png").getObject());
        // The three in-flight images start on screen: image 2 at 32 percent width and 74 percent
        // height, image 3 at 32 percent width above the top edge, image 4 at 77 percent width
        // above the top edge.
        mostCurrent._imgint2.setVisible(true);
        mostCurrent._imgint3.setVisible(true);
        mostCurrent._imgint4.setVisible(true);
        _leftp3 = Common.PerXToCurrent(10.0F, mostCurrent.activityBA)
                + Common.PerXToCurrent(22.0F, mostCurrent.activityBA);
        _topp2 = Common.PerYToCurrent(74.0F, mostCurrent.activityBA);
        _topp4 = -Common.PerYToCurrent(4.0F, mostCurrent.activityBA);
        mostCurrent._imgint2.SetLayout(Common.PerXToCurrent(10.0F, mostCurrent.activityBA)
                + Common.PerXToCurrent(22.0F, mostCurrent.activityBA), _topp2,
                Common.PerXToCurrent(11.0F, mostCurrent.activityBA),
                Common.PerYToCurrent(30.0F, mostCurrent.activityBA));
        mostCurrent._imgint3.SetLayout(_leftp3, -Common.PerYToCurrent(4.0F, mostCurrent.activityBA),
                Common.PerXToCurrent(11.0F, mostCurrent.activityBA),
                Common.PerYToCurrent(30.0F, mostCurrent.activityBA));
        mostCurrent._imgint4.SetLayout(Common.PerXToCurrent(55.0F, mostCurrent.activityBA)
                + Common.PerXToCurrent(22.0F, mostCurrent.activityBA), _topp4,
                Common.PerXToCurrent(11.0F, mostCurrent.activityBA),
                Common.PerYToCurrent(30.0F, mostCurrent.activityBA));
        // tmrSCAMBIO is stopped so that no countdown ticks arrive while the cards are moving.
        mostCurrent._tmranim.setEnabled(true);
        mostCurrent._tmrscambio.setEnabled(false);
        return "";
    }

    public static String _btnesci_click() throws Exception {
        // Finishing the activity raises activity_pause with UserClosed true.
        mostCurrent._activity.Finish();
        return "";
    }

    /**
     * Handles the central button. It stops the countdown, then settles the round according to who
     * holds four of a kind, updates the score labels, and either starts the FTP check that leads
     * to the next round or ends the game. The penalty is added to one total, times _moltiplica.
     */
    public static String _btnmerda_click() throws Exception {
        // Weight from 5 to 10. The flush event happens only when scia.txt exists and this draw is
        // exactly 8; it then sets _moltiplica to 0, so the loser's total becomes zero.
        _kg = (byte) Common.Rnd(5, 11);
        if (File.Exists(File.getDirInternal(), "scia.txt") && _kg == 8) {
            _moltiplica = 0;
            LabelWrapper sciacquone = new LabelWrapper();
            sciacquone.Initialize(mostCurrent.activityBA, "");
            // A temporary label, about 6 percent by 30 percent at the centre, grows to nearly full
            // screen over 2200 ms and fades out over 4000 ms; _preppartita removes it with all
            // other views.
            mostCurrent._activity.AddView(sciacquone.getObject(),
                    Common.PerXToCurrent(47.0F, mostCurrent.activityBA),
                    Common.PerYToCurrent(35.0F, mostCurrent.activityBA),
                    Common.PerXToCurrent(6.0F, mostCurrent.activityBA),
                    Common.PerYToCurrent(30.0F, mostCurrent.activityBA));
            sciacquone.setText("SCIACQUONE!");
            sciacquone.setTextColor(f._coloretesto(mostCurrent.activityBA));
            sciacquone.setTextSize(60.0F);
            sciacquone.setGravity(Gravity.CENTER);
            sciacquone.SetLayoutAnimated(2200, Common.PerXToCurrent(10.0F, mostCurrent.activityBA),
                    Common.PerYToCurrent(4.0F, mostCurrent.activityBA),
                    Common.PerXToCurrent(80.0F, mostCurrent.activityBA),
                    Common.PerYToCurrent(92.0F, mostCurrent.activityBA));
            sciacquone.SetVisibleAnimated(4000, false);
        } else {
            _moltiplica = 1;
        }
        mostCurrent._tmrscambio.setEnabled(false);
        _smettila = true;
        // First case: the player holds four equal values. The player's time is 0, and the opponent
        // with the largest random time takes the weight.
        if (_carta[0] == _carta[1] && _carta[1] == _carta[2] && _carta[2] == _carta[3]) {
            _tgioc1 = 0;
            _tempop2 = Common.Rnd(_tmin, _tmax);
            _tempop3 = Common.Rnd(_tmin, _tmax);
            _tempop4 = Common.Rnd(_tmin, _tmax);
            // Example: times 650, 720 and 500 for opponents 2, 3 and 4. Neither 2 nor 4 is
            // strictly largest, so opponent 3 is charged; any tie also falls through to opponent
            // 3.
            if (_tempop2 > _tempop3 && _tempop2 > _tempop4) {
                _p2kg = (byte) ((_p2kg + _kg) * _moltiplica);
            } else if (_tempop4 > _tempop3 && _tempop4 > _tempop2) {
                _p4kg = (byte) ((_p4kg + _kg) * _moltiplica);
            } else {
                _p3kg = (byte) ((_p3kg + _kg) * _moltiplica);
            }
            _conttmrscambio = 0;
            // The button stays disabled until the next round resets it.
            mostCurrent._btnmerda.setEnabled(false);
            mostCurrent._lblrisultati.setVisible(true);
            mostCurrent._lblrisultati.setText("  Tu:" + BA.NumberToString(_tgioc1) + "   (Tot:"
                    + BA.NumberToString(_gtotkg) + ")\n  " + _giocat[_np2] + ":" + BA.NumberToString(_tempop2)
                    + "   (Tot:" + BA.NumberToString(_p2kg) + ")\n  " + _giocat[_np3] + ":"
                    + BA.NumberToString(_tempop3) + "   (Tot:" + BA.NumberToString(_p3kg) + ")\n  "
                    + _giocat[_np4] + ":" + BA.NumberToString(_tempop4) + "   (Tot:" + BA.NumberToString(_p4kg)
                    + ")\n  Hanno assegnato  " + BA.NumberToString(_kg) + "kg al perdente");
        } else if (_vittoria) {
            mostCurrent._tmrgioc1.setEnabled(false);
            // The weight is drawn again here, so the flush check above used a different draw.
            _kg = (byte) Common.Rnd(5, 11);
            // Cases 0, 1 and 2 stand for winners 2, 3 and 4, whose own time was set to 0 in
            // _merda. The player is charged when both other opponents were no slower; otherwise
            // the slower of those two is charged.
            switch (BA.switchObjectToInt(_cpuvinc, (byte) 2, (byte) 3, (byte) 4)) {
                case 0:
                    // Example with winner 2: opponent 3 at 600, opponent 4 at 550 and the player
                    // at 620, so both are at most 620 and the player takes the weight. With the
                    // player at 580, 600 beats 550 and opponent 3 takes it.
                    if (_tempop3 <= _tgioc1 && _tempop4 <= _tgioc1) {
                        _gtotkg = (byte) ((_gtotkg + _kg) * _moltiplica);
                    } else if (_tempop3 > _tempop4) {
                        _p3kg = (byte) ((_p3kg + _kg) * _moltiplica);
                    } else {
                        _p4kg = (byte) ((_p4kg + _kg) * _moltiplica);
                    }
                    break;
                case 1:
                    if (_tempop2 <= _tgioc1 && _tempop4 <= _tgioc1) {
                        _gtotkg = (byte) ((_gtotkg + _kg) * _moltiplica);
                    } else if (_tempop2 > _tempop4) {
                        _p2kg = (byte) ((_p2kg + _kg) * _moltiplica);
                    } else {
                        _p4kg = (byte) ((_p4kg + _kg) * _moltiplica);
                    }
                    break;
                case 2:
                    if (_tempop3 <= _tgioc1 && _tempop2 <= _tgioc1) {
                        _gtotkg = (byte) ((_gtotkg + _kg) * _moltiplica);
                    } else if (_tempop3 > _tempop2) {
                        _p3kg = (byte) ((_p3kg + _kg) * _moltiplica);
                    } else {
                        _p2kg = (byte) ((_p2kg + _kg) * _moltiplica);
                    }
                    break;
                default:
                    break;
            }
            mostCurrent._btnmerda.setEnabled(false);
            // velobb2.txt must exist. When it holds 451 or more, the player's count decides which
            // of the three files receive the lower values.
            mostCurrent._lettura.Initialize(File.OpenInput(File.getDirInternal(), "velobb2.txt").getObject());
            _valore = (int) Double.parseDouble(mostCurrent._lettura.ReadAll());
            mostCurrent._lettura.Close();
            // Example: count 600 with velobb2 at 500 writes 749 to velobb1 and 1499 to velobb and
            // leaves velobb2 unchanged; a count of 1500 or more writes nothing.
            if (_valore >= 451) {
                if (_tgioc1 < 450) {
                    mostCurrent._writer.Initialize(File.OpenOutput(File.getDirInternal(), "velobb2.txt", false).getObject());
                    mostCurrent._writer.Write("449");
                    mostCurrent._writer.Close();
                    mostCurrent._writer.Initialize(File.OpenOutput(File.getDirInternal(), "velobb1.txt", false).getObject());
                    mostCurrent._writer.Write("749");
                    mostCurrent._writer.Close();
                    mostCurrent._writer.Initialize(File.OpenOutput(File.getDirInternal(), "velobb.txt", false).getObject());
                    mostCurrent._writer.Write("1499");
                    mostCurrent._writer.Close();
                } else if (_tgioc1 < 750) {
                    mostCurrent._writer.Initialize(File.OpenOutput(File.getDirInternal(), "velobb1.txt", false).getObject());
                    mostCurrent._writer.Write("749");
                    mostCurrent._writer.Close();
                    mostCurrent._writer.Initialize(File.OpenOutput(File.getDirInternal(), "velobb.txt", false).getObject());
                    mostCurrent._writer.Write("1499");
                    mostCurrent._writer.Close();
                } else if (_tgioc1 < 1500) {
                    mostCurrent._writer.Initialize(File.OpenOutput(File.getDirInternal(), "velobb.txt", false).getObject());
                    mostCurrent._writer.Write("1499");
                    mostCurrent._writer.Close();
                }
            }
            mostCurrent._lblrisultati.setVisible(true);
            mostCurrent._lblrisultati.setText("  Tu:" + BA.NumberToString(_tgioc1) + "   (Tot:"
                    + BA.NumberToString(_gtotkg) + ")\n  " + _giocat[_np2] + ":" + BA.NumberToString(_tempop2)
                    + "   (Tot:" + BA.NumberToString(_p2kg) + ")\n  " + _giocat[_np3] + ":"
                    + BA.NumberToString(_tempop3) + "   (Tot:" + BA.NumberToString(_p3kg) + ")\n  "
                    + _giocat[_np4] + ":" + BA.NumberToString(_tempop4) + "   (Tot:" + BA.NumberToString(_p4kg)
                    + ")\n  Hanno assegnato  " + BA.NumberToString(_kg) + "kg al perdente");
        } else {
            _tgioc1 = 1000;
            _tempop2 = 0;
            _tempop3 = 0;
            _tempop4 = 0;
            mostCurrent._btnmerda.setEnabled(false);
            _gtotkg = (byte) ((_gtotkg + _kg) * _moltiplica);
            mostCurrent._lblrisultati.setVisible(true);
            mostCurrent._lblrisultati.setText("  Tu:" + BA.NumberToString(_tgioc1) + "   (Tot:"
                    + BA.NumberToString(_gtotkg) + ")\n  " + _giocat[_np2] + ":" + BA.NumberToString(_tempop2)
                    + "   (Tot:" + BA.NumberToString(_p2kg) + ")\n  " + _giocat[_np3] + ":"
                    + BA.NumberToString(_tempop3) + "   (Tot:" + BA.NumberToString(_p3kg) + ")\n  "
                    + _giocat[_np4] + ":" + BA.NumberToString(_tempop4) + "   (Tot:" + BA.NumberToString(_p4kg)
                    + ")\n  Hanno assegnato  " + BA.NumberToString(_kg) + "kg al perdente");
        }
        mostCurrent._lbl1.setText("Tu:" + BA.NumberToString(_gtotkg));
        mostCurrent._lbl2.setText(_giocat[_np2] + ":" + BA.NumberToString(_p2kg));
        mostCurrent._lbl3.setText(_giocat[_np3] + ":" + BA.NumberToString(_p3kg));
        mostCurrent._lbl4.setText(_giocat[_np4] + ":" + BA.NumberToString(_p4kg));
        // While every total is below the limit, the round ends by fetching a file over FTP;
        // ftp1_downloadcompleted then deals the next round or reports the lost connection.
        if (_p2kg < _finepart && _p3kg < _finepart && _p4kg < _finepart && _gtotkg < _finepart) {
            mostCurrent._imgtempo.setVisible(false);
            // The next round starts once the connection check completes
            mostCurrent._ftp1.DownloadFile(processBA, "/Merda/Verifica.txt", false, File.getDirInternal(), "ver.txt");
        } else {
            // The player wins the game with the lowest total; a tie with any opponent also counts
            // as a win.
            if (_gtotkg <= _p2kg && _gtotkg <= _p3kg && _gtotkg <= _p4kg) {
                _trofeiparvinte++;
                mostCurrent._writer.Initialize(File.OpenOutput(File.getDirInternal(), "partvinte.txt", false).getObject());
                mostCurrent._writer.Write(BA.NumberToString(_trofeiparvinte));
                mostCurrent._writer.Close();
                // livello.txt and PVinte.txt must exist, since they are read without a check.
                mostCurrent._lettura.Initialize(File.OpenInput(File.getDirInternal(), "livello.txt").getObject());
                _livello = (int) Double.parseDouble(mostCurrent._lettura.ReadAll());
                mostCurrent._lettura.Close();
                // Each win raises the level by (difficulty + 1) * 10, e.g. +10 at difficulty 0 and
                // +40 at difficulty 3.
                _livello += (_diff + 1) * 10;
                mostCurrent._writer.Initialize(File.OpenOutput(File.getDirInternal(), "livello.txt", false).getObject());
                mostCurrent._writer.Write(BA.NumberToString(_livello));
                mostCurrent._writer.Close();
                mostCurrent._leggi.Initialize(File.OpenInput(File.getDirInternal(), "PVinte.txt").getObject());
                int pvinte = (int) Double.parseDouble(mostCurrent._leggi.ReadAll());
                mostCurrent._leggi.Close();
                mostCurrent._writer.Initialize(File.OpenOutput(File.getDirInternal(), "PVinte.txt", false).getObject());
                mostCurrent._writer.Write(BA.NumberToString(pvinte + 1));
                mostCurrent._writer.Close();
            }
            // After the game ends the ad wall is called and the exit button fades in over 8500 ms;
            // no new round is dealt.
            mostCurrent._advideo.callSmartWallAds(mostCurrent.activityBA);
            mostCurrent._btnesci.SetVisibleAnimated(8500, true);
            mostCurrent._imgtempo.setVisible(false);
        }
        return "";
    }

    /**
     * Starts a new round with the same resets as a successful FTP check.
     */
    public static String _btnriprendi_click() throws Exception {
        _smettila = false;
        mostCurrent._btnmerda.setEnabled(true);
        mostCurrent._imgmerda.setVisible(false);
        mostCurrent._imgfrecce.setVisible(false);
        mostCurrent._imgtempo.setVisible(true);
        mostCurrent._lblrisultati.setVisible(false);
        _preppartita();
        return "";
    }

    /**
     * Chooses the card that each opponent passes. It examines the hands at 4-7, 8-11 and 12-15 in
     * turn, then saves the last hand's chosen card for the rotation.
     */
    public static String _cpuscelta() throws Exception {
        _cmin = 4;
        _cmax = 7;
        // The bounds step 4/7, 8/11, 12/15; after the third pass _cmax is 19 and the loop ends.
        while (Common.Not(_cmax > 15)) {
            _cpusceltasotto();
            // The switch maps the first index of the hand to the field that stores its choice.
            switch (BA.switchObjectToInt(_cmin, (byte) 4, (byte) 8, (byte) 12)) {
                case 0:
                    _inma47 = _sceltar;
                    break;
                case 1:
                    _inma811 = _sceltar;
                    break;
                case 2:
                    _inma1215 = _sceltar;
                    break;
                default:
                    break;
            }
            _cmin += 4;
            _cmax += 4;
        }
        // Saved before _tmrscambio_tick overwrites that slot with the card from the second
        // opponent.
        _recupero = _carta[_inma1215];
        _recuperoseme = _seme[_inma1215];
        return "";
    }

    /**
     * Picks which of the four cards at _cmin.._cmax to pass; call the positions a, b, c, d. It
     * keeps the largest group of equal values and passes a card outside it, or flags a win when
     * all four match.
     */
    public static String _cpusceltasotto() throws Exception {
        if (_carta[_cmin] == _carta[_cmin + 1] && _carta[_cmax - 1] == _carta[_cmin + 1]
                && _carta[_cmax - 1] == _carta[_cmax]) {
            _vittoria = true;
            if (_cmin == 4) {
                _cpuvinc = 2;
            } else if (_cmin == 8) {
                _cpuvinc = 3;
            } else {
                _cpuvinc = 4;
            }
            // _merda starts the reaction race only when the player's own hand is not a set; a
            // player set is settled in _btnmerda_click.
            if (_carta[0] != _carta[1] || _carta[1] != _carta[2] || _carta[2] != _carta[3]) {
                _merda();
            }
        } else if (_carta[_cmin] == _carta[_cmin + 1] && _carta[_cmax - 1] == _carta[_cmin + 1]) {
            _sceltar = _cmax;
        } else if (_carta[_cmin] == _carta[_cmin + 1] && _carta[_cmax] == _carta[_cmin + 1]) {
            _sceltar = (byte) (_cmax - 1);
        } else if (_carta[_cmin] == _carta[_cmax - 1] && _carta[_cmax - 1] == _carta[_cmax]) {
            _sceltar = (byte) (_cmin + 1);
        } else if (_carta[_cmax] == _carta[_cmin + 1] && _carta[_cmax] == _carta[_cmax - 1]) {
            _sceltar = _cmin;
        } else if (_carta[_cmin] == _carta[_cmin + 1]) {
            _sceltar = (byte) Common.Rnd(_cmax - 1, _cmax + 1);
        } else if (_carta[_cmax] == _carta[_cmax - 1]) {
            _sceltar = (byte) Common.Rnd(_cmin, _cmax - 1);
        } else if (_carta[_cmin] == _carta[_cmin + 2]) {
            _sceltar = (byte) (_cmin + 1);
        } else if (_carta[_cmin] == _carta[_cmax]) {
            _sceltar = (byte) (_cmax - 1);
        } else if (_carta[_cmin + 1] == _carta[_cmax]) {
            _sceltar = _cmin;
        } else if (_carta[_cmin + 1] == _carta[_cmax - 1]) {
            _sceltar = _cmax;
        } else {
            _sceltar = (byte) Common.Rnd(_cmin, _cmax + 1);
        }
        return "";
    }

    /**
     * Maps the image code in _caseg1 to a CF file name, where the tens digit is the suit and the
     * units digit the value. Codes outside these 16 leave _nomefoto unchanged.
     */
    public static String _francesi() throws Exception {
        switch (_caseg1) {
            case 11:
                _nomefoto = "CFASSO1.png";
                break;
            case 12:
                _nomefoto = "CFDUE1.png";
                break;
            case 13:
                _nomefoto = "CFTRE1.png";
                break;
            case 14:
                _nomefoto = "CFQUATTRO1.png";
                break;
            case 21:
                _nomefoto = "CFASSO2.png";
                break;
            case 22:
                _nomefoto = "CFDUE2.png";
                break;
            case 23:
                _nomefoto = "CFTRE2.png";
                break;
            case 24:
                _nomefoto = "CFQUATTRO2.png";
                break;
            case 31:
                _nomefoto = "CFASSO3.png";
                break;
            case 32:
                _nomefoto = "CFDUE3.png";
                break;
            case 33:
                _nomefoto = "CFTRE3.png";
                break;
            case 34:
                _nomefoto = "CFQUATTRO3.png";
                break;
            case 41:
                _nomefoto = "CFASSO4.png";
                break;
            case 42:
                _nomefoto = "CFDUE4.png";
                break;
            case 43:
                _nomefoto = "CFTRE4.png";
                break;
            case 44:
                _nomefoto = "CFQUATTRO4.png";
                break;
            default:
                break;
        }
        return "";
    }

    public static String _ftp1_downloadcompleted(String serverPath, boolean success) throws Exception {
        // Success means the connection check passed: the button is re-enabled, overlays are hidden
        // and a new round is dealt.
        if (success) {
            _smettila = false;
            mostCurrent._btnmerda.setEnabled(true);
            mostCurrent._imgmerda.setVisible(false);
            mostCurrent._imgfrecce.setVisible(false);
            mostCurrent._imgtempo.setVisible(true);
            mostCurrent._lblrisultati.setVisible(false);
            _preppartita();
        } else {
            Common.ToastMessageShow("Connessione persa. Partita finita.", true);
            // The empty cancel text leaves only the positive and negative buttons.
            int response = Common.Msgbox2("Non c'\u00e8 connessione ad internet", "Connessione Persa", "Esci", "",
                    "Resta", (Bitmap) Common.Null, mostCurrent.activityBA);
            if (response == DialogResponse.POSITIVE) {
                mostCurrent._activity.Finish();
            } else {
                mostCurrent._btnesci.SetVisibleAnimated(700, true);
            }
        }
        return "";
    }

    /**
     * Deals 16 cards with four of each value 1 to 4 into _carta, then gives the four cards of each
     * value four different suits in _seme. Both arrays must already hold 16 entries, as set in
     * _activity_create.
     */
    public static String _gencarte() throws Exception {
        _conttmrscambio = 0;
        _n = 0;
        _nassi = 4;
        _ndue = 4;
        _ntre = 4;
        _nquattro = 4;
        // Deal 16 cards, four of each value; a value already used up is drawn again
        while (Common.Not(_n == 16 || _disfin)) {
            // With 16 slots and four of each value, the counts reach zero together with _n
            // reaching 16.
            if (_nassi == 0 && _ndue == 0 && _ntre == 0 && _nquattro == 0) {
                _disfin = true;
            } else {
                // Rnd(1, _nplayer + 1) draws 1 to 4. A value with no cards left lowers _n, and the
                // increment below then brings it back, so the same slot is drawn again; e.g. slot
                // 5 drawing a 3 while _ntre is 0 redraws slot 5.
                _carta[_n] = (byte) Common.Rnd(1, _nplayer + 1);
                switch (BA.switchObjectToInt(_carta[_n], (byte) 1, (byte) 2, (byte) 3, (byte) 4)) {
                    case 0:
                        if (_nassi == 0) {
                            _n--;
                        } else {
                            _nassi--;
                        }
                        break;
                    case 1:
                        if (_ndue == 0) {
                            _n--;
                        } else {
                            _ndue--;
                        }
                        break;
                    case 2:
                        if (_ntre == 0) {
                            _n--;
                        } else {
                            _ntre--;
                        }
                        break;
                    case 3:
                        if (_nquattro == 0) {
                            _n--;
                        } else {
                            _nquattro--;
                        }
                        break;
                    default:
                        break;
                }
            }
            _n++;
        }
        _nc = 1;
        // Give each card of the same value a different suit
        while (_nc != 5) {
            // _vai1 (2 to 4) picks one of three cycles through the suits, and _contseme is the
            // starting suit. With _vai1 = 2 the cycle is 1, 2, 4, 3; with 3 it is 1, 3, 4, 2; with
            // 4 it is 1, 4, 2, 3.
            _vai1 = (byte) Common.Rnd(2, 5);
            _contseme = (byte) Common.Rnd(1, 5);
            _n = 0;
            while (Common.Not(_n == 16)) {
                // Cards of value _nc receive suits in index order along the cycle; e.g. _vai1 = 3
                // and a start of 2 give suits 2, 1, 3, 4. Since each cycle has length four and
                // each value appears four times, no suit repeats within a value.
                if (_nc == _carta[_n]) {
                    _seme[_n] = _contseme;
                    switch (BA.switchObjectToInt(_contseme, (byte) 1, (byte) 2, (byte) 3, (byte) 4)) {
                        case 0:
                            _contseme = _vai1;
                            break;
                        case 1:
                            if (_vai1 == 3) {
                                _contseme = 1;
                            } else if (_vai1 == 2) {
                                _contseme = 4;
                            } else {
                                _contseme = 3;
                            }
                            break;
                        case 2:
                            if (_vai1 == 3) {
                                _contseme = 4;
                            } else {
                                _contseme = 1;
                            }
                            break;
                        case 3:
                            if (_vai1 == 2) {
                                _contseme = 3;
                            } else {
                                _contseme = 2;
                            }
                            break;
                        default:
                            break;
                    }
                }
                _n++;
            }
            _nc++;
        }
        return "";
    }

    /**
     * Raised through initializeGlobals at every afterFirstLayout. It resets every counter, total
     * and flag, and creates fresh wrappers that LoadLayout("Tavolo") later attaches to the
     * layout's views. Totals start at zero each time the activity is created.
     */
    public static String _globals() throws Exception {
        _nplayer = 4;
        _carta = new byte[0];
        _seme = new byte[0];
        _n = 0;
        _nassi = 0;
        _ndue = 0;
        _ntre = 0;
        _nquattro = 0;
        _disfin = false;
        _nc = 0;
        _contseme = 0;
        _vai1 = 0;
        mostCurrent._leggi = new File.TextReaderWrapper();
        mostCurrent._writer = new File.TextWriterWrapper();
        mostCurrent._tmrscambio = new Timer();
        mostCurrent._tmrgioc1 = new Timer();
        mostCurrent._tmranim = new Timer();
        mostCurrent._btnmerda = new ButtonWrapper();
        mostCurrent._imgc1 = new ImageViewWrapper();
        mostCurrent._imgc2 = new ImageViewWrapper();
        mostCurrent._imgc3 = new ImageViewWrapper();
        mostCurrent._imgc4 = new ImageViewWrapper();
        mostCurrent._imgcp2 = new ImageViewWrapper();
        mostCurrent._imgcp3 = new ImageViewWrapper();
        mostCurrent._imgcp4 = new ImageViewWrapper();
        mostCurrent._imgtempo = new ImageViewWrapper();
        mostCurrent._imgint2 = new ImageViewWrapper();
        mostCurrent._imgint4 = new ImageViewWrapper();
        mostCurrent._imgint3 = new ImageViewWrapper();
        mostCurrent._imgmerda = new ImageViewWrapper();
        mostCurrent._imgfrecce = new ImageViewWrapper();
        mostCurrent._btnriprendi = new ButtonWrapper();
        mostCurrent._tel = new Phone();
        mostCurrent._advideo = new StandardSmartwallActivity();
        _inma03 = 0;
        _inma47 = 0;
        _inma811 = 0;
        _inma1215 = 0;
        _recupero = 0;
        _recuperoseme = 0;
        _conttmrscambio = 0;
        _moltiplica = 0;
        _cmin = 0;
        _cmax = 0;
        _sceltar = 0;
        _cpuvinc = 0;
        _kg = 0;
        _gtotkg = 0;
        _p2kg = 0;
        _p3kg = 0;
        _p4kg = 0;
        _finepart = 0;
        _diff = 0;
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
        mostCurrent._mp = new MediaPlayerWrapper();
        mostCurrent._mp1 = new MediaPlayerWrapper();
        mostCurrent._mp2 = new MediaPlayerWrapper();
        mostCurrent._mp3 = new MediaPlayerWrapper();
        mostCurrent._mp4 = new MediaPlayerWrapper();
        mostCurrent._urla = new MediaPlayerWrapper();
        mostCurrent._lettura = new File.TextReaderWrapper();
        _valore = 0;
        _nobbc = 0.0;
        mostCurrent._lblrisultati = new LabelWrapper();
        mostCurrent._btnesci = new ButtonWrapper();
        // Forty empty names; _activity_create replaces the array with the 41-name list before
        // anything reads it.
        _giocat = new String[40];
        Arrays.fill(_giocat, "");
        _np = 0;
        _np2 = 0;
        _np3 = 0;
        _np4 = 0;
        _alt1 = 0;
        _alt2 = 0;
        _escinome = 0;
        mostCurrent._ftp1 = new FTPWrapper();
        _ngioc = 0;
        mostCurrent._lbl1 = new LabelWrapper();
        mostCurrent._lbl2 = new LabelWrapper();
        mostCurrent._lbl3 = new LabelWrapper();
        mostCurrent._lbl4 = new LabelWrapper();
        _grand = 20;
        return "";
    }

    /**
     * Marks card 0 as the one to pass and lifts it to 69 percent height while the others sit at
     * 74. Slots 2 to 4 are shifted 5, 10 and 15 pixels left so that the cards overlap.
     */
    public static String _imgc1_click() throws Exception {
        _inma03 = 0;
        mostCurrent._imgc1.SetLayout(Common.PerXToCurrent(55.0F, mostCurrent.activityBA),
                Common.PerYToCurrent(69.0F, mostCurrent.activityBA),
                Common.PerXToCurrent(10.0F, mostCurrent.activityBA),
                Common.PerYToCurrent(30.0F, mostCurrent.activityBA));
        mostCurrent._imgc2.SetLayout(Common.PerXToCurrent(65.0F, mostCurrent.activityBA) - 5,
                Common.PerYToCurrent(74.0F, mostCurrent.activityBA),
                Common.PerXToCurrent(10.0F, mostCurrent.activityBA),
                Common.PerYToCurrent(30.0F, mostCurrent.activityBA));
        mostCurrent._imgc3.SetLayout(Common.PerXToCurrent(75.0F, mostCurrent.activityBA) - 10,
                Common.PerYToCurrent(74.0F, mostCurrent.activityBA),
                Common.PerXToCurrent(10.0F, mostCurrent.activityBA),
                Common.PerYToCurrent(30.0F, mostCurrent.activityBA));
        mostCurrent._imgc4.SetLayout(Common.PerXToCurrent(85.0F, mostCurrent.activityBA) - 15,
                Common.PerYToCurrent(74.0F, mostCurrent.activityBA),
                Common.PerXToCurrent(10.0F, mostCurrent.activityBA),
                Common.PerYToCurrent(30.0F, mostCurrent.activityBA));
        return "";
    }

    /**
     * Same as _imgc1_click, but it marks and lifts card 1.
     */
    public static String _imgc2_click() throws Exception {
        _inma03 = 1;
        mostCurrent._imgc1.SetLayout(Common.PerXToCurrent(55.0F, mostCurrent.activityBA),
                Common.PerYToCurrent(74.0F, mostCurrent.activityBA),
                Common.PerXToCurrent(10.0F, mostCurrent.activityBA),
                Common.PerYToCurrent(30.0F, mostCurrent.activityBA));
        mostCurrent._imgc2.SetLayout(Common.PerXToCurrent(65.0F, mostCurrent.activityBA) - 5,
                Common.PerYToCurrent(69.0F, mostCurrent.activityBA),
                Common.PerXToCurrent(10.0F, mostCurrent.activityBA),
                Common.PerYToCurrent(30.0F, mostCurrent.activityBA));
        mostCurrent._imgc3.SetLayout(Common.PerXToCurrent(75.0F, mostCurrent.activityBA) - 10,
                Common.PerYToCurrent(74.0F, mostCurrent.activityBA),
                Common.PerXToCurrent(10.0F, mostCurrent.activityBA),
                Common.PerYToCurrent(30.0F, mostCurrent.activityBA));
        mostCurrent._imgc4.SetLayout(Common.PerXToCurrent(85.0F, mostCurrent.activityBA) - 15,
                Common.PerYToCurrent(74.0F, mostCurrent.activityBA),
                Common.PerXToCurrent(10.0F, mostCurrent.activityBA),
                Common.PerYToCurrent(30.0F, mostCurrent.activityBA));
        return "";
    }

    /**
     * Same as _imgc1_click, but it marks and lifts card 2.
     */
    public static String _imgc3_click() throws Exception {
        _inma03 = 2;
        mostCurrent._imgc1.SetLayout(Common.PerXToCurrent(55.0F, mostCurrent.activityBA),
                Common.PerYToCurrent(74.0F, mostCurrent.activityBA),
                Common.PerXToCurrent(10.0F, mostCurrent.activityBA),
                Common.PerYToCurrent(30.0F, mostCurrent.activityBA));
        mostCurrent._imgc2.SetLayout(Common.PerXToCurrent(65.0F, mostCurrent.activityBA) - 5,
                Common.PerYToCurrent(74.0F, mostCurrent.activityBA),
                Common.PerXToCurrent(10.0F, mostCurrent.activityBA),
                Common.PerYToCurrent(30.0F, mostCurrent.activityBA));
        mostCurrent._imgc3.SetLayout(Common.PerXToCurrent(75.0F, mostCurrent.activityBA) - 10,
                Common.PerYToCurrent(69.0F, mostCurrent.activityBA),
                Common.PerXToCurrent(10.0F, mostCurrent.activityBA),
                Common.PerYToCurrent(30.0F, mostCurrent.activityBA));
        mostCurrent._imgc4.SetLayout(Common.PerXToCurrent(85.0F, mostCurrent.activityBA) - 15,
                Common.PerYToCurrent(74.0F, mostCurrent.activityBA),
                Common.PerXToCurrent(10.0F, mostCurrent.activityBA),
                Common.PerYToCurrent(30.0F, mostCurrent.activityBA));
        return "";
    }

    /**
     * Same as _imgc1_click, but it marks and lifts card 3.
     */
    public static String _imgc4_click() throws Exception {
        _inma03 = 3;
        mostCurrent._imgc1.SetLayout(Common.PerXToCurrent(55.0F, mostCurrent.activityBA),
                Common.PerYToCurrent(74.0F, mostCurrent.activityBA),
                Common.PerXToCurrent(10.0F, mostCurrent.activityBA),
                Common.PerYToCurrent(30.0F, mostCurrent.activityBA));
        mostCurrent._imgc2.SetLayout(Common.PerXToCurrent(65.0F, mostCurrent.activityBA) - 5,
                Common.PerYToCurrent(74.0F, mostCurrent.activityBA),
                Common.PerXToCurrent(10.0F, mostCurrent.activityBA),
                Common.PerYToCurrent(30.0F, mostCurrent.activityBA));
        mostCurrent._imgc3.SetLayout(Common.PerXToCurrent(75.0F, mostCurrent.activityBA) - 10,
                Common.PerYToCurrent(74.0F, mostCurrent.activityBA),
                Common.PerXToCurrent(10.0F, mostCurrent.activityBA),
                Common.PerYToCurrent(30.0F, mostCurrent.activityBA));
        mostCurrent._imgc4.SetLayout(Common.PerXToCurrent(85.0F, mostCurrent.activityBA) - 15,
                Common.PerYToCurrent(69.0F, mostCurrent.activityBA),
                Common.PerXToCurrent(10.0F, mostCurrent.activityBA),
                Common.PerYToCurrent(30.0F, mostCurrent.activityBA));
        return "";
    }

    /**
     * Loads the player's four card images. carte.txt existing selects the CF set, otherwise the CN
     * set. The loop runs for indices 0 to 4, but index 4 matches no case of the switch, so only
     * four images change.
     */
    public static String _immcarta1() throws Exception {
        _n = 0;
        while (Common.Not(_n == 5)) {
            // Image code: suit * 10 + value
            _caseg1 = _seme[_n] * 10;
            _caseg1 += _carta[_n];
            if (File.Exists(File.getDirInternal(), "carte.txt")) {
                _francesi();
            } else {
                _napoletane();
            }
            switch (BA.switchObjectToInt(_n, (byte) 0, (byte) 1, (byte) 2, (byte) 3)) {
                case 0:
                    mostCurrent._imgc1.setBitmap(Common.LoadBitmap(File.getDirAssets(), _nomefoto).getObject());
                    break;
                case 1:
                    mostCurrent._imgc2.setBitmap(Common.LoadBitmap(File.getDirAssets(), _nomefoto).getObject());
                    break;
                case 2:
                    mostCurrent._imgc3.setBitmap(Common.LoadBitmap(File.getDirAssets(), _nomefoto).getObject());
                    break;
                case 3:
                    mostCurrent._imgc4.setBitmap(Common.LoadBitmap(File.getDirAssets(), _nomefoto).getObject());
                    break;
                default:
                    break;
            }
            _n++;
        }
        // Re-enabling the countdown here is what restarts it after the exchange animation ends.
        mostCurrent._tmrscambio.setEnabled(true);
        return "";
    }

    /**
     * Starts the reaction race after an opponent completes a set. It shows the arrows over the
     * button, gives the winner time 0 and the other two opponents random times in [_tmin, _tmax),
     * plays the winner's sound and starts counting the player's reaction.
     */
    public static String _merda() throws Exception {
        mostCurrent._imgfrecce.setVisible(true);
        // Centred on the same point as the button, which is a square of half the screen height,
        // and extended 80 pixels past each of its edges.
        mostCurrent._imgfrecce.SetLayout(Common.PerXToCurrent(50.0F, mostCurrent.activityBA)
                - Common.PerYToCurrent(25.0F, mostCurrent.activityBA) - 80,
                Common.PerYToCurrent(25.0F, mostCurrent.activityBA) - 80,
                Common.PerYToCurrent(50.0F, mostCurrent.activityBA) + 160,
                Common.PerYToCurrent(50.0F, mostCurrent.activityBA) + 160);
        mostCurrent._imgfrecce.BringToFront();
        // The button is raised above the arrows so that it still receives the press.
        mostCurrent._btnmerda.BringToFront();
        // Cases 0, 1 and 2 stand for winners 2, 3 and 4; each loads a different sound before the
        // shared Play below.
        switch (BA.switchObjectToInt(_cpuvinc, (byte) 2, (byte) 3, (byte) 4)) {
            case 0:
                _tempop2 = 0;
                _tempop3 = Common.Rnd(_tmin, _tmax);
                _tempop4 = Common.Rnd(_tmin, _tmax);
                mostCurrent._urla.Load(File.getDirAssets(), "merda3.aac");
                break;
            case 1:
                _tempop3 = 0;
                _tempop2 = Common.Rnd(_tmin, _tmax);
                _tempop4 = Common.Rnd(_tmin, _tmax);
                mostCurrent._urla.Load(File.getDirAssets(), "merda2.aac");
                break;
            case 2:
                _tempop4 = 0;
                _tempop3 = Common.Rnd(_tmin, _tmax);
                _tempop2 = Common.Rnd(_tmin, _tmax);
                mostCurrent._urla.Load(File.getDirAssets(), "merda1.aac");
                break;
            default:
                break;
        }
        mostCurrent._urla.Play();
        mostCurrent._tmrscambio.setEnabled(false);
        // The player's count restarts at 0 and grows by one per tick until the button press stops
        // it.
        _tgioc1 = 0;
        mostCurrent._tmrgioc1.setEnabled(true);
        return "";
    }

    /**
     * Maps the image code in _caseg1 to a CN file name, with the same code layout as _francesi;
     * codes outside these 16 leave _nomefoto unchanged.
     */
    public static String _napoletane() throws Exception {
        switch (_caseg1) {
            case 11:
                _nomefoto = "CNASSO1.png";
                break;
            case 12:
                _nomefoto = "CNDUE1.png";
                break;
            case 13:
                _nomefoto = "CNTRE1.png";
                break;
            case 14:
                _nomefoto = "CNQUATTRO1.png";
                break;
            case 21:
                _nomefoto = "CNASSO2.png";
                break;
            case 22:
                _nomefoto = "CNDUE2.png";
                break;
            case 23:
                _nomefoto = "CNTRE2.png";
                break;
            case 24:
                _nomefoto = "CNQUATTRO2.png";
                break;
            case 31:
                _nomefoto = "CNASSO3.png";
                break;
            case 32:
                _nomefoto = "CNDUE3.png";
                break;
            case 33:
                _nomefoto = "CNTRE3.png";
                break;
            case 34:
                _nomefoto = "CNQUATTRO3.png";
                break;
            case 41:
                _nomefoto = "CNASSO4.png";
                break;
            case 42:
                _nomefoto = "CNDUE4.png";
                break;
            case 43:
                _nomefoto = "CNTRE4.png";
                break;
            case 44:
                _nomefoto = "CNQUATTRO4.png";
                break;
            default:
                break;
        }
        return "";
    }

    /**
     * Rebuilds the table for a new round: it reloads the layout, applies the theme, deals, shows
     * the player's cards, places every view in screen percentages, refreshes the score labels,
     * clears the round flags and starts the countdown.
     */
    public static String _preppartita() throws Exception {
        // Removing all views drops temporary views such as the flush label; LoadLayout then
        // attaches fresh views to the wrapper fields.
        mostCurrent._activity.RemoveAllViews();
        mostCurrent._activity.LoadLayout("Tavolo", mostCurrent.activityBA);
        mostCurrent._imgtempo.setBitmap(Common.LoadBitmap(File.getDirAssets(), main._aggiunta + "3.png").getObject());
        _settatema();
        _gencarte();
        _immcarta1();
        // The player passes the first card unless a card click changes this before the exchange.
        _inma03 = 0;
        // The button is a square sized by the screen height and centred horizontally. Example: on
        // 1280 by 720, left = 640 - 180 = 460, top 180, side 360.
        mostCurrent._btnmerda.SetLayout(Common.PerXToCurrent(50.0F, mostCurrent.activityBA)
                - Common.PerYToCurrent(25.0F, mostCurrent.activityBA),
                Common.PerYToCurrent(25.0F, mostCurrent.activityBA),
                Common.PerYToCurrent(50.0F, mostCurrent.activityBA),
                Common.PerYToCurrent(50.0F, mostCurrent.activityBA));
        mostCurrent._btnesci.SetLayout(Common.PerXToCurrent(25.0F, mostCurrent.activityBA)
                - Common.PerYToCurrent(25.0F, mostCurrent.activityBA),
                Common.PerYToCurrent(35.0F, mostCurrent.activityBA),
                Common.PerYToCurrent(30.0F, mostCurrent.activityBA),
                Common.PerYToCurrent(30.0F, mostCurrent.activityBA));
        mostCurrent._btnriprendi.SetLayout(Common.PerXToCurrent(25.0F, mostCurrent.activityBA)
                - Common.PerYToCurrent(25.0F, mostCurrent.activityBA),
                Common.PerYToCurrent(30.0F, mostCurrent.activityBA),
                Common.PerYToCurrent(40.0F, mostCurrent.activityBA),
                Common.PerYToCurrent(40.0F, mostCurrent.activityBA));
        mostCurrent._imgc1.SetLayout(Common.PerXToCurrent(55.0F, mostCurrent.activityBA),
                Common.PerYToCurrent(74.0F, mostCurrent.activityBA),
                Common.PerXToCurrent(10.0F, mostCurrent.activityBA),
                Common.PerYToCurrent(30.0F, mostCurrent.activityBA));
        mostCurrent._imgc2.SetLayout(Common.PerXToCurrent(65.0F, mostCurrent.activityBA) - 5,
                Common.PerYToCurrent(74.0F, mostCurrent.activityBA),
                Common.PerXToCurrent(10.0F, mostCurrent.activityBA),
                Common.PerYToCurrent(30.0F, mostCurrent.activityBA));
        mostCurrent._imgc3.SetLayout(Common.PerXToCurrent(75.0F, mostCurrent.activityBA) - 10,
                Common.PerYToCurrent(74.0F, mostCurrent.activityBA),
                Common.PerXToCurrent(10.0F, mostCurrent.activityBA),
                Common.PerYToCurrent(30.0F, mostCurrent.activityBA));
        mostCurrent._imgc4.SetLayout(Common.PerXToCurrent(85.0F, mostCurrent.activityBA) - 15,
                Common.PerYToCurrent(74.0F, mostCurrent.activityBA),
                Common.PerXToCurrent(10.0F, mostCurrent.activityBA),
                Common.PerYToCurrent(30.0F, mostCurrent.activityBA));
        mostCurrent._imgcp4.SetLayout(Common.PerXToCurrent(55.0F, mostCurrent.activityBA),
                -Common.PerYToCurrent(4.0F, mostCurrent.activityBA),
                Common.PerXToCurrent(33.0F, mostCurrent.activityBA) - 30,
                Common.PerYToCurrent(30.0F, mostCurrent.activityBA));
        mostCurrent._imgcp3.SetLayout(Common.PerXToCurrent(10.0F, mostCurrent.activityBA),
                -Common.PerYToCurrent(4.0F, mostCurrent.activityBA),
                Common.PerXToCurrent(33.0F, mostCurrent.activityBA) - 30,
                Common.PerYToCurrent(30.0F, mostCurrent.activityBA));
        mostCurrent._imgcp2.SetLayout(Common.PerXToCurrent(10.0F, mostCurrent.activityBA),
                Common.PerYToCurrent(74.0F, mostCurrent.activityBA),
                Common.PerXToCurrent(33.0F, mostCurrent.activityBA) - 30,
                Common.PerYToCurrent(30.0F, mostCurrent.activityBA));
        mostCurrent._imgtempo.SetLayout(Common.PerXToCurrent(80.0F, mostCurrent.activityBA)
                - Common.PerYToCurrent(15.0F, mostCurrent.activityBA),
                Common.PerYToCurrent(35.0F, mostCurrent.activityBA),
                Common.PerYToCurrent(30.0F, mostCurrent.activityBA),
                Common.PerYToCurrent(30.0F, mostCurrent.activityBA));
        mostCurrent._lblrisultati.SetLayout(Common.PerXToCurrent(70.0F, mostCurrent.activityBA)
                - Common.PerYToCurrent(10.0F, mostCurrent.activityBA),
                Common.PerYToCurrent(35.0F, mostCurrent.activityBA),
                Common.PerYToCurrent(50.0F, mostCurrent.activityBA),
                Common.PerYToCurrent(32.0F, mostCurrent.activityBA));
        mostCurrent._lbl1.SetLayout(Common.PerXToCurrent(71.0F, mostCurrent.activityBA),
                Common.PerYToCurrent(63.0F, mostCurrent.activityBA) + 5,
                Common.PerXToCurrent(23.0F, mostCurrent.activityBA),
                Common.PerYToCurrent(10.0F, mostCurrent.activityBA));
        mostCurrent._lbl2.SetLayout(Common.PerXToCurrent(5.0F, mostCurrent.activityBA),
                Common.PerYToCurrent(63.0F, mostCurrent.activityBA) + 5,
                Common.PerXToCurrent(23.0F, mostCurrent.activityBA),
                Common.PerYToCurrent(10.0F, mostCurrent.activityBA));
        mostCurrent._lbl3.SetLayout(Common.PerXToCurrent(5.0F, mostCurrent.activityBA),
                Common.PerYToCurrent(28.0F, mostCurrent.activityBA),
                Common.PerXToCurrent(23.0F, mostCurrent.activityBA),
                Common.PerYToCurrent(10.0F, mostCurrent.activityBA));
        mostCurrent._lbl4.SetLayout(Common.PerXToCurrent(71.0F, mostCurrent.activityBA),
                Common.PerYToCurrent(26.0F, mostCurrent.activityBA),
                Common.PerXToCurrent(23.0F, mostCurrent.activityBA),
                Common.PerYToCurrent(10.0F, mostCurrent.activityBA));
        mostCurrent._lbl1.setTextSize(_grand);
        mostCurrent._lbl2.setTextSize(_grand);
        mostCurrent._lbl3.setTextSize(_grand);
        mostCurrent._lbl4.setTextSize(_grand);
        mostCurrent._lbl1.setText("Tu:" + BA.NumberToString(_gtotkg));
        mostCurrent._lbl2.setText(_giocat[_np2] + ":" + BA.NumberToString(_p2kg));
        mostCurrent._lbl3.setText(_giocat[_np3] + ":" + BA.NumberToString(_p3kg));
        mostCurrent._lbl4.setText(_giocat[_np4] + ":" + BA.NumberToString(_p4kg));
        _cd1 = false;
        _cd2 = false;
        _cd3 = false;
        _cd4 = false;
        _controlla = false;
        _vittoria = false;
        mostCurrent._btnriprendi.setVisible(false);
        // The count restarts from zero so that the first tick shows step 1 of the countdown.
        _conttmrscambio = 0;
        mostCurrent._tmrscambio.setEnabled(true);
        return "";
    }

    public static String _process_globals() throws Exception {
        return "";
    }

    /**
     * Applies the theme images, all loaded from assets with main._aggiunta prepended to the name,
     * and colours the five labels with the colour from f._coloretesto.
     */
    public static String _settatema() throws Exception {
        BitmapDrawable exitDrawable = new BitmapDrawable();
        exitDrawable.Initialize(Common.LoadBitmap(File.getDirAssets(), main._aggiunta + "shutdown_ico.png").getObject());
        mostCurrent._btnesci.setBackground(exitDrawable.getObject());
        BitmapDrawable merdaDrawable = new BitmapDrawable();
        merdaDrawable.Initialize(Common.LoadBitmap(File.getDirAssets(), main._aggiunta + "botmerda.png").getObject());
        mostCurrent._btnmerda.setBackground(merdaDrawable.getObject());
        mostCurrent._imgfrecce.setBitmap(Common.LoadBitmap(File.getDirAssets(), main._aggiunta + "frecce.png").getObject());
        BitmapDrawable resumeDrawable = new BitmapDrawable();
        resumeDrawable.Initialize(Common.LoadBitmap(File.getDirAssets(), main._aggiunta + "19314.png").getObject());
        mostCurrent._btnriprendi.setBackground(resumeDrawable.getObject());
        mostCurrent._imgcp2.setBitmap(Common.LoadBitmap(File.getDirAssets(), main._aggiunta + "4CarC.png").getObject());
        mostCurrent._imgcp3.setBitmap(Common.LoadBitmap(File.getDirAssets(), main._aggiunta + "4CarC.png").getObject());
        mostCurrent._imgcp4.setBitmap(Common.LoadBitmap(File.getDirAssets(), main._aggiunta + "4CarC.png").getObject());
        mostCurrent._imgint2.setBitmap(Common.LoadBitmap(File.getDirAssets(), main._aggiunta + "modellocc.png").getObject());
        mostCurrent._imgint3.setBitmap(Common.LoadBitmap(File.getDirAssets(), main._aggiunta + "modellocc.png").getObject());
        mostCurrent._imgint4.setBitmap(Common.LoadBitmap(File.getDirAssets(), main._aggiunta + "modellocc.png").getObject());
        mostCurrent._lbl1.setTextColor(f._coloretesto(mostCurrent.activityBA));
        mostCurrent._lbl2.setTextColor(f._coloretesto(mostCurrent.activityBA));
        mostCurrent._lbl3.setTextColor(f._coloretesto(mostCurrent.activityBA));
        mostCurrent._lbl4.setTextColor(f._coloretesto(mostCurrent.activityBA));
        mostCurrent._lblrisultati.setTextColor(f._coloretesto(mostCurrent.activityBA));
        return "";
    }

    /**
     * Each tick moves every unfinished image by 2 percent of the screen height. Example on 1280 by
     * 720: 14 pixels per tick, so the card starting at 704 needs 22 ticks to reach 409 or less.
     * When all four are done it restores the hands, re-enables the cards and redraws them, which
     * restarts the countdown.
     */
    public static String _tmranim_tick() throws Exception {
        // The player's card slides left until it reaches 32 percent of the width, next to the
        // first opponent's hand.
        if (_sxg > Common.PerXToCurrent(32.0F, mostCurrent.activityBA)) {
            _sxg -= Common.PerYToCurrent(2.0F, mostCurrent.activityBA);
            switch (BA.switchObjectToInt(_inma03, (byte) 0, (byte) 1, (byte) 2, (byte) 3)) {
                case 0:
                    mostCurrent._imgc1.SetLayout(_sxg, Common.PerYToCurrent(74.0F, mostCurrent.activityBA),
                            Common.PerXToCurrent(10.0F, mostCurrent.activityBA),
                            Common.PerYToCurrent(30.0F, mostCurrent.activityBA));
                    mostCurrent._imgc1.BringToFront();
                    break;
                case 1:
                    mostCurrent._imgc2.SetLayout(_sxg, Common.PerYToCurrent(74.0F, mostCurrent.activityBA),
                            Common.PerXToCurrent(10.0F, mostCurrent.activityBA),
                            Common.PerYToCurrent(30.0F, mostCurrent.activityBA));
                    mostCurrent._imgc2.BringToFront();
                    break;
                case 2:
                    mostCurrent._imgc3.SetLayout(_sxg, Common.PerYToCurrent(74.0F, mostCurrent.activityBA),
                            Common.PerXToCurrent(10.0F, mostCurrent.activityBA),
                            Common.PerYToCurrent(30.0F, mostCurrent.activityBA));
                    mostCurrent._imgc3.BringToFront();
                    break;
                case 3:
                    mostCurrent._imgc4.SetLayout(_sxg, Common.PerYToCurrent(74.0F, mostCurrent.activityBA),
                            Common.PerXToCurrent(10.0F, mostCurrent.activityBA),
                            Common.PerYToCurrent(30.0F, mostCurrent.activityBA));
                    mostCurrent._imgc4.BringToFront();
                    break;
                default:
                    break;
            }
        } else {
            _cd1 = true;
        }
        // Image 2 rises from 74 percent to above the top edge, toward the second opponent's hand.
        if (_topp2 > -Common.PerYToCurrent(4.0F, mostCurrent.activityBA)) {
            _topp2 -= Common.PerYToCurrent(2.0F, mostCurrent.activityBA);
            mostCurrent._imgint2.SetLayout(Common.PerXToCurrent(10.0F, mostCurrent.activityBA)
                    + Common.PerXToCurrent(22.0F, mostCurrent.activityBA), _topp2,
                    Common.PerXToCurrent(11.0F, mostCurrent.activityBA),
                    Common.PerYToCurrent(30.0F, mostCurrent.activityBA));
        } else {
            _cd2 = true;
        }
        // Image 3 moves right from 32 percent to 78 percent of the width, toward the third
        // opponent's hand.
        if (_leftp3 < Common.PerXToCurrent(78.0F, mostCurrent.activityBA)) {
            _leftp3 += Common.PerYToCurrent(2.0F, mostCurrent.activityBA);
            mostCurrent._imgint3.SetLayout(_leftp3, -Common.PerYToCurrent(4.0F, mostCurrent.activityBA),
                    Common.PerXToCurrent(11.0F, mostCurrent.activityBA),
                    Common.PerYToCurrent(30.0F, mostCurrent.activityBA));
        } else {
            _cd3 = true;
        }
        // Image 4 drops from above the top edge to 74 percent, toward the player's hand, and is
        // kept behind every other view.
        if (_topp4 < Common.PerYToCurrent(74.0F, mostCurrent.activityBA)) {
            _topp4 += Common.PerYToCurrent(2.0F, mostCurrent.activityBA);
            mostCurrent._imgint4.SetLayout(Common.PerXToCurrent(55.0F, mostCurrent.activityBA)
                    + Common.PerXToCurrent(22.0F, mostCurrent.activityBA), _topp4,
                    Common.PerXToCurrent(11.0F, mostCurrent.activityBA),
                    Common.PerYToCurrent(30.0F, mostCurrent.activityBA));
            mostCurrent._imgint4.SendToBack();
        } else {
            _cd4 = true;
        }
        // The flags are cleared at the end so that the next animation starts with all four images
        // unfinished.
        if (_cd1 && _cd2 && _cd3 && _cd4) {
            mostCurrent._tmranim.setEnabled(false);
            mostCurrent._imgcp2.setBitmap(Common.LoadBitmap(File.getDirAssets(), main._aggiunta + "4CarC.png").getObject());
            mostCurrent._imgcp3.setBitmap(Common.LoadBitmap(File.getDirAssets(), main._aggiunta + "4CarC.png").getObject());
            mostCurrent._imgcp4.setBitmap(Common.LoadBitmap(File.getDirAssets(), main._aggiunta + "4CarC.png").getObject());
            mostCurrent._imgint2.setVisible(false);
            mostCurrent._imgint3.setVisible(false);
            mostCurrent._imgint4.setVisible(false);
            _cd1 = false;
            _cd2 = false;
            _cd3 = false;
            _cd4 = false;
            mostCurrent._imgcp4.SetLayout(Common.PerXToCurrent(55.0F, mostCurrent.activityBA),
                    -Common.PerYToCurrent(4.0F, mostCurrent.activityBA),
                    Common.PerXToCurrent(33.0F, mostCurrent.activityBA) - 30,
                    Common.PerYToCurrent(30.0F, mostCurrent.activityBA));
            mostCurrent._imgcp3.SetLayout(Common.PerXToCurrent(10.0F, mostCurrent.activityBA),
                    -Common.PerYToCurrent(4.0F, mostCurrent.activityBA),
                    Common.PerXToCurrent(33.0F, mostCurrent.activityBA) - 30,
                    Common.PerYToCurrent(30.0F, mostCurrent.activityBA));
            mostCurrent._imgcp2.SetLayout(Common.PerXToCurrent(10.0F, mostCurrent.activityBA),
                    Common.PerYToCurrent(74.0F, mostCurrent.activityBA),
                    Common.PerXToCurrent(33.0F, mostCurrent.activityBA) - 30,
                    Common.PerYToCurrent(30.0F, mostCurrent.activityBA));
            mostCurrent._imgc1.SetLayout(Common.PerXToCurrent(55.0F, mostCurrent.activityBA),
                    Common.PerYToCurrent(74.0F, mostCurrent.activityBA),
                    Common.PerXToCurrent(10.0F, mostCurrent.activityBA),
                    Common.PerYToCurrent(30.0F, mostCurrent.activityBA));
            mostCurrent._imgc2.SetLayout(Common.PerXToCurrent(65.0F, mostCurrent.activityBA) - 5,
                    Common.PerYToCurrent(74.0F, mostCurrent.activityBA),
                    Common.PerXToCurrent(10.0F, mostCurrent.activityBA),
                    Common.PerYToCurrent(30.0F, mostCurrent.activityBA));
            mostCurrent._imgc3.SetLayout(Common.PerXToCurrent(75.0F, mostCurrent.activityBA) - 10,
                    Common.PerYToCurrent(74.0F, mostCurrent.activityBA),
                    Common.PerXToCurrent(10.0F, mostCurrent.activityBA),
                    Common.PerYToCurrent(30.0F, mostCurrent.activityBA));
            mostCurrent._imgc4.SetLayout(Common.PerXToCurrent(85.0F, mostCurrent.activityBA) - 15,
                    Common.PerYToCurrent(74.0F, mostCurrent.activityBA),
                    Common.PerXToCurrent(10.0F, mostCurrent.activityBA),
                    Common.PerYToCurrent(30.0F, mostCurrent.activityBA));
            // Cards are clickable again and the countdown is unpaused; _immcarta1 then shows the
            // rotated hand and enables tmrSCAMBIO.
            _conttmrscambio = 0;
            mostCurrent._imgc1.setEnabled(true);
            mostCurrent._imgc2.setEnabled(true);
            mostCurrent._imgc3.setEnabled(true);
            mostCurrent._imgc4.setEnabled(true);
            _smettila = false;
            _immcarta1();
        }
        return "";
    }

    public static String _tmrgioc1_tick() throws Exception {
        // Stops itself after 100000 ticks if the button is never pressed.
        _tgioc1++;
        if (_tgioc1 == 100000) {
            mostCurrent._tmrgioc1.setEnabled(false);
        }
        return "";
    }

    /**
     * Fires every 2000 ms. Ticks 1 to 4 show 3, 2, 1 and via with their sounds; tick 5 matches no
     * case, so via.png is loaded again and the opponents choose their cards.
     */
    public static String _tmrscambio_tick() throws Exception {
        _conttmrscambio++;
        if (!_smettila) {
            switch (BA.switchObjectToInt(_conttmrscambio, (byte) 1, (byte) 2, (byte) 3, (byte) 4)) {
                case 0:
                    _tempostr = "3.png";
                    mostCurrent._mp3.Play();
                    break;
                case 1:
                    _tempostr = "2.png";
                    mostCurrent._mp2.Play();
                    break;
                case 2:
                    _tempostr = "1.png";
                    mostCurrent._mp1.Play();
                    break;
                case 3:
                    _tempostr = "via.png";
                    mostCurrent._mp4.Play();
                    break;
                default:
                    break;
            }
            mostCurrent._imgtempo.setBitmap(
                    Common.LoadBitmap(File.getDirAssets(), main._aggiunta + _tempostr).getObject());
            // When an opponent has a set, no rotation happens; unless the player also holds a set,
            // _merda has already stopped this timer.
            if (_conttmrscambio == 5) {
                _cpuscelta();
                if (!_vittoria) {
                    // Each player passes the chosen card to the next one
                    _carta[_inma1215] = _carta[_inma811];
                    _carta[_inma811] = _carta[_inma47];
                    _carta[_inma47] = _carta[_inma03];
                    _carta[_inma03] = _recupero;
                    _seme[_inma1215] = _seme[_inma811];
                    _seme[_inma811] = _seme[_inma47];
                    _seme[_inma47] = _seme[_inma03];
                    _seme[_inma03] = _recuperoseme;
                    _conttmrscambio = 0;
                    // Card clicks stay disabled until the animation ends, so the pick cannot
                    // change mid-exchange.
                    mostCurrent._imgc1.setEnabled(false);
                    mostCurrent._imgc2.setEnabled(false);
                    mostCurrent._imgc3.setEnabled(false);
                    mostCurrent._imgc4.setEnabled(false);
                    mostCurrent._tmrscambio.setEnabled(false);
                    _animazioni();
                }
            }
        }
        return "";
    }

    /**
     * Posted by onResume; it raises the resume event only if its activity is still the current one
     * when it runs.
     */
    private static class ResumeMessage implements Runnable {
        private final WeakReference<Activity> activity;

        public ResumeMessage(Activity activity) {
            // Held weakly so that a posted message does not keep a finished activity alive.
            this.activity = new WeakReference<>(activity);
        }

        @Override
        public void run() {
            if (multiplayer.mostCurrent != null && multiplayer.mostCurrent == activity.get()) {
                multiplayer.processBA.setActivityPaused(false);
                BA.LogInfo("** Activity (multiplayer) Resume **");
                multiplayer.processBA.raiseEvent(multiplayer.mostCurrent._activity, "activity_resume", (Object[]) null);
            }
        }
    }

    /**
     * Runs the activity_keypress event either at once or from a post; the back key on API 18 and
     * later uses the posted path.
     */
    private class HandleKeyDelayed implements Runnable {
        int kc;

        @Override
        public void run() {
            runDirectly(kc);
        }

        /**
         * A false result from the event lets the back key close the activity. Null or
         * true consumes the key. Other keys with a false result fall through to the default
         * handling.
         */
        public boolean runDirectly(int keyCode) {
            boolean handled = false;
            Boolean result = (Boolean) multiplayer.processBA.raiseEvent2(multiplayer.this._activity, false,
                    "activity_keypress", false, keyCode);
            if (result != null && !result) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    multiplayer.this.finish();
                    handled = true;
                }
            } else {
                handled = true;
            }
            return handled;
        }
    }

    /**
     * Raises <eventName>_click with the item's title as sender and always reports the click as
     * handled.
     */
    private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
        private final String eventName;

        public B4AMenuItemsClickListener(String eventName) {
            this.eventName = eventName;
        }

        @Override
        public boolean onMenuItemClick(MenuItem item) {
            multiplayer.processBA.raiseEvent(item.getTitle(), eventName + "_click");
            return true;
        }
    }

    /**
     * Polls every 5 ms until the root layout has a width, then fixes its layout params to the
     * measured size and runs afterFirstLayout once. It stops without action when no instance is
     * current or the layout was already handled.
     */
    private static class WaitForLayout implements Runnable {
        @Override
        public void run() {
            if (!multiplayer.afterFirstLayout && multiplayer.mostCurrent != null) {
                if (multiplayer.mostCurrent.layout.getWidth() == 0) {
                    BA.handler.postDelayed(this, 5L);
                } else {
                    multiplayer.mostCurrent.layout.getLayoutParams().height = multiplayer.mostCurrent.layout.getHeight();
                    multiplayer.mostCurrent.layout.getLayoutParams().width = multiplayer.mostCurrent.layout.getWidth();
                    multiplayer.afterFirstLayout = true;
                    multiplayer.mostCurrent.afterFirstLayout();
                }
            }
        }
    }
}
