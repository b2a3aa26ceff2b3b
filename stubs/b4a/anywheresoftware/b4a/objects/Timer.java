// Stand-in for B4A's runtime (anywheresoftware.b4a): a timer raising "<name>_tick" on the main thread.
package anywheresoftware.b4a.objects;

import android.app.Activity;

import anywheresoftware.b4a.BA;

public class Timer {
	private BA ba;
	private String eventName;
	private long interval;
	private boolean enabled;
	/** The activity that the timer was made for; it stops once that activity is destroyed (a new instance has its own). */
	private Activity activity;
	private final Runnable tick = new Runnable() {
		@Override
		public void run() {
			if (activity != null && activity.isDestroyed())
				enabled = false;
			if (!enabled)
				return;
			BA.handler.postDelayed(this, interval);
			ba.raiseEvent(Timer.this, eventName + "_tick");
		}
	};

	public void Initialize(BA ba, String eventName, long interval) {
		this.ba = ba;
		this.eventName = eventName.toLowerCase(BA.cul);
		this.interval = interval;
		BA activityBA = ba.getActivityBA();
		activity = activityBA == null ? null : activityBA.activity;
	}

	public boolean getEnabled() {
		return enabled;
	}

	public void setEnabled(boolean enabled) {
		BA.handler.removeCallbacks(tick);
		this.enabled = enabled;
		if (enabled)
			BA.handler.postDelayed(tick, interval);
	}
}
