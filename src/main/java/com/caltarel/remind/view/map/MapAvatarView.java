/*
 * A map marker view that shows either one avatar or a rotating set with a count badge, plus a
 * status icon, a level bar and a pulse effect when highlighted. init inflates and binds the
 * layout, posts InitAvatarRunnable when there is no handler, wires up AvatarClickListener and
 * subscribes to the event bus. onDetachedFromWindow releases the handler, the subscription and the
 * animators, and onAttachedToWindow sets them up again. The setters for avatarLists, userIds and
 * cluster all end in refresh, which is the single render path. In multi-avatar mode refresh starts
 * a task that reposts itself every second to rotate avatars through the handler.
 */
package com.caltarel.remind.view.map;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import avatar.PulseEndListener;
import avatar.UpdateAvatarRunnable;
import app.map.cluster.MapCluster;
import app.common.RemindUtils;
import databinding.MapAvatarViewBinding;
import app.map.MemberMarker;
import task.InitAvatarRunnable;
import app.util.AppUtils;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.caltarel.remind.R;
import com.caltarel.remind.bean.EventData;
import com.caltarel.remind.bean.friend.FriendInfo;
import com.caltarel.remind.view.RoundLayout;

import app.event.EventBusHelper;
import app.event.EventSubscriber;

import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import app.view.finder.ViewFinder;

import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

public class MapAvatarView extends RelativeLayout implements EventSubscriber {
    /**
     * AvatarClickListener reads this and casts it to a concrete type. While it is null, taps do
     * nothing.
     */
    public AvatarCallback avatarCallback;
    /**
     * A comma-separated id list. refresh counts its entries by splitting on commas, and
     * isCurrentUser compares the whole string, so a string with several ids never matches the
     * logged-in id.
     */
    public String userIds = "";
    /**
     * A copy owned by this view, because setAvatarLists copies into it. Size 1 selects single
     * mode, a larger size selects rotation, and an empty list makes refresh do nothing.
     */
    public ArrayList<String> avatarLists = new ArrayList<>();
    public Activity activity;
    public boolean levelLoaded = false;
    public MapAvatarViewBinding binding;
    /**
     * The rotation position. The repeating task keeps it between 0 and size−1 by taking it modulo
     * the list size.
     */
    public int avatarIndex = 0;
    /**
     * Null after a detach. While it is null, refresh schedules no rotation, and onAttachedToWindow
     * posts InitAvatarRunnable again.
     */
    public Handler handler;

    public double lat;
    public double lng;
    /**
     * Non-null means the pulse has been built. setHighlighted builds it only once and clears it
     * when the highlight is removed.
     */
    public AnimatorSet pulseAnimator;
    public AnimatorSet moveAnimator;
    public AnimatorSet fadeAnimator;
    /**
     * The highlight state. In single mode refresh leaves pulseView visible while this is true.
     */
    public boolean selected = false;
    public MapCluster cluster;


    public MapAvatarView(Context context) {
        super(context);
        init(context);
    }


