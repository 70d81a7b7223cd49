/*
 * Robolectric tests that build an activity through its full setup, let the main looper run, and
 * collect its visible text with TestUtil.texts. A local ApiServer on port 8765, serving
 * stubs/apiserver/data, runs during each show and is stopped in finally. launcher checks that the
 * launch intent targets RegisterActivity and that the register_scan_hint text appears.
 */
package com.raltavio.keyguard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.raltavio.keyguard.settings.activities.RegisterActivity;
import com.raltavio.keyguard.settings.activities.SettingsMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

import apiserver.ApiServer;

/** The README's start commands: start a screen as the system would and print what it shows. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
	private static String show(Class<? extends Activity> cls, Intent intent) throws Exception {
		ApiServer server = ApiServer.start(8765, new File("stubs/apiserver/data"));
		try {
			Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
			// done is always true, so this idles the main looper once and returns, letting posted
			// work run before the text is read.
			TestUtil.waitFor(() -> true);
			String shown = TestUtil.texts(activity.getWindow().getDecorView());
			System.out.println("== " + cls.getSimpleName() + " shows:\n" + shown);
			return shown;
		} finally {
			// Runs even when setup throws, so the port is freed for the next test.
			server.stop();
		}
	}

	@Test
	public void launcher() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		assertEquals(RegisterActivity.class.getName(), intent.getComponent().getClassName());
		// Starts the class named by the launch intent rather than RegisterActivity directly, so
		// the manifest entry is what gets exercised.
		String shown = show(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
		assertTrue(shown, shown.contains(context.getString(cc.kuapp.kview.round.oem.nillkin.R.string.register_scan_hint)));
	}

	@Test
	public void settings() throws Exception {
		String shown = show(SettingsMainActivity.class, null);
		// Compares with literal label text rather than resource ids, so a change to those strings
		// fails this check.
		assertTrue(shown, shown.contains("启动服务") && shown.contains("其他设置"));
	}
}
