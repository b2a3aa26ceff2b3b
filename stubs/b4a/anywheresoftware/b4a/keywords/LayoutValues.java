// Stand-in for B4A's runtime (anywheresoftware.b4a): the screen's size.
package anywheresoftware.b4a.keywords;

import android.util.DisplayMetrics;

public class LayoutValues {
	private final double inches;

	LayoutValues(DisplayMetrics dm) {
		inches = Math.hypot(dm.widthPixels / dm.xdpi, dm.heightPixels / dm.ydpi);
	}

	/** The screen's diagonal in inches. */
	public double getApproximateScreenSize() {
		return inches;
	}
}
