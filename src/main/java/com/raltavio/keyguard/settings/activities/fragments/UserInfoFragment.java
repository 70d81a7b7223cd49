/*
 * Shows and edits the profile tied to the device IMEI (name, phone, email and avatar), together
 * with a registration date and code read from RegisterInfo. The profile is first read from a cache
 * keyed by the query URL for that IMEI, and a QueryUserInfoTask is posted to fetch it. The submit
 * button and a cropped avatar both go through uploadUserInfo, which posts a SubmitUserInfoTask.
 * UploadResultRunnable then uses uploadingHead to tell an avatar reply, which resends the profile
 * with the new name, from a profile reply, which stores and redisplays it. submitting blocks new
 * submits while an upload is outstanding.
 */
package com.raltavio.keyguard.settings.activities.fragments;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Toast;

import cc.kuapp.kview.round.oem.nillkin.R;

import com.raltavio.common.utils.ImageLoaderHelper;
import com.raltavio.common.utils.LogUtil;
import com.raltavio.common.utils.TimeUtils;
import com.raltavio.common.utils.http.StringUtils;
import com.raltavio.common.utils.validate.Validator;
import com.raltavio.common.view.CircleImageView;
import com.raltavio.keyguard.cover.api.BackgroundUrls;
import com.raltavio.keyguard.settings.SettingsStore;
import com.raltavio.keyguard.settings.activities.entity.UserInfoEntity;
import com.raltavio.keyguard.settings.widgets.SelectionDialog;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

