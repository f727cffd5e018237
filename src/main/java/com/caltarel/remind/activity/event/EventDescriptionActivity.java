/*
 * Shows the event description screen. onCreate inflates the layout, checks for the text field,
 * divider and title bar, fills the text from the intent and decides whether it can be edited. The
 * "data" extra is applied first and the "info" extra's description after it, so an EventInfo wins
 * when both are given. saveAndClose sends bus event 5, then event 3 carrying the current text,
 * which EventCreateActivity stores as its description, and then finishes the screen.
 */
package com.caltarel.remind.activity.event;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.caltarel.remind.bean.EventData;
import com.caltarel.remind.bean.event.EventInfo;

import app.event.EventBusHelper;

import app.ui.binding.PopupDateSelectBinding;

import app.ui.binding.ProfileBinding;

import app.remind.listener2.BaseActivity;

import app.event.listener.EventDescriptionSubmitClick;
import app.event.listener.EventDescriptionFinishClick;

import app.common.RemindUtils;

import app.statusbar.StatusBarUtils;

import app.view.finder.ViewFinder;

public class EventDescriptionActivity extends BaseActivity {

    public PopupDateSelectBinding binding;
    public EventInfo eventInfo;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(2131492931, null, false);
        // id tracks the current lookup, so the exception after the nested checks names the view
        // that was null.
        int id = 2131296634;
        EditText content = (EditText) ViewFinder.findChildViewById(view, id);
        if (content != null) {
            id = 2131297113;
            View divider = ViewFinder.findChildViewById(view, id);
            if (divider != null) {
                id = 2131297489;
                View titleView = ViewFinder.findChildViewById(view, id);
                if (titleView != null) {
                    ProfileBinding titleBar = ProfileBinding.bind(titleView);
                    binding = new PopupDateSelectBinding((LinearLayout) view, content, divider, titleBar, 1);
                    setContentView(binding.getRoot());
                    StatusBarUtils.setTransparent(this);
                    StatusBarUtils.setLightStatusBar(getWindow(), true);

                    String data = getIntent().getStringExtra("data");
                    // getSerializableExtra returns null when no "info" extra was added, and that
                    // selects the always-editable branch below.
                    eventInfo = (EventInfo) getIntent().getSerializableExtra("info");
                    if (data != null) {
                        ((EditText) binding.content).setText(data);
                    }

                    // Runs after the data extra, so it overwrites that text when both are present.
                    if (eventInfo != null) {
                        ((EditText) binding.content).setText(eventInfo.getDes());
                    }

                    ((ProfileBinding) binding.titleBar).labelText.setText("介绍");

                    // With an EventInfo, these settings change only for its creator. For anyone
                    // else, the title action, enabled state, hint and divider stay as the layout
                    // was inflated.
                    if (eventInfo != null) {
                        // RemindUtils.currentLogin must be set before this screen opens.
                        if (eventInfo.getCreateUserId().equals(RemindUtils.currentLogin.getId())) {
                            ((ProfileBinding) binding.titleBar).titleRelative.setVisibility(View.VISIBLE);
                            ((EditText) binding.content).setEnabled(true);
                            ((EditText) binding.content).setHint("输入你想介绍该活动的内容");
                            ((View) binding.divider).setVisibility(View.VISIBLE);
                        }
                    } else {
                        // 默认备注状态为可编辑
                        ((ProfileBinding) binding.titleBar).titleRelative.setVisibility(View.VISIBLE);
                        ((EditText) binding.content).setEnabled(true);
                        ((EditText) binding.content).setHint("输入你想介绍该活动的内容");
                        ((View) binding.divider).setVisibility(View.VISIBLE);
                    }

                    ((ProfileBinding) binding.titleBar).valueText.setText("完成");
                    ((ProfileBinding) binding.titleBar).titleRelative.setOnClickListener(new EventDescriptionSubmitClick(this));
                    ((ProfileBinding) binding.titleBar).infoLayout.setOnClickListener(new EventDescriptionFinishClick(this));
                    return;
                }
            }
        }
        // Reached only when one of the nested lookups returned null.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static void saveAndClose(EventDescriptionActivity activity) {
        // Event 5 goes out before event 3, so subscribers get it first. The text then follows as
        // event 3, and only after both are sent does the screen finish.
        new EventBusHelper().dispatch(new EventData(5));
        new EventBusHelper().dispatch(new EventData(3, ((EditText) activity.binding.content).getText().toString()));
        activity.finish();
    }
}
