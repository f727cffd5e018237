/*
 * Shows one notice passed in the intent extra "Info". The title bar shows the notice's title. When
 * the extra is present, the notice is signed and sent to noticeDetail, and the response goes to
 * NoticeDetailObserver. Without the extra, the screen has only the back button and no request is
 * made.
 */
package com.caltarel.remind.activity.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.remind.listener2.BaseActivity;
import app.ui.binding.ProfileBinding;
import app.common.RemindUtils;
import settings.BackClickListener;
import settings.NoticeDetailObserver;
import app.statusbar.StatusBarUtils;
import app.view.finder.ViewFinder;

import com.caltarel.remind.bean.NoticeInfo;
import com.caltarel.remind.http.BaseApi;
import com.caltarel.remind.http.RetrofitApiFactory;
import com.caltarel.remind.http.RxUtils;

import app.ui.binding.CommonLayoutBinding;

public class NoticeDetailActivity extends BaseActivity {

    public CommonLayoutBinding binding;
    public NoticeInfo notice;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        View rootView = getLayoutInflater().inflate(2131492963, null, false);
        // id of the view that was looked up last; reported if it is missing
        int missingId = 2131297489;
        View titleView = ViewFinder.findChildViewById(rootView, 2131297489);
        if (titleView != null) {
            ProfileBinding titleBar = ProfileBinding.bind(titleView);
            // This second lookup is not preceded by a missingId update; the id is changed only
            // after the lookup fails, just before the exception is built.
            TextView contentText = (TextView) ViewFinder.findChildViewById(rootView, 2131297552);
            if (contentText != null) {
                binding = new CommonLayoutBinding((LinearLayout) rootView, titleBar, contentText, 2);
                setContentView(binding.getRoot());
                StatusBarUtils.setTransparent(this);
                StatusBarUtils.setLightStatusBar(getWindow(), true);
                // The extra is read after setContentView, and every use below is guarded by a null
                // check, so a missing extra leaves an empty screen rather than failing.
                notice = (NoticeInfo) getIntent().getSerializableExtra("Info");
                if (notice != null) {
                    ((ProfileBinding) binding.titleBar).labelText.setText(notice.getTitle());
                }

                ((ProfileBinding) binding.titleBar).infoLayout.setOnClickListener(new BackClickListener(this));
                if (notice != null) {
                    // The sign is computed from the notice's current fields and stored on the same
                    // object that is then sent. Any change to the notice must therefore happen
                    // before this line.
                    notice.setSign(RemindUtils.generateSign(notice));
                    RetrofitApiFactory.createApi(BaseApi.class)
                            .noticeDetail(notice)
                            .compose(RxUtils.rxSchedulerHelper())
                            .compose(bindToLifecycle())
                            .subscribe(new NoticeDetailObserver(this));
                }
                return;
            }
            missingId = 2131297552;
        }
        // Reached when the title view or the content text is missing; the message names the absent
        // view.
        String resourceName = rootView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

}
