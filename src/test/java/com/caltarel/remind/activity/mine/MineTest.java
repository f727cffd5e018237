/*
 * Tests the Mine tab and the screens it leads to under Robolectric against the test server. These
 * cover the profile card, the update check, nickname, password set and change, feedback with a
 * photo, family accounts, notices, the QR code and account deletion. They also cover the privacy
 * switches, email and phone binding, WeChat binding and sharing, logout, the black list and avatar
 * cropping. Most tests sign in a fresh number through mine() or userInfo(), which store the login
 * in a field that me() and the direct server calls read. Screens are driven by pressing views and
 * following started activities with next(). Results are checked on screen, in toasts, and through
 * server calls or the server's own records.
 */
package com.caltarel.remind.activity.mine;

import static com.caltarel.remind.AppDriver.find;
import static com.caltarel.remind.AppDriver.call;
import static com.caltarel.remind.AppDriver.idle;
import static com.caltarel.remind.AppDriver.launch;
import static com.caltarel.remind.AppDriver.next;
import static com.caltarel.remind.AppDriver.server;
import static com.caltarel.remind.AppDriver.tap;
import static com.caltarel.remind.AppDriver.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import app.ui.binding.ProfileBinding;
import com.caltarel.remind.AppDriver;
import com.caltarel.remind.activity.MainActivity;
import com.caltarel.remind.activity.login.WebViewActivity;
import com.caltarel.remind.activity.qrcode.MyQrCodeActivity;
import com.caltarel.remind.view.CustomEditTextView;
import com.google.gson.JsonObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The Mine tab and the screens it opens. */
@RunWith(RobolectricTestRunner.class)
public class MineTest {

    /**
     * Sign-in answer of the current test's user, with its id, token and identifier; set by mine()
     * or directly in a test.
     */
    private JsonObject login;

    @org.junit.After
    public void weChatGone() {
        // Several tests mark WeChat as installed, and resetting the flag after each test keeps
        // later tests from seeing it.
        com.tencent.mm.opensdk.openapi.IWXAPI.appInstalled = false;
    }

    /** Starts the app signed in and opens the Mine tab. */
    private MainActivity mine(String mobile) {
        login = AppDriver.signIn(mobile);
        MainActivity main = AppDriver.start();
        tap(main.findViewById(2131296877));
        return main;
    }

    /** Starts the app signed in and opens the profile from the Mine tab. */
    private UserInfoActivity userInfo(String mobile) {
        MainActivity main = mine(mobile);
        press(main.findViewById(2131297084));
        return next(main, UserInfoActivity.class);
    }

    /** Taps a row that ignores taps closer than 500 ms (of real time) to the one before, as a user who took a moment. */
    public static void press(View view) {
        // Zeroing both last-action times makes any tap count as far from the one before, whatever
        // the clock says, so the guards do not swallow it.
        app.common.RemindUtils.lastClickTime = 0;
        app.util.AppUtils.lastActionTime = 0;
        tap(view);
    }

    private JsonObject me() {
        // Reads the profile fresh from the server, so checks see what was saved rather than what a
        // screen shows.
        return call("/user/info", "{}", login.get("token").getAsString()).getAsJsonObject("data");
    }

    private static void toast(String text) {
        // Waits rather than asserts, because the toast appears only after the server answers.
        until(() -> text.equals(AppDriver.lastToast()));
    }

    @Test
    public void theMineTabShowsTheProfileCard() {
        MainActivity main = mine("13800000101");
        // The card masks the middle of the number and names a new user after its last four digits,
        // here 0101.
        assertEquals("138****0101", ((TextView) main.findViewById(2131296320)).getText().toString());
        assertEquals("用户0101", ((TextView) main.findViewById(2131297199)).getText().toString());
    }

