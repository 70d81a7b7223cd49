package com.raltavio.common.utils.validate;

public class Validator {
	/** Landline with area code, e.g. 010-12345678. */
	public static boolean isPhone(String s) {
		return s.matches("0\\d{2,3}-?\\d{7,8}");
	}

	/** Chinese mobile number. */
	public static boolean isMobile(String s) {
		return s.matches("1[3-9]\\d{9}");
	}

	public static boolean isEmail(String s) {
		return s.matches("[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+");
	}
}
