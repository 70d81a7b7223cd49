/*
 * Drives a three-step activity-result flow through its fragment. fromGallery or fromCamera starts
 * a pick or a capture, and the owner forwards each result to onResult. onResult launches the
 * system crop into out, and the crop result fires the listener. The camera photo goes to
 * camera.jpg beside out, and each step creates out's folder first.
 */
package com.raltavio.common.utils.crop;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;

import java.io.File;

/** Picks a picture from the gallery or the camera, has the system crop it into out, then hands out on. */
public final class CropHelper {
	private static final int REQUEST_PICK = 0x2A1;
	private static final int REQUEST_CAMERA = 0x2A2;
	private static final int REQUEST_CROP = 0x2A3;
	private final Fragment fragment;
	private final File out;
	private final CropListener listener;

	public CropHelper(Fragment fragment, File out, CropListener listener) {
		this.fragment = fragment;
		this.out = out;
		this.listener = listener;
	}

	public void fromGallery() {
		Intent intent = new Intent(Intent.ACTION_PICK);
		intent.setType("image/*");
		fragment.startActivityForResult(intent, REQUEST_PICK);
	}

	public void fromCamera() {
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(cameraFile()));
		fragment.startActivityForResult(intent, REQUEST_CAMERA);
	}

	public void onResult(int requestCode, int resultCode, Intent data) {
		// A cancelled or failed step ends the flow with no listener call.
		if (resultCode != Activity.RESULT_OK) {
			return;
		}
		// Gallery results carry the chosen picture's Uri. Camera results are read back from
		// camera.jpg, where the capture was told to write.
		if (requestCode == REQUEST_PICK && data != null) {
			crop(data.getData());
		} else if (requestCode == REQUEST_CAMERA) {
			crop(Uri.fromFile(cameraFile()));
		} else if (requestCode == REQUEST_CROP) {
			listener.onCroped(out);
		}
	}

	private File cameraFile() {
		out.getParentFile().mkdirs();
		return new File(out.getParentFile(), "camera.jpg");
	}

	private void crop(Uri uri) {
		out.getParentFile().mkdirs();
		Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setDataAndType(uri, "image/*");
		intent.putExtra("crop", "true");
		intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(out));
		fragment.startActivityForResult(intent, REQUEST_CROP);
	}
}
