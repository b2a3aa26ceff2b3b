// Stand-in for B4A's runtime (anywheresoftware.b4a): modal dialogs that return the user's answer.
package anywheresoftware.b4a;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.os.Message;
import android.os.MessageQueue;

import java.lang.reflect.Method;

/**
 * Shows a dialog, then dispatches the main thread's messages in a nested loop until the user
 * answers, as the generated code expects the answer as the call's result.
 */
public class Msgbox {
	public static boolean isDismissing;
	private static Msgbox open;

	private final AlertDialog dialog;
	private boolean done;
	private int result;

	private Msgbox(AlertDialog.Builder builder) {
		builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
			@Override
			public void onCancel(DialogInterface d) {
				answer(DialogInterface.BUTTON_NEUTRAL);
			}
		});
		dialog = builder.create();
	}

	/** The listener for the dialog's buttons or list items: the chosen one is the answer. */
	public static DialogInterface.OnClickListener answerListener() {
		return new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface d, int which) {
				open.answer(which);
			}
		};
	}

	private void answer(int which) {
		if (done)
			return;
		result = which;
		done = true;
	}

	/** Shows the dialog that the builder describes and returns the answer (CANCEL when dismissed). */
	public static int show(AlertDialog.Builder builder) {
		Msgbox outer = open;
		Msgbox box = new Msgbox(builder);
		open = box;
		try {
			box.dialog.show();
			MessageQueue queue = Looper.myQueue();
			Method next = MessageQueue.class.getDeclaredMethod("next");
			next.setAccessible(true);
			while (!box.done) {
				Message msg = (Message) next.invoke(queue);
				if (msg == null)
					break;
				msg.getTarget().dispatchMessage(msg);
			}
		} catch (ReflectiveOperationException e) {
			throw new RuntimeException(e);
		} finally {
			open = outer;
			if (box.dialog.isShowing())
				box.dialog.dismiss();
		}
		return box.done ? box.result : DialogInterface.BUTTON_NEUTRAL;
	}

	/** Closes an open dialog (as cancelled), as when its activity pauses. */
	public static void dismiss(boolean pausing) {
		if (open == null)
			return;
		isDismissing = pausing;
		open.answer(DialogInterface.BUTTON_NEUTRAL);
	}
}
