/*
 * Builds the help screen in code: onCreateView creates an empty vertical LinearLayout, and initUI,
 * called from onViewCreated, fills it with two card groups of rows made by ItemBuilder. Each row's
 * listener is a separate class that reads and writes the package-visible fields here: clickLocked,
 * helpBadge and mobileBrand. clickLocked is cleared in onResume and set in onPause, so a row can
 * launch at most one screen until the fragment returns to the foreground.
 */
package com.raltavio.keyguard.settings.activities.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cc.kuapp.kview.round.oem.nillkin.R;

import com.raltavio.common.view.BadgeView;
import com.raltavio.keyguard.settings.widgets.ItemBuilder;

public final class HelpFragment extends SettingsBaseFragment
{
  /**
   * Created only when the setting-guide row is shown and its mark has not yet been recorded, so
   * SettingGuideClickListener must handle null.
   */
  BadgeView helpBadge;
  /**
   * Filled in initUI from DeviceUtil; SettingGuideClickListener appends it to a relative guide
   * URL.
   */
  String mobileBrand = "";
  // Blocks repeated clicks until the fragment is resumed again
  boolean clickLocked = false;
  
  private LinearLayout contentLayout;
  
  private ItemBuilder widgetBuilder;
  
  /**
   * Kept from onCreateView because initUI, run later from onViewCreated, needs it to build
   * ItemBuilder.
   */
  private LayoutInflater inflater;
  
  public final void initData()
  {
  }
  
  public final void initUI()
  {
    this.widgetBuilder = new ItemBuilder(getActivity(), this.inflater);
    
    LinearLayout rectContainer = this.widgetBuilder.initRectContainer(getActivity());
    View childBtn = this.widgetBuilder.initChildBtn(getString(R.string.str_function_introduction), R.drawable.help_function_introduction, new FunctionIntroClickListener(this));
    rectContainer.addView(childBtn);
    
    childBtn = this.widgetBuilder.initChildBtn(getString(R.string.str_problem), R.drawable.help_problem, new ProblemClickListener(this));
    rectContainer.addView(childBtn);
    
    this.mobileBrand = com.raltavio.common.utils.DeviceUtil.getMobileBrand();
    // The setting-guide row appears only for two exact lowercase brand values; every other brand
    // gets a first card with just two rows.
    if ((this.mobileBrand.equals("xiaomi")) || (this.mobileBrand.equals("huawei")))
    {
      childBtn = this.widgetBuilder.initChildBtn(getString(R.string.str_setting_method), R.drawable.help_setting_guide, new SettingGuideClickListener(this));
      TextView badgeMarkText = (TextView)childBtn.findViewById(R.id.tv_badge_mark);
      // The badge stays until AppPrefs records that the guide was opened, which
      // SettingGuideClickListener does on click.
      if (!com.raltavio.common.utils.prefs.AppPrefs.getHelpMarkState())
      {
        this.helpBadge = new BadgeView(getActivity(), badgeMarkText);
        this.helpBadge.setBadgePosition(2);
        this.helpBadge.setTextSize(7.0F);
        this.helpBadge.show();
      }
      rectContainer.addView(childBtn);
    }
    // The first card holds the introduction, problem and, when present, setting-guide rows;
    // feedback goes into a second card below it.
    this.contentLayout.addView(rectContainer);
    
    rectContainer = this.widgetBuilder.initRectContainer(getActivity());
    childBtn = this.widgetBuilder.initChildBtn(getString(R.string.str_feekback), R.drawable.help_feekback, new FeedbackClickListener(this));
    rectContainer.addView(childBtn);
    this.contentLayout.addView(rectContainer);
  }
  
  public final void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
  }
  
  public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
  {
    this.inflater = inflater;
    // The layout is built in code rather than inflated; initUI adds its cards to this view, so it
    // must exist before onViewCreated runs.
    this.contentLayout = new LinearLayout(getActivity());
    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
    layoutParams.setMargins(0, 0, 0, 0);
    this.contentLayout.setLayoutParams(layoutParams);
    this.contentLayout.setBackgroundColor(getResources().getColor(R.color.setting_main_bg));
    this.contentLayout.setOrientation(LinearLayout.VERTICAL);
    return this.contentLayout;
  }
  
  public final void onPause()
  {
    // Set here as well as in each listener, so the lock also holds while the fragment is paused
    // for any other reason.
    this.clickLocked = true;
    super.onPause();
  }
  
  public final void onResume()
  {
    super.onResume();
    this.clickLocked = false;
  }
  
  public final void onViewCreated(View view, Bundle savedInstanceState)
  {
    super.onViewCreated(view, savedInstanceState);
    initUI();
  }
}
