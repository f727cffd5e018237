/*
 * Attached popup that lists location shares as avatar rows: a leading entry first, then each share
 * the user has joined. The constructor puts a null placeholder at the front of the share list and
 * loads the cached friend list. onCreate inflates one row for each entry it shows and gives each
 * row's click handler that entry's index in shareList.
 */
package com.caltarel.remind.popup;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.lxj.xpopup.core.AttachPopupView;
import com.caltarel.remind.R;
import com.caltarel.remind.bean.friend.FriendInfo;
import com.caltarel.remind.bean.location.LocationShareData;
import com.caltarel.remind.view.RoundLayout;
import com.caltarel.remind.view.RoundLinearLayout;

import java.util.ArrayList;
import java.util.List;

import app.popup.listeners.LocationShareItemClick;
import app.ui.binding.FlowPageBinding;
import app.util.CacheStore;
import app.view.finder.ViewFinder;

import app.common.RemindUtils;

public class LocationShareSelectPopup extends AttachPopupView {
    public static final int DEFAULT_ID;

    static {
        DEFAULT_ID = 0;
    }

    public Activity activity;
    public FlowPageBinding binding;

    /**
     * Index 0 holds the null placeholder that the constructor puts in; real shares follow from
     * index 1.
     */
    public ArrayList<LocationShareData> shareList = new ArrayList<>();

    public List<FriendInfo> friends = new ArrayList<>();

    /**
     * The context must be an Activity. The friend list comes from the cache under "friendList". If
     * nothing is cached, it is null, and shares created by someone else keep the layout's avatar.
     */
    public LocationShareSelectPopup(Context context, List<LocationShareData> dataList) {
        super(context);
        activity = (Activity) context;
        friends = (List<FriendInfo>) CacheStore.getInstance((Activity) context).get("friendList");

        // A null dataList leaves only the placeholder, so the popup shows just the leading entry.
        shareList.clear();
        shareList.add(null);
        if (dataList != null)
            shareList.addAll(dataList);
    }

    /**
     * The content view is required; if it is absent, creation throws a NullPointerException naming
     * its resource.
     */
    @Override
    public final void onCreate() {
        View inflate = getPopupImplView();
        RoundLinearLayout content = (RoundLinearLayout) ViewFinder.findChildViewById(inflate, 2131297107);
        if (content == null) {
            String resourceName = inflate.getResources().getResourceName(2131297107);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        binding = new FlowPageBinding((LinearLayout) inflate, content, 7);

        // Entries whose getIsJoin() is not 1 get no row, but i still counts them, so the indices
        // given to the click handlers can skip numbers. For example, with [null, A not joined, B
        // joined], rows are built for indices 0 and 2.
        for (int i = 0; i < shareList.size(); i++) {
            if (shareList.get(i) == null || shareList.get(i).getIsJoin() == 1) {
                View shareLayout = LayoutInflater.from(getContext()).inflate(R.layout.item_location_share, null);
                RoundLayout avatarLayout = shareLayout.findViewById(R.id.avatarLayout);
                ImageView avatarImage = shareLayout.findViewById(R.id.avatarImage);
                ImageView ownerImage = shareLayout.findViewById(R.id.ownerImage);
                // The leading entry gets only the owner badge and no avatar image.
                if (i == 0) {
                    ownerImage.setVisibility(VISIBLE);
                } else if (!shareList.get(i).getCreateUser().equals(RemindUtils.currentLogin.getId())) {
                    // A share made by someone else takes the creator's picture from the friend
                    // list. When no friend matches, the row keeps the layout's default avatar.
                    for (FriendInfo info : friends != null ? friends : new ArrayList<FriendInfo>()) {
                        if (info.getFriendId().equals(shareList.get(i).getCreateUser())) {
                            Glide.with(LocationShareSelectPopup.this).load(info.getHeadPic()).into(avatarImage);
                            break;
                        }
                    }
                } else {
                    // A share created by the logged-in user shows that user's own picture.
                    Glide.with(LocationShareSelectPopup.this).load(RemindUtils.currentLogin.getHeadPic()).into(avatarImage);
                }

                ((RoundLayout) shareLayout.findViewById(2131296842)).setOnClickListener(new LocationShareItemClick(this, i));
                ((RoundLinearLayout) binding.content).addView(shareLayout);
            }
        }
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.view_share_select;
    }
}
