/*
 * Handles the keyboard's send action in the chat input: non-blank text is sent as a type-1 message
 * and the field is cleared.
 */
package app.friend2;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.caltarel.remind.activity.friend.ChatActivity;

public final class ChatEditorActionListener implements TextView.OnEditorActionListener {
    public final ChatActivity activity;

    public ChatEditorActionListener(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEND) {
            // The blank check uses the trimmed text, but the untrimmed text is sent, so " hi "
            // keeps its spaces.
            if (activity.binding.inputEditText.getText().toString().trim().length() > 0) {
                activity.sendMessage(1, activity.binding.inputEditText.getText().toString());
                activity.binding.inputEditText.setText("");
            }
        }
        // Returning false leaves the action unconsumed, even after a send, so the system's default
        // handling still runs.
        return false;
    }
}
