/*
 * Scans friend QR codes from the camera or from a gallery image and starts the matching friend
 * lookup. onCreate starts the camera, then starts preview and scanning 50 ms later. ZXingView
 * reports decoded text to onScanQRCodeSuccess, which pauses scanning and passes the text to
 * handleQrContent, the same check used for gallery images decoded in onActivityResult.
 * Unrecognised content calls restartScanning, which resumes the scanner after two seconds. Gallery
 * access needs both storage permissions: a tip dialog requests them with code 113, and
 * onPermissionsGranted then opens the picker.
 */
package com.caltarel.remind.activity.qrcode;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Vibrator;
import android.text.TextUtils;
import android.view.View;

import scanner.QrBitmapUtils;
import scanner.ZXingScanController;

import app.common.AppContext;
import app.common.RemindUtils;
import app.qrcode.QrCodeDecoder;
import app.remind.listener2.BaseActivity;
import app.ui.binding.QrScanBinding;
import app.util.ToastUtils;

import com.caltarel.remind.bean.friend.FriendInfoByIdentifier;
import com.caltarel.remind.http.BaseApi;
import com.caltarel.remind.http.GlideLoader;
import com.caltarel.remind.http.RetrofitApiFactory;
import com.caltarel.remind.http.RxUtils;
import com.caltarel.remind.view.dialog.CommonTipDialog;
import com.caltarel.remind.view.zxing.cn.bingoogolapple.qrcode.zxing.ZXingView;
import com.caltarel.remind.R;

import app.permission.PermissionChecker;

import app.qrcode.ui.FriendInfoObserver;

import picker.ImagePickerBuilder;

import media.MediaItem;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import me.jessyan.autosize.internal.CustomAdapt;

import app.statusbar.StatusBarUtils;

import app.compat.PermissionRequester;

/**
 * ================================================
 *
 * 扫描二维码
 * 
 * ================================================
 */
