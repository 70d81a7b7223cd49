/*
 * Forwards an HTTP reply's state and payload to the owning UserInfoFragment's handler, where a
 * UserInfoResponseTask processes them; the url and what arguments are dropped.
 */
package com.raltavio.keyguard.settings.activities.fragments;

final class DataResponseListener implements com.raltavio.common.utils.http.ResponseListener 
{
  final UserInfoFragment owner;
  
  DataResponseListener(UserInfoFragment fragment) {
    this.owner = fragment;
  }
  
  public final void onResponse(String url, int state, Object response, int what)
  {
    this.owner.handler.post(new UserInfoResponseTask(this, state, response));
  }
}
