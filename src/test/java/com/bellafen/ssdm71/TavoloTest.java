/*
 * Tests the single-player table tavolo, opened from main's first section with a chosen difficulty.
 * The tests cover the countdown and card exchange, whole matches, the back key, the deal, the
 * CPU's choice of card, the scoring of the button, the reaction race and the trophy files. tavolo
 * keeps its game in static fields. The helpers hand and totals overwrite those fields to force a
 * case, and the test then clicks the button or calls the static routines directly. The 16 card
 * slots are grouped four per seat: 0–3 the player, 4–7 P2, 8–11 P3, 12–15 P4. shows compares
 * decoded asset bitmaps pixel by pixel with what a view holds, which needs the native graphics
 * mode.
 */
package com.bellafen.ssdm71;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.graphics.BitmapFactory;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.MediaPlayerWrapper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TavoloTest {
	/**
	 * Card values 1 to 4 index this array as value − 1 to build the picture names.
	 */
	private static final String[] VALUES = {"asso", "due", "tre", "quattro"};

	@Before
	public void freshModules() throws Exception {
		// The static state of tavolo and main is reset so no test inherits another's hands or
		// totals.
		Host.resetModules();
	}

	@Test
	public void singlePlayerPlaysARoundOfCountdownAndExchange() throws Exception {
		Host host = new Host();
		tavolo t = openTable(host, "0");
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, t.getRequestedOrientation());
		assertTrue("the phone turned: the table is wider than tall", t._activity.getWidth() > t._activity.getHeight());
		assertTrue(t._mp.IsPlaying() && t._mp.getObject().isLooping());
		// Difficulty "0" gives a match limit of 35 and CPU times between 700 and 1100. Difficulty
		// "3" later gives times between 200 and 600.
		assertEquals(35, tavolo._finepart);
		assertEquals(700, tavolo._tmin);
		assertEquals(1100, tavolo._tmax);
		assertEquals(List.of("Tu:0", "P2:0", "P3:0", "P4:0"), List.of(t._lbl1.getText(), t._lbl2.getText(), t._lbl3.getText(), t._lbl4.getText()));
		assertFalse(t._btnesci.getVisible() || t._imgfrecce.getVisible() || t._lblrisultati.getVisible() || t._imgint2.getVisible());
		showsHand(t, tavolo._carta, tavolo._seme);
		String[] countdown = {"3.png", "2.png", "1.png", "via.png"};
		MediaPlayerWrapper[] sounds = {t._mp3, t._mp2, t._mp1, t._mp4};
		// Every 2000 ms the countdown goes one step: the counter rises, the next picture, prefixed
		// by main._aggiunta, is shown, and its sound plays, in the order 3, 2, 1, via.
		for (int tick = 0; tick < 4; tick++) {
			host.advance(2000);
			assertEquals(tick + 1, tavolo._conttmrscambio);
			assertTrue(shows(t._imgtempo, main._aggiunta + countdown[tick]));
			assertTrue(sounds[tick].IsPlaying());
			// On the first tick the player picks the third card, and it rises above the others.
			if (tick == 0) {
				t._imgc3.getObject().performClick();
				assertTrue(t._imgc3.getTop() < t._imgc1.getTop());
			}
		}
		// Copies are taken before the exchange so the expected hands can be computed from them.
		byte[] cards = tavolo._carta.clone();
		byte[] suits = tavolo._seme.clone();
		// Time advances in 5 ms steps until the exchange animation starts or a win is set, with a
		// cap of 2100 ms.
		for (int ms = 0; ms < 2100 && !t._tmranim.getEnabled() && !tavolo._vittoria; ms += 5)
			host.advance(5);
		// The check covers slots 4, 8 and 12, one for each CPU.
		if (four(cards, 4) || four(cards, 8) || four(cards, 12)) {
			// a CPU was dealt four of a kind: nobody passes a card
			assertTrue(tavolo._vittoria);
			assertArrayEquals(cards, tavolo._carta);
			return;
		}
		// _inma03 records the slot the player passes: 2 is the third card picked above.
		assertEquals(2, tavolo._inma03);
		assertTrue(shows(t._imgc3, main._aggiunta + "modellocc.png"));
		assertTrue(t._imgint2.getVisible() && t._imgint3.getVisible() && t._imgint4.getVisible());
		// passed rotates the four chosen cards, so both values and suits must match it.
		byte[] newCards = passed(cards);
		byte[] newSuits = passed(suits);
		assertArrayEquals(newCards, tavolo._carta);
		assertArrayEquals(newSuits, tavolo._seme);
		// After 300 ms the animation is over: the picked card is back in line, the new hand is
		// shown, and the countdown starts again from 0.
		host.advance(300);
		assertFalse(t._tmranim.getEnabled() || t._imgint2.getVisible());
		assertEquals(t._imgc1.getTop(), t._imgc3.getTop());
		showsHand(t, newCards, newSuits);
		assertTrue(t._tmrscambio.getEnabled());
		assertEquals(0, tavolo._conttmrscambio);
	}

	@Test
	public void aMatchRunsRoundByRoundUntilATotalReachesTheEnd() throws Exception {
		Host host = new Host();
		tavolo t = openTable(host, "0");
		Path dir = t.getFilesDir().toPath();
		while (true) {
			// This is read before the click: a player holding four of a kind does not take the kg,
			// so their own total is checked only otherwise.
			boolean playerFour = four(tavolo._carta, 0);
			int player = tavolo._gtotkg;
			int sum = sumOfTotals();
			t._btnmerda.getObject().performClick();
			int kg = tavolo._kg;
			// Every round hands out between 5 and 10 kg, and the four totals together grow by
			// exactly that amount.
			assertTrue(kg >= 5 && kg <= 10);
			assertEquals(sum + kg, sumOfTotals());
			if (!playerFour)
				assertEquals(player + kg, tavolo._gtotkg);
			assertEquals(List.of("Tu:" + tavolo._gtotkg, "P2:" + tavolo._p2kg, "P3:" + tavolo._p3kg, "P4:" + tavolo._p4kg),
					List.of(t._lbl1.getText(), t._lbl2.getText(), t._lbl3.getText(), t._lbl4.getText()));
			assertTrue(t._lblrisultati.getVisible());
			// The results end with P4's total followed by the kg assigned.
			assertTrue(t._lblrisultati.getText().endsWith("(Tot:" + tavolo._p4kg + ")\n  Hanno assegnato  " + kg + "kg al perdente"));
			if (tavolo._gtotkg >= 35)
				break;
			// Riprendi appears 600 ms after the press, and clicking it hides the results and
			// restarts the countdown and the button.
			host.advance(600);
			assertTrue(t._btnriprendi.getVisible());
			t._btnriprendi.getObject().performClick();
			assertFalse(t._lblrisultati.getVisible() || t._btnriprendi.getVisible());
			assertTrue(t._imgtempo.getVisible() && t._btnmerda.getEnabled() && t._tmrscambio.getEnabled());
		}
		// Once the limit is reached, neither Riprendi nor the countdown comes back, and the exit
		// button fades in. It is fully opaque only after a further 8000 ms.
		host.advance(600);
		assertFalse(t._btnriprendi.getVisible() || t._imgtempo.getVisible());
		assertTrue(t._btnesci.getObject().getAlpha() < 1f);
		host.advance(8000);
		assertTrue(t._btnesci.getVisible() && t._btnesci.getObject().getAlpha() == 1f);
		// A lost match writes 0 to the win files and leaves the three speed records at 1501, 751
		// and 451.
		assertEquals(List.of("0", "0", "0", "1501", "751", "451"), read(dir, "PVinte.txt", "partvinte.txt", "livello.txt", "velobb.txt", "velobb1.txt", "velobb2.txt"));
		t._btnesci.getObject().performClick();
		host.advance(50);
		assertEquals(List.of("1"), read(dir, "PGioc.txt"));
		assertInPortrait(host);
	}

	@Test
	public void backKeyAsksBeforeLeaving() throws Exception {
		Host host = new Host();
		tavolo t = openTable(host, "0");
		// The negative answer to the leave question keeps the table, and its countdown goes on
		// ticking meanwhile.
		host.answer(DialogInterface.BUTTON_NEGATIVE);
		t.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		host.advance(50);
		assertEquals("Sei sicuro di voler uscire?", shadowOf(Host.dialog()).getMessage().toString());
		assertFalse(t.isFinishing());
		host.advance(2000);
		assertEquals(1, tavolo._conttmrscambio);
		// The positive answer ends the table and brings main back.
		host.answer(DialogInterface.BUTTON_POSITIVE);
		t.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		host.advance(50);
		assertTrue(t.isFinishing());
		assertInPortrait(host);
	}

	/** main is in front again, and the phone turned back: it is taller than wide. */
	private static void assertInPortrait(Host host) {
		main m = (main) host.front();
		// main's activity is taller than it is wide.
		assertTrue(m._activity.getHeight() > m._activity.getWidth());
	}

	@Test
	public void everyDealHasFourCardsOfEachValueInFourSuits() throws Exception {
		openTable(new Host(), "0");
		// Deal 0 is the one made when the table opened, and every later deal comes from _gencarte.
		for (int deal = 0; deal < 300; deal++) {
			if (deal > 0)
				tavolo._gencarte();
			int[] count = new int[5];
			Set<Integer> suitsOfValues = new HashSet<>();
			for (int i = 0; i < 16; i++) {
				int value = tavolo._carta[i];
				int suit = tavolo._seme[i];
				assertTrue(value >= 1 && value <= 4 && suit >= 1 && suit <= 4);
				count[value]++;
				// Since both value and suit run from 1 to 4, value × 10 + suit is unique per card.
				// For example, value 3 of suit 2 gives 32, so a repeated card fails add.
				assertTrue("value " + value + " has suit " + suit + " twice", suitsOfValues.add(value * 10 + suit));
			}
			assertArrayEquals(new int[] {0, 4, 4, 4, 4}, count);
		}
	}

	@Test
	public void cpuKeepsItsTripleOrItsPair() throws Exception {
		tavolo t = openTable(new Host(), "0");
		// P3's hand (slots 8-11) and the slots of it that the CPU may pass
		int[][][] cases = {
				{{1, 1, 1, 2}, {3}}, {{1, 1, 2, 1}, {2}}, {{1, 2, 1, 1}, {1}}, {{2, 1, 1, 1}, {0}},
				{{3, 3, 1, 2}, {2, 3}}, {{3, 3, 2, 2}, {2, 3}}, {{1, 2, 3, 3}, {0, 1}},
				{{3, 1, 3, 2}, {1, 3}}, {{3, 1, 2, 3}, {1, 2}}, {{1, 3, 2, 3}, {0, 2}}, {{1, 3, 3, 2}, {0, 3}},
				{{1, 2, 3, 4}, {0, 1, 2, 3}}};
		for (int[][] c : cases) {
			Set<Integer> allowed = new HashSet<>();
			for (int slot : c[1])
				allowed.add(slot);
			Set<Integer> seen = new HashSet<>();
			// Each hand is tried 100 times, and the choices seen must equal the allowed set
			// exactly. Every allowed slot has to come up, and no other slot may. With a triple
			// only the odd card goes; with one pair, one of the two other cards; with two pairs, a
			// card of the second pair; with four different values, any card.
			for (int i = 0; i < 100; i++) {
				hand(8, c[0]);
				// _cmin and _cmax set the range of slots the CPU chooses from, here P3's.
				tavolo._cmin = 8;
				tavolo._cmax = 11;
				tavolo._cpusceltasotto();
				seen.add(tavolo._sceltar - 8);
			}
			assertEquals(Arrays.toString(c[0]), allowed, seen);
		}
		assertFalse(tavolo._vittoria);
		// each CPU's choice goes to its seat, and P4's card is kept for the player
		hand(4, 1, 1, 1, 2);
		hand(8, 2, 3, 3, 3);
		hand(12, 4, 4, 4, 1);
		tavolo._cpuscelta();
		assertEquals(List.of(7, 8, 15), List.of((int) tavolo._inma47, (int) tavolo._inma811, (int) tavolo._inma1215));
		assertEquals(1, tavolo._recupero);
		assertEquals(tavolo._seme[15], tavolo._recuperoseme);
		// a CPU with four of a kind wins; while the player holds four of a kind too, no race starts
		hand(0, 1, 1, 1, 1);
		hand(8, 2, 2, 2, 2);
		tavolo._cmin = 8;
		tavolo._cmax = 11;
		tavolo._cpusceltasotto();
		assertTrue(tavolo._vittoria);
		assertEquals(3, tavolo._cpuvinc);
		assertFalse(t._imgfrecce.getVisible() || t._tmrgioc1.getEnabled());
		// Once the player's four of a kind is broken, the same call starts the race. The winner
		// P3's time is 0, and P2 and P4 draw times in the difficulty's range.
		hand(0, 1, 3, 1, 1);
		tavolo._cpusceltasotto();
		assertTrue(t._imgfrecce.getVisible() && t._tmrgioc1.getEnabled() && t._urla.IsPlaying());
		assertFalse(t._tmrscambio.getEnabled());
		assertEquals(0, tavolo._tempop3);
		assertTrue(tavolo._tempop2 >= 700 && tavolo._tempop2 < 1100 && tavolo._tempop4 >= 700 && tavolo._tempop4 < 1100);
	}

	@Test
	public void theButtonScoresTheThreeOutcomesAndAFlushEmptiesTheLoser() throws Exception {
		tavolo t = openTable(new Host(), "3");
		assertEquals(200, tavolo._tmin);
		assertEquals(600, tavolo._tmax);
		// the player holds four of a kind: the strictly slowest CPU takes the kg, P3 on a tie
		for (int round = 0; round < 20; round++) {
			hand(0, 2, 2, 2, 2);
			totals(10, 0, 0, 0);
			t._btnmerda.getObject().performClick();
			int[] times = {tavolo._tgioc1, tavolo._tempop2, tavolo._tempop3, tavolo._tempop4};
			for (int seat = 1; seat < 4; seat++)
				assertTrue(times[seat] >= 200 && times[seat] < 600);
			int loser = times[1] > times[2] && times[1] > times[3] ? 1 : times[3] > times[2] && times[3] > times[1] ? 3 : 2;
			int[] expected = {10, 0, 0, 0};
			expected[loser] += tavolo._kg;
			assertEquals(0, times[0]);
			assertArrayEquals(expected, totals());
		}
		// a CPU won the hand (cpuvinc) and the race ran: {cpuvinc, player, P2, P3, P4, seat that loses}
		int[][] races = {{3, 500, 600, 0, 400, 1}, {3, 400, 450, 0, 450, 3}, {2, 500, 0, 700, 700, 3}, {2, 500, 0, 700, 600, 2},
				{4, 500, 600, 650, 0, 2}, {4, 500, 510, 499, 0, 1}, {4, 800, 300, 800, 0, 0}, {3, 300, 300, 0, 300, 0}};
		// In these rows a tie between the player and a CPU goes against the player, and a tie
		// between CPUs against the later seat. For example, {3, 400, 450, 0, 450} gives the kg to
		// P4.
		for (int[] race : races) {
			hand(0, 1, 2, 3, 4);
			totals(0, 0, 0, 0);
			tavolo._vittoria = true;
			tavolo._cpuvinc = (byte) race[0];
			tavolo._tgioc1 = race[1];
			tavolo._tempop2 = race[2];
			tavolo._tempop3 = race[3];
			tavolo._tempop4 = race[4];
			t._btnmerda.getObject().performClick();
			int[] expected = new int[4];
			expected[race[5]] = tavolo._kg;
			assertArrayEquals(Arrays.toString(race), expected, totals());
		}
		// the badges rank the last race by time, equal times in seat order
		assertEquals(List.of("2", "3", "1", "4"), badges(t));
		// nobody holds four of a kind: the player takes the kg and the worst time
		tavolo._vittoria = false;
		totals(10, 0, 0, 0);
		t._btnmerda.getObject().performClick();
		int kg = tavolo._kg;
		// The hand 1, 2, 3, 4 is still dealt and no one has won, so the player is shown a time of
		// 1000 and takes the kg.
		assertEquals("  Tu:1000   (Tot:" + (10 + kg) + ")\n  P2:0   (Tot:0)\n  P3:0   (Tot:0)\n  P4:0   (Tot:0)\n  Hanno assegnato  " + kg + "kg al perdente",
				t._lblrisultati.getText());
		// with scia.txt a first draw of 8 flushes: the loser's total drops to 0
		Files.writeString(t.getFilesDir().toPath().resolve("scia.txt"), " ");
		// scia.txt is written. The test presses until a draw of 8 comes up, for at most 300
		// presses: every other draw adds to the player's 20, while 8 shows "SCIACQUONE!" and sets
		// the total to 0.
		for (int press = 0; ; press++) {
			assertTrue(press < 300);
			totals(20, 0, 0, 0);
			t._btnmerda.getObject().performClick();
			assertEquals(tavolo._kg == 8, texts(t).contains("SCIACQUONE!"));
			if (tavolo._kg == 8) {
				assertEquals(0, tavolo._gtotkg);
				break;
			}
			assertEquals(20 + tavolo._kg, tavolo._gtotkg);
		}
	}

	@Test
	public void theRaceCountsTheTicksAndRanksTheSeats() throws Exception {
		Host host = new Host();
		tavolo t = openTable(host, "0");
		Path dir = t.getFilesDir().toPath();
		// P2 holds four 4s and nobody else holds four of a kind. Once the exchange starts, P2
		// wins, _cpuvinc becomes 2 and the race begins, all within 10100 ms.
		hand(0, 1, 2, 3, 1);
		hand(4, 4, 4, 4, 4);
		hand(8, 1, 2, 3, 2);
		hand(12, 3, 1, 2, 3);
		for (int ms = 0; ms < 10100 && !t._tmrgioc1.getEnabled(); ms += 5)
			host.advance(5);
		assertTrue(t._tmrgioc1.getEnabled() && t._imgfrecce.getVisible());
		assertEquals(2, tavolo._cpuvinc);
		assertFalse(t._tmrscambio.getEnabled());
		// With P3 at 300 and P4 at 800, after 500 ms only P2 (rank 1) and P3 (rank 2) have
		// finished, and the player's ticks are between 450 and 750.
		tavolo._tempop3 = 300;
		tavolo._tempop4 = 800;
		host.advance(500);
		int ticks = tavolo._tgioc1;
		assertTrue(ticks > 450 && ticks < 750);
		assertEquals(List.of("", "1", "2", ""), badges(t));
		// The click freezes the player's ticks. The player ranks third, ahead of P4's 800, and P4
		// as the slowest takes the kg.
		t._btnmerda.getObject().performClick();
		host.advance(100);
		assertEquals(ticks, tavolo._tgioc1);
		assertEquals(List.of("3", "1", "2", "4"), badges(t));
		assertArrayEquals(new int[] {0, 0, 0, tavolo._kg}, totals());
		// A reaction under 1500 and under 750 but not under 450 lowers the first two records, to
		// 1499 and 749, and leaves 451.
		assertEquals(List.of("1499", "749", "451"), read(dir, "velobb.txt", "velobb1.txt", "velobb2.txt"));
		assertTrue(texts(t).contains("Merda reattiva!"));
		// the countdown stays still until Riprendi (the instance made before the phone turned ticks no more)
		int count = tavolo._conttmrscambio;
		host.advance(2100);
		assertEquals(count, tavolo._conttmrscambio);
	}

	@Test
	public void trophiesLeaveTheirMarkerFiles() throws Exception {
		Host host = new Host();
		tavolo t = openTable(host, "3");
		Path dir = t.getFilesDir().toPath();
		// the fifth match won, with 0 kg at the highest difficulty
		tavolo._trofeiparvinte = 4;
		hand(0, 2, 2, 2, 2);
		totals(0, 30, 30, 30);
		t._btnmerda.getObject().performClick();
		assertEquals(List.of("1", "5", "40", " "), read(dir, "PVinte.txt", "partvinte.txt", "livello.txt", "OEZERO.txt"));
		assertTrue(texts(t).containsAll(List.of("Campione assoluto!", "Vinci 5 partite")));
		// a reaction under 450 ticks earns all three speed trophies
		hand(0, 1, 2, 3, 4);
		totals(0, 0, 0, 0);
		tavolo._vittoria = true;
		tavolo._cpuvinc = 2;
		// A time of 100 is under 450, so all three records drop, to 1499, 749 and 449.
		tavolo._tgioc1 = 100;
		tavolo._tempop2 = 0;
		tavolo._tempop3 = 300;
		tavolo._tempop4 = 300;
		t._btnmerda.getObject().performClick();
		assertEquals(List.of("1499", "749", "449"), read(dir, "velobb.txt", "velobb1.txt", "velobb2.txt"));
		assertTrue(texts(t).contains("Merda sonica!"));
		// "Salvezza!": a flush one kg below the end, not at any other total
		Files.writeString(dir.resolve("scia.txt"), " ");
		tavolo._vittoria = false;
		// For each total, the test presses until a press leaves _moltiplica at 0. OSALV.txt is
		// checked before every press, so it must not appear at 20, while after the run at 34 it
		// exists.
		for (int total : new int[] {20, 34})
			for (int press = 0; press == 0 || tavolo._moltiplica != 0; press++) {
				assertTrue(press < 300);
				assertFalse(Files.exists(dir.resolve("OSALV.txt")));
				hand(0, 2, 2, 2, 2);
				totals(total, 0, 0, 0);
				t._btnmerda.getObject().performClick();
			}
		assertTrue(Files.exists(dir.resolve("OSALV.txt")));
		assertTrue(texts(t).contains("Per un pelo!"));
	}

	/** Launches main, opens its first section and presses SinglePlayer, with difficolta.txt set as the settings would. */
	private static tavolo openTable(Host host, String difficulty) throws Exception {
		main m = host.launch(0);
		// difficolta.txt is written before the splash passes and before the table opens, so tavolo
		// reads the chosen value.
		Files.writeString(m.getFilesDir().toPath().resolve("difficolta.txt"), difficulty);
		host.advance(3000);
		m._bme[0].getObject().performClick();
		ViewGroup section = m._ss.getPanel().getObject();
		for (int i = 0; i < section.getChildCount(); i++) {
			View b = section.getChildAt(i);
			// The SinglePlayer button is recognised by its tag 0 among the section's children.
			if (Integer.valueOf(0).equals(b.getTag())) {
				assertEquals("SinglePlayer", ((Button) b).getText().toString());
				b.performClick();
			}
		}
		// 50 ms lets tavolo come to the front before it is returned.
		host.advance(50);
		return (tavolo) host.front();
	}

	private static boolean four(byte[] cards, int first) {
		// Four slots starting at first holding the same value make four of a kind.
		return cards[first] == cards[first + 1] && cards[first] == cards[first + 2] && cards[first] == cards[first + 3];
	}

	/** The cards after the exchange: the player passes to P2, P2 to P3, P3 to P4, P4 to the player. */
	private static byte[] passed(byte[] before) {
		byte[] after = before.clone();
		after[tavolo._inma47] = before[tavolo._inma03];
		after[tavolo._inma811] = before[tavolo._inma47];
		after[tavolo._inma1215] = before[tavolo._inma811];
		after[tavolo._inma03] = before[tavolo._inma1215];
		return after;
	}

	/**
	 * Only values are written; the suits keep whatever was dealt.
	 */
	private static void hand(int first, int... values) {
		for (int i = 0; i < 4; i++)
			tavolo._carta[first + i] = (byte) values[i];
	}

	private static void totals(int player, int p2, int p3, int p4) {
		// tavolo's totals are bytes, so the ints are cast.
		tavolo._gtotkg = (byte) player;
		tavolo._p2kg = (byte) p2;
		tavolo._p3kg = (byte) p3;
		tavolo._p4kg = (byte) p4;
	}

	private static int[] totals() {
		return new int[] {tavolo._gtotkg, tavolo._p2kg, tavolo._p3kg, tavolo._p4kg};
	}

	private static int sumOfTotals() {
		return tavolo._gtotkg + tavolo._p2kg + tavolo._p3kg + tavolo._p4kg;
	}

	/** The rank shown on each seat's badge (player, P2, P3, P4), "" while hidden. */
	private static List<String> badges(tavolo t) {
		String[] shown = new String[4];
		for (int seat = 0; seat < 4; seat++)
			shown[seat] = t._bsc[seat].getVisible() ? t._bsc[seat].getText() : "";
		return List.of(shown);
	}

	private static void showsHand(tavolo t, byte[] cards, byte[] suits) throws Exception {
		ImageViewWrapper[] views = {t._imgc1, t._imgc2, t._imgc3, t._imgc4};
		for (int i = 0; i < 4; i++)
			assertTrue("card " + i, shows(views[i], "cn" + VALUES[cards[i] - 1] + suits[i] + ".png"));
	}

	private static boolean shows(ImageViewWrapper view, String asset) throws Exception {
		// Asset names are lower-cased before opening, and sameAs compares the decoded pixels with
		// the bitmap the view holds.
		try (InputStream in = view.getObject().getContext().getAssets().open(asset.toLowerCase())) {
			return BitmapFactory.decodeStream(in).sameAs(view.getBitmap());
		}
	}

	private static List<String> texts(tavolo t) {
		return Host.texts(t.getWindow().getDecorView());
	}

	private static List<String> read(Path dir, String... names) throws Exception {
		String[] contents = new String[names.length];
		for (int i = 0; i < names.length; i++)
			contents[i] = Files.readString(dir.resolve(names[i]));
		return List.of(contents);
	}
}
