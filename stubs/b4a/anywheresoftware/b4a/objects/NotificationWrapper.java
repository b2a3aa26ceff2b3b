// Stand-in for B4A's runtime (anywheresoftware.b4a): a status bar notification.
package anywheresoftware.b4a.objects;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import anywheresoftware.b4a.BA;

public class NotificationWrapper extends AbsObjectWrapper<Notification.Builder> {
	static final String CHANNEL = "default";
	static NotificationManager manager() {
		NotificationManager nm = (NotificationManager) BA.applicationContext.getSystemService(Context.NOTIFICATION_SERVICE);
		if (nm.getNotificationChannel(CHANNEL) == null)
			nm.createNotificationChannel(new NotificationChannel(CHANNEL, "Notifiche", NotificationManager.IMPORTANCE_DEFAULT));
		return nm;
	}

	public void Initialize() {
		manager();
		setObject(new Notification.Builder(BA.applicationContext, CHANNEL).setAutoCancel(true));
	}

	/** The drawable resource of that name. */
	public void setIcon(String name) {
		Context c = BA.applicationContext;
		getObject().setSmallIcon(c.getResources().getIdentifier(name, "drawable", c.getPackageName()));
	}

	/** activity is a module class (opened by the notification) or an intent. */
	public void SetInfo2(BA ba, CharSequence title, CharSequence body, Object tag, Object activity) {
		// tag is ignored here. In B4A it is passed on to the opened activity through its starting
		// intent.
		Intent intent = activity instanceof Intent ? (Intent) activity
				: new Intent(BA.applicationContext, (Class<?>) activity);
		PendingIntent pi = PendingIntent.getActivity(BA.applicationContext, 0, intent,
				PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
		getObject().setContentTitle(title).setContentText(body).setContentIntent(pi);
	}

	public void Notify(int id) {
		manager().notify(id, getObject().build());
	}
}
