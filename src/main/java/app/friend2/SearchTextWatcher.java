/*
 * Keeps the search screen in step with the search field on every change. avatarImage shows only
 * when the field has text. bottomBar shows only when there is text and the field is focusable.
 * subtitleText mirrors the typed text. All three read countText rather than the s argument.
 */
package app.friend2;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.caltarel.remind.activity.friend.SearchAddFriendActivity;

public final class SearchTextWatcher implements TextWatcher {
    public final SearchAddFriendActivity activity;

    public SearchTextWatcher(SearchAddFriendActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // INVISIBLE rather than GONE keeps the image's layout space when the field is empty.
        activity.binding.avatarImage.setVisibility(((EditText) activity.binding.countText).getText().length() > 0 ? View.VISIBLE : View.INVISIBLE);
        ((RelativeLayout) activity.binding.bottomBar).setVisibility(((EditText) activity.binding.countText).getText().length() > 0 && ((EditText) activity.binding.countText).isFocusable() ? View.VISIBLE : View.INVISIBLE);
        // Updated on every change, so subtitleText always matches the field, even when empty.
        activity.binding.subtitleText.setText(((EditText) activity.binding.countText).getText().toString());
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
