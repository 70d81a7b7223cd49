// Stands in for the maker's plug-in SDK: the SDK's own stored registration (serial and time in seconds).
package cc.kuapp.plugs.register;

import android.content.Context;
import android.content.SharedPreferences;

public class RegisterInfo {
	private final SharedPreferences prefs;
	public RegisterInfo(Context context) {
		prefs = context.getSharedPreferences("kuapp_plugs_register", Context.MODE_PRIVATE);
	}
	public String getSN() {
		return prefs.getString("sn", "");
	}
	public long getRegisterTime() {
		return prefs.getLong("time", 0L);
	}
}
