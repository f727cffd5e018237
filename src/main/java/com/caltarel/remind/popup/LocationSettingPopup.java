/*
 * Bottom sheet that shows two friend lists from the shared location setting, the vague list and
 * the freeze list, each as up to three avatars plus a count. onCreate binds the views, registers
 * the popup for events, wires five rows to click handlers and then fills both lists; onDismiss
 * unregisters it. refreshFriendLists reads RemindUtils.instance.locationSetting and
 * RemindUtils.instance.friends. It runs again on each event with ID 19, so the two public friend
 * lists hold what was last drawn. The sheet's height is capped at 70% of the screen height.
 */
package com.caltarel.remind.popup;

import android.app.Activity;
import android.content.Context;
import android.text.SpannableString;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.util.AppUtils;
import app.screen.ScreenUtil;
import app.view.finder.ViewFinder;
import app.ui.binding.AboutBinding;
import app.ui.binding.CardBinding;
import app.event.EventBusHelper;
import app.event.EventSubscriber;
import app.popup.listeners.LocationFreezeBlurOpenClick;
import app.popup.listeners.LocationFreezeBlurOpenClick2;
import app.popup.listeners.LocationMapOpenClick;
import app.popup.listeners.LocationPrivacyOpenClick;

import com.bumptech.glide.Glide;
import com.lxj.xpopup.core.BottomPopupView;
import com.caltarel.remind.R;
import com.caltarel.remind.bean.EventData;
import com.caltarel.remind.bean.friend.FriendInfo;
import com.caltarel.remind.bean.location.LocationSetting;
import com.caltarel.remind.database.PointLogUpload;
import com.caltarel.remind.http.BaseApi;
import com.caltarel.remind.http.RetrofitApiFactory;
import com.caltarel.remind.http.RxUtils;
import com.caltarel.remind.view.RoundLayout;

import java.util.ArrayList;
import java.util.List;

import app.common.RemindUtils;
import remind.data.AppContextProvider;

public class LocationSettingPopup extends BottomPopupView implements EventSubscriber {
    public CardBinding binding;
    public Activity activity;

    /**
     * Friends matched by the last refresh, in the order of RemindUtils.instance.friends. Both
     * lists start empty, and refreshFriendLists replaces them rather than appending to them.
     */
    public ArrayList<FriendInfo> freezeFriends = new ArrayList<>();
    public ArrayList<FriendInfo> vagueFriends = new ArrayList<>();

    /**
     * The context must be an Activity; any other Context makes this cast throw ClassCastException.
     */
    public LocationSettingPopup(Context context) {
        super(context);
        activity = (Activity) context;
    }

    private void setLocationSetting(LocationSetting setting) {
        remind.data.RemindUtils.savePointLog(AppContextProvider.getRealm(), new PointLogUpload(Integer.valueOf(RemindUtils.locationSettingPointId), Integer.valueOf(0), System.currentTimeMillis()));
        setting.setSign(RemindUtils.generateSign(setting));
        RetrofitApiFactory.createApi(BaseApi.class).updateLocationSetting(setting)
                .compose(RxUtils.rxSchedulerHelper())
                .compose(RxUtils.handleResult())
                .subscribe(new SettingSaveObserver(setting));
    }

    /**
     * Redraws both avatar rows from the current location setting and stores the matched friends.
     * If no setting is loaded yet, nothing is drawn and both lists keep their old contents. The
     * casts to ArrayList hold because showFriendAvatars returns an ArrayList on both of its paths.
     * This method reads binding, so it must not run before onCreate has built it.
     */
    public final void refreshFriendLists() {
        LocationSetting setting = RemindUtils.instance.locationSetting;
        if (setting != null) {
            List<String> vagueList = setting.getVagueList();
            vagueFriends = (ArrayList<FriendInfo>) showFriendAvatars((AboutBinding) binding.valueText, vagueList);
            List<String> freezeList = RemindUtils.instance.locationSetting.getFreezeList();
            freezeFriends = (ArrayList<FriendInfo>) showFriendAvatars((AboutBinding) binding.tagRelative, freezeList);
        }
    }

