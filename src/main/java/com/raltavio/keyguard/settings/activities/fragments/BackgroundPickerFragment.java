/*
 * Lets the user choose a lock-screen background, either from bundled asset images or from a picked
 * and cropped photo, and saves the choice into SettingsStore. Asset names are loaded by
 * LoadAssetListTask on a single-thread executor, so the load runs off the UI thread. Tapping a
 * grid cell inside the asset range previews that large asset. Any other cell opens a
 * SelectionDialog whose choices go to PickSourceClickListener, with CropHelper handling the
 * returned results. useSystemPick, selectedPosition and cropFile carry the latest choice to the
 * store button, which either runs SaveBackgroundTask or copies the cropped file into the
 * background folder.
 */
package com.raltavio.keyguard.settings.activities.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;

import cc.kuapp.kview.round.oem.nillkin.R;

import com.raltavio.common.storage.StoragePaths;
import com.raltavio.common.utils.FileUtils;
import com.raltavio.common.utils.ImageLoaderHelper;
import com.raltavio.common.utils.LogUtil;
import com.raltavio.common.utils.crop.CropHelper;
import com.raltavio.keyguard.cover.rectangular.activities.entity.BackImgBean;
import com.raltavio.keyguard.cover.rectangular.ui.adapters.BackgroundGridAdapter;
import com.raltavio.keyguard.cover.rectangular.view.CoverToast;
import com.raltavio.keyguard.cover.utils.AssetHelper;
import com.raltavio.keyguard.settings.SettingsStore;
import com.raltavio.keyguard.settings.widgets.SelectionDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Keyguard setting fragment - Background picker
 */
