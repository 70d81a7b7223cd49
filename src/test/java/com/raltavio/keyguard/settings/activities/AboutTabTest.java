/*
 * Drives the settings screen's About tab under Robolectric and checks its update check and its
 * uninstall, home-page and account rows. about() can start an ApiServer on port 8765 over a data
 * directory, builds SettingsMainActivity and opens the tab. check() presses the "检查更新" row and
 * returns the dialog's text once its progress view is gone. The server field is shared with the
 * @After method, so a test that stops the server itself must also set the field to null.
 */
package com.raltavio.keyguard.settings.activities;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import apiserver.ApiServer;
import cc.kuapp.kview.round.oem.nillkin.R;
import com.raltavio.common.utils.prefs.AppPrefs;
import com.raltavio.keyguard.TestUtil;
import java.io.File;
import java.nio.file.Files;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class AboutTabTest {
	ApiServer server;
	SettingsMainActivity a;
	View root;
	Dialog d;

	@After
	public void stop() {
		if (server != null) server.stop();
	}

	void about(File data) throws Exception {
		// The server is started only when a data directory is given; without one, nothing listens
		// on the port.
		if (data != null) server = ApiServer.start(8765, data);
		a = Robolectric.buildActivity(SettingsMainActivity.class).setup().get();
		if (data != null) TestUtil.waitFor(() -> AppPrefs.getNewVersion() > 0); // the start-up version check
		a.findViewById(R.id.rbo_about).performClick();
		root = a.findViewById(R.id.layout_container);
	}

	String check() {
		TestUtil.clickText(root, "检查更新");
		d = ShadowDialog.getLatestDialog();
		// The dialog is read only after its progress view is GONE, so the returned text is the
		// final result rather than the in-progress state.
		TestUtil.waitFor(() -> d.findViewById(R.id.about_update_progress).getVisibility() == View.GONE);
		return TestUtil.texts(d.getWindow().getDecorView());
	}

	@Test
	public void newerVersionOffersUpdateThroughInstaller() throws Exception {
		about(new File("stubs/apiserver/data"));
		// With the served data the tab already shows "new" and the visible badge before any check
		// is run.
		assertTrue(TestUtil.texts(root).contains("new") && a.aboutBadge.getVisibility() == View.VISIBLE);
		String t = check();
		assertTrue(t.contains("发现新版本：2\n修复已知问题") && t.contains("立即更新") && !t.contains("知道了"));
		TestUtil.clickText(d.getWindow().getDecorView(), "取消");
		assertFalse(d.isShowing());
		// Cancelling the update offer hides the badge as INVISIBLE, not GONE.
		assertEquals(View.INVISIBLE, a.aboutBadge.getVisibility());
		check();
		TestUtil.clickText(d.getWindow().getDecorView(), "立即更新");
		TestUtil.waitFor(() -> !d.isShowing());
		// The update button ends by starting an installer intent whose type is the APK MIME type
		// and whose data points at a non-empty local file.
		Intent i = shadowOf(a).getNextStartedActivity();
		assertEquals("application/vnd.android.package-archive", i.getType());
		assertTrue(new File(i.getData().getPath()).length() > 0);
		assertEquals("下载完成，请按提示安装", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void sameVersionIsNewestAndNoServerIsNetworkError() throws Exception {
		File dir = Files.createTempDirectory("upd").toFile();
		// A latestVersion of 1 is expected to be reported as already newest, so the dialog offers
		// "知道了" and no update button.
		Files.write(new File(dir, "update.json").toPath(), "{\"latestVersion\":1}".getBytes());
		about(dir);
		String t = check();
		assertTrue(t.contains("已是最新版本\n当前版本已是最新") && !t.contains("立即更新"));
		TestUtil.clickText(d.getWindow().getDecorView(), "知道了");
		server.stop();
		// Set to null so the @After method does not stop the server a second time.
		server = null;
		t = check();
		assertTrue(t.contains("网络连接失败") && !t.contains("已是最新版本"));
	}

	@Test
	public void uninstallHomePageAndWechatRows() throws Exception {
		about(null);
		TestUtil.clickText(root, "卸载");
		Intent i = shadowOf(a).getNextStartedActivity();
		assertEquals(Intent.ACTION_DELETE, i.getAction());
		assertEquals("package:" + a.getPackageName(), i.getDataString());
		TestUtil.clickText(root, "卸载");
		// A second click on the uninstall row starts nothing; getNextStartedActivity returns null
		// when no started intent is queued.
		assertNull(shadowOf(a).getNextStartedActivity());
		TestUtil.clickText(root, "关于酷窗");
		assertEquals("http://app.vendor.example", shadowOf(a).getNextStartedActivity().getDataString());
		TestUtil.clickText(root, "微信公众号");
		assertEquals("微信公众号：kuchuang_kview", ShadowToast.getTextOfLatestToast());
	}
}
