/*
 * Binds team reminder rows and builds their view holders. onCreateDefViewHolder inflates the row
 * layout and checks that each listed child view exists. If one is missing, it throws with that
 * view's resource name; otherwise it stores the references in the shared binding field. convert
 * then uses the binding's view ids to fill avatar, title, dates and member count. It also decides
 * from mode, highlight and result whether the row may swipe left, and colors the row by priority,
 * with mode 4 overriding that color.
 */
package app.remind.adapter2;

import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.util.AppUtils;
import app.util.DateUtils;
import app.ui.binding.TeamRemindBinding;
import app.view.finder.ViewFinder;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.caltarel.remind.R;
import com.guanaj.easyswipemenulibrary.EasySwipeMenuLayout;
import com.caltarel.remind.bean.TeamRemindResult;
import com.caltarel.remind.view.RoundLayout;

public final class TeamRemindAdapter extends BaseQuickAdapter {
    /**
     * Reassigned each time a holder is created. convert reads only its views' ids, which are the
     * same for every inflation of the row layout, so binding must be set before the first convert.
     */
    public TeamRemindBinding binding;
    /**
     * Used only when highlight is true. A true highlight also keeps rows from becoming swipeable.
     */
    public String keyword = "";
    public boolean highlight = false;
    /**
     * 列表模式：1、3 时 result 为 0 的事项可左滑，4 时使用单独的配色
     */
    public int mode = 0;

    public TeamRemindAdapter() {
        super(2131493049);
    }

    @Override
    public final void convert(BaseViewHolder helper, Object item) {
        TeamRemindResult bean = (TeamRemindResult) item;
        EasySwipeMenuLayout swipeMenu = helper.getView(2131296665);
        // Reset on every bind because holders are recycled; otherwise a row that was once
        // swipeable would stay swipeable.
        swipeMenu.setCanLeftSwipe(false);
        helper.setVisible( binding.tagLabel.getId(),true);
        Glide.with(getContext()).load(bean.getHeadPic()).into((ImageView) helper.getView(binding.avatar.getId()));
        // Only the time of day is shown, so a create time whose time part is 09:05:00 displays as
        // 09:05.
        long createMillis = DateUtils.parseDateWithPattern(bean.getCreateTime(), "yyyy-MM-dd HH:mm:ss");
        helper.setText(binding.title.getId(), bean.getTitle())
                .setText(2131297687, DateUtils.format(bean.getStartDate(),"MM-dd HH:mm"))
                .setText(2131297554, DateUtils.format(createMillis, "HH:mm"))
                .setText(2131297215, String.valueOf(bean.getUserCount()));
        if (highlight)
        {
            // Replaces the plain title set above with a spannable that marks the keyword.
            SpannableString spannableString2 = AppUtils.highlightText(bean.getTitle(), keyword);
            helper.setText(binding.title.getId(), spannableString2);
        } else
        {
            // For example, mode 3 with result 0 allows a left swipe, while mode 2, or any non-zero
            // result, keeps it off.
            if ((mode==1 || mode==3) && bean.getResult()==0)
                swipeMenu.setCanLeftSwipe(true);
        }

        // A null priority or mode 4 starts with tint index 0, before the switch could unbox the
        // priority.
        if (bean.getPriority()==null || mode==4)
        {
            helper.setBackgroundColor(R.id.container,AppUtils.getTintColor(0));
            helper.setBackgroundColor(2131297720,AppUtils.getStrongTintColor(0));
        }
        else
        {

            // Priorities 0 to 3 pick the matching tint pair; any other value sets no background
            // here.
            switch (bean.getPriority())
            {
                case 0:
                    helper.setBackgroundColor(R.id.container,AppUtils.getTintColor(0));
                    helper.setBackgroundColor(2131297720,AppUtils.getStrongTintColor(0));
                    break;
                case 1:
                    helper.setBackgroundColor(R.id.container,AppUtils.getTintColor(1));
                    helper.setBackgroundColor(2131297720,AppUtils.getStrongTintColor(1));
                    break;
                case 2:
                    helper.setBackgroundColor(R.id.container,AppUtils.getTintColor(2));
                    helper.setBackgroundColor(2131297720,AppUtils.getStrongTintColor(2));
                    break;
                case 3:
                    helper.setBackgroundColor(R.id.container,AppUtils.getTintColor(3));
                    helper.setBackgroundColor(2131297720,AppUtils.getStrongTintColor(3));
                    break;
            }
        }

        // Runs after the priority colors, so in mode 4 tint index 4 wins over whatever was set
        // above.
        if (mode==4)
        {
            helper.setBackgroundColor(R.id.container,AppUtils.getTintColor(4));
            helper.setBackgroundColor(2131297720,AppUtils.getStrongTintColor(4));
        }
    }