    public MapAvatarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public final void init(Context context) {
        // The context must be an Activity, or this cast throws. The activity is used for
        // runOnUiThread and Glide.
        activity = (Activity) context;
        LayoutInflater.from(context).inflate(R.layout.fragment_map_avatar, this, true);
        // Uses the same missingId pattern as the other views. Two of the lookups only check that
        // the view exists and are not passed to the binding.
        int missingId = 2131296352;
        ImageView imageView1 = (ImageView) ViewFinder.findChildViewById(this, 2131296352);
        if (imageView1 != null) {
            missingId = 2131296355;
            if ((LottieAnimationView) ViewFinder.findChildViewById(this, 2131296355) != null) {
                missingId = 2131296388;
                ImageView imageView2 = (ImageView) ViewFinder.findChildViewById(this, 2131296388);
                if (imageView2 != null) {
                    missingId = 2131296393;
                    if ((ImageView) ViewFinder.findChildViewById(this, 2131296393) != null) {
                        missingId = 2131296762;
                        ImageView imageView3 = (ImageView) ViewFinder.findChildViewById(this, 2131296762);
                        if (imageView3 != null) {
                            missingId = 2131296763;
                            ImageView imageView4 = (ImageView) ViewFinder.findChildViewById(this, 2131296763);
                            if (imageView4 != null) {
                                missingId = 2131296824;
                                ImageView imageView5 = (ImageView) ViewFinder.findChildViewById(this, 2131296824);
                                if (imageView5 != null) {
                                    missingId = 2131296859;
                                    RelativeLayout layout1 = (RelativeLayout) ViewFinder.findChildViewById(this, 2131296859);
                                    if (layout1 != null) {
                                        missingId = 2131296862;
                                        RelativeLayout layout2 = (RelativeLayout) ViewFinder.findChildViewById(this, 2131296862);
                                        if (layout2 != null) {
                                            missingId = 2131296867;
                                            RoundLayout roundLayout1 = (RoundLayout) ViewFinder.findChildViewById(this, 2131296867);
                                            if (roundLayout1 != null) {
                                                missingId = 2131296980;
                                                RoundLayout roundLayout2 = (RoundLayout) ViewFinder.findChildViewById(this, 2131296980);
                                                if (roundLayout2 != null) {
                                                    missingId = 2131297083;
                                                    RelativeLayout layout3 = (RelativeLayout) ViewFinder.findChildViewById(this, 2131297083);
                                                    if (layout3 != null) {
                                                        missingId = 2131297532;
                                                        TextView textView1 = (TextView) ViewFinder.findChildViewById(this, 2131297532);
                                                        if (textView1 != null) {
                                                            missingId = 2131297606;
                                                            TextView textView2 = (TextView) ViewFinder.findChildViewById(this, 2131297606);
                                                            if (textView2 != null) {
                                                                missingId = 2131297610;
                                                                TextView textView3 = (TextView) ViewFinder.findChildViewById(this, 2131297610);
                                                                if (textView3 != null) {
                                                                    binding = new MapAvatarViewBinding(this, imageView1, imageView2,
                                                                            imageView3, imageView4, imageView5, layout1, layout2,
                                                                            roundLayout1, roundLayout2, layout3, this, textView1,
                                                                            textView2, textView3);

                                                                    // runOnUiThread runs the task at once when called on
                                                                    // the UI thread, and otherwise queues it.
                                                                    if (handler == null) {
                                                                        // 初始化Handler
                                                                        activity.runOnUiThread(new InitAvatarRunnable(this, 1));
                                                                    }
                                                                    binding.avatarContainer.setOnClickListener(new AvatarClickListener(this));
                                                                    // avatarLists is still empty here, so this refresh
                                                                    // returns at once.
                                                                    this.refresh();

                                                                    // 注册事件
                                                                    new EventBusHelper().addListener(this);
                                                                    return;
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public List<String> getAvatarLists() {
        return avatarLists;
    }

    public String getUserIds() {
        return userIds;
    }

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }

    public void setAvatarCallback(AvatarCallback callback) {
        this.avatarCallback = callback;
    }

    /**
     * The caller's list must be non-null, because addAll throws on null. Later changes to the
     * caller's list do not affect this view.
     */
    public void setAvatarLists(List<String> avatarLists) {
        this.avatarLists.clear();
        this.avatarLists.addAll(avatarLists);
        refresh();
    }
    /**
     * RemindUtils.currentLogin must be set before this is called.
     */
    public final boolean isCurrentUser() {
        return userIds.equals(RemindUtils.currentLogin.getId());
    }

    /**
     * In single mode refresh reads the first item of the cluster, so the level bar and status only
     * update once a cluster is set.
     */
    public void setCluster(MapCluster cluster) {
        this.cluster = cluster;
        this.refresh();
    }

    public MapCluster getCluster() {
        return cluster;
    }
    /**
     * Loads the image without calling refresh. The next single-mode refresh replaces it with
     * avatarLists.get(0).
     */
    public void setDefaultAvatar(String avatarUrl) {
        Glide.with(activity)
                .load(avatarUrl)
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .into(binding.avatarView);

    }


    /**
     * userIds must be non-null, since equals is called on it. For the logged-in user the status
     * icon is hidden.
     */
    public void setUserIds(String userIds) {
        this.userIds = userIds;
        if (userIds.equals(RemindUtils.currentLogin.getId())) {
            binding.statusIcon.setVisibility(GONE);
        }
        refresh();
    }

    /**
     * Does nothing when avatarLists is empty and leaves the current display as it is. Otherwise it
     * redraws for single or multi mode.
     */
    public final void refresh(){

        if (avatarLists.size() == 0) {
            return;
        }
        // 停止定时器
        if (handler != null) {
            // This removes the rotation task posted by any earlier refresh. Without it, each call
            // would start another loop running every second.
            handler.removeCallbacksAndMessages(null); // 移除所有待处理的任务
        }

        // Single mode. The logged-in user gets no status icon and no level bar update.
        if (avatarLists.size() == 1) {
            binding.countBadge.setVisibility(GONE);
            if(!selected){
                binding.pulseView.setVisibility(INVISIBLE);
            }
            binding.statusIcon.setVisibility(isCurrentUser() ? GONE : VISIBLE);

            if(!isCurrentUser()) {
                levelLoaded = false;
                try {
                    // A null cluster, an empty items list or an item that is not a MemberMarker
                    // throws here. The catch then continues, so the avatar still loads.
                    MemberMarker marker = (MemberMarker) getCluster().items.get(0);
                    if (marker.info.getData().getUt() != null) {
                        binding.statusIcon.setImageResource(AppUtils.getTimeAgoStringRes(marker.info.getData().getUt()));
                    }
                    if (marker.info.getData().getElv() != null) {

                        int level = marker.info.getData().getElv();
                        // Values above 1000 show the crown and have 1000 taken off. For example,
                        // elv 1085 shows the crown with level 85.
                        if(level > 1000){
                            binding.levelIcon.setImageResource(R.drawable.ic_crown);
                            level -= 1000;
                            binding.crownIcon.setVisibility(VISIBLE);
                        }else {
                            binding.crownIcon.setVisibility(GONE);
                        }

                        // Width is level/100 × 7 dp, converted to pixels with the system display
                        // metrics and truncated. Level 100 gives 7dp and level 85 gives 5.95dp.
                        binding.levelBar.getLayoutParams().width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, level / 100f * 7, Resources.getSystem().getDisplayMetrics());
                        // Levels of 21 and above use the first colour, and 20 or below use the
                        // second.
                        binding.levelBar.setBackgroundColor(Color.parseColor(
                                (level > 20) ? "#34C759" : "#FF3B30"
                        ));

                        binding.percentText.setText(level + "%");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // 单头像模式
            Glide.with(activity)
                    .load(avatarLists.get(0))
                    .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                    .into(binding.avatarView);
        } else {
            // The badge counts entries in userIds, not avatars. "a,b,c" shows 3, and an empty
            // string still shows 1 because split returns one empty element.
            binding.countBadge.setVisibility(VISIBLE);
            binding.countText.setText(String.valueOf(userIds.split(",").length));
            binding.pulseView.setVisibility(VISIBLE);
            binding.statusIcon.setVisibility(GONE);

            // 启动轮换定时器
            try {
                // Shows an avatar right away. The task below repeats the update every second.
                activity.runOnUiThread(new UpdateAvatarRunnable(this));
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Each run posts an update, moves to the next index and reposts itself after 1000 ms.
            // With three avatars the index cycles 0, 1, 2, 0. The loop stops only when handler
            // callbacks are removed.
            Runnable task = new Runnable() {
                public void run() {
                    try {
                        activity.runOnUiThread(new UpdateAvatarRunnable(MapAvatarView.this));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    avatarIndex = (avatarIndex + 1) % avatarLists.size();

                    if(avatarIndex > avatarLists.size()-1){
                        avatarIndex = 0;
                    }

                    // 每次循环结束后，再次安排执行
                    handler.postDelayed(this, 1000); // 1000毫秒 = 1秒
                }
            };

            // 初始延迟1秒启动
            if (handler != null) {
                // With no handler, only the immediate update above happens and nothing rotates.
                handler.postDelayed(task, 1000);
            }

        }

    }

    /**
     * true makes the view visible, brings it to the front, enlarges it, shows the name and starts
     * the pulse. false reverses all of that except visibility.
     */
    public final void setHighlighted(boolean selected) {
        this.selected = selected;
        if(selected){
            setVisibility(VISIBLE);
        }
        // The status icon is visible only for a single avatar that is not the logged-in user.
        binding.statusIcon.setVisibility(isCurrentUser() || avatarLists.size() > 1 ? GONE : VISIBLE);

        if (this.selected) {
            bringToFront(); // 将当前View置于前景
            binding.avatarContainer.setScaleX(1.4f);
            binding.avatarContainer.setScaleY(1.4f);
            binding.nameRow.setVisibility(isCurrentUser() ? GONE : VISIBLE);
            String remarks = "";
            // Scans the whole friend list for an exact id match, and the last match wins. With no
            // match the name is empty.
            for (FriendInfo friend: (ArrayList<FriendInfo>) RemindUtils.instance.friends) {
                if(friend.getFriendId().equals(userIds)){
                    remarks = AppUtils.valueOrDefault(friend.getNickName(), friend.getRemarks());
                }
            }
            binding.nameText.setText(remarks);


            // 启动扩散动画
            if (pulseAnimator == null) {
                // The animation is built only while pulseAnimator is null, so repeated highlight
                // calls do not stack pulses.
                binding.pulseView.setVisibility(VISIBLE);
                // Scale 0.5→2 and alpha 1→0 run together for 1500 ms each and repeat forever, so
                // the ring grows and fades every 1.5 s.
                ObjectAnimator scaleX = ObjectAnimator.ofFloat(binding.pulseView, "scaleX", 0.5f, 2f);
                ObjectAnimator scaleY = ObjectAnimator.ofFloat(binding.pulseView, "scaleY", 0.5f, 2f);
                scaleX.setDuration(1500);
                scaleY.setDuration(1500);
                scaleX.setInterpolator(new AccelerateInterpolator());
                scaleY.setInterpolator(new AccelerateInterpolator());
                ObjectAnimator alpha = ObjectAnimator.ofFloat(binding.pulseView, "alpha", 1f, 0f);
                alpha.setDuration(1500);
                alpha.setInterpolator(new AccelerateInterpolator());

                scaleX.setRepeatCount(ValueAnimator.INFINITE);
                scaleY.setRepeatCount(ValueAnimator.INFINITE);
                alpha.setRepeatCount(ValueAnimator.INFINITE);
                pulseAnimator = new AnimatorSet();
                pulseAnimator.playTogether(scaleX, scaleY, alpha);
                pulseAnimator.addListener(new PulseEndListener(this));

                // 启动动画
                if (pulseAnimator != null) {
                    pulseAnimator.start();
                }
            }

        } else {
            binding.avatarContainer.setScaleX(1f);
            binding.avatarContainer.setScaleY(1f);
            binding.pulseView.setVisibility(INVISIBLE);
            binding.nameRow.setVisibility(INVISIBLE);
            // Cancelled and set to null so the next highlight builds a fresh animator.
            if (pulseAnimator != null) {
                pulseAnimator.cancel();
                pulseAnimator = null;
            }
        }

    }

    @Override
    public void onEvent(EventData paramEventData) {
        switch (paramEventData.getEventId()) {
            case 72: {
                activity.runOnUiThread(new Runnable() {
                    public void run() {
                        if (fadeAnimator != null) {
                            fadeAnimator.cancel();
                            fadeAnimator = null;
                        }
                    }
                });
                break;
            }
            default:
                break;
        }
    }

    /**
     * Declares no methods. AvatarClickListener casts it to ClusterManager.AvatarCallbackImpl to
     * reach its data.
     */
    public interface AvatarCallback {
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public ViewGroup getRootLayout() {
        return  binding.rootLayout;
    }

    /**
     * Recreates the handler, registers for events again and restarts rotation after a detach.
     */
    @Override
    protected void onAttachedToWindow() {
        // binding non-null means init finished. handler is null after onDetachedFromWindow, which
        // is what triggers the rebuild.
        super.onAttachedToWindow();
        if (handler == null && binding != null) {
            activity.runOnUiThread(new InitAvatarRunnable(this, 1));
            new EventBusHelper().addListener(this);
            refresh();
        }
    }

    @Override
    public final void onDetachedFromWindow() {
        // The handler and both animators are set to null here, so a later attach or highlight
        // builds them again.
        super.onDetachedFromWindow();
        // 注销事件
        new EventBusHelper().removeListener(this);
        // 停止定时任务并清理引用
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }

        // 显式释放动画资源
        if (pulseAnimator != null) {
            pulseAnimator.cancel();
            pulseAnimator = null;
        }
        if (fadeAnimator != null) {
            fadeAnimator.cancel();
            fadeAnimator = null;
        }
    }
}
