// Stand-in for the ad SDK that the app's ad wrappers (com.example.airpush) call: it shows no ad.
package com.aslzprnsx.kfnqfjqxy214072;

import android.app.Activity;
import android.util.Log;

public class Prm {
	private final Activity activity;

	public Prm(Activity activity, Object listener, boolean caching) {
		this.activity = activity;
	}

	private void noAd(String kind) {
		Log.i("Prm", "No " + kind + " ad is shown in " + activity.getClass().getSimpleName());
	}

	public void runSmartWallAd() {
		noAd("smart wall");
	}

	public void run360Ad(Activity activity, int delay, boolean cache, Object listener) {
		noAd("360");
	}

	public void runBannerAd(Activity activity, boolean onTop) {
		noAd(onTop ? "top banner" : "bottom banner");
	}
}
