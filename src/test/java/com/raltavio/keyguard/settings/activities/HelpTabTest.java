/*
 * Opens the Help tab of the settings screen under different Build.BRAND values and follows its
 * rows into WebViewActivity and FeedBackActivity. help() sets the brand before the activity is
 * built, so the rows created for the tab reflect it. open() clicks a row and returns the intent it
 * started, or null when none was started. The controller is kept so a test can pause and resume
 * the screen between clicks.
 */
package com.raltavio.keyguard.settings.activities;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import cc.kuapp.kview.round.oem.nillkin.R;
import com.raltavio.common.utils.prefs.AppPrefs;
import com.raltavio.keyguard.TestUtil;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class HelpTabTest {
	static final String SITE = "http://app.vendor.example/help/";
	ActivityController<SettingsMainActivity> c;
	View root;

	void help(String brand) {
		ShadowBuild.setBrand(brand);
		c = Robolectric.buildActivity(SettingsMainActivity.class).setup();
		c.get().findViewById(R.id.rbo_help).performClick();
		root = c.get().findViewById(R.id.layout_container);
	}

	Intent open(String row) {
		TestUtil.clickText(root, row);
		return shadowOf(c.get()).getNextStartedActivity();
	}

	@Test
	public void pagesOpenOncePerResumeAndGoBackInHistory() {
		help("robolectric");
		// The "robolectric" brand gets no "设置指南" row.
		assertFalse(TestUtil.texts(root).contains("设置指南"));
		assertEquals(SITE + "function.html", open("功能介绍").getStringExtra("url"));
		// Once one page has opened, the rows start nothing until the screen is paused and resumed.
		assertNull(open("常见问题"));
		c.pause().resume();
		WebViewActivity w = Robolectric.buildActivity(WebViewActivity.class, open("常见问题")).setup().get();
		assertTrue(TestUtil.texts(w.findViewById(R.id.header_title)).contains("常见问题"));
		WebView wv = w.findViewById(R.id.webview_setting);
		ShadowWebView sw = shadowOf(wv);
		assertEquals(SITE + "problem.html", sw.getLastLoadedUrl());
		sw.performSuccessfulPageLoadClientCallbacks();
		// shouldOverrideUrlLoading returns true and the activity loads the link in the same view;
		// the new URL shows only after the main looper is idled.
		assertTrue(sw.getWebViewClient().shouldOverrideUrlLoading(wv, SITE + "a.html"));
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(SITE + "a.html", sw.getLastLoadedUrl());
		assertTrue(w.loadFinished);
		sw.setCanGoBack(true);
		// While the view can go back, Back calls goBack once and leaves the activity open.
		w.onBackPressed();
		assertEquals(1, sw.getGoBackInvocations());
		assertFalse(w.isFinishing());
		sw.setCanGoBack(false);
		// With no history left, the header's left button finishes the activity.
		w.findViewById(R.id.header_left_btn).performClick();
		assertTrue(w.isFinishing());
	}

	@Test
	public void guideRowForXiaomiHasBadgeUntilOpened() {
		help("xiaomi");
		// The tab's badge is the second child of the tab's first child view.
		View tabBadge = ((ViewGroup) ((ViewGroup) c.get().findViewById(R.id.rbo_help)).getChildAt(0)).getChildAt(1);
		assertEquals(View.VISIBLE, tabBadge.getVisibility());
		// The guide URL ends with the brand string; opening it sets the help mark, and the badge
		// is GONE after the next resume.
		assertEquals(SITE + "guide/xiaomi", open("设置指南").getStringExtra("url"));
		assertTrue(AppPrefs.getHelpMarkState());
		c.pause().resume();
		assertEquals(View.GONE, tabBadge.getVisibility());
	}

	@Test
	public void feedbackGoesToTheMailApp() {
		help("huawei");
		assertTrue(TestUtil.texts(root).contains("设置指南"));
		FeedBackActivity f = Robolectric.buildActivity(FeedBackActivity.class, open("意见反馈")).setup().get();
		View send = f.findViewById(R.id.help_feedback_send);
		send.performClick();
		// Sending with an empty field only shows a toast and starts no activity.
		assertEquals("请先输入反馈内容", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(f).getNextStartedActivity());
		((EditText) f.findViewById(R.id.help_feedback_text)).setText("锁屏很好用");
		send.performClick();
		Intent m = shadowOf(f).getNextStartedActivity();
		// The typed text is put into EXTRA_TEXT of an ACTION_SENDTO intent with a mailto address.
		assertEquals(Intent.ACTION_SENDTO, m.getAction());
		assertEquals("mailto:feedback@vendor.example", m.getDataString());
		assertEquals("锁屏很好用", m.getStringExtra(Intent.EXTRA_TEXT));
	}
}
