/*
 * Saves the QR card area of MyQrCodeActivity to the photo album when storage permissions are held.
 * With both read and write permission granted, it renders binding.saveArea through PhotoSaveUtils
 * and toasts success only when a non-empty path comes back. Without them it shows a tip dialog
 * explaining the need. Confirming the dialog requests both permissions, and cancelling does
 * nothing.
 */
package app.qrcode.ui;

import android.Manifest;
import android.text.TextUtils;
import android.view.View;

import app.common.AppContext;
import app.compat.PermissionRequester;
import app.permission.PermissionChecker;
import app.util.PhotoSaveUtils;
import app.util.ToastUtils;

import com.caltarel.remind.activity.qrcode.MyQrCodeActivity;
import com.caltarel.remind.view.dialog.CommonTipDialog;
import com.caltarel.remind.R;

public final class SaveQrClickListener implements View.OnClickListener {
    private final MyQrCodeActivity activity;

    public SaveQrClickListener(MyQrCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        final String READ   = Manifest.permission.READ_EXTERNAL_STORAGE;
        final String WRITE  = Manifest.permission.WRITE_EXTERNAL_STORAGE;
        final String[] REQS = new String[]{READ, WRITE};
        // Request code passed to requestPermissions; Android returns it with the permission result
        // so that the result can be matched to this request.
        final int REQ       = 113;
        // Both permissions must already be granted; if either is missing, the dialog path is
        // taken.
        if (PermissionChecker.hasPermissions(activity, READ, WRITE)) {
            String filePath = PhotoSaveUtils.saveViewAsImage(this.activity.binding.saveArea, activity);
            // TextUtils.isEmpty covers both null and empty, so neither kind of path produces a
            // toast.
            if (!TextUtils.isEmpty(filePath)) {
                ToastUtils.showToast("保存到相册成功");
            }
        } else {
            CommonTipDialog dialog = new CommonTipDialog(AppContext.getCurrentActivity());
            dialog.title = "“" + AppContext.getCurrentActivity().getResources().getString(R.string.app_name) + "”想访问您的文件权限" +
                    "\n" + "将图片保存到相册";
            dialog.cancelText = "不允许";
            dialog.confirmText = "去设置";
            dialog.titleSize = 14;
            dialog.listener = new CommonTipDialog.ActionListener() {
                @Override
                public void onCancel() {

                }

                @Override
                public void onConfirm() {
                    PermissionRequester.requestPermissions(activity, REQS, REQ);
                }
            };
            dialog.show();
        }
    }
}
