/*
 * Dialog button handler that stops the RegisterActivity scanner, reached through the owning
 * RegisterResultListener, and does nothing else.
 */
package com.raltavio.keyguard.settings.activities;

import android.view.View;

final class RegisterCancelListener implements View.OnClickListener {
  final RegisterResultListener owner;

  RegisterCancelListener(RegisterResultListener registerResultListener) {
    owner = registerResultListener;
  }

  @Override
  public final void onClick(View v) {
    owner.activity.stopScan();
  }
}
