package com.raltavio.common.utils;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.support.v4.app.Fragment;

public class PermissionUtils {
	// The result comes back to the fragment with request code 1.
	public static void requestAlertWindowPermission(Fragment fragment) {
		fragment.startActivityForResult(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
				Uri.parse("package:" + fragment.getActivity().getPackageName())), 1);
	}
}
