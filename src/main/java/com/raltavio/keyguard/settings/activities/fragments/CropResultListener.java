package com.raltavio.keyguard.settings.activities.fragments;

import android.graphics.BitmapFactory;

import com.raltavio.common.utils.crop.CropListener;

import java.io.File;

final class CropResultListener implements CropListener {
	final BackgroundPickerFragment fragment;

	CropResultListener(BackgroundPickerFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onCroped(File image) {
		fragment.cropFile = image;
		// Decoded directly: every crop reuses one file name, which an image cache would not reload.
		fragment.previewImage.setImageBitmap(BitmapFactory.decodeFile(image.getPath()));
	}
}