    @Test
    public void aboutChecksForUpdates() {
        MainActivity main = mine("13800000102");
        press(main.findViewById(2131296850));
        AboutActivity about = next(main, AboutActivity.class);
        press(about.binding.privacyRow);
        WebViewActivity page = next(about, WebViewActivity.class);
        // The privacy row loads the privacy page into the web view.
        assertEquals("https://site.example/privacyPolicy.html",
                org.robolectric.Shadows.shadowOf(page.webView).getLastLoadedUrl());
        // a page opened by name keeps that name when it reports its own title
        String name = ((ProfileBinding) page.binding.profile).labelText.getText().toString();
        org.robolectric.Shadows.shadowOf(page.webView).getWebChromeClient().onReceivedTitle(page.webView, "Privacy");
        assertEquals(name, ((ProfileBinding) page.binding.profile).labelText.getText().toString());
        // With no newer release on the server, pressing this row answers that the app is up to
        // date.
        press(about.binding.logoutRow);
        toast("已是最新版本");
        // Publishes a newer release on the test server, so the same press now brings up a dialog
        // instead of the toast.
        server().releases.release(2, 2, "1.1", 1, "新功能", "https://app-site.example/remind.apk");
        press(about.binding.logoutRow);
        until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void renameFromUserInfo() {
        UserInfoActivity info = userInfo("13800000103");
        press(info.binding.groupView);
        EditUserNameActivity edit = next(info, EditUserNameActivity.class);
        EditText name = (EditText) edit.binding.contentView;
        // A one-character name is refused locally with a toast and the screen stays open.
        name.setText("小");
        press(((ProfileBinding) edit.binding.profile).titleRelative);
        assertEquals("名称不能小于2个字符", AppDriver.lastToast());
        name.setText("小明同学");
        press(((ProfileBinding) edit.binding.profile).titleRelative);
        until(edit::isFinishing);
        // The longer name is saved, as the server's profile shows.
        assertEquals("小明同学", me().get("nickName").getAsString());
    }

    @Test
    public void setPasswordFromAccountSafety() {
        UserInfoActivity info = userInfo("13800000104");
        press(info.binding.leftLayout);
        AccountSafeActivity safe = next(info, AccountSafeActivity.class);
        press(safe.binding.passwordRow);
        EditPasswordActivity edit = next(safe, EditPasswordActivity.class);
        // A new account has no password, so the screen opens in set mode, where only the new
        // password and its repeat are filled in.
        assertTrue(edit.isSetPassword);
        ((CustomEditTextView) edit.binding.calendarView).setText("abc12345");
        ((CustomEditTextView) edit.binding.titleView).setText("abc12346");
        press(edit.binding.roundView);
        assertEquals("新密码不一致", AppDriver.lastToast());
        ((CustomEditTextView) edit.binding.titleView).setText("abc12345");
        press(edit.binding.roundView);
        toast("设置密码成功");
        // The server's pwdSet flag shows the password was stored.
        assertEquals(1, me().get("pwdSet").getAsInt());
    }

    @Test
    public void thePasswordIsChanged() {
        // Gives the account a password before the app starts, so the password screen opens in
        // change mode.
        call("/user/set_pwd", "{\"pwd\":\"abc12345\",\"pwdConfirm\":\"abc12345\"}",
                AppDriver.account("13800000118").get("token").getAsString());
        UserInfoActivity info = userInfo("13800000118");
        press(info.binding.leftLayout);
        AccountSafeActivity safe = next(info, AccountSafeActivity.class);
        press(safe.binding.passwordRow);
        EditPasswordActivity edit = next(safe, EditPasswordActivity.class);
        assertTrue(!edit.isSetPassword);
        ((CustomEditTextView) edit.binding.labelView).setText("abc00000");
        ((CustomEditTextView) edit.binding.calendarView).setText("xyz12345");
        ((CustomEditTextView) edit.binding.titleView).setText("xyz12345");
        press(edit.binding.roundView);
        // A wrong old password is refused by the server and shown as a toast.
        toast("原密码错误");
        ((CustomEditTextView) edit.binding.labelView).setText("abc12345");
        press(edit.binding.roundView);
        toast("修改密码成功");
        // the server now takes the new password as the old one
        call("/change_pwd", "{\"oldPwd\":\"xyz12345\",\"newPwd\":\"abc12345\"}", login.get("token").getAsString());
    }

    @Test
    public void feedbackIsSubmitted() throws Exception {
        MainActivity main = mine("13800000105");
        press(main.findViewById(2131296925));
        FeedBackActivity feedback = next(main, FeedBackActivity.class);
        press(feedback.binding.groupView);
        // Submitting with no text is refused locally.
        assertEquals("请输入反馈内容", AppDriver.lastToast());
        ((EditText) feedback.binding.firstInput).setText("提醒没有响");
        // The counter shows typed length over the limit: five characters give 5/200.
        assertEquals("5/200", feedback.binding.bodyText.getText().toString());
        press((View) feedback.binding.rightLayout);
        // Opens the add-picture popup and picks a blank 40 by 30 bitmap from the album through its
        // album button.
        pickFromAlbum(feedback, feedback.avatarPopup.binding.subtitleText, photo());
        until(() -> feedback.imagePaths.size() == 1);
        press(feedback.binding.groupView);
        until(feedback::isFinishing);
        // The last feedback the server recorded is the one just sent.
        JsonObject sent = server().mine.feedback.get(server().mine.feedback.size() - 1);
        assertEquals("提醒没有响", sent.get("content").getAsString());
        assertEquals("1", sent.get("feedbackType").getAsString());
        // Stripping the server's base address from the pic value gives the key the upload was
        // stored under, so its presence shows the photo reached the server's store.
        assertTrue(server().objects.containsKey(sent.get("pic").getAsString().substring(server().url().length())));
    }

    @Test
    public void familyAccountIsCreatedAndListed() {
        MainActivity main = mine("13800000106");
        press(main.findViewById(2131296923));
        FamilyAccountListActivity list = next(main, FamilyAccountListActivity.class);
        press(list.binding.leftIcon);
        CreateFamilyAccountActivity create = next(list, CreateFamilyAccountActivity.class);
        create.binding.editFirst.setText("奶奶");
        create.binding.editSecond.setText("grandma@mail.example");
        create.binding.editThird.setText("abc12345");
        create.binding.editFourth.setText("abc12345");
        // Name, email, password and its repeat are filled in; the screen closes once the server
        // has created the account.
        press(create.binding.submitLayout);
        until(create::isFinishing);
        assertEquals("奶奶", call("/user/family/list", "{}", login.get("token").getAsString())
                .getAsJsonArray("data").get(0).getAsJsonObject().get("nickName").getAsString());
    }

    @Test
    public void noticesAreListedAndRead() {
        MainActivity main = mine("13800000107");
        // The notice is added on the server after the app started, and its id is kept to compare
        // with the listed one.
        int id = server().mine.notice(login.get("id").getAsString(), "系统通知", "欢迎使用");
        press(main.findViewById(2131296977));
        NoticeActivity notices = next(main, NoticeActivity.class);
        until(() -> notices.adapter.getData().size() == 1);
        // A short idle lets the list lay out its row before the row is read.
        idle(100);
        View row = ((androidx.recyclerview.widget.RecyclerView) notices.findViewById(2131297337)).getChildAt(0);
        press(row);
        NoticeDetailActivity detail = next(notices, NoticeDetailActivity.class);
        // Opening the detail marks the notice read on the server, which is polled until isRead
        // becomes 1.
        until(() -> call("/notice/list", "{}", login.get("token").getAsString()).getAsJsonArray("data")
                .get(0).getAsJsonObject().get("isRead").getAsInt() == 1);
        assertEquals(id, call("/notice/list", "{}", login.get("token").getAsString()).getAsJsonArray("data")
                .get(0).getAsJsonObject().get("noticeId").getAsInt());
    }

    @Test
    public void myQrCodeIsShownAndCopied() {
        MainActivity main = mine("13800000108");
        press(main.findViewById(2131296960));
        MyQrCodeActivity qr = next(main, MyQrCodeActivity.class);
        // The QR bitmap is built asynchronously, so the buttons are used only once it exists.
        until(() -> qr.qrBitmap != null);
        press(qr.binding.copyButton);
        ClipboardManager clipboard = (ClipboardManager) qr.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied text holds the user's identifier.
        assertTrue(clipboard.getPrimaryClip().getItemAt(0).getText().toString()
                .contains(login.get("identifier").getAsString()));
        org.robolectric.Shadows.shadowOf(qr.getApplication()).grantPermissions(
                android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Storage permissions and mounted external storage let the save write its file; the
        // pictures folder then holds exactly one file.
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
        press(qr.binding.saveButton);
        assertEquals("保存到相册成功", AppDriver.lastToast());
        assertEquals(1, new java.io.File(app.common.RemindUtils.picturesDir).list().length);
        // shared to WeChat as a picture
        com.tencent.mm.opensdk.openapi.IWXAPI.appInstalled = true;
        // The header's right part opens the share popup, and its footer view sends the code to
        // WeChat, where the last recorded request must carry an image.
        press(qr.binding.header.wrapperRelative);
        tap((View) find(qr, com.caltarel.remind.popup.ShareAppPopup.class).binding.footerView);
        java.util.List<?> sent = com.caltarel.remind.MyApplication.wxApi.sent;
        assertTrue(((com.tencent.mm.opensdk.modelmsg.SendMessageToWX.Req) sent.get(sent.size() - 1)).message.mediaObject
                instanceof com.tencent.mm.opensdk.modelmsg.WXImageObject);
    }

    @Test
    public void deletingTheAccountSignsOut() {
        UserInfoActivity info = userInfo("13800000109");
        press(info.binding.leftLayout);
        AccountSafeActivity safe = next(info, AccountSafeActivity.class);
        press(safe.binding.deleteAccountRow);
        DeleteAccountActivity delete = next(safe, DeleteAccountActivity.class);
        press((View) delete.binding.contentView);
        // The delete request is confirmed by a toast.
        toast("已申请注销账号");
        // the number is free again: signing in with it registers a new account
        assertTrue(!login.get("id").equals(AppDriver.account("13800000109").get("id")));
    }

    @Test
    public void friendRecommendationIsSwitchedOff() {
        MainActivity main = mine("13800000110");
        press(main.findViewById(2131296990));
        PrivacyAndPermissionAc privacy = next(main, PrivacyAndPermissionAc.class);
        android.widget.CheckBox recommend = (android.widget.CheckBox) privacy.binding.recommendFriendCheck;
        assertTrue(recommend.isChecked());
        // The box is set pressed before the tap, as it would be under a real finger.
        recommend.setPressed(true);
        tap(recommend);
        // The switch is saved on the server, whose location config is polled until the recommend
        // flag is 0.
        until(() -> call("/location/config", "{}", login.get("token").getAsString()).getAsJsonObject("data")
                .get("friendRecommendFlag").getAsInt() == 0);
        // debug mode is kept on the device only
        android.widget.CheckBox debug = (android.widget.CheckBox) privacy.binding.debugModeCheck;
        debug.setPressed(true);
        tap(debug);
        // The flag is read back with a default of true, so false here can only come from a stored
        // value.
        assertTrue(!app.util.PrefUtils.getBoolean(privacy, app.common.RemindUtils.debugModeKey, true));
    }

    @Test
    public void anEmailIsBoundWithItsCode() {
        UserInfoActivity info = userInfo("13800000111");
        press(info.binding.centerLayout);
        EditAccountActivity edit = next(info, EditAccountActivity.class);
        CustomEditTextView email = (CustomEditTextView) edit.binding.editA;
        CustomEditTextView code = (CustomEditTextView) edit.binding.editB;
        email.setText("me111@mail.example");
        // Asking for a code makes the test server record one for this address, which the test
        // reads back and types in.
        press(code.binding.tvGetCode);
        until(() -> backend.Server.lastCode("me111@mail.example") != null);
        code.setText(backend.Server.lastCode("me111@mail.example"));
        press((View) edit.binding.shadowLayout);
        // The email shows in the server profile only once the bind has gone through.
        until(() -> me().has("email") && "me111@mail.example".equals(me().get("email").getAsString()));
    }

    @Test
    public void weChatIsBoundThenUnbound() {
        com.tencent.mm.opensdk.openapi.IWXAPI.appInstalled = true;
        UserInfoActivity info = userInfo("13800000112");
        press(info.binding.leftLayout);
        AccountSafeActivity safe = next(info, AccountSafeActivity.class);
        // bindInfo comes from the server, and the WeChat row is pressed only after it has arrived.
        until(() -> safe.bindInfo != null);
        press(safe.binding.wechatLayout);
        // WeChat answers the sign-in request with its user's code
        android.os.Bundle answer = new android.os.Bundle();
        // The answer is written into a bundle with its command type, the form the SDK's entry
        // activity reads from an intent, and that activity is launched with it as WeChat would
        // launch it.
        com.tencent.mm.opensdk.modelmsg.SendAuth.Resp resp = new com.tencent.mm.opensdk.modelmsg.SendAuth.Resp(answer);
        resp.code = "wx-user-112";
        resp.toBundle(answer);
        answer.putInt("_wxapi_command_type", com.tencent.mm.opensdk.modelmsg.SendAuth.Resp.TYPE);
        launch(com.caltarel.remind.wxapi.WXEntryActivity.class, new Intent().putExtras(answer));
        String token = login.get("token").getAsString();
        // Polls the server's bind info until it reports the bind, then waits for the row to show
        // it as selected.
        until(() -> call("/user/bind_info", "{}", token).getAsJsonObject("data").get("wechatBind").getAsInt() == 1);
        until(() -> ((View) safe.binding.wechatLayout).isSelected());
        // Pressing the bound row asks first, and the tip dialog's button confirms the unbind.
        press(safe.binding.wechatLayout);
        tap(((com.caltarel.remind.view.dialog.CommonTipDialog) ShadowDialog.getLatestDialog()).binding.indexBar);
        until(() -> call("/user/bind_info", "{}", token).getAsJsonObject("data").get("wechatBind").getAsInt() == 0);
    }

    @Test
    public void helpPageAndSharingTheDownloadLink() {
        com.tencent.mm.opensdk.openapi.IWXAPI.appInstalled = true;
        MainActivity main = mine("13800000113");
        press(main.findViewById(2131297036));
        com.caltarel.remind.popup.ShareAppPopup share = find(main, com.caltarel.remind.popup.ShareAppPopup.class);
        assertNotNull(share);
        // The share popup's footer sends the download page to WeChat as a web page, and the last
        // recorded request is checked for its address.
        tap((View) share.binding.footerView);
        com.tencent.mm.opensdk.modelmsg.SendMessageToWX.Req sent = (com.tencent.mm.opensdk.modelmsg.SendMessageToWX.Req)
                com.caltarel.remind.MyApplication.wxApi.sent.get(com.caltarel.remind.MyApplication.wxApi.sent.size() - 1);
        assertEquals("https://app-site.example/download/",
                ((com.tencent.mm.opensdk.modelmsg.WXWebpageObject) sent.message.mediaObject).webpageUrl);
        press(main.findViewById(2131297076));
        WebViewActivity help = next(main, WebViewActivity.class);
        assertEquals("https://app-site.example/help", org.robolectric.Shadows.shadowOf(help.webView).getLastLoadedUrl());
        // opened without a name, the page shows the title it reports
        org.robolectric.Shadows.shadowOf(help.webView).getWebChromeClient().onReceivedTitle(help.webView, "帮助中心");
        assertEquals("帮助中心", ((ProfileBinding) help.binding.profile).labelText.getText().toString());
        // the page is shared to WeChat by its address
        press(((ProfileBinding) help.binding.profile).wrapperRelative);
        tap((View) find(help, com.caltarel.remind.popup.ShareAppPopup.class).binding.footerView);
        java.util.List<?> shared = com.caltarel.remind.MyApplication.wxApi.sent;
        assertEquals("https://app-site.example/help", ((com.tencent.mm.opensdk.modelmsg.WXWebpageObject)
                ((com.tencent.mm.opensdk.modelmsg.SendMessageToWX.Req) shared.get(shared.size() - 1)).message.mediaObject).webpageUrl);
        // The title's left part closes the page.
        press(((ProfileBinding) help.binding.profile).infoLayout);
        assertTrue(help.isFinishing());
    }

    @Test
    public void allNoticesAreMarkedRead() {
        MainActivity main = mine("13800000114");
        String token = login.get("token").getAsString();
        server().mine.notice(login.get("id").getAsString(), "一", "第一条");
        server().mine.notice(login.get("id").getAsString(), "二", "第二条");
        press(main.findViewById(2131296977));
        NoticeActivity notices = next(main, NoticeActivity.class);
        until(() -> notices.adapter.getData().size() == 2);
        press((View) notices.binding.actionText);
        // Polled until the list's JSON text holds no notice with isRead 0.
        until(() -> call("/notice/list", "{}", token).getAsJsonArray("data").toString().indexOf("\"isRead\":0") < 0);
    }

    @Test
    public void thePhoneNumberIsChanged() {
        UserInfoActivity info = userInfo("13800000115");
        press(info.binding.firstInput);
        EditAccountActivity edit = next(info, EditAccountActivity.class);
        CustomEditTextView number = (CustomEditTextView) edit.binding.editA;
        CustomEditTextView code = (CustomEditTextView) edit.binding.editB;
        number.setText("13800000999");
        code.setText("123456");
        press((View) edit.binding.shadowLayout);
        // A number that is not the account's current one is refused: the old number has to be
        // verified before a new one is accepted.
        assertEquals("原手机号不正确", AppDriver.lastToast());
        // the old number first, then the new one, each with its code
        for (String mobile : new String[]{"13800000115", "13800000116"}) {
            number.setText(mobile);
            // String.valueOf turns a missing code into the text null, so the wait below works
            // before any code exists for the number and ends once a new one is recorded.
            String before = String.valueOf(backend.Server.lastCode(mobile));
            press(code.binding.tvGetCode);
            until(() -> !before.equals(String.valueOf(backend.Server.lastCode(mobile))));
            code.setText(backend.Server.lastCode(mobile));
            press((View) edit.binding.shadowLayout);
            // Since && binds tighter than ||, this waits either for the step after the old number
            // (hasChanged set, code field cleared) or for the screen to finish after the new
            // number.
            until(() -> edit.hasChanged && code.getEditText().isEmpty() || edit.isFinishing());
        }
        until(edit::isFinishing);
        // The server now lists the new number.
        assertEquals("13800000116", me().get("mobile").getAsString());
    }

    @Test
    public void loggingOutAsksFirst() {
        MainActivity main = mine("13800002505");
        press(main.findViewById(com.caltarel.remind.R.id.actionLayout));
        // The logout question is the latest dialog shown.
        Dialog ask = ShadowDialog.getLatestDialog();
        // each button shows the word of what it does
        assertEquals("取消", ((TextView) ask.findViewById(com.caltarel.remind.R.id.cencelText)).getText().toString());
        assertEquals("确认", ((TextView) ask.findViewById(com.caltarel.remind.R.id.okText)).getText().toString());
        tap(ask.findViewById(com.caltarel.remind.R.id.okBtn));
        // Confirming clears both the login held in memory and the token kept in preferences.
        assertEquals(null, app.common.RemindUtils.currentLogin);
        assertEquals(null, app.util.PrefUtils.getString(main, app.common.RemindUtils.tokenHeaderKey));
    }

    @Test
    public void theBlackListShowsBlockedUsersAndOpensTheirDetail() {
        JsonObject friend = AppDriver.account("13800002502");
        login = AppDriver.signIn("13800002501");
        String token = login.get("token").getAsString();
        // The first account applies and the second approves with result 2. The first then marks
        // the second as black on the server before the app starts.
        call("/review/apply", "{\"mobile\":\"13800002502\"}", token);
        String review = call("/request/audit_list2", "{}", friend.get("token").getAsString()).getAsJsonArray("data")
                .get(0).getAsJsonObject().get("reviewId").getAsString();
        call("/review/audit", "{\"id\":\"" + review + "\",\"result\":2}", friend.get("token").getAsString());
        call("/friend/update", "{\"friendId\":\"" + friend.get("id").getAsString() + "\",\"isBlack\":1}", token);
        AppDriver.start();
        // nothing in the app opens the black list: it starts as Android starts it
        BlackListActivity black = launch(BlackListActivity.class, new Intent());
        until(() -> black.blackListAdapter.getData().size() == 1);
        // A short idle lets the list lay out its row before it is read.
        idle(100);
        View row = black.binding.recyclerView.getChildAt(0);
        assertEquals("用户2502", ((TextView) row.findViewById(com.caltarel.remind.R.id.nameText)).getText().toString());
        // The row's state label opens the friend's detail, which receives the friend's id as an
        // extra.
        press(row.findViewById(com.caltarel.remind.R.id.stateTextView));
        com.caltarel.remind.activity.friend.FriendDetailActivity detail =
                next(black, com.caltarel.remind.activity.friend.FriendDetailActivity.class);
        assertEquals(friend.get("id").getAsString(), detail.getIntent().getStringExtra("FriendID"));
    }

    /** Puts the picture in the album and picks it there, through the album button that `opener` shows. */
    public static void pickFromAlbum(Activity opener, View albumButton, android.graphics.Bitmap picture) throws Exception {
        android.app.Application app = org.robolectric.RuntimeEnvironment.getApplication();
        android.content.ContentValues photo = new android.content.ContentValues();
        // nanoTime in the display name keeps files from repeated calls distinct.
        photo.put("_display_name", "album" + System.nanoTime() + ".png");
        photo.put("mime_type", "image/png");
        // A media store row is inserted and the bitmap written into it as a full-quality PNG, so
        // the image picker lists it.
        android.net.Uri uri = app.getContentResolver().insert(android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI, photo);
        try (java.io.OutputStream out = app.getContentResolver().openOutputStream(uri)) {
            picture.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        // Storage permissions are granted before the picker opens so it can read the album.
        org.robolectric.Shadows.shadowOf(app).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        press(albumButton);
        com.xzh.imagepicker.activity.ImagePickerActivity picker = next(opener, com.xzh.imagepicker.activity.ImagePickerActivity.class);
        // Taps the first picture in the picker's grid.
        press(find(picker, androidx.recyclerview.widget.RecyclerView.class).getChildAt(0));
        if (picker.selectMode != 1) { // the picture opens in the preview, whose button picks it
            Activity preview = next(picker, com.xzh.imagepicker.activity.ImagePreActivity.class);
            press(find(preview, android.widget.Button.class));
            // The preview's result is handed back to the picker through AppDriver.result, just as
            // the picker's result is handed to the opener below.
            AppDriver.result(preview, picker);
        }
        press(find(picker, android.widget.Button.class));
        AppDriver.result(picker, opener);
    }

    private static android.graphics.Bitmap photo() {
        // A blank picture is enough: the tests only check that a picture travels through to the
        // server.
        return android.graphics.Bitmap.createBitmap(40, 30, android.graphics.Bitmap.Config.ARGB_8888);
    }

    @Test
    public void theAvatarIsChangedFromTheAlbum() throws Exception {
        UserInfoActivity info = userInfo("13800000117");
        press(info.binding.rightLayout);
        pickFromAlbum(info, info.avatarPopupView.binding.subtitleText, photo());
        // After the pick, the avatar goes through the crop screen; its button confirms, and the
        // crop's result is handed back to the profile screen.
        com.yalantis.ucrop.UCropActivity crop = next(info, com.yalantis.ucrop.UCropActivity.class);
        press(find(crop, android.widget.Button.class));
        AppDriver.result(crop, info);
        // Waits until the server's headPic points into its avatar folder with a cropped file name.
        until(() -> me().has("headPic") && me().get("headPic").getAsString().startsWith(server().url() + "/image/avatar/pic_crop_"));
        String key = me().get("headPic").getAsString().substring(server().url().length());
        // The object stored under that key is not empty, so the cropped image was uploaded.
        assertTrue(server().objects.get(key).length > 0);
    }
}
