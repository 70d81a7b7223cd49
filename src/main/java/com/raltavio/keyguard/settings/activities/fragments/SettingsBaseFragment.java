package com.raltavio.keyguard.settings.activities.fragments;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;

import cc.kuapp.kview.round.oem.nillkin.R;

import com.raltavio.keyguard.settings.widgets.TitleBar;

/** The settings screens' fragments: the host context, main-looper handlers and an optional title bar. */
public class SettingsBaseFragment extends Fragment {
	/** Told when the host pops this fragment's child back stack. */
	public interface OnBackStackListener {
		void onBack();
	}

	protected Handler handler = new Handler(Looper.getMainLooper());
	protected Handler uiHandler = handler;
	protected View rootView;
	protected TitleBar titleBar;
	protected int type;
	protected OnBackStackListener onBackStackListener;
	private Context context;

	public void setContext(Context context) {
		this.context = context;
	}

	/** The activity given by setContext, else the one the fragment is attached to. */
	public Activity getMainActivity() {
		return context instanceof Activity ? (Activity) context : getActivity();
	}

	protected void initTitleBar() {
		if (rootView.findViewById(R.id.header_title) != null) {
			titleBar = new TitleBar(rootView);
		}
	}

	public void setType(int type) {
		this.type = type;
	}

	public OnBackStackListener getOnBackStatckListener() {
		return onBackStackListener;
	}
}
