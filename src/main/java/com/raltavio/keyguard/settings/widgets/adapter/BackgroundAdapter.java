/*
 * BaseAdapter over a raw list of BackgroudItem. Each cell comes from BackgroundGridAdapter.cell,
 * which is given the recycled view, and the image loader fills it from the item's getN() value.
 */
package com.raltavio.keyguard.settings.widgets.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.raltavio.common.utils.ImageLoaderHelper;
import com.raltavio.keyguard.cover.rectangular.ui.adapters.BackgroundGridAdapter;
import com.raltavio.keyguard.settings.activities.entity.BackgroudItem;

import java.util.ArrayList;
import java.util.List;

// Grid cells of the online backgrounds, each loading its picture URL.
public class BackgroundAdapter extends BaseAdapter {
	private final Context context;
	/**
	 * Starts empty, so getCount is 0 before the first setData.
	 */
	private List data = new ArrayList();

	public BackgroundAdapter(Context context) {
		this.context = context;
	}

	public void setData(List list) {
		// A copy: the caller refills its list on a worker thread.
		data = new ArrayList(list);
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return data.size();
	}

	@Override
	public Object getItem(int position) {
		return data.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so ids change whenever setData reorders the list.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ImageView view = BackgroundGridAdapter.cell(context, convertView);
		// Every element is cast to BackgroudItem, so the list passed to setData must hold only
		// those.
		ImageLoaderHelper.getInstance(context).displayImage(((BackgroudItem) data.get(position)).getN(), view);
		return view;
	}
}
