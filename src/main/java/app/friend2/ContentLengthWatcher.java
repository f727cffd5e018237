package app.friend2;

import android.text.Editable;
import android.text.TextWatcher;

import app.util.ToastUtils;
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
        // Reads the field's whole text rather than s.
        String content = activity.binding.avatarImage.getText().toString();
        // strip emojis (with their skin tone modifiers) from the text
        StringBuilder sb = new StringBuilder(content.length());
        List<hb.d.a_2> emojis = hb.d.a(content);
        int prev = 0;
        for (hb.d.a_2 emoji : emojis) {
            sb.append(content, prev, emoji.c);
            sb.append("");
            // The next copy starts after the emoji, plus 2 chars for a modifier. For example, an
            // emoji at 2 of length 2 with a modifier gives 6.
            prev = emoji.c + emoji.a.e.length() + (emoji.b != 0 ? 2 : 0);
        }
        sb.append(content.substring(prev));
        String text = sb.toString();
        // printable ASCII counts as one, everything else as two
        int chars = 0;
        for (int i = 0; i < text.length(); i++) {
            char ch = text.charAt(i);
            boolean isSingleByte = ch >= 32 && ch <= 126 ? true : false;
            if (isSingleByte) {
                chars++;
            } else {
                chars += 2;
            }
        }
        // Emojis are found again in the original text; each one adds 2. For example, "hi" plus one
        // emoji counts 2 + 2 = 4.
        List<hb.d.a_2> mEmojis = hb.d.a(content);
        List<String> mEmojiString = new ArrayList<>();
        for (hb.d.a_2 mEmoji : mEmojis) {
            if (mEmoji.a.b == true && mEmoji.b != 0) {
                if (!mEmoji.a.b) {
                    throw new UnsupportedOperationException("Cannot get the unicode with a fitzpatrick modifier, the emoji doesn't support fitzpatrick.");
                }
                mEmojiString.add(mEmoji.b == 0 ? mEmoji.a.e : mEmoji.a.e + android.support.v4.media.c_2.b(mEmoji.b));
            } else {
                mEmojiString.add(mEmoji.a.e);
            }
        }
        // each emoji counts as two
        chars += mEmojiString.size() * 2;
        // scrollDelayMs is the limit here. Over it, the text reverts to its first lastIndex chars,
        // the last accepted length, and the cursor moves to its end.
        if (chars > activity.scrollDelayMs) {
            String safeText = content.substring(0, activity.lastIndex);
            activity.binding.avatarImage.setText(safeText);
            activity.binding.avatarImage.setSelection(safeText.length());
            ToastUtils.show("超过最大字数限制");
        } else {
            // lastIndex changes only when the text is within the limit.
            activity.lastIndex = content.length();
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
