/*
 * Shows the user's own friend QR code with nickname and avatar, and lets the user share it, save
 * it or copy an invite. onCreate builds qrContent from RemindUtils.currentLogin and reads the
 * nickname and avatar from the user info JSON stored under RemindUtils.userInfoKey, then posts
 * QrCodeGenerator 200 ms later. qrBitmap, qrContent and binding are public so that the generator,
 * the click listeners and QrImageHandler can share them.
 */
package com.caltarel.remind.activity.qrcode;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import app.common.RemindUtils;
import app.remind.listener2.BaseActivity;
import app.ui.binding.MyQrCodeBinding;
import app.util.PhotoSaveUtils;
import app.util.PrefUtils;
import app.util.ToastUtils;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.caltarel.remind.bean.login.LoginInfo;

import app.permission.PermissionChecker;

import app.qrcode.ui.FinishClickListener;
import app.qrcode.ui.InviteClickListener;
import app.qrcode.ui.QrCodeGenerator;
import app.qrcode.ui.SaveQrClickListener;
import app.qrcode.ui.ShareQrClickListener;

import app.statusbar.StatusBarUtils;

/**
 * ================================================
 *
 * 我的二维码
 *
 * ================================================
 */
public class MyQrCodeActivity extends BaseActivity {
    
    public MyQrCodeBinding binding;

    public LoginInfo loginInfo;

    public Bitmap qrBitmap;

    public String qrContent;

    /**
     * Bound to this activity when it is constructed; its handleMessage shows qrBitmap once that
     * bitmap is set.
     */
    public QrImageHandler qrHandler = new QrImageHandler(this);

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = MyQrCodeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        StatusBarUtils.setTransparent(this);
        StatusBarUtils.setLightStatusBar(this.getWindow(), true);

        binding.header.labelText.setText("我的二维码");
        binding.header.infoLayout.setOnClickListener(new FinishClickListener(this)); // 返回

        binding.header.wrapperRelative.setVisibility(View.VISIBLE);
        binding.header.baseImage.setImageResource(2131624175);
        binding.header.baseImage.setColorFilter(Color.BLACK);
        binding.header.wrapperRelative.setOnClickListener(new ShareQrClickListener(this)); // 分享

        binding.saveButton.setOnClickListener(new SaveQrClickListener(this)); // 点击保存
        binding.copyButton.setOnClickListener(new InviteClickListener(this)); // 复制口令

        String userInfoString = PrefUtils.getString(this, RemindUtils.userInfoKey);
        // Without stored user info nothing is filled in and no QR code is generated.
        if (userInfoString != null){

            // qrContent comes from the in-memory login, while the nickname and avatar below come
            // from the stored JSON.
            qrContent = RemindUtils.buildFriendUrl(RemindUtils.currentLogin.getNickName(), RemindUtils.currentLogin.getIdentifier());

            Gson gson = new Gson();
            loginInfo = gson.fromJson(userInfoString, LoginInfo.class);
            binding.nicknameText.setText(loginInfo.getNickName());
            
            Glide.with(this)
                    .load(loginInfo.getHeadPic())
                    .into(binding.avatarView);
            getHandler().postDelayed(new QrCodeGenerator(this), 200);
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionChecker.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
        // For code 113 the saveArea view is saved as an image, and the toast appears only when a
        // non-empty path comes back.
        if (requestCode == 113){ // 点击保存
            if (!TextUtils.isEmpty(PhotoSaveUtils.saveViewAsImage(binding.saveArea, this))) {
                ToastUtils.showToast("保存到相册成功");
            }
        }
    }
}
