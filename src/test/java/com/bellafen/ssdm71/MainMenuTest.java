/*
 * Checks main's menu under Robolectric with native graphics: one test for each section reached
 * from the carousel, plus tests for its wrap-around, the trophy thresholds and the level
 * arithmetic. Each test resets the modules' statics, then start() launches a first run through
 * Host with a theme answer and waits past the splash. Helpers click, press back, pick spinner
 * items and answer modal dialogs, always advancing Host's clock so the app's posted work runs.
 * State is seeded and read as files in the app's files directory. Places are checked as
 * percentages of the activity's size through x() and y().
 */
package com.bellafen.ssdm71;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.randomaccessfile.RandomAccessFile;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

/** main's menu, each job from main as the start launches it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainMenuTest {
	private static final String REVIEW = "Se ti \u00e8 piaciuto questo gioco metti 5 stelle sul Play Store\n\u272f\u272f\u272f\u272f\u272f\nSe metti 5 stelle la pubblicit\u00e0 si dimezza!";
	/**
	 * Asset names of the two star pictures; assertStar lowercases them before opening.
	 */
	private static final String GIALLA = "Stella-gialla.png", GRIGIA = "Stella-grigia.png";

	private Host host;
	private main m;
	/**
	 * The app's files directory, where the state files are seeded and read back.
	 */
	private Path dir;

	/** The modules' statics outlive a test: each test starts from a fresh process. */
	@Before
	public void freshProcess() throws Exception {
		// Unlike Host.resetModules, set() throws when a field is missing, and richiesta gets only
		// processBA and mostCurrent reset.
		for (Class<?> c : new Class<?>[] { main.class, tavolo.class, multiplayer.class }) {
			set(c, "isFirst", true);
			set(c, "processGlobalsRun", false);
			set(c, "afterFirstLayout", false);
			set(c, "mostCurrent", null);
			set(c, "previousOne", null);
		}
		set(richiesta.class, "processBA", null);
		set(richiesta.class, "mostCurrent", null);
	}

	private static void set(Class<?> c, String field, Object value) throws Exception {
		Field f = c.getDeclaredField(field);
		f.setAccessible(true);
		f.set(null, value);
	}

	/** A first run with the theme given, past the splash. */
	private void start(int theme) {
		// A new Host per start, so the activity stack and the alarm map never carry over between
		// tests.
		host = new Host();
		m = host.launch(theme);
		dir = m.getFilesDir().toPath();
		host.advance(3000);
		// After 3000 ms the splash overlay _bss must be hidden.
		assertFalse(m._bss.getVisible());
	}

	// ---- 1. carousel ----

	@Test
	public void carouselTurnsOnASideClickAndOpensTheCentredOnesSection() throws Exception {
		start(0);
		assertCarousel(0);
		click(m._bme[1].getObject());
		host.advance(100);
		int left = m._bme[1].getLeft();
		// After 100 ms of the turn, button 1 must lie between its side place and the centre. E.g.
		// at width 480 its left is between 120 and 398, which proves the move is animated rather
		// than a jump.
		assertTrue("animated, not jumped: " + left, left < x(83) && left > x(25));
		// The turn is done after 800 ms in all, the same wait used after every turn elsewhere.
		host.advance(700);
		assertCarousel(1);
		click(m._bme[0].getObject());
		host.advance(800);
		assertCarousel(0);

		// Clicking the centred button opens its section instead of turning the carousel.
		click(m._bme[0].getObject());
		assertTrue(m._ss.getVisible());
		host.advance(400);
		for (ViewWrapper<?> b : m._bme)
			assertFalse(b.getVisible());
		assertFalse(m._breg.getVisible());
		assertTrue(texts(m._ss.getObject()).contains("SinglePlayer"));

		back();
		host.advance(400);
		assertFalse(m._ss.getVisible());
		for (ViewWrapper<?> b : m._bme)
			assertTrue(b.getObject().isShown());
		assertTrue(m._breg.getObject().isShown());
		assertCarousel(0);
		assertFalse(m.isFinishing());

		// with the section closed, back leaves the menu
		back();
		assertTrue(m.isFinishing());
	}

	// ---- 2. Gioca ----

	@Test
	public void giocaReviewsOnceThenSinglePlayerStartsTheTable() throws Exception {
		start(0);
		open(0);
		List<String> shown = texts(m._ss.getObject());
		// On the first visit the section also shows the text inviting a rating and its
		// "Recensisci" button.
		assertTrue(shown.containsAll(List.of("SinglePlayer", "Multiplayer", REVIEW, "Recensisci")));

		click(find(m._ss.getObject(), "Recensisci"));
		RandomAccessFile r = new RandomAccessFile();
		r.Initialize(dir.toString(), "recensito.dat", true);
		// The click leaves a 4-byte recensito.dat, which later opens the section without the
		// rating text.
		assertEquals(4, r.getSize());
		r.Close();
		// The store intent lands in otherApps because its target is outside the app's package.
		Intent store = host.otherApps.get(host.otherApps.size() - 1);
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		assertEquals("market://details?id=com.bellafen.ssdm71", store.getDataString());

		back();
		host.advance(400);
		click(m._bme[0].getObject());
		shown = texts(m._ss.getObject());
		// Compared as an exact list, so the rating text and its button must be gone.
		assertEquals(List.of("SinglePlayer", "Multiplayer"), shown);

		click(find(m._ss.getObject(), "SinglePlayer"));
		// Host starts tavolo during the click's advance, so it is already in front here.
		assertTrue(host.front() instanceof tavolo);
	}

	// ---- 3. Trofei ----

	@Test
	public void trofeiListsTheThirteenTrophiesWithTheirStarsAndShowsOne() throws Exception {
		start(0);
		// velobb 1200 (at most 1500) earns trophy 0, 7 wins (at least 5) earn trophy 3, and an
		// existing OPT.txt earns trophy 7, as THRESHOLDS sets out.
		write("velobb.txt", "1200");
		write("PVinte.txt", "7");
		write("OPT.txt", "");
		open(1);
		ListView lv = m._lvtrofei.getObject();
		assertTrue(lv.isShown());
		assertEquals(13, lv.getAdapter().getCount());
		assertEquals(List.of("Merda dura", "Premi il tasto merda prima di 1,5 secondi"), rowTexts(lv, 0));
		assertEquals(List.of("Trofei al 100%", "Completa tutti gli obbiettivi!"), rowTexts(lv, 12));
		for (int i = 0; i < 13; i++)
			assertStar(i == 0 || i == 3 || i == 7 ? GIALLA : GRIGIA, rowStar(lv, i));
		// Opening the list writes the earned count, 3, to both files.
		assertEquals("3", read("nobbc.txt"));
		assertEquals("3", read("punteggio.txt"));

		AlertDialog d = answered(DialogInterface.BUTTON_POSITIVE, () -> shadowOf(lv).performItemClick(0));
		assertEquals("Merda dura", shadowOf(d).getTitle().toString());
		assertEquals("Premi il tasto merda prima di 1,5 secondi", shadowOf(d).getMessage().toString());
		assertStar(GIALLA, ((ImageView) d.findViewById(android.R.id.icon)).getDrawable());
		// The positive button has closed the dialog.
		assertFalse(d.isShowing());

		// Row 4 needs 15 wins, and 7 are not enough, so its dialog shows the grey star.
		d = answered(DialogInterface.BUTTON_POSITIVE, () -> shadowOf(lv).performItemClick(4));
		assertEquals("Merdaccia solida", shadowOf(d).getTitle().toString());
		assertEquals("Vinci 15 partite", shadowOf(d).getMessage().toString());
		assertStar(GRIGIA, ((ImageView) d.findViewById(android.R.id.icon)).getDrawable());
	}

	// ---- 4. Impostazioni ----

	@Test
	public void impostazioniShowsAndWritesTheSettingsAndChangesTheTheme() throws Exception {
		// Answers the first run's theme question with item 2, which the dialog later shows as
		// preselected.
		start(2);
		open(2);
		Spinner donna = m._spndonna.getObject(), fine = m._spnfine.getObject(), diff = m._spndiff.getObject(),
				carte = m._spncarte.getObject();
		assertEquals(2, donna.getCount());
		assertEquals(31, fine.getCount());
		assertEquals("20 kg", fine.getItemAtPosition(0));
		assertEquals("50 kg", fine.getItemAtPosition(30));
		assertEquals(4, diff.getCount());
		assertEquals(2, carte.getCount());
		assertEquals(1, donna.getSelectedItemPosition());
		// Index 15 of 20..50 kg is 35, matching the "(35)" in the label below.
		assertEquals(15, fine.getSelectedItemPosition());
		assertEquals(0, diff.getSelectedItemPosition());
		assertEquals(0, carte.getSelectedItemPosition());
		assertEquals("Valore Donna:(N)", m._lbldonna.getText());
		assertEquals("Fine Partita:(35)", m._lblfine.getText());
		assertEquals("Difficolt\u00e0:(F)", m._lbldiff.getText());
		assertEquals("Tipo Carte:(N)", m._lblcarte.getText());
		// rows one under the other, each spinner beside its label
		int row = y(10) + x(3), top = x(2);
		ViewWrapper<?>[][] rows = { { m._lbldonna, m._spndonna }, { m._lblfine, m._spnfine }, { m._lbldiff, m._spndiff },
				{ m._lblcarte, m._spncarte } };
		for (ViewWrapper<?>[] r : rows) {
			assertPlace(r[0], x(2), top, x(40), y(10));
			assertPlace(r[1], x(42), top, x(55), y(10));
			top += row;
		}
		assertPlace(m._btntema, x(25), top, x(50), (int) (9.3f / 100f * m._activity.getHeight()));

		choose(donna, 0);
		choose(fine, 30);
		choose(diff, 3);
		choose(carte, 1);
		// Choosing item 0 for donna creates scia.txt; fine item 30 writes 50, diff item 3 writes
		// 3, and carte item 1 creates carte.txt.
		assertTrue(Files.exists(dir.resolve("scia.txt")));
		assertEquals("50", read("finepar.txt"));
		assertEquals("3", read("difficolta.txt"));
		assertTrue(Files.exists(dir.resolve("carte.txt")));
		assertEquals("Valore Donna:(S)", m._lbldonna.getText());
		assertEquals("Fine Partita:(50)", m._lblfine.getText());
		assertEquals("Difficolt\u00e0:(E)", m._lbldiff.getText());
		assertEquals("Tipo Carte:(F)", m._lblcarte.getText());
		choose(donna, 1);
		choose(carte, 0);
		// Going back to the first choices deletes the marker files instead of emptying them.
		assertFalse(Files.exists(dir.resolve("scia.txt")));
		assertFalse(Files.exists(dir.resolve("carte.txt")));
		// Dark grey label text belongs to the light theme, the theme in use before the switch.
		assertEquals(0xff232323, m._lbldonna.getObject().getCurrentTextColor());

		// the theme: Chiaro is preselected, Scuro is chosen
		int[] checked = { -2 };
		// Registered before the click, since the theme list is modal and blocks the click's
		// handling until answered.
		Host.whenDialogShows(d -> {
			checked[0] = d.getListView().getCheckedItemPosition();
			shadowOf(d).clickOnItem(1);
		});
		click(m._btntema.getObject());
		assertEquals(2, checked[0]);
		RandomAccessFile r = new RandomAccessFile();
		r.Initialize(dir.toString(), "theme.dat", true);
		assertEquals(1, r.ReadObject(0));
		r.Close();
		// The dark theme sets this prefix, and all the dark assets checked below begin with it.
		assertEquals("S", main._aggiunta);
		assertStar("ssfondover.jpg", m._activity.getObject().getBackground());
		assertStar("stitolo2.png", m._btit.getObject().getBackground());
		assertStar("siconagioca1.png", m._bme[0].getObject().getBackground());
		assertStar("sicona ssdm.png", m._bme[4].getObject().getBackground());
		assertStar("sregol.png", m._breg.getObject().getBackground());
		for (ViewWrapper<?>[] rw : rows)
			assertEquals(0xffffffff, ((TextView) rw[0].getObject()).getCurrentTextColor());
		// Switching the theme keeps the spinners' items and choices.
		assertEquals(31, fine.getCount());
		assertEquals(30, fine.getSelectedItemPosition());
		assertEquals(3, diff.getSelectedItemPosition());
		assertEquals(1, donna.getSelectedItemPosition());
		assertEquals("Fine Partita:(50)", m._lblfine.getText());
	}

	// ---- 5. Profilo ----

	@Test
	public void profiloShowsTheLevelItsNumberProgressAndStats() throws Exception {
		start(0);
		write("velobb.txt", "900");
		write("PGioc.txt", "10");
		write("PVinte.txt", "4");
		open(3);
		// one trophy, 10 games played and 4 won: 1000 + 150 + 320
		assertEquals("Livello: 1470 pt", m._pliv.getText());
		// 1470 points make level 1470 / 1000 + 1 = 2, and progress 470 / 10 = 47.
		assertEquals("2", m._pbnum.getText());
		assertEquals(47, m._ppb.getProgress());
		assertEquals("Partite vinte: 4\nPartite giocate: 10", m._plstats.getText());
		assertTrue(m._pliv.getObject().isShown() && m._pbnum.getObject().isShown() && m._ppb.getObject().isShown());
	}

	// ---- 6. rules ----

	@Test
	public void rulesButtonShowsTheRules() throws Exception {
		start(0);
		// The answer is registered inside answered() before the rules button is clicked.
		AlertDialog d = answered(DialogInterface.BUTTON_POSITIVE, () -> m._breg.getObject().performClick());
		assertEquals("REGOLAMENTO", shadowOf(d).getTitle().toString());
		String rules = shadowOf(d).getMessage().toString();
		assertTrue(rules.startsWith("Lo scopo di questo gioco"));
		assertTrue(rules.endsWith("Grazie da parte di StudioCarte"));
		assertFalse(d.isShowing());
	}

	// ---- 7. secret button ----

	@Test
	public void secretButtonUnlocksItsTrophyOnceAndTogglesTheMusic() throws Exception {
		start(0);
		// Music plays and pulseg.txt holds 0 on a first run.
		assertTrue(m._mp.IsPlaying());
		assertEquals("0", read("pulseg.txt"));
		View logo = m._btit.getObject();

		click(logo);
		assertFalse(m._mp.IsPlaying());
		// The first click of the logo stops the music, writes 2 and adds one unlock banner.
		assertEquals("2", read("pulseg.txt"));
		assertEquals(1, count(m._activity.getObject(), "Pulsante segreto!"));
		assertTrue(texts(m._activity.getObject()).contains("Pulsante segreto!"));
		host.advance(500);
		ViewWrapper<View> unlocked = new ViewWrapper<>();
		unlocked.setObject((View) find(m._activity.getObject(), "Pulsante segreto!").getParent());
		// Checked after 500 ms, once the banner's parent has settled at the top centre.
		assertPlace(unlocked, x(25), y(0.3f), x(50), y(10));
		assertTrue(unlocked.getObject().isShown());
		assertEquals(1, main._numtrofeicomp());
		// After 7000 ms in all, the banner is no longer visible.
		host.advance(6500);
		assertFalse(texts(m._activity.getObject()).contains("Pulsante segreto!"));

		click(logo);
		assertTrue(m._mp.IsPlaying());
		click(logo);
		assertFalse(m._mp.IsPlaying());
		assertEquals("2", read("pulseg.txt"));
		// Further clicks only toggle the music: pulseg.txt stays 2 and no second banner is added.
		// count() still finds the old view because it ignores visibility, unlike texts().
		assertEquals(1, count(m._activity.getObject(), "Pulsante segreto!"));
		assertFalse(texts(m._activity.getObject()).contains("Pulsante segreto!"));
		open(1);
		// The secret button's trophy is row 6 of the list.
		assertStar(GIALLA, rowStar(m._lvtrofei.getObject(), 6));
	}

	// ---- 8. name ----

	@Test
	public void nameFieldWritesEachChange() throws Exception {
		start(0);
		// A first run writes the field's default text to the file.
		assertEquals("Nome in multiplayer qui.", read("nome1.txt"));
		TextView name = m._edtnome.getObject();
		assertTrue(name.isShown());
		name.setText("Mario");
		// Every change is written at once, including an append and an empty text.
		assertEquals("Mario", read("nome1.txt"));
		name.append("!");
		assertEquals("Mario!", read("nome1.txt"));
		name.setText("");
		assertEquals("", read("nome1.txt"));
	}

	// ---- the rules these rest on ----

	@Test
	public void carouselWrapsAroundBothWays() throws Exception {
		start(0);
		for (int step = 1; step <= 5; step++) {
			// Clicking the right neighbour each time centres 1, 2, 3, 4, then 0, so the carousel
			// wraps forward.
			click(m._bme[step % 5].getObject());
			host.advance(800);
			assertCarousel(step % 5);
		}
		for (int step = 1; step <= 5; step++) {
			// Clicking the left neighbour each time centres 4, 3, 2, 1, then 0, so it wraps
			// backward too.
			int c = (5 - step) % 5;
			click(m._bme[c].getObject());
			host.advance(800);
			assertCarousel(c);
		}
	}

	/** From none earned: a file given this content (or the app "ssdm71.picbook" installed), then the trophies earned. */
	private static final Object[][] THRESHOLDS = {
			{ "velobb.txt", "1500", 0 }, { "velobb.txt", "1501" },
			{ "velobb1.txt", "750", 1 }, { "velobb1.txt", "751" },
			{ "velobb2.txt", "450", 2 }, { "velobb2.txt", "451" },
			{ "@wins", "4" }, { "@wins", "5", 3 }, { "@wins", "14", 3 }, { "@wins", "15", 3, 4 },
			{ "@wins", "29", 3, 4 }, { "@wins", "30", 3, 4, 5 },
			{ "pulseg.txt", "1" }, { "pulseg.txt", "2", 6 },
			{ "OPT.txt", "", 7 }, { "OEZERO.txt", "", 8 }, { "O3SC.txt", "", 9 }, { "OSALV.txt", "", 10 },
			{ "@picbook", "", 11 } };

	@Test
	public void trophyThresholdsOfTheListAndOfTheCount() throws Exception {
		start(0);
		open(1);
		for (Object[] t : THRESHOLDS) {
			// Each row runs twice: wins in PVinte.txt are read by the list, and wins in
			// partvinte.txt by the count.
			for (String wins : new String[] { "PVinte.txt", "partvinte.txt" }) {
				// Every row starts from nothing earned, so only the row's own file decides the
				// result.
				noneEarned();
				if (t[0].equals("@picbook"))
					installPicbook();
				else
					write(t[0].equals("@wins") ? wins : (String) t[0], (String) t[1]);
				List<Integer> earned = new ArrayList<>();
				// Entries from index 2 on are the trophies the row must earn; a row with two
				// entries earns none.
				for (int i = 2; i < t.length; i++)
					earned.add((Integer) t[i]);
				String what = t[0] + "=" + t[1] + " in " + wins;
				if (wins.equals("PVinte.txt")) {
					// the list reads PVinte.txt
					main._aprisezione(1);
					ListView lv = m._lvtrofei.getObject();
					for (int i = 0; i < 13; i++) {
						boolean yes = earned.contains(i);
						// Each adapter item starts with "1" when earned and "0" when not.
						assertEquals(what + " #" + i, yes ? "1" : "0", ((String) lv.getAdapter().getItem(i)).substring(0, 1));
						assertStar(yes ? GIALLA : GRIGIA, rowStar(lv, i));
					}
					assertEquals(what, String.valueOf(earned.size()), read("punteggio.txt"));
				} else {
					// the count reads partvinte.txt
					assertEquals(what, earned.size(), main._numtrofeicomp());
				}
			}
		}
		// "Trofei al 100%": all twelve others, or one short
		for (boolean all : new boolean[] { true, false }) {
			// With 30 wins the list earns all twelve others; with 29, trophy 5 (30 wins) is lost.
			// That gives 12 and 13 for all, or 11 and 11 when one is short, since the
			// hundred-percent trophy is then not earned.
			earnAll();
			if (!all)
				write("PVinte.txt", "29");
			main._aprisezione(1);
			assertStar(all ? GIALLA : GRIGIA, rowStar(m._lvtrofei.getObject(), 12));
			assertEquals(all ? "12" : "11", read("nobbc.txt"));
			assertEquals(all ? "13" : "11", read("punteggio.txt"));
		}
		earnAll();
		// The count covers the twelve without "Trofei al 100%".
		assertEquals(12, main._numtrofeicomp());
	}

	@Test
	public void levelArithmeticOfTheProfile() throws Exception {
		start(0);
		open(3);
		// trophies, played, won -> points, level number, progress within the thousand
		int[][] cases = { { 0, 0, 0, 0, 1, 0 }, { 0, 61, 1, 995, 1, 99 }, { 1, 0, 0, 1000, 2, 0 }, { 1, 1, 0, 1015, 2, 1 },
				{ 0, 2, 12, 990, 1, 99 }, { 9, 61, 1, 9995, 10, 99 }, { 10, 0, 0, 10000, 11, 0 }, { 10, 1, 1, 10095, 11, 9 },
				{ 12, 20, 30, 14700, 15, 70 } };
		for (int[] c : cases) {
			// earnFirst sets trophies through partvinte.txt, which the count reads, while
			// PVinte.txt carries the won games for points and stats.
			earnFirst(c[0]);
			write("PGioc.txt", String.valueOf(c[1]));
			write("PVinte.txt", String.valueOf(c[2]));
			main._aprisezione(3);
			String what = java.util.Arrays.toString(c);
			assertEquals(what, c[0], main._numtrofeicomp());
			assertEquals(what, "Livello: " + c[3] + " pt", m._pliv.getText());
			assertEquals(what, String.valueOf(c[4]), m._pbnum.getText());
			assertEquals(what, c[5], m._ppb.getProgress());
			assertEquals(what, "Partite vinte: " + c[2] + "\nPartite giocate: " + c[1], m._plstats.getText());
		}
	}

	// ---- helpers ----

	private void noneEarned() throws Exception {
		// Each value is one past its threshold, with no wins, pulseg.txt at 0, no marker files and
		// no picbook package.
		write("velobb.txt", "1501");
		write("velobb1.txt", "751");
		write("velobb2.txt", "451");
		write("PVinte.txt", "0");
		write("partvinte.txt", "0");
		write("pulseg.txt", "0");
		for (String f : new String[] { "OPT.txt", "OEZERO.txt", "O3SC.txt", "OSALV.txt" })
			Files.deleteIfExists(dir.resolve(f));
		shadowOf(m.getPackageManager()).removePackage("ssdm71.picbook");
	}

	/** The first n trophies of the count earned, the others not. */
	private void earnFirst(int n) throws Exception {
		noneEarned();
		// The count's trophies in order; the twelfth, index 11, is the picbook package rather than
		// a file.
		String[][] files = { { "velobb.txt", "1" }, { "velobb1.txt", "1" }, { "velobb2.txt", "1" }, { "partvinte.txt", "5" },
				{ "partvinte.txt", "15" }, { "partvinte.txt", "30" }, { "pulseg.txt", "2" }, { "OPT.txt", "" },
				{ "OEZERO.txt", "" }, { "O3SC.txt", "" }, { "OSALV.txt", "" } };
		for (int i = 0; i < n; i++)
			if (i < files.length)
				write(files[i][0], files[i][1]);
			else
				installPicbook();
	}

	/** All twelve trophies that "Trofei al 100%" asks for, in the list's files and in the count's. */
	private void earnAll() throws Exception {
		earnFirst(12);
		// The list reads PVinte.txt, where 30 wins earn all three wins trophies.
		write("PVinte.txt", "30");
	}

	private void installPicbook() {
		android.content.pm.PackageInfo p = new android.content.pm.PackageInfo();
		p.packageName = "ssdm71.picbook";
		p.applicationInfo = new android.content.pm.ApplicationInfo();
		p.applicationInfo.packageName = p.packageName;
		shadowOf(m.getPackageManager()).installPackage(p);
	}

	/** Opens a section as a user does: turns the carousel right until it is centred, then clicks it. */
	private void open(int section) {
		// An open section is closed first, since the carousel is hidden while it shows.
		if (m._ss.getVisible()) {
			back();
			host.advance(400);
		}
		// Turning always to the right takes at most four turns to centre any section.
		while (centred() != section) {
			click(m._bme[(centred() + 1) % 5].getObject());
			host.advance(800);
		}
		click(m._bme[section].getObject());
		host.advance(400);
		assertTrue(m._ss.getObject().isShown());
	}

	private int centred() {
		// The centred button is the one at x(25), y(43); if none is there, every button's place is
		// reported in the failure.
		for (int i = 0; i < 5; i++)
			if (m._bme[i].getLeft() == x(25) && m._bme[i].getTop() == y(43))
				return i;
		StringBuilder sb = new StringBuilder();
		for (ViewWrapper<?> b : m._bme)
			sb.append(" ").append(b.getLeft()).append(",").append(b.getTop());
		throw new AssertionError("no centred button:" + sb + " W=" + m._activity.getWidth());
	}

	/** Button c centred, its neighbours at the sides, the other two off the screen. */
	private void assertCarousel(int c) {
		assertPlace(m._bme[c], x(25), y(43), x(50), x(50));
		assertPlace(m._bme[(c + 1) % 5], x(83), y(54), x(30), x(30));
		// The left neighbour starts at -x(13), partly off the screen.
		assertPlace(m._bme[(c + 4) % 5], -x(13), y(54), x(30), x(30));
		for (int i : new int[] { (c + 2) % 5, (c + 3) % 5 }) {
			ViewWrapper<?> b = m._bme[i];
			// A hidden button counts as off the screen when it starts at or past the right edge,
			// or ends at or before the left edge.
			assertTrue("button " + i + " off the screen", b.getLeft() >= x(100) || b.getLeft() + b.getWidth() <= 0);
			assertEquals(y(54), b.getTop());
		}
	}

	private static void assertPlace(ViewWrapper<?> v, int left, int top, int width, int height) {
		assertEquals("left", left, v.getLeft());
		assertEquals("top", top, v.getTop());
		assertEquals("width", width, v.getWidth());
		assertEquals("height", height, v.getHeight());
	}

	private int x(float percent) {
		// Truncates toward zero, e.g. 83% of 480 is 398.4, giving 398.
		return (int) (percent / 100f * m._activity.getWidth());
	}

	private int y(float percent) {
		return (int) (percent / 100f * m._activity.getHeight());
	}

	private void click(View v) {
		// Only a view on the screen may be clicked, as a user could.
		assertTrue("clickable on the screen", v.isShown());
		v.performClick();
		host.advance(20);
	}

	private void back() {
		// A full press needs both the down and the up event.
		m.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		m.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		host.advance(20);
	}

	/** A user's choice in a spinner. */
	private void choose(Spinner s, int position) {
		assertTrue(s.isShown());
		s.setSelection(position);
		// The advance lets the app's reaction to the selection run before files and labels are
		// read.
		host.advance(100);
	}

	/** Runs what shows a modal dialog, answering it with the button given; the dialog shown. */
	private AlertDialog answered(int button, Runnable action) {
		// Registered before the action because the dialog is modal and would block the action
		// until answered.
		host.answer(button);
		action.run();
		host.advance(20);
		// After the answer, the latest dialog is the one just shown.
		AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
		assertNotNull(d);
		return d;
	}

	private static View rowOf(ListView lv, int i) {
		// Builds a fresh row view with no view to reuse, independent of what the list shows on
		// screen.
		return lv.getAdapter().getView(i, null, lv);
	}

	private static Drawable rowStar(ListView lv, int i) {
		// A row is a LinearLayout with the star image at child 0 and a layout of title and text at
		// child 1.
		return ((ImageView) ((LinearLayout) rowOf(lv, i)).getChildAt(0)).getDrawable();
	}

	private static List<String> rowTexts(ListView lv, int i) {
		LinearLayout texts = (LinearLayout) ((LinearLayout) rowOf(lv, i)).getChildAt(1);
		return List.of(((TextView) texts.getChildAt(0)).getText().toString(), ((TextView) texts.getChildAt(1)).getText().toString());
	}

	/** The drawable shows the asset's picture. */
	private void assertStar(String asset, Drawable d) throws Exception {
		Bitmap shown = ((BitmapDrawable) d).getBitmap();
		Bitmap expected;
		// Asset names are opened in lowercase, e.g. "Stella-gialla.png" as "stella-gialla.png".
		try (InputStream in = m.getAssets().open(asset.toLowerCase())) {
			expected = BitmapFactory.decodeStream(in);
		}
		// sameAs compares pixels, which relies on the native graphics mode set on the class.
		assertTrue("shows " + asset, shown.sameAs(expected));
	}

	/**
	 * Depth-first, returning the first TextView whose text matches exactly, whether visible or
	 * not, or null when none does.
	 */
	private static View find(View v, String text) {
		if (v instanceof TextView && ((TextView) v).getText().toString().equals(text))
			return v;
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				View f = find(((ViewGroup) v).getChildAt(i), text);
				if (f != null)
					return f;
			}
		return null;
	}

	private static int count(View v, String text) {
		// Counts matching text views whether visible or not, unlike texts().
		int n = v instanceof TextView && ((TextView) v).getText().toString().equals(text) ? 1 : 0;
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
				n += count(((ViewGroup) v).getChildAt(i), text);
		return n;
	}

	private static List<String> texts(View v) {
		return Host.texts(v);
	}

	private void write(String name, String text) throws Exception {
		// Overwrites any old content; an empty text leaves an empty marker file, such as OPT.txt.
		Files.writeString(dir.resolve(name), text);
	}

	private String read(String name) throws Exception {
		return Files.readString(dir.resolve(name));
	}
}
