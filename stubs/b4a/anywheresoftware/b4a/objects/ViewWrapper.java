// Stand-in for B4A's runtime (anywheresoftware.b4a): the base of the view wrappers.
package anywheresoftware.b4a.objects;

import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

import java.util.WeakHashMap;

/** A view placed at absolute positions in its parent BALayout; its events go to "eventname_event". */
public class ViewWrapper<T extends View> extends AbsObjectWrapper<T> {
	public static int lastId;
	private static final WeakHashMap<View, Runnable> animations = new WeakHashMap<View, Runnable>();
	private static final int FRAME_MS = 16;

	protected BA ba;
	protected String eventName;

	/** Creates the view and wires its events under eventName. */
	public void Initialize(BA ba, String eventName) {
		this.ba = ba;
		this.eventName = eventName.toLowerCase(BA.cul);
		T view = createView(ba);
		view.setId(++lastId);
		setObject(view);
		innerInitialize();
	}

	/** The view of this kind; each kind gives its own. */
	@SuppressWarnings("unchecked")
	protected T createView(BA ba) {
		return (T) new View(ba.context);
	}

	/** Sets the listeners of this kind's events. */
	protected void innerInitialize() {
		final T view = getObject();
		if (ba.subExists(eventName + "_click")) {
			view.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					ba.raiseEvent(v, eventName + "_click");
				}
			});
		}
	}

	private BALayout.LayoutParams params() {
		ViewGroup.LayoutParams lp = getObject().getLayoutParams();
		if (lp instanceof BALayout.LayoutParams)
			return (BALayout.LayoutParams) lp;
		BALayout.LayoutParams p = new BALayout.LayoutParams(0, 0, lp == null ? 0 : lp.width, lp == null ? 0 : lp.height);
		if (lp == null)
			getObject().setLayoutParams(p);
		return p;
	}

	public void SetLayout(int left, int top, int width, int height) {
		cancelAnimation();
		place(left, top, width, height);
	}

	private void place(int left, int top, int width, int height) {
		ViewGroup.LayoutParams lp = getObject().getLayoutParams();
		if (lp instanceof BALayout.LayoutParams) {
			((BALayout.LayoutParams) lp).left = left;
			((BALayout.LayoutParams) lp).top = top;
		}
		if (lp == null) {
			getObject().setLayoutParams(new BALayout.LayoutParams(left, top, width, height));
		} else {
			lp.width = width;
			lp.height = height;
			getObject().requestLayout();
		}
	}

	/** Moves the view to the given place in ms milliseconds, ending exactly there. */
	public void SetLayoutAnimated(int ms, int left, int top, int width, int height) {
		final int l0 = getLeft(), t0 = getTop(), w0 = getWidth(), h0 = getHeight();
		final int l1 = left, t1 = top, w1 = width, h1 = height;
		animate(ms, new Step() {
			@Override
			public void at(float f) {
				place(mix(l0, l1, f), mix(t0, t1, f), mix(w0, w1, f), mix(h0, h1, f));
			}
		});
	}

	/** Fades the view in or out in ms milliseconds, ending in the given visibility. */
	public void SetVisibleAnimated(int ms, final boolean visible) {
		final View view = getObject();
		final float a0 = view.getVisibility() == View.VISIBLE ? view.getAlpha() : 0f;
		final float a1 = visible ? 1f : 0f;
		view.setVisibility(View.VISIBLE);
		animate(ms, new Step() {
			@Override
			public void at(float f) {
				view.setAlpha(a0 + (a1 - a0) * f);
				if (f >= 1f) {
					view.setAlpha(1f);
					view.setVisibility(visible ? View.VISIBLE : View.GONE);
				}
			}
		});
	}

	private interface Step {
		void at(float fraction);
	}

	private static int mix(int a, int b, float f) {
		return Math.round(a + (b - a) * f);
	}

	private void animate(final int ms, final Step step) {
		cancelAnimation();
		final View view = getObject();
		if (ms <= 0) {
			step.at(1f);
			return;
		}
		Runnable frame = new Runnable() {
			final long start = SystemClock.uptimeMillis();

			@Override
			public void run() {
				int elapsed = (int) Math.min(ms, SystemClock.uptimeMillis() - start);
				step.at(elapsed / (float) ms);
				if (elapsed < ms)
					BA.handler.postDelayed(this, Math.min(FRAME_MS, ms - elapsed));
				else
					animations.remove(view);
			}
		};
		animations.put(view, frame);
		step.at(0f);
		BA.handler.postDelayed(frame, Math.min(FRAME_MS, ms));
	}

	private void cancelAnimation() {
		Runnable running = animations.remove(getObject());
		if (running != null)
			BA.handler.removeCallbacks(running);
	}

	public int getLeft() {
		return params().left;
	}

	public int getTop() {
		return params().top;
	}

	public int getWidth() {
		ViewGroup.LayoutParams lp = getObject().getLayoutParams();
		if (lp != null && lp.width >= 0)
			return lp.width;
		ViewParent parent = getObject().getParent();
		if (parent instanceof View) {
			ViewWrapper<View> p = new ViewWrapper<View>();
			p.setObject((View) parent);
			return p.getWidth();
		}
		return getObject().getWidth();
	}

	public int getHeight() {
		ViewGroup.LayoutParams lp = getObject().getLayoutParams();
		if (lp != null && lp.height >= 0)
			return lp.height;
		return getObject().getHeight();
	}

	public void setLeft(int left) {
		SetLayout(left, getTop(), getWidth(), getHeight());
	}

	public void setTop(int top) {
		SetLayout(getLeft(), top, getWidth(), getHeight());
	}

	public void setWidth(int width) {
		SetLayout(getLeft(), getTop(), width, getHeight());
	}

	public void setHeight(int height) {
		SetLayout(getLeft(), getTop(), getWidth(), height);
	}

	public boolean getVisible() {
		return getObject().getVisibility() == View.VISIBLE;
	}

	public void setVisible(boolean visible) {
		cancelAnimation();
		getObject().setAlpha(1f);
		getObject().setVisibility(visible ? View.VISIBLE : View.GONE);
	}

	public boolean getEnabled() {
		return getObject().isEnabled();
	}

	public void setEnabled(boolean enabled) {
		getObject().setEnabled(enabled);
	}

	public Object getTag() {
		return getObject().getTag();
	}

	public void setTag(Object tag) {
		getObject().setTag(tag);
	}

	public void setBackground(Drawable drawable) {
		getObject().setBackground(drawable);
	}

	public void BringToFront() {
		ViewParent parent = getObject().getParent();
		if (parent instanceof ViewGroup) {
			ViewGroup g = (ViewGroup) parent;
			g.removeView(getObject());
			g.addView(getObject());
		}
	}

	public void SendToBack() {
		ViewParent parent = getObject().getParent();
		if (parent instanceof ViewGroup) {
			ViewGroup g = (ViewGroup) parent;
			g.removeView(getObject());
			g.addView(getObject(), 0);
		}
	}

	public void RemoveView() {
		ViewParent parent = getObject().getParent();
		if (parent instanceof ViewGroup)
			((ViewGroup) parent).removeView(getObject());
	}
}
