/*
 * Switches the home screen's reminder list to the week view. Unless the action image's Boolean tag
 * already marks it selected, it calls updatePriorityTabs(0) and swaps the selected tags and tints
 * between the two tab images. It then merges the reminders for seven consecutive days starting at
 * the selected date.
 */
package app.friends;

import android.graphics.Color;
import android.view.View;

import app.util.DateUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;

public final class WeekTabClickListener implements View.OnClickListener {
    public final RemindHomeFragment fragment;

    public WeekTabClickListener(RemindHomeFragment remindHomeFragment) {
        this.fragment = remindHomeFragment;
    }

    @Override
    public final void onClick(View view) {
        if (!((Boolean) this.fragment.binding.weekCard.actionImage.getTag()).booleanValue()) {
            RemindHomeFragment remindHomeFragment = this.fragment;
            remindHomeFragment.updatePriorityTabs(0);
            this.fragment.binding.weekCard.backImage.setTag(false);
            this.fragment.binding.weekCard.actionImage.setTag(true);
            this.fragment.binding.weekCard.backImage.setColorFilter(Color.parseColor("#979797"));
            this.fragment.binding.weekCard.actionImage.setColorFilter(Color.parseColor("#040D37"));
            Calendar instance = Calendar.getInstance();
            instance.setTime(this.fragment.selectedDate.getDate());
            ArrayList arrayList = new ArrayList();
            for (int i = 0; i < 7; i++) {
                // The first pass uses the selected date itself and each later pass moves one day
                // ahead (field 5 is Calendar.DATE). Starting on a Monday covers Monday through
                // Sunday, and Calendar rolls over month ends.
                if (i != 0) {
                    instance.add(5, 1);
                }
                // Every one of the seven date keys needs a list in remindsByDate, since addAll
                // rejects null. The merged size goes to the title and the list goes to the day
                // adapter.
                arrayList.addAll((Collection) this.fragment.remindsByDate.get(DateUtils.formatDate(instance.getTime(), "yyyy-MM-dd")));
            }
            this.fragment.binding.weekCard.titleText.setText(String.valueOf(arrayList.size()));
            this.fragment.dayAdapter.setList(arrayList);
        }
    }
}
