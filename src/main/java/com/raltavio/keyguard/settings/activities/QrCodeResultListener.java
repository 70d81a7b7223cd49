/*
 * Handles decoded QR text for RegisterActivity. After a short vibration it pulls a registration
 * key from one of two accepted link forms, shows the key upper-cased in the code input and submits
 * it through registHelper. Any other text shows the scan error message. Every path returns false.
 */
package com.raltavio.keyguard.settings.activities;

import cc.kuapp.kview.round.oem.nillkin.R;
import cc.kuapp.plugs.qrscanner.OnScanListener;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class QrCodeResultListener implements OnScanListener {
  final RegisterActivity activity;

  QrCodeResultListener(RegisterActivity registerActivity) {
    activity = registerActivity;
  }

  @Override
  public final boolean onSuccess(String result) {
    activity.vibrator.vibrate(100L);
    Matcher matcher = Pattern.compile("^khsn://([\\w]+)$", Pattern.CASE_INSENSITIVE).matcher(result);
    if (matcher.find()) {
      String key = matcher.group(1);
      activity.codeInput.setText(key.toUpperCase());
      activity.registHelper.SetData(key.toUpperCase());
      activity.registHelper.Do();
      return false;
    }
    matcher = Pattern.compile("^http://([^/]+)/getapp/([\\d]+)/([\\w]{10}).html$", Pattern.CASE_INSENSITIVE).matcher(result);
    if (matcher.find()) {
      String key = matcher.group(3);
      activity.codeInput.setText(key.toUpperCase());
      activity.registHelper.SetData(key.toUpperCase());
      activity.registHelper.Do();
      return false;
    }
    RegisterActivity.showScanError(activity, activity.getString(R.string.scan_regist_error_msg));
    return false;
  }
}
