package com.raltavio.common.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class TimeUtils {
	/** Formats a time given in seconds as yyyy-MM-dd. */
	public static String secondFomatTime(long seconds) {
		return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(seconds * 1000L));
	}
}
