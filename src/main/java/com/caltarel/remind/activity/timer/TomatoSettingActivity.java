/*
 * Builds a settings screen inside a bottom sheet with four text wheel pickers, each fed a list of
 * numeric strings generated in onCreate. onCreate inflates the binding, attaches the sheet
 * behaviour and its state listener, and wires click and wheel-picked listeners that each receive
 * this activity. It then fills the four adapters and restores each wheel's selected row and each
 * label's text from preferences. The listeners reach the public fields directly, so binding,
 * adapters and option lists are all assigned inside onCreate before any user input can arrive.
 * showPage switches which of four panels is visible, and the back key changes the sheet state
 * instead of reaching the superclass handler.
 */
package com.caltarel.remind.activity.timer;

import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import app.remind.listener2.BaseActivity;
import app.common.RemindUtils;
import app.ui.binding.WheelPickerBinding;
import listener.FirstPickerClickListener;
import listener.FirstWheelPickedListener;
import listener.FourthPickerClickListener;
import listener.FourthWheelPickedListener;
import app.timer.listeners.SaveSettingsListener;
import listener.SecondPickerClickListener;
import listener.SecondWheelPickedListener;
import app.timer.listeners.SheetStateListener;
import listener.ThirdPickerClickListener;
import listener.ThirdWheelPickedListener;
import app.util.PrefUtils;

import com.caltarel.remind.view.ViewBottomSheetBehavior;

import app.statusbar.StatusBarUtils;

import wheel.WheelAdapter;
import com.caltarel.remind.view.dialog.com.wheelpicker.widget.TextWheelPicker;

import java.util.ArrayList;

public class TomatoSettingActivity extends BaseActivity {
    /**
     * Set in onCreate and read both here and by showPage and the listener classes, which get this
     * activity as their argument.
     */
    public WheelPickerBinding binding;
    public ViewBottomSheetBehavior bottomSheet;
    /**
     * In field order these back wheelFourth, wheelThird, wheelSecond and wheelFirst; each is
     * created as WheelAdapter<String> and filled in onCreate.
     */
    public WheelAdapter minuteAdapter;
    public WheelAdapter hourAdapter;
    public WheelAdapter countAdapter;
    public WheelAdapter breakMinuteAdapter;

    /**
     * Raw ArrayLists holding Strings; the label defaults in onCreate read element 0 of each list,
     * so every list must be non-empty by then.
     */
    public ArrayList minuteOptions = new ArrayList();
    public ArrayList hourOptions = new ArrayList();
    public ArrayList countOptions = new ArrayList();
    public ArrayList breakMinuteOptions = new ArrayList();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding is inflated before setContentView and before any line below touches its
        // views.
        binding = WheelPickerBinding.inflate(getLayoutInflater());

        setContentView(binding.getRoot());
        StatusBarUtils.setTransparent(this);
        StatusBarUtils.setLightStatusBar(getWindow(), true);


        // The behaviour taken from bottomLayout is also set back onto its layout params with a
        // cast to CoordinatorLayout.LayoutParams, so bottomLayout's parent must be a
        // CoordinatorLayout or that cast throws ClassCastException.
        bottomSheet = ViewBottomSheetBehavior.from(binding.bottomLayout);
        bottomSheet.addBottomSheetCallback(new SheetStateListener(this));
        bottomSheet.setState(3);
        ((androidx.coordinatorlayout.widget.CoordinatorLayout.LayoutParams) binding.bottomLayout.getLayoutParams()).setBehavior(bottomSheet);

        // pick item
        binding.fourthPicker.setOnClickListener(new FourthPickerClickListener(this));
        binding.thirdPicker.setOnClickListener(new ThirdPickerClickListener(this));
        binding.secondPicker.setOnClickListener(new SecondPickerClickListener(this));
        binding.firstPicker.setOnClickListener(new FirstPickerClickListener(this));

        // wheel scroll listeners
        ((TextWheelPicker) binding.wheelFourth).setOnWheelPickedListener(new FourthWheelPickedListener(this));
        ((TextWheelPicker) binding.wheelThird).setOnWheelPickedListener(new ThirdWheelPickedListener(this));
        ((TextWheelPicker) binding.wheelSecond).setOnWheelPickedListener(new SecondWheelPickedListener(this));
        ((TextWheelPicker) binding.wheelFirst).setOnWheelPickedListener(new FirstWheelPickedListener(this));

        // Clicks on labelA go to SaveSettingsListener, which receives this activity like the other
        // listeners.
        binding.labelA.setOnClickListener(new SaveSettingsListener(this));

        minuteAdapter = new WheelAdapter<String>();
        hourAdapter = new WheelAdapter<String>();
        countAdapter = new WheelAdapter<String>();
        breakMinuteAdapter = new WheelAdapter<String>();

