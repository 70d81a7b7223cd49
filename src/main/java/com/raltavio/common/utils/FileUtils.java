package com.raltavio.common.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class FileUtils {
	/** Copies src to dest; 0 on success, -1 on failure (a missing src among them). */
	public static int copyFile(File src, String dest) {
		if (src == null) {
			return -1;
		}
		try {
			return copyStream(new FileInputStream(src), dest);
		} catch (IOException e) {
			return -1;
		}
	}

	/** Copies the stream to dest, creating its folder, and closes it; 0 on success, -1 on failure. */
	public static int copyStream(InputStream in, String dest) {
		File file = new File(dest);
		file.getParentFile().mkdirs();
		try {
			OutputStream out = new FileOutputStream(file);
			try {
				byte[] buffer = new byte[8192];
				int n;
				while ((n = in.read(buffer)) > 0) {
					out.write(buffer, 0, n);
				}
			} finally {
				out.close();
				in.close();
			}
			return 0;
		} catch (IOException e) {
			return -1;
		}
	}
}
