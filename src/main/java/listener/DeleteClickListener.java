package listener;

import android.view.View;

import com.caltarel.remind.activity.remind.RemindDetailActivity;

/**
 * Refuses the reminder a friend sent (state 2 goes to the server).
 */
public final class DeleteClickListener implements View.OnClickListener {
    public final RemindDetailActivity activity;

    public DeleteClickListener(RemindDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.submitResponse(2);
    }
}
