/*
 * readCache and saveCache share one file per key under the cache dir, named from the key's hash in
 * hex. Each file is written and read with Java serialization.
 */
package com.raltavio.common.utils.http;

import com.raltavio.keyguard.KviewApplication;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/** Keeps serializable replies in the app cache dir, keyed by their request URL. */
public final class CacheUtil {
	private static File file(String key) {
		// Two keys with the same hashCode share one file.
		return new File(KviewApplication.getInstance().getCacheDir(), "http_" + Integer.toHexString(key.hashCode()));
	}

	public static Object readCache(String key) {
		File f = file(key);
		if (!f.exists()) {
			return null;
		}
		try {
			ObjectInputStream in = new ObjectInputStream(new FileInputStream(f));
			try {
				return in.readObject();
			} finally {
				in.close();
			}
		} catch (Exception e) {
			return null;
		}
	}

	/**
	 * Write failures are thrown to the caller, unlike read failures.
	 */
	public static void saveCache(Object obj, String key) throws IOException {
		ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file(key)));
		try {
			out.writeObject(obj);
		} finally {
			out.close();
		}
	}
}
