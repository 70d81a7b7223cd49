/*
 * A dialog built from setting_selection_dialog with a title and a two-row list, gallery then
 * camera, whose labels come from string resources. The caller sets the title and an item listener
 * that acts on the chosen row.
 */
package com.raltavio.keyguard.settings.widgets;

import android.app.Dialog;
import android.content.Context;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import cc.kuapp.kview.round.oem.nillkin.R;

/** Asks where a picture comes from: 0 gallery, 1 camera. */
public final class SelectionDialog extends Dialog {
	private final ListView list;

	public SelectionDialog(Context context, int style) {
		super(context, style);
		setContentView(R.layout.setting_selection_dialog);
		list = (ListView) findViewById(R.id.selection_list);
		list.setAdapter(new ArrayAdapter<String>(context, android.R.layout.simple_list_item_1, new String[] {
				context.getString(R.string.setting_photo_gallery), context.getString(R.string.setting_photo_camera) }));
	}

	@Override
	public void setTitle(int titleId) {
		((TextView) findViewById(R.id.selection_title)).setText(titleId);
	}

	public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
		list.setOnItemClickListener(listener);
	}
}
