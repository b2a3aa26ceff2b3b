// Stand-in for B4A's runtime (anywheresoftware.b4a): what the generated services call on creation.
package anywheresoftware.b4a.objects;

import android.app.Service;

public class ServiceHelper {
	private final Service service;

	public ServiceHelper(Service service) {
		this.service = service;
	}

	/** Readies the notification channel that services' notifications use. */
	public static void init() {
		NotificationWrapper.manager();
	}
}
