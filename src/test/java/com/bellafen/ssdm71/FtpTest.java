package com.bellafen.ssdm71;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;

import gameserver.FtpStandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;
import java.nio.file.Path;

/** Main's FTP work: the connection check that opens multiplayer, and sending the player's name. */
@RunWith(RobolectricTestRunner.class)
public class FtpTest {
	private FtpStandIn ftp;
	private Host host;

	@Before
	public void setUp() throws Exception {
		// The reset must come before the Host and the launch, so that main starts as in a new
		// process and not from the previous test's statics.
		Host.resetModules();
		host = new Host();
	}

	@After
	public void tearDown() {
		// Stays null in the test that runs without a server, so nothing is stopped there.
		if (ftp != null)
			ftp.stop();
	}

	/** Opens section "Gioca" from the carousel unless it is open, and presses its "Multiplayer" button. */
	static void pressMultiplayer(Host host) {
		// When the section is closed, carousel button 0 is clicked to open it. The 500 ms lets its
		// opening finish before the panel's children are searched.
		if (!main.mostCurrent._ss.getVisible()) {
			main.mostCurrent._bme[0].getObject().performClick();
			host.advance(500);
		}
		ViewGroup section = main.mostCurrent._ss.getPanel().getObject();
		for (int i = 0; i < section.getChildCount(); i++) {
			View b = section.getChildAt(i);
			// Clicks every child whose tag is the Integer 1; a null tag or a tag of another type
			// never matches, so the other buttons are left alone.
			if (Integer.valueOf(1).equals(b.getTag()))
				b.performClick();
		}
	}

	@Test
	public void multiplayerStartsWhenTheServerAnswers() throws Exception {
		ftp = FtpStandIn.start();
		host.launch(0);
		// 3000 ms of Host's clock takes main past its splash, as in MainMenuTest.start.
		host.advance(3000);
		pressMultiplayer(host);
		// The connection check runs on another thread in real time, so the test polls with
		// waitUntil instead of advancing a fixed amount.
		host.waitUntil(() -> host.front() instanceof multiplayer);
	}

	@Test
	public void multiplayerWithoutServerShowsTheErrorAndStartsNothing() throws Exception {
		main m = host.launch(0);
		host.advance(3000);
		// Cleared so that the toast read below can only come from this press.
		ShadowToast.reset();
		pressMultiplayer(host);
		host.waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
		assertEquals("Errore: Connessione assente", ShadowToast.getTextOfLatestToast());
		host.advance(100);
		// main must still be the front activity after the error, since no activity was started on
		// top of it.
		assertSame(m, host.front());
		assertNull(shadowOfApp().getNextStartedActivity());
	}

	@Test
	public void theSentNameGoesBelowTheServersListAndCannotBeSentAgain() throws Exception {
		ftp = FtpStandIn.start();
		Path names = ftp.root().resolve("Merda/Nomi.txt");
		// Captured first, so the expected file is exactly the old content plus a newline and the
		// name, e.g. "A\nB" becoming "A\nB\nGiulia".
		String before = Files.readString(names);
		main m = host.launch(0);
		host.advance(3000);
		m._edtnome.getObject().setText("Giulia");
		m._btninvia.getObject().performClick();
		// The field is disabled at once on the click, before the network work finishes.
		assertFalse(m._edtnome.getObject().isEnabled());
		host.waitUntil(() -> read(names).equals(before + "\nGiulia"));
		m.finish();
		host.advance(100);
		// Registered before the relaunch because a modal dialog holds the main thread until
		// answered. The watcher clicks the negative button of the next dialog that shows after
		// this call.
		host.answer(DialogInterface.BUTTON_NEGATIVE);
		// -1 makes no theme answer due, since the theme question belongs to a first run only.
		main again = host.launch(-1);
		host.advance(3000);
		// The button stays disabled in a new instance, so the sent state outlives the activity.
		assertFalse(again._btninvia.getObject().isEnabled());
	}

	private static String read(Path file) {
		try {
			// Wrapped because the waitUntil lambda cannot throw the checked IOException.
			return Files.readString(file);
		} catch (java.io.IOException e) {
			throw new java.io.UncheckedIOException(e);
		}
	}

	private org.robolectric.shadows.ShadowApplication shadowOfApp() {
		return org.robolectric.Shadows.shadowOf(host.app);
	}
}
