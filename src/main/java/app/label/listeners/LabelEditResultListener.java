/*
 * Receives the save result of the label-edit popup opened from the manage screen. For a rename, it
 * builds an update request with the label id and new name, then signs it with
 * RemindUtils.generateSign. It sends the request through the Retrofit API with RxUtils scheduling
 * and result handling, bound to the manage activity's lifecycle. LabelUpdateObserver then applies
 * the outcome to the row this listener holds.
 */
package app.label.listeners;

import com.caltarel.remind.bean.label.LabelInfo;
import com.caltarel.remind.bean.label.LabelUpdateRQ;
import com.caltarel.remind.http.BaseApi;
import com.caltarel.remind.http.RetrofitApiFactory;
import com.caltarel.remind.http.RxUtils;
import com.caltarel.remind.popup.LabelEditPopupView;

import app.common.RemindUtils;

public final class LabelEditResultListener implements LabelEditPopupView.LabelSaveCallback {
    public final LabelManageItemChildClickListener parent;
    /**
     * info is the adapter's item for the row and position is that row's index. On success, the
     * observer renames this item and redraws this row.
     */
    public final LabelInfo info;
    public final int position;
    public LabelEditResultListener(LabelManageItemChildClickListener parent,
                                   LabelInfo info, int position) {
        this.parent = parent;
        this.info = info;
        this.position = position;
    }
    @Override
    public final void onLabelSaved(LabelInfo info, boolean isCreate) {
        // Creations are ignored here; only renames are sent to the server.
        if (!isCreate) {
            // 提交修改后的标签名称
            LabelUpdateRQ labelUpdateRQ = new LabelUpdateRQ(info.getLabelId());
            labelUpdateRQ.setName(info.getName());
            // The sign is generated after both the id and the name are in the request, so it is
            // computed from the filled request.
            labelUpdateRQ.setSign(RemindUtils.generateSign(labelUpdateRQ));
            RetrofitApiFactory.createApi(BaseApi.class)
                    .labelUpdate(labelUpdateRQ)
                    .compose(RxUtils.rxSchedulerHelper())
                    .compose(RxUtils.handleResult())
                    .compose(parent.activity.bindToLifecycle())
                    .subscribe(new LabelUpdateObserver(this, info));
        }
    }
}
