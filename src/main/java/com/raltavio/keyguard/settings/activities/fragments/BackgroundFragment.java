/*
 * Shows a pull-to-refresh grid of background images taken from one downloaded BackgroudBean, eight
 * per page. onViewCreated calls applyBackground(null), which shows cached data at once and,
 * depending on the connection, either starts a request or fills the tips view with a prompt. A
 * successful result comes back through BackgroundNetListener and BackgroundResultTask, which store
 * the bean in background and call applyBackground again to cache it and show page one.
 * LoadBackgroundTask rebuilds items from background on each pull, and a connectivity receiver
 * retries the request when a network appears.
 */
package com.raltavio.keyguard.settings.activities.fragments;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import cc.kuapp.kview.round.oem.nillkin.R;
import com.raltavio.common.utils.NetWorkUtil;
import com.raltavio.common.utils.config.MobileDataConfig;
import com.raltavio.common.utils.http.CacheUtil;
import com.raltavio.common.view.DataTipsView;
import com.raltavio.keyguard.cover.api.BackgroundLoader;
import com.raltavio.keyguard.cover.api.BackgroundRequestListener;
import com.raltavio.keyguard.cover.api.BackgroundUrls;
import com.raltavio.keyguard.cover.rectangular.view.gridview.PullToRefreshBase.Mode;
import com.raltavio.keyguard.cover.rectangular.view.gridview.PullToRefreshGridView;
import com.raltavio.keyguard.settings.activities.entity.BackgroudBean;
import com.raltavio.keyguard.settings.activities.entity.BackgroudItem;
import com.raltavio.keyguard.settings.widgets.PreviewPopup;
import com.raltavio.keyguard.settings.widgets.adapter.BackgroundAdapter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class BackgroundFragment extends SettingsBaseFragment implements AdapterView.OnItemClickListener{
	
	/**展示图片GridView的Adapter*/
    BackgroundAdapter adapter;
    /**上拉刷新的主体*/
    PullToRefreshGridView gridView;
    /**展示图片的总信息*/
    BackgroudBean background;
    String tag = BackgroundFragment.class.getSimpleName();
	/**提示框*/
	DataTipsView tipsView;
	private View previewView;
	private PreviewPopup previewPopup;
	private BackgroundLoader backgroundLoader;
	
	/**
	 * 绑定和整合数据
	 */
	void applyBackground(BackgroudBean background){
		// With a null argument the cache supplies the bean. A non-null argument is only cached
		// here, so callers must already have put it in the background field that fillPageItems
		// reads.
		BackgroudBean bean = background;
		if(bean == null){
			Object object = CacheUtil.readCache(BackgroundUrls.getBackground());
			if (object != null) {
				bean = (BackgroudBean) object;
				// Cached data shows straight away; if a request also starts below, its result
				// calls this method again and repaints the grid.
				this.background = bean;
			}
			if(NetWorkUtil.isHasNetwork(getActivity())){
				NetWorkUtil.NetState netWorkType= NetWorkUtil.getNetType(getActivity());
				// && binds tighter than ||, so this reads as (WAP and mobile data allowed) or
				// Wi-Fi.
				if(NetWorkUtil.isWap(netWorkType) && MobileDataConfig.getSupportedG() 
						|| NetWorkUtil.isWifi(netWorkType)){
					request();
				}else {
					// Otherwise the tips view names the current network type and offers a button
					// that, through TipOptionClickListener, allows mobile data and requests.
					tipsView.setVisibility(View.VISIBLE);
					tipsView.setTipPic(R.drawable.no_network_pic, false);
					tipsView.setTips((getActivity().getResources().getString(R.string.current_network_type_tip)) + netWorkType.toString());
					if(NetWorkUtil.isWifi(netWorkType)){
						tipsView.setTipAdivice(R.string.continue_load_pic, false);
						tipsView.setTouchListener(new TipTouchListener(this));
					}else {
						tipsView.setTipAdivice(R.string.continue_load_pic, true);
					}
					tipsView.setTipBtnTxt(R.string.load_bg_pic);
					tipsView.setTipOption(new TipOptionClickListener(this, netWorkType));
				}
			}else {
				// With no network at all, the tips button opens the system network settings
				// through retryListener.
				tipsView.setVisibility(View.VISIBLE);
				tipsView.setTipPic(R.drawable.no_network_pic, true);
				tipsView.setTips(R.string.bg_pic_nodata_tips);
				tipsView.setTipAdivice(R.string.bg_pic_network_tips, true);
				tipsView.setTipBtnTxt(R.string.bg_pic_set_network);
				tipsView.setTipOption(retryListener);
			}
		}else {
			try {
				// The bean is stored under the same background URL key that applyBackground(null)
				// reads from; a failed write is only printed, and the page still loads.
				CacheUtil.saveCache(background, BackgroundUrls.getBackground());
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		if(bean != null){
			// refreshPage makes LoadBackgroundTask reset to page one, so each new bean shows its
			// first eight items.
			new LoadBackgroundTask(this).execute(refreshPage);
		}
	}
    /**
     * 背景分页大小，固定为 8
     */
    private final int pageSize = 8;
    /**
     * 背景对象的list集合
     */
    List items = new ArrayList();
    /**
     * 当前已加载的页数
     */
    int page = 0;
    /**
     * 刷新的那一页
     */
    int refreshPage = 0;
	/**
	 * 加载的那一页
	 */
    int loadMorePage = 1;
    /**
     * 加载动画
     */
    private LinearLayout loadingView;
    /** 网络变化的action */
    private final String connectivityAction = "android.net.conn.CONNECTIVITY_CHANGE";
    void setLoadingVisible(boolean visible){
    	if(visible){
    		loadingView.setVisibility(View.VISIBLE);
    	}else {
    		loadingView.setVisibility(View.GONE);
		}
    }

    /**
     * 按当前页数填充背景列表
     */
    void fillPageItems() {
        // Items are rebuilt from the start on each call, not appended. Example: page 2 gives end
        // 16; with 11 images all 11 are copied, and with 20 only the first 16. When background or
        // its list is null, items keeps its old content.
        int end = page * pageSize;
        if (background != null && background.getF() != null) {
            items.clear();
            if (background.getF().size() < end) // 数据不足
            {
                for (int i = 0; i < background.getF().size(); i++) {
                    items.add(background.getF().get(i));
                }
            } else {
                for (int i = 0; i < end; i++) {
                    items.add(background.getF().get(i));
                }
            }
        }
    }
    
    /**
     * Opens the system network settings; it serves as the tip button when there is no connection.
     */
    private View.OnClickListener retryListener = new NetSettingClickListener(this) ;
    
    /**
     * False while a loader request is running; BackgroundNetListener sets it back to true when the
     * result arrives.
     */
    boolean requestIdle = true;
    
    private BackgroundRequestListener netCallback = new BackgroundNetListener(this);
    
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.background_grid_item, container, false);
        previewView = LayoutInflater.from(getActivity()).inflate(R.layout.setting_bg_preview, container, false);
		IntentFilter filter = new IntentFilter();
		// Registered here and unregistered in onDestroy; in between, each connectivity change lets
		// the receiver call request.
		filter.addAction(connectivityAction);
		if(networkReceiver != null){
			getActivity().registerReceiver(networkReceiver, filter);
		}
        tipsView =(DataTipsView)view.findViewById(R.id.data_tipview_bg);
        gridView = (PullToRefreshGridView) view.findViewById(R.id.pull_grid_bg_fragment);
        loadingView = (LinearLayout) view.findViewById(R.id.linear_net_bg_loading);
        // BOTH turns on pull-down (back to page one) and pull-up (one more page).
        gridView.setMode(Mode.BOTH);
        adapter = new BackgroundAdapter(getActivity());
        gridView.setAdapter(adapter);
        gridView.setOnRefreshListener(new PullToRefreshListener(this));
        gridView.setOnItemClickListener(this);
        // Only LoadBackgroundTask.onPostExecute hides the spinner again.
        setLoadingVisible(true);
        return view;
    }
    @Override
    public void onDestroy() {
    	if(networkReceiver != null)
    		getActivity().unregisterReceiver(networkReceiver);
    	super.onDestroy();
    }
	 /**
     * item 点击事件处理
     */
    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        // position indexes items directly, which matches the grid because LoadBackgroundTask hands
        // the adapter this same list.
        BackgroudItem item = (BackgroudItem) items.get(position);
        HashMap<String, String> data = new HashMap<>();
        data.put("url", item.getN());
        data.put("name", item.getN());
        data.put("type", "0");
        previewPopup = new PreviewPopup(gridView, previewView, getActivity() , data);
        previewPopup.createPopWindow(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        // The popup fills the window at offset 0, 0, anchored on the grid, and previewView is
        // reused for each tap.
        previewPopup.showPopWindow(0, 0);
    }
    
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// The loader must exist before applyBackground, since request may call backgroundLoader.Do
		// straight away.
		backgroundLoader = new BackgroundLoader(getActivity());
		backgroundLoader.setListener(netCallback);
		//加载背景
		applyBackground(null);
	}
	public void request(){
		// Calls made while a request is running are dropped. Example: two connectivity broadcasts
		// in a row start only one request.
		if(requestIdle){
			requestIdle = false;
			backgroundLoader.Do();
		}
	}

	// 接收网络变化广播的BroadcastReceiver
	private BroadcastReceiver networkReceiver = new NetworkChangeReceiver(this);
	
    //网络请求回调接口
    private HttpResponseListener httpCallback = new HttpResponseListener(this);
}
