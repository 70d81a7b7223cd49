/*
 * Turns grid pulls into LoadBackgroundTask runs: a pull-down passes refreshPage to return to the
 * first page, and a pull-up passes loadMorePage to add one page. Neither starts a network request;
 * both re-slice data already held.
 */
package com.raltavio.keyguard.settings.activities.fragments;

import com.raltavio.keyguard.cover.rectangular.view.gridview.OnPullRefreshListener;
import com.raltavio.keyguard.cover.rectangular.view.gridview.PullToRefreshBase;

final class PullToRefreshListener implements OnPullRefreshListener {
	final BackgroundFragment fragment;

	PullToRefreshListener(BackgroundFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onPullDownToRefresh(
			PullToRefreshBase refreshView) {
		new LoadBackgroundTask(fragment).execute(fragment.refreshPage);
	}

	@Override
	public void onPullUpToRefresh(
			PullToRefreshBase refreshView) {
		new LoadBackgroundTask(fragment).execute(fragment.loadMorePage);
	}
}
