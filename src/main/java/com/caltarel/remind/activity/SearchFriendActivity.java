/*
 * Friend search screen: it opens with an enter animation and closes with a matching exit
 * animation, receives the friend list in the "Data" extra, shows the keyboard after a short delay
 * and lists matches in a RecyclerView. Typing goes to FriendSearchWatcher and taps on results go
 * to SearchResultClickListener. friends and adapter are public fields on the activity that these
 * listeners receive.
 */
package com.caltarel.remind.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.remind.listener2.BaseActivity;
import app.remind.listener2.DispatchingClickListener;
import app.remind.listener2.SearchCloseClickListener;
import app.remind.listener2.SearchResultClickListener;
import app.remind.listener2.FriendSearchWatcher;
import app.remind.listener2.ShowKeyboardRunnable;
import app.ui.binding.BindMobileBinding;

import com.caltarel.remind.bean.friend.FriendInfo;

import app.search.FriendSearchAdapter;

import app.statusbar.StatusBarUtils;

import app.view.finder.ViewFinder;

import java.util.ArrayList;

public class SearchFriendActivity extends BaseActivity {

    public BindMobileBinding binding;
    public FriendSearchAdapter adapter;
    /**
     * Friend list from the "Data" extra; null when the extra is absent.
     */
    public ArrayList<FriendInfo> friends;

    /**
     * The exit animation is set after super.finish so it applies to this closing transition,
     * pairing with the enter animation in onCreate.
     */
    @Override
    public final void finish() {
        super.finish();
        overridePendingTransition(0, com.caltarel.remind.R.anim.out_activity_not_anim);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only an enter animation is given; 0 leaves the outgoing screen with none.
        overridePendingTransition(com.caltarel.remind.R.anim.in_activity_not_anim, 0);

        View view = getLayoutInflater().inflate(2131492971, null, false);
        // missingId names the view whose lookup failed when the nesting falls through to the
        // exception at the end.
        int missingId = 2131296429;
        TextView actionText = (TextView) ViewFinder.findChildViewById(view, 2131296429);
        if (actionText != null) {
            missingId = 2131296431;
            ImageView leftIcon = (ImageView) ViewFinder.findChildViewById(view, 2131296431);
            if (leftIcon != null) {
                missingId = 2131296673;
                EditText searchInput = (EditText) ViewFinder.findChildViewById(view, 2131296673);
                if (searchInput != null) {
                    missingId = 2131296818;
                    ImageView rightIcon = (ImageView) ViewFinder.findChildViewById(view, 2131296818);
                    if (rightIcon != null) {
                        missingId = 2131296874;
                        LinearLayout searchLayout = (LinearLayout) ViewFinder.findChildViewById(view, 2131296874);
                        if (searchLayout != null) {
                            missingId = 2131297337;
                            RecyclerView resultList = (RecyclerView) ViewFinder.findChildViewById(view, 2131297337);
                            if (resultList != null) {
                                binding = new BindMobileBinding((LinearLayout) view, actionText, leftIcon, searchInput,
                                        rightIcon, searchLayout, resultList);
                                setContentView(binding.getRoot());

                                StatusBarUtils.setTransparent(this);
                                StatusBarUtils.setLightStatusBar(getWindow(), true);

                                // Unchecked cast of the serialized extra to a list of FriendInfo.
                                friends = (ArrayList<FriendInfo>) getIntent().getSerializableExtra("Data");

                                // The keyboard runnable runs 200 ms later on the activity's
                                // handler, not during onCreate.
                                getHandler().postDelayed(new ShowKeyboardRunnable(this), 200L);

                                // 设置结果列表
                                adapter = new FriendSearchAdapter(false);
                                ((RecyclerView) binding.resultList).setLayoutManager(new LinearLayoutManager(this));
                                ((RecyclerView) binding.resultList).setAdapter(adapter);
                                adapter.setOnItemClickListener(new SearchResultClickListener(this));

                                // 搜索框监听
                                ((EditText) binding.searchInput).addTextChangedListener(new FriendSearchWatcher(this));

                                // Close and back each get their own listener; the back icon uses
                                // the dispatching listener with case 0.
                                binding.closeButton.setOnClickListener(new SearchCloseClickListener(this));
                                ((ImageView) binding.backButton).setOnClickListener(new DispatchingClickListener(this, 0));
                                return;
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a required view is missing; the resource name identifies it in the
        // crash.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }


}
