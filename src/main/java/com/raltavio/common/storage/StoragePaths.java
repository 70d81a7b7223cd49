package com.raltavio.common.storage;

import android.content.Context;
import android.os.Environment;

import java.io.File;

public final class StoragePaths {
	/** The app's folder on storage. */
	public static final String DATA_DIR = Environment.getExternalStorageDirectory() + "/kview";

	/** The folder saved lock-screen backgrounds go to; created when missing. */
	public static String getBackgroundPath(Context context) {
		File dir = new File(DATA_DIR, "background");
		dir.mkdirs();
		return dir.getPath();
	}
}
