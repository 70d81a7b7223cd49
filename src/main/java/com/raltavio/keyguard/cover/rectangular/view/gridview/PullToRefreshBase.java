/*
 * Watches vertical pull gestures on a vertical LinearLayout and turns them into refresh callbacks,
 * without animating anything. On touch down it records the y position and asks the subclass
 * whether its content sits at the start and at the end. On touch up it compares the distance
 * travelled with a 48dp threshold and, if the mode allows that direction, sets refreshing and
 * calls the listener. The refreshing flag blocks further callbacks until onRefreshComplete clears
 * it, so callers must call that after each refresh.
 */
package com.raltavio.keyguard.cover.rectangular.view.gridview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

// Wraps a scrolling view: a drag down from its top refreshes, a drag up from its bottom loads more.
public abstract class PullToRefreshBase extends LinearLayout {
	public enum Mode { DISABLED, PULL_FROM_START, PULL_FROM_END, BOTH }

	private Mode mode = Mode.PULL_FROM_START;
	private OnPullRefreshListener listener;
	private final float threshold;
	private float downY;
	private boolean atStart, atEnd, refreshing;

	public PullToRefreshBase(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		// 48dp converted to pixels; at a density of 2.0 a pull must exceed 96 px.
		threshold = 48 * getResources().getDisplayMetrics().density;
	}

	protected abstract boolean isReadyForPullStart();

	protected abstract boolean isReadyForPullEnd();

	public void setMode(Mode mode) {
		this.mode = mode;
	}

	public void setOnRefreshListener(OnPullRefreshListener listener) {
		this.listener = listener;
	}

	public void onRefreshComplete() {
		refreshing = false;
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		if (ev.getAction() == MotionEvent.ACTION_DOWN) {
			downY = ev.getY();
			// Readiness is sampled only at touch down, so a pull counts only if the content was
			// already at that edge when the finger went down.
			atStart = isReadyForPullStart();
			atEnd = isReadyForPullEnd();
		} else if (ev.getAction() == MotionEvent.ACTION_UP && listener != null && !refreshing) {
			// Positive when the finger moved down: down at 100 and up at 250 gives 150, which
			// beats a 96 px threshold and fires a pull-down if atStart holds.
			float dy = ev.getY() - downY;
			if (dy > threshold && atStart && (mode == Mode.PULL_FROM_START || mode == Mode.BOTH)) {
				refreshing = true;
				listener.onPullDownToRefresh(this);
			} else if (-dy > threshold && atEnd && (mode == Mode.PULL_FROM_END || mode == Mode.BOTH)) {
				refreshing = true;
				listener.onPullUpToRefresh(this);
			}
		}
		// Every event still goes through normal dispatch to the children, because the gesture is
		// only watched here and never consumed.
		return super.dispatchTouchEvent(ev);
	}
}