public final class UserInfoFragment extends SettingsBaseFragment implements
		View.OnClickListener {
	public static int avatarWidth = 400;
	public static int avatarHeight = 400;

	/**
	 * Created in onCreate with this fragment, a fixed crop file and a HeadCropListener;
	 * PhotoSourceItemClickListener starts a pick and onActivityResult feeds results back to it.
	 */
	com.raltavio.common.utils.crop.CropHelper photoCropper;
	private String imei;
	private CircleImageView headImage;
	private RelativeLayout registCodeLayout;
	private EditText nameEdit;
	private EditText phoneEdit;
	private EditText emailEdit;
	private EditText registDateEdit;
	private EditText registCodeEdit;
	private Button commitButton;
	/**
	 * True only between uploadHead and its reply; UploadResultRunnable uses it to choose the
	 * avatar path and resets it, and onClick clears it before a profile submit.
	 */
	boolean uploadingHead;
	private cc.kuapp.plugs.register.RegisterInfo deviceInfo;
	String tag = getClass().getSimpleName();
	/**
	 * Null until it is loaded from cache or a reply, or until uploadHead creates it; loadUserInfo
	 * treats null as "read cache and query" and non-null as "save to cache".
	 */
	UserInfoEntity userInfo = null;
	/**
	 * Built by onClick from the form only when every field validates, so null means validation
	 * failed.
	 */
	private UserInfoEntity pendingUserInfo = null;
	/**
	 * Replaced on each uploadUserInfo call; once the call succeeds the map holds a single "data"
	 * entry.
	 */
	Map requestParams = null;
	/**
	 * The avatar name sent with the next profile submit, taken from userInfo or from the avatar
	 * upload reply.
	 */
	String headName = "";
	/**
	 * Set while an upload is in progress and cleared by UploadResultRunnable; onClick ignores the
	 * commit button while it is true.
	 */
	boolean submitting = false;
	/**
	 * Created on the first avatar tap and reused afterwards.
	 */
	SelectionDialog photoDialog = null;

	private SettingsStore settingsStore;
	public AdapterView.OnItemClickListener photoItemClickListener = new PhotoSourceItemClickListener(
			this);

	/**
	 * Packs the seven profile fields into a map, serializes it to JSON with Jackson, URL-encodes
	 * that text as UTF-8 and posts a SubmitUserInfoTask carrying local. For example, {"n":"A B"}
	 * becomes %7B%22n%22%3A%22A+B%22%7D. If encoding throws, the exception is printed and nothing
	 * is posted.
	 */
	void uploadUserInfo(UserInfoEntity userInfo, String local) {
		this.requestParams = new HashMap();
		requestParams.put("i", userInfo.getI());
		requestParams.put("d", userInfo.getD());
		LogUtil.i("----head name:" + headName);
		requestParams.put("n", userInfo.getN());
		requestParams.put("m", userInfo.getM());
		requestParams.put("e", userInfo.getE());
		requestParams.put("a", userInfo.getA());
		requestParams.put("r", userInfo.getR());
		try {
			String objstr = com.raltavio.common.utils.http.json.JacksonUtils.shareJacksonUtils().parseObj2Json(
					this.requestParams);
			objstr = URLEncoder.encode(objstr, "UTF-8");
			// The map is cleared only after serialization, because the JSON must hold the
			// individual fields before they are replaced by "data".
			requestParams.clear();
			requestParams.put("data", objstr);
			handler.post(new SubmitUserInfoTask(this, local));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
	}

	com.raltavio.common.utils.http.ResponseListener uploadResponseListener = new UploadResponseListener(
			this);

	/**
	 * With no profile yet, it reads the cached one for this imei and posts a QueryUserInfoTask;
	 * with a profile already set, for example after a successful submit, it writes that profile to
	 * the same cache instead. In both cases a non-null profile is then copied into the form and
	 * its avatar is loaded.
	 */
	final void loadUserInfo() {
		if (this.userInfo == null) {
			this.userInfo = (UserInfoEntity) com.raltavio.common.utils.http.CacheUtil.readCache(BackgroundUrls
					.queryUserInfo(this.imei));
			if (this.userInfo != null)
				this.headName = this.userInfo.getD();
			// The query is posted even when the cache supplied a profile.
			handler.post(new QueryUserInfoTask(this, this.imei));
		} else {
			try {
				LogUtil.i("sava head name:" + this.userInfo.getD());
				com.raltavio.common.utils.http.CacheUtil.saveCache(this.userInfo, BackgroundUrls
						.queryUserInfo(this.imei));
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		if (this.userInfo != null) {
			this.headName = this.userInfo.getD();
			this.nameEdit.setText(this.userInfo.getN());
			this.phoneEdit.setText(this.userInfo.getM());
			this.emailEdit.setText(this.userInfo.getE());
			// No image request is made for a null or empty name, so the view keeps its current
			// drawable.
			if ((this.userInfo.getD() != null)
					&& (!this.userInfo.getD().equals("")))
				ImageLoaderHelper.getInstance(getActivity()).displayImage(
						BackgroundUrls.getUserHead(this.userInfo.getD()), headImage,
						this.displayOptions);
		}
	}

	/**
	 * imei must be set before loadUserInfo, which keys both the cache and the query by it; this
	 * callback runs after onCreateView, so the edit fields it fills already exist.
	 */
	public final void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		this.imei = com.raltavio.common.utils.DeviceUtil.getDeviceImei(getActivity());
		loadUserInfo();
	}

	public final void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		LogUtil.i("onActivityResult -- requestCode:"
				+ requestCode);
		// Every result is passed to CropHelper without checking requestCode here.
		this.photoCropper.onResult(requestCode, resultCode, data);
	}

	public final void onClick(View v) {
		switch (v.getId()) {
		case R.id.setting_mine_image_take_photo:
			// The listener is set again after show on every tap, on the same reused dialog.
			if (this.photoDialog == null) {
				this.photoDialog = new SelectionDialog(
						getActivity(), R.style.theme_dialog);
			}
			this.photoDialog.setTitle(R.string.setting_dilog_title_head);
			this.photoDialog.show();
			this.photoDialog
					.setOnItemClickListener(this.photoItemClickListener);
			break;
		default:

			break;
		case R.id.setting_mine_button_commit:
			// Taps while an upload is in progress do nothing.
			if (!this.submitting) {
				// Reset so that a failed validation below leaves it null and stops the submit.
				this.pendingUserInfo = null;
				String name = this.nameEdit.getText().toString();
				if (StringUtils.isEmpty(name)) {
					com.raltavio.keyguard.cover.rectangular.view.CoverToast.makeText(getActivity(),
							getActivity().getResources().getString(
									R.string.setting_mine_correct_name), Toast.LENGTH_SHORT).show();
				} else {
					String phone = this.phoneEdit.getText().toString();
					// Fields are checked in the order name, phone, email, and only the first
					// failure is shown; a phone passes if either isPhone or isMobile accepts it.
					if ((StringUtils.isEmpty(phone))
							|| ((!Validator.isPhone(phone)) && (!Validator
									.isMobile(phone)))) {
						com.raltavio.keyguard.cover.rectangular.view.CoverToast.makeText(getActivity(),
								getActivity().getResources().getString(
										R.string.setting_mine_correct_phone), Toast.LENGTH_SHORT).show();
					} else {
						String email = this.emailEdit.getText().toString();
						if ((StringUtils.isEmpty(email))
								|| (!Validator.isEmail(email))) {
							com.raltavio.keyguard.cover.rectangular.view.CoverToast.makeText(getActivity(),
									getActivity().getResources().getString(
											R.string.setting_mine_correct_email), Toast.LENGTH_SHORT).show();
						} else {
							this.pendingUserInfo = new UserInfoEntity();
							this.pendingUserInfo.setI(this.imei);
							this.pendingUserInfo.setE(email);
							this.pendingUserInfo.setD(this.headName);
							this.pendingUserInfo.setN(name);
							this.pendingUserInfo.setM(phone);
							// Registration time and SN come from RegisterInfo, not from the form
							// fields.
							this.pendingUserInfo.setA(this.deviceInfo
									.getRegisterTime());
							this.pendingUserInfo.setR(this.deviceInfo
									.getSN());
						}
					}
				}
				this.submitting = false;
				if (this.pendingUserInfo == null)
					break;
				// Drops every task still queued on the handler, such as a pending query or reply
				// task, so none of them runs after this submit starts.
				handler.removeCallbacksAndMessages(null);
				// Marks the coming reply as a profile reply, even if an avatar upload was under
				// way.
				this.uploadingHead = false;
				this.submitting = true;
				uploadUserInfo(this.pendingUserInfo, "");
				break;
			}
		}
	}

	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.settingsStore = SettingsStore.load(getActivity());
		// Created here so that onCreateView can read the SN and registration time from it.
		this.deviceInfo = new cc.kuapp.plugs.register.RegisterInfo(getActivity());
		// Every crop is written to the same single file, crop.jpg, in the data directory.
		this.photoCropper = new com.raltavio.common.utils.crop.CropHelper(this,
				new File(com.raltavio.common.storage.StoragePaths.DATA_DIR, "crop.jpg"),
				new HeadCropListener(this));
	}

	public final View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.setting_mine, container, false);
		this.headImage = ((CircleImageView) view
				.findViewById(R.id.setting_mine_image_take_photo));
		this.registCodeLayout = ((RelativeLayout) view
				.findViewById(R.id.relay_mine_regist_code));
		this.nameEdit = ((EditText) view
				.findViewById(R.id.setting_mine_editext_name));
		this.phoneEdit = ((EditText) view
				.findViewById(R.id.setting_mine_editext_phone));
		this.emailEdit = ((EditText) view
				.findViewById(R.id.setting_mine_editext_email));
		this.registDateEdit = ((EditText) view
				.findViewById(R.id.setting_mine_editext_regist_date));
		this.registCodeEdit = ((EditText) view
				.findViewById(R.id.setting_mine_editext_regist_code));
		this.commitButton = ((Button) view
				.findViewById(R.id.setting_mine_button_commit));
		this.registCodeEdit.setText(this.deviceInfo.getSN());
		long appInstallTime = SettingsStore.load(getActivity()).get_app_install_time();
		// A zero registration time falls back to the stored install time, or to the current time,
		// which is then saved as the install time so later visits show the same date. Stored times
		// are in milliseconds and are divided by 1000 (90000 ms gives 90 s), while getRegisterTime
		// is passed unchanged.
		if (this.deviceInfo.getRegisterTime() == 0L) {
			if (appInstallTime != 0L) {
				this.registDateEdit.setText(TimeUtils
						.secondFomatTime(appInstallTime / 1000L));
			} else {
				this.registDateEdit.setText(TimeUtils
						.secondFomatTime(System.currentTimeMillis() / 1000L));
				SettingsStore.load(getActivity()).set_app_install_time(System.currentTimeMillis());
			}
		} else {
			this.registDateEdit.setText(TimeUtils
					.secondFomatTime(this.deviceInfo.getRegisterTime()));
		}
		this.commitButton.setOnClickListener(this);
		this.headImage.setOnClickListener(this);
		// For cover type 4 the registration-code row is hidden but keeps its space, because
		// INVISIBLE is used rather than GONE.
		if (com.raltavio.common.cover.CoverUtil.getCoverType() == 4) {
			this.registCodeLayout.setVisibility(View.INVISIBLE);
		}
		
		
		return view;
	}

	public final void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
	}

	public final void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
	}

	/**
	 * Used by loadUserInfo; RGB_565 stores the avatar at 2 bytes per pixel instead of 4, with no
	 * alpha channel.
	 */
	DisplayImageOptions displayOptions = new DisplayImageOptions.Builder()
			.considerExifParams(true)
			.bitmapConfig(Bitmap.Config.RGB_565)
			.cacheInMemory(true)
			.cacheOnDisk(true)
			.showImageForEmptyUri(R.drawable.setting_mine_take_photo_selector)
			.showImageOnFail(R.drawable.setting_mine_take_photo_selector)
			.build();

	com.raltavio.common.utils.http.ResponseListener dataResponseListener = new DataResponseListener(
			this);
	private Uri headUri = null;

	/**
	 * Called with the cropped file. It makes sure a userInfo carrying the imei exists.
	 * uploadingHead makes the reply trigger a profile resend with the new avatar name; submitting
	 * blocks the submit button until that reply.
	 */
	public final void uploadHead(String local) {
		if (this.userInfo == null)
			this.userInfo = new UserInfoEntity();
		if ((this.userInfo.getI() == null)
				|| (this.userInfo.getI().equals("")))
			this.userInfo.setI(this.imei);
		this.uploadingHead = true;
		this.submitting = true;
		// Unlike a profile submit, local here carries the cropped file's path to
		// SubmitUserInfoTask, and queued handler tasks are not cleared first.
		uploadUserInfo(this.userInfo, local);
	}
}
