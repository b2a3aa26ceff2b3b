/*
 * Keeps a stack of activity controllers whose top is the front activity, and moves time only
 * through advance(), which idles the main looper in 5 ms steps and runs phone() after each step.
 * phone() repeats its pass until one does nothing: it drains the activities and services the app
 * started, fires alarms whose converted time has come, pops finishing activities and turns the
 * screen. waitUntil() mixes real sleeps with advance() for network threads. answer() and
 * answerList() must be called before the action that shows a modal dialog, since a watcher thread
 * posts the click.
 */
package com.bellafen.ssdm71;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Handler;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

/**
 * The phone's part under Robolectric: launches main, starts the activities and the service that the
 * app asks for (pausing the activity in front, resuming it when the new one finishes), fires due
 * alarms, turns the screen as the activity in front asks, and keeps the intents meant for other apps.
 */
final class Host {
	final Application app = RuntimeEnvironment.getApplication();
	/**
	 * Used as a stack: push and peek work on the head, so peek() is always the activity in front.
	 */
	final ArrayDeque<ActivityController<? extends Activity>> activities = new ArrayDeque<>();
	final List<Intent> otherApps = new ArrayList<>();
	/**
	 * Built on the first start intent and reused after, so every later start goes to the same
	 * service instance.
	 */
	ServiceController<richiesta> service;
	/**
	 * Raised before each startCommand, so the ids given are 1, 2, 3 and so on.
	 */
	private int startId;
	/** Each alarm's time on Robolectric's clock: its delay from the wall clock when it was set. */
	private final Map<ShadowAlarmManager.ScheduledAlarm, Long> alarmsDue = new HashMap<>();

