/*
 * Reads and writes the "isInit" boolean preference through BasePrefs; an unset value reads as
 * true.
 */
package com.raltavio.keyguard.settings.activities;

import com.raltavio.common.utils.prefs.BasePrefs;

public final class InitPreferences extends BasePrefs {
  public static boolean isInit() {
    return get("isInit", true);
  }

  public static void setInit(boolean isInit) {
    set("isInit",isInit);
  }

}
