/*
 * Drives the multiplayer table against an FTP server that each test starts and stops. The tests
 * cover opening the table from main, dealing a round, ending a round on the button, the connection
 * check that deals the next round, losing the connection, reaching the match limit and its win
 * files, and the three opponent names. openTable must run first: it fills host's front activity
 * and sets table. Rounds are then driven through real clicks and waits on the main looper. The
 * game state is read from static fields of multiplayer, so it outlives each activity instance.
 */
package com.bellafen.ssdm71;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.res.Configuration;

import gameserver.FtpStandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;
import java.nio.file.Path;

/** The multiplayer table, reached from main's Multiplayer button with the game's FTP server up. */
@RunWith(RobolectricTestRunner.class)
public class MultiplayerTest {
	private FtpStandIn ftp;
	private Host host;
	private multiplayer table;

	@Before
	public void setUp() throws Exception {
		// multiplayer's state is static and survives between tests, so every test starts from
		// reset modules.
		Host.resetModules();
		host = new Host();
		ftp = FtpStandIn.start();
	}

	@After
	public void tearDown() {
		ftp.stop();
	}

	/**
	 * Launches main and presses Multiplayer: the table is up, its first round dealt. The phone turned for the
	 * table, so its Activity_Create ran twice, on the portrait screen and on the turned one: each run counts
	 * a start in PGioc.txt.
	 */
	private void openTable() throws Exception {
		// The player answered the "Picbook" prompt long ago: it does not come up.
		Files.writeString(files().resolve("votato.txt"), "ie");
		// After the launch, 3000 ms lets the splash pass before the Multiplayer button is pressed.
		host.launch(0);
		host.advance(3000);
		startTable();
	}

	private void startTable() throws Exception {
		FtpTest.pressMultiplayer(host);
		// The table is recreated when the phone turns, so only the instance that is in front, laid
		// out and in landscape counts. The portrait instance that ran first would fail the width
		// check below.
		host.waitUntil(() -> host.front() instanceof multiplayer && multiplayer.afterFirstLayout
				&& host.front().getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE);
		table = (multiplayer) host.front();
		assertTrue(table._activity.getWidth() > table._activity.getHeight());
	}

	private Path files() {
		return host.app.getFilesDir().toPath();
	}

	private String file(String name) throws Exception {
		return Files.readString(files().resolve(name));
	}

	private static int totals() {
		// Each round adds _kg to exactly one of these four totals, so the sum grows by _kg per
		// round.
		return multiplayer._gtotkg + multiplayer._p2kg + multiplayer._p3kg + multiplayer._p4kg;
	}

	/** Presses btnMERDA: the results show, the button is off. */
	private void press() {
		// The click goes through the real listener on the view, as a touch would.
		table._btnmerda.getObject().performClick();
		assertTrue(table._lblrisultati.getVisible());
		assertFalse(table._btnmerda.getEnabled());
	}

	/** After the connection check the next round is dealt: the button is on, the results gone. */
	private void waitForTheNextRound() throws Exception {
		// The button coming back on is the sign that the connection check passed and a new hand
		// was dealt.
		host.waitUntil(() -> table._btnmerda.getEnabled());
		assertFalse(table._lblrisultati.getVisible());
	}

	@Test
	public void aRoundEndsOnTheButtonAndTheNextStartsAfterTheConnectionCheck() throws Exception {
		openTable();
		assertEquals("2", file("PGioc.txt"));
		table._imgc3.getObject().performClick();
		host.advance(10500); // the countdown 3, 2, 1, via, then the exchange
		// The 16 dealt cards are counted by value. Index 0 stays unused because values run from 1
		// to 4, and the exchange must leave four cards of each value.
		int[] values = new int[5];
		for (byte card : multiplayer._carta)
			values[card]++;
		assertEquals("[0, 4, 4, 4, 4]", java.util.Arrays.toString(values));
		press();
		waitForTheNextRound();
		// one player took the kg shown in the results
		assertEquals(multiplayer._kg, totals());
		// The player's label shows "Tu:" followed by the running total.
		assertEquals("Tu:" + multiplayer._gtotkg, table._lbl1.getText());
		assertTrue(table._imgtempo.getVisible());
		assertFalse(table._btnesci.getVisible());
	}

	@Test
	public void withTheConnectionLostRestaKeepsTheTableAndShowsTheExitButton() throws Exception {
		openTable();
		// With the server gone, the check after the press fails. The answer is set before the
		// click so that it meets the "Connessione Persa" dialog; in this test it is the negative
		// button, which keeps the table.
		ftp.stop();
		host.answer(DialogInterface.BUTTON_NEGATIVE);
		table._btnmerda.getObject().performClick();
		host.waitUntil(() -> table._btnesci.getVisible());
		assertEquals("Connessione Persa", shadowOf(Host.dialog()).getTitle());
		assertEquals("Connessione persa. Partita finita.", ShadowToast.getTextOfLatestToast());
		// Within 700 ms the exit button is actually on screen. The results stay up and the round
		// button stays off, so no next round follows.
		host.advance(700);
		assertTrue(table._btnesci.getObject().isShown());
		assertTrue(table._lblrisultati.getVisible());
		assertFalse(table._btnmerda.getEnabled());
		table._btnesci.getObject().performClick();
		host.advance(50);
		assertTrue(host.front() instanceof main);
	}

