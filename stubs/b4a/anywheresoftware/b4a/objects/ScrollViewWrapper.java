// Stand-in for B4A's runtime (anywheresoftware.b4a): a vertical scroll view around one panel.
package anywheresoftware.b4a.objects;

import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

public class ScrollViewWrapper extends ViewWrapper<ScrollView> {
	/** The inner panel starts with the given height. */
	public void Initialize(BA ba, int height) {
		Initialize(ba, "");
		BALayout panel = new BALayout(ba.context);
		getObject().addView(panel, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
	}

	@Override
	protected ScrollView createView(BA ba) {
		return new ScrollView(ba.context);
	}

	public PanelWrapper getPanel() {
		PanelWrapper p = new PanelWrapper();
		p.ba = ba;
		p.setObject((BALayout) getObject().getChildAt(0));
		return p;
	}
}
