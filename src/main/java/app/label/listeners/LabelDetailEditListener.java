/*
 * Menu behind the label detail edit control, offering two options. The first opens a rename popup
 * and sends a signed update request; on success the stored label name and the title bar are
 * updated. The second asks for confirmation and then sends a signed delete request for this one
 * label. On success the screen finishes and an event is dispatched so other screens can react. All
 * requests are bound to the activity's lifecycle, and any API error is shown as a toast.
 */
package app.label.listeners;

import android.view.View;

import com.lxj.xpopup.core.PopupInfo;
import com.lxj.xpopup.core.BasePopupView;
import com.caltarel.remind.activity.label.LabelDetailActivity;
import com.caltarel.remind.bean.EventData;
import com.caltarel.remind.bean.label.LabelDeleteRQ;
import com.caltarel.remind.bean.label.LabelInfo;
import com.caltarel.remind.bean.label.LabelUpdateRQ;
import com.caltarel.remind.http.ApiException;
import com.caltarel.remind.http.BaseApi;
import com.caltarel.remind.http.BaseObserver;
import com.caltarel.remind.http.RetrofitApiFactory;
import com.caltarel.remind.http.RxUtils;
import com.caltarel.remind.popup.BottomOptionPopup;
import com.caltarel.remind.popup.LabelEditPopupView;

import java.util.ArrayList;

import app.common.AppContext;
import app.common.RemindUtils;
import app.ui.binding.ProfileBinding;
import app.util.ToastUtils;
import app.view.helper.GuardedClickListener;
import app.event.EventBusHelper;

public final class LabelDetailEditListener extends GuardedClickListener {
    public final LabelDetailActivity activity;

    public LabelDetailEditListener(LabelDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGuardedClick(View v) {
        // Titles and colors are parallel lists: the entry at each index in colors is the color for
        // the title at that index.
        ArrayList<String> titles = new ArrayList<>();
        ArrayList<String> colors = new ArrayList<>();
        titles.add("更改标签名称");
        colors.add("#040D37");
        titles.add("删除标签");
        colors.add("#FF6259");
        
        LabelDetailActivity.showOptionPopup(activity, null, titles, colors, new BottomOptionPopup.OptionCallback() {
            @Override
            public void onOptionSelected(int index) {
                // Index 0 is the first title, rename; any other index, here only the delete entry,
                // goes to the delete confirmation.
                if (index == 0) {
                    AppContext.getCurrentActivity();
                    PopupInfo options = new PopupInfo();
                    // The popup options ask the library to open the soft keyboard as soon as the
                    // edit popup shows.
                    options.autoOpenSoftInput = Boolean.TRUE;
                    BasePopupView editPopupView = new LabelEditPopupView(AppContext.getCurrentActivity(), activity.labelInfo, new LabelEditPopupView.LabelSaveCallback() {
                        @Override
                        public void onLabelSaved(LabelInfo label, boolean isNewLabel) {
                            // The popup reports whether it produced a new label; only an existing
                            // label's rename is sent, and a new-label result is ignored here.
                            if (!isNewLabel) {
                                LabelUpdateRQ labelUpdateRQ = new LabelUpdateRQ(label.getLabelId());
                                labelUpdateRQ.setName(label.getName());
                                // The sign is generated after the name is set, so it is computed
                                // from the filled request.
                                labelUpdateRQ.setSign(RemindUtils.generateSign(labelUpdateRQ));
                                // The result transformer runs before lifecycle binding, so errors
                                // it raises reach onError, and the subscription is tied to the
                                // activity.
                                RetrofitApiFactory.createApi(BaseApi.class).labelUpdate(labelUpdateRQ)
                                        .compose(RxUtils.rxSchedulerHelper())
                                        .compose(RxUtils.handleResult())
                                        .compose(activity.bindToLifecycle())
                                        .subscribe(new BaseObserver<Object>() {
                                            @Override
                                            public void onError(ApiException e) {
                                                ToastUtils.showToast(e.getMessage());
                                            }

                                            @Override
                                            public void onNext(Object o) {
                                                // Local state changes only after the server accepts
                                                // the rename. On error, the name and the title bar
                                                // keep the old value.
                                                activity.labelInfo.setName(label.getName());
                                                ((ProfileBinding) activity.viewBinding.titleBar).labelText.setText(activity.labelInfo.getName());
                                            }
                                        });
                            }
                        }
                    });
                    // The options must be attached before show() for the soft-input setting to
                    // take effect.
                    editPopupView.popupInfo = options;
                    editPopupView.show();
                } else {
                    ArrayList<String> titles1 = new ArrayList<>();
                    ArrayList<String> colors1 = new ArrayList<>();
                    titles1.add("删除标签");
                    colors1.add("#FF6259");
                    // A second sheet, with an explanatory message and a single delete entry, acts
                    // as confirmation, so its index is not checked.
                    LabelDetailActivity.showOptionPopup(activity, "删除标签后，标签中的联系人不会被删除", titles1, colors1, new BottomOptionPopup.OptionCallback() {
                        @Override
                        public void onOptionSelected(int index) {
                            // The delete request takes a list of ids; here it holds only the
                            // current label's id.
                            ArrayList<Integer> list = new ArrayList<>();
                            list.add(activity.labelInfo.getLabelId());
                            LabelDeleteRQ request = new LabelDeleteRQ(list);
                            String signature = RemindUtils.generateSign(request);
                            request.setSign(signature);
                            RetrofitApiFactory.createApi(BaseApi.class).deleteLabel(request)
                                    .compose(RxUtils.rxSchedulerHelper())
                                    .compose(RxUtils.handleResult())
                                    .compose(activity.bindToLifecycle())
                                    .subscribe(new BaseObserver<Object>() {
                                        @Override
                                        public void onError(ApiException e) {
                                            ToastUtils.showToast(e.getMessage());
                                        }

                                        @Override
                                        public void onNext(Object o) {
                                            // The screen finishes first, then the event with code
                                            // 90 is dispatched for listeners elsewhere.
                                            activity.finish();
                                            new EventBusHelper().dispatch(new EventData(90, "已删除"));
                                        }
                                    });
                        }
                    });
                }
            }
        });
    }
}
