package scanner;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Base of the QR scanner view: camera and scan switches, and the delegate told each decoded text.
 */
public abstract class ZXingScanController extends FrameLayout {
    public ScanCallback delegate;
    public boolean cameraOn;
    public boolean previewing;
    public boolean scanning;

    public ZXingScanController(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDelegate(ScanCallback delegate) {
        this.delegate = delegate;
    }

    public void startCamera() {
        cameraOn = true;
    }

    public void startPreview() {
        previewing = cameraOn;
    }

    public void startScan() {
        scanning = previewing;
    }

    public void pauseScan() {
        scanning = false;
    }

    public void stopScan() {
        scanning = false;
        previewing = false;
        cameraOn = false;
    }

    /** Hands decoded text to the delegate while scanning; scanning then pauses until restarted. */
    public void onDecoded(String text) {
        if (scanning && text != null && delegate != null) {
            scanning = false;
            delegate.onScanQRCodeSuccess(text);
        }
    }

    public interface ScanCallback {
        void onScanQRCodeSuccess(String result);
    }
}
