/*
 * Builds the main keyguard settings screen in code: a ScrollView wraps a vertical LinearLayout,
 * which onViewCreated fills with four section containers of ItemBuilder rows. Each row is wired to
 * a small listener class in this package. KviewServiceHelper and OverlayPointHelper are created in
 * onCreate, before the view exists, and the service helper reports back through onComplated to
 * sync the launch checkbox. The package-visible paused flag is shared with the listeners: onPause
 * sets it, and so does a listener before it launches another screen; onResume clears it.
 */
package com.raltavio.keyguard.settings.activities.fragments;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import cc.kuapp.kview.round.oem.nillkin.R;

import com.raltavio.common.config.OemConfig;
import com.raltavio.common.utils.LogUtil;
import com.raltavio.keyguard.services.OnComplatedListener;
import com.raltavio.keyguard.settings.activities.models.KviewServiceHelper;
import com.raltavio.keyguard.settings.activities.models.OverlayPointHelper;

public final class SettingMainFragment extends SettingsBaseFragment implements OnComplatedListener {

	private String tag = getClass().getSimpleName();
	/**
	 * sectionLayout is reassigned for each new section in onViewCreated, so it only ever points at
	 * the section being filled.
	 */
	private LinearLayout contentLayout, sectionLayout, launchCheckBox;
	private LayoutInflater inflater;
	private ScrollView scrollView;
	/**
	 * Package-visible so ServiceToggleClickListener can uncheck the launch row.
	 */
	com.raltavio.keyguard.settings.widgets.ItemBuilder settingViewBuilder;
	/**
	 * Created in onCreate and released in onDestroyView; package-visible so the listeners and
	 * callbacks can use it.
	 */
	KviewServiceHelper serviceHelper = null;
	private OverlayPointHelper pointHelper = null;
	/**
	 * True while the screen is paused or a listener has just launched another screen; the
	 * launching listeners ignore taps while it is set.
	 */
	boolean paused;

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == 1) {
			// Settings.canDrawOverlays exists only from API 23, hence the version check; for
			// request code 1 the result is only logged.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
				if (Settings.canDrawOverlays(getActivity())) {
					Log.w("PermissionActivity", "申请权限成功");
				}
			}
		}
	}

	@Override
	public void onComplated(boolean service_started) {
		Log.i(tag, "onComplated() -- service_started:" + service_started);
		// The reported flag is only logged; the checkbox is set from a fresh isServiceStarted()
		// call.
		settingViewBuilder.setCheckViewChecked(launchCheckBox, serviceHelper.isServiceStarted());
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		LogUtil.i("SettingMainFragment flags:2621440");
		// Both helpers are built before the view exists, so onViewCreated can read service state
		// and wire the overlay-point row.
		serviceHelper = new KviewServiceHelper(getMainActivity());
		pointHelper = new OverlayPointHelper(getMainActivity());
		serviceHelper.setOnComplatedListener(this);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Kept for the ItemBuilder created in onViewCreated.
		this.inflater = inflater;
		scrollView = new ScrollView(getActivity());
		FrameLayout.LayoutParams flp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.FILL_PARENT,
				FrameLayout.LayoutParams.FILL_PARENT);
		contentLayout = new LinearLayout(getActivity());
		// 设置ScrollView层的LinearLayout布局属性

		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.FILL_PARENT);
		contentLayout.setLayoutParams(lp);
		contentLayout.setBackgroundColor(getResources().getColor(
				R.color.setting_main_bg));
		contentLayout.setOrientation(LinearLayout.VERTICAL);
		scrollView.setLayoutParams(flp);
		// A ScrollView holds a single direct child, so every section is added to contentLayout
		// instead.
		scrollView.addView(contentLayout);
		return scrollView;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Releases the helper whose service setup initKviewService performed in onViewCreated.
		serviceHelper.destory();
	}

	@Override
	public void onPause() {
		// Set on every pause, so taps arriving while the screen is leaving are ignored by the
		// listeners.
		paused = true;
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
		// This is the only place that clears the flag, re-enabling the listeners after returning
		// from a launched screen.
		paused = false;
	}

	@Override
	public void onStop() {
		super.onStop();
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		settingViewBuilder = new com.raltavio.keyguard.settings.widgets.ItemBuilder(
				getActivity(), inflater);
		sectionLayout = settingViewBuilder.initRectContainer(getActivity());
		// The running state is read before initKviewService, so the checkbox starts from the state
		// at that moment.
		boolean isServiceRunning = serviceHelper.isServiceStarted();
		serviceHelper.initKviewService();

		launchCheckBox = settingViewBuilder.initCheckBoxLinear(
				getString(R.string.setting_set_launch_kview),
				R.drawable.setting_main_open_kview, isServiceRunning,
				new ServiceToggleClickListener(this));

		sectionLayout.addView(launchCheckBox);
		// The overlay-permission row appears only on API 23 and above, where that runtime
		// permission exists.
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
			LinearLayout supportTypeBtn = settingViewBuilder.initChildBtn(
					getString(R.string.setting_set_candrawoverlays),
					R.drawable.setting_main_candrawoverlays, new AlertWindowClickListener(this));
			sectionLayout.addView(supportTypeBtn);
		}
		String oemName = OemConfig.getOemName();
		// 以下定制版本去除悬浮小球设置
		if(!oemName.equals("bifer") && !oemName.equals("kuner_honor") &&
				!oemName.equals("kuner_samsung")&& !oemName.equals("kuner")){
			// For any other OEM name, the point helper gets the launch checkbox, builder and
			// service helper before its view joins the first section; oemName must be non-null
			// because equals is called on it.
			pointHelper.setServiceCheckBtn(launchCheckBox);
			pointHelper.setContainer(settingViewBuilder);
			pointHelper.setOpenKviewServiceModel(serviceHelper);
			sectionLayout.addView(pointHelper.getPointHelpView());
		}

		LinearLayout sleepTimeBtn = settingViewBuilder.initChildBtn(
				getString(R.string.setting_set_sleep_time),
				R.drawable.setting_main_sleep_time, new SleepTimeClickListener(this));
		sectionLayout.addView(sleepTimeBtn);
		// First section done: launch toggle, optional overlay and point rows, and sleep time. The
		// next three sections hold background, clock and style; then contacts; then other
		// settings.
		contentLayout.addView(sectionLayout);

		sectionLayout = settingViewBuilder.initRectContainer(getActivity());
		LinearLayout bgItem = settingViewBuilder.initChildBtn(
				getString(R.string.setting_set_bg_pic),
				R.drawable.setting_main_kview_bg, new BackgroundClickListener(this));

		sectionLayout.addView(bgItem);
		LinearLayout clockStyle = settingViewBuilder.initChildBtn(
				getString(R.string.setting_set_clock_style),
				R.drawable.setting_main_kview_clockstyle, new ClockStyleClickListener(this));
		sectionLayout.addView(clockStyle);
		LinearLayout changeStyle = settingViewBuilder.initChildBtn(
				getString(R.string.setting_set_change_style),
				R.drawable.setting_main_change_style, new ChangeStyleClickListener(this));
		sectionLayout.addView(changeStyle);

		contentLayout.addView(sectionLayout);

		sectionLayout = settingViewBuilder.initRectContainer(getActivity());
		LinearLayout quickCallPhoneBtn = settingViewBuilder.initChildBtn(
				getString(R.string.setting_set_common_contactor),
				R.drawable.setting_main_icon_contactor, new ShortCallClickListener(this));
		sectionLayout.addView(quickCallPhoneBtn);
		contentLayout.addView(sectionLayout);

		sectionLayout = settingViewBuilder.initRectContainer(getActivity());
		LinearLayout otherSettingBtn = settingViewBuilder.initChildBtn(getString(R.string.setting_set_other_setting),
				R.drawable.setting_main_other_setting,
				new OtherSettingClickListener(this));

		sectionLayout.addView(otherSettingBtn);
		contentLayout.addView(sectionLayout);
	}
}
