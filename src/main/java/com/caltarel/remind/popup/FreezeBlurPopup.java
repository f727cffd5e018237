/*
 * Bottom sheet listing friends whose location is either frozen or blurred, chosen by freezeMode at
 * construction. onCreate() binds three views, registers the popup on the event bus and fills the
 * list; onDismiss() removes the registration. An event with id 2 carrying newly selected friends
 * merges their IDs with the listed ones and sends the result through uploadSetting(). On success,
 * uploadSetting() posts event 20, logs a point event, may show a toast, and rebuilds the list from
 * the app-wide friend list.
 */
package com.caltarel.remind.popup;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lihang.ShadowLayout;
import com.lxj.xpopup.core.BottomPopupView;
import com.caltarel.remind.bean.EventData;
import com.caltarel.remind.bean.friend.FriendInfo;
import com.caltarel.remind.bean.location.LocationSetting;
import com.caltarel.remind.database.PointLogUpload;
import com.caltarel.remind.http.ApiException;
import com.caltarel.remind.http.BaseApi;
import com.caltarel.remind.http.BaseObserver;
import com.caltarel.remind.http.RetrofitApiFactory;
import com.caltarel.remind.http.RxUtils;
import com.caltarel.remind.view.RoundLayout;
import com.caltarel.remind.R;

import java.util.ArrayList;
import java.util.List;

import app.friend.FriendAdapter;
import app.common.RemindUtils;
import app.ui.binding.ChipBinding;
import app.view.helper.SpacingDecoration;
import app.event.EventBusHelper;
import app.event.EventSubscriber;
import app.popup.listeners.FreezeBlurSelectListener;
import app.popup.listeners.FreezeListItemClickListener;
import remind.ui.LoadingDialog;
import app.screen.ScreenUtil;
import remind.data.AppContextProvider;
import app.util.ToastUtils;
import app.view.finder.ViewFinder;

public class FreezeBlurPopup extends BottomPopupView implements EventSubscriber {
    public ChipBinding binding;
    public Activity activity;
    public FriendAdapter adapter;
    public List<FriendInfo> friends;
    /**
     * true sends the IDs as the freeze list and picks the freeze event code and toast; false uses
     * the vague list instead.
     */
    public boolean freezeMode;
    /**
     * Created on the first upload and reused for later ones.
     */
    public LoadingDialog loadingDialog;

    /**
     * The context is cast to Activity, so passing any other context throws ClassCastException
     * here.
     */
    public FreezeBlurPopup(Context context, boolean freezeMode, List<FriendInfo> friends) {
        super(context);
        activity = (Activity) context;
        this.freezeMode = freezeMode;
        this.friends = friends;
    }

    @Override
    public int getImplLayoutId() {
        return 2131493233;
    }

    @Override
    public final boolean onBackPressed() {
        return true;
    }

    @Override
    public final void onShow() {
        // Sets a shared static flag that stays true until onDismiss() clears it, so the two overrides must
        // stay paired.
        RemindUtils.isLocationRequesting = true;
    }

    @Override
    public final void onDismiss() {
        // Undoes the bus registration made in onCreate(), so no events reach the popup after this point.
        new EventBusHelper().removeListener(this);
        RemindUtils.isLocationRequesting = false;
    }

    @Override
    public int getMaxHeight() {
        // Caps the sheet at 90% of screen height; for example, a 2000 px screen gives 1800.
        return (int) (ScreenUtil.getScreenHeight(getContext()) * .9f);
    }

    @Override
    public final void onCreate() {
        View popupImplView = getPopupImplView();
        int i = 2131296343;
        ShadowLayout shadowLayout = (ShadowLayout) ViewFinder.findChildViewById(popupImplView, 2131296343);
        if (shadowLayout != null) {
            i = 2131297337;
            RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildViewById(popupImplView, 2131297337);
            if (recyclerView != null) {
                i = 2131297594;
                TextView countView = (TextView) ViewFinder.findChildViewById(popupImplView, 2131297594);
                if (countView != null) {
                    binding = new ChipBinding((RoundLayout) popupImplView, shadowLayout, recyclerView, countView);

                    // The popup registers only after every view is found; a failed lookup throws
                    // before this line, so nothing gets registered.
                    new EventBusHelper().addListener(this);

                    ((RecyclerView) binding.content).setLayoutManager(new LinearLayoutManager(getContext()));
                    ((RecyclerView) binding.content).addItemDecoration(new SpacingDecoration(18, true));
                    adapter = new FriendAdapter();
                    ((RecyclerView) binding.content).setAdapter(adapter);
                    // Only taps on a row's menuRemove child reach the child click listener set
                    // below.
                    adapter.addChildClickViewIds(R.id.menuRemove);
                    adapter.setOnItemChildClickListener(new FreezeListItemClickListener(this));


                    ((ShadowLayout) binding.containerLayout).setOnClickListener(new FreezeBlurSelectListener(this));


                    // The constructor's list is the initial data and must not be null. Its size
                    // sets the label, so 3 friends shows "3位好友".
                    adapter.setList(friends);
                    ((TextView) binding.labelView).setText(friends.size() + "位好友");
                    return;
                }
            }
        }
        String resourceName = popupImplView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }


