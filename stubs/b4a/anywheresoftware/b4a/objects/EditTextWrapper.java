// Stand-in for B4A's runtime (anywheresoftware.b4a): an edit text; TextChanged(old, new) follows each change.
package anywheresoftware.b4a.objects;

import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import anywheresoftware.b4a.BA;

public class EditTextWrapper extends TextViewWrapper<EditText> {
	@Override
	protected EditText createView(BA ba) {
		return new EditText(ba.context);
	}

	@Override
	protected void innerInitialize() {
		super.innerInitialize();
		if (!ba.subExists(eventName + "_textchanged"))
			return;
		getObject().addTextChangedListener(new TextWatcher() {
			private String old;

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				old = s.toString();
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				ba.raiseEvent(getObject(), eventName + "_textchanged", old, s.toString());
			}
		});
	}

	public void setHint(String hint) {
		getObject().setHint(hint);
	}

	public void setHintColor(int color) {
		getObject().setHintTextColor(color);
	}

	public void setForceDoneButton(boolean done) {
		getObject().setImeOptions(done ? EditorInfo.IME_ACTION_DONE : EditorInfo.IME_NULL);
	}

	public void setSingleLine(boolean singleLine) {
		getObject().setSingleLine(singleLine);
	}

	public void setWrap(boolean wrap) {
		int type = getObject().getInputType();
		getObject().setInputType(wrap ? type & ~InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS : type | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
		getObject().setHorizontallyScrolling(!wrap);
	}
}
