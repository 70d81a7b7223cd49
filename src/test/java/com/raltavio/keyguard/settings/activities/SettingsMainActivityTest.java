/*
 * Exercises SettingsMainActivity's tabs and main rows under Robolectric. start() clears the static
 * KeyGuardService.isRunning flag, which would otherwise carry over between tests in one JVM, and
 * then rebuilds the activity. Tests call start() again to get a fresh screen over the stored
 * settings. runService() turns the next queued started-service intent into a running
 * KeyGuardService, so a test calls it after the click that starts the service. box() and color()
 * read row check boxes and tab label colors.
 */
package com.raltavio.keyguard.settings.activities;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import apiserver.ApiServer;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import cc.kuapp.kview.round.oem.nillkin.R;
import com.raltavio.common.utils.prefs.AppPrefs;
import com.raltavio.keyguard.TestUtil;
import com.raltavio.keyguard.services.KeyGuardService;
import com.raltavio.keyguard.settings.SettingsStore;
import com.raltavio.keyguard.settings.activities.fragments.SettingMainFragment;
import java.io.File;
import java.util.ArrayList;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SettingsMainActivityTest {
	SettingsMainActivity a;
	View root;

	@Before
	public void start() {
		KeyGuardService.isRunning = false;
		a = Robolectric.buildActivity(SettingsMainActivity.class).setup().get();
		root = a.findViewById(R.id.layout_container);
	}

	CheckBox box(String title) {
		ArrayList<View> found = new ArrayList<View>();
		root.findViewsWithText(found, title, View.FIND_VIEWS_WITH_TEXT);
		View row = found.get(0);
		while (row.findViewById(R.id.item_check) == null) row = (View) row.getParent();
		return (CheckBox) row.findViewById(R.id.item_check);
	}

	ServiceController<KeyGuardService> runService() {
		// startCommand(0, 1) passes flags 0 and start id 1; idling the main looper then lets the
		// service finish work it posted.
		ServiceController<KeyGuardService> s = Robolectric.buildService(KeyGuardService.class,
				shadowOf(a).getNextStartedService()).create().startCommand(0, 1);
		shadowOf(Looper.getMainLooper()).idle();
		return s;
	}

	int color(int tab) {
		// The tab's label is its second child, and its text color shows whether the tab is
		// selected.
		return ((TextView) ((LinearLayout) a.findViewById(tab)).getChildAt(1)).getCurrentTextColor();
	}

	@Test
	public void tabsSwitchAndBackFinishes() {
		FragmentManager fm = a.getSupportFragmentManager();
		// Fragments are tagged with the string form of their tab's view id.
		Fragment main = fm.findFragmentByTag(String.valueOf(R.id.rbo_system_set));
		assertTrue(main instanceof SettingMainFragment && main.isVisible());
		a.findViewById(R.id.rbo_help).performClick();
		assertTrue(fm.findFragmentByTag("" + R.id.rbo_help).isVisible());
		assertEquals(a.getResources().getColor(R.color.tab_color_pressed), color(R.id.rbo_help));
		a.findViewById(R.id.rbo_about).performClick();
		assertTrue(fm.findFragmentByTag("" + R.id.rbo_about).isVisible() && !main.isVisible());
		a.findViewById(R.id.rbo_system_set).performClick();
		// Reselecting the first tab shows the same fragment instance again rather than a new one.
		assertSame(main, fm.findFragmentByTag("" + R.id.rbo_system_set));
		assertTrue(main.isVisible());
		assertEquals(a.getResources().getColor(R.color.tab_color_normal), color(R.id.rbo_about));
		// The "mine" tab is GONE, yet UserInfoFragmentTest still reaches its fragment by clicking
		// it.
		assertEquals(View.GONE, a.findViewById(R.id.rbo_mine).getVisibility());
		a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(a.isFinishing());
	}

	@Test
	public void startButtonStartsServiceAndCloses() {
		a.findViewById(R.id.btn_start).performClick();
		runService();
		assertTrue(KeyGuardService.isRunning && a.isFinishing());
	}

	@Test
	public void launchRowStartsThenStopsService() {
		TestUtil.clickText(root, "启动锁屏");
		ServiceController<KeyGuardService> s = runService();
		assertTrue(box("启动锁屏").isChecked());
		assertEquals("锁屏已启动", ShadowToast.getTextOfLatestToast());
		TestUtil.clickText(root, "启动锁屏");
		// The second click queues a stop intent and unticks the row. Delivering that intent as
		// start id 2 makes the service stop itself, and destroying the service clears isRunning.
		Intent stop = shadowOf(a).getNextStartedService();
		assertFalse(box("启动锁屏").isChecked());
		s.withIntent(stop).startCommand(0, 2);
		assertTrue(shadowOf(s.get()).isStoppedBySelf());
		s.destroy();
		assertFalse(KeyGuardService.isRunning);
	}

	@Test
	public void overlayAndFloatingBallRows() {
		TestUtil.clickText(root, "悬浮窗权限");
		ShadowActivity.IntentForResult r = shadowOf(a).getNextStartedActivityForResult();
		assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, r.intent.getAction());
		assertEquals("package:" + a.getPackageName(), r.intent.getDataString());
		// The overlay permission screen is requested with code 1 in the low 16 bits.
		assertEquals(1, r.requestCode & 0xffff);
		TestUtil.clickText(root, "悬浮小球");
		// Turning on the floating ball also ticks the launch row and starts the service.
		assertTrue(box("悬浮小球").isChecked() && SettingsStore.load(a).get_float_point());
		assertTrue(box("启动锁屏").isChecked());
		runService();
		assertTrue(KeyGuardService.isRunning);
	}

	AlertDialog choose(String row, int item) {
		TestUtil.clickText(root, row);
		AlertDialog d = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
		shadowOf(d).clickOnItem(item);
		return d;
	}

	@Test
	public void dialogChoicesAreStored() {
		// Choosing item 2 closes the dialog. start() then rebuilds the activity, and the reopened
		// dialog has position 2 checked.
		assertFalse(choose("休眠时间", 2).isShowing());
		start();
		TestUtil.clickText(root, "休眠时间");
		assertEquals(2, ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getListView().getCheckedItemPosition());
		choose("切换风格", 1);
		assertEquals(1, SettingsStore.load(a).get_change_style());
		assertNull(shadowOf(a).getNextStartedService()); // the service is off: nothing starts
		TestUtil.clickText(root, "启动锁屏");
		runService();
		choose("切换风格", 0);
		// With the service running, a style change queues an intent with "cmd" 1, and the intent
		// after it has no "cmd" extra.
		assertEquals(1, shadowOf(a).getNextStartedService().getIntExtra("cmd", 0));
		assertFalse(shadowOf(a).getNextStartedService().hasExtra("cmd"));
	}

	@Test
	public void homeKeyCloses() {
		// A close-system-dialogs broadcast with reason "homekey" finishes the screen once the main
		// looper delivers it.
		a.sendBroadcast(new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS).putExtra("reason", "homekey"));
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(a.isFinishing());
	}

	@Test
	public void startupClearsCacheOncePerVersionAndShowsNewVersionBadge() throws Exception {
		ApiServer server = ApiServer.start(8765, new File("stubs/apiserver/data"));
		try {
			File f = new File(a.getCacheDir(), "x");
			// Setting the stored version tag one below the local version makes the next start
			// count as the first start of this version.
			AppPrefs.setVersionTag(AppPrefs.getLocalVersion() - 1);
			assertTrue(f.createNewFile());
			start();
			shadowOf(Looper.getMainLooper()).idle();
			// That start emptied the cache and moved the tag to the local version; the second
			// start then keeps the new file, so the cache is cleared once per version.
			assertFalse(f.exists());
			assertEquals(AppPrefs.getLocalVersion(), AppPrefs.getVersionTag());
			assertTrue(f.createNewFile());
			start();
			// The badge appears once the start-up check has read a newer version from the server.
			TestUtil.waitFor(() -> a.aboutBadge.getVisibility() == View.VISIBLE);
			assertTrue(f.exists());
			assertTrue(AppPrefs.getNewVersion() > AppPrefs.getLocalVersion());
		} finally {
			server.stop();
		}
	}
}
