/*
 * Bottom sheet that shows an optional title and a vertical list of text options, each in its own
 * color. The constructor copies the labels and colors into parallel lists. onCreate checks four
 * required views, builds a TitleRowBinding and inflates one option row per label. Each row's click
 * listener receives the popup and the row index, and tapping the binding's valueTop view triggers
 * the dismiss listener.
 */
package com.caltarel.remind.popup;

import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.popup.listeners.DismissBottomOptionClickListener;
import app.ui.binding.TitleRowBinding;
import app.view.finder.ViewFinder;
import com.lxj.xpopup.core.BottomPopupView;
import com.caltarel.remind.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 底部选项弹框
 */
public class BottomOptionPopup extends BottomPopupView {

    public OptionCallback callback;
    public String title;

    public TitleRowBinding binding;

    /**
     * Filled with addAll from the caller's list, so later changes to that list do not reach the
     * popup.
     */
    public ArrayList labels = new ArrayList();
    /**
     * Parallel to labels: entry i colors option i, so it needs at least as many entries as labels.
     */
    public ArrayList colors = new ArrayList();

    public BottomOptionPopup(Activity activity, String title, List<String> labels, List<String> colors, OptionCallback callback){
        super(activity);
        this.title = title;
        this.callback = callback;
        this.labels.addAll(labels);
        this.colors.addAll(colors);
    }

    @Override
    public final void onCreate() {
        View popupImplView = getPopupImplView();
        int missingId = 2131296429;
        TextView backView = (TextView) ViewFinder.findChildViewById(popupImplView, 2131296429);
        if (backView != null) {
            missingId = 2131296894;
            LinearLayout headerLayout = (LinearLayout) ViewFinder.findChildViewById(popupImplView, 2131296894);
            if (headerLayout != null) {
                missingId = 2131296981;
                LinearLayout optionLayout = (LinearLayout) ViewFinder.findChildViewById(popupImplView, 2131296981);
                if (optionLayout != null) {
                    missingId = 2131297552;
                    TextView titleView = (TextView) ViewFinder.findChildViewById(popupImplView, 2131297552);
                    if (titleView != null) {
                        binding = new TitleRowBinding((LinearLayout) popupImplView, backView, headerLayout, optionLayout, titleView, 1);
                        // A null title hides the header row and leaves the title view's inflated
                        // text untouched.
                        if(title != null) titleView.setText(title);
                        ((LinearLayout) binding.iconLeft).setVisibility(title==null?View.GONE:View.VISIBLE);
                        for(int i=0;i<labels.size();i++){
                            View OptionView = LayoutInflater.from(getContext()).inflate(R.layout.item_popup_option, null);
                            TextView indicator = (TextView) OptionView.findViewById(R.id.indicator);
                            indicator.setText((CharSequence) labels.get(i));
                            // Color.parseColor throws IllegalArgumentException for strings it
                            // cannot parse, such as a hex value without a leading #.
                            indicator.setTextColor(Color.parseColor((String) colors.get(i)));
                            View line = OptionView.findViewById(R.id.line);
                            // Hides the divider under the last option only; with three labels,
                            // rows 0 and 1 keep their line.
                            if(i == labels.size() - 1){
                                line.setVisibility(View.GONE);
                            }
                            // The listener captures the row index i rather than the label text.
                            indicator.setOnClickListener(new BottomOptionClickListener(this, i));
                            ((LinearLayout) binding.iconRight).addView(OptionView);
                        }
                        binding.valueTop.setOnClickListener(new DismissBottomOptionClickListener(this));
                        return;
                    }
                }
            }
        }
        // 布局中缺少必需的视图
        String resourceName = popupImplView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.popup_list;
    }

    public interface OptionCallback{
        void onOptionSelected(int i);
    }

}
