/*
 * Shows a centered modal dialog with an animated spinner and an optional message, built through
 * the static show method. show inflates progress_hud, hides the message view when the text is
 * empty, sets a light 0.2 dim behind the dialog and displays it at once.
 */
package it.ixvavo.bquadroapp.sync;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.AnimationDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import it.ixvavo.bquadroapp.R;

public class ProgressHUD extends Dialog {

	public ProgressHUD(Context context) {
		super(context);
	}

	public ProgressHUD(Context context, int theme) {
		super(context, theme);
	}

	/**
	 * The frame animation is started once the window gains focus rather than inside show, and it
	 * is started again on every later focus change.
	 */
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		ImageView imageView = findViewById(R.id.spinnerImageView);
		AnimationDrawable spinner = (AnimationDrawable) imageView
				.getBackground();
		spinner.start();
	}

	/**
	 * Unlike show, this leaves the current text and visibility unchanged when the message is null
	 * or empty.
	 */
	public void setMessage(CharSequence message) {
		if (message != null && message.length() > 0) {
			findViewById(R.id.message).setVisibility(View.VISIBLE);
			TextView txt = findViewById(R.id.message);
			txt.setText(message);
			txt.invalidate();
		}
	}

	public static ProgressHUD show(Context context, CharSequence message,
	                               boolean indeterminate, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
		ProgressHUD dialog = new ProgressHUD(context, R.style.ProgressHUD);
		dialog.setTitle("");
		dialog.setContentView(R.layout.progress_hud);
		if (message == null || message.length() == 0) {
			dialog.findViewById(R.id.message).setVisibility(View.GONE);
		} else {
			TextView txt = dialog.findViewById(R.id.message);
			txt.setText(message);
		}
		dialog.setCancelable(cancelable);
		dialog.setOnCancelListener(cancelListener);
		// lp and params are the same window attributes object, so the centered gravity takes
		// effect through the setAttributes call below.
		WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
		lp.gravity = Gravity.CENTER;
		WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
		params.dimAmount = 0.2f;
		dialog.getWindow().setAttributes(params);

		dialog.show();

		return dialog;
	}
}
