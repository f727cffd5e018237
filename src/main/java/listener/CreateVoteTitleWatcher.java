package listener;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import com.caltarel.remind.activity.event.CreateVoteActivity;

/**
 * The title hint row (cardB) shows only while the questionnaire title is empty, as when the
 * screen opens with a prefilled title.
 */
public final class CreateVoteTitleWatcher implements TextWatcher {
    public final CreateVoteActivity activity;

    public CreateVoteTitleWatcher(CreateVoteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        int length = ((EditText) activity.binding.subtitleText).getText().length();
        activity.binding.cardB.setVisibility(length > 0 ? View.GONE : View.VISIBLE);
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
