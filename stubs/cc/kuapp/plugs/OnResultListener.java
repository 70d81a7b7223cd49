// Stands in for the maker's plug-in SDK (cc.kuapp.plugs): a typed result callback.
package cc.kuapp.plugs;

public interface OnResultListener<T> {
	void onResult(int ret, String errmsg, T result);
}
