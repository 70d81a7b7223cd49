// Stands in for the maker's plug-in SDK version check: GET <api_base_url>/update/info.
package cc.kuapp.plugs.version;

import android.content.Context;
import cc.kuapp.plugs.OnResultListener;
import cc.kuapp.plugs.PlugNet;
import cc.kuapp.plugs.model.UpdateInfo;
import com.alibaba.fastjson.JSONObject;

public class VersionChecker implements Runnable {
	private final Context context;
	private OnResultListener<UpdateInfo> callBack;
	public VersionChecker(Context context) {
		this.context = context;
	}
	public void SetCallBack(OnResultListener<UpdateInfo> callBack) {
		this.callBack = callBack;
	}
	public void Do() {
		new Thread(this).start();
	}
	public void run() {
		UpdateInfo info = new UpdateInfo(), data = null;
		String msg = null;
		try {
			info.currentVersion = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
			JSONObject reply = JSONObject.parseObject(PlugNet.get(PlugNet.url(context, "/update/info")));
			if (reply.getIntValue("ret") == 0) data = reply.getObject("data", UpdateInfo.class);
		} catch (Exception e) {
			msg = e.toString();
		}
		if (data != null) {
			data.currentVersion = info.currentVersion;
			info = data;
		}
		PlugNet.post(callBack, data == null ? -11 : 1, msg, info);
	}
}
