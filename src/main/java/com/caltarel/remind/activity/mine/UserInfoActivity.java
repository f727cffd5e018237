/*
 * Shows the signed-in user's profile and runs the avatar change. loadUserInfo fills the form from
 * RemindUtils.currentLogin when the screen is created and again on event 7. An avatar picked from
 * the album (request 116) or taken with the camera (117) goes to startAvatarCrop. The square crop
 * comes back as UCrop.REQUEST_CROP, is stored in uploadRequest and handed to OSSWrapper; event 26
 * resubmits a pending request. Event 27 carries the uploaded URL, after which the request is
 * cleared and the new head picture is sent to the server.
 */
package com.caltarel.remind.activity.mine;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.FileProvider;

import app.settings.AccountSafeClickListener;
import app.settings.AvatarClickListener;
import app.settings.AvatarUploadObserver;
import app.settings.BackClickListener;
import app.settings.BindEmailClickListener;
import app.settings.BindPhoneClickListener;
import app.settings.EditUserNameClickListener;
import app.settings.FamilyAccountListClickListener;
import app.settings.QrCodeClickListener;
import app.ui.binding.FormBinding;
import app.util.AppUtils;
import storage.FileUtils;
import app.common.RemindUtils;
import app.remind.listener2.BaseActivity;

import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.bumptech.glide.Glide;
import com.caltarel.remind.bean.EventData;
import com.caltarel.remind.bean.UserInfoUpdateRQ;
import com.caltarel.remind.bean.login.LoginInfo;
import com.caltarel.remind.http.BaseApi;
import com.caltarel.remind.http.OSSWrapper;
import com.caltarel.remind.http.RetrofitApiFactory;
import com.caltarel.remind.http.RxUtils;
import com.caltarel.remind.popup.EditAvatarPopupView;
import com.umeng.analytics.MobclickAgent;
import com.xzh.imagepicker.manager.ImagePickerProvider;
import com.yalantis.ucrop.UCrop;

import app.permission.PermissionChecker;

import app.event.EventSubscriber;
import app.event.EventBusHelper;

import java.io.File;
import java.util.ArrayList;

import media.MediaItem;

import app.statusbar.StatusBarUtils;

public class UserInfoActivity extends BaseActivity implements EventSubscriber {

    public FormBinding binding;

    public LoginInfo loginInfo;
    public EditAvatarPopupView avatarPopupView;
    /**
     * Set when a crop finishes and cleared when event 27 arrives; while it is set, event 26
     * resubmits it and event 27 is acted on.
     */
    public PutObjectRequest uploadRequest;

    @Override
    public final void onEvent(EventData event) {
        if (event.getEventId() == 7) {
            loadUserInfo();
        } else if (event.getEventId() == 26) {
            // This is the only other place the stored request is uploaded, so it runs the upload
            // when onActivityResult stored the request but found no OSS client.
            if (uploadRequest != null) {
                OSSWrapper.getInstance().loadFile(uploadRequest);
            }
        } else if (event.getEventId() == 27) { // oss上传完成
            // With no pending request the event is ignored, and clearing uploadRequest below turns
            // a repeated event 27 into a no-op.
            if (uploadRequest != null) {
                String ossUrl = (String) event.getData();
                // --------------头像上传完后，发送请求修改上传头像
                if (avatarPopupView != null && avatarPopupView.getFile() != null && avatarPopupView.getFile().exists()) {
                    FileUtils.deleteFile(avatarPopupView.getFile());
                }
                uploadRequest = null;
                UserInfoUpdateRQ rq = new UserInfoUpdateRQ();
                rq.setHeadPic(ossUrl);// 头像地址
                // The sign is generated after headPic is set, so it is computed over the filled
                // request.
                rq.setSign(RemindUtils.generateSign(rq));
                // bindToLifecycle ties the call to this activity's lifecycle, and
                // AvatarUploadObserver gets ossUrl to apply the result.
                RetrofitApiFactory.createApi(BaseApi.class)
                        .updateUserInfo(rq)
                        .compose(RxUtils.rxSchedulerHelper())
                        .compose(RxUtils.handleResult())
                        .compose(bindToLifecycle())
                        .subscribe(new AvatarUploadObserver(this, ossUrl));
            }
        }
    }

