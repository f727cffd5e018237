/*
 * On click, closes the edit-remark popup, then passes the text typed in the popup's field to
 * onSaveRemark if a listener is set.
 */
package com.caltarel.remind.popup;

import android.view.View;
import android.widget.EditText;


/**
 * This class implements View.OnClickListener directly, so its clicks are not routed through
 * GuardedClickListener.
 */
public final class EditFriendRemarkClickListener implements View.OnClickListener {
    public final EditFriendRemarkPopup popup;

    public EditFriendRemarkClickListener(EditFriendRemarkPopup popup) {
        this.popup = popup;
    }

    @Override
    public void onClick(View v) {
        // 关闭窗口
        popup.dismiss();
        // 提交
        if (popup.listener != null) {
            // 获取填写的备注
            String remark = ((EditText) popup.binding.bottomBar).getText().toString();
            // 调用外部监听器，保存备注
            popup.listener.onSaveRemark(remark);
        }
    }
}
