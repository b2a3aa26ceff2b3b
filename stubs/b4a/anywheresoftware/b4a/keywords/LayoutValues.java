// Stand-in for B4A's runtime (anywheresoftware.b4a): the screen's size.
package anywheresoftware.b4a.keywords;

import android.util.DisplayMetrics;

public class LayoutValues {
	public final int Width;
	public final int Height;
	public final float Scale;
	private final double inches;

	LayoutValues(DisplayMetrics dm) {
		Width = dm.widthPixels;
		Height = dm.heightPixels;
		Scale = dm.density;
		inches = Math.hypot(dm.widthPixels / dm.xdpi, dm.heightPixels / dm.ydpi);
	}

	/** The screen's diagonal in inches. */
	public double getApproximateScreenSize() {
		return inches;
	}
}
