/*
 * Text watcher that filters the loaded vote results by name on every edit. It stores the typed
 * text as the adapter's keyword, keeps the results whose name contains that text, and hands the
 * matches to the adapter. An empty input gives an empty list, not all results.
 */
package app.event.listener;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.caltarel.remind.activity.event.VoteSearchActivity;
import com.caltarel.remind.bean.event.VoteData;

import java.util.ArrayList;

/**
 * 投票搜索输入监听
 *
 */
public final class VoteSearchTextWatcher implements TextWatcher {
    public final VoteSearchActivity activity;

    public VoteSearchTextWatcher(VoteSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        ArrayList<VoteData> voteData = new ArrayList<>();
        activity.adapter.keyword = ((EditText) activity.binding.searchInput).getText().toString();
        if (!((EditText) activity.binding.searchInput).getText().toString().isEmpty()) {
            for (VoteData eventData : (ArrayList<VoteData>) activity.results) {
                // The check is a case-sensitive substring match, so typing "Mon" keeps "Monday
                // lunch" but not "monday".
                if (eventData.getName().contains(((EditText) activity.binding.searchInput).getText().toString())) {
                    voteData.add(eventData);
                }
            }
        }
        activity.adapter.setList(voteData);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }


    @Override
    public void afterTextChanged(Editable s) {

    }
}
