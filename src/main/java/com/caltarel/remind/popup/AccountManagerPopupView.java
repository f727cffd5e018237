/*
 * Bottom sheet that lists saved login history records as tappable rows. onCreate resolves the two
 * required child views and wraps them in an AccountManagerBinding. It then loads the history
 * through RemindUtils from the CacheStore obtained in the constructor and inflates one row per
 * record into the list layout. Each row gets a click listener holding its LoginInfo and a delete
 * listener holding the row view and its index, so both listeners act through this popup instance.
 * A missing required view aborts creation with a NullPointerException naming that resource.
 */
package com.caltarel.remind.popup;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.common.RemindUtils;
import app.friend2.ActionClickListener;
import app.popup.listeners.RemoveAccountHistoryClickListener;
import app.ui.binding.AccountManagerBinding;
import app.util.CacheStore;
import app.view.finder.ViewFinder;
import com.bumptech.glide.Glide;
import com.lxj.xpopup.core.BottomPopupView;
import com.caltarel.remind.bean.login.LoginInfo;
import com.caltarel.remind.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 管理登录记录弹框
 */
public class AccountManagerPopupView extends BottomPopupView {

    public AccountManagerCallback callback;

    public Activity activity;
    /**
     * Obtained once in the constructor from the activity and read only by onCreate to load the
     * login history.
     */
    public CacheStore accountStore;
    /**
     * Replaced in onCreate by whatever loadLoginHistory returns, which may be null; the initial
     * empty list only holds until then.
     */
    public List<LoginInfo> loginInfos = new ArrayList<>();
    public boolean loaded = false;

    public AccountManagerBinding binding;

    public AccountManagerPopupView(Activity activity, AccountManagerCallback callback) {
        super(activity);
        this.activity = activity;
        this.callback = callback;
        accountStore = CacheStore.getInstance(activity);
    }

    @Override
    public final void onCreate() {
        View popupImplView = getPopupImplView();
        // Tracks the lookup in progress: each successful lookup advances it to the next ID, so the
        // throw at the end names the first view that was absent.
        int missingId = 2131296447;
        TextView doneView = (TextView) ViewFinder.findChildViewById(popupImplView, 2131296447);
        if (doneView != null) {
            missingId = 2131296932;
            LinearLayout listLayout = (LinearLayout) ViewFinder.findChildViewById(popupImplView, 2131296932);
            if (listLayout != null) {
                binding = new AccountManagerBinding((LinearLayout) popupImplView, doneView, listLayout, 9);
                loginInfos = RemindUtils.loadLoginHistory(accountStore);
                // A null history skips row building entirely but still wires the done button
                // below.
                if(loginInfos != null){
                    for(int i=0;i<loginInfos.size();i++){
                        LoginInfo model = loginInfos.get(i);
                        View view = LayoutInflater.from(activity).inflate(R.layout.item_login_account, null);
                        view.setOnClickListener(new AccountManagerClickListener(this, model));
                        ImageView deleteView = (ImageView) view.findViewById(R.id.delete);
                        // The delete listener captures this row's view and its position i as it
                        // was when the row was inflated.
                        deleteView.setOnClickListener(new RemoveAccountHistoryClickListener(this, view, i));
                        ImageView avatar = (ImageView) view.findViewById(R.id.avatar);
                        Glide.with(activity).load(model.getHeadPic()).into(avatar);
                        TextView name = (TextView) view.findViewById(R.id.name);
                        name.setText(model.getNickName());
                        TextView detail = (TextView) view.findViewById(R.id.content);
                        // Mode 4 shows the WeChat label, mode 5 the QQ label, modes 1 and 2 the
                        // mobile number, and mode 3 the email; any other mode leaves the detail
                        // text as inflated.
                        switch (model.getLoginMode()){
                            case 4:
                                detail.setText("微信登录");
                                break;
                            case 5:
                                detail.setText("QQ登录");
                                break;
                            case 1:
                            case 2:
                                detail.setText(model.getMobile());
                                break;
                            case 3:
                                detail.setText(model.getEmail());
                                break;
                        }
                        TextView lastText = (TextView) view.findViewById(R.id.last);
                        // Only the first record (i == 0) reveals the "last" marker; every other
                        // row keeps its inflated visibility.
                        if(i==0){
                            lastText.setVisibility(View.VISIBLE);
                        }
                        ((LinearLayout) binding.list).addView(view);
                    }
                }
                ((TextView) binding.done).setOnClickListener(new ActionClickListener(this, 16));
                return;
            }
        }
        // 布局中缺少必需的视图
        String resourceName = popupImplView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.popup_account_manager;
    }

    @Override
    public final void onDismiss() {}

    public interface AccountManagerCallback{

    }

}