	@Test
	public void withTheConnectionLostEsciClosesTheTable() throws Exception {
		openTable();
		ftp.stop();
		// The positive answer to the same dialog leaves the table instead, bringing main back to
		// the front.
		host.answer(DialogInterface.BUTTON_POSITIVE);
		table._btnmerda.getObject().performClick();
		host.waitUntil(() -> host.front() instanceof main);
		assertEquals("Connessione Persa", shadowOf(Host.dialog()).getTitle());
	}

	@Test
	public void aMatchEndsWhenATotalReachesTheLimitAndCountsIt() throws Exception {
		openTable();
		// Rounds are played until the exit button appears at match end. The 30-round cap stops the
		// test from hanging if the end never comes.
		for (int round = 0; !table._btnesci.getVisible(); round++) {
			assertTrue(round < 30);
			host.advance(2500);
			press();
			// After the last round no new hand is dealt, so waiting for it would time out.
			if (!table._btnesci.getVisible())
				waitForTheNextRound();
		}
		byte limit = multiplayer._finepart;
		assertEquals(35, limit);
		assertTrue(multiplayer._gtotkg >= limit || multiplayer._p2kg >= limit || multiplayer._p3kg >= limit
				|| multiplayer._p4kg >= limit);
		// The player wins when no opponent's total is below theirs, and ties count as a win. For
		// example, totals of 12 against 12, 20 and 35 are a win.
		boolean won = multiplayer._gtotkg <= multiplayer._p2kg && multiplayer._gtotkg <= multiplayer._p3kg
				&& multiplayer._gtotkg <= multiplayer._p4kg;
		assertEquals(won ? "1" : "0", file("partvinte.txt"));
		assertEquals(won ? "10" : "0", file("livello.txt"));
		assertEquals(won ? "1" : "0", file("PVinte.txt"));
		// Ending the match adds no start: PGioc.txt still holds the two counted when the table
		// opened.
		assertEquals("2", file("PGioc.txt"));
		// The exit button is on screen only after a further 8500 ms.
		host.advance(8500);
		assertTrue(table._btnesci.getObject().isShown());
		table._btnesci.getObject().performClick();
		host.advance(50);
		assertTrue(host.front() instanceof main);
	}

	@Test
	public void aMatchWonWithFourOfAKindCountsTheWin() throws Exception {
		openTable();
		for (int i = 0; i < 4; i++)
			multiplayer._carta[i] = 3;
		multiplayer._p2kg = multiplayer._p3kg = multiplayer._p4kg = 34;
		multiplayer._btnmerda_click();
		assertEquals(0, multiplayer._gtotkg);
		// The player takes nothing, and the opponents together hold 3 × 34 plus the kg of this
		// round.
		assertEquals(3 * 34 + multiplayer._kg, totals());
		assertEquals("1", file("partvinte.txt"));
		assertEquals("10", file("livello.txt"));
		assertEquals("1", file("PVinte.txt"));
	}

	@Test
	public void theOpponentsAreThreeDifferentNamesThatTheLabelsAndResultsFollow() throws Exception {
		openTable();
		for (int start = 1; start <= 5; start++) {
			// Each opening runs Activity_Create twice, so after the nth opening PGioc.txt reads
			// 2n. For example, the third start reads "6".
			assertEquals(String.valueOf(2 * start), file("PGioc.txt"));
			String[] names = {multiplayer._giocat[multiplayer._np2], multiplayer._giocat[multiplayer._np3],
					multiplayer._giocat[multiplayer._np4]};
			assertNotEquals(multiplayer._np2, multiplayer._np3);
			assertNotEquals(multiplayer._np2, multiplayer._np4);
			assertNotEquals(multiplayer._np3, multiplayer._np4);
			// _giocat holds 41 names, and _np2, _np3 and _np4 index three different ones.
			assertEquals(41, multiplayer._giocat.length);
			press();
			String[] results = table._lblrisultati.getText().split("\n");
			assertTrue(results[1].startsWith("  " + names[0] + ":"));
			assertTrue(results[2].startsWith("  " + names[1] + ":"));
			assertTrue(results[3].startsWith("  " + names[2] + ":"));
			waitForTheNextRound();
			assertEquals(names[0] + ":" + multiplayer._p2kg, table._lbl2.getText());
			assertEquals(names[1] + ":" + multiplayer._p3kg, table._lbl3.getText());
			assertEquals(names[2] + ":" + multiplayer._p4kg, table._lbl4.getText());
			// The back press closes the table, and 100 ms brings main back before the table is
			// opened again.
			table.onBackPressed();
			host.advance(100);
			startTable();
		}
	}
}
