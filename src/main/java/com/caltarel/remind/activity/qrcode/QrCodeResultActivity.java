/*
 * Shows the user found by a scanned QR code. onCreate inflates the layout, checks each required
 * child view in turn and wraps them in a LocationSearchFriendBinding. It then fills the name,
 * contact line and avatar from the FriendInfoResult passed as the intent extra "data". The title
 * bar's infoLayout is wired to FinishResultListener and the add button to AddFriendClickListener,
 * and each gets this activity. The add button is hidden when the shown user is the logged-in one,
 * and is recolored and labelled "已添加" when the friend flag is 1.
 */
package com.caltarel.remind.activity.qrcode;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.remind.listener2.BaseActivity;
import app.common.RemindUtils;
import app.ui.binding.LocationSearchFriendBinding;
import app.ui.binding.ProfileBinding;
import app.qrcode.ui.AddFriendClickListener;
import app.qrcode.ui.FinishResultListener;
import app.statusbar.StatusBarUtils;
import app.view.finder.ViewFinder;

import com.bumptech.glide.Glide;
import com.caltarel.remind.bean.friend.FriendInfoResult;
import com.caltarel.remind.view.RoundLayout;

// 扫码结果 界面
public class QrCodeResultActivity extends BaseActivity {

    /**
     * Set once in onCreate, and only after every required view was found.
     */
    public LocationSearchFriendBinding binding;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated with no parent, so the root is attached later by setContentView; the root must
        // be a LinearLayout for the casts below.
        View view = getLayoutInflater().inflate(2131492968, null, false);
        LocationSearchFriendBinding inflated = null;
        // 逐个查找布局中的必需控件，缺失时记录其 ID
        int missingId = 2131296320;
        // The nested ifs stop at the first null lookup, so only the first missing view is
        // reported; missingId is set before each lookup so that it names exactly that view.
        TextView firstTextView = (TextView) ViewFinder.findChildViewById(view, 2131296320);
        if (firstTextView != null) {
            missingId = 2131296321;
            TextView secondTextView = (TextView) ViewFinder.findChildViewById(view, 2131296321);
            if (secondTextView != null) {
                missingId = 2131296470;
                RoundLayout firstRoundLayout = (RoundLayout) ViewFinder.findChildViewById(view, 2131296470);
                if (firstRoundLayout != null) {
                    missingId = 2131296862;
                    RoundLayout secondRoundLayout = (RoundLayout) ViewFinder.findChildViewById(view, 2131296862);
                    if (secondRoundLayout != null) {
                        missingId = 2131297199;
                        TextView thirdTextView = (TextView) ViewFinder.findChildViewById(view, 2131297199);
                        if (thirdTextView != null) {
                            missingId = 2131297489;
                            View titleView = ViewFinder.findChildViewById(view, 2131297489);
                            if (titleView != null) {
                                // The title bar is an included layout, so its own children are
                                // bound by ProfileBinding.bind instead of being looked up here.
                                ProfileBinding titleBar = ProfileBinding.bind(titleView);
                                missingId = 2131297540;
                                TextView fourthTextView = (TextView) ViewFinder.findChildViewById(view, 2131297540);
                                if (fourthTextView != null) {
                                    missingId = 2131297673;
                                    TextView fifthTextView = (TextView) ViewFinder.findChildViewById(view, 2131297673);
                                    if (fifthTextView != null) {
                                        missingId = 2131297718;
                                        ImageView avatarView = (ImageView) ViewFinder.findChildViewById(view, 2131297718);
                                        if (avatarView != null) {
                                            // Reached only when all nine lookups succeeded; the
                                            // argument order must match the
                                            // LocationSearchFriendBinding constructor.
                                            inflated = new LocationSearchFriendBinding((LinearLayout) view,
                                                    firstTextView, secondTextView, firstRoundLayout, secondRoundLayout,
                                                    thirdTextView, titleBar, fourthTextView, fifthTextView, avatarView);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric ID into its package:type/name form, so the exception
        // names the missing view rather than failing later in a setter.
        if (inflated == null) {
            String resourceName = view.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        binding = inflated;
        setContentView((LinearLayout) view);
        StatusBarUtils.setTransparent(this);
        StatusBarUtils.setLightStatusBar(this.getWindow(), true);
        // If the extra is absent this is null: the views keep their layout defaults, but the two
        // listeners below are still attached.
        friendInfo = (FriendInfoResult) getIntent().getSerializableExtra("data");
        ((ProfileBinding) binding.profileBinding).infoLayout.setOnClickListener(new FinishResultListener(this));
        binding.addButton.setOnClickListener(new AddFriendClickListener(this));
        if(friendInfo != null){
            binding.nameText.setText(friendInfo.getNickName());
            ((TextView) binding.labelText).setText(!TextUtils.isEmpty(friendInfo.getEmail()) ? "邮箱" : "手机号");
            binding.contactText.setText(!TextUtils.isEmpty(friendInfo.getEmail()) ? friendInfo.getEmail() : friendInfo.getMobile());
            // Glide.with(this) ties the image load to this activity's lifecycle.
            Glide.with(this).load(friendInfo.getHeadPic()).into((ImageView) binding.avatarImage);
            // Compares the logged-in user's ID with the shown user's ID, so that a user scanning
            // their own code gets no add button.
            if(RemindUtils.currentLogin.getId().equals(friendInfo.getUserId())) binding.addButton.setVisibility(View.GONE);
            // Only the value 1 counts as already added; any other value keeps the default button
            // look.
            if(friendInfo.getIsFriend() == 1){
                binding.addButton.setBackgroundColor(getColor(2131034197));
                ((TextView) binding.statusText).setText("已添加");
            }
        }
    }

    /**
     * Filled from the intent in onCreate and read there for the view contents.
     */
    public FriendInfoResult friendInfo;



}
