/*
 * Checks main's first start and a later one. After the first launch, theme.dat and the settings
 * text files hold their first-run values, the five menu buttons sit directly on the activity, and
 * the splash hides after three seconds. A new main launched after the first one finishes shows a
 * dialog with no item list and leaves _aggiunta at "S".
 */
package com.bellafen.ssdm71;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.view.View;

import anywheresoftware.b4a.randomaccessfile.RandomAccessFile;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.file.Files;
import java.nio.file.Path;

@RunWith(RobolectricTestRunner.class)
public class MainStartTest {
	@Test
	public void firstRunAsksTheThemeWritesTheFilesAndShowsTheMenu() throws Exception {
		Host host = new Host();
		main m = host.launch(1);
		Path dir = m.getFilesDir().toPath();
		RandomAccessFile r = new RandomAccessFile();
		// Position 0 of theme.dat holds the stored theme answer, and it must read 1 after this
		// launch.
		r.Initialize(dir.toString(), "theme.dat", true);
		assertEquals(1, r.ReadObject(0));
		r.Close();
		assertEquals("S", main._aggiunta);
		assertEquals("35", Files.readString(dir.resolve("finepar.txt")));
		assertEquals("0", Files.readString(dir.resolve("difficolta.txt")));
		assertEquals("1501", Files.readString(dir.resolve("velobb.txt")));
		assertEquals("0", Files.readString(dir.resolve("PGioc.txt")));
		for (int i = 0; i < 5; i++) {
			View b = m._bme[i].getObject();
			assertTrue(b.isShown());
			assertTrue(b.getParent() == m._activity.getObject());
		}
		assertTrue(m._bss.getVisible());
		// _bss is visible right after launch and hidden once 3000 ms of looper time have passed.
		host.advance(3000);
		assertFalse(m._bss.getVisible());

		m.finish();
		host.advance(5);
		host.answer(DialogInterface.BUTTON_NEGATIVE); // richiesta's second start asks main to show its prompt
		main again = host.launch(-1);
		// The relaunch builds a fresh main rather than reviving the finished instance.
		assertTrue(again != m);
		assertNull(Host.dialog().getListView());
		assertEquals("S", main._aggiunta);
	}
}
