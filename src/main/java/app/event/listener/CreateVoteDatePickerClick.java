/*
 * Click handler that pops up a DateSelectDialog for picking the vote deadline. When a range is
 * chosen, the end time is stored in the activity's voteId and shown in the title text, and both
 * the title text and the back icon are tinted.
 */
package app.event.listener;

import android.graphics.Color;
import android.view.View;

import com.lxj.xpopup.core.BasePopupView;
import com.caltarel.remind.activity.event.CreateVoteActivity;
import com.caltarel.remind.view.dialog.date.DateSelectDialog;

import com.lxj.xpopup.core.PopupInfo;
import app.util.DateUtils;

/**
 * 创建投票时间日历选择界面
 *
 */
public final class CreateVoteDatePickerClick implements View.OnClickListener {

    public final CreateVoteActivity activity;

    public CreateVoteDatePickerClick(CreateVoteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        PopupInfo options = new PopupInfo();
        // The popup closes when the user taps outside it, and it draws no dimmed shadow behind
        // itself.
        options.isDismissOnTouchOutside = Boolean.TRUE;
        options.hasShadowBg = Boolean.FALSE;
        BasePopupView dialog = new DateSelectDialog(activity, true, new DateSelectDialog.RangeSelectListener() {
            @Override
            public void onRangeSelected(long startTime, long endTime) {
                // Only endTime is kept and startTime is dropped; CreateVoteSubmitClick sends
                // voteId as the vote deadline whenever it is non-zero.
                activity.voteId = endTime;
                activity.binding.titleText.setText(DateUtils.format(endTime, "MM-dd HH:mm"));
                activity.binding.titleText.setTextColor(Color.parseColor("#7E96E9"));
                activity.binding.backImage.setColorFilter(Color.parseColor("#7E96E9"));
            }
        });
        // The options are attached before show is called.
        dialog.popupInfo = options;
        dialog.show();
    }
}