    @Override
    public final BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        // This view is used only to check the children and capture the binding; the holder itself
        // comes from super.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(2131493049, parent, false);
        // Holds the last id looked up, so the exception below can name the view that was missing.
        int viewId=0;
        // Any missing child breaks out of this block to the throw below.
        bind:
        {

            viewId=2131296388;
            ImageView avatar = (ImageView) ViewFinder.findChildViewById(view, viewId);
            if (avatar == null) break bind;

            viewId= R.id.container;
            LinearLayout container1 = (LinearLayout) ViewFinder.findChildViewById(view, viewId);
            if (container1 == null) break bind;

            viewId=2131296662;
            RelativeLayout layoutBottom = (RelativeLayout) ViewFinder.findChildViewById(view, viewId);
            if (layoutBottom == null) break bind;

            viewId=2131296663;
            RelativeLayout layoutDay = (RelativeLayout) ViewFinder.findChildViewById(view, viewId);
            if (layoutDay == null) break bind;

            // The root of the layout itself is the swipe menu.
            EasySwipeMenuLayout swipeMenu = (EasySwipeMenuLayout) view;

            viewId=2131296856;
            RoundLayout tagEventColor = (RoundLayout) ViewFinder.findChildViewById(view, viewId);
            if (tagEventColor == null) break bind;

            viewId=2131296862;
            RoundLayout tagLabel = (RoundLayout) ViewFinder.findChildViewById(view, viewId);
            if (tagLabel == null) break bind;

            viewId=2131296888;
            LinearLayout tagMenu = (LinearLayout) ViewFinder.findChildViewById(view, viewId);
            if (tagMenu == null) break bind;

            viewId=2131297009;
            RoundLayout tagProject = (RoundLayout) ViewFinder.findChildViewById(view, viewId);
            if (tagProject == null) break bind;

            viewId=2131297015;
            LinearLayout teamLeftMenu = (LinearLayout) ViewFinder.findChildViewById(view, viewId);
            if (teamLeftMenu == null) break bind;

            viewId=2131297060;
            // This view is checked for presence but not kept.
            if ((LinearLayout) ViewFinder.findChildViewById(view, viewId) == null) break bind;

            viewId=2131297215;
            TextView tvMemberCount = (TextView) ViewFinder.findChildViewById(view, viewId);
            if (tvMemberCount == null) break bind;

            viewId=com.caltarel.remind.R.id.right;
            LinearLayout memberCountIcon = (LinearLayout) ViewFinder.findChildViewById(view, viewId);
            if (memberCountIcon == null) break bind;

            viewId=com.caltarel.remind.R.id.title;
            TextView name = (TextView) ViewFinder.findChildViewById(view, viewId);
            if (name == null) break bind;

            viewId=2131297554;
            TextView tvDay = (TextView) ViewFinder.findChildViewById(view, viewId);
            if (tvDay == null) break bind;

            viewId=2131297687;
            TextView tvDate = (TextView) ViewFinder.findChildViewById(view, viewId);
            if (tvDate == null) break bind;

            viewId=2131297720;
            View vPriority = ViewFinder.findChildViewById(view, viewId);
            if (vPriority == null) break bind;

            // The binding keeps the five views that convert needs.
            binding=new TeamRemindBinding(swipeMenu,avatar,tagLabel,name,vPriority);
            return super.onCreateDefViewHolder(parent, viewType);
        }

        // For example, if the view at 2131297554 is missing, viewId still holds that id and the
        // message carries its resource name.
        String resourceName = view.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
