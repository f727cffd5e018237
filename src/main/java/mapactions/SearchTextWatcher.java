/*
 * On every text change, reads the box, shows the tip list only for non-empty text, and for such
 * text starts an asynchronous Inputtips request answered by the activity.
 */
package mapactions;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.amap.api.services.help.Inputtips;
import com.amap.api.services.help.InputtipsQuery;
import com.caltarel.remind.activity.map.MapSelectActivity;

/**
 * Each change of the search text asks for input tips (answered in onGetInputtips); an empty box
 * hides the list.
 */
public final class SearchTextWatcher implements TextWatcher {
    public final MapSelectActivity activity;

    public SearchTextWatcher(MapSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The keyword is read from searchInput rather than from s.
        String keyword = activity.searchInput.getText().toString();
        activity.tipRecyclerView.setVisibility(TextUtils.isEmpty(keyword) ? View.GONE : View.VISIBLE);
        if (!TextUtils.isEmpty(keyword)) {
            // A new Inputtips is built on each change, so every keystroke sends its own request
            // and nothing here cancels the earlier ones.
            Inputtips inputtips = new Inputtips(activity, new InputtipsQuery(keyword, ""));
            // The listener is attached before the request starts, so the answer reaches the
            // activity.
            inputtips.setInputtipsListener(activity);
            inputtips.requestInputtipsAsyn();
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
