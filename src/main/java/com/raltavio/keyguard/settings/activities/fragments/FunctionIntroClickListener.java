/*
 * Opens the function-introduction page in the in-app web view when its help row is tapped, guarded
 * by the help fragment's shared clickLocked flag.
 */
package com.raltavio.keyguard.settings.activities.fragments;

import android.view.View;

import cc.kuapp.kview.round.oem.nillkin.R;

import com.raltavio.keyguard.settings.activities.WebViewActivity;

final class FunctionIntroClickListener implements View.OnClickListener
{
  final HelpFragment owner;
  
  FunctionIntroClickListener(HelpFragment fragment)
  {
    this.owner = fragment;
  }
  
  public final void onClick(View v)
  {
    if (!this.owner.clickLocked)
    {
      this.owner.clickLocked = true;
      String url = this.owner.getString(R.string.help_function_introduction_url);
      if ((!url.isEmpty()) && (url.startsWith("http://"))) {
        WebViewActivity.startWebViewActivity(this.owner.getActivity(), url, this.owner.getString(R.string.str_function_introduction));
      } else {
        WebViewActivity.startWebViewActivity(this.owner.getActivity(), "http://app.vendor.example" + url, this.owner.getString(R.string.str_function_introduction));
      }
    }
  }
}
