/*
 * Fragment panel for sending emoji to one friend. onCreateView resolves the friend session, binds
 * the required views, titles the panel with the friend's name and builds a grid of emoji icons,
 * each wired to tap, long-press and touch listeners. Taps and held presses both end in sendEmoji2,
 * which plays the emoji's sound unless silent mode is on, sends the request and logs an event
 * point. The session must be resolved before sendEmoji2 runs, since it reads the target user id
 * from it.
 */
package app.friend.emoji;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.audio.AudioUtils;
import app.common.AppContext;
import app.common.RemindUtils;
import app.friends.BaseFragment;
import app.map.MemberMarker;
import app.map.cluster.ClusterItem;
import app.ui.binding.AccountSafeBinding;
import app.util.AppUtils;
import app.view.finder.ViewFinder;

import com.caltarel.remind.bean.IconData;
import com.caltarel.remind.bean.ListRQ;
import com.caltarel.remind.bean.friend.FriendInfo;
import com.caltarel.remind.http.BaseApi;
import com.caltarel.remind.http.RxUtils;
import com.caltarel.remind.view.RoundLayout;
import com.caltarel.remind.view.RoundLinearLayout;
import com.caltarel.remind.view.viewpager.DragLayout;

import java.util.ArrayList;
import java.util.Timer;

public final class FriendEmojiFragment extends BaseFragment {

    /**
     * Views found in onCreateView; null until that has run.
     */
    public AccountSafeBinding binding;

    /**
     * Entry from the app's friend list whose id matches the session; stays null if none matches.
     */
    public FriendInfo friend;

    /**
     * Source of the target user id; set by the one-argument constructor or rebuilt from the
     * arguments in onCreateView.
     */
    public ClusterItem friendSession;

    /** The constructor the system uses to recreate the panel; the friend comes from its arguments. */
    public FriendEmojiFragment() {
    }

    /**
     * Also stores the user id in the arguments, so a panel recreated through the empty constructor
     * can rebuild its session.
     */
    public FriendEmojiFragment(ClusterItem clusterItem) {
        this.friendSession = clusterItem;
        Bundle arguments = new Bundle();
        arguments.putString("userId", clusterItem.getUserId());
        setArguments(arguments);
    }

    /**
     * Sends emoji str i times to the session's user, where i is 1 for a tap or the tick count of a
     * hold, and i2 is the raw sound resource played first.
     */
    public final void sendEmoji2(int i, String str, int i2) {
        ListRQ listRQ = new ListRQ();
        listRQ.setNum(i);
        listRQ.setEmojiId(str);
        listRQ.setFriendId(this.friendSession.getUserId());
        if (!AppContext.silentMode) {
            AudioUtils.playResource(AppContext.getCurrentActivity(), i2);
        }
        ((BaseApi) RxUtils.getApi(listRQ, BaseApi.class)).sendEmoji(listRQ).compose(RxUtils.rxSchedulerHelper()).compose(RxUtils.handleResult()).compose(bindToLifecycle()).subscribe(new EmojiSendObserver());
        logPoint(RemindUtils.eventCode6);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Null after recreation through the empty constructor, so it is rebuilt from the stored
        // userId argument.
        if (friendSession == null) {
            friendSession = new MemberMarker(requireArguments().getString("userId"));
        }
        View inflate = layoutInflater.inflate(getLayoutId(), viewGroup, false);
        // i always holds the id of the view being checked, so the exception at the end names the
        // first missing one.
        int i = 2131296432;
        RoundLayout roundLayout = (RoundLayout) ViewFinder.findChildViewById(inflate, 2131296432);
        if (roundLayout != null) {
            i = 2131296492;
            RoundLayout roundLayout2 = (RoundLayout) ViewFinder.findChildViewById(inflate, 2131296492);
            if (roundLayout2 != null) {
                i = 2131296624;
                DragLayout dragLayout = (DragLayout) ViewFinder.findChildViewById(inflate, 2131296624);
                if (dragLayout != null) {
                    RelativeLayout relativeLayout = (RelativeLayout) inflate;
                    i = 2131296914;
                    LinearLayout linearLayout = (LinearLayout) ViewFinder.findChildViewById(inflate, 2131296914);
                    if (linearLayout != null) {
                        i = 2131297022;
                        RoundLinearLayout roundLinearLayout = (RoundLinearLayout) ViewFinder.findChildViewById(inflate, 2131297022);
                        if (roundLinearLayout != null) {
                            i = 2131297659;
                            TextView textView = (TextView) ViewFinder.findChildViewById(inflate, 2131297659);
                            if (textView != null) {
                                this.binding = new AccountSafeBinding(relativeLayout, roundLayout, roundLayout2, dragLayout, relativeLayout, linearLayout, roundLinearLayout, textView);
                                String str = "";
                                // Scans every friend without breaking, so if several share the id
                                // the last one wins; with no match the title gets an empty name.
                                for (FriendInfo friendInfo : (ArrayList<FriendInfo>) RemindUtils.instance.friends) {
                                    if (this.friendSession.getUserId().equals(friendInfo.getFriendId())) {
                                        this.friend = friendInfo;
                                        str = AppUtils.valueOrDefault(friendInfo.getNickName(), friendInfo.getRemarks());
                                    }
                                }
                                // Title is a fixed prompt followed by the name valueOrDefault
                                // picks from nickname and remarks.
                                this.binding.titleText.setText("发消息给" + str);
                                ((RoundLayout) this.binding.chatButton).setOnClickListener(new FriendChatOpenClick(this));
                                ((RoundLayout) this.binding.eventButton).setOnClickListener(new EmojiEventClick());
                                // Emoji icons are laid out four per row
                                LinearLayout linearLayout2 = null;
                                for (int i2 = 0; i2 < RemindUtils.iconList.size(); i2++) {
                                    IconData iconData = RemindUtils.iconList.get(i2);
                                    View inflate2 = LayoutInflater.from(getActivity()).inflate(2131493037, null);
                                    // Width 0 with weight 1 splits a row equally among its cells;
                                    // with no weightSum set, a short last row's cells spread over
                                    // the full width.
                                    inflate2.setLayoutParams(new LinearLayout.LayoutParams(0, -2, 1.0f));
                                    // Fresh one-element arrays per icon give that icon's
                                    // long-press and touch listeners a shared, mutable timer and
                                    // counter.
                                    final Timer[] timerArr = {null};
                                    final int[] iArr = {0};
                                    ImageView imageView = (ImageView) inflate2.findViewById(2131296650);
                                    imageView.setImageResource(iconData.getIcon());
                                    imageView.setOnClickListener(new EmojiIconClick(this, imageView, iconData));
                                    imageView.setOnLongClickListener(new EmojiLongPressListener(timerArr, iArr, imageView));
                                    imageView.setOnTouchListener(new EmojiTouchReleaseListener(this, timerArr, iArr, iconData));
                                    // A new row starts at indices 0, 4, 8 and so on, so 10 icons
                                    // give rows of 4, 4 and 2.
                                    if (i2 % 4 == 0) {
                                        linearLayout2 = new LinearLayout(getActivity());
                                        linearLayout2.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
                                        this.binding.emojiContainer.addView(linearLayout2);
                                    }
                                    // Index 0 always opens a row first, so linearLayout2 is set
                                    // before this add.
                                    linearLayout2.addView(inflate2);
                                }
                                return (RelativeLayout) this.binding.rootLayout;
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a required view is missing; getResourceName turns the tracked id into
        // its name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public final int getLayoutId() {
        return 2131493039;
    }

    @Override
    public final void initData() {
    }
}
