// Stands in for the maker's plug-in SDK update client: checks, downloads the package, starts the installer.
package cc.kuapp.plugs.client;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import cc.kuapp.plugs.OnResultListener;
import cc.kuapp.plugs.PlugCallback;
import cc.kuapp.plugs.PlugNet;
import cc.kuapp.plugs.model.UpdateInfo;
import cc.kuapp.plugs.version.VersionChecker;
import java.io.File;
import java.io.FileOutputStream;

public class PluginClient {
	private final Context context;
	private PlugCallback callBack;
	public PluginClient(Context context) {
		this.context = context;
	}
	public void SetCallBack(PlugCallback callBack) {
		this.callBack = callBack;
	}
	public void CheckUpdate(OnResultListener<UpdateInfo> listener) {
		VersionChecker checker = new VersionChecker(context);
		checker.SetCallBack(listener);
		checker.Do();
	}
	public void Update() {
		CheckUpdate(new OnResultListener<UpdateInfo>() {
			public void onResult(int ret, String errmsg, final UpdateInfo info) {
				if (ret <= 0) callBack.onResult(-11, errmsg, null);
				else new Thread(new Runnable() {
					public void run() {
						download(info.url);
					}
				}).start();
			}
		});
	}
	void download(String url) {
		try {
			File file = new File(context.getExternalCacheDir(), url.substring(url.lastIndexOf('/') + 1));
			PlugNet.save(url, new FileOutputStream(file));
			Intent intent = new Intent(Intent.ACTION_VIEW);
			intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(intent);
			PlugNet.post(callBack, 1, file.getPath(), file);
		} catch (Exception e) {
			PlugNet.post(callBack, -1, e.toString(), null);
		}
	}
}