    public final void loadUserInfo() {
        try {
            // Copies the shared login snapshot into loginInfo; when it is null no view is touched
            // and the old texts stay.
            loginInfo = RemindUtils.currentLogin;
            if (loginInfo != null) {
                binding.bodyText.setText(loginInfo.getNickName());
                // An empty mobile or email shows an empty string, and a mobile number is masked by
                // AppUtils.maskMiddle before it is shown.
                binding.checkBox.setText(TextUtils.isEmpty(loginInfo.getMobile()) ? "" : AppUtils.maskMiddle(loginInfo.getMobile()));
                
                binding.titleText.setText(TextUtils.isEmpty(loginInfo.getEmail()) ? "" : loginInfo.getEmail());
                
                Glide.with(this)
                        .load(loginInfo.getHeadPic())
                        .into(binding.iconView);

                // Account type 2 hides the family account entry; no branch makes it visible again,
                // so a later reload keeps it hidden.
                if (loginInfo.getAccountType() == 2) {
                    binding.bottomLayout.setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    /**
     * The source goes through the picker's FileProvider as a content Uri, and the output is a file
     * Uri in the cache directory named by the current time, such as pic_crop_123.png. UCrop
     * returns the 1:1 result to onActivityResult with UCrop.REQUEST_CROP.
     */
    public final void startAvatarCrop(String sourcePath){
        // 裁剪后图片输出到本地路径  缓存路径
        Uri outUri = Uri.fromFile(new File(getCacheDir(), "pic_crop_" + System.currentTimeMillis() + ".png"));
        Uri sourceUri = FileProvider.getUriForFile(this, ImagePickerProvider.getFileProviderName(this), new File(sourcePath)) ;
        UCrop.of(sourceUri, outUri)
                .withAspectRatio(1, 1)
                .start(this);
    }
    
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 116) { // 相册
            if (data != null ) {
                // The picker returns the selection as a serializable list under "selectItems", and
                // only the first item is cropped.
                ArrayList<MediaItem> mediaItems = (ArrayList<MediaItem>) data.getSerializableExtra("selectItems");
                if (mediaItems.size() > 0){
                    startAvatarCrop(mediaItems.get(0).path);
                }
            }
        } else if (requestCode == 117) { // 拍照
            // The camera wrote to the popup's file, so that path is cropped, but only on
            // RESULT_OK.
            if (resultCode == RESULT_OK && avatarPopupView != null && avatarPopupView.getFile() != null) {
                startAvatarCrop(avatarPopupView.getFile().getPath());
            }
        } else if (resultCode == RESULT_OK && requestCode == UCrop.REQUEST_CROP) {
            // 裁剪后
            final Uri resultUri = UCrop.getOutput(data);
            showLoading("");
            // The object key reuses the crop file's name: .../cache/pic_crop_123.png becomes
            // image/avatar/pic_crop_123.png in bucket noteheadpic.
            String sign = resultUri.getPath().substring(resultUri.getPath().lastIndexOf('/') + 1);
            uploadRequest = new PutObjectRequest("noteheadpic", "image/avatar/" + sign, resultUri.getPath());
            // The request is stored before this check, so when there is no OSS client yet, event
            // 26 can still start the upload later.
            if (getOssClient() != null){
                OSSWrapper.getInstance().loadFile(uploadRequest);
            } 
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = FormBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        StatusBarUtils.setTransparent(this);
        StatusBarUtils.setLightStatusBar(this.getWindow(), true);
        
        // Pairs with removeListener in onDestroy.
        new EventBusHelper().addListener(this);

        binding.profileBinding.labelText.setText("个人信息");
        // 事件
        binding.profileBinding.infoLayout.setOnClickListener(new BackClickListener(this)); //返回

        binding.secondInput.setOnClickListener(new QrCodeClickListener(this)); //我的二维码

        binding.groupView.setOnClickListener(new EditUserNameClickListener(this)); // 修改昵称

        binding.firstInput.setOnClickListener(new BindPhoneClickListener(this)); //绑定手机

        binding.centerLayout.setOnClickListener(new BindEmailClickListener(this)); // 绑定邮箱

        binding.bottomLayout.setOnClickListener(new FamilyAccountListClickListener(this)); // 账号关联

        binding.rightLayout.setOnClickListener(new AvatarClickListener(this)); // 修改头像

        binding.leftLayout.setOnClickListener(new AccountSafeClickListener(this)); // 账号安全
        // Called last, after binding is set, because loadUserInfo writes into its views.
        loadUserInfo();
    }
    
    @Override
    public final void onDestroy() {
        super.onDestroy();
        new EventBusHelper().removeListener(this);
    }
    
    
    @Override
    public final void onPause() {
        super.onPause();
        // Ends the same page name that onResume starts.
        MobclickAgent.onPageEnd("个人信息");
        MobclickAgent.onPause(this);
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // PermissionChecker handles the result first; for code 113 the popup then continues with
        // pickFromAlbum.
        PermissionChecker.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
        if (requestCode == 113) { // 选择图片相册的权限
            if (avatarPopupView != null) {
                avatarPopupView.pickFromAlbum();
            }
        }
    }
    
    @Override
    public final void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("个人信息");
        MobclickAgent.onResume(this);
    }
}
