/*
 * Shows the vote screen's cardB layout only while subtitleText is empty, and hides it as soon as
 * that box holds any text; the before and after callbacks do nothing.
 */
package listener;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.caltarel.remind.activity.event.CreateVoteActivity;

/**
 * 创建投票修改标题文本监听
 *
 */
public final class CreateVoteTitleWatcher implements TextWatcher {

    public final CreateVoteActivity activity;

    public CreateVoteTitleWatcher(CreateVoteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    /**
     * Reads subtitleText's whole current text rather than the changed span s, so the result
     * depends only on whether that box is empty after the edit, not on how much changed.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // 判断是否有输入文本，没有则显示该布局
        ((LinearLayout) activity.binding.cardB).setVisibility(((EditText) activity.binding.subtitleText).getText().length() > 0 ? View.GONE : View.VISIBLE);
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
