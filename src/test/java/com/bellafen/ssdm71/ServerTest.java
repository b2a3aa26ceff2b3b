/*
 * Tests main's exchange with connect.php through an HTTP server backed by SQLite. The tests cover
 * the day's visit counter, the three promoted apps and their icons, section 4's list and its
 * clicks, and the retries when the server or an icon fails. number and today read that database
 * directly, and RichiestaTest reuses them too. Because the app's work runs on real threads, checks
 * either wait on a condition or let a second of real time pass.
 */
package com.bellafen.ssdm71;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;

import anywheresoftware.b4a.keywords.DateTime;

import gameserver.HttpStandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.List;

/** connect.php: the day's visits, the promoted apps of section 4 and their counters. */
@RunWith(RobolectricTestRunner.class)
public class ServerTest {
	private HttpStandIn http;
	private final Host host = new Host();

	@Before
	public void setUp() throws Exception {
		Host.resetModules();
		http = HttpStandIn.start();
	}

	@After
	public void tearDown() {
		http.stop();
	}

	/** The first column of the first row that the query finds in the stand-in's database; the values fill its "?". */
	static int number(HttpStandIn http, String sql, Object... values) {
		// A fresh connection is opened for every call and closed by try-with-resources, so each
		// read sees the server's latest writes.
		try (Connection db = DriverManager.getConnection("jdbc:sqlite:" + http.database());
				PreparedStatement query = db.prepareStatement(sql)) {
			// JDBC numbers its parameters from 1, so values[0] fills the first "?".
			for (int i = 0; i < values.length; i++)
				query.setObject(i + 1, values[i]);
			try (ResultSet rs = query.executeQuery()) {
				return rs.getInt(1);
			}
		} catch (SQLException e) {
			// A failed query becomes an AssertionError, so it fails the calling test instead of
			// needing a throws clause there.
			throw new AssertionError(e);
		}
	}

	/** Today's counter of StatisticheMerda. */
	static int today(HttpStandIn http, String column) {
		// Rows are keyed by the day of the year taken from B4A's DateTime. The column name is
		// joined into the SQL text because a "?" can only stand for a value.
		return number(http, "SELECT " + column + " FROM StatisticheMerda WHERE Giorno = ?", DateTime.GetDayOfYear(DateTime.getNow()));
	}

	/** Starts main and waits for the promoted apps' icons. */
	private main startWithTheApps() throws Exception {
		main m = host.launch(0);
		host.advance(3000);
		// The three icons arrive after the list of apps, so waiting for all three of them covers
		// both.
		host.waitUntil(() -> m._laimm.IsInitialized() && m._laimm.getSize() == 3);
		return m;
	}

	/** Turns the carousel to section 4 (at the left at start) and opens it. */
	private void openSectionFour(main m) {
		m._bme[4].getObject().performClick();
		// 800 ms lets the carousel finish its turn, so the second click opens the section rather
		// than turning it again.
		host.advance(800);
		m._bme[4].getObject().performClick();
		host.advance(500);
	}

	@Test
	public void firstStartCountsTheVisitAndLoadsThePromotedAppsWithTheirIcons() throws Exception {
		// The visit is counted once per start: 0 before the launch, 1 after it.
		assertEquals(0, today(http, "VisiteApp"));
		main m = startWithTheApps();
		assertEquals(1, today(http, "VisiteApp"));
		assertEquals(3, m._lap.getSize());
		for (int i = 0; i < 3; i++)
			assertNotNull(m._laimm.Get(i));
	}

	@Test
	public void sectionFourListsTheAppsWithIconsAndCountsTheView() throws Exception {
		main m = startWithTheApps();
		openSectionFour(m);
		ListView lv = m._lvapp.getObject();
		assertTrue(lv.isShown());
		// Each app row carries two texts, its name and its developer line, and a final row invites
		// others to add their app. Seven texts therefore fill four rows.
		List<String> rows = List.of("Tris Facile", "Sviluppata da: Luca Bianchi", "Dama Veloce", "Sviluppata da: Giulia Rossi",
				"Memory Colori", "Sviluppata da: Marco Verdi", "Aggiungi la tua applicazione");
		assertEquals(rows, Host.texts(lv));
		for (int i = 0; i < 3; i++) {
			// The icon is the first child of each row and must be the very bitmap held in _laimm.
			ImageView icon = (ImageView) ((ViewGroup) lv.getChildAt(i)).getChildAt(0);
			assertSame(m._laimm.Get(i), ((BitmapDrawable) icon.getDrawable()).getBitmap());
		}
		// Opening the section counts one view for each of the three promoted apps.
		host.waitUntil(() -> number(http, "SELECT COUNT(*) FROM GM_Pubblicita WHERE Visualizzazioni = ?", 1) == 3);

		// back, then a second opening: a new, empty list with each row once, each row opening its own app
		m.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		host.advance(500);
		// The carousel is already on section 4, so a single click reopens it.
		m._bme[4].getObject().performClick();
		host.advance(500);
		ListView again = m._lvapp.getObject();
		assertTrue(again.isShown());
		// Four rows rather than eight shows the list was built anew instead of appended to.
		assertEquals(4, again.getAdapter().getCount());
		assertEquals(rows, Host.texts(again));
		// Row 2 is the third app, so its own store page opens.
		again.performItemClick(again.getChildAt(2), 2, 2);
		host.advance(50);
		assertEquals("market://details?id=com.example.memory", host.otherApps.get(0).getDataString());
	}

