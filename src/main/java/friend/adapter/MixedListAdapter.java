/*
 * Renders one of three row kinds in a single list, fixed at construction by type: 0 for friend
 * requests and their time headers, 1 for family accounts, and any other value for reminders. The
 * binding field changes meaning with type. The no-arg constructor stores the logged-in user's id
 * there, which type 0 rows use to tell the user's own requests apart. onCreateDefViewHolder
 * replaces it with a FamilyAccountBinding for type 1 or a ListRowBinding for type 2. Reminder rows
 * read their view ids from that ListRowBinding, so for them a holder must be created before
 * convert runs.
 */
package friend.adapter;

import android.graphics.Color;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.util.AppUtils;

import app.common.RemindUtils;

import app.ui.binding.ListRowBinding;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.guanaj.easyswipemenulibrary.EasySwipeMenuLayout;
import com.lihang.ShadowLayout;
import com.caltarel.remind.R;
import com.caltarel.remind.bean.friend.FriendAudit;
import com.caltarel.remind.bean.mine.FamilyAccountData;
import com.caltarel.remind.database.RealmRemindModel;
import com.caltarel.remind.view.RoundLayout;

import app.ui.binding.FamilyAccountBinding;

import app.view.finder.ViewFinder;

/**
 * 混合列表适配器
 */
public final class MixedListAdapter extends BaseQuickAdapter<Object, BaseViewHolder> {

    /**
     * Fixed for the adapter's lifetime and read by both convert and onCreateDefViewHolder to pick
     * their branch.
     */
    public final int type;
    /**
     * Holds a String user id for type 0 and a view binding for types 1 and 2; convert casts it
     * according to type.
     */
    public Object binding;

    /**
     * For types 1 and 2, onCreateDefViewHolder inflates its own layout to build the binding, while
     * the holder itself comes from layoutResId through the superclass.
     */
    public MixedListAdapter(int layoutResId, int index) {
        super(layoutResId);
        this.type = index;
    }

    public MixedListAdapter() {
        super(R.layout.activity_contact_item_time_friend);
        type = 0;
        // The id is read once here, and that value stays in use for the adapter's lifetime.
        binding = RemindUtils.currentLogin.getId();
    }

    @Override
    public final void convert(BaseViewHolder helper, Object data) {
        switch (type) {
            case 0:
                // Type 0 data must be a FriendAudit; any other class throws ClassCastException
                // here.
                FriendAudit apply = (FriendAudit) data;

                EasySwipeMenuLayout element = helper.getView(R.id.item_header_view);

                // A request row carries an applicant id; a null one marks a time-section header.
                if (apply.getApplyUserId() != null) {
                    // True when the current user sent the request.
                    boolean statusSelf = apply.getApplyUserId().equals((String) binding);

                    helper.setGone(R.id.item_header_view, false);
                    helper.setGone(R.id.tv_apply_friend_time, true);

                    helper.setText(com.caltarel.remind.R.id.title, apply.getNickName());

                    // 头像
                    Glide.with(this.getContext()).load(apply.getHeadPic()).into((ImageView) helper.getView(R.id.tips_img));

                    if (!statusSelf) {
                        // Incoming requests show only the action view matching status: 1 shows
                        // agree, 2 shows ignore, 3 shows reject, and any other status shows none.
                        helper.setGone(R.id.tv_apply_friend_agree, apply.getStatus() != 1);
                        helper.setGone(R.id.tv_apply_friend_reject, apply.getStatus() != 3);
                        helper.setGone(R.id.tv_apply_friend_ignore, apply.getStatus() != 2);
                        helper.setGone(R.id.tv_apply_friend_status, true);
                    } else {
                        helper.setGone(R.id.tv_apply_friend_agree, true);
                        helper.setGone(R.id.tv_apply_friend_reject, true);
                        helper.setGone(R.id.tv_apply_friend_ignore, true);
                        helper.setGone(R.id.tv_apply_friend_status, false);
                        // Own requests show a status text instead: 2 and 3 get their own labels,
                        // and any other status gets the default label.
                        helper.setText(R.id.tv_apply_friend_status, apply.getStatus() == 2 ? "已同意" :
                            apply.getStatus() == 3 ? "已拒绝" : "已申请");
                    }

                    // Delete is hidden for the user's own requests.
                    helper.setGone(R.id.tv_delete_friend, statusSelf);
                    // Swipe opens only on an incoming request with status 1.
                    element.setCanLeftSwipe(apply.getStatus() == 1 && !statusSelf);
                } else {
                    // Header rows hide the request view and disable swipe, because the recycled
                    // view may last have shown a request.
                    helper.setGone(R.id.item_header_view, true);
                    helper.setGone(R.id.tv_apply_friend_time, false);

                    element.setCanLeftSwipe(false);

                    // Status 4 and 5 choose the two period labels; other statuses leave the text
                    // as it was.
                    if (apply.getStatus() == 4) {
                        helper.setText(R.id.tv_apply_friend_time, "近三天");
                    }
                    if (apply.getStatus() == 5) {
                        helper.setText(R.id.tv_apply_friend_time, "三天前");
                    }
                }

                break;
            case 1:
                // Type 1 data must be a FamilyAccountData; only name, email and avatar are bound.
                FamilyAccountData account = (FamilyAccountData) data;

                helper.setText(R.id.tv_apply_friend_name, account.getNickName())
                    .setText(R.id.tv_friend_email, account.getEmail());

                // 加载头像
                Glide.with(this.getContext()).load(account.getHeadPic()).into((ImageView) helper.getView(R.id.tips_img));
                break;
            default:
                // Any type other than 0 and 1 lands here and expects RealmRemindModel data plus a
                // ListRowBinding in binding.
                RealmRemindModel remind = (RealmRemindModel) data;

                ListRowBinding binder = (ListRowBinding) this.binding;

                // View ids come from the binding rather than from fixed R.id values.
                helper.setGone(((RelativeLayout) binder.centerLayout).getId(), true);

                helper.setText(binder.subtitleText.getId(), remind.getTitle())
                    .setText(binder.titleText.getId(), AppUtils.formatSmartDateTime(remind.getStartDate()));

                // startDate is compared with the current time in milliseconds. A reminder starting
                // now or later counts as upcoming; for example, a start 1000 ms ahead gets the
                // upcoming icon and blue text.
                if (System.currentTimeMillis() <= remind.getStartDate()) {
                    helper.setImageResource(R.id.tips_title_radio, 2131624236);
                    helper.setTextColor(binder.titleText.getId(), Color.parseColor("#7E96E9"));
                } else {
                    helper.setImageResource(R.id.tips_title_radio, 2131624237);
                    helper.setTextColor(binder.titleText.getId(), Color.parseColor("#979797"));
                    // Past reminders overwrite the plain title set above with a struck-through
                    // HTML version.
                    String tips = "<strike>" + remind.getTitle() + "</strike>";
                    helper.setText(binder.subtitleText.getId(), Html.fromHtml(tips, Html.FROM_HTML_MODE_LEGACY));
                }

                break;
        }
    }

