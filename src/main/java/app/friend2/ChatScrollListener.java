/*
 * After every scroll, records on the chat activity whether the last adapter item is visible, so
 * later loads can tell whether to keep the list pinned to the bottom.
 */
package app.friend2;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.caltarel.remind.activity.friend.ChatActivity;

public final class ChatScrollListener extends RecyclerView.OnScrollListener {
    public final ChatActivity activity;

    public ChatScrollListener(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);

        // The cast requires the list to use a LinearLayoutManager.
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        int lastPosition = layoutManager.findLastVisibleItemPosition();

        // Example: with 10 items and last visible position 9 the flag becomes true. With an empty
        // adapter both sides are -1 (NO_POSITION), so the flag is also true.
        if (lastPosition == adapter.getItemCount() - 1) {
            activity.scrollToBottomOnLoad = true;
        } else {
            activity.scrollToBottomOnLoad = false;
        }
    }
}
