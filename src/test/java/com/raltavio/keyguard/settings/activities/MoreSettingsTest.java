/*
 * Covers the screens reached from the main settings list and its "其他设置" page: clock style,
 * frequent contacts, weather options, memory clean and the sensor test. The helpers chain the
 * navigation. fromMain() builds SettingsMainActivity, and open() clicks a row, checks that the
 * started intent targets the expected class and builds that activity from it. fromOther() goes one
 * level deeper. ticked() reads the check box beside a titled row. System data comes from
 * Robolectric shadows and from a ContentProvider registered under the contacts authority.
 */
package com.raltavio.keyguard.settings.activities;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.content.*;
import android.database.*;
import android.hardware.*;
import android.net.Uri;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.*;
import cc.kuapp.kview.round.oem.nillkin.R;
import com.raltavio.common.utils.contacts.ContactStore;
import com.raltavio.common.utils.prefs.WeatherPrefs;
import com.raltavio.keyguard.TestUtil;
import com.raltavio.keyguard.settings.SettingsStore;
import java.util.ArrayList;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class MoreSettingsTest {
	static View root(Activity a) {
		return a.getWindow().getDecorView();
	}

	static String shown(Activity a) {
		return TestUtil.texts(root(a));
	}

	/**
	 * Checking the component class first stops a test from driving the wrong screen when a row
	 * opens something else.
	 */
	static <T extends Activity> ActivityController<T> open(Activity a, String row, Class<T> cls) {
		TestUtil.clickText(root(a), row);
		Intent i = shadowOf(a).getNextStartedActivity();
		assertEquals(cls.getName(), i.getComponent().getClassName());
		return Robolectric.buildActivity(cls, i).setup();
	}

	static <T extends Activity> T fromMain(String row, Class<T> cls) {
		return open(Robolectric.buildActivity(SettingsMainActivity.class).setup().get(), row, cls).get();
	}

	static <T extends Activity> T fromOther(String row, Class<T> cls) {
		return open(fromMain("其他设置", OtherSettingActivity.class), row, cls).get();
	}

	static boolean ticked(Activity a, String title) {
		ArrayList<View> found = new ArrayList<View>();
		root(a).findViewsWithText(found, title, View.FIND_VIEWS_WITH_TEXT);
		// The box is looked up in the parent of the first view showing the title, so the title and
		// its item_check box must be siblings.
		return ((CheckBox) ((View) found.get(0).getParent()).findViewById(R.id.item_check)).isChecked();
	}

	@Test
	public void clockStyleIsStoredAndTickedOnReopen() {
		ClockSettingActivity c = fromMain("时钟样式", ClockSettingActivity.class);
		TestUtil.clickText(root(c), "指针时钟");
		assertTrue(ticked(c, "指针时钟") && !ticked(c, "数字时钟"));
		// A fresh activity reads the choice back from SettingsStore, where the chosen style is
		// stored as 1, and ticks the same row.
		c = Robolectric.buildActivity(ClockSettingActivity.class).setup().get();
		assertEquals(1, SettingsStore.load(c).get_clock_style());
		assertTrue(ticked(c, "指针时钟") && !ticked(c, "数字时钟"));
		TestUtil.clickText(root(c), "返回");
		assertTrue(c.isFinishing());
	}

	/**
	 * Answers the two queries the contact pick leads to. A URI whose first path segment is
	 * "contacts" gets one contact row with id 7 and a phone flag of 1. Any other URI gets phone
	 * columns, with a row only when the selection is exactly "contact_id = 7". The number is
	 * therefore found only if the activity asks for the phone data of the picked id.
	 */
	public static class Contacts extends ContentProvider {
		public Cursor query(Uri uri, String[] p, String sel, String[] args, String order) {
			boolean contact = uri.getPathSegments().get(0).equals("contacts");
			MatrixCursor c = new MatrixCursor(contact ? new String[] { "display_name", "has_phone_number", "_id" }
					: new String[] { "data1", "data2" });
			if (contact) c.addRow(new Object[] { "张三", 1, 7 });
			if ("contact_id = 7".equals(sel)) c.addRow(new Object[] { "13800000000", 2 });
			return c;
		}

		/**
		 * onCreate returns true to report a successful start; the write methods change nothing.
		 */
		public boolean onCreate() { return true; }
		public String getType(Uri uri) { return null; }
		public Uri insert(Uri uri, ContentValues v) { return null; }
		public int delete(Uri uri, String s, String[] a) { return 0; }
		public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
	}

	@Test
	public void pickedContactLandsInSlotAndLongPressClears() {
		Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
		SettingShortCallPhoneActivity s = fromMain("常用联系人", SettingShortCallPhoneActivity.class);
		GridView g = (GridView) s.findViewById(R.id.setting_short_call_grid);
		// Tapping slot 2 starts a pick whose request code carries the slot number; the mask keeps
		// the low 16 bits, the part FragmentActivity leaves for the caller's own code.
		g.performItemClick(null, 2, 2);
		ShadowActivity.IntentForResult r = shadowOf(s).getNextStartedActivityForResult();
		assertEquals(Intent.ACTION_PICK, r.intent.getAction());
		assertEquals(2, r.requestCode & 0xffff);
		shadowOf(s).receiveResult(r.intent, Activity.RESULT_OK,
				new Intent().setData(Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_URI, "7")));
		// The picked URI ends in 7, so the activity reads contact 7 and stores its number in slot
		// 2.
		assertEquals("13800000000", ContactStore.getAllContacts().get(2).getPhonenumber());
		s = Robolectric.buildActivity(SettingShortCallPhoneActivity.class).setup().get();
		assertTrue(shown(s).contains("张三\n13800000000"));
		g = (GridView) s.findViewById(R.id.setting_short_call_grid);
		// The long-click listener is called directly; it empties slot 2 both in ContactStore and
		// in the adapter.
		g.getOnItemLongClickListener().onItemLongClick(g, null, 2, 2);
		assertNull(ContactStore.getAllContacts().get(2));
		assertNull(g.getAdapter().getItem(2));
		TestUtil.clickText(root(s), "返回");
		assertTrue(s.isFinishing());
	}

	static void choose(Activity a, String row, int item) {
		TestUtil.clickText(root(a), row);
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(item);
	}

	@Test
	public void weatherUnitAndAutoUpdateAreStoredAndShown() {
		WeatherSettingActivity w = fromOther("天气设置", WeatherSettingActivity.class);
		// Item 1 of the unit dialog stores unit 1. Item 2 of the auto-update dialog stores 2,
		// which the row shows as "每3小时" and a new activity shows again.
		choose(w, "天气单位", 1);
		assertEquals(1, WeatherPrefs.getUnit());
		choose(w, "自动更新：关闭", 2);
		assertEquals(2, WeatherPrefs.getUpdateWeatherTime(0));
		assertTrue(shown(w).contains("自动更新：每3小时"));
		w = Robolectric.buildActivity(WeatherSettingActivity.class).setup().get();
		assertTrue(shown(w).contains("自动更新：每3小时"));
		TestUtil.clickText(root(w), "返回");
		assertTrue(w.isFinishing());
	}

	static View dialog() {
		return ShadowDialog.getLatestDialog().getWindow().getDecorView();
	}

	static RunningAppProcessInfo process(String name, int importance) {
		// Each process lists one package, the part of its name before any ':', so "com.other:push"
		// belongs to com.other.
		RunningAppProcessInfo p = new RunningAppProcessInfo(name, 1, new String[] { name.split(":")[0] });
		p.importance = importance;
		return p;
	}

	@Test
	public void memoryCleanKillsOtherBackgroundAppsAndNavigatingBlocksRepeats() {
		ActivityController<OtherSettingActivity> c = Robolectric.buildActivity(OtherSettingActivity.class).setup();
		ActivityManager am = (ActivityManager) c.get().getSystemService(Activity.ACTIVITY_SERVICE);
		// There are four processes: a foreground one, this app's own, and two of com.other. Only
		// com.other is expected to be cleaned, and it is counted once despite having two
		// processes.
		shadowOf(am).setProcesses(Arrays.asList(process("com.fg", RunningAppProcessInfo.IMPORTANCE_FOREGROUND),
				process(c.get().getPackageName(), RunningAppProcessInfo.IMPORTANCE_CACHED),
				process("com.other", RunningAppProcessInfo.IMPORTANCE_CACHED),
				process("com.other:push", RunningAppProcessInfo.IMPORTANCE_SERVICE)));
		ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
		// 512L << 20 is 536,870,912 bytes, which the expected text shows as 537 MB, that is 536.87
		// million bytes rounded.
		mi.availMem = 512L << 20;
		shadowOf(am).setMemoryInfo(mi);
		MemoryCleanActivity m = fromOther("内存清理", MemoryCleanActivity.class);
		// getBackgroundPackage reports the last package passed to killBackgroundProcesses.
		assertEquals("com.other", shadowOf(am).getBackgroundPackage());
		assertTrue(shown(m).contains("已清理 1 个应用：\ncom.other\n\n当前可用内存：537 MB"));
		open(c.get(), "传感器测试", PageSensorTestActivity.class); // no sensor: both failed at once
		assertTrue(TestUtil.texts(dialog()).contains("距离传感器异常"));
		// Once this screen has navigated to one page, its rows start nothing until it is paused
		// and resumed.
		TestUtil.clickText(root(c.get()), "内存清理");
		assertNull(shadowOf(c.get()).getNextStartedActivity());
		c.pause().resume();
		open(c.get(), "内存清理", MemoryCleanActivity.class);
	}

	@Test
	public void sensorTestShowsWhatEachSensorDidAndEnds() {
		SensorManager sm = (SensorManager) Robolectric.buildActivity(Activity.class).get()
				.getSystemService(Activity.SENSOR_SERVICE);
		// The proximity sensor's maximum range is 5, so a reading of 5 is the far end and 0 is
		// near.
		Sensor near = ShadowSensor.newInstance(Sensor.TYPE_PROXIMITY);
		shadowOf(near).setMaximumRange(5);
		Sensor magnet = ShadowSensor.newInstance(Sensor.TYPE_MAGNETIC_FIELD);
		shadowOf(sm).addSensor(near);
		shadowOf(sm).addSensor(magnet);
		for (int weak = 0; weak < 2; weak++) {
			PageSensorTestActivity t = fromOther("传感器测试", PageSensorTestActivity.class);
			// Each pass sends near 0, then a magnetic reading, then near 5. The magnetic x value
			// is 400 − 360 × weak, so 400 on the first pass and 40 on the second. Only the 400
			// reading brings the message that both sensors work.
			for (float[] v : new float[][] { { 0 }, { 400 - 360 * weak, 0, 0 }, { 5 } }) {
				// Three-value readings go to the magnetic sensor and one-value readings to the
				// proximity sensor.
				Sensor s = v.length == 3 ? magnet : near;
				shadowOf(sm).sendSensorEventToListeners(SensorEventBuilder.newBuilder(s, v).build(), s);
			}
			assertTrue(TestUtil.texts(dialog()).contains(new String[] { "距离传感器和磁感应器都正常", "距离传感器正常，未检测到磁感应" }[weak]));
			TestUtil.clickText(dialog(), "确定");
			// Confirming the dialog marks the result as shown, finishes the activity and leaves no
			// sensor listener registered.
			assertTrue(t.resultShown && t.isFinishing() && shadowOf(sm).getListeners().isEmpty());
		}
	}
}
