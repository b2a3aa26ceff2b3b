// Stand-in for B4A's runtime (anywheresoftware.b4a): constants.
package anywheresoftware.b4a.keywords.constants;

public class Colors {
	public static final int Black = 0xff000000;
}
