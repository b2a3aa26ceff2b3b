// Stand-in for B4A's runtime (anywheresoftware.b4a): a spinner; ItemClick(position, value) follows a user's choice.
package anywheresoftware.b4a.objects;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import anywheresoftware.b4a.BA;

public class SpinnerWrapper extends ViewWrapper<Spinner> {
	private ArrayAdapter<String> items;
	private int textColor = 0xff000000;
	/** The position the spinner shows; a selection of any other position is the user's. */
	private int shown = -1;

	@Override
	protected Spinner createView(BA ba) {
		Spinner s = new Spinner(ba.context, Spinner.MODE_DROPDOWN);
		items = new ArrayAdapter<String>(ba.context, android.R.layout.simple_spinner_item) {
			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				TextView v = (TextView) super.getView(position, convertView, parent);
				v.setTextColor(textColor);
				return v;
			}

			@Override
			public View getDropDownView(int position, View convertView, ViewGroup parent) {
				TextView v = (TextView) super.getDropDownView(position, convertView, parent);
				v.setTextColor(textColor);
				return v;
			}
		};
		items.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		s.setAdapter(items);
		return s;
	}

	@Override
	protected void innerInitialize() {
		getObject().setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				if (position == shown)
					return;
				shown = position;
				ba.raiseEvent(getObject(), eventName + "_itemclick", position, items.getItem(position));
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}
		});
	}

	public void Add(String item) {
		if (items.isEmpty())
			shown = 0;
		items.add(item);
	}

	public void Clear() {
		items.clear();
		shown = -1;
	}

	public void setSelectedIndex(int index) {
		shown = index;
		getObject().setSelection(index);
	}

	public void setTextColor(int color) {
		textColor = color;
		items.notifyDataSetChanged();
	}

	public void setDropdownBackgroundColor(int color) {
		getObject().setPopupBackgroundDrawable(new ColorDrawable(color));
	}
}
