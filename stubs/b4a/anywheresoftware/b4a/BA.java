// Stand-in for B4A's runtime (anywheresoftware.b4a), written from the generated code's calls.
package anywheresoftware.b4a;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

/** One per module process (processBA), per activity instance (activityBA) and per class instance. */
public class BA {
	public static final Handler handler = new Handler(Looper.getMainLooper());
	public static Context applicationContext;
	public static final Locale cul = Locale.US;
	public static final ThreadLocal<Object> senderHolder = new ThreadLocal<Object>();

	public final Context context;
	public final Activity activity;
	public final BALayout vg;
	public final String packageName;
	public final String className;
	public final SharedProcessBA sharedProcessBA;
	public HashMap<String, Method> htSubs;
	public Service service;
	private final BA processBA;
	private final Object target;
	private BA parent;

	public static class SharedProcessBA {
		public WeakReference<BA> activityBA;
		boolean paused = true;
		final ArrayList<Runnable> waitingForResume = new ArrayList<Runnable>();
	}

	/** A module's process BA (processBA null) or an activity instance's BA. */
	public BA(Context context, BALayout vg, BA processBA, String packageName, String className) {
		applicationContext = context.getApplicationContext();
		this.context = context;
		this.activity = context instanceof Activity ? (Activity) context : null;
		this.vg = vg;
		this.processBA = processBA;
		this.packageName = packageName;
		this.className = className;
		this.target = null;
		if (processBA == null) {
			sharedProcessBA = new SharedProcessBA();
		} else {
			sharedProcessBA = processBA.sharedProcessBA;
			htSubs = processBA.htSubs;
		}
	}

	/** A class instance's BA: its subs run on the instance. */
	public BA(BA parent, Object target, HashMap<String, Method> htSubs, String className) {
		this.context = parent.context;
		this.activity = parent.activity;
		this.vg = parent.vg;
		this.processBA = null;
		this.packageName = parent.packageName;
		this.className = className;
		this.target = target;
		this.htSubs = htSubs;
		this.sharedProcessBA = new SharedProcessBA();
		this.sharedProcessBA.paused = false;
		this.parent = parent;
	}

	public void loadHtSubs(Class<?> cls) {
		htSubs = new HashMap<String, Method>();
		for (Method m : cls.getDeclaredMethods()) {
			if (m.getName().startsWith("_")) {
				m.setAccessible(true);
				htSubs.put(m.getName().substring(1).toLowerCase(cul), m);
			}
		}
	}

	public boolean subExists(String sub) {
		return htSubs != null && htSubs.containsKey(sub.toLowerCase(cul));
	}

	/** The activity BA of this module (or of the module that created this class instance). */
	public BA getActivityBA() {
		if (parent != null)
			return parent.getActivityBA();
		if (activity != null)
			return this;
		return sharedProcessBA.activityBA == null ? null : sharedProcessBA.activityBA.get();
	}

	public boolean runHook(String hookName, Object target, Object[] args) {
		return false;
	}

	/**
	 * Always false in this stub, unlike B4A's runtime, which returns true when the app runs in its
	 * shell (rapid debug) mode.
	 */
	public static boolean isShellModeRuntimeCheck(BA ba) {
		return false;
	}

	public void setActivityPaused(boolean value) {
		sharedProcessBA.paused = value;
		if (!value) {
			ArrayList<Runnable> waiting = new ArrayList<Runnable>(sharedProcessBA.waitingForResume);
			sharedProcessBA.waitingForResume.clear();
			for (Runnable r : waiting)
				handler.post(r);
		}
	}

	public boolean isActivityPaused() {
		return sharedProcessBA.paused;
	}

	public void onActivityResult(int requestCode, int resultCode, android.content.Intent data) {
		// In this stub the result is only logged; B4A's runtime passes it on to the object that
		// started the activity for a result.
		LogInfo("Activity result " + requestCode + ": " + resultCode);
	}

	public Object raiseEvent(Object sender, String event, Object... params) {
		return raiseEvent2(sender, false, event, false, params);
	}

