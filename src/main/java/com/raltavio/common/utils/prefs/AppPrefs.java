/*
 * Keeps app-level values in the shared prefs file: a version tag, a help-shown flag and the newest
 * version the server reported. It also gives the installed version code from the package manager.
 */
package com.raltavio.common.utils.prefs;

import com.raltavio.common.utils.DeviceUtil;
import com.raltavio.keyguard.KviewApplication;

public final class AppPrefs extends BasePrefs {
	public static int getVersionTag() {
		// -1 means no tag was ever saved.
		return get("version_tag", -1);
	}

	public static void setVersionTag(int versionTag) {
		set("version_tag", versionTag);
	}

	public static boolean getHelpMarkState() {
		return get("help_mark", false);
	}

	public static void setHelpMarkState(boolean marked) {
		set("help_mark", marked);
	}

	/** The installed version code. */
	public static int getLocalVersion() {
		return DeviceUtil.getVersionCode(KviewApplication.getInstance());
	}

	/** The latest version code the update server reported. */
	public static int getNewVersion() {
		// 0 until a server-reported version has been saved.
		return get("new_version", 0);
	}

	public static void setNewVersion(int version) {
		set("new_version", version);
	}
}
