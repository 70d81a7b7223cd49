// Stands in for the maker's plug-in SDK (cc.kuapp.plugs): a plug-in's result callback.
package cc.kuapp.plugs;

public interface PlugCallback {
	void onResult(int ret, String msg, Object result);
}
