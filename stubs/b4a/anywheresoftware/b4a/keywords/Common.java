// Stand-in for B4A's runtime (anywheresoftware.b4a): the keywords that the generated code calls.
package anywheresoftware.b4a.keywords;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.util.Log;
import android.widget.Toast;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.keywords.constants.KeyCodes;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Random;

public class Common {
	public static final boolean True = true;
	public static final boolean False = false;
	public static final Object Null = null;
	public static float Density = 1f;
	public static final anywheresoftware.b4a.objects.streams.File File = new anywheresoftware.b4a.objects.streams.File();
	public static final DateTime DateTime = new DateTime();
	public static final Gravity Gravity = new Gravity();
	public static final DialogResponse DialogResponse = new DialogResponse();
	public static final KeyCodes KeyCodes = new KeyCodes();
	public static final Colors Colors = new Colors();
	public static final TypefaceWrapper Typeface = new TypefaceWrapper();
	private static final Random random = new Random();

	private static BA withLayout(BA ba) {
		return ba.vg != null ? ba : ba.getActivityBA();
	}

	/** Percent of the activity's width, in pixels. */
	public static int PerXToCurrent(float percent, BA ba) {
		BALayout root = withLayout(ba).vg;
		int width = root.getLayoutParams() != null && root.getLayoutParams().width > 0 ? root.getLayoutParams().width : root.getWidth();
		return (int) (percent / 100f * width);
	}

	/** Percent of the activity's height, in pixels. */
	public static int PerYToCurrent(float percent, BA ba) {
		BALayout root = withLayout(ba).vg;
		int height = root.getLayoutParams() != null && root.getLayoutParams().height > 0 ? root.getLayoutParams().height : root.getHeight();
		return (int) (percent / 100f * height);
	}

	public static int DipToCurrent(int dip) {
		return (int) (dip * BALayout.getDeviceScale());
	}

	public static LayoutValues GetDeviceLayoutValues(BA ba) {
		return new LayoutValues(BA.applicationContext.getResources().getDisplayMetrics());
	}

	public static CanvasWrapper.BitmapWrapper LoadBitmap(String dir, String fileName) throws IOException {
		return LoadBitmapSample(dir, fileName, 0, 0);
	}

	/** The bitmap scaled down by powers of two while it stays at least maxWidth x maxHeight (0: full size). */
	public static CanvasWrapper.BitmapWrapper LoadBitmapSample(String dir, String fileName, int maxWidth, int maxHeight) throws IOException {
		BitmapFactory.Options o = new BitmapFactory.Options();
		if (maxWidth > 0 && maxHeight > 0) {
			o.inJustDecodeBounds = true;
			decode(dir, fileName, o);
			o.inJustDecodeBounds = false;
			o.inSampleSize = 1;
			while (o.outWidth / (o.inSampleSize * 2) >= maxWidth && o.outHeight / (o.inSampleSize * 2) >= maxHeight)
				o.inSampleSize *= 2;
		}
		Bitmap b = decode(dir, fileName, o);
		if (b == null)
			throw new IOException("Not a bitmap: " + fileName);
		CanvasWrapper.BitmapWrapper w = new CanvasWrapper.BitmapWrapper();
		w.setObject(b);
		return w;
	}

	private static Bitmap decode(String dir, String fileName, BitmapFactory.Options o) throws IOException {
		InputStream in = anywheresoftware.b4a.objects.streams.File.OpenInput(dir, fileName).getObject();
		try {
			return BitmapFactory.decodeStream(in, null, o);
		} finally {
			in.close();
		}
	}

	/** A whole number from min (included) to max (excluded). */
	public static int Rnd(int min, int max) {
		return min + random.nextInt(max - min);
	}

	public static boolean Not(boolean value) {
		return !value;
	}

	/** The object that raised the running event. */
	public static Object Sender(BA ba) {
		return BA.senderHolder.get();
	}

	public static void Log(String message) {
		Log.i("B4A", message);
	}

	public static List ArrayToList(Object[] array) {
		List l = new List();
		l.setObject(new ArrayList<Object>(Arrays.asList(array)));
		return l;
	}

