// Stand-in for B4A's runtime (anywheresoftware.b4a): loads layouts and runs their designer scripts.
package anywheresoftware.b4a.keywords;

import android.util.DisplayMetrics;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.TextViewWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.objects.streams.File.TextReaderWrapper;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.LinkedHashMap;

/**
 * A layout is a text file of the assets, "<name in lower case>.layout", in this stand-in's own
 * format: one view a line, "Type name left top width height [text]", with left and width in
 * percent of the parent's width, top and height in percent of its height (lines starting with #
 * are comments). Type is the wrapper's name without "Wrapper" (Label, Button, EditText, ...).
 * A line that starts with "hidden" gives a view that starts invisible.
 */
public class LayoutBuilder {
	/** A screen whose diagonal is this many dips keeps the sizes as they are. */
	private static final double REFERENCE_DIAGONAL_DIP = Math.hypot(320, 480);
	private static double scaleRate;

	public static class ViewWrapperAndAnchor {
		public final ViewWrapper<?> vw;

		ViewWrapperAndAnchor(ViewWrapper<?> vw) {
			this.vw = vw;
		}
	}

	/**
	 * Creates the layout's views in parent, binds each to the module's field "_<name in lower
	 * case>", wires its events under its name, then runs designerscripts.LS_<name>.LS_general.
	 */
	public static void loadLayout(String name, BA ba, BALayout parent, int width, int height) throws Exception {
		if (height <= 0)
			height = Common.PerYToCurrent(100, ba);
		TextReaderWrapper reader = new TextReaderWrapper();
		reader.Initialize(File.OpenInput(File.getDirAssets(), name + ".layout").getObject());
		LinkedHashMap<String, ViewWrapperAndAnchor> views = new LinkedHashMap<String, ViewWrapperAndAnchor>();
		Object module = ba.activity;
		String line;
		while ((line = reader.ReadLine()) != null) {
			line = line.trim();
			if (line.length() == 0 || line.startsWith("#"))
				continue;
			boolean hidden = line.startsWith("hidden ");
			if (hidden)
				line = line.substring(7).trim();
			String[] p = line.split("\\s+", 7);
			ViewWrapper<?> vw = (ViewWrapper<?>) Class.forName("anywheresoftware.b4a.objects." + p[0] + "Wrapper").newInstance();
			vw.Initialize(ba, p[1]);
			parent.addView(vw.getObject(), new BALayout.LayoutParams(percent(p[2], width), percent(p[3], height),
					percent(p[4], width), percent(p[5], height)));
			if (p.length > 6 && vw instanceof TextViewWrapper)
				((TextViewWrapper<?>) vw).setText(p[6]);
			if (hidden)
				vw.setVisible(false);
			String key = p[1].toLowerCase(BA.cul);
			views.put(key, new ViewWrapperAndAnchor(vw));
			Field f = module.getClass().getField("_" + key);
			f.set(Modifier.isStatic(f.getModifiers()) ? null : module, vw);
		}
		reader.Close();
		try {
			Method script = Class.forName(ba.packageName + ".designerscripts.LS_" + name.toLowerCase(BA.cul))
					.getMethod("LS_general", LinkedHashMap.class, int.class, int.class, float.class);
			script.invoke(null, views, width, height, BALayout.getDeviceScale());
		} catch (ClassNotFoundException e) {
			BA.LogInfo("No designer script for " + name);
		}
	}

	private static int percent(String value, int of) {
		return Math.round(Float.parseFloat(value) * of / 100f);
	}

	public static void setScaleRate(double rate) {
		scaleRate = rate;
	}

	/** The factor of scaleAll: 1 on the reference screen, growing with the diagonal at the scale rate. */
	public static double getScale() {
		DisplayMetrics dm = BA.applicationContext.getResources().getDisplayMetrics();
		double diagonal = Math.hypot(dm.widthPixels, dm.heightPixels) / dm.density;
		return 1 + scaleRate * (diagonal / REFERENCE_DIAGONAL_DIP - 1);
	}

	/** Scales each view's place, size and text by getScale(). */
	public static void scaleAll(LinkedHashMap<String, ViewWrapperAndAnchor> views) {
		double s = getScale();
		for (ViewWrapperAndAnchor v : views.values()) {
			ViewWrapper<?> vw = v.vw;
			vw.SetLayout((int) Math.round(vw.getLeft() * s), (int) Math.round(vw.getTop() * s),
					(int) Math.round(vw.getWidth() * s), (int) Math.round(vw.getHeight() * s));
			if (vw instanceof TextViewWrapper) {
				TextViewWrapper<?> t = (TextViewWrapper<?>) vw;
				t.setTextSize((float) (t.getTextSize() * s));
			}
		}
	}
}
