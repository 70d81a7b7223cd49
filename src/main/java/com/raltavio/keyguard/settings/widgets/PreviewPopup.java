/*
 * Shows a focusable PopupWindow holding the background image loaded from data's url and handles
 * its two buttons. Set starts a thread that downloads the url into the background folder, named
 * after the last path segment of data's name; cancel only dismisses. createPopWindow must run
 * before showPopWindow or any click, since popup is created there.
 */
package com.raltavio.keyguard.settings.widgets;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;

import cc.kuapp.kview.round.oem.nillkin.R;
import com.raltavio.common.storage.StoragePaths;
import com.raltavio.common.utils.FileUtils;
import com.raltavio.common.utils.ImageLoaderHelper;
import com.raltavio.keyguard.cover.rectangular.view.CoverToast;
import com.raltavio.keyguard.settings.SettingsStore;

import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.util.HashMap;

// Full-size preview of an online background; set downloads and selects it.
public class PreviewPopup implements View.OnClickListener, Runnable {
	private final View anchor, content;
	private final Context context;
	private final HashMap<String, String> data;
	private PopupWindow popup;

	public PreviewPopup(View anchor, View content, Context context, HashMap<String, String> data) {
		this.anchor = anchor;
		this.content = content;
		this.context = context;
		this.data = data;
	}

	public void createPopWindow(int width, int height) {
		popup = new PopupWindow(content, width, height, true);
		ImageView image = (ImageView) content.findViewById(R.id.bg_preview_img);
		// Cleared first, so a reused content view does not show the previous image while the new
		// one loads.
		image.setImageDrawable(null);
		ImageLoaderHelper.getInstance(context).displayImage(data.get("url"), image);
		content.findViewById(R.id.bg_preview_set).setOnClickListener(this);
		content.findViewById(R.id.bg_preview_cancel).setOnClickListener(this);
	}

	public void showPopWindow(int x, int y) {
		popup.showAtLocation(anchor, Gravity.NO_GRAVITY, x, y);
	}

	@Override
	public void onClick(View v) {
		// Any view other than the set button, that is cancel, dismisses.
		if (v.getId() == R.id.bg_preview_set) {
			new Thread(this).start();
		} else {
			popup.dismiss();
		}
	}

	@Override
	public void run() {
		String name = data.get("name");
		// Keeps the text after the last slash, e.g. bg/sky.jpg gives sky.jpg; with no slash
		// lastIndexOf returns -1 and the whole name is kept.
		name = name.substring(name.lastIndexOf('/') + 1);
		int result;
		try {
			result = FileUtils.copyStream(new URL(data.get("url")).openStream(),
					StoragePaths.getBackgroundPath(context) + File.separator + name);
		} catch (IOException e) {
			// A bad URL or a network failure is treated like a non-zero copy result.
			result = -1;
		}
		final boolean ok = result == 0;
		if (ok) {
			SettingsStore store = SettingsStore.load(context);
			// Type 3 marks a downloaded background; bundled ones copied by SaveBackgroundTask use
			// type 1.
			store.set_selected_background_type(3);
			store.set_selected_background_path(name);
		}
		// Toasts and popup dismissal must run on the main thread, so the worker posts the result
		// there whether or not the download succeeded.
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				CoverToast.makeText(context, ok ? R.string.setting_back_store_success
						: R.string.setting_back_store_failure).show();
				popup.dismiss();
			}
		});
	}
}