    @Override
    public final void onEvent(EventData data) {
        // Only event id 2 is handled. The payload is cast without a check, so it must be a
        // List<FriendInfo>.
        if (data.getEventId() == 2) {
            List<FriendInfo> selectedFriends = (List<FriendInfo>) data.getData();
            // An empty selection sends nothing and changes nothing.
            if (selectedFriends.size() > 0) {
                LocationSetting setting = new LocationSetting();

                // The new list is the current rows followed by the selection: rows A and B plus
                // selection C give [A, B, C]. An ID that is both listed and selected appears
                // twice, because nothing removes duplicates.
                ArrayList<String> totalIds = new ArrayList<>();
                List<FriendInfo> offlineFriends = adapter.getData();
                for (FriendInfo friend : offlineFriends) {
                    totalIds.add(friend.getFriendId());
                }
                for (FriendInfo info : selectedFriends) {
                    totalIds.add(info.getFriendId());
                }

                // Only one of the two lists is set on the new setting; the other stays at whatever
                // LocationSetting leaves it.
                if (freezeMode) {
                    setting.setFreezeList(totalIds);
                } else {
                    setting.setVagueList(totalIds);
                }
                // showToast is true here, so a successful upload from this path always shows the
                // confirmation toast.
                uploadSetting(setting, true);
            }
        }
    }

    /**
     * Shows the loading dialog, signs the setting and sends it. Failures only hide the dialog, so
     * the list and label keep their previous contents.
     */
    public final void uploadSetting(LocationSetting setting, boolean showToast) {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(activity);
        }
        loadingDialog.showLoading();
        // The sign is computed from the setting as it stands and then stored on it, so every other
        // field must be set before this call.
        setting.setSign(RemindUtils.generateSign(setting));
        RetrofitApiFactory.createApi(BaseApi.class)
                .updateLocationSetting(setting)
                .compose(RxUtils.rxSchedulerHelper())
                .compose(RxUtils.handleResult())
                .subscribe(new BaseObserver<Object>() {

                    @Override
                    public void onError(ApiException e) {
                        if (loadingDialog != null) {
                            loadingDialog.hideLoading();
                        }
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(Object o) {
                        if (loadingDialog != null) {
                            loadingDialog.hideLoading();
                        }
                        // Event 20 goes to the bus after a successful upload; this popup itself
                        // reacts only to event 2.
                        EventData data = new EventData(20);
                        new EventBusHelper().dispatch(data);
                        // Saves a point log with eventCode9 for freeze or eventCode8 for vague,
                        // together with the current time.
                        remind.data.RemindUtils.savePointLog(AppContextProvider.getRealm(), new PointLogUpload(freezeMode ? RemindUtils.eventCode9 : RemindUtils.eventCode8, 0, System.currentTimeMillis()));

                        if (showToast) {
                            ToastUtils.showToast(freezeMode ? "冻结位置后，被选中好友只能看到你冻结前的最后位置" : "模糊位置后，被选中好友只能看到你大致的位置");
                        }

                        // Rows are rebuilt by matching the sent IDs against
                        // RemindUtils.instance.friends. They therefore follow that list's order,
                        // and an ID missing from it drops out. The break adds each friend once
                        // even if its ID was sent twice.
                        List<String> ids = freezeMode ? setting.getFreezeList() : setting.getVagueList();
                        List<FriendInfo> list = RemindUtils.instance.friends;
                        List<FriendInfo> selectFriends = new ArrayList<>();
                        for (FriendInfo bean : list) {
                            for (String id : ids) {
                                if (id.equals(bean.getFriendId())) {
                                    selectFriends.add(bean);
                                    break;
                                }
                            }
                        }
                        adapter.setList(selectFriends);
                        ((TextView) binding.labelView).setText(adapter.getData().size() + "位好友");
                    }
                });
    }
}
