// Stand-in for B4A's runtime (anywheresoftware.b4a): a list of one- or two-line items; ItemClick(position, value).
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import anywheresoftware.b4a.BA;

import java.util.ArrayList;

public class ListViewWrapper extends ViewWrapper<ListView> {
	private final ArrayList<Item> items = new ArrayList<Item>();
	private Adapter adapter;
	private TwoLinesAndBitmapLayout twoLinesAndBitmap;
	private SingleLineLayout singleLine;

	private static class Item {
		final CharSequence text1;
		final CharSequence text2;
		final Bitmap bitmap;
		final Object value;
		final boolean twoLines;

		Item(CharSequence text1, CharSequence text2, Bitmap bitmap, Object value, boolean twoLines) {
			this.text1 = text1;
			this.text2 = text2;
			this.bitmap = bitmap;
			this.value = value;
			this.twoLines = twoLines;
		}
	}

	/** The style of single-line items: its label's colour and size apply to each of them. */
	public static class SingleLineLayout {
		public final TextView Label;

		SingleLineLayout(Context context) {
			Label = new TextView(context);
			Label.setTextSize(18);
		}
	}

	/** The style of two-line items with a bitmap. */
	public static class TwoLinesAndBitmapLayout {
		public final TextView Label;
		public final TextView SecondLabel;

		TwoLinesAndBitmapLayout(Context context) {
			Label = new TextView(context);
			Label.setTextSize(18);
			SecondLabel = new TextView(context);
			SecondLabel.setTextSize(14);
		}
	}

	@Override
	protected ListView createView(BA ba) {
		ListView lv = new ListView(ba.context);
		twoLinesAndBitmap = new TwoLinesAndBitmapLayout(ba.context);
		singleLine = new SingleLineLayout(ba.context);
		items.clear();
		adapter = new Adapter();
		lv.setAdapter(adapter);
		return lv;
	}

	@Override
	protected void innerInitialize() {
		getObject().setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				ba.raiseEvent(getObject(), eventName + "_itemclick", position, items.get(position).value);
			}
		});
	}

	public TwoLinesAndBitmapLayout getTwoLinesAndBitmap() {
		return twoLinesAndBitmap;
	}

	public SingleLineLayout getSingleLineLayout() {
		return singleLine;
	}

	public void AddTwoLinesAndBitmap2(CharSequence text1, CharSequence text2, Bitmap bitmap, Object value) {
		items.add(new Item(text1, text2, bitmap, value, true));
		adapter.notifyDataSetChanged();
	}

	public void AddSingleLine2(CharSequence text, Object value) {
		items.add(new Item(text, null, null, value, false));
		adapter.notifyDataSetChanged();
	}

	/**
	 * Only the text colour and size carry over from the style label. B4A applies all of the layout
	 * label's properties, such as typeface and gravity, to the items. B4A's layouts also have
	 * ItemHeight and, for bitmap items, an ImageView, which this stub lacks; the bitmap here is
	 * always 48 dips square.
	 */
	private static TextView copyStyle(TextView style, CharSequence text) {
		TextView t = new TextView(style.getContext());
		t.setTextColor(style.getTextColors());
		t.setTextSize(0, style.getTextSize());
		t.setText(text);
		return t;
	}

	private class Adapter extends BaseAdapter {
		@Override
		public int getCount() {
			return items.size();
		}

		@Override
		public Object getItem(int position) {
			return items.get(position).value;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			Item item = items.get(position);
			Context c = parent.getContext();
			LinearLayout row = new LinearLayout(c);
			row.setGravity(Gravity.CENTER_VERTICAL);
			int pad = (int) (6 * c.getResources().getDisplayMetrics().density);
			row.setPadding(pad, pad, pad, pad);
			if (!item.twoLines) {
				row.addView(copyStyle(singleLine.Label, item.text1));
				return row;
			}
			int size = (int) (48 * c.getResources().getDisplayMetrics().density);
			ImageView image = new ImageView(c);
			image.setImageBitmap(item.bitmap);
			row.addView(image, new LinearLayout.LayoutParams(size, size));
			LinearLayout texts = new LinearLayout(c);
			texts.setOrientation(LinearLayout.VERTICAL);
			texts.setPadding(pad, 0, 0, 0);
			texts.addView(copyStyle(twoLinesAndBitmap.Label, item.text1));
			texts.addView(copyStyle(twoLinesAndBitmap.SecondLabel, item.text2));
			row.addView(texts);
			return row;
		}
	}
}
