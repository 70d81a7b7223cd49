/*
 * Builds the About settings screen as two grouped blocks of rows inside a vertical layout made in
 * code. onAttach requires the host activity to implement BadgeViewListener. onViewCreated creates
 * a PluginClient and then calls initUI, which needs the inflater that onCreateView saved. A "new"
 * badge marks the update row when the stored new version is higher than the local one. Pause and
 * resume are passed on to the uninstall helper, and onDestroy clears the handler's queue.
 */
package com.raltavio.keyguard.settings.activities.fragments;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cc.kuapp.kview.round.oem.nillkin.R;
import cc.kuapp.plugs.client.PluginClient;
import com.raltavio.common.utils.AppUtils;
import com.raltavio.common.utils.LogUtil;
import com.raltavio.common.view.BadgeView;
import com.raltavio.keyguard.settings.activities.helper.UninstallHelper;
import com.raltavio.keyguard.settings.widgets.ItemBuilder;
import com.raltavio.keyguard.settings.widgets.UpdateDialog;

// 关于界面
public final class AboutKviewFragment extends SettingsBaseFragment
{
	/**
	 * Saved by onCreateView so that initUI can hand it to ItemBuilder.
	 */
	private LayoutInflater   inflater;
	private LinearLayout     contentLayout;
	private ItemBuilder itemBuilder;
	private UninstallHelper uninstallHelper = null;
	private boolean destroyed = false;
	private Handler handler = new AboutHandler(this);
	private com.raltavio.common.view.dialog.LoadingDialog loadingDialog = null;
	private String tag = getClass().getSimpleName();
	
	// 打开应用网站
	static void openHomePage(AboutKviewFragment fragment)
	{
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setData(Uri.parse("http://app.vendor.example"));
		// FLAG_ACTIVITY_NEW_TASK makes the app that handles the view intent, such as a browser,
		// open in a task of its own.
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		fragment.startActivity(intent);
	}

	@Override
	public void onAttach(Activity activity) 
	{
		super.onAttach(activity);
		// A host that does not implement BadgeViewListener fails here with IllegalStateException,
		// at attach time rather than later when the listener is used.
		if(activity instanceof BadgeViewListener){
			badgeListener = (BadgeViewListener)activity;
		}else{
			throw new IllegalStateException("AboutKviewFragement所在的Activity必须实现OnBadgeViewListener接口");
		}
	}
	@Override
	public void onDetach() 
	{
		super.onDetach();
		// Clearing the reference keeps the fragment from holding on to the detached activity.
		badgeListener = null;
	}
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		this.inflater = inflater;
		// The root is built in code, not inflated, and initUI later appends two containers to it,
		// so it must exist before initUI runs.
		contentLayout = new LinearLayout(getActivity());
		LinearLayout.LayoutParams contentLayoutInfo = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
		contentLayoutInfo.setMargins(0, 0, 0, 0);
		contentLayout.setLayoutParams(contentLayoutInfo);

		contentLayout.setBackgroundColor(getResources().getColor(
				R.color.setting_main_bg));

		contentLayout.setOrientation(LinearLayout.VERTICAL);

		return contentLayout;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState)
	{
		super.onViewCreated(view, savedInstanceState);
		// A new client is made for each view creation and given a callback that wraps this
		// fragment; initUI runs only afterwards.
		pluginClient = new PluginClient(getActivity());
		pluginClient.SetCallBack(new PluginCallback(this));
		initUI();
	}

	public void initUI()
	{
		itemBuilder = new ItemBuilder(getActivity(), inflater);
		LinearLayout innerLayout = itemBuilder
				.initRectContainer(getActivity());

		// A new dialog is built on each initUI call, and its update, cancel and dismiss listeners
		// all hold this fragment.
		updateDialog = new UpdateDialog(getMainActivity());
		updateDialog.setUpdateButton(new UpdateButtonListener(this));
		updateDialog.setcancleButton(new CancelButtonListener(this));
		updateDialog.setOnDismissListener(new UpdateDismissListener(this));
		// 检查更新
		LinearLayout soft_update = itemBuilder.initChildBtn(
				getString(R.string.setting_about_check_update),
				R.drawable.setting_about_check_update, new CheckUpdateClickListener(this));
		TextView tv_badge_mark = (TextView) soft_update.findViewById(R.id.tv_badge_mark);
		// badgeView has to be assigned here, before showBadgeMark, which uses it without a null
		// check.
		badgeView = new BadgeView(getActivity(), tv_badge_mark);
		// Example: a stored new version of 12 against a local 11 shows "new" on the update row;
		// equal values skip the call.
		if(com.raltavio.common.utils.prefs.AppPrefs.getNewVersion() > com.raltavio.common.utils.prefs.AppPrefs.getLocalVersion()){
			showBadgeMark(tv_badge_mark, "new", true);
		}
		innerLayout.addView(soft_update);

		//卸载
		if(uninstallHelper == null){
			// Created only on the first initUI; a later call reuses the same helper and just asks
			// it for its row view.
			uninstallHelper = new UninstallHelper(getMainActivity(), itemBuilder);
		}
		innerLayout.addView(uninstallHelper.getUninstallView());
		contentLayout.addView(innerLayout);

		innerLayout = itemBuilder.initRectContainer(getActivity());

		// 关于
		LinearLayout about_kview = itemBuilder.initChildBtn(
				getString(R.string.setting_about_kview),
				R.drawable.setting_about_kview, new AboutClickListener(this));

		innerLayout.addView(about_kview);

		// 微信公众号
		LinearLayout about_wechat = itemBuilder.initChildBtn(
				getString(R.string.setting_about_wechat),
				R.drawable.setting_about_wechat, new WechatClickListener(this)
				);
		// The WeChat row is always built but added only when AppUtils.isRaltaVio passes or the
		// cover type is 4.
		if (AppUtils.isRaltaVio(getActivity()) || com.raltavio.common.cover.CoverUtil.getCoverType() == 4) // 允许显示微信公众号
		{
			innerLayout.addView(about_wechat);
		}

		contentLayout.addView(innerLayout);
	}

	UpdateDialog updateDialog;

	BadgeViewListener badgeListener;
	/**
	 * True between onPause and onResume: it is set before super.onPause and cleared after
	 * super.onResume.
	 */
	boolean paused = false;
	@Override
	public void onPause() 
	{
		paused = true;
		super.onPause();
		LogUtil.i("关于酷窗界面 ......onPause");
		// uninstallHelper stays null until initUI has run, hence the checks here and in onResume.
		if(uninstallHelper != null){
			uninstallHelper.onPause();
		}
	}
	@Override
	public void onResume() 
	{
		super.onResume();
		paused = false;
		LogUtil.i("关于酷窗界面 ......onResume");
		if(uninstallHelper != null){
			uninstallHelper.onResume();
		}
	}
	@Override
	public void onDestroy() 
	{
		super.onDestroy();
		destroyed = true;
		// Passing null removes every pending callback and message, so nothing posted to the
		// handler runs after destroy.
		handler.removeCallbacksAndMessages(null);
	}
	BadgeView badgeView;
	PluginClient pluginClient;
	/**
	 * Resets the badge to 10sp on each call, then either shows it with the given text or hides it;
	 * badgeView must already exist from initUI.
	 */
	public void showBadgeMark(View anchor, String text, boolean isShow){
	    
	    //设置徽章字号
	    badgeView.setTextSize(TypedValue.COMPLEX_UNIT_SP,10);
	    if(isShow){
	    	badgeView.show();
	    	badgeView.setText(text);
	    }else{
	    	badgeView.hide();
	    }
	}
}
