/*
 * Stores one reminder a day in the past and one a day ahead, opens the time log from the home
 * screen's menu, and checks that only the past one is listed. It then taps the row to open the
 * detail screen with that reminder. It also taps another view of the row to get a delete prompt,
 * whose confirmation empties the list and leaves one reminder in the database.
 */
package com.caltarel.remind.activity.remind;

import static com.caltarel.remind.AppDriver.next;
import static com.caltarel.remind.AppDriver.tap;
import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import app.common.RemindUtils;
import app.friends.RemindHomeFragment;
import app.friends.RemindHomeTest;
import app.ui.binding.CardBinding;
import app.util.AppUtils;
import com.caltarel.remind.R;
import com.caltarel.remind.database.RealmRemindModel;
import io.realm.Realm;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The time log: past reminders listed, opened and deleted. */
@RunWith(RobolectricTestRunner.class)
public class TimeLogTest {

    @Test
    public void pastRemindersAreListedOpenedAndDeleted() {
        // Clears the static tap timestamps that earlier tests may have set, so the first taps here
        // are not measured against them.
        RemindUtils.lastClickTime = 0;
        AppUtils.lastActionTime = 0;
        long hour = 3600_000L;
        // Plus or minus 24 hours from now puts one reminder on each side of the current time; only
        // the earlier one belongs in the log.
        RealmRemindModel past = RemindHomeTest.remind("昨天开会", System.currentTimeMillis() - 24 * hour, 1);
        RealmRemindModel next = RemindHomeTest.remind("明天体检", System.currentTimeMillis() + 24 * hour, 2);
        // each has its event in the phone calendar
        past.setCalendarID(1);
        next.setCalendarID(2);
        RemindHomeTest.storeReminds(past, next);
        RemindHomeFragment home = RemindHomeTest.home();
        tap(home.binding.menuButton);
        TimeLogActivity log = next(home.getActivity(), TimeLogActivity.class);
        tap((RelativeLayout) ((CardBinding) log.binding.header).infoLayout);
        assertEquals(1, log.adapter.getData().size());
        assertEquals("昨天开会", ((RealmRemindModel) log.adapter.getData().get(0)).getTitle());

        RecyclerView list = (RecyclerView) log.binding.content;
        // A RecyclerView creates no row views until it is measured and laid out, so without these
        // two calls getChildAt(0) would be null.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        tap(list.getChildAt(0).findViewById(R.id.container));
        RemindDetailActivity detail = next(log, RemindDetailActivity.class);
        assertEquals("昨天开会", ((RealmRemindModel) detail.getIntent().getSerializableExtra("RemindData")).getTitle());

        tap(list.getChildAt(0).findViewById(2131296663));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("确定删除该提醒吗", ((TextView) dialog.findViewById(R.id.title)).getText().toString());
        tap(dialog.findViewById(2131296598));
        assertEquals(0, log.adapter.getData().size());
        // The delete reaches storage too: one reminder is still stored after the row disappears.
        assertEquals(1, Realm.getDefaultInstance().where(RealmRemindModel.class).findAll().size());
    }
}
