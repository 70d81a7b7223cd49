/*
 * Receives the cropped avatar file from the crop helper and starts the upload through
 * UserInfoFragment.uploadHead with its absolute path, or shows a failure toast when no file exists
 * on disk.
 */
package com.raltavio.keyguard.settings.activities.fragments;

import cc.kuapp.kview.round.oem.nillkin.R;

import java.io.File;

final class HeadCropListener implements com.raltavio.common.utils.crop.CropListener 
{
  final UserInfoFragment owner;
  
  HeadCropListener(UserInfoFragment fragment) {
    this.owner = fragment;
  }
  
  public final void onCroped(File image)
  {
    if (image.exists()) {
      this.owner.uploadHead(image.getAbsolutePath());
    } else {
      com.raltavio.keyguard.cover.rectangular.view.CoverToast.makeText(this.owner.getActivity(), R.string.setting_mine_head_set_fail).show();
    }
  }
}
