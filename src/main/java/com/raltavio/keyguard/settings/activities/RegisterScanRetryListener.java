/*
 * Dialog button handler used in the no-network dialog; it only stops the RegisterActivity scanner
 * reached through its owning RegisterResultListener.
 */
package com.raltavio.keyguard.settings.activities;

import android.view.View;

final class RegisterScanRetryListener implements View.OnClickListener {
  final RegisterResultListener owner;

  RegisterScanRetryListener(RegisterResultListener registerResultListener) {
    owner = registerResultListener;
  }

  @Override
  public final void onClick(View v) {
    owner.activity.stopScan();
  }
}
