/*
 * Pull-to-refresh container holding a three-column GridView that fills it; the adapter and item
 * clicks go straight to the grid. The readiness checks let the base class fire a pull-down only
 * when the first item's top is at or below the top padding. They allow a pull-up only when the
 * last item is visible with its bottom inside the bottom padding.
 */
package com.raltavio.keyguard.cover.rectangular.view.gridview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ListAdapter;

public class PullToRefreshGridView extends PullToRefreshBase {
	private final GridView grid;

	public PullToRefreshGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
		grid = new GridView(context);
		grid.setNumColumns(3);
		addView(grid, new LayoutParams(-1, -1));
	}

	public void setAdapter(ListAdapter adapter) {
		grid.setAdapter(adapter);
	}

	public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
		grid.setOnItemClickListener(listener);
	}

	@Override
	protected boolean isReadyForPullStart() {
		View first = grid.getChildAt(0);
		// An empty grid has no children, so it counts as ready at both ends.
		return first == null || grid.getFirstVisiblePosition() == 0 && first.getTop() >= grid.getPaddingTop();
	}

	@Override
	protected boolean isReadyForPullEnd() {
		View last = grid.getChildAt(grid.getChildCount() - 1);
		return last == null || grid.getLastVisiblePosition() == grid.getCount() - 1
				&& last.getBottom() <= grid.getHeight() - grid.getPaddingBottom();
	}
}
