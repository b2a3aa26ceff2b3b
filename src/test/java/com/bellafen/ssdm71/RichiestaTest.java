/*
 * Tests richiesta's timed Picbook invitation, using an HTTP server whose database keeps the day's
 * counters. setUp launches main and passes the splash, then keeps the theme question dialog. Later
 * tests compare against that dialog to tell whether a new one has appeared. Each answer is set
 * before its dialog appears. Once votato.txt exists, no invitation shows at all.
 */
package com.bellafen.ssdm71;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.DialogInterface;
import android.content.Intent;

import gameserver.HttpStandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;

import java.io.File;
import java.nio.file.Files;

/** richiesta: 30 s after main's start, the Picbook prompt (main in front) or a notification (in the background). */
@RunWith(RobolectricTestRunner.class)
public class RichiestaTest {
	private HttpStandIn http;
	private final Host host = new Host();
	private main m;
	private AlertDialog themeQuestion;

	@Before
	public void setUp() throws Exception {
		Host.resetModules();
		http = HttpStandIn.start();
		m = host.launch(0);
		host.advance(3000);
		// This dialog is the reference: as long as Host.dialog() is still this same object, no
		// prompt has appeared.
		themeQuestion = Host.dialog();
	}

	@After
	public void tearDown() {
		http.stop();
	}

	private ShadowAlarmManager alarms() {
		return shadowOf(host.app.getSystemService(AlarmManager.class));
	}

	private File votato() {
		return new File(m.getFilesDir(), "votato.txt");
	}

	@Test
	public void thirtySecondsAfterTheStartThePromptShowsAndGuardaOpensTheStore() throws Exception {
		// The positive answer, "Guarda", is set in advance and closes the prompt as soon as it
		// shows.
		host.answer(DialogInterface.BUTTON_POSITIVE);
		// 3000 + 26000 = 29000 ms after launch: one alarm is pending and no prompt has appeared
		// yet. The next 2000 ms bring the total to 31 s, past the 30 s mark.
		host.advance(26000);
		assertEquals(1, alarms().getScheduledAlarms().size());
		assertSame(themeQuestion, Host.dialog());
		host.advance(2000);
		// A new dialog that is no longer showing means the prompt came up and the preset answer
		// closed it.
		host.waitUntil(() -> Host.dialog() != themeQuestion && !Host.dialog().isShowing());
		AlertDialog prompt = Host.dialog();
		assertEquals("Guarda", prompt.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
		assertEquals("Dopo", prompt.getButton(DialogInterface.BUTTON_NEUTRAL).getText().toString());
		assertEquals("No", prompt.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
		assertTrue(shadowOf(prompt).getMessage().toString().contains("Picbook"));
		// "Guarda" writes votato.txt, which stops later invitations, and clears the pending alarm.
		assertEquals("ie", Files.readString(votato().toPath()));
		assertEquals(1, host.otherApps.size());
		assertEquals(Intent.ACTION_VIEW, host.otherApps.get(0).getAction());
		assertEquals("market://details?id=ssdm71.picbook", host.otherApps.get(0).getDataString());
		assertTrue(alarms().getScheduledAlarms().isEmpty());
		// Both the store visit and the appearance of the prompt reach the server's counters for
		// today.
		host.waitUntil(() -> ServerTest.today(http, "VisitePlayStore") == 1 && ServerTest.today(http, "ApparizioniPubb") == 1);
	}

	@Test
	public void dopoAsksAgainAHundredSecondsLaterAndNoStopsTheQuestions() throws Exception {
		// The neutral answer, "Dopo", closes the first prompt without writing votato.txt and
		// leaves one alarm set for the next time it asks.
		host.answer(DialogInterface.BUTTON_NEUTRAL);
		host.advance(28000);
		host.waitUntil(() -> Host.dialog() != themeQuestion && !Host.dialog().isShowing());
		AlertDialog first = Host.dialog();
		assertFalse(votato().exists());
		assertEquals(1, alarms().getScheduledAlarms().size());

		// The negative answer is set for the second prompt. After 95000 ms the first dialog is
		// still the latest, so the repeat has not come yet; it shows once the total passes 100 s.
		host.answer(DialogInterface.BUTTON_NEGATIVE);
		host.advance(95000);
		assertSame(first, Host.dialog());
		host.advance(6000);
		host.waitUntil(() -> Host.dialog() != first && !Host.dialog().isShowing());
		// The "No" answer writes votato.txt and clears the alarm, but it opens no store page and
		// counts no visit.
		assertTrue(votato().exists());
		assertTrue(host.otherApps.isEmpty());
		assertTrue(alarms().getScheduledAlarms().isEmpty());
		// Two appearances are counted, one for each prompt.
		host.waitUntil(() -> ServerTest.today(http, "ApparizioniPubb") == 2);
		assertEquals(0, ServerTest.today(http, "VisitePlayStore"));
	}

	@Test
	public void inTheBackgroundANotificationInvitesToPicbook() throws Exception {
		// Pausing main puts it in the background, so when 3000 + 31000 ms have passed the
		// invitation arrives as notification 21 instead of a dialog.
		host.activities.peek().pause();
		host.advance(31000);
		NotificationManager manager = host.app.getSystemService(NotificationManager.class);
		Notification n = shadowOf(manager).getNotification(21);
		assertEquals("Picbook ti aspetta!", n.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
		assertEquals("Nuova app di GameLab, premi per guardarla", n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
		assertEquals(R.drawable.icon, n.getSmallIcon().getResId());
		Intent store = shadowOf(n.contentIntent).getSavedIntent();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		assertEquals("market://details?id=gamelab.picbook", store.getDataString());
		// No dialog replaced the theme question while main was in the background.
		assertSame(themeQuestion, Host.dialog());
		host.waitUntil(() -> ServerTest.today(http, "ApparizioniNot") == 1);
	}

	@Test
	public void onceVotatoTxtExistsNothingShows() throws Exception {
		// votato.txt is written before any time passes, so richiesta shows no notification, no
		// dialog and sets no alarm.
		Files.writeString(votato().toPath(), "ie");
		host.activities.peek().pause();
		host.advance(31000);
		NotificationManager manager = host.app.getSystemService(NotificationManager.class);
		assertTrue(shadowOf(manager).getAllNotifications().isEmpty());
		assertSame(themeQuestion, Host.dialog());
		assertTrue(alarms().getScheduledAlarms().isEmpty());
	}
}
