/*
 * A bottom bar that keeps a list of chosen friends, shows each one as an avatar chip, and exposes
 * one button that either adds or removes them. setData or setSelectedData rebuild `selected` from
 * FriendItem rows and then call refreshView, which redraws the chips and updates the label and
 * selected state of the active button. The three listeners attached in the constructor read this
 * view's public fields when clicked. The chip row opens a friend picker, the add button sends ids
 * to `callback`, and the remove button first shows a confirmation popup. setViewType chooses which
 * button refreshView updates, so call it before loading data.
 */
package com.caltarel.remind.view.label;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.common.AppContext;
import app.ui.binding.ProgressFormBinding;
import com.bumptech.glide.load.resource.gif.GifOptions;
import com.caltarel.remind.bean.friend.FriendItem;
import com.lxj.xpopup.core.PopupInfo;
import app.util.AppUtils;

import com.bumptech.glide.Glide;
import com.lihang.ShadowLayout;
import com.lxj.xpopup.core.BasePopupView;
import com.caltarel.remind.R;
import com.caltarel.remind.bean.friend.FriendInfo;
import com.caltarel.remind.popup.BottomFriendSelectPopup;
import com.caltarel.remind.popup.BottomOptionPopup;

import java.util.ArrayList;
import java.util.List;

import app.view.finder.ViewFinder;

public class BottomSelectView extends LinearLayout {
    public ProgressFormBinding binding;
    public boolean addMode = true;//是添加联系人 false是移除
    /**
     * When non-null, refreshView shows this label instead of the default one and still appends the
     * count, for example "Done(2)".
     */
    public String btnText;

    /**
     * Holds the last list passed to setData or setSelectedData. Only `selected` is read from it
     * afterwards.
     */
    public List<FriendItem> items = new ArrayList<>();
    public SelectCallback callback;
    /**
     * Cleared and refilled on each data load. Its order sets both the chip order and the order of
     * ids that getIds returns. The same list is handed to the friend picker.
     */
    public ArrayList<FriendInfo> selected = new ArrayList<>();
    /**
     * When true, ConfirmClickListener fires even while the add button is not selected, so
     * `callback` can receive an empty id list.
     */
    public boolean defaultClick = false;

    public BottomSelectView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // attachToRoot is true, so the inflated children become children of this view and the
        // lookups below can search `this`.
        LayoutInflater.from(context).inflate(R.layout.view_progress_form, this, true);
        // missingId is set before each lookup so the exception below names the first view that was
        // not found. The binding is built only when all six lookups succeed.
        int missingId = 2131296419;
        ShadowLayout shadowLayout1 = (ShadowLayout) ViewFinder.findChildViewById(this, 2131296419);
        if (shadowLayout1 != null) {
            missingId = 2131296482;
            ShadowLayout shadowLayout2 = (ShadowLayout) ViewFinder.findChildViewById(this, 2131296482);
            if (shadowLayout2 != null) {
                missingId = 2131296866;
                LinearLayout linearLayout1 = (LinearLayout) ViewFinder.findChildViewById(this, 2131296866);
                if (linearLayout1 != null) {
                    missingId = 2131296948;
                    LinearLayout linearLayout2 = (LinearLayout) ViewFinder.findChildViewById(this, 2131296948);
                    if (linearLayout2 != null) {
                        missingId = 2131297524;
                        TextView textView1 = (TextView) ViewFinder.findChildViewById(this, 2131297524);
                        if (textView1 != null) {
                            missingId = 2131297638;
                            TextView textView2 = (TextView) ViewFinder.findChildViewById(this, 2131297638);
                            if (textView2 != null) {
                                // binding must exist before any click, because
                                // ConfirmClickListener and RemoveClickListener read its views
                                // every time they run.
                                binding = new ProgressFormBinding(this, shadowLayout1, shadowLayout2,
                                        linearLayout1, linearLayout2, textView1, textView2);
                                // 点击事件
                                linearLayout2.setOnClickListener(new FriendSelectClickListener(this));
                                binding.shadowLayout.setOnClickListener(new ConfirmClickListener(this));
                                binding.editA.setOnClickListener(new RemoveClickListener(this));
                                // Returning here skips the throw. The code only reaches the throw
                                // when a lookup returned null.
                                return;
                            }
                        }
                    }
                }
            }
        }
        String resourceName = getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
    
    //popup弹窗
    public BottomFriendSelectPopup popup;

    /**
     * Shows a popup with one option. Picking it runs RemoveOptionCallback with the given ids,
     * which may be the picker's result rather than the current `selected` list.
     */
    public static void showRemoveOptions(BottomSelectView selectView, List<String> ids) {
        // 显示自定义弹窗
        ArrayList<String> options = new ArrayList<>();
        ArrayList<String> colors = new ArrayList<>();
        options.add("从标签中移除联系人");
        // colors is built alongside options, with one entry for each option at the same index.
        colors.add("#FF6259");
        AppContext.getCurrentActivity();
        PopupInfo popupOptions = new PopupInfo();
        BasePopupView optionPopup = new BottomOptionPopup(AppContext.getCurrentActivity(), null, options, colors,
                new RemoveOptionCallback(selectView, ids));
        optionPopup.popupInfo = popupOptions;
        optionPopup.show();
    }