        // i counts by one and the modulo check keeps multiples of 5, giving 5, 10, ..., 60: twelve
        // entries.
        int i = 5;
        while (i <= 60) {
            if (i % 5 == 0) {
                minuteOptions.add(String.valueOf(i));
            }
            i++;
        }

        // Every value from 3 to 10 inclusive: eight entries.
        i = 3;
        while (i <= 10) {
            hourOptions.add(String.valueOf(i));
            i++;
        }

        // Every value from 2 to 10 inclusive: nine entries.
        i = 2;
        while (i <= 10) {
            countOptions.add(String.valueOf(i));
            i++;
        }

        // Multiples of 5 from 10 to 60: eleven entries, starting at "10".
        i = 10;
        while (i <= 60) {
            if (i % 5 == 0) {
                breakMinuteOptions.add(String.valueOf(i));
            }
            i++;
        }

        // Each adapter gets its data before it is attached to a wheel below.
        minuteAdapter.setData(minuteOptions);
        hourAdapter.setData(hourOptions);
        countAdapter.setData(countOptions);
        breakMinuteAdapter.setData(breakMinuteOptions);

        ((TextWheelPicker) binding.wheelFourth).setAdapter(minuteAdapter);
        ((TextWheelPicker) binding.wheelThird).setAdapter(hourAdapter);
        ((TextWheelPicker) binding.wheelSecond).setAdapter(countAdapter);
        ((TextWheelPicker) binding.wheelFirst).setAdapter(breakMinuteAdapter);

        // Each preference holds a row index into the matching option list, not the value itself;
        // for the minute wheel index 2 selects "15", and valid indices there run 0 to 11.
        int tomatoMinute = PrefUtils.getInt(this, RemindUtils.tomatoMinuteIndexKey);
        ((TextWheelPicker) binding.wheelFourth).setCurrentItem(tomatoMinute);
        int shortRestMinute = PrefUtils.getInt(this, RemindUtils.shortRestMinuteIndexKey);
        ((TextWheelPicker) binding.wheelThird).setCurrentItem(shortRestMinute);
        int longRestInterval = PrefUtils.getInt(this, RemindUtils.longRestIntervalIndexKey);
        ((TextWheelPicker) binding.wheelSecond).setCurrentItem(longRestInterval);
        int longRestMinute = PrefUtils.getInt(this, RemindUtils.longRestMinuteIndexKey);
        ((TextWheelPicker) binding.wheelFirst).setCurrentItem(longRestMinute);

        // Labels show the stored value strings, with each list's first option passed as the
        // default: "5" for labelE, "3" for labelD, "2" for labelB and "10" for labelC.
        binding.labelE.setText(PrefUtils.getStringOrDefault(this, RemindUtils.tomatoMinuteKey, String.valueOf(minuteOptions.get(0))));
        binding.labelD.setText(PrefUtils.getStringOrDefault(this, RemindUtils.shortRestMinuteKey, String.valueOf(hourOptions.get(0))));
        binding.labelB.setText(PrefUtils.getStringOrDefault(this, RemindUtils.longRestIntervalKey, String.valueOf(countOptions.get(0))));
        binding.labelC.setText(PrefUtils.getStringOrDefault(this, RemindUtils.longRestMinuteKey, String.valueOf(breakMinuteOptions.get(0))));


        ((TextWheelPicker) binding.wheelFourth).setLineColor(Color.TRANSPARENT);
        ((TextWheelPicker) binding.wheelThird).setLineColor(Color.TRANSPARENT);
        ((TextWheelPicker) binding.wheelSecond).setLineColor(Color.TRANSPARENT);
        ((TextWheelPicker) binding.wheelFirst).setLineColor(Color.TRANSPARENT);


    }

    /**
     * Shows one panel per page value: 0 middleContainer, 1 cardC, 2 cardA, 3 cardB; any other
     * value hides all four.
     */
    public static void showPage(TomatoSettingActivity view, int page) {
        view.binding.middleContainer.setVisibility(page == 0 ? View.VISIBLE : View.GONE);
        view.binding.cardC.setVisibility(page == 1 ? View.VISIBLE : View.GONE);
        view.binding.cardA.setVisibility(page == 2 ? View.VISIBLE : View.GONE);
        view.binding.cardB.setVisibility(page == 3 ? View.VISIBLE : View.GONE);
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back changes the sheet state and returns false without calling super.onKeyDown, so the
        // superclass back handling is skipped; every other key goes to super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            bottomSheet.setState(4);
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public final void finish() {
        super.finish();
        // Called right after super.finish() so the closing transition uses no animation.
        overridePendingTransition(0, 0);
    }

}