	public static void ToastMessageShow(CharSequence message, boolean longDuration) {
		Toast.makeText(BA.applicationContext, message, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
	}

	private static Class<?> moduleClass(BA ba, Object module) throws ClassNotFoundException {
		if (module instanceof Class)
			return (Class<?>) module;
		String name = (String) module;
		return Class.forName(name.length() == 0 ? ba.className : ba.packageName + "." + name.toLowerCase(BA.cul));
	}

	/** Starts a module class (activity), an intent or a module named by a string. */
	public static void StartActivity(BA ba, Object activity) throws ClassNotFoundException {
		Intent i = activity instanceof Intent ? (Intent) activity : new Intent(ba.context, moduleClass(ba, activity));
		if (!(ba.context instanceof android.app.Activity))
			i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		ba.context.startActivity(i);
	}

	public static void StartService(BA ba, Object service) throws ClassNotFoundException {
		ba.context.startService(new Intent(ba.context, moduleClass(ba, service)));
	}

	/** An alarm at the given time whose broadcast, to the service's receiver, starts the service ("" is the calling one). */
	public static void StartServiceAt(BA ba, Object service, long time, boolean duringSleep) throws ClassNotFoundException {
		Class<?> cls = moduleClass(ba, service);
		Class<?> receiver = Class.forName(cls.getName() + "$" + cls.getSimpleName() + "_BR");
		PendingIntent pi = PendingIntent.getBroadcast(ba.context, 1, new Intent(ba.context, receiver),
				PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
		AlarmManager am = (AlarmManager) ba.context.getSystemService(Context.ALARM_SERVICE);
		am.set(duringSleep ? AlarmManager.RTC_WAKEUP : AlarmManager.RTC, time, pi);
	}

	/** Runs the sub of a module (its class) or a class instance later on the main thread. */
	public static void CallSubDelayed(BA ba, Object component, String sub) {
		// This stub only posts the call and queues it until the target resumes; B4A's runtime also
		// starts the target activity or service when it is not running.
		BA.ofComponent(component).raiseEventWhenResumed(sub);
	}

	public static void CallSubDelayed3(BA ba, Object component, String sub, Object argument1, Object argument2) {
		// As in CallSubDelayed, a target module that is not running is not started here, unlike
		// B4A's runtime.
		BA.ofComponent(component).raiseEventWhenResumed(sub, argument1, argument2);
	}

	public static boolean SubExists(BA ba, Object component, String sub) {
		BA target = BA.ofComponent(component);
		return target != null && target.subExists(sub);
	}

	private static AlertDialog.Builder dialog(CharSequence message, CharSequence title, BA ba) {
		return new AlertDialog.Builder(ba.context).setTitle(title).setMessage(message).setCancelable(true);
	}

	public static void Msgbox(CharSequence message, CharSequence title, BA ba) {
		Msgbox.show(dialog(message, title, ba).setPositiveButton("OK", Msgbox.answerListener()));
	}

	/** Buttons with an empty text are left out. Returns DialogResponse.POSITIVE, CANCEL or NEGATIVE. */
	public static int Msgbox2(CharSequence message, CharSequence title, String positive, String cancel, String negative, Bitmap icon, BA ba) {
		AlertDialog.Builder b = dialog(message, title, ba);
		if (positive.length() > 0)
			b.setPositiveButton(positive, Msgbox.answerListener());
		if (cancel.length() > 0)
			b.setNeutralButton(cancel, Msgbox.answerListener());
		if (negative.length() > 0)
			b.setNegativeButton(negative, Msgbox.answerListener());
		if (icon != null)
			b.setIcon(new BitmapDrawable(ba.context.getResources(), icon));
		return Msgbox.show(b);
	}

	/** The index of the chosen item, or DialogResponse.CANCEL. */
	public static int InputList(List items, CharSequence title, int checkedItem, BA ba) {
		CharSequence[] texts = new CharSequence[items.getSize()];
		for (int i = 0; i < texts.length; i++)
			texts[i] = BA.ObjectToCharSequence(items.Get(i));
		return Msgbox.show(new AlertDialog.Builder(ba.context).setTitle(title).setCancelable(true)
				.setSingleChoiceItems(texts, checkedItem, Msgbox.answerListener()));
	}
}
