/*
 * Weather options screen built in code with ItemBuilder. A rectangle container holds a unit button
 * and an auto-refresh button, each with its own listener, inside a root layout. That root becomes
 * the content view before the header is set up with a back button and title.
 */
package com.raltavio.keyguard.settings.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;

import cc.kuapp.kview.round.oem.nillkin.R;

import com.raltavio.common.utils.prefs.WeatherPrefs;
import com.raltavio.keyguard.settings.activities.fragments.WeatherUpdateOptions;
import com.raltavio.keyguard.settings.widgets.ItemBuilder;

public class WeatherSettingActivity extends BaseActivity {

  /**
   * No flags are added, so aContext must be able to start an activity directly, such as an
   * Activity.
   */
  public static void startWeatherSettingActivity(Context aContext) {
    Intent intent = new Intent();
    intent.setClass(aContext, WeatherSettingActivity.class);
    aContext.startActivity(intent);
  }

  /**
   * 初始化头部
   */
  @Override
  protected final void initHeader() {
    super.initHeader();
    setLeftButton(new WeatherBackListener(this));
    setTitle(R.string.setting_otherset_weather_update);
  }
  private ItemBuilder widgetFactory;
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    widgetFactory = new ItemBuilder(this, getLayoutInflater());
    LinearLayout rootView = widgetFactory.initParentView();
    LinearLayout parentLayout = widgetFactory.initRectContainer(this);
    //天气单位
    parentLayout.addView(widgetFactory.initChildBtn(getString(R.string.setting_otherset_weather_unit),
        R.drawable.setting_otherset_weather_unit, new WeatherUnitListener(this)));
    //自动刷新
    int updateTime = WeatherPrefs.getUpdateWeatherTime(0);
    parentLayout.addView(widgetFactory.initChildBtn(getString(WeatherUpdateOptions.UPDATE_TIME_LABELS[updateTime]),
        R.drawable.setting_otherset_weather_auto, new WeatherAutoUpdateListener(this)));
    rootView.addView(parentLayout);
    setContentView(rootView);
    // The header is set up only after the built view tree is installed as content.
    initHeader();
  }
  
}
