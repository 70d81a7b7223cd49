/*
 * An AsyncTask that takes one index into the fragment's assetNames. doInBackground copies that
 * asset on a worker thread and reports success when copyStream returns 0. onPostExecute, on the
 * main thread, records the selection and shows a success or failure toast.
 */
package com.raltavio.keyguard.settings.activities.fragments;

import android.content.Context;
import android.os.AsyncTask;

import cc.kuapp.kview.round.oem.nillkin.R;
import com.raltavio.common.storage.StoragePaths;
import com.raltavio.common.utils.FileUtils;
import com.raltavio.keyguard.cover.rectangular.view.CoverToast;

import java.io.File;
import java.io.IOException;

// Copies the chosen bundled picture (assets bg_big) into the background folder and selects it.
final class SaveBackgroundTask extends AsyncTask<Integer, Void, Boolean> {
	final BackgroundPickerFragment fragment;
	final Context context;
	/**
	 * Written in doInBackground and read in onPostExecute; AsyncTask runs the two in that order.
	 */
	String name;

	SaveBackgroundTask(BackgroundPickerFragment fragment) {
		this.fragment = fragment;
		context = fragment.getActivity();
	}

	@Override
	protected Boolean doInBackground(Integer... params) {
		name = fragment.assetNames[params[0]];
		try {
			// An asset that fails to open throws IOException and counts as failure, the same as a
			// non-zero copy result.
			return FileUtils.copyStream(context.getAssets().open("bg_big/" + name),
					StoragePaths.getBackgroundPath(context) + File.separator + name) == 0;
		} catch (IOException e) {
			return false;
		}
	}

	@Override
	protected void onPostExecute(Boolean ok) {
		// On failure the stored selection is left as it was.
		if (ok) {
			// Type 1 here, against type 3 for downloads in PreviewPopup; both store only the file
			// name, not the full path.
			fragment.backgroundStore.set_selected_background_type(1);
			fragment.backgroundStore.set_selected_background_path(name);
		}
		CoverToast.makeText(context, ok ? R.string.setting_back_store_success
				: R.string.setting_back_store_failure).show();
	}
}
