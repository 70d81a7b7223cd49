/*
 * Hosts the settings screen. A bottom row of four tab layouts swaps fragments into
 * R.id.layout_container, and each fragment is tagged with its tab's view id, so it is created once
 * and afterwards detached and reattached. onCreate installs the layout, registers the home-key
 * interceptor, sets up the tabs, attaches the main settings fragment, posts an InitRunnable and
 * starts a version check; onDestroy unregisters the interceptor. Tab styling also captures the
 * help and about badge views, which are later shown or hidden from AppPrefs state. Back pops the
 * current fragment's child back stack before closing the activity.
 */
package com.raltavio.keyguard.settings.activities;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cc.kuapp.kview.round.oem.nillkin.R;
import cc.kuapp.plugs.version.VersionChecker;

import com.raltavio.common.utils.CacheManager;
import com.raltavio.common.utils.DeviceUtil;
import com.raltavio.common.utils.LogUtil;
import com.raltavio.common.utils.prefs.AppPrefs;
import com.raltavio.keyguard.services.KeyGuardService;
import com.raltavio.keyguard.services.OnComplatedListener;
import com.raltavio.keyguard.settings.activities.fragments.AboutKviewFragment;
import com.raltavio.keyguard.settings.activities.fragments.BadgeViewListener;
import com.raltavio.keyguard.settings.activities.fragments.HelpFragment;
import com.raltavio.keyguard.settings.activities.fragments.SettingMainFragment;
import com.raltavio.keyguard.settings.activities.fragments.SettingsBaseFragment;
import com.raltavio.keyguard.settings.activities.fragments.UserInfoFragment;
import com.raltavio.keyguard.settings.activities.utils.HomeKeyInterceptor;

/**
 * Serves as the click listener for the four tabs and the start button, relays service completion
 * to the main fragment, and lets fragments hide the about badge.
 */
