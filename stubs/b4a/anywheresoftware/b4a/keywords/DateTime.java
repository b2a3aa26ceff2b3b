// Stand-in for B4A's runtime (anywheresoftware.b4a): dates and times in milliseconds.
package anywheresoftware.b4a.keywords;

import java.util.Calendar;

public class DateTime {
	public static long getNow() {
		return System.currentTimeMillis();
	}

	public static int GetDayOfYear(long ticks) {
		Calendar c = Calendar.getInstance();
		c.setTimeInMillis(ticks);
		return c.get(Calendar.DAY_OF_YEAR);
	}
}
