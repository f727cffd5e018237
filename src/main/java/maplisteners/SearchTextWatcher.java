/*
 * Keeps the clear button, the isSearching flag and the tips lookup in step with the search box. On
 * every change, non-empty text starts an asynchronous tips query with the activity as listener.
 */
package maplisteners;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.amap.api.services.help.Inputtips;
import com.amap.api.services.help.InputtipsQuery;
import com.caltarel.remind.activity.map.MapBlackHoleActivity;

/**
 * Each change of the search text asks for input tips, which arrive in the activity's
 * onGetInputtips. An empty box hides the tips card and the clear button.
 */
public final class SearchTextWatcher implements TextWatcher {
    public final MapBlackHoleActivity activity;

    public SearchTextWatcher(MapBlackHoleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The text is read from the activity's input, not from the CharSequence passed in.
        String keyword = activity.searchInput.getText().toString();
        activity.isSearching = !TextUtils.isEmpty(keyword);
        activity.binding.clearButton.setVisibility(activity.isSearching ? View.VISIBLE : View.GONE);
        if (activity.isSearching) {
            // The keyword goes into the query as typed, with the second query argument left empty.
            Inputtips inputtips = new Inputtips(activity, new InputtipsQuery(keyword, ""));
            inputtips.setInputtipsListener(activity);
            inputtips.requestInputtipsAsyn();
        } else {
            // Only the empty case touches the card here; with text present it keeps its state
            // until the tips answer is handled.
            activity.binding.tipsCard.setVisibility(View.GONE);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
