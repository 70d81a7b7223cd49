/*
 * Receives the two refresh events that PullToRefreshBase raises once a pull passes its threshold.
 */
package com.raltavio.keyguard.cover.rectangular.view.gridview;

public interface OnPullRefreshListener {
	void onPullDownToRefresh(PullToRefreshBase refreshView);

	void onPullUpToRefresh(PullToRefreshBase refreshView);
}
