// Stand-in for B4A's runtime (anywheresoftware.b4a): a horizontal progress bar, 0 to 100.
package anywheresoftware.b4a.objects;

import android.widget.ProgressBar;

import anywheresoftware.b4a.BA;

public class ProgressBarWrapper extends ViewWrapper<ProgressBar> {
	@Override
	protected ProgressBar createView(BA ba) {
		ProgressBar bar = new ProgressBar(ba.context, null, android.R.attr.progressBarStyleHorizontal);
		bar.setMax(100);
		return bar;
	}

	public void setProgress(int progress) {
		getObject().setProgress(progress);
	}

	public int getProgress() {
		return getObject().getProgress();
	}

	public void setIndeterminate(boolean indeterminate) {
		getObject().setIndeterminate(indeterminate);
	}
}
