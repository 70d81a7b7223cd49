/*
 * Feeds a grid one cell per bundled background, loaded from assets through the shared image
 * loader. One extra final cell shows the own-photo picture. getItem returns null for that extra
 * cell, which tells it apart.
 */
package com.raltavio.keyguard.cover.rectangular.ui.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cc.kuapp.kview.round.oem.nillkin.R;
import com.raltavio.common.utils.ImageLoaderHelper;
import com.raltavio.keyguard.cover.rectangular.activities.entity.BackImgBean;

import java.util.ArrayList;
import java.util.List;

// Thumbnails of the bundled backgrounds (assets bg_small) plus a last "own photo" cell.
public class BackgroundGridAdapter extends BaseAdapter {
	private final Context context;
	private List<BackImgBean> data = new ArrayList<>();

	public BackgroundGridAdapter(Context context) {
		this.context = context;
	}

	public void setData(List<BackImgBean> data) {
		this.data = data;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		// The extra cell makes the count one above the list size, e.g. 8 backgrounds give 9 cells.
		return data.size() + 1;
	}

	@Override
	public Object getItem(int position) {
		return position < data.size() ? data.get(position) : null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ImageView view = cell(context, convertView);
		if (position < data.size()) {
			ImageLoaderHelper.getInstance(context).displayImage("assets://bg_small/" + data.get(position).getUrl(), view);
		} else {
			// A recycled cell may still have a pending background load; cancelling it keeps that
			// image from replacing the own-photo picture.
			ImageLoaderHelper.getInstance(context).cancelDisplayTask(view);
			view.setImageResource(R.drawable.bg_own_photo);
		}
		return view;
	}

	/** A background grid cell: convertView again, or a new picture cell. */
	public static ImageView cell(Context context, View convertView) {
		ImageView view = (ImageView) convertView;
		if (view == null) {
			view = new ImageView(context);
			view.setScaleType(ImageView.ScaleType.CENTER_CROP);
			// -1 is MATCH_PARENT, giving full column width and a fixed height from bg_cell_height.
			view.setLayoutParams(new AbsListView.LayoutParams(-1,
					context.getResources().getDimensionPixelSize(R.dimen.bg_cell_height)));
		}
		return view;
	}
}
