/*
 * Dialog button handler that only stops the scanner of the RegisterActivity reached through its
 * owning RegisterResultListener.
 */
package com.raltavio.keyguard.settings.activities;

import android.view.View;

final class RegisterRetryListener implements View.OnClickListener {
  final RegisterResultListener owner;

  RegisterRetryListener(RegisterResultListener registerResultListener) {
    owner = registerResultListener;
  }

  @Override
  public final void onClick(View v) {
    owner.activity.stopScan();
  }
}