public final class BackgroundPickerFragment extends SettingsBaseFragment implements
		View.OnClickListener, AdapterView.OnItemClickListener {
	/**
	 * Index of the asset last previewed. The store button reads it only while useSystemPick is
	 * true, and it is 0 if nothing has been tapped yet.
	 */
	int selectedPosition;
	ImageView previewImage;
	Handler handler;
	List<BackImgBean> backgroundList = new ArrayList<>();
	SettingsStore backgroundStore;
	/**
	 * Large-image file names under bg_big. This is null until loadBackgroundList runs, and its
	 * length decides how many grid positions count as built-in backgrounds in onItemClick.
	 */
	String[] assetNames = null;
	BackgroundGridAdapter gridAdapter;

	private final int requestCode = 1;
	// 是否使用系统自带的背景图
	private boolean useSystemPick = true;
	/**
	 * Built in onViewCreated; onActivityResult calls it without a null check, so the view must
	 * have been created before any activity result arrives.
	 */
	CropHelper cropHelper;
	/**
	 * Cropped photo that the store button copies when useSystemPick is false.
	 */
	File cropFile = null;

	/**
	 * A single worker thread runs queued tasks one at a time in submission order; it is shut down
	 * in onDestroy.
	 */
	private ExecutorService executor;

	public BackgroundPickerFragment() {
		super();
		handler = new BackgroundListHandler(this);
		executor = Executors.newSingleThreadExecutor();
	}

	// 读取assets中的背景图列表
	static void loadBackgroundList(BackgroundPickerFragment fragment) {
		// Rebuilds the list from scratch on each call. assetNames comes from bg_small's partner
		// folder bg_big, and one BackImgBean with position 0 is added per bg_small name.
		// getActivity() is called here, so the fragment must still be attached when this runs.
		fragment.backgroundList = new ArrayList<>();
		fragment.assetNames = AssetHelper.getAssertList(fragment.getActivity(), "bg_big");
		for (String name : AssetHelper.getAssertList(fragment.getActivity(), "bg_small")) {
			BackImgBean bean = new BackImgBean();
			bean.setUrl(name);
			bean.setPosition(0);
			fragment.backgroundList.add(bean);
		}
	}

	/**
	 * Created lazily on the first tap beyond the asset range, then reused for later taps.
	 */
	SelectionDialog selectionDialog = null;
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Queued once the activity exists; the task runs on the executor thread, not the UI
		// thread.
		executor.execute(new LoadAssetListTask(this));
	}

	@Override
	public void onDestroy() {
		// shutdown lets a queued or running load finish but accepts no new tasks.
		executor.shutdown();
		super.onDestroy();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {

		if (data != null)
			LogUtil.w("--------------data:" + data.getData());
		// Every result goes to CropHelper, including one with null data; only the log line above
		// is skipped for null data.
		cropHelper.onResult(requestCode, resultCode, data);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_setting_bg_sys_cancel:
			getActivity().finish();
			break;
		case R.id.btn_setting_bg_sys_store:
			// useSystemPick starts true, so the store button saves the asset at selectedPosition
			// even before any grid tap.
			if (useSystemPick) {
				// 拷贝指定的图片到存储路径
				new SaveBackgroundTask(this).execute(selectedPosition);
			} else {
				// Photo path: the file name carries the current time in milliseconds, so each save
				// writes a new file rather than overwriting the previous one.
				String filename = "bg_photo_" + System.currentTimeMillis()
						+ ".png";
				String dest = StoragePaths.getBackgroundPath(getActivity())
						+ File.separator + filename;
				if (FileUtils.copyFile(cropFile, dest) == 0) {
					backgroundStore.set_selected_background_type(2);
					backgroundStore.set_selected_background_path(filename);
					ImageLoaderHelper.setImageLoaderSize(getActivity(), 500, 400).displayImage(
							"file://" + dest, previewImage);
					CoverToast.makeText(getActivity(),
							R.string.setting_back_store_success).show();
				} else {
					CoverToast.makeText(getActivity(),
							R.string.setting_back_store_failure).show();
				}
			}
			break;
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// The view is inflated with attachToRoot false because the fragment manager adds the
		// returned view to the container itself.
		View rootView = LayoutInflater.from(getActivity()).inflate(
				R.layout.setting_bg_desktop_systemlib, container, false);
		return rootView;
	}

	@Override
	public void onItemClick(AdapterView parent, View view, int position,
			long id) {
		// Positions below assetNames.length are built-in images: the index is recorded and the big
		// asset is previewed. With 8 asset names, taps 0 to 7 preview, and tap 8 opens the source
		// dialog. A null assetNames, meaning the list is not loaded yet, also falls through to the
		// dialog.
		if(assetNames != null && assetNames.length > position){
			selectedPosition = position;
			ImageLoaderHelper.getInstance(getActivity()).displayImage("assets://bg_big/" + assetNames[position],
					previewImage);
			useSystemPick = true;
		}else{
			if(selectionDialog == null){
				selectionDialog = new SelectionDialog(getActivity(), R.style.theme_dialog);
			}
			selectionDialog.setTitle(R.string.setting_dilog_title_bg);
			selectionDialog.show();
			// The listener is set on every tap because the same dialog instance is reused.
			selectionDialog.setOnItemClickListener(itemClickListener);
			// From now on the store button copies cropFile instead of an asset.
			useSystemPick = false;
		}
	}


	/**
	 * Receives the choice made in the source-selection dialog opened by onItemClick.
	 */
	public AdapterView.OnItemClickListener itemClickListener = new PickSourceClickListener(this);


	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// Loaded here so that onClick can write the chosen type and path into it.
		backgroundStore = SettingsStore.load(getActivity());
		cropHelper = new CropHelper(this,
				new File(StoragePaths.DATA_DIR, "crop.jpg"),
				new CropResultListener(this));
		Button btn_cancel = (Button) view
				.findViewById(R.id.btn_setting_bg_sys_cancel);

		Button btn_store = (Button) view
				.findViewById(R.id.btn_setting_bg_sys_store);

		btn_cancel.setOnClickListener(this);
		btn_store.setOnClickListener(this);
		previewImage = (ImageView) view
				.findViewById(R.id.img_view_setting_bg_choose);
		GridView grid = (GridView) view.findViewById(R.id.grid_setting_system_bg);
		gridAdapter = new BackgroundGridAdapter(getActivity());
		grid.setAdapter(gridAdapter);
		// The fragment itself receives grid taps, routed to onItemClick.
		grid.setOnItemClickListener(this);
	}
}
