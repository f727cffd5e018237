package app.friend2;

import com.caltarel.remind.activity.friend.FriendDetailActivity;
import com.caltarel.remind.bean.friend.FriendDetail;
import com.caltarel.remind.view.dialog.CommonTipDialog;

/**
 * The dialog for the blacklist checkbox. Confirming applies the held FriendDetail through
 * updateDetail; cancelling unchecks blackListCheck so the checkbox matches what was kept.
 */
public final class FriendDetailConfirmListener implements CommonTipDialog.ActionListener {

    public final FriendDetailActivity activity;
    public final FriendDetail detail;

    public FriendDetailConfirmListener(FriendDetailActivity activity, FriendDetail detail) {
        this.activity = activity;
        this.detail = detail;
    }

    @Override
    public final void onConfirm() {
        activity.updateDetail(detail);
    }

    @Override
    public final void onCancel() {
        activity.binding.blackListCheck.setChecked(false);
    }
}
