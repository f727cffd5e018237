/*
 * Handles the buttons of the dialog shown when a share has ended: confirming finishes the host
 * screen and removes the tip stored under its locationId, and cancelling does nothing.
 */
package com.caltarel.remind.activity.location;

import app.common.RemindUtils;

import com.caltarel.remind.view.dialog.CommonTipDialog;

public final class LeaveDialogListener implements CommonTipDialog.ActionListener {
    public final LocationShareActivity host;

    public LeaveDialogListener(LocationShareActivity host) {
        this.host = host;
    }

    @Override
    public final void onConfirm() {
        host.finish();
        RemindUtils.removeTip(String.valueOf(host.locationId));
    }

    @Override
    public final void onCancel() {

    }
}
