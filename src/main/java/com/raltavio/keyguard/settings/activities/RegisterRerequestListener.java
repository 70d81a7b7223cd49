/*
 * Dialog button handler for a re-request: it stops the RegisterActivity scanner reached through
 * its RegisterResultListener, then asks the activity to retry registration, in that order.
 */
package com.raltavio.keyguard.settings.activities;

import android.view.View;

final class RegisterRerequestListener implements View.OnClickListener {
  final RegisterResultListener owner;

  RegisterRerequestListener(RegisterResultListener registerResultListener) {
    owner = registerResultListener;
  }

  @Override
  public final void onClick(View v) {
    owner.activity.stopScan();
    RegisterActivity.retryRegist(owner.activity);
  }
}