    /**
     * Only one of the two buttons is shown. This method does not call refreshView, so the newly
     * shown button keeps its old label and selected state until the next refresh.
     */
    public void setViewType(boolean isAdd) {
        addMode = isAdd;
        binding.shadowLayout.setVisibility(isAdd ? VISIBLE : GONE);
        binding.editA.setVisibility(isAdd ? GONE : VISIBLE);

    }

    /**
     * Builds the ids in the order of `selected` and keeps duplicates. An empty selection gives an
     * empty list.
     */
    private List<String> getIds() {
        List<String> ids = new ArrayList<>();
        // 获取选中的联系人ID集合
        for (FriendInfo friend : selected) {
            ids.add(friend.getFriendId());
        }
        return ids;
    }

    /**
     * getIds is private, so the listener classes in this package call this static method instead.
     */
    public static List<String> idsOf(BottomSelectView selectView) {
        return selectView.getIds();
    }

    /**
     * Rebuilds the view from scratch each time. It removes every chip and inflates one per
     * selected friend, so calling it twice does not duplicate chips.
     */
    public final void refreshView() {
        // 刷新界面
        binding.imageView.setVisibility(selected.size() == 0 ? INVISIBLE : VISIBLE);
        ((LinearLayout) binding.editB).removeAllViews();
        for (int i = 0; i < selected.size(); i++) {
            // The chip is inflated without a parent, so its margin is set on the inner
            // contentView, whose layout params come from the chip layout.
            View v = LayoutInflater.from(getContext()).inflate(R.layout.item_chip_asset_list, null);
            ImageView imageView = v.findViewById(R.id.imageView3);
            RelativeLayout layout = v.findViewById(R.id.contentView);
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) layout.getLayoutParams();
            // The first chip gets no left margin and each later chip gets 8dp. For three friends
            // the left margins are 0, 8dp and 8dp.
            params.setMargins(i == 0 ? 0 : AppUtils.dpToPx(8), 0, 0, 0);
            layout.setLayoutParams(params);

            //添加到父控件
            ((LinearLayout) binding.editB).addView(v);
            // Glide is tied to the current activity. GIF animation is turned off, so animated
            // avatars show a still frame.
            Glide.with(AppContext.getCurrentActivity())
                    .load(selected.get(i).getHeadPic())
                    .centerCrop()
                    .set(GifOptions.DISABLE_ANIMATION, Boolean.TRUE)
                    .into(imageView);
        }
        // Example: in add mode, with btnText null and three friends selected, the label reads
        // "添加(3)". With nothing selected it reads just "添加".
        String text = addMode ? "添加" : "移除";
        if (this.btnText != null) {
            text = btnText;
        }
        if (addMode) {
            // The listeners ignore taps while the button's selected state is false, so an empty
            // selection disables the button.
            binding.shadowLayout.setSelected(selected.size() > 0);
            ((TextView) binding.labelView).setText((selected.size() == 0 ? text : (text + "("+selected.size()+")")));
        } else {
            binding.editA.setSelected(selected.size() > 0);
            ((TextView) binding.adapter).setText((selected.size() == 0 ? text : (text + "("+selected.size()+")")));
        }
    }

    // 按ID选中联系人
    public final void setSelectedData(List<FriendItem> items, ArrayList<String> ids) {
        // Selects the friend rows whose id appears in ids. ids.contains scans the whole list, so
        // the cost grows as rows × ids. Friends that are not in ids keep whatever select flag they
        // already had.
        this.items = items;
        selected.clear();
        // 加载数据
        for (FriendItem item : items) {
            // Only rows with itemType 2 are read as friends. All other row types are skipped.
            if (item.itemType == 2) {
                if (ids.contains(item.friend.getFriendId())) {
                    FriendInfo friend = item.friend;
                    friend.setSelect(true);
                    selected.add(friend);
                }
            }
        }
        refreshView();
    }

    //选中联系人列表
    public void setData(List<FriendItem> items) {
        // Works like setSelectedData, except that it selects rows whose own `checked` flag is 1
        // instead of matching against an id list.
        this.items = items;
        selected.clear();
        // 加载数据
        for (FriendItem item : items) {
            if (item.itemType == 2) {
                if (item.checked == 1) {
                    FriendInfo friend = item.friend;
                    friend.setSelect(true);
                    selected.add(friend);
                }
            }
        }
        refreshView();
    }

    //回调接口
    public interface SelectCallback {
        /**
         * Receives friend ids from three places: the add button, the picker in add mode, and the
         * remove confirmation.
         */
        void onSelected(List<String> userIds);
    }

    public void setSelectCallback(SelectCallback callback) {
        this.callback = callback;
    }

    public void setBtnTextStr(String text) {
        this.btnText = text;
    }

    public void setDefaultClick(boolean b) {
        this.defaultClick = b;
    }
}
