/*
 * AnimationDrawable that polls on a Handler, alongside its own frame playback, until the last
 * frame is showing and then finishes. When a FriendLocationHolder is set as the callback, start
 * shows the friend's avatar and locate image, moves the map camera to the friend and attaches a
 * PathAnimationListener. Finishing hides the locate image, shows a toast with the friend's
 * nickname or remarks, and starts a thread running PostEventRunnable. stop runs the same finishing
 * step, and each finish removes pending polls.
 */
package app.view.helper;

import android.graphics.Path;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.view.View;

import app.util.AppUtils;
import app.util.ToastUtils;
import app.common.RemindUtils;
import app.friends.FriendLocationHolder;
import app.friends.LocationShareFragment;
import app.friends.PathAnimationListener;
import app.friends.PostEventRunnable;

import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.LatLng;
import com.caltarel.remind.bean.friend.FriendInfo;

import java.util.ArrayList;

public final class TimedFrameDrawable extends AnimationDrawable
{
    /**
     * When set, this must be a FriendLocationHolder, because start and finishAnimation cast it to
     * that type.
     */
    public Callback curCallback;
    /** We assume the same delay for all frames */
    public int curDelay;
    public Handler animHandler = new Handler();

    public Runnable animationRunnable = new Runnable()
    {
        @Override
        public void run()
        {
            // Compares the current frame with the last frame by identity; until they match, the
            // check is posted again.
            if (getFrame(getNumberOfFrames() - 1) != getCurrent()) {
                scheduleNextFrame();
            } else {
                finishAnimation();
            }
        }
    };

    public void scheduleNextFrame()
    {
        int delay = curDelay;
        // A zero delay is derived once from the frame durations and kept in curDelay for later
        // posts. For example, 300 ms frames give 150 ms.
        if (delay == 0)
        {
            // use half of a frame duration as the delay, capped at 1000ms for this post
            for(int i=0; i<this.getNumberOfFrames(); i++)
            {
                if(curDelay < this.getDuration(i) )
                    curDelay = this.getDuration(i) / 2;
            }
            delay = curDelay;
            if(delay > 1000)
                delay = 1000;
        }
        animHandler.postDelayed(animationRunnable, delay);
    }

    public void finishAnimation()
    {
        if (curCallback != null)
        {
            FriendLocationHolder holder = (FriendLocationHolder) curCallback;
            holder.parent.owner.binding.locateImage.setVisibility(View.GONE);
            ToastUtils.showToast("哟，" + AppUtils.valueOrDefault(holder.friend.getNickName(),
                    holder.friend.getRemarks()) + "好像被黑洞卷走了呢");
            new Thread(new PostEventRunnable(holder)).start();
        }
        animHandler.removeCallbacks(animationRunnable);
    }
    @Override
    public void start()
    {
        super.start();
        scheduleNextFrame();

        if (curCallback != null)
        {
            FriendLocationHolder holder = (FriendLocationHolder) curCallback;
            // Takes the avatar from each friend in the shared list whose id equals the holder's
            // friendId.
            for (FriendInfo el : (ArrayList<FriendInfo>) RemindUtils.instance.friends) {
                if (el.getFriendId().equals(holder.parent.friendId)) {
                    holder.parent.owner.binding.avatarView.setDefaultAvatar(el.getHeadPic());
                }
            }
            // The camera moves only when a latitude is present.
            if (holder.location.getLat() != null) {
                LocationShareFragment.mapController.aMap.moveCamera(CameraUpdateFactory.newLatLng(new LatLng(holder.location.getLat(), holder.location.getLng())));
            }
            holder.parent.owner.binding.locateImage.setVisibility(View.VISIBLE);
            holder.parent.owner.binding.avatarView.setVisibility(View.VISIBLE);

            Path path = new Path();
            // A new Path goes to a PathAnimationListener registered for global layouts of the
            // avatar view.
            holder.parent.owner.binding.avatarView.getViewTreeObserver().addOnGlobalLayoutListener(new PathAnimationListener(holder, path));
        }
    }

    @Override
    public void stop()
    {
        super.stop();
        // The toast and the event thread therefore also run when the animation is stopped
        // explicitly.
        finishAnimation();
    }

    public interface Callback{
    }
}