public class CaptureActivity extends BaseActivity implements ZXingScanController.ScanCallback,
        PermissionChecker.PermissionCallback, CustomAdapt {

    public QrScanBinding binding;

    /**
     * The same view as binding.rightPanel, cast to ZXingView in onCreate; every scan callback and
     * delayed runnable uses it.
     */
    public ZXingView scannerView ;
    
    /**
     * 扫描成功
     * @param text
     */
    @Override
    public final void onScanQRCodeSuccess(String text) {
        // Vibrates for 200 ms on every decode, before the network check.
        Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        vibrator.vibrate(200);
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = connectivityManager.getActiveNetworkInfo();
        // Without a usable network the decoded text is dropped and scanning resumes at once,
        // without the 2 s delay.
        if (info == null || !info.isAvailable() ){
            ToastUtils.showToast("网络不可用");
            scannerView.startScan();
            return;
        }
        // Pausing stops further decodes from arriving while the lookup runs or the retry delay
        // counts down.
        scannerView.pauseScan();
        handleQrContent(text);
    }
    
    // 跳转到图片选择器，从图库选择图片
    public final void pickImageFromGallery() {
        // Allows one image at most and shows the camera entry; the selection returns to
        // onActivityResult with request code 116.
        ImagePickerBuilder
                .getInstance()
                .setTitle("选择扫码图片")
                .showCamera()
                .setMultiMode()
                .setMaxCount(1)
                .setImageLoader(new GlideLoader()) // 设置图片加载器
                .start(this, 116);
    }
    
    
    /**
     * Accepts only friend links on the two listed hosts and takes the id with id=(\w+), e.g.
     * "...friend?id=ab12" gives "ab12". Empty or other content shows a toast and rescans after 2
     * s. A friend link with no id match is treated the same way.
     */
    public final void handleQrContent(String content){
        if (content == null || TextUtils.isEmpty(content)) {
            ToastUtils.showToast("未识别出此二维码");
            restartScanning();
        } else if (content.contains("https://qr-one.example/friend") || content.contains("https://www.qr-two.example/friend")
                || content.startsWith("https://reminder.example/friend?")) { // the app's own codes (RemindUtils.buildFriendUrl)
            // 从url中获取id

            Pattern pattern = Pattern.compile("id=(\\w+)");

            // find takes the first "id=" anywhere in the text, and \w+ stops at the first non-word
            // character, so friend?id=ab12&x=1 gives ab12.
            Matcher matcher = pattern.matcher(content);

            if (matcher.find()) {
                String friendId = matcher.group(1);
                showLoading("");
                FriendInfoByIdentifier rq = new FriendInfoByIdentifier();
                rq.setIdentifier(friendId);
                // The sign is generated after the identifier is set, so it covers the filled
                // request; FriendInfoObserver gets friendId to handle the reply.
                rq.setSign(RemindUtils.generateSign(rq));
                RetrofitApiFactory.createApi(BaseApi.class)
                        .getFriendInfoByIdentifier(rq)
                        .compose(RxUtils.rxSchedulerHelper())
                        .compose(RxUtils.handleResult())
                        .compose(bindToLifecycle())
                        .subscribe(new FriendInfoObserver(this, friendId));
            } else {
                ToastUtils.showToast("未识别出此二维码");
                restartScanning();
            }
        } else {
            ToastUtils.showToast("未识别出此二维码");
            restartScanning();
        }
    }
    

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 116) { // 相册
            if (data != null ) {
                // Only the first selected image is decoded, and its text, empty or null included,
                // takes the same path as a camera scan.
                ArrayList<MediaItem> mediaItems = (ArrayList<MediaItem>) data.getSerializableExtra("selectItems");
                if (mediaItems.size() > 0){
                    Bitmap scanBitmap = QrBitmapUtils.decodeFile(mediaItems.get(0).path);
                    handleQrContent(QrCodeDecoder.decodeBitmap(scanBitmap));
                }
            }
        } 
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = QrScanBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        scannerView = (ZXingView) binding.rightPanel;
        // Sends decoded text to onScanQRCodeSuccess; onDestroy clears the delegate again.
        scannerView.setDelegate(this);
        scannerView.barcodeType = 4;
        scannerView.hintMap = null;
        scannerView.startCamera();
        // Preview and scanning start 50 ms after the camera on the activity's handler, and the
        // scan box is made visible only at that point.
        getHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                scannerView.startPreview();
                scannerView.startScan();
                if (scannerView.scanBoxView != null) {
                    scannerView.scanBoxView.setVisibility(View.VISIBLE);
                }
            }
        }, 50);
        StatusBarUtils.setTransparent(this);
        StatusBarUtils.setLightStatusBar(this.getWindow(), false);

        StatusBarUtils.setStatusBarPadding(this, binding.leftPanel);
        // 事件
        binding.iconImage.setColorFilter(Color.WHITE);
        binding.bottomBar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // 我的二维码
        binding.topBar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(CaptureActivity.this, MyQrCodeActivity.class));
            }
        });
        // 从相册获取
        binding.middleBar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With both storage permissions the picker opens directly. Otherwise a tip dialog
                // asks first; confirm requests code 113, which onPermissionsGranted maps back to
                // pickImageFromGallery, and cancel does nothing.
                if (PermissionChecker.hasPermissions(CaptureActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)){
                    pickImageFromGallery();
                } else {
                    // The dialog is built on AppContext's current activity, and its title puts the
                    // app_name string in quotes before the fixed request text.
                    CommonTipDialog dialog = new CommonTipDialog(AppContext.getCurrentActivity());
                    dialog.title = "“" + AppContext.getCurrentActivity().getResources().getString(R.string.app_name) + "”" + "想访问您的文件权限\n" + "进行选择图片";

                    dialog.cancelText = "不允许";
                    dialog.confirmText = "去设置";
                    dialog.titleSize = 14;
                    dialog.listener = new CommonTipDialog.ActionListener() {
                        @Override
                        public void onConfirm() {
                            PermissionRequester.requestPermissions(CaptureActivity.this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 113);
                        }

                        @Override
                        public void onCancel() {

                        }
                    };
                    dialog.show();
                }
            }
        });
    }

    @Override
    public final void onDestroy() {
        // Stopping the scan and clearing the delegate before super.onDestroy keeps late scan
        // results from calling back into the destroyed activity.
        if (scannerView != null){
            scannerView.stopScan();
            scannerView.delegate = null;
        }
        super.onDestroy();
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionChecker.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public final void onStop() {
        if (scannerView != null) {
            // Scanning stops while the screen is hidden; onRestart turns it on again.
            scannerView.stopScan();
        }
        super.onStop();
    }

    @Override
    public final void onRestart() {
        super.onRestart();
        // onStop turned the camera off with the scan, so both start again.
        if (scannerView != null) {
            scannerView.startCamera();
            scannerView.startPreview();
            scannerView.startScan();
        }
    }

    /**
     * A denial needs no action, because the picker is simply not opened.
     */
    @Override
    public final void onPermissionsDenied(int requestCode) {

    }

    @Override
    public final void onPermissionsGranted(int requestCode) {
        // Only code 113, the gallery request sent from the tip dialog, leads to the picker.
        if (requestCode == 113){
            pickImageFromGallery();
        }
    }

    /**
     * Because isBaseOnWidth returns false, AutoSize scales this screen by its height against an
     * 812 dp design height.
     */
    @Override
    public final float getSizeInDp() {
        return 812;
    }

    @Override
    public final boolean isBaseOnWidth() {
        return false;
    }

    /**
     * Resumes scanning 2000 ms later. Camera scans were paused in onScanQRCodeSuccess, and
     * startScan also runs after a gallery image fails.
     */
    public final void restartScanning(){
        getHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                scannerView.startScan();
            }
        }, 2000);
    }
}