	public Object raiseEvent2(Object sender, boolean allowDuringPause, String event, boolean throwErrorIfMissing, Object... params) {
		if (processBA != null)
			return processBA.raiseEvent2(sender, allowDuringPause, event, throwErrorIfMissing, params);
		Method m = htSubs == null ? null : htSubs.get(event.toLowerCase(cul));
		if (m == null) {
			if (throwErrorIfMissing)
				throw new RuntimeException("Sub " + event + " was not found.");
			return null;
		}
		if (!allowDuringPause && isActivityPaused()) {
			LogInfo("Ignoring event (paused): " + event);
			return null;
		}
		Object previous = senderHolder.get();
		senderHolder.set(sender);
		try {
			return m.invoke(target, params);
		} catch (InvocationTargetException e) {
			Throwable cause = e.getCause();
			if (cause instanceof RuntimeException)
				throw (RuntimeException) cause;
			throw new RuntimeException(cause);
		} catch (IllegalAccessException e) {
			throw new RuntimeException(e);
		} finally {
			senderHolder.set(previous);
		}
	}

	/** Runs the sub on the main thread; a paused activity module gets it when it resumes. */
	public void raiseEventWhenResumed(final String event, final Object... params) {
		handler.post(new Runnable() {
			@Override
			public void run() {
				if (isActivityPaused())
					sharedProcessBA.waitingForResume.add(this);
				else
					raiseEvent2(null, false, event, false, params);
			}
		});
	}

	/** The BA that runs the subs of a module class (its static processBA) or of a class instance. */
	public static BA ofComponent(Object component) {
		try {
			if (component instanceof Class) {
				return (BA) ((Class<?>) component).getField("processBA").get(null);
			}
			if (component instanceof B4AClass.ImplB4AClass)
				return ((B4AClass.ImplB4AClass) component).getBA();
		} catch (ReflectiveOperationException e) {
			throw new RuntimeException(e);
		}
		throw new IllegalArgumentException("Not a module or class instance: " + component);
	}

	public static int switchObjectToInt(Object test, Object... values) {
		for (int i = 0; i < values.length; i++) {
			Object v = values[i];
			if (test instanceof Number && v instanceof Number) {
				if (((Number) test).doubleValue() == ((Number) v).doubleValue())
					return i;
			} else if (v == null ? test == null : v.equals(test)) {
				return i;
			}
		}
		return -1;
	}

	public static String NumberToString(double value) {
		if (value == Math.rint(value) && !Double.isInfinite(value) && Math.abs(value) < 1e18)
			return Long.toString((long) value);
		return new BigDecimal(Double.toString(value)).stripTrailingZeros().toPlainString();
	}

	public static String NumberToString(float value) {
		return NumberToString(Double.parseDouble(Float.toString(value)));
	}

	public static String NumberToString(int value) {
		return Integer.toString(value);
	}

	public static String NumberToString(long value) {
		return Long.toString(value);
	}

	public static double ObjectToNumber(Object o) {
		if (o instanceof Number)
			return ((Number) o).doubleValue();
		if (o instanceof Boolean)
			return (Boolean) o ? 1 : 0;
		return Double.parseDouble(String.valueOf(o).trim());
	}

	public static String ObjectToString(Object o) {
		return String.valueOf(o);
	}

	public static boolean ObjectToBoolean(Object o) {
		if (o instanceof Boolean)
			return (Boolean) o;
		return Boolean.parseBoolean(String.valueOf(o));
	}

	public static CharSequence ObjectToCharSequence(Object o) {
		if (o instanceof CharSequence)
			return (CharSequence) o;
		return String.valueOf(o);
	}

	public static void LogInfo(String message) {
		Log.i("B4A", message);
	}

	/** Implemented by class modules for the shell mode; events go through htSubs here. */
	public interface SubDelegator {
		Object SubNotFound = new Object();
		Object callSub(String sub, Object sender, Object[] args) throws Exception;
	}

	@Retention(RetentionPolicy.RUNTIME)
	public @interface ActivityObject {
	}

	@Retention(RetentionPolicy.RUNTIME)
	public @interface ShortName {
		String value();
	}
}
