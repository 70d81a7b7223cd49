// Stands in for the maker's licence (registration) server client: it ALWAYS refuses; nothing passes it.
package cc.kuapp.plugs.register;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import cc.kuapp.plugs.PlugCallback;
import cc.kuapp.plugs.PlugNet;

public class RegistHelper {
	private final Context context;
	private PlugCallback callBack;
	private String code;
	public RegistHelper(Context context) {
		this.context = context;
	}
	public void SetCallBack(PlugCallback callBack) {
		this.callBack = callBack;
	}
	public void SetData(String code) {
		this.code = code;
	}
	public void Do() {
		NetworkInfo net = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
		if (net == null || !net.isConnected()) PlugNet.post(callBack, -11, "网络不可用", null);
		else PlugNet.post(callBack, -1, "激活码无效: " + code, null);
	}
}
