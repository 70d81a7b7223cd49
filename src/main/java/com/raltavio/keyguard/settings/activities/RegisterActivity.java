/*
 * Registration screen. On create it starts a QR scanner and sets up a RegistHelper whose results
 * go to RegisterResultListener. Every Do on the helper first shows the progress view, which stays
 * up until a result handler calls hideProgress. Listener classes drive the rest of the flow
 * through package-level helpers: resending the typed code, restarting or stopping the scan,
 * showing retry dialogs, and leaving for the settings or home screen.
 */
package com.raltavio.keyguard.settings.activities;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;
import cc.kuapp.kview.round.oem.nillkin.R;
import cc.kuapp.plugs.qrscanner.QrScanner;
import cc.kuapp.plugs.register.RegistHelper;
import com.raltavio.keyguard.cover.rectangular.view.CoverToast;

// 扫码激活（启动界面）: the licence check, nothing goes on unless the server accepts
public class RegisterActivity extends Activity {
	Vibrator vibrator;
	EditText codeInput;
	RegistHelper registHelper;
	QrScanner scanner;
	private View progress;
	static void showScanError(RegisterActivity activity, String msg) {
		CoverToast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
		activity.scanner.startScan();
	}
	static void retryRegist(RegisterActivity activity) {
		// Takes the code from the text field, not from the last scan, so whatever the field holds
		// now is what gets resent.
		activity.registHelper.SetData(activity.codeInput.getText().toString());
		activity.registHelper.Do();
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.register_activity);
		vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
		codeInput = (EditText) findViewById(R.id.register_code_input);
		progress = findViewById(R.id.register_progress);
		registHelper = new RegistHelper(this) {
			@Override
			public void Do() { // every sent code shows the progress until the result hides it
				progress.setVisibility(View.VISIBLE);
				super.Do();
			}
		};
		registHelper.SetCallBack(new RegisterResultListener(this));
		scanner = new QrScanner(new QrCodeResultListener(this));
		scanner.startScan();
	}
	String getRetDescription(int ret) {
		// Any positive code counts as success. For example, -1 gives the refused text, -11 the
		// no-network text, and -5 the generic text with -5 filled in.
		if (ret > 0) return getString(R.string.regist_ret_success);
		if (ret == -1) return getString(R.string.regist_ret_refused);
		if (ret == -11) return getString(R.string.scan_regist_failed_no_network);
		return getString(R.string.regist_ret_other, ret);
	}
	void hideProgress() {
		progress.setVisibility(View.GONE);
	}
	void startSettingActivity() {
		SettingsMainActivity.startActivity(this);
	}
	void goLauncher() {
		// FLAG_ACTIVITY_NEW_TASK starts the home screen in its own task.
		startActivity(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
	}
	void showRetryDialog(String msg, String left, String right, View.OnClickListener leftListener,
			View.OnClickListener rightListener) {
		// The dialog cannot be cancelled, so the user must press a button; the right button is
		// always added, the left one only when its label is non-null.
		AlertDialog.Builder builder = new AlertDialog.Builder(this).setMessage(msg).setCancelable(false)
				.setPositiveButton(right, click(rightListener));
		if (left != null) builder.setNegativeButton(left, click(leftListener));
		builder.show();
	}
	void stopScan() {
		scanner.stopScan();
	}
	// A dialog button hands its click to the View listener; the dialog dismisses itself.
	private static DialogInterface.OnClickListener click(final View.OnClickListener listener) {
		return new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				// Hands the dialog's Button to the View listener, so the same View listeners can
				// serve both screen buttons and dialog buttons.
				listener.onClick(((AlertDialog) dialog).getButton(which));
			}
		};
	}
}
