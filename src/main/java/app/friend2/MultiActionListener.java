/*
 * One class serving several callbacks, each of which casts target to the type it needs. Item-child
 * clicks go to the chat screen when kind is 0 and to the friend list fragment otherwise. End-time
 * choices go to LocationShareActivity, and permission results to MapBlackHoleActivity. As an
 * ObservableOnSubscribe it hands target to RxUtils.emitData. Pairing a target with the wrong
 * callback throws ClassCastException at the cast.
 */
package app.friend2;

import android.content.Intent;
import android.view.View;

import androidx.activity.result.ActivityResultCallback;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.google.gson.Gson;
import com.caltarel.remind.activity.friend.ChatActivity;
import com.caltarel.remind.activity.friend.FriendDetailActivity;
import com.caltarel.remind.activity.friend.NewFriendActivity;
import com.caltarel.remind.activity.label.LabelListActivity;
import com.caltarel.remind.activity.location.LocationShareActivity;
import com.caltarel.remind.activity.map.MapBlackHoleActivity;
import com.caltarel.remind.bean.ListRQ;
import com.caltarel.remind.bean.chat.MsgLocationShare;
import com.caltarel.remind.bean.chat.MsgRemind;
import com.caltarel.remind.bean.friend.FriendInfo;
import com.caltarel.remind.bean.friend.RemindDetailRQ;
import com.caltarel.remind.http.BaseApi;
import com.caltarel.remind.http.RetrofitApiFactory;
import com.caltarel.remind.http.RxUtils;
import com.caltarel.remind.popup.LocationShareEndTimePopup;
import app.common.AppContext;
import app.common.RemindUtils;
import app.friends.FriendFragment;
import app.location.StopShareDialogListener;
import com.caltarel.remind.bean.friend.FriendItem;
import app.util.AppUtils;
import app.util.ToastUtils;
import remind.data.ChatMessage;

