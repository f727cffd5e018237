/*
 * Renders a mixed friend list with three item types. Type 0 hosts a horizontal RecyclerView fed by
 * one shared FriendHorizontalAdapter. Type 1 is a text header, and type 2 is a friend row with an
 * avatar, a highlighted name and a friend count. Taps in the horizontal list go through
 * FriendItemClickListener, which reads the friends back from that same shared adapter.
 */
package app.friend;

import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.AppUtils;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.caltarel.remind.bean.friend.FriendInfo;

import app.view.helper.SpacingDecoration;

import app.adapter.FriendHorizontalAdapter;

import com.caltarel.remind.bean.friend.FriendItem;

import java.util.ArrayList;

public final class MultiFriendAdapter extends BaseMultiItemQuickAdapter<FriendItem, BaseViewHolder>
{
    /**
     * String passed to AppUtils.highlightText for each friend row's name; it starts empty.
     */
    public String label = "";
    /**
     * Created once in the constructor and attached to each type-0 row that binds, so its data is
     * the list the click listener indexes.
     */
    public FriendHorizontalAdapter horizontalAdapter;

    public MultiFriendAdapter()
    {
        this.addItemType(0, 2131493079);
        this.addItemType(1, 2131493080);
        this.addItemType(2, 2131493061);
        // Registers a child view id for child-click callbacks on rows.
        this.addChildClickViewIds(2131296698);
        this.horizontalAdapter = new FriendHorizontalAdapter(new ArrayList<>());
    }

    @Override
    public final void convert(BaseViewHolder holder, FriendItem item)
    {
        int type = item.itemType;
        switch(type)
        {
            case 0:
                RecyclerView rv = (RecyclerView)holder.getView(2131297340);
                rv.setItemAnimator(null);
                // Orientation 0 is LinearLayoutManager.HORIZONTAL.
                rv.setLayoutManager(new LinearLayoutManager(this.getContext(), 0, false));
                // The decoration is added only when none exists, so rebinding a recycled row does
                // not stack spacing.
                if(rv.getItemDecorationCount() == 0)
                {
                    SpacingDecoration spacing = new SpacingDecoration(13, false);
                    rv.addItemDecoration(spacing);
                }

                rv.setAdapter(this.horizontalAdapter);
                this.horizontalAdapter.setOnItemClickListener(new FriendItemClickListener(this));
                ArrayList<FriendInfo> friends = item.friends;
                // A null friends list keeps the adapter's previous data, while the view below is
                // hidden whenever the list is null or empty.
                if(friends != null)
                {
                    this.horizontalAdapter.setList(friends);
                }

                ArrayList<FriendInfo> temp = item.friends;
                if(temp != null && temp.size() != 0)
                {
                    holder.setGone(2131296892, false);
                }
                else
                {
                    holder.setGone(2131296892, true);
                }
                break;
            case 1:
                holder.setText(2131297491, item.title);
                break;
            case 2:
                Glide.with(this.getContext()).load(item.friend.getHeadPic()).into((ImageView) holder.getView(2131296388));
                String nickName = AppUtils.valueOrDefault(item.friend.getNickName(), item.friend.getRemarks());
                CharSequence title = AppUtils.highlightText(nickName, this.label);
                holder.setText(2131297607, title).setText(2131297578, item.friend.getFriendCount() + "位小在乎好友");
        }
    }
}