	Host() {
		// Robolectric's player doubles a looping clip's pending events at each wrap once started twice
		// (multiplayer's music is): clips longer than a match keep the looper's queue small.
		ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(3600000, 0));
	}

	/** Launches main as the launcher does; a first run's theme question gets the item given (-1: none is due). */
	main launch(int themeItem) {
		Intent i = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClass(app, main.class);
		// The answer is registered before setup() because the question shows during setup and,
		// being modal, would block it until clicked.
		if (themeItem >= 0)
			answerList(themeItem);
		ActivityController<main> c = Robolectric.buildActivity(main.class, i).setup();
		activities.push(c);
		// Lets the work that main posted while starting run, together with one phone() pass after
		// each 5 ms step.
		advance(50);
		return c.get();
	}

	Activity front() {
		// Null once every activity has finished and been popped.
		return activities.isEmpty() ? null : activities.peek().get();
	}

	/** Advances the clock by ms in steps of 5 ms, doing the phone's part after each. */
	void advance(long ms) {
		// Steps of 5 ms only, so a length that is not a multiple rounds up: advance(12) runs steps
		// at t = 0, 5 and 10, which is 15 ms.
		for (long t = 0; t < ms; t += 5) {
			shadowOf(getMainLooper()).idleFor(Duration.ofMillis(5));
			phone();
		}
	}

	/** Waits, in real time, for other threads' work (the network) until the condition holds. */
	void waitUntil(BooleanSupplier condition) throws InterruptedException {
		// Gives up after 2000 polls, which is at least 20 s of real sleep and 10 s of
		// Robolectric's clock moved by advance(5).
		for (int i = 0; !condition.getAsBoolean(); i++) {
			if (i == 2000)
				throw new AssertionError("timed out");
			Thread.sleep(10);
			advance(5);
		}
	}

	/** The next modal dialog that shows gets a click on its button (DialogInterface.BUTTON_*). */
	void answer(int button) {
		whenDialogShows(d -> d.getButton(button).performClick());
	}

	/** The next modal list that shows gets a click on its item. */
	void answerList(int item) {
		whenDialogShows(d -> shadowOf(d).clickOnItem(item));
	}

	/**
	 * A modal dialog runs its own loop on the main thread until answered: a watcher thread waits for
	 * the next dialog to show, then posts the answer to the main looper, which that loop runs.
	 */
	static void whenDialogShows(Consumer<AlertDialog> click) {
		// The dialog already latest at registration is remembered, so only a newer one that is
		// showing gets the click.
		AlertDialog before = dialog();
		Handler main = new Handler(getMainLooper());
		Thread watcher = new Thread(() -> {
			// About 30 s of polling in 10 ms sleeps; if no dialog shows in that time, the watcher
			// ends without clicking.
			for (int i = 0; i < 3000; i++) {
				AlertDialog d = dialog();
				if (d != null && d != before && d.isShowing()) {
					// The click is posted instead of made here, because views belong to the main
					// thread and the dialog's own loop runs the looper's messages.
					main.post(() -> click.accept(d));
					return;
				}
				try {
					Thread.sleep(10);
				} catch (InterruptedException e) {
					return;
				}
			}
		});
		// A daemon, so a watcher still waiting when the tests end does not keep the JVM alive.
		watcher.setDaemon(true);
		watcher.start();
	}

	static AlertDialog dialog() {
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	private void phone() {
		// One step can cause another, e.g. a started activity that starts the service or finishes
		// at once, so passes repeat until one changes nothing.
		boolean again = true;
		while (again) {
			again = false;
			Intent next;
			while ((next = shadowOf(app).getNextStartedActivity()) != null) {
				startActivity(next);
				again = true;
			}
			while ((next = shadowOf(app).getNextStartedService()) != null) {
				// Only the first start intent builds the service; later ones are delivered to it
				// as further startCommand calls.
				if (service == null)
					service = Robolectric.buildService(richiesta.class, next).create();
				service.withIntent(next).startCommand(0, ++startId);
				again = true;
			}
			ShadowAlarmManager alarms = shadowOf(app.getSystemService(AlarmManager.class));
			// Iterates over a copy because cancel() below removes the alarm from the list being
			// read.
			for (ShadowAlarmManager.ScheduledAlarm a : new ArrayList<>(alarms.getScheduledAlarms())) {
				// the wall clock that the app reads does not follow the clock that advance() moves
				long due = alarmsDue.computeIfAbsent(a, k -> SystemClock.uptimeMillis() + k.getTriggerAtMs() - System.currentTimeMillis());
				// The due time is fixed the first time an alarm is seen: set for the wall clock
				// plus 60000 ms while uptime is 3000, it fires once uptime reaches 63000.
				if (due <= SystemClock.uptimeMillis()) {
					alarmsDue.remove(a);
					// Cancelled and dropped from the map before sending, so the next pass does not
					// fire it again.
					app.getSystemService(AlarmManager.class).cancel(a.operation);
					try {
						a.operation.send();
					} catch (Exception e) {
						throw new AssertionError(e);
					}
					// Runs what the sent operation posted before the pass goes on.
					shadowOf(getMainLooper()).idle();
					again = true;
				}
			}
			// Takes each finishing activity down through pause, stop and destroy, then resumes the
			// one beneath, as a phone does when the front activity ends.
			while (!activities.isEmpty() && activities.peek().get().isFinishing()) {
				activities.pop().pause().stop().destroy();
				if (!activities.isEmpty())
					activities.peek().resume();
				shadowOf(getMainLooper()).idle();
				again = true;
			}
			// A turn recreates the front activity, which may start or finish something, so it also
			// asks for another pass.
			again |= turnScreen();
		}
	}

	/**
	 * A phone turns its screen to the orientation that the activity in front asks for: a configuration
	 * change, which makes the activity again (its controller then holds the new instance).
	 */
	private boolean turnScreen() {
		if (activities.isEmpty())
			return false;
		int asked = activities.peek().get().getRequestedOrientation();
		int screen = app.getResources().getConfiguration().orientation;
		// E.g. an activity asking for landscape while the configuration is portrait gives "+land";
		// asking for what the screen already has, or for any other orientation, gives null and no
		// turn.
		String turn = asked == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE && screen != Configuration.ORIENTATION_LANDSCAPE ? "+land"
				: asked == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT && screen != Configuration.ORIENTATION_PORTRAIT ? "+port" : null;
		if (turn == null)
			return false;
		// Changing the qualifiers updates the application's configuration; the controller then
		// recreates the activity with a copy of it, and visible() attaches the new window.
		RuntimeEnvironment.setQualifiers(turn);
		activities.peek().configurationChange(new Configuration(app.getResources().getConfiguration())).visible();
		shadowOf(getMainLooper()).idle();
		return true;
	}

	private void startActivity(Intent intent) {
		if (intent.getComponent() == null || !intent.getComponent().getPackageName().equals(app.getPackageName())) {
			otherApps.add(intent);
			return;
		}
		try {
			@SuppressWarnings("unchecked")
			Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
			// The front activity is paused before the new one is pushed, and setup() takes the new
			// one through create, start and resume.
			if (!activities.isEmpty())
				activities.peek().pause();
			activities.push(Robolectric.buildActivity(cls, intent).setup());
		} catch (ClassNotFoundException e) {
			throw new AssertionError(e);
		}
	}

	/** Makes the app's modules fresh as in a new process: Robolectric keeps their static fields between tests of a class. */
	static void resetModules() throws IllegalAccessException {
		// Only the fields a class declares are reset; a name it lacks is skipped silently by
		// setStatic.
		for (Class<?> c : new Class<?>[] {main.class, tavolo.class, multiplayer.class, richiesta.class}) {
			setStatic(c, "isFirst", true);
			setStatic(c, "processGlobalsRun", false);
			setStatic(c, "afterFirstLayout", false);
			setStatic(c, "processBA", null);
			setStatic(c, "mostCurrent", null);
			setStatic(c, "previousOne", null);
		}
	}

	private static void setStatic(Class<?> c, String name, Object value) throws IllegalAccessException {
		// Searches only the fields declared by c itself, not inherited ones, and sets a match to
		// value as a static field.
		for (Field f : c.getDeclaredFields())
			if (f.getName().equals(name)) {
				f.setAccessible(true);
				f.set(null, value);
			}
	}

	/** The texts of the visible text views under v, in the views' order. */
	static List<String> texts(View v) {
		List<String> out = new ArrayList<>();
		// A view that is not visible ends the walk there, so its children are left out even if
		// they are visible themselves.
		if (v.getVisibility() != View.VISIBLE)
			return out;
		// Empty texts are skipped, so a blank label never shows up as "" in the list.
		if (v instanceof TextView && ((TextView) v).getText().length() > 0)
			out.add(((TextView) v).getText().toString());
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
				out.addAll(texts(((ViewGroup) v).getChildAt(i)));
		return out;
	}
}
