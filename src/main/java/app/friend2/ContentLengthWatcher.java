/*
 * Keeps chat input within a weighted length limit on every edit. Emojis are stripped first and the
 * remaining chars are weighted, then two are added per emoji, and the total is compared against
 * activity.scrollDelayMs. Over the limit, the text is cut back and a toast is shown. Otherwise
 * activity.lastIndex records the accepted length, which is the next cut point.
 */
package app.friend2;

import android.text.Editable;
import android.text.TextWatcher;

import app.util.ToastUtils;
import com.vdurmont.emoji.EmojiParser;
import com.caltarel.remind.activity.friend.ChatActivity;

import java.util.ArrayList;
import java.util.List;

public final class ContentLengthWatcher implements TextWatcher {
    public final ChatActivity activity;

    public ContentLengthWatcher(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Reads the field's full current text rather than the s argument.
        String content = activity.binding.inputEditText.getText().toString();
        // strip emojis (with their skin tone modifiers) from the text
        String text = EmojiParser.removeAllEmojis(content);
        // printable ASCII counts as one, everything else as two
        int chars = 0;
        for (int i = 0; i < text.length(); i++) {
            char ch = text.charAt(i);
            // 32..126 is space through tilde.
            boolean isSingleByte = ch >= 32 && ch <= 126 ? true : false;
            if (isSingleByte) {
                chars++;
            } else {
                chars += 2;
            }
        }
        List<String> mEmojiString = EmojiParser.extractEmojis(content);
        // each emoji counts as two
        chars += mEmojiString.size() * 2;
        // Example: "ab中" plus one emoji weighs 1 + 1 + 2 + 2 = 6.
        if (chars > activity.scrollDelayMs) {
            // The cut keeps at most lastIndex chars and always drops at least the last char, so
            // one-char content becomes empty. setText fires this watcher again with the shorter
            // text.
            String safeText = content.substring(0, Math.min(activity.lastIndex, content.length() - 1));
            activity.binding.inputEditText.setText(safeText);
            activity.binding.inputEditText.setSelection(safeText.length());
            ToastUtils.showToast("超过最大字数限制");
        } else {
            // Only accepted edits move lastIndex.
            activity.lastIndex = content.length();
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