public class SettingsMainActivity extends FragmentActivity
implements View.OnClickListener,OnComplatedListener, BadgeViewListener{
    /**
     * Static, so every instance shares it; onCreate posts InitRunnable to it.
     */
    public static HandlerHolder handler = new HandlerHolder();
    private final String versionKey = "kview_version";
    /**
     * Fragment now attached to the container. Tab switches detach it before showing another, and
     * the back key checks its child back stack.
     */
    private SettingsBaseFragment lastFragment;
    private LinearLayout tabContainer;
    private LinearLayout settingTab;
    private LinearLayout mineTab;
    private LinearLayout helpTab;
    private LinearLayout aboutTab;
    /**
     * Package-visible. It is assigned only inside setAboutTabStyle, so it stays null until
     * updateTabSelection has run once.
     */
    ImageView aboutBadge;
    /**
     * Assigned only inside setHelpTabStyle; initUI and onResume depend on updateTabSelection
     * having set it first.
     */
    private ImageView helpBadge;
    /**
     * String form of the clicked tab's view id, used as the fragment tag when a new fragment is
     * added.
     */
    private String currentTag;
    private VersionChecker versionChecker;
    /**
     * Created and registered in onCreate and unregistered in onDestroy; those two calls must stay
     * paired.
     */
    private HomeKeyInterceptor homeKeyInterceptor = null;
    /**
     * The flags bring an existing instance to the front and clear activities above it, instead of
     * stacking a new copy; NEW_TASK lets a non-Activity context start it.
     */
    public static void startActivity(Context context){
        Intent intent = new Intent(context, SettingsMainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK
                        | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED
                        | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Clears the disk cache once after the installed version changes.
     */
    static void clearCacheOnUpgrade(SettingsMainActivity activity) {
        // A tag of -1 or one below the app's version code clears the disk cache once and stores
        // the new code. Example: tag 12 and code 13 clears and stores 13, and the next call sees
        // 13 < 13 and does nothing; a tag above the code never clears.
        int versionTag = AppPrefs.getVersionTag();
        int versionCode = DeviceUtil.getVersionCode(activity);
        if (versionTag == -1 || versionTag < versionCode) {
            CacheManager.getInstance(activity).clearDiskCache();
            AppPrefs.setVersionTag(versionCode);
        }
    }

    @Override
    public void onClick(View v) {
        // The four tab ids switch fragments; any other clicked view, here the start button, goes
        // to the service branch.
        switch (v.getId()) {
            case R.id.rbo_system_set:
            case R.id.rbo_mine:
            case R.id.rbo_help:
            case R.id.rbo_about:

                onTabItemClicked(v);
                break;
            default:
                // Starts KeyGuardService, adding the extra cmd=1 only when the service already
                // reports running, then closes this screen.
                Intent mIntent = new Intent(getApplicationContext(), KeyGuardService.class);
                if(KeyGuardService.isRunning){
                    mIntent.putExtra("cmd", 1);
                }
                startService(mIntent);
                finish();
                break;
        }
    }
    
    /**
     * Assigned only when this activity creates a SettingMainFragment, so a tab fragment recovered
     * by tag from the manager is not held here.
     */
    private SettingMainFragment mainFragment = null;
    @Override
    public void onComplated(boolean enable) {
        // Completion events are dropped while no main fragment has been created.
        if(mainFragment!=null) mainFragment.onComplated(enable);
    }
    /**
     * Handles a tab button being clicked.
     *
     * @param mTabBtn the tab button being clicked.
     */
    private void onTabItemClicked(View mTabBtn) {
        int checkedId = mTabBtn.getId();
        LogUtil.i("onTabItemClicked() -- checkedId:" + checkedId);
        // The tab view id doubles as the fragment tag, so the lookup below finds a fragment that
        // an earlier click on the same tab created.
        currentTag = String.valueOf(checkedId);
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();

        // Look if there is an existing tab fragment with current tag
        SettingsBaseFragment fragment = (SettingsBaseFragment) getSupportFragmentManager().findFragmentByTag(
                        String.valueOf(checkedId));

        // Chooses between add, for a freshly created fragment, and attach, for one the manager
        // already holds in a detached state.
        boolean isNew = true;
        if(fragment==null){
            switch (checkedId) {
                case R.id.rbo_system_set:
                    mainFragment = new SettingMainFragment();
                    LogUtil.i("onTabItemClicked() -- 初始化mainFragment");
                    fragment = mainFragment;
                    break;
                case R.id.rbo_about:
                    fragment = new AboutKviewFragment();
                    LogUtil.i("onTabItemClicked() -- 初始化AboutKviewFragement");
                    break;
                case R.id.rbo_help:
                    fragment = new HelpFragment();
                    LogUtil.i("onTabItemClicked() -- 初始化HelpFragement");
                    break;
                case R.id.rbo_mine:
                    fragment = new UserInfoFragment();
                    LogUtil.i("onTabItemClicked() -- 初始化MineFragment");
                    break;
                default:

            }
        }else{
            isNew = false;
        }

        // Still null only when the id matches none of the four tabs; a toast then reports it, but
        // the tab styling below still runs.
        if(fragment==null){
            Toast.makeText(this, "No tab known for tag " + checkedId, Toast.LENGTH_SHORT).show();
        }else{
            // The context is set again on every selection, whether the fragment is new or reused.
            fragment.setContext(this);
            LogUtil.i("addNewFragement() -- isNew:"+isNew);
            // Clicking the tab already shown changes nothing in the transaction, which is then
            // committed empty.
            if (fragment != lastFragment) {
                if (lastFragment != null) {
                    LogUtil.i("addNewFragement() -- mLastFragment 不为空，所以需要先将它移除");
                    // Detach keeps the old fragment in the manager under its tag, so a later click
                    // can reattach it instead of creating another.
                    ft.detach(lastFragment);
                }

                if (isNew) {
                    LogUtil.i("addNewFragement() -- 新的Fragment,调用add方法");
                    ft.add(R.id.layout_container, fragment, currentTag);
                } else {
                    LogUtil.i("addNewFragement() -- 不是新的Fragment,调用attach方法");
                    ft.attach(fragment);
                }
                lastFragment = fragment;
            }
            // Executing pending transactions right away means lastFragment and the container agree
            // before this method returns.
            ft.commit();
            this.getSupportFragmentManager().executePendingTransactions();
        }
        // Styling runs even when no fragment was found for the id.
        updateTabSelection(mTabBtn.getId());
    }

    /**
     * Update tab selection
     *
     * @param checkedId the ID of the current active tab button
     */
    @SuppressLint("ResourceAsColor")
    private void updateTabSelection(int checkedId) {
        LogUtil.d("resetBackground");

        // Every tab is first reset to its selector drawables, then only the selected one gets the
        // pressed icon and color; an unknown id leaves all four reset.
        setTabStyle(R.drawable.setting_main_tab_set_selector,R.drawable.tab_color_selector,settingTab);
        setTabStyle(R.drawable.setting_main_tab_mine_selector,R.drawable.tab_color_selector,mineTab);
        // The help and about tabs have their own stylers because their icons sit inside a
        // RelativeLayout that also holds a badge.
        setHelpTabStyle(R.drawable.setting_main_tab_help_selector,R.drawable.tab_color_selector,helpTab);
        setAboutTabStyle(R.drawable.setting_main_tab_about_selector,R.drawable.tab_color_selector,aboutTab);

        switch (checkedId){
            case R.id.rbo_system_set:
                setTabStyle(R.drawable.setting_tab_set_pressed,R.color.tab_color_pressed,settingTab);
                break;
            case R.id.rbo_mine:
                setTabStyle(R.drawable.setting_tab_mine_pressed,R.color.tab_color_pressed,mineTab);
                break;
            case R.id.rbo_help:
                setHelpTabStyle(R.drawable.setting_tab_help_pressed,R.color.tab_color_pressed,helpTab);
                break;
            case R.id.rbo_about:
                setAboutTabStyle(R.drawable.setting_tab_about_pressed,R.color.tab_color_pressed,aboutTab);
                break;

        }
    }
    /**
     * Expects the tab's child 0 to be an ImageView and child 1 a TextView; any other layout fails
     * the casts.
     */
    private void setTabStyle(int iconRes,int colorRes,LinearLayout tab) {
        ((ImageView)tab.getChildAt(0)).setImageResource(iconRes);
        ((TextView)tab.getChildAt(1)).setTextColor(getResources().getColor(colorRes));
    }
    /**
     * Expects child 0 to be a RelativeLayout with the icon at index 0 and the badge at index 1,
     * and child 1 to be the label; each call refreshes helpBadge.
     */
    private void setHelpTabStyle(int iconRes,int colorRes,LinearLayout tab) {
        RelativeLayout container = ((RelativeLayout)tab.getChildAt(0));
        ((ImageView)container.getChildAt(0)).setImageResource(iconRes);
        helpBadge = ((ImageView)container.getChildAt(1));
        ((TextView)tab.getChildAt(1)).setTextColor(getResources().getColor(colorRes));
    }
    /**
     * Same layout rule as the help tab; each call refreshes aboutBadge from the badge at index 1.
     */
    private void setAboutTabStyle(int iconRes,int colorRes,LinearLayout tab) {
        RelativeLayout container = ((RelativeLayout)tab.getChildAt(0));
        ((ImageView)container.getChildAt(0)).setImageResource(iconRes);
        aboutBadge = ((ImageView)container.getChildAt(1));
        ((TextView)tab.getChildAt(1)).setTextColor(getResources().getColor(colorRes));
    }
    @Override
    public void dismissBadge(){
        // Needs aboutBadge to be set, which happens in initUI through updateTabSelection.
        aboutBadge.setVisibility(View.INVISIBLE);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the back key gets special handling; all other keys go straight to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // intercept backPressed

            if(lastFragment!=null) {

                // With entries on the current fragment's child back stack, back pops one entry,
                // notifies its back listener if set, and returns false without finishing.
                if (lastFragment.getChildFragmentManager().getBackStackEntryCount() > 0) {
                    lastFragment.getChildFragmentManager().popBackStack();
                    if (lastFragment.getOnBackStatckListener() != null) {
                        lastFragment.getOnBackStatckListener().onBack();
                    }
                    return false;
                }
            }
            // With no child entries, or no fragment at all, the activity finishes and the event
            // still goes on to the superclass.
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }
    /**
     * Initialized with the runtime class name, so a subclass logs under its own name.
     */
    private String logTag = getClass().getSimpleName();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogUtil.d("onCreate");
        setContentView(R.layout.settings_main_activity);
        //注册home键监听广播
        homeKeyInterceptor = new HomeKeyInterceptor(this);// 第一时间初始化
        // Registered before any other setup and before the listener is attached.
        homeKeyInterceptor.registInterceptHomeKey();
        homeKeyInterceptor.setHomeKeyListener(new HomeKeyListener(this));
        
        final Button button = (Button) findViewById(R.id.btn_start);
        // The label is chosen once, from KeyGuardService.isRunning at creation time.
        button.setText(KeyGuardService.isRunning?"停止服务":"启动服务");
        button.setOnClickListener(this);
        
        // initUI must run first, because it also fills in the badge views that later code uses;
        // the main fragment is attached after it.
        initUI();
        attachFristFragment();
        
        // The runnable is queued on the shared handler, so it runs after onCreate returns rather
        // than inline.
        handler.post(new InitRunnable(this));
        
        /**
         * ********** 初始化检查策略 ***********
         * */
        versionChecker = new VersionChecker(this);
        // The callback is set before Do starts the check.
        versionChecker.SetCallBack(new VersionCheckCallback(this));
        versionChecker.Do();
    }

    @Override
    protected void onResume() {
        super.onResume();
        LogUtil.i("onResume");
        // The help badge can show only for the two brand strings named here, and only while the
        // help-mark preference is still false; every other brand always hides it.
        String mobileBrand = DeviceUtil.getMobileBrand();
        if(mobileBrand.equals("xiaomi") || mobileBrand.equals("huawei")){
            if(!AppPrefs.getHelpMarkState()){
                helpBadge.setVisibility(View.VISIBLE);
            }else{
                helpBadge.setVisibility(View.GONE);
            }
        }else{
            helpBadge.setVisibility(View.GONE);
        }

    }
    
    /**
     * Wires all four tabs to this activity's onClick and styles the settings tab as selected.
     */
    public void initUI(){
        tabContainer = (LinearLayout) findViewById(R.id.rgTabs);
        settingTab = (LinearLayout) findViewById(R.id.rbo_system_set);
        mineTab = (LinearLayout) findViewById(R.id.rbo_mine);
        helpTab = (LinearLayout) findViewById(R.id.rbo_help);
        aboutTab = (LinearLayout) findViewById(R.id.rbo_about);
        settingTab.setOnClickListener(this);
        mineTab.setOnClickListener(this);
        helpTab.setOnClickListener(this);
        aboutTab.setOnClickListener(this);
        // Must come before the badge checks below, because the styling calls are what assign
        // aboutBadge and helpBadge.
        updateTabSelection(R.id.rbo_system_set);

        // The about badge appears only when the stored new version is above the local one.
        if(AppPrefs.getLocalVersion()<AppPrefs.getNewVersion()){
            aboutBadge.setVisibility(View.VISIBLE);
        }else{
            aboutBadge.setVisibility(View.GONE);
        }

        // Unlike onResume, this check does not look at the device brand.
        if(!AppPrefs.getHelpMarkState()){
            helpBadge.setVisibility(View.VISIBLE);
        }else{
            helpBadge.setVisibility(View.GONE);
        }
        // The mine tab is hidden even though it is still wired for clicks.
        mineTab.setVisibility(View.GONE);
    }
    
    public void attachFristFragment(){
        LogUtil.i("attachFristFragment()");
        try {
            FragmentTransaction mTransaction = getSupportFragmentManager().beginTransaction();
            // Uses the same tag as onTabItemClicked, so a later click on the settings tab finds
            // this fragment instead of creating another.
            SettingsBaseFragment mFragment = (SettingsBaseFragment) this.getSupportFragmentManager().findFragmentByTag(String.valueOf(R.id.rbo_system_set));
            if(mFragment == null){
                LogUtil.i("attachFristFragment() -- mainFragment为空，创建一个新的....");
                // Both mainFragment and the local variable point to the new instance, so
                // onComplated can reach it.
                mFragment = mainFragment = new SettingMainFragment();
            }
            mFragment.setContext(this);
            if(mFragment!=lastFragment){
                if(lastFragment!=null){
                    mTransaction.detach(lastFragment);
                }
                // The fragment is always added, never attached, even when found by tag.
                mTransaction.add(R.id.layout_container,mFragment,String.valueOf(R.id.rbo_system_set));
                lastFragment = mFragment;
            }
            
            mTransaction.commit();
            this.getSupportFragmentManager().executePendingTransactions();
        }catch (Exception e){
            // Any exception while attaching the first fragment closes the activity.
            finish();
        }

    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.i(logTag, "onDestroy() -- 销毁酷窗后台设置");
        // Balances the registration made in onCreate.
        homeKeyInterceptor.unRegistInterceptHomeKey();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        Log.i(logTag, "onStop()");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.i(logTag, "onActivityResult() -- requestCode:"+requestCode);
    }
}
