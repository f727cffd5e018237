/*
 * Lists the members of the GroupInfo passed as the "data" intent extra in a vertical RecyclerView.
 * The title shows the member count, and the adapter receives the creator's id. The right-hand
 * action text depends on whether the logged-in user is the creator, and its click goes to
 * TeamLeaveListener.
 */
package com.caltarel.remind.activity.event;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.statusbar.StatusBarUtils;

import app.common.RemindUtils;

import app.remind.adapter.MemberAdapter;
import app.remind.listener2.BaseActivity;

import viewbinding.ActivityEventNumberBinding;

import com.caltarel.remind.bean.GroupInfo;

import app.event.listener.NumberCloseListener;
import app.event.listener.TeamLeaveListener;

public class EventNumberActivity extends BaseActivity {

    public ActivityEventNumberBinding binding;

    public MemberAdapter adapter;

    public GroupInfo groupInfo;
    public boolean isOwner = false;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityEventNumberBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        StatusBarUtils.setTransparent(this);
        StatusBarUtils.setLightStatusBar(getWindow(), true);

        adapter = new MemberAdapter();
        binding.memberList.setLayoutManager(new LinearLayoutManager(this));
        binding.memberList.setAdapter(adapter);

        groupInfo = (GroupInfo) getIntent().getSerializableExtra("data");
        if (groupInfo != null) {
            binding.includedLayout.labelText.setText("活动成员（"
                    + groupInfo.getUserInfoDtoList().size() + "）");
            // The adapter gets the creator's id before the list is set.
            adapter.currentUserId = groupInfo.getCreateUser();
            adapter.setList(groupInfo.getUserInfoDtoList());
            // The ownership check uses the same creator id that was handed to the adapter.
            if (groupInfo.getCreateUser().equals(RemindUtils.currentLogin.getId())) {
                isOwner = true;
            }
        }

        // With no extra, the title has no count and isOwner stays false, so the non-owner action
        // text is shown.
        if (groupInfo == null) {
            binding.includedLayout.labelText.setText("活动成员");
        }
        String rightText = isOwner ? "解散" : "退出";
        binding.includedLayout.valueText.setText(rightText);
        binding.includedLayout.titleRelative.setVisibility(View.VISIBLE);

        binding.includedLayout.titleRelative.setOnClickListener(new TeamLeaveListener(this));
        binding.includedLayout.infoLayout.setOnClickListener(new NumberCloseListener(this));
    }
}