import java.lang.reflect.Type;
import java.util.Map;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public final class MultiActionListener implements OnItemChildClickListener, LocationShareEndTimePopup.SelectListener,
        ActivityResultCallback, ObservableOnSubscribe {
    /**
     * Read only by onItemChildClick: 0 selects the chat branch, any other value the friend list
     * branch.
     */
    public final int kind;
    /**
     * Cast to a different type in each callback, so one instance serves only the callback matching
     * its target.
     */
    public final Object target;

    public MultiActionListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (kind) {
            case 0:
            {
                ChatActivity activity = (ChatActivity) target;
                ChatMessage message = (ChatMessage) activity.adapter.getData().get(position);
                int id = view.getId();
                // View ids are compared as raw values. The first id leads to the location-share
                // branch below, the second opens a reminder, and any other id does nothing.
                if (id != 2131296953) {
                    if (id == 2131297013) {
                        // Position and message are kept on the activity before the detail request
                        // is sent.
                        activity.listPosition = position;
                        activity.pendingMessage = message;
                        // The message content is reminder JSON; msgId and the sent flag (sendType
                        // 1) come from the message, not the JSON.
                        MsgRemind remind = (MsgRemind) new Gson().fromJson(message.getContent(), (Type) MsgRemind.class);
                        remind.setMsgId(message.getMsgId());
                        remind.setSend(message.sendType == 1);
                        // a non-repeating reminder whose start time has passed is expired
                        if (remind.getStartDate() < System.currentTimeMillis() && remind.getFrequency() == null) {
                            ToastUtils.showToast("已失效");
                        } else if (remind.getRemindStatus().intValue() == 0) {
                            // The loading view is hidden again by RemindDetailObserver, on both
                            // success and error.
                            activity.showLoading("");
                            RemindDetailRQ rq = new RemindDetailRQ(remind.getDataId(), message.getMsgId());
                            // The sign is computed from the already filled request and then set on
                            // it.
                            rq.setSign(RemindUtils.generateSign(rq));
                            RetrofitApiFactory.createApi(BaseApi.class).remindDetail(rq)
                                    .compose(RxUtils.rxSchedulerHelper()).compose(RxUtils.handleResult()).compose(activity.bindToLifecycle())
                                    .subscribe(new RemindDetailObserver(activity, remind));
                        }
                    }
                } else if (RemindUtils.currentLogin != null && message.getType().equals("4003")
                        && !message.getSenderId().equals(RemindUtils.currentLogin.getId())) {
                    // location share started by the other side
                    MsgLocationShare share = new Gson().fromJson(message.getContent(), MsgLocationShare.class);
                    // Reached only with a logged-in user, message type "4003", and a sender other
                    // than that user.
                    ListRQ rq = new ListRQ();
                    rq.setLocationId(share.getId().intValue());
                    rq.setSign(RemindUtils.generateSign(rq));
                    // This chain has no handleResult step, so JoinLocationShareObserver gets the
                    // BaseData wrapper and reads getData itself.
                    RetrofitApiFactory.createApi(BaseApi.class).locationShareInfo(rq).compose(RxUtils.rxSchedulerHelper())
                            .compose(activity.bindToLifecycle()).subscribe(new JoinLocationShareObserver(activity, share));
                }
                return;
            }
            default:
            {
                // Any kind other than 0 treats target as FriendFragment.
                FriendFragment fragment = (FriendFragment) target;
                // Clicks for which AppUtils.isDoubleClick() returns true are ignored.
                if (!AppUtils.isDoubleClick()) {
                    switch (view.getId()) {
                        case com.caltarel.remind.R.id.tx_select_user:
                        {
                            // The item at position must be a FriendItem; its friend is sent along
                            // with that friend's id.
                            FriendInfo friendInfo = ((FriendItem) fragment.adapter.getData().get(position)).friend;
                            Intent intent = new Intent(fragment.getActivity(), FriendDetailActivity.class);
                            intent.putExtra("FriendID", friendInfo.getFriendId());
                            intent.putExtra("FriendData", friendInfo);
                            fragment.startActivity(intent);
                            break;
                        }
                        case com.caltarel.remind.R.id.ck_friend_switch:
                            // This branch and the next ignore position.
                            fragment.startActivity(new Intent(fragment.getActivity(), LabelListActivity.class));
                            break;
                        case com.caltarel.remind.R.id.friend_header_add_btn:
                            fragment.startActivity(new Intent(fragment.getActivity(), NewFriendActivity.class));
                            break;
                        case com.caltarel.remind.R.id.tips_img:
                        {
                            Intent intent = new Intent(fragment.getActivity(), ChatActivity.class);
                            // Opens a chat with the friend at position.
                            intent.putExtra("FriendInfo", ((FriendItem) fragment.adapter.getData().get(position)).friend);
                            fragment.startActivity(intent);
                            break;
                        }
                        default:
                            break;
                    }
                }
                return;
            }
        }
    }

    @Override
    public void onEndTimeSelected(int option) {
        // Expects target to be a LocationShareActivity.
        LocationShareActivity activity = (LocationShareActivity) target;
        // options are numbered from 1: 2 hours, 8 hours, 24 hours, stop sharing
        switch (option) {
            case 1:
                // End time is now plus a duration in ms: option 1 is 2 × 3,600,000, option 2 is 8
                // × 3,600,000, option 3 is 24 × 3,600,000.
                activity.updateEndTime(System.currentTimeMillis() + 7200000L);
                break;
            case 2:
                activity.updateEndTime(System.currentTimeMillis() + 28800000L);
                break;
            case 3:
                activity.updateEndTime(System.currentTimeMillis() + 86400000L);
                break;
            case 4:
                // Stopping is not done here; it waits for confirmation in the dialog, which
                // StopShareDialogListener handles.
                AppContext.getCurrentActivity().showTipDialog("提示", "关闭后即结束当前共享", "关闭", "取消",
                        new StopShareDialogListener(activity));
                break;
            // Any other option is ignored.
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(Object result) {
        // Expects target to be a MapBlackHoleActivity and result to be a map from permission name
        // to Boolean.
        MapBlackHoleActivity activity = (MapBlackHoleActivity) target;
        Map map = (Map) result;
        // A missing key counts as not granted. Either a fine or a coarse grant starts location;
        // with neither, nothing happens.
        Boolean defaultValue = Boolean.FALSE;
        Boolean fineGranted = (Boolean) map.getOrDefault("android.permission.ACCESS_FINE_LOCATION", defaultValue);
        Boolean coarseGranted = (Boolean) map.getOrDefault("android.permission.ACCESS_COARSE_LOCATION", defaultValue);
        if (fineGranted != null && fineGranted) {
            activity.mapHelper.locationClient.startLocation();
        } else if (coarseGranted != null && coarseGranted) {
            activity.mapHelper.locationClient.startLocation();
        }
    }

    @Override
    public void subscribe(ObservableEmitter emitter) {
        // Emission is delegated to RxUtils.emitData, with target as the data.
        RxUtils.emitData(target, emitter);
    }
}
