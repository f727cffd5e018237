/*
 * Handles the share-info reply requested by MultiActionListener when a location-share message from
 * the other side is tapped. It builds a LocationShareActivity intent carrying the share id, then
 * checks whether the share is still running. A running share gets a join dialog whose confirm, via
 * DialogConfirmCallback, starts that intent; an ended one only gets a toast. Errors are printed
 * and their message is toasted.
 */
package app.friend2;

import android.content.Intent;

import app.common.AppContext;
import app.util.ToastUtils;
import com.caltarel.remind.activity.friend.ChatActivity;
import com.caltarel.remind.activity.location.LocationShareActivity;
import com.caltarel.remind.bean.chat.MsgLocationShare;
import com.caltarel.remind.bean.location.LocationShareData;
import com.caltarel.remind.http.ApiException;
import com.caltarel.remind.http.BaseData;
import com.caltarel.remind.http.BaseObserver;

public final class JoinLocationShareObserver extends BaseObserver<BaseData<LocationShareData>> {
    public final ChatActivity activity;
    public final MsgLocationShare share;

    public JoinLocationShareObserver(ChatActivity activity, MsgLocationShare share) {
        this.activity = activity;
        this.share = share;
    }

    @Override
    public void onNext(BaseData<LocationShareData> baseData) {
        // The intent is built on the current activity but later started from the chat activity.
        Intent intent = new Intent(AppContext.getCurrentActivity(), LocationShareActivity.class);
        intent.putExtra("mLocationId", share.getId());
        // status -1 means the share has already ended
        if(baseData.getData().getStatus().intValue() != -1) {
            // The dialog is shown on whichever activity AppContext reports as current.
            AppContext.getCurrentActivity().showTipDialog("提示", "确定加入此位置共享吗", "加入", "取消", new DialogConfirmCallback(this, intent));
        } else {
            ToastUtils.showToast("该共享已经结束");
        }
    }

    @Override
    public void onError(ApiException e) {
        e.printStackTrace();
        ToastUtils.showToast(e.getMessage());
    }
}
