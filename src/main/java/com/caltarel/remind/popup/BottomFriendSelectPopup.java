/*
 * Bottom sheet for selecting several friends from a list that the caller passes in. onCreate
 * validates seven child views, builds a QrScanBinding, and shows either the remove bar or the add
 * bar depending on showRemove. It then fills a FriendSearchAdapter with the given friends.
 * updateButtons recounts the selected entries after each change and broadcasts their IDs on the
 * event bus. It also refreshes the select-all icon, the selected state of both bars and their
 * labels. The item, root and bar listeners all receive this popup.
 */
package com.caltarel.remind.popup;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import app.event.EventBusHelper;
import app.friend2.AddFriendBackClickListener;
import app.popup.listeners.FriendSelectItemClickListener;
import app.screen.ScreenUtil;
import app.search.FriendSearchAdapter;
import app.ui.binding.QrScanBinding;
import app.view.finder.ViewFinder;
import com.lihang.ShadowLayout;
import com.lxj.xpopup.core.BottomPopupView;
import com.caltarel.remind.R;
import com.caltarel.remind.bean.EventData;
import com.caltarel.remind.bean.friend.FriendInfo;
import com.caltarel.remind.view.RoundLinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 底部好友选择弹框，多选
 */
public class BottomFriendSelectPopup extends BottomPopupView {

    public FriendSelectCallback callback;
    /**
     * Chooses which action bar is visible in onCreate; the two bars are always set to opposite
     * visibilities.
     */
    public boolean showRemove = true;

    public QrScanBinding binding;

    /**
     * The constructor assigns the caller's list reference directly, and onCreate hands it to the
     * adapter.
     */
    public List<FriendInfo> items = new ArrayList<>();
    public FriendSearchAdapter adapter;
    /**
     * True when every adapter row is selected; recomputed on each updateButtons call.
     */
    public boolean allSelected = true;

    public BottomFriendSelectPopup(Activity activity, boolean showRemove, List<FriendInfo> friends, FriendSelectCallback callback){
        super(activity);
        this.showRemove = showRemove;
        this.items = friends;
        this.callback = callback;
    }

    @Override
    public final void onCreate() {
        View popupImplView = getPopupImplView();
        int missingId = 2131296419;
        ShadowLayout shadowLayout = (ShadowLayout) ViewFinder.findChildViewById(popupImplView, 2131296419);
        if (shadowLayout != null) {
            missingId = 2131296482;
            ShadowLayout secondShadowLayout = (ShadowLayout) ViewFinder.findChildViewById(popupImplView, 2131296482);
            if (secondShadowLayout != null) {
                missingId = 2131296820;
                ImageView iconView = (ImageView) ViewFinder.findChildViewById(popupImplView, 2131296820);
                if (iconView != null) {
                    missingId = 2131296948;
                    LinearLayout linearLayout = (LinearLayout) ViewFinder.findChildViewById(popupImplView, 2131296948);
                    if (linearLayout != null) {
                        missingId = 2131297337;
                        RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildViewById(popupImplView, 2131297337);
                        if (recyclerView != null) {
                            missingId = 2131297524;
                            TextView textView = (TextView) ViewFinder.findChildViewById(popupImplView, 2131297524);
                            if (textView != null) {
                                missingId = 2131297638;
                                TextView secondTextView = (TextView) ViewFinder.findChildViewById(popupImplView, 2131297638);
                                if (secondTextView != null) {
                                    binding = new QrScanBinding((RoundLinearLayout) popupImplView, shadowLayout,
                                            secondShadowLayout, iconView, linearLayout, recyclerView, textView, secondTextView);
                                    // shadowLayout is shown when showRemove is true and middleBar
                                    // is shown otherwise, so only one action bar is visible.
                                    shadowLayout.setVisibility(showRemove? View.VISIBLE: View.GONE);
                                    ((ShadowLayout) binding.middleBar).setVisibility(showRemove? View.GONE: View.VISIBLE);
                                    ((ShadowLayout) binding.bottomBar).setSelected(true);
                                    ((ShadowLayout) binding.middleBar).setSelected(true);
                                    adapter = new FriendSearchAdapter(true);
                                    ((SimpleItemAnimator) ((RecyclerView) binding.contentLayout).getItemAnimator()).setSupportsChangeAnimations(false);
                                    ((RecyclerView) binding.contentLayout).setLayoutManager(new LinearLayoutManager(getContext()));
                                    ((RecyclerView) binding.contentLayout).setAdapter(adapter);
                                    adapter.setOnItemClickListener(new FriendSelectItemClickListener(this));
                                    adapter.setList(items);
                                    // Run once after filling the adapter so the labels, icon and
                                    // bar states reflect selections already set on the incoming
                                    // friends.
                                    updateButtons();
                                    binding.rootLayout.setOnClickListener(new AddFriendBackClickListener(this, 14));
                                    ((ShadowLayout) binding.bottomBar).setOnClickListener(new FriendSelectConfirmListener(this));
                                    ((ShadowLayout) binding.middleBar).setOnClickListener(new FriendSelectSubmitListener(this));
                                    return;
                                }
                            }
                        }
                    }
                }
            }
        }
        // 布局中缺少必需的视图
        String resourceName = popupImplView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Walks the adapter's current data, counting selected entries and appending each friend ID
     * followed by a comma; for example, selected IDs a and b give "a,b," with a count of 2.
     */
    public final void updateButtons(){
        StringBuilder builder = new StringBuilder();
        int count = 0;
        for(FriendInfo info: adapter.getData()){
            if(info.isSelect()){
                count = count + 1;
                builder.append(info.getFriendId()).append(",");
            }
        }
        // Event code 91 carries the ID string, which ends with a trailing comma when anything is
        // selected and is empty when nothing is.
        new EventBusHelper().dispatch(new EventData(91, builder.toString()));
        // Compares the count against getItemCount(); for example, 3 selected out of 3 rows sets
        // allSelected and shows the pressed select-all icon.
        allSelected = count == adapter.getItemCount();
        // Both bars become selected once anything is chosen, and the labels gain the count; for
        // example, 2 selected shows 添加(2) and 移除(2), while 0 shows the bare labels.
        binding.iconImage.setImageResource(count == adapter.getItemCount()? R.mipmap.round_choose_pr: R.mipmap.round_choose_nor);
        ((ShadowLayout) binding.bottomBar).setSelected(count != 0);
        ((ShadowLayout) binding.middleBar).setSelected(count != 0);
        ((TextView) binding.rightPanel).setText(count == 0? "添加":"添加("+ count +")");
        ((TextView) binding.leftPanel).setText(count == 0? "移除":"移除("+ count +")");
    }

    public interface FriendSelectCallback {
        /**
         * Receives the user IDs as a list, whereas updateButtons itself only emits a comma-joined
         * string on the event bus.
         */
        void onFriendsSelected(List<String> userIds);
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.popup_add_friend;
    }

    @Override
    public int getMaxHeight() {
        // Caps the sheet at 80% of screen height; for example, a 2000 px screen gives 1600 px.
        return (int) (ScreenUtil.getScreenHeight(getContext())*0.8f);
    }
}
