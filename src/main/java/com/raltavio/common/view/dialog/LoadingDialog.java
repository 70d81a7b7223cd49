/*
 * Builds its content at construction: the theme_dialog style and a ProgressBar set as the sole
 * content view.
 */
package com.raltavio.common.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.ProgressBar;

import cc.kuapp.kview.round.oem.nillkin.R;

// A dialog holding a spinning progress bar.
public class LoadingDialog extends Dialog {
	public LoadingDialog(Context context) {
		super(context, R.style.theme_dialog);
		setContentView(new ProgressBar(context));
	}
}
