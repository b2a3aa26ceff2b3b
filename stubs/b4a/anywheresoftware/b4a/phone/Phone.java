// Stand-in for B4A's Phone library: screen orientation and e-mail intents.
package anywheresoftware.b4a.phone;

import android.content.Intent;
import android.content.pm.ActivityInfo;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;

public class Phone {
	/** 0 landscape, 1 portrait, any other value lets the sensor decide, for the module's activity. */
	public static void SetScreenOrientation(BA ba, int orientation) {
		int o = orientation == 0 ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
				: orientation == 1 ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT : ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
		ba.getActivityBA().activity.setRequestedOrientation(o);
	}

	public static class Email {
		public String Subject = "";
		public String Body = "";
		public final List To = new List();

		public Email() {
			To.Initialize();
		}

		/** An intent that sends the message with the user's mail app. */
		public Intent GetIntent() {
			String[] to = new String[To.getSize()];
			for (int i = 0; i < to.length; i++)
				to[i] = String.valueOf(To.Get(i));
			Intent i = new Intent(Intent.ACTION_SEND);
			i.setType("message/rfc822");
			i.putExtra(Intent.EXTRA_EMAIL, to);
			i.putExtra(Intent.EXTRA_SUBJECT, Subject);
			i.putExtra(Intent.EXTRA_TEXT, Body);
			return i;
		}
	}
}
