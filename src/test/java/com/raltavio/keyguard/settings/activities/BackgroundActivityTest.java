/*
 * Walks the background picker through its three sources and checks what each one saves. open()
 * reaches BackgroundActivity the way a user does, through the main settings row, and builds it
 * from the intent that row started. saved() waits for the success toast, then checks the stored
 * type, a file-name pattern and that the file exists under the background directory. The tests
 * expect type 1 for a bundled picture, 2 for a cropped own photo and 3 for an online picture. The
 * online test switches connectivity through the shadow ConnectivityManager and serves pictures
 * from a local ApiServer on port 8765.
 */
package com.raltavio.keyguard.settings.activities;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.MotionEvent;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import apiserver.ApiServer;
import cc.kuapp.kview.round.oem.nillkin.R;
import com.raltavio.common.storage.StoragePaths;
import com.raltavio.common.utils.FileUtils;
import com.raltavio.keyguard.TestUtil;
import com.raltavio.keyguard.cover.rectangular.activities.entity.BackImgBean;
import com.raltavio.keyguard.cover.rectangular.view.gridview.PullToRefreshGridView;
import com.raltavio.keyguard.settings.SettingsStore;
import java.io.File;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BackgroundActivityTest {
	BackgroundActivity open() {
		SettingsMainActivity m = Robolectric.buildActivity(SettingsMainActivity.class).setup().get();
		TestUtil.clickText(m.getWindow().getDecorView(), m.getString(R.string.setting_set_bg_pic));
		// Building from the started intent, rather than a bare one, keeps any extras the main
		// screen put on it.
		return Robolectric.buildActivity(BackgroundActivity.class, shadowOf(m).getNextStartedActivity()).setup().get();
	}

	GridView bundled(BackgroundActivity a) {
		GridView g = a.findViewById(R.id.grid_setting_system_bg);
		TestUtil.waitFor(() -> g.getAdapter().getCount() == 4); // 3 assets + own photo
		return g;
	}

	void saved(BackgroundActivity a, int type, String name) {
		TestUtil.waitFor(() -> "背景设置成功".equals(ShadowToast.getTextOfLatestToast()));
		SettingsStore s = SettingsStore.load(a);
		assertEquals(type, s.get_selected_background_type());
		// name is a regular expression, so the own-photo case can match a numbered file name; in
		// "bg_02.png" the dot matches any character.
		assertTrue(s.get_selected_background_path().matches(name));
		assertTrue(new File(StoragePaths.getBackgroundPath(a), s.get_selected_background_path()).isFile());
	}

	@Test
	public void bundledPictureIsSaved() {
		BackgroundActivity a = open();
		GridView g = bundled(a);
		assertEquals("bg_02.png", ((BackImgBean) g.getAdapter().getItem(1)).getUrl());
		// Position 1 is the second bundled asset, whose URL was just checked to be "bg_02.png".
		g.performItemClick(null, 1, 1);
		ImageView preview = a.findViewById(R.id.img_view_setting_bg_choose);
		TestUtil.waitFor(() -> preview.getDrawable() != null);
		a.findViewById(R.id.btn_setting_bg_sys_store).performClick();
		saved(a, 1, "bg_02.png");
		a.findViewById(R.id.btn_setting_bg_sys_cancel).performClick();
		assertTrue(a.isFinishing());
	}

	@Test
	public void ownPhotoGoesThroughCrop() throws Exception {
		BackgroundActivity a = open();
		// Position 3 comes after the three assets and opens a chooser dialog; cancelling it leaves
		// nothing selected, so the save that follows reports failure.
		bundled(a).performItemClick(null, 3, 3);
		ShadowDialog.getLatestDialog().cancel(); // no photo chosen yet: Save fails
		a.findViewById(R.id.btn_setting_bg_sys_store).performClick();
		assertEquals("背景设置失败", ShadowToast.getTextOfLatestToast());
		bundled(a).performItemClick(null, 3, 3);
		Dialog d = ShadowDialog.getLatestDialog();
		((ListView) d.findViewById(R.id.selection_list)).performItemClick(null, 0, 0);
		assertFalse(d.isShowing());
		ShadowActivity sa = shadowOf(a);
		// Choosing list item 0 closes the dialog and starts an ACTION_PICK for a result; answering
		// it with a content URI makes the activity start a crop request.
		Intent pick = sa.getNextStartedActivityForResult().intent;
		assertEquals(Intent.ACTION_PICK, pick.getAction());
		sa.receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/1")));
		Intent crop = sa.getNextStartedActivityForResult().intent;
		assertEquals("com.android.camera.action.CROP", crop.getAction());
		Uri out = crop.getParcelableExtra("output");
		// The crop intent names its target through the "output" extra; an asset is copied to that
		// path before the crop result arrives, so the activity finds a real image there.
		FileUtils.copyStream(a.getAssets().open("bg_big/bg_03.png"), out.getPath());
		sa.receiveResult(crop, Activity.RESULT_OK, null);
		assertNotNull(((ImageView) a.findViewById(R.id.img_view_setting_bg_choose)).getDrawable());
		a.findViewById(R.id.btn_setting_bg_sys_store).performClick();
		saved(a, 2, "bg_photo_\\d+\\.png");
	}

	void net(Context c, NetworkInfo info) {
		// Passing null leaves no active network, which the activity treats as offline.
		shadowOf((ConnectivityManager) c.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(info);
	}

	GridView online(BackgroundActivity a, int count) {
		a.findViewById(R.id.bg_btn_online).performClick();
		// Idling the main looper runs the work posted by the click before the grid is looked up.
		shadowOf(Looper.getMainLooper()).idle();
		// The pull-to-refresh wrapper holds the GridView as its first child.
		GridView g = (GridView) ((PullToRefreshGridView) a.findViewById(R.id.pull_grid_bg_fragment)).getChildAt(0);
		TestUtil.waitFor(() -> g.getAdapter().getCount() == count);
		return g;
	}

	void drag(GridView g, int dy) {
		// Both events share one down time, and the up event comes 50 ms later at y = 200 + dy. A
		// negative dy therefore drags upward and a positive one downward, and both events go to
		// the grid's parent, the pull-to-refresh view.
		long t = SystemClock.uptimeMillis();
		((android.view.View) g.getParent()).dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, 200, 0));
		((android.view.View) g.getParent()).dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 50, 200 + dy, 0));
	}

	@Test
	public void onlineGridPagesCachesAndSets() throws Exception {
		BackgroundActivity a = open();
		net(a, null);
		// Offline, the grid stays empty and the tip view offers a row that opens the wireless
		// settings.
		online(a, 0);
		TestUtil.clickText(a.findViewById(R.id.data_tipview_bg), a.getString(R.string.bg_pic_set_network));
		assertEquals(Settings.ACTION_WIRELESS_SETTINGS, shadowOf(a).getNextStartedActivity().getAction());
		net(a, ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, true));
		ApiServer server = ApiServer.start(8765, new File("stubs/apiserver/data"));
		try {
			// The served data gives 8 items first; dragging up by 150 adds a page for 10, and
			// dragging down by 150 reloads back to 8.
			GridView g = online(a, 8);
			drag(g, -150);
			TestUtil.waitFor(() -> g.getAdapter().getCount() == 10);
			drag(g, 150);
			TestUtil.waitFor(() -> g.getAdapter().getCount() == 8);
			g.performItemClick(null, 0, 0);
			// Tapping an item opens a PopupWindow preview, whose set button saves the picture and
			// closes the popup.
			PopupWindow p = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
			p.getContentView().findViewById(R.id.bg_preview_set).performClick();
			TestUtil.waitFor(() -> !p.isShowing());
			saved(a, 3, "bg_01.png");
		} finally {
			server.stop();
		}
		net(a, null);
		// With the server stopped and no network, the grid still shows the 8 items from the
		// earlier load.
		online(a, 8);
	}
}