    @Override
    public final BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        // 绑定视图，缺少必需的控件时抛出异常
        switch (type) {
            case 1: {
                // Each branch inflates a layout and looks up its children one by one. It throws
                // naming the first id that is missing, and replaces binding only when all are
                // found.
                View view = inflater.inflate(2131493042, parent, false);
                int missingId = R.id.tips_img;
                ImageView avatarView = (ImageView) ViewFinder.findChildViewById(view, R.id.tips_img);
                if (avatarView != null) {
                    missingId = 2131296500;
                    ShadowLayout shadowLayout = (ShadowLayout) ViewFinder.findChildViewById(view, 2131296500);
                    if (shadowLayout != null) {
                        missingId = R.id.tv_friend_email;
                        TextView emailView = (TextView) ViewFinder.findChildViewById(view, R.id.tv_friend_email);
                        if (emailView != null) {
                            missingId = R.id.tv_apply_friend_name;
                            TextView nameView = (TextView) ViewFinder.findChildViewById(view, R.id.tv_apply_friend_name);
                            if (nameView != null) {
                                // Built from the four views found; the superclass then creates the
                                // holder.
                                binding = new FamilyAccountBinding((LinearLayout) view, avatarView, shadowLayout, emailView, nameView, 4);
                                return super.onCreateDefViewHolder(parent, viewType);
                            }
                        }
                    }
                }
                String resourceName = view.getResources().getResourceName(missingId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
            case 2: {
                View view = inflater.inflate(2131493085, parent, false);
                // missingId starts at the container and moves forward with each lookup.
                int missingId = com.caltarel.remind.R.id.container;
                RelativeLayout containerLayout = (RelativeLayout) ViewFinder.findChildViewById(view, com.caltarel.remind.R.id.container);
                if (containerLayout != null) {
                    missingId = 2131296661;
                    EasySwipeMenuLayout swipeLayout = (EasySwipeMenuLayout) ViewFinder.findChildViewById(view, 2131296661);
                    if (swipeLayout != null) {
                        missingId = 2131296663;
                        RoundLayout roundLayout = (RoundLayout) ViewFinder.findChildViewById(view, 2131296663);
                        if (roundLayout != null) {
                            missingId = R.id.tips_title_radio;
                            ImageView radioView = (ImageView) ViewFinder.findChildViewById(view, R.id.tips_title_radio);
                            if (radioView != null) {
                                missingId = 2131296901;
                                RelativeLayout itemLayout = (RelativeLayout) ViewFinder.findChildViewById(view, 2131296901);
                                if (itemLayout != null) {
                                    missingId = com.caltarel.remind.R.id.right;
                                    LinearLayout rightLayout = (LinearLayout) ViewFinder.findChildViewById(view, com.caltarel.remind.R.id.right);
                                    if (rightLayout != null) {
                                        missingId = com.caltarel.remind.R.id.time;
                                        TextView timeView = (TextView) ViewFinder.findChildViewById(view, com.caltarel.remind.R.id.time);
                                        if (timeView != null) {
                                            missingId = com.caltarel.remind.R.id.title;
                                            TextView titleView = (TextView) ViewFinder.findChildViewById(view, com.caltarel.remind.R.id.title);
                                            if (titleView != null) {
                                                missingId = 2131297557;
                                                TextView textView = (TextView) ViewFinder.findChildViewById(view, 2131297557);
                                                if (textView != null) {
                                                    missingId = 2131297559;
                                                    TextView extraTextView = (TextView) ViewFinder.findChildViewById(view, 2131297559);
                                                    if (extraTextView != null) {
                                                        // All ten children were found; this is the binding
                                                        // that convert's reminder branch reads.
                                                        binding = new ListRowBinding((LinearLayout) view, containerLayout, swipeLayout, roundLayout,
                                                            radioView, itemLayout, rightLayout, timeView, titleView, textView, extraTextView);
                                                        return super.onCreateDefViewHolder(parent, viewType);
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
                String resourceName = view.getResources().getResourceName(missingId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
            default:
                // Here no binding is built, so for type 0 binding still holds the login id.
                return super.onCreateDefViewHolder(parent, viewType);
        }
    }

}
