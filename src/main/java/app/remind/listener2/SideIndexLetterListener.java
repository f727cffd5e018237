/*
 * Scrolls the contact list when a letter in the side index bar is picked. The heart entry jumps to
 * the top. Any other letter jumps to the first item with itemType 1 whose title equals that
 * letter, aligned with offset 0.
 */
package app.remind.listener2;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.caltarel.remind.activity.SelectContactActivity;
import com.caltarel.remind.view.SideIndexBar;
import com.caltarel.remind.bean.friend.FriendItem;

/**
 * 字母导航点击事件
 */
public final class SideIndexLetterListener implements SideIndexBar.OnLetterChangedListener {

    private final SelectContactActivity activity;

    public SideIndexLetterListener(SelectContactActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLetterChanged(String letter) {
        //心的符号
        for (int j = 0; j < activity.adapter.getData().size(); j++) {
            // The heart check sits inside the loop, so with an empty adapter nothing scrolls, not
            // even for the heart. Otherwise it scrolls to position 0 on the first pass.
            FriendItem item = activity.adapter.getData().get(j);
            if (letter.equals("\u2661")) {
                LinearLayoutManager manager = (LinearLayoutManager) activity.binding.recyclerView.getLayoutManager();
                manager.scrollToPositionWithOffset(0, 0);
                break;
            } else {
                String title = item.title;
                int type = item.itemType;
                // Items with a null title or another type are skipped. If no title matches, the
                // list stays where it is.
                if (title != null) {
                    if (type == 1) {
                        if (title.equals(letter)) {
                            LinearLayoutManager manager = (LinearLayoutManager) activity.binding.recyclerView.getLayoutManager();
                            manager.scrollToPositionWithOffset(j, 0);
                            //如果有多个字母一致，则直接取第一个即可
                            break;
                        }
                    }
                }
            }
        }
    }
}
