/*
 * Re-slices the fragment's stored bean off the UI thread after a pull or a fresh bean, then
 * updates the grid on the UI thread.
 */
package com.raltavio.keyguard.settings.activities.fragments;

import android.os.AsyncTask;
import android.view.View;

final class LoadBackgroundTask extends AsyncTask<Integer, Integer, Object> {
	final BackgroundFragment fragment;

	LoadBackgroundTask(BackgroundFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	protected Object doInBackground(Integer... params) {
		int position = params[0];
		// Example: page 1 plus a pull-up gives page 2 and 16 items, and a pull-down returns to
		// page 1; any other marker changes nothing.
		if (position == fragment.refreshPage) { // 下拉刷新
			fragment.page = 1;
			fragment.fillPageItems();
		} else if (position == fragment.loadMorePage) { // 上拉加载更多
			fragment.page++;
			fragment.fillPageItems();
		}
		return null;
	}

	@Override
	protected void onPostExecute(Object result) {
		super.onPostExecute(null);

		// The tips view is hidden only when there is something to show; the adapter, refresh state
		// and spinner are updated either way.
		if (fragment.items != null && fragment.items.size() > 0) {
			fragment.tipsView.setVisibility(View.GONE);
		}
		fragment.adapter.setData(fragment.items);
		fragment.gridView.onRefreshComplete();
		fragment.setLoadingVisible(false);
	}
}
