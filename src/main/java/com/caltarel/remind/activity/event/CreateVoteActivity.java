/*
 * Screen for composing a vote, made up of a title field, a list of numbered option rows that can
 * grow or shrink, and a horizontal strip of selected friends. onCreate finds every required view,
 * reads an optional VoteData ("data") that prefills the title and a GroupInfo ("number"), and
 * wires the header, the title watcher and the click listeners. It then seeds the friend strip with
 * a single null entry and adds two empty option rows. Friend choices arrive as event id 2 on the
 * event bus, which rebuilds selectedFriendIds, the count label and the strip. Option rows are the
 * children of cardA, and the number each row displays is the only record of its position, so
 * removing a row renumbers all the rows that remain.
 */
package com.caltarel.remind.activity.event;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.remind.listener2.BaseActivity;

import com.caltarel.remind.R;
import com.caltarel.remind.bean.EventData;
import com.caltarel.remind.bean.GroupInfo;
import com.caltarel.remind.bean.event.VoteData;
import com.caltarel.remind.bean.friend.FriendInfo;
import com.caltarel.remind.view.RoundLayout;

import app.ui.binding.ProfileBinding;
import app.ui.binding.RoundCardListBinding;
import app.view.helper.SpacingDecoration;
import app.event.EventBusHelper;
import app.event.EventSubscriber;
import adapter.FriendRemindAdapter;
import app.event.listener.CreateVoteContactClick;
import app.event.listener.CreateVoteDatePickerClick;
import app.event.listener.CreateVoteFinishClick;
import app.event.listener.CreateVoteRefreshClick;
import app.event.listener.CreateVoteSubmitClick;
import listener.CreateVoteTitleWatcher;
import app.statusbar.StatusBarUtils;
import app.view.finder.ViewFinder;

import java.util.ArrayList;
import java.util.Collection;

/**
 * 创建投票页面
 */
public class CreateVoteActivity extends BaseActivity implements EventSubscriber {

    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * Built in onCreate only after every lookup succeeds, and every other method reads its views
     * through it.
     */
    public RoundCardListBinding binding;

    /**
     * Non-null only when the screen was started with a "data" extra, in which case its name
     * prefills the title.
     */
    public VoteData editingVote;
    public GroupInfo groupInfo;
    public long voteId = 0L;

    /**
     * 选中的好友 ID 列表
     */
    public ArrayList selectedFriendIds = new ArrayList<>();

    /**
     * Despite its name, this adapter drives the horizontal selected-friends strip in recyclerView,
     * not the option rows in cardA.
     */
    public FriendRemindAdapter optionAdapter;

    @Override
    public void onEvent(EventData event) {
        // Event id 2 carries the full friend list with each friend's selection flag, and only this
        // id is handled.
        if (event.getEventId() == 2) {
            ArrayList<FriendInfo> dataList = new ArrayList<>(),
                    filterList = new ArrayList<>();
            int selectVoters = 0;
            // Cleared first so the id list reflects only this event's selections, and ids from an
            // earlier event cannot pile up.
            selectedFriendIds.clear();
            dataList.addAll((Collection<FriendInfo>) event.getData());
            for (FriendInfo item : dataList) {
                if (item.isSelect()) {
                    selectedFriendIds.add(item.getFriendId());
                    selectVoters++;
                    // The strip shows at most four selected friends, while the count covers all of
                    // them. For example, six selected friends give the label "6" and a strip of
                    // four friends plus the trailing null.
                    if (filterList.size() < 4) {
                        filterList.add(item);
                    }
                }
            }
            binding.labelA.setText(selectVoters + "");
            // Grey when nobody is selected and blue otherwise. An empty filterList means no
            // selection at all, because the first selected friend is always added to it.
            binding.labelA.setTextColor(filterList.size() == 0 ? Color.parseColor("#979797") : Color.parseColor("#7E96E9"));
            binding.actionImage.setColorFilter(filterList.size() == 0 ? Color.parseColor("#979797") : Color.parseColor("#7E96E9"));
            // A trailing null is appended, matching the single-null list set in onCreate, so the
            // strip always ends with that entry.
            filterList.add(null);
            optionAdapter.setItems(filterList);
        }
    }

