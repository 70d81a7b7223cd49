package com.raltavio.keyguard.cover.api;

import com.raltavio.keyguard.settings.activities.entity.BackgroudBean;

public interface BackgroundRequestListener {
	// ret -11: the request failed. Called on the loader's thread.
	void onComplated(int ret, String msg, BackgroudBean bean);
}
