/*
 * Holds direct references to the views of the time remind form, so callers reach them as typed
 * fields instead of looking each one up. The single constructor receives every view already
 * resolved and copies it into a final field, so the binding never changes after it is built.
 * getRoot hands back the RelativeLayout that contains the whole form. The pageIndicator member
 * holds a SwipeRowBinding object rather than a view, so whatever it covers is reached through that
 * object's own members.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.caltarel.remind.view.MyNestedScrollView;
import com.caltarel.remind.view.RoundLayout;
import com.caltarel.remind.view.RoundLinearLayout;
import com.caltarel.remind.view.dialog.date.CalendarView;
import com.lihang.ShadowLayout;

/**
 * Binds the time remind form of the add remind page.
 */
public final class FragmentAddRemindBinding implements ViewBinding {
    /**
     * Top-level container of the form; getRoot returns this same reference, so the two always
     * agree.
     */
    public final RelativeLayout root;

    public final TextView editDoneButton;

    public final ImageView clearTitleButton;

    public final RoundLayout repeatEndSelectButton;

    public final LinearLayout secondRemindRow;

    public final RoundLinearLayout assistButton;

    /**
     * startCalendar and endCalendar share the CalendarView type, so a call that swaps their
     * arguments still compiles; only the constructor's argument order tells them apart.
     */
    public final CalendarView startCalendar;

    public final EditText titleEdit;

    public final CalendarView endCalendar;

    public final FrameLayout timePickerContainer;

    public final ViewPager quickPager;

    public final ImageView annexIcon;

    /**
     * Filled from the constructor argument named arrowIcon, so the arrow image must be passed in
     * that position.
     */
    public final ImageView urgencyArrow;

    public final ImageView locationIcon;

    public final ImageView priorityIcon;

    public final RoundLayout priorityBackground;

    public final LinearLayout repeatOptionLayout;

    public final LinearLayout repeatRow;

    /**
     * Filled from the constructor argument named timeLayout; the field and argument names differ,
     * so search for both when tracing where this view comes from.
     */
    public final LinearLayout repeatDetail;

    public final LinearLayout repeatEndLayout;

    public final LinearLayout quickItemLayout;

    /**
     * Holds a SwipeRowBinding object, not a view; anything inside it is reached through that
     * object rather than through this class.
     */
    public final SwipeRowBinding pageIndicator;

    public final ShadowLayout titleCard;

    public final LinearLayout dateRow;

    public final LinearLayout timeRow;

    public final LinearLayout repeatEndRow;

    public final LinearLayout repeatEndDateRow;

    public final LinearLayout weekDaysLayout;

    public final LinearLayout settingsLayout;

    public final LinearLayout priorityRow;

    /**
     * Filled from the constructor argument named bottomRow.
     */
    public final LinearLayout advanceRemindRow;

    public final ShadowLayout dailyOption;

    public final ShadowLayout monthlyOption;

    public final ShadowLayout noRepeatOption;

    public final ShadowLayout weeklyOption;

    /**
     * The seven week-day options arrive as separate ShadowLayout arguments in Monday-to-Sunday
     * order; because they share a type, a swapped pair would compile and bind the wrong day.
     */
    public final ShadowLayout mondayOption;

    public final ShadowLayout tuesdayOption;

    public final ShadowLayout wednesdayOption;

    public final ShadowLayout thursdayOption;

    public final ShadowLayout fridayOption;

    public final ShadowLayout saturdayOption;

    public final ShadowLayout sundayOption;

    public final ShadowLayout yearlyOption;

    public final RecyclerView historyRecycler;

    /**
     * Typed as MyNestedScrollView rather than a platform scroll view, so callers can use what that
     * class adds without a cast.
     */
    public final MyNestedScrollView scrollView;

    public final TextView startDateText;

    public final TextView endDateText;

    public final TextView assistText;

    public final TextView secondRemindText;

    public final TextView advanceRemindText;

    public final TextView dailyText;

    public final TextView monthlyText;

    public final TextView noRepeatText;

    public final TextView repeatText;

    public final TextView weeklyText;

    public final TextView yearlyText;

    public final TextView startTimeText;

    public final TextView priorityText;