    /**
     * Inflates one option row and appends it to cardA. Each row gets its 1-based number, a delete
     * handler that renumbers the rows, and a watcher that colours its indicator. labelB is then
     * updated to the row count.
     */
    public void addOptionView() {
        View optionView = LayoutInflater.from(this).inflate(2131493093, null);
        EditText optionEdit = optionView.findViewById(R.id.descDetail);
        RoundLayout stateView = optionView.findViewById(R.id.deleteView);
        RoundLayout rateBar = optionView.findViewById(R.id.rateBar);
        TextView indexText = optionView.findViewById(R.id.orderNum);
        // Computed before the row is added, so the number equals the row's 1-based position. With
        // two rows present, the new row shows "3".
        indexText.setText((((LinearLayout) binding.cardA).getChildCount() + 1) + "");
        stateView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The child index comes from the row's displayed number, so the numbers must
                // always match the positions. For example, deleting row "2" of three removes child
                // 1, and the loop below relabels the remaining rows "1" and "2".
                int _index = Integer.valueOf(indexText.getText().toString()) - 1;
                ((LinearLayout) binding.cardA).removeViewAt(_index);
                binding.labelB.setText("" + ((LinearLayout) binding.cardA).getChildCount());
                // Every remaining row is renumbered from its current index, which keeps later
                // deletions pointing at the right child.
                for (int i = 0; i < ((LinearLayout) binding.cardA).getChildCount(); i++) {
                    TextView textView = ((LinearLayout) binding.cardA).getChildAt(i).findViewById(R.id.orderNum);
                    textView.setText("" + (i + 1));
                }
            }
        });
        // Each row has its own watcher, bound to that row's field and indicator.
        optionEdit.addTextChangedListener(new CreateVoteTextWatcher(rateBar, optionEdit));
        ((LinearLayout) binding.cardA).addView(optionView);
        // labelB always shows the current number of option rows.
        binding.labelB.setText("" + ((LinearLayout) binding.cardA).getChildCount());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The lookups below run in order and stop at the first missing view. missingId always
        // holds the id just tried, so the throw at the end names it.
        View view = getLayoutInflater().inflate(2131492921, null, false);
        // 逐个查找布局中的控件，缺少任何一个都会抛出异常
        int missingId = 2131296583;
        TextView firstLabel = (TextView) ViewFinder.findChildViewById(view, 2131296583);
        if (firstLabel != null) {
            missingId = 2131296584;
            ImageView firstIcon = (ImageView) ViewFinder.findChildViewById(view, 2131296584);
            if (firstIcon != null) {
                missingId = 2131296647;
                EditText titleEdit = (EditText) ViewFinder.findChildViewById(view, 2131296647);
                if (titleEdit != null) {
                    missingId = 2131296853;
                    RoundLayout roundLayout = (RoundLayout) ViewFinder.findChildViewById(view, 2131296853);
                    if (roundLayout != null) {
                        missingId = 2131296901;
                        LinearLayout firstLayout = (LinearLayout) ViewFinder.findChildViewById(view, 2131296901);
                        if (firstLayout != null) {
                            missingId = 2131296983;
                            LinearLayout secondLayout = (LinearLayout) ViewFinder.findChildViewById(view, 2131296983);
                            if (secondLayout != null) {
                                missingId = 2131297065;
                                LinearLayout thirdLayout = (LinearLayout) ViewFinder.findChildViewById(view, 2131297065);
                                if (thirdLayout != null) {
                                    missingId = 2131297217;
                                    TextView secondLabel = (TextView) ViewFinder.findChildViewById(view, 2131297217);
                                    if (secondLabel != null) {
                                        missingId = 2131297218;
                                        ImageView secondIcon = (ImageView) ViewFinder.findChildViewById(view, 2131297218);
                                        if (secondIcon != null) {
                                            missingId = 2131297224;
                                            TextView thirdLabel = (TextView) ViewFinder.findChildViewById(view, 2131297224);
                                            if (thirdLabel != null) {
                                                missingId = 2131297347;
                                                RecyclerView memberList = (RecyclerView) ViewFinder.findChildViewById(view, 2131297347);
                                                if (memberList != null) {
                                                    missingId = 2131297489;
                                                    View titleView = ViewFinder.findChildViewById(view, 2131297489);
                                                    if (titleView != null) {
                                                        ProfileBinding header = ProfileBinding.bind(titleView);
                                                        LinearLayout root = (LinearLayout) view;
                                                        binding = new RoundCardListBinding(root, firstLabel, firstIcon, titleEdit,
                                                                roundLayout, firstLayout, secondLayout, thirdLayout, secondLabel,
                                                                secondIcon, thirdLabel, memberList, header);
                                                        setContentView(root);
                                                        new EventBusHelper().addListener(this);
                                                        StatusBarUtils.setTransparent(this);
                                                        StatusBarUtils.setLightStatusBar(getWindow(), true);
                                                        // Both extras are optional as far as this method is
                                                        // concerned, and a missing "data" extra just leaves
                                                        // the title empty.
                                                        editingVote = (VoteData) getIntent().getSerializableExtra("data");
                                                        groupInfo = (GroupInfo) getIntent().getSerializableExtra("number");
                                                        // cardB is hidden when the prefilled title is
                                                        // non-empty and shown when it is empty.
                                                        if (editingVote != null) {
                                                            ((EditText) binding.subtitleText).setText(editingVote.getName());
                                                            ((LinearLayout) binding.cardB).setVisibility(
                                                                    ((EditText) binding.subtitleText).getText().length() > 0
                                                                            ? View.GONE : View.VISIBLE);
                                                        }
                                                        ((ProfileBinding) binding.adapter).labelText.setText("创建新问卷");
                                                        ((ProfileBinding) binding.adapter).infoLayout.setOnClickListener(new CreateVoteFinishClick(this));
                                                        ((ProfileBinding) binding.adapter).valueText.setText("完成");
                                                        ((ProfileBinding) binding.adapter).titleRelative.setVisibility(View.VISIBLE);
                                                        ((ProfileBinding) binding.adapter).titleRelative.setOnClickListener(new CreateVoteSubmitClick(this));
                                                        ((EditText) binding.subtitleText).addTextChangedListener(new CreateVoteTitleWatcher(this));
                                                        // The remaining taps are handled by separate
                                                        // listener classes that receive this activity.
                                                        binding.cardLayout.setOnClickListener(new CreateVoteRefreshClick(this));
                                                        ((LinearLayout) binding.contentLayout).setOnClickListener(new CreateVoteDatePickerClick(this));
                                                        optionAdapter = new FriendRemindAdapter(2131493092, 1);
                                                        // A horizontal layout, so the selected friends
                                                        // appear in one row.
                                                        binding.recyclerView.setLayoutManager(new LinearLayoutManager(CreateVoteActivity.this,
                                                                LinearLayoutManager.HORIZONTAL, false));
                                                        binding.recyclerView.addItemDecoration(new SpacingDecoration(14, false));
                                                        binding.recyclerView.setAdapter(optionAdapter);
                                                        optionAdapter.setOnItemClickListener(new CreateVoteContactClick(this));
                                                        // Before any friend is chosen, the strip holds only
                                                        // a single null entry.
                                                        ArrayList<FriendInfo> optionList = new ArrayList<FriendInfo>();
                                                        optionList.add(null);
                                                        optionAdapter.setItems(optionList);
                                                        // The screen starts with two empty option rows, so
                                                        // labelB reads "2" and the rows are numbered 1 and
                                                        // 2.
                                                        addOptionView();
                                                        addOptionView();
                                                        return;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups above returned null.
        throw new NullPointerException("Missing required view with ID: "
                .concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the addListener call in onCreate.
        new EventBusHelper().removeListener(this);
    }
}