	@Test
	public void aClickOnAnAppCountsItsOpeningAndOpensItsStorePageTheLastRowWritesToTheAds() throws Exception {
		main m = startWithTheApps();
		openSectionFour(m);
		ListView lv = m._lvapp.getObject();
		lv.performItemClick(lv.getChildAt(1), 1, 1);
		host.advance(50);
		host.waitUntil(() -> number(http, "SELECT Aperture FROM GM_Pubblicita WHERE Package = ?", "com.example.dama") == 1);
		// Only the clicked app's Aperture counter moves; the others still sum to 0.
		assertEquals(0, number(http, "SELECT SUM(Aperture) FROM GM_Pubblicita WHERE Package <> ?", "com.example.dama"));
		assertEquals(1, host.otherApps.size());
		assertEquals(Intent.ACTION_VIEW, host.otherApps.get(0).getAction());
		assertEquals("market://details?id=com.example.dama", host.otherApps.get(0).getDataString());

		// The last row sends an email intent instead of opening a store page, and main stays in
		// front.
		lv.performItemClick(lv.getChildAt(3), 3, 3);
		host.advance(50);
		Intent mail = host.otherApps.get(1);
		assertEquals(Intent.ACTION_SEND, mail.getAction());
		assertArrayEquals(new String[] {"ads@studiocarte.example"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
		assertSame(m, host.front());
	}

	/** The "Error: " lines that querydb logs, one for each query that failed. */
	private static long failedQueries() {
		// Failures are counted from the Robolectric log rather than from the app's state.
		return ShadowLog.getLogs().stream().filter(l -> l.msg.startsWith("Error: ")).count();
	}

	/** Lets a second of real time pass, the main looper running. */
	private void aSecondPasses() throws InterruptedException {
		// The HTTP work runs on real threads, so real time has to pass while waitUntil keeps the
		// main looper going.
		long end = System.currentTimeMillis() + 1000;
		host.waitUntil(() -> System.currentTimeMillis() > end);
	}

	@Test
	public void withTheServerDownQuDoneGetsNoSuccessAndMainAsksThreeTimesMoreThenStops() throws Exception {
		// The server is stopped before the launch, so the visit, the first SELECT and three more
		// SELECTs fail: five errors. After a second has passed the count is still exactly 5, so
		// main stops asking.
		http.stop();
		main m = host.launch(0);
		host.advance(3000);
		// the visit, the SELECT, then three more SELECTs
		host.waitUntil(() -> failedQueries() >= 5);
		aSecondPasses();
		assertEquals(5, failedQueries());
		assertFalse(m._lap.IsInitialized());
		openSectionFour(m);
		// No list was received, so section 4 opens without one and main stays running.
		assertFalse(m._lvapp.IsInitialized());
		assertSame(m, host.front());
		assertFalse(m.isFinishing());
		// A server is started again so that tearDown has a running server to stop.
		http = HttpStandIn.start();
	}

	@Test
	public void anIconThatCannotBeHadIsAskedThreeTimesMoreAndTheAppsBeforeItAreListed() throws Exception {
		// Dama's icon is renamed to a file that does not exist before main starts.
		try (Connection db = DriverManager.getConnection("jdbc:sqlite:" + http.database());
				PreparedStatement missing = db.prepareStatement("UPDATE GM_Pubblicita SET NomeIcona = ? WHERE Package = ?")) {
			missing.setString(1, "nessuna.png");
			missing.setString(2, "com.example.dama");
			missing.executeUpdate();
		}
		main m = host.launch(0);
		host.advance(3000);
		host.waitUntil(() -> http.iconRequests("nessuna.png") >= 4);
		aSecondPasses();
		// The missing icon is asked for once and then three more times. The icon after it is never
		// requested, so the loading stops at the failure.
		assertEquals(4, http.iconRequests("nessuna.png"));
		assertEquals(0, http.iconRequests("memory.png"));
		openSectionFour(m);
		// Only the app before the failed icon is listed, followed by the final row.
		assertEquals(List.of("Tris Facile", "Sviluppata da: Luca Bianchi", "Aggiungi la tua applicazione"), Host.texts(m._lvapp.getObject()));
	}
}
