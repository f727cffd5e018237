/*
 * Handles taps on child views of a title-history row. Tapping the row container copies that
 * entry's title into the title field and leaves editing mode. The other handled child removes the
 * entry from both historyList and the adapter, then saves the remaining list as JSON in
 * preferences under the title-history key. In every case the row's swipe menu is reset afterwards.
 */
package app.remind.ui2;

import android.view.View;

import app.common.AppContext;
import app.common.RemindUtils;
import app.util.PrefUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.caltarel.remind.R;
import com.google.gson.Gson;
import com.guanaj.easyswipemenulibrary.EasySwipeMenuLayout;
import com.caltarel.remind.bean.remind.RemindHistory;

public final class ItemChildClickListener implements OnItemChildClickListener {
    public final AddRemindFragment fragment;

    public ItemChildClickListener(AddRemindFragment addRemindFragment) {
        this.fragment = addRemindFragment;
    }

    @Override // com.chad.library.adapter.base.listener.OnItemChildClickListener
    public final void onItemChildClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int i) {
        // The row's swipe layout and item are looked up by position before anything is changed,
        // while position i still refers to this row.
        EasySwipeMenuLayout easySwipeMenuLayout = (EasySwipeMenuLayout) this.fragment.quickAdapter.getViewByPosition(i, 2131296661);
        RemindHistory historyByTile = (RemindHistory) this.fragment.quickAdapter.getItem(i);
        int id = view.getId();
        if (id != R.id.container) {
            if (id == 2131296663) {
                this.fragment.historyList.remove(historyByTile);
                this.fragment.quickAdapter.removeAt(i);
                // The whole remaining list is serialized with Gson and overwrites the stored
                // value, so the saved history matches historyList after the delete.
                PrefUtils.putString(AppContext.getCurrentActivity(), RemindUtils.remindTitleHistoryKey, new Gson().toJson(this.fragment.historyList));
            }
        } else {
            this.fragment.binding.titleEdit.setText(historyByTile.getTitle());
            this.fragment.setEditing(false);
        }
        // Runs for every tapped child, including ids matched by neither branch, so the swipe menu
        // closes after any handled tap.
        easySwipeMenuLayout.resetStatus();
    }
}