    /**
     * Takes every view by position and checks nothing, so a null argument simply becomes a null
     * field. Many neighbouring parameters share a type (LinearLayout, ShadowLayout, TextView), so
     * the compiler cannot catch arguments given in the wrong order. Three arguments land in fields
     * with other names: arrowIcon becomes urgencyArrow, timeLayout becomes repeatDetail and
     * bottomRow becomes advanceRemindRow.
     */
    public FragmentAddRemindBinding(RelativeLayout root, TextView editDoneButton,
            ImageView clearTitleButton, RoundLayout repeatEndSelectButton,
            LinearLayout secondRemindRow, RoundLinearLayout assistButton,
            CalendarView startCalendar, EditText titleEdit, CalendarView endCalendar,
            FrameLayout timePickerContainer, ViewPager quickPager, ImageView annexIcon,
            ImageView arrowIcon, ImageView locationIcon, ImageView priorityIcon,
            RoundLayout priorityBackground, LinearLayout repeatOptionLayout,
            LinearLayout repeatRow, LinearLayout timeLayout, LinearLayout repeatEndLayout,
            LinearLayout quickItemLayout, SwipeRowBinding pageIndicator, ShadowLayout titleCard,
            LinearLayout dateRow, LinearLayout timeRow, LinearLayout repeatEndRow,
            LinearLayout repeatEndDateRow, LinearLayout weekDaysLayout,
            LinearLayout settingsLayout, LinearLayout priorityRow, LinearLayout bottomRow,
            ShadowLayout dailyOption, ShadowLayout monthlyOption, ShadowLayout noRepeatOption,
            ShadowLayout weeklyOption, ShadowLayout mondayOption, ShadowLayout tuesdayOption,
            ShadowLayout wednesdayOption, ShadowLayout thursdayOption, ShadowLayout fridayOption,
            ShadowLayout saturdayOption, ShadowLayout sundayOption, ShadowLayout yearlyOption,
            RecyclerView historyRecycler, MyNestedScrollView scrollView, TextView startDateText,
            TextView endDateText, TextView assistText, TextView secondRemindText,
            TextView advanceRemindText, TextView dailyText, TextView monthlyText,
            TextView noRepeatText, TextView repeatText, TextView weeklyText, TextView yearlyText,
            TextView startTimeText, TextView priorityText) {
        this.root = root;
        this.editDoneButton = editDoneButton;
        this.clearTitleButton = clearTitleButton;
        this.repeatEndSelectButton = repeatEndSelectButton;
        this.secondRemindRow = secondRemindRow;
        this.assistButton = assistButton;
        this.startCalendar = startCalendar;
        this.titleEdit = titleEdit;
        this.endCalendar = endCalendar;
        this.timePickerContainer = timePickerContainer;
        this.quickPager = quickPager;
        this.annexIcon = annexIcon;
        this.urgencyArrow = arrowIcon;
        this.locationIcon = locationIcon;
        this.priorityIcon = priorityIcon;
        this.priorityBackground = priorityBackground;
        this.repeatOptionLayout = repeatOptionLayout;
        this.repeatRow = repeatRow;
        this.repeatDetail = timeLayout;
        this.repeatEndLayout = repeatEndLayout;
        this.quickItemLayout = quickItemLayout;
        this.pageIndicator = pageIndicator;
        this.titleCard = titleCard;
        this.dateRow = dateRow;
        this.timeRow = timeRow;
        this.repeatEndRow = repeatEndRow;
        this.repeatEndDateRow = repeatEndDateRow;
        this.weekDaysLayout = weekDaysLayout;
        this.settingsLayout = settingsLayout;
        this.priorityRow = priorityRow;
        this.advanceRemindRow = bottomRow;
        this.dailyOption = dailyOption;
        this.monthlyOption = monthlyOption;
        this.noRepeatOption = noRepeatOption;
        this.weeklyOption = weeklyOption;
        this.mondayOption = mondayOption;
        this.tuesdayOption = tuesdayOption;
        this.wednesdayOption = wednesdayOption;
        this.thursdayOption = thursdayOption;
        this.fridayOption = fridayOption;
        this.saturdayOption = saturdayOption;
        this.sundayOption = sundayOption;
        this.yearlyOption = yearlyOption;
        this.historyRecycler = historyRecycler;
        this.scrollView = scrollView;
        this.startDateText = startDateText;
        this.endDateText = endDateText;
        this.assistText = assistText;
        this.secondRemindText = secondRemindText;
        this.advanceRemindText = advanceRemindText;
        this.dailyText = dailyText;
        this.monthlyText = monthlyText;
        this.noRepeatText = noRepeatText;
        this.repeatText = repeatText;
        this.weeklyText = weeklyText;
        this.yearlyText = yearlyText;
        this.startTimeText = startTimeText;
        this.priorityText = priorityText;
    }

    /**
     * Narrows the return type of ViewBinding.getRoot from View to RelativeLayout, which Java
     * allows for overriding methods, so callers holding this class need no cast.
     */
    @Override
    public RelativeLayout getRoot() {
        return root;
    }
}
