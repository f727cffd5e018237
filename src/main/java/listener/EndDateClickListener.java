package listener;

import android.view.View;

import app.util.ToastUtils;

import com.caltarel.remind.activity.remind.RemindDetailActivity;

/**
 * The repeat end-date row: tells the repeat rule together with its end date.
 */
public final class EndDateClickListener implements View.OnClickListener {
    public final RemindDetailActivity activity;

    public EndDateClickListener(RemindDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        ToastUtils.showToast(activity.binding.repeatText.getText() + " " + activity.binding.endDateText.getText());
    }
}
