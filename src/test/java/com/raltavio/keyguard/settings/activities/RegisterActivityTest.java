/*
 * Feeds decoded text straight into RegisterActivity's scanner and checks the code field, the
 * request sent and the dialog that follows. scan() and click() idle the main looper after acting,
 * so posted work and dialogs appear before the asserts. sent() counts log lines under the "kview"
 * tag that contain a code, which is how the tests see each request. Robolectric's default active
 * network is connected; one test clears it.
 */
package com.raltavio.keyguard.settings.activities;

import static android.content.DialogInterface.BUTTON_NEGATIVE;
import static android.content.DialogInterface.BUTTON_POSITIVE;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import cc.kuapp.kview.round.oem.nillkin.R;
import com.raltavio.keyguard.settings.SettingsStore;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RegisterActivityTest {
	RegisterActivity a;

	@Before
	public void setUp() {
		a = Robolectric.buildActivity(RegisterActivity.class).setup().get();
	}

	AlertDialog scan(String text) {
		a.scanner.onDecoded(text);
		shadowOf(Looper.getMainLooper()).idle();
		// Returns null when no alert dialog has been shown.
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	void click(AlertDialog d, int which) {
		d.getButton(which).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	int sent(String code) {
		int n = 0;
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("kview")) {
			if (item.msg.contains(code)) n++;
		}
		return n;
	}

	@Test
	public void startShowsCodeFieldAndScans() {
		assertTrue(a.codeInput.isShown());
		assertTrue(a.scanner.isScanning());
	}

	@Test
	public void scannedCodeIsSentAndRefused() {
		AlertDialog d = scan("khsn://abc123");
		assertEquals("ABC123", a.codeInput.getText().toString());
		assertEquals(100L, shadowOf(a.vibrator).getMilliseconds());
		assertEquals(1, sent("ABC123"));
		assertEquals(a.getString(R.string.regist_ret_refused), shadowOf(d).getMessage());
		assertTrue(a.scanner.isScanning());
		assertEquals(View.GONE, a.findViewById(R.id.register_progress).getVisibility());
		// licence check stays in force
		assertEquals("", SettingsStore.load(a).get_regist_code());
		assertNull(shadowOf(a).getNextStartedActivity());
		assertFalse(a.isFinishing());
	}

	@Test
	public void rerequestSendsSameCodeAgain() {
		// The positive button sends the same code again, so the count reaches 2, and an alert
		// dialog is showing again.
		click(scan("khsn://abc123"), BUTTON_POSITIVE);
		assertEquals(2, sent("ABC123"));
		assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
	}

	@Test
	public void cancelStopsScanning() {
		AlertDialog d = scan("khsn://abc123");
		click(d, BUTTON_NEGATIVE);
		assertFalse(a.scanner.isScanning());
		assertFalse(d.isShowing());
	}

	@Test
	public void getappLinkIsAccepted() {
		// For a getapp link the code is the last path segment without ".html".
		scan("http://host/getapp/12/ABCDEFGHIJ.html");
		assertEquals(1, sent("ABCDEFGHIJ"));
	}

	@Test
	public void badTextShowsErrorAndScanningGoesOn() {
		// Text in neither form shows no dialog, only an error toast, and scanning goes on.
		assertNull(scan("hello"));
		assertEquals(a.getString(R.string.scan_regist_error_msg), ShadowToast.getTextOfLatestToast());
		assertTrue(a.scanner.isScanning());
	}

	@Test
	public void noNetworkShowsNoNetworkDialog() {
		ConnectivityManager cm = (ConnectivityManager) a.getSystemService(Context.CONNECTIVITY_SERVICE);
		shadowOf(cm).setActiveNetworkInfo(null);
		AlertDialog d = scan("khsn://abc123");
		// With no active network the dialog reports that instead, and its positive button stops
		// scanning.
		assertEquals(a.getString(R.string.scan_regist_failed_no_network), shadowOf(d).getMessage());
		click(d, BUTTON_POSITIVE);
		assertFalse(a.scanner.isScanning());
	}
}