    /**
     * Fills one avatar row and returns the friends whose IDs appear in targetFriendIds. The
     * returned order follows RemindUtils.instance.friends, not the ID list. IDs with no matching
     * friend are dropped without notice.
     */
    public final List<FriendInfo> showFriendAvatars(AboutBinding targetBinding, List<String> targetFriendIds) {
        // An empty ID list hides the whole row and returns a fresh empty list, so no avatar slot
        // or count label is touched.
        if (targetFriendIds.size() == 0) {
            targetBinding.countRow.setVisibility(GONE);
            return new ArrayList<>();
        }
        // The count label appears only when there are more than three IDs: 5 IDs show it with the
        // text 等5人, while 3 IDs hide it. The number comes from the ID list, not from the friends
        // matched, so it can be larger than the number of avatars drawn.
        targetBinding.countText.setVisibility(targetFriendIds.size() > 3 ? VISIBLE : GONE);
        SpannableString string = AppUtils.highlightText("等" + targetFriendIds.size() + "人", String.valueOf(targetFriendIds.size()));
        targetBinding.countText.setText(string);
        // The row is shown, then all three avatar slots are hidden so that none left over from an
        // earlier call survive. The loop below turns back on only the slots it fills.
        targetBinding.countRow.setVisibility(VISIBLE);
        ((RoundLayout) targetBinding.firstAvatarLayout).setVisibility(GONE);
        ((RoundLayout) targetBinding.secondAvatarLayout).setVisibility(GONE);
        ((RoundLayout) targetBinding.thirdAvatarLayout).setVisibility(GONE);

        ArrayList<FriendInfo> friendInfos = RemindUtils.instance.friends;
        ArrayList<FriendInfo> mineFriends = new ArrayList<>();
        // The inner break stops at the first matching ID, so each friend is added at most once,
        // even if its ID appears twice in the list.
        for (FriendInfo friendInfo : friendInfos) {
            for (String friendId : targetFriendIds) {
                if (friendId.equals(friendInfo.getFriendId())) {
                    mineFriends.add(friendInfo);
                    break;
                }
            }
        }

        // 处理头像显示
        for (int i = 0; i < mineFriends.size(); i++) {
            // Only the first three matches get an avatar; any further matches are still in the
            // returned list.
            if (i == 3) break; // 最多显示3个头像

            FriendInfo friend = mineFriends.get(i);
            switch (i) {
                case 0:
                    ((RoundLayout) targetBinding.firstAvatarLayout).setVisibility(VISIBLE);
                    Glide.with(getContext()).load(friend.getHeadPic()).into(targetBinding.firstAvatar);
                    break;
                case 1:
                    ((RoundLayout) targetBinding.secondAvatarLayout).setVisibility(VISIBLE);
                    Glide.with(getContext()).load(friend.getHeadPic()).into((ImageView) targetBinding.secondAvatar);
                    break;
                case 2:
                    ((RoundLayout) targetBinding.thirdAvatarLayout).setVisibility(VISIBLE);
                    Glide.with(getContext()).load(friend.getHeadPic()).into((ImageView) targetBinding.thirdAvatar);
                    break;
            }
        }

        return mineFriends;
    }

    /**
     * Only the event with ID 19 causes a redraw; every other event is ignored.
     */
    @Override
    public final void onEvent(EventData eventData) {
        if (eventData.getEventId() == 19) {
            refreshFriendLists();
        }
    }

    /**
     * Looks up the required views as a chain, each one only after the previous one was found. id
     * is set before each lookup, so when one comes back null the exception names that view.
     */
    @Override
    public final void onCreate() {
        View inflate = getPopupImplView();
        int id = 2131296868;
        LinearLayout layout = (LinearLayout) ViewFinder.findChildViewById(inflate, 2131296868);
        if (layout != null) {
            id = 2131296870;
            LinearLayout layout1 = (LinearLayout) ViewFinder.findChildViewById(inflate, 2131296870);
            if (layout1 != null) {
                id = 2131296871;
                View firstView = ViewFinder.findChildViewById(inflate, 2131296871);
                if (firstView != null) {
                    AboutBinding firstBinding = AboutBinding.bind(firstView);
                    id = 2131296927;
                    LinearLayout layout2 = (LinearLayout) ViewFinder.findChildViewById(inflate, 2131296927);
                    if (layout2 != null) {
                        id = 2131296928;
                        View secondView = ViewFinder.findChildViewById(inflate, 2131296928);
                        if (secondView != null) {
                            AboutBinding secondBinding = AboutBinding.bind(secondView);
                            id = 2131296959;
                            LinearLayout layout3 = (LinearLayout) ViewFinder.findChildViewById(inflate, 2131296959);
                            if (layout3 != null) {
                                id = 2131296999;
                                LinearLayout layout4 = (LinearLayout) ViewFinder.findChildViewById(inflate, 2131296999);
                                if (layout4 != null) {
                                    // Every required view was found. The click handlers each
                                    // receive this popup, and refreshFriendLists comes last
                                    // because it reads the binding built here.
                                    binding = new CardBinding((RoundLayout) inflate, layout, layout1, firstBinding, layout2,
                                            secondBinding, layout3, layout4);

                                    // This registration is paired with the unregister in onDismiss(). Both
                                    // sides must stay in step, or events keep reaching a dismissed
                                    // popup.
                                    new EventBusHelper().addListener(this);

                                    ((LinearLayout) binding.rootView).setOnClickListener(new LocationPrivacyOpenClick(this));

                                    ((LinearLayout) binding.labelText).setOnClickListener(new LocationFreezeBlurOpenClick(this));

                                    ((LinearLayout) binding.infoLayout).setOnClickListener(new LocationFreezeBlurOpenClick2(this));

                                    (binding.card).setOnClickListener(new LocationMapOpenClick(this));

                                    // 设置地图模式
                                    ((LinearLayout) binding.contentLayout).setOnClickListener(new MapModeOpenListener(this));

                                    refreshFriendLists();
                                    return;
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup failed; the message uses the resource name of the id tried
        // last.
        String resourceName = inflate.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onShow() {

    }

    @Override
    public final void onDismiss() {
        new EventBusHelper().removeListener(this);
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.popup_location_setting;
    }

    @Override
    public final boolean onBackPressed() {
        return true;
    }

    /**
     * Truncated to 70% of the screen height: a 2400-pixel screen gives 1680, and a 2221-pixel
     * screen gives 1554 (from 1554.7).
     */
    @Override
    public int getMaxHeight() {
        return (int) (ScreenUtil.getScreenHeight(getContext()) * .7f);
    }

}
