// Stands in for the maker's plug-in SDK QR scanner (a camera device): no decoding; a decoder calls onDecoded.
package cc.kuapp.plugs.qrscanner;

public class QrScanner {
	private final OnScanListener listener;
	private boolean scanning;
	public QrScanner(OnScanListener listener) {
		this.listener = listener;
	}
	public void startScan() {
		scanning = true;
	}
	public void stopScan() {
		scanning = false;
	}
	public boolean isScanning() {
		return scanning;
	}
	// A decoded text stops the scan unless the listener returns true (or restarts it).
	public void onDecoded(String text) {
		if (!scanning) return;
		scanning = false;
		if (listener.onSuccess(text)) scanning = true;
	}
}
