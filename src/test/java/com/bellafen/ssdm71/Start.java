/*
 * Prints rather than checks. The FTP and HTTP servers come up, main starts and passes the splash,
 * and once main holds its promoted apps list the whole window is drawn into a bitmap. That bitmap
 * is saved as a PNG and the visible texts are printed. Both servers are stopped in finally, even
 * when a step throws.
 */
package com.bellafen.ssdm71;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import gameserver.FtpStandIn;
import gameserver.HttpStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * The start: the game's server stand-ins come up, then main is launched as the phone's launcher
 * would, the first-run theme question gets its first item, the splash passes, a picture of the
 * screen is saved to target/start-screen.png and the texts shown are printed. Run by the README's
 * start command; its name keeps it out of a plain "mvn test".
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
	@Test
	public void start() throws Exception {
		FtpStandIn ftp = FtpStandIn.start();
		HttpStandIn http = HttpStandIn.start();
		try {
			Host host = new Host();
			host.launch(0);
			host.advance(3000);
			// Waiting for _lap means the picture is taken only after main has received its
			// promoted apps.
			host.waitUntil(() -> main.mostCurrent._lap.IsInitialized());
			View screen = host.front().getWindow().getDecorView();
			// The bitmap matches the decor view's size. The native graphics mode is what makes the
			// drawing produce real pixels.
			Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
			screen.draw(new Canvas(picture));
			try (FileOutputStream out = new FileOutputStream("target/start-screen.png")) {
				// PNG is lossless, so Android ignores the quality argument of 100 for this format.
				picture.compress(Bitmap.CompressFormat.PNG, 100, out);
			}
			System.out.println("== " + host.front().getClass().getSimpleName() + " shows ==");
			for (String text : Host.texts(screen))
				System.out.println(text);
			System.out.println("== picture: target/start-screen.png ==");
		} finally {
			ftp.stop();
			http.stop();
		}
	}
}
