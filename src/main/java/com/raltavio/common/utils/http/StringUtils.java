/*
 * Treats null and whitespace-only strings as empty.
 */
package com.raltavio.common.utils.http;

public final class StringUtils {
	public static boolean isEmpty(String s) {
		return s == null || s.trim().length() == 0;
	}
}
