/*
 * Confirming the join-share dialog starts the prepared LocationShareActivity intent from the chat
 * activity held by the parent observer; cancelling does nothing.
 */
package app.friend2;

import android.content.Intent;

import com.caltarel.remind.view.dialog.CommonTipDialog;

public final class DialogConfirmCallback implements CommonTipDialog.ActionListener {
    public final JoinLocationShareObserver parent;
    public final Intent intent;

    public DialogConfirmCallback(JoinLocationShareObserver parent, Intent intent) {
        this.parent = parent;
        this.intent = intent;
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onConfirm() {
        parent.activity.startActivity(intent);
    }
}
