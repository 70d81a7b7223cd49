/*
 * Receives the registration outcome for RegisterActivity. It hides the progress display on every
 * call, then branches on ret: a positive value stores the code and leaves the activity, -11 shows
 * a no-network retry dialog, and any other value restarts scanning and shows a retry dialog with
 * cancel and re-request choices. The dialog button listeners are small classes that reach back to
 * this listener's activity.
 */
package com.raltavio.keyguard.settings.activities;

import android.widget.Toast;

import cc.kuapp.kview.round.oem.nillkin.R;
import cc.kuapp.plugs.PlugCallback;
import cc.kuapp.plugs.model.RegistInfo;

import com.raltavio.common.cover.CoverUtil;
import com.raltavio.common.utils.LogUtil;
import com.raltavio.keyguard.cover.rectangular.view.CoverToast;
import com.raltavio.keyguard.settings.SettingsStore;
import com.tencent.stat.StatService;

final class RegisterResultListener implements PlugCallback {
  final RegisterActivity activity;

  RegisterResultListener(RegisterActivity registerActivity) {
    activity = registerActivity;
  }

  public final void onResult(int ret, String msg, RegistInfo js) {
    String retDescription = activity.getRetDescription(ret);
    activity.hideProgress();
    LogUtil.i(" ret:" + ret + ",  msg:" + msg);
    if (ret > 0) {
      StatService.trackCustomEvent(activity, "kview_activate");
      // On success js must be non-null, because its registCode is written to SettingsStore.
      SettingsStore.load(activity).set_regist_code(js.registCode);
      CoverToast.makeText(activity, retDescription, Toast.LENGTH_SHORT).show();
      // Cover type 8 goes to the settings screen and every other type goes to the launcher; finish
      // runs in both cases.
      if (8 == CoverUtil.getCoverType()) {
        activity.startSettingActivity();
      } else {
        activity.goLauncher();
      }
      activity.finish();
    } else if (ret == -11) {
      activity.showRetryDialog(activity.getString(R.string.scan_regist_failed_no_network), null,
          activity.getString(R.string.label_ok), new RegisterCancelListener(this),
          new RegisterScanRetryListener(this));
    } else {
      // Scanning restarts before the dialog appears; both of that dialog's listeners call
      // stopScan.
      activity.scanner.startScan();
      activity.showRetryDialog(retDescription, activity.getString(R.string.label_cancel),
          activity.getString(R.string.scan_regist_rerequest),
          new RegisterRetryListener(this), new RegisterRerequestListener(this));
    }
  }

  @Override
  public final void onResult(int ret, String msg, Object result) {
    // The generic result must be a RegistInfo or null, or the cast throws ClassCastException.
    onResult(ret,msg,(RegistInfo)result);
  }
}
