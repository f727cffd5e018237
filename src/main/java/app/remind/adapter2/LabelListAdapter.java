/*
 * Binds label rows in two layouts, chosen by each LabelInfo's item type. Both types set the name
 * and load the first member head, or a fixed drawable resource when there are no heads. Type 2
 * shows the count with a 人 suffix and rebuilds a row of stacked member heads. Type 1 shows the
 * count in parentheses and the member names.
 */
package app.remind.adapter2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.util.AppUtils;
import app.common.AppContext;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.caltarel.remind.bean.label.LabelInfo;

import java.util.List;

public final class LabelListAdapter extends BaseMultiItemQuickAdapter<LabelInfo, BaseViewHolder> {

   public LabelListAdapter() {
       // addItemType gives item types 1 and 2 their own layout each.
       addItemType(1, 2131493057);
       addItemType(2, 2131493058);
   }

    @Override
    public final void convert(BaseViewHolder helper, LabelInfo item) {
       LabelInfo t=(LabelInfo)item;
        helper.setText(2131297692, t.getName());
        List<String> userHeads = t.getMemberHeadList();
        if(userHeads!=null && userHeads.size()>0) {
            Glide.with(getContext()).load(userHeads.get(0)).into((ImageView) helper.getView(2131296388));
        }else{
            Glide.with(getContext())
                    .load(2131624110)
                    .into((ImageView)helper.getView(2131296388));
        }
        // Item types other than 1 and 2 get only the name and the first head.
        switch (t.getItemType()) {
            case 2:
                helper.setText(2131297610, t.getCount() + "人");
                RelativeLayout headsLayout = helper.getView(2131296862);
                // Clearing is needed because holders are recycled; without it, heads from a
                // previously bound label would pile up.
                headsLayout.removeAllViews();
                // A non-null empty list adds nothing, while a null list adds one unfilled head
                // view.
                if (userHeads != null) {
                    // 成员头像依次向右错开叠放
                    for (int i = 0; i < userHeads.size(); i++) {
                        View headView = LayoutInflater.from(getContext()).inflate(2131493056, null);
                        ImageView headImage = (ImageView) headView.findViewById(2131297244);
                        RelativeLayout headLayout = (RelativeLayout) headView.findViewById(2131296842);
                        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) headLayout.getLayoutParams();
                        // The left margin grows by 11 dp per index, so the third head (i = 2)
                        // starts 22 dp in, converted to pixels by AppUtils.dpToPx.
                        layoutParams.setMargins(AppUtils.dpToPx(i * 11), 0, 0, 0);
                        headLayout.setLayoutParams(layoutParams);
                        headsLayout.addView(headView);
                        // Each head loads through the activity from
                        // AppContext.getCurrentActivity(), circle-cropped and without animation.
                        RequestBuilder<android.graphics.drawable.Drawable> options = Glide.with(AppContext.getCurrentActivity()).load(userHeads.get(i)).circleCrop();
                        options.dontAnimate().into(headImage);
                    }
                } else {
                    headsLayout.addView(LayoutInflater.from(getContext()).inflate(2131493056, null));
                }
                break;
            case 1:
                // A count of 5 shows as (5). When member names are null, their view gets an empty
                // string and is hidden.
                helper.setText(2131297610, "(" + t.getCount() + ")")
                        .setText(2131297552, t.getMemberNames()==null ? "" : t.getMemberNames())
                        .setGone(2131297552,t.getMemberNames()==null);
                break;
        }

    }

}
