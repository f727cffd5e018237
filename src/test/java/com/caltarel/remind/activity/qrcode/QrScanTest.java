/*
 * Drives the app under Robolectric from sign-in through the splash and main screens into the QR
 * scanner, then feeds the scanner codes. `scanner` does the shared navigation for every test. `qr`
 * paints a ZXing matrix into a real bitmap so the album path has pixels to decode. Friend codes
 * are built with the same URL helper the app uses, so the scanner sends them to the fake server
 * and opens the result screen. One test checks that a code with a foreign URL only raises a toast.
 * The camera test skips frames and hands a decoded string straight to the scanner view after a
 * stop and restart.
 */
package com.caltarel.remind.activity.qrcode;

import static com.caltarel.remind.AppDriver.call;
import static com.caltarel.remind.AppDriver.idle;
import static com.caltarel.remind.AppDriver.launch;
import static com.caltarel.remind.AppDriver.next;
import static com.caltarel.remind.AppDriver.until;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import com.caltarel.remind.AppDriver;
import com.caltarel.remind.activity.MainActivity;
import com.caltarel.remind.activity.SplashActivity;
import com.caltarel.remind.activity.mine.MineTest;
import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** Scanning a QR code from the album and asking the friend it names; pictures need real pixels. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class QrScanTest {

    /** Starts signed in, opens the friends tab and its scanner. */
    private static CaptureActivity scanner(String mobile) {
        AppDriver.signIn(mobile);
        // Camera permission is granted before anything launches, so the scanner can open without a
        // permission request.
        org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA);
        SplashActivity splash = launch(SplashActivity.class, new Intent());
        // Three seconds of looper time let the splash screen move on before `next` looks for
        // `MainActivity`.
        idle(3000);
        MainActivity main = next(splash, MainActivity.class);
        idle(1000);
        // `contentBinding` is held loosely typed, so it is cast to reach the first wheel item,
        // which switches to the friends tab.
        AppDriver.tap(((app.ui.binding.WheelPickerBinding) main.binding.contentBinding).wheelFirst);
        // The message fragment only exists after the tab switch, so this polls before its binding
        // is touched.
        until(() -> main.messageFragment != null);
        AppDriver.tap((android.view.View) main.messageFragment.binding.sideIcon);
        return next(main, CaptureActivity.class);
    }

    private static Bitmap qr(String text) throws Exception {
        // Encodes at exactly 300×300, which matches the bitmap below, so every pixel maps to one
        // matrix cell.
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300);
        Bitmap bitmap = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 300; x++) {
            for (int y = 0; y < 300; y++) {
                // A set matrix bit is a dark module and is painted black; anything else is painted
                // white.
                bitmap.setPixel(x, y, matrix.get(x, y) ? Color.BLACK : Color.WHITE);
            }
        }
        return bitmap;
    }

    @Test
    public void aFriendsCodeFromTheAlbumLeadsToAFriendRequest() throws Exception {
        // The friend account must exist on the server first; its identifier goes into the code and
        // its token is used to read its requests.
        JsonObject friend = AppDriver.account("13900000119");
        CaptureActivity scan = scanner("13800000119");
        // `middleBar` is the scanner's album entry; the generated bitmap is returned as the picked
        // picture.
        MineTest.pickFromAlbum(scan, scan.binding.middleBar,
                qr(app.common.RemindUtils.buildFriendUrl("朋友", friend.get("identifier").getAsString())));
        // Looking up the scanned friend is a server round trip, so this waits until the scanner
        // has started the next screen.
        until(() -> org.robolectric.Shadows.shadowOf(scan).peekNextStartedActivity() != null); // the server's answer
        QrCodeResultActivity result = next(scan, QrCodeResultActivity.class);
        MineTest.press(result.binding.addButton);
        // Succeeds once the friend's pending request list holds exactly one entry, which is the
        // request sent by `addButton`.
        until(() -> call("/request/audit_list2", "{}", friend.get("token").getAsString()).getAsJsonArray("data").size() == 1);
    }

    @Test
    public void anotherCodeIsNotRecognised() throws Exception {
        CaptureActivity scan = scanner("13800000120");
        MineTest.pickFromAlbum(scan, scan.binding.middleBar, qr("https://elsewhere.example/page"));
        assertEquals("未识别出此二维码", AppDriver.lastToast());
    }

    /** Leaving the app stops the camera; back on the scanner, the camera reads a friend's code. */
    @Test
    public void theCameraScansAgainAfterLeavingTheApp() {
        JsonObject friend = AppDriver.account("13900000121");
        CaptureActivity scan = scanner("13800000121");
        idle(100); // preview and scanning start 50 ms after the camera
        android.app.Instrumentation instrumentation = androidx.test.platform.app.InstrumentationRegistry.getInstrumentation();
        // Stop then restart reproduces leaving and returning to the app; the decode below must
        // still be acted on after it.
        instrumentation.callActivityOnStop(scan);
        instrumentation.callActivityOnRestart(scan);
        // Calls the view's decode callback directly with a friend URL, in place of camera frames.
        scan.scannerView.onDecoded(app.common.RemindUtils.buildFriendUrl("朋友", friend.get("identifier").getAsString()));
        until(() -> org.robolectric.Shadows.shadowOf(scan).peekNextStartedActivity() != null); // the server's answer
        next(scan, QrCodeResultActivity.class);
    }
}
