/*
 * Tests the user-info fragment behind the hidden "mine" tab against a local ApiServer on port 8765
 * that stores profiles and head images. commit() fills the name, phone and email fields and
 * presses submit, and waitToast() waits for a toast given as a string resource. stored() reads
 * back the profile the server holds for this device's IMEI, so the tests compare the form with
 * what was actually submitted. The @After method stops the server unless a test has stopped it and
 * set the field to null.
 */
package com.raltavio.keyguard.settings.activities.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;

import apiserver.ApiServer;
import cc.kuapp.kview.round.oem.nillkin.R;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.raltavio.common.utils.DeviceUtil;
import com.raltavio.common.utils.TimeUtils;
import com.raltavio.common.utils.http.HttpUtils;
import com.raltavio.keyguard.TestUtil;
import com.raltavio.keyguard.cover.api.BackgroundUrls;
import com.raltavio.keyguard.settings.SettingsStore;
import com.raltavio.keyguard.settings.activities.SettingsMainActivity;

import java.io.File;
import java.net.URLEncoder;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class UserInfoFragmentTest {
	/**
	 * The server serves from this directory, and it is also the parent of the missing head file.
	 */
	static final File DATA = new File("stubs/apiserver/data");
	ApiServer server;

	@After
	public void stopServer() {
		if (server != null)
			server.stop();
	}

	/** Mine's tab is hidden, but a click on it still shows the fragment. */
	static UserInfoFragment openMine() {
		SettingsMainActivity a = Robolectric.buildActivity(SettingsMainActivity.class).setup().get();
		a.findViewById(R.id.rbo_mine).performClick();
		// The fragment is found by the string form of the mine tab's view id.
		UserInfoFragment f = (UserInfoFragment) a.getSupportFragmentManager()
				.findFragmentByTag(String.valueOf(R.id.rbo_mine));
		assertTrue(f.isVisible());
		return f;
	}

	static EditText edit(UserInfoFragment f, int id) {
		return (EditText) f.getView().findViewById(id);
	}

	static void commit(UserInfoFragment f, String name, String phone, String email) {
		edit(f, R.id.setting_mine_editext_name).setText(name);
		edit(f, R.id.setting_mine_editext_phone).setText(phone);
		edit(f, R.id.setting_mine_editext_email).setText(email);
		f.getView().findViewById(R.id.setting_mine_button_commit).performClick();
	}

	static void waitToast(int res) {
		String s = RuntimeEnvironment.getApplication().getString(res);
		TestUtil.waitFor(() -> s.equals(ShadowToast.getTextOfLatestToast()));
	}

	static JSONObject get(String url) throws Exception {
		return JSON.parseObject(HttpUtils.get(url));
	}

	static JSONObject stored() throws Exception {
		// The query URL is built from the device IMEI, and only the reply's "data" object is
		// returned.
		return get(BackgroundUrls.queryUserInfo(DeviceUtil.getDeviceImei(RuntimeEnvironment.getApplication())))
				.getJSONObject("data");
	}

	@Test
	public void submitValidatesStoresQueriesAndCaches() throws Exception {
		server = ApiServer.start(8765, DATA);
		UserInfoFragment f = openMine();
		long installed = SettingsStore.load(f.getActivity()).get_app_install_time();
		// The install time is stored in milliseconds and divided by 1000 into seconds before
		// formatting into the registration date field.
		assertEquals(TimeUtils.secondFomatTime(installed / 1000),
				edit(f, R.id.setting_mine_editext_regist_date).getText().toString());
		// Each invalid field gets its own toast: an empty name, a five-digit phone and an email
		// with no dot suffix. The third submit also shows that a hyphenated landline number passes
		// the phone check, since its toast is about the email.
		commit(f, "", "13812345678", "zs@kview.cn");
		waitToast(R.string.setting_mine_correct_name);
		commit(f, "张三", "12345", "zs@kview.cn");
		waitToast(R.string.setting_mine_correct_phone);
		commit(f, "张三", "010-12345678", "zs@kview");
		waitToast(R.string.setting_mine_correct_email);
		commit(f, "张三", "13812345678", "zs@kview.cn");
		waitToast(R.string.setting_mine_submit_success);
		assertEquals("张三", stored().getString("n"));
		// Changed on the server: a new visit shows the cached copy, then the server's.
		JSONObject p = stored().fluentPut("n", "李四");
		// The changed profile is posted to the submit URL as URL-encoded JSON in the "data" form
		// field.
		Map<String, String> form = new HashMap<String, String>();
		form.put("data", URLEncoder.encode(p.toJSONString(), "UTF-8"));
		HttpUtils.post(BackgroundUrls.submitUserInfo(), form);
		EditText name = edit(openMine(), R.id.setting_mine_editext_name);
		// A new visit first shows the cached name, then the server's changed one once its query
		// returns.
		assertEquals("张三", name.getText().toString());
		TestUtil.waitFor(() -> name.getText().toString().equals("李四"));
		server.stop();
		server = null;
		f = openMine();
		// With the server gone the cached copy still fills the form, but submitting brings the
		// no-network toast.
		assertEquals("李四", edit(f, R.id.setting_mine_editext_name).getText().toString());
		commit(f, "李四", "13812345678", "ls@kview.cn");
		waitToast(R.string.setting_mine_submit_nonet);
	}

	@Test
	public void croppedHeadIsUploadedAndSentWithProfile() throws Exception {
		server = ApiServer.start(8765, DATA);
		UserInfoFragment f = openMine();
		// A crop result naming a file that does not exist brings the head-failure toast.
		new HeadCropListener(f).onCroped(new File(DATA, "missing.jpg"));
		waitToast(R.string.setting_mine_head_set_fail);
		File crop = File.createTempFile("crop", ".jpg");
		Files.write(crop.toPath(), "head-bytes".getBytes());
		new HeadCropListener(f).onCroped(crop);
		shadowOf(getMainLooper()).idle();
		commit(f, "张三", "13812345678", "zs@kview.cn"); // ignored while the avatar uploads
		waitToast(R.string.setting_mine_submit_success);
		// After upload, the fragment's head name starts with "head" and is the profile's d value
		// both locally and on the server. Fetching the head by that name returns the bytes
		// written.
		assertTrue(f.headName.startsWith("head"));
		assertEquals(f.headName, f.userInfo.getD());
		assertEquals(f.headName, stored().getString("d"));
		assertEquals("head-bytes", HttpUtils.get(BackgroundUrls.getUserHead(f.headName)));
	}
}
