// Stands in for the maker's plug-in SDK (cc.kuapp.plugs): QR scan result listener; true keeps scanning.
package cc.kuapp.plugs.qrscanner;

public interface OnScanListener {
	boolean onSuccess(String result);
}
