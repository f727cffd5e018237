/*
 * Live filter for the group search screen: on every text change it reads the search field and
 * rebuilds the adapter's list from the activity's full reminder list. It keeps no state of its own
 * and writes straight into the activity's adapter.
 */
package app.label.listeners;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.caltarel.remind.activity.label.GroupSearchActivity;
import com.caltarel.remind.bean.TeamRemindResult;

import java.util.ArrayList;

public final class GroupSearchTextWatcher implements TextWatcher {

    public final GroupSearchActivity activity;

    public GroupSearchTextWatcher(GroupSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The keyword is stored on the adapter before filtering, so rows bound by the following
        // setList can use the same text.
        activity.memberAdapter.keyword = ((EditText) activity.viewBinding.searchEdit).getText().toString();
        // Show only reminders whose title contains the typed text; empty text shows nothing
        ArrayList<TeamRemindResult> matches = new ArrayList<>();
        if (!((EditText) activity.viewBinding.searchEdit).getText().toString().isEmpty()) {
            // Matching is a case-sensitive substring test on each title. For example, typing
            // "Team" keeps "Team sync" but drops "team sync".
            for (TeamRemindResult result : (ArrayList<TeamRemindResult>) activity.friendList) {
                if (result.getTitle().contains(((EditText) activity.viewBinding.searchEdit).getText().toString())) {
                    matches.add(result);
                }
            }
        }
        // The result list is always replaced, so clearing the field empties the list rather than
        // restoring all reminders.
        activity.memberAdapter.setList(matches);
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

}
