/*
 * Handles the offline messages fetched for location sharing. It hides the loading indicator, and
 * when the list is not empty it opens LocationShareActivity for the first message's share id, then
 * hands the whole list to RemindUtils.uploadOfflineMsg. An empty list does nothing more.
 */
package app.friends;

import android.content.Intent;

import com.google.gson.Gson;
import com.caltarel.remind.activity.location.LocationShareActivity;
import com.caltarel.remind.bean.chat.MsgLocationShare;
import com.caltarel.remind.bean.msg.OfflineMsg;
import com.caltarel.remind.http.ApiException;
import com.caltarel.remind.http.BaseObserver;

import java.util.List;

import app.common.RemindUtils;
import app.util.ToastUtils;

public final class LocationShareObserver extends BaseObserver {

    public final LocationShareFragment owner;

    @Override
    public final void onError(ApiException throwable) {
        owner.dismissLoading();
        ToastUtils.showToast(throwable.getMessage());
        throwable.printStackTrace();
    }

    @Override
    public final void onNext(Object response) {
        List list = (List) response;
        owner.dismissLoading();
        if (list.size() > 0) {
            // Only the first entry is parsed. Its data string is read as MsgLocationShare JSON,
            // and that object's id becomes the mLocationId extra.
            MsgLocationShare msgLocationShare = (MsgLocationShare) new Gson().fromJson(((OfflineMsg.ListDTO) list.get(0)).getData(), MsgLocationShare.class);
            Intent intent = new Intent(owner.getActivity(), LocationShareActivity.class);
            intent.putExtra("mLocationId", msgLocationShare.getId());
            owner.startActivity(intent);
            RemindUtils.uploadOfflineMsg(list);
            return;
        }
    }

    public LocationShareObserver(LocationShareFragment locationShareFragment) {
        super();
        this.owner = locationShareFragment;
    }
}
