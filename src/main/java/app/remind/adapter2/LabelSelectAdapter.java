/*
 * Binds label rows in a single layout for a selection list, with two child views registered for
 * click callbacks. Each row shows the name, the count in parentheses, the first member head or a
 * fixed drawable when there are none, and one of two images depending on isSelect().
 */
package app.remind.adapter2;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.caltarel.remind.bean.label.LabelInfo;

import java.util.List;

public final class LabelSelectAdapter extends BaseQuickAdapter<LabelInfo, BaseViewHolder> {
    /**
     * Read on every bind: false hides the view at 2131296447. The constructor argument replaces
     * the default of true.
     */
    public boolean showCheckBox = true;

    public LabelSelectAdapter(boolean showCheckBox) {
        super(2131493059);
        addChildClickViewIds(2131296842);
        addChildClickViewIds(2131296447);
        this.showCheckBox = showCheckBox;
    }

    @Override
    public final void convert(BaseViewHolder helper, LabelInfo item) {
        LabelInfo t=(LabelInfo) item;
        helper.setText(2131297692, t.getName());
        helper.setGone(2131296447, !showCheckBox);
        List<String> userHeads = t.getMemberHeadList();
        helper.setImageResource(2131296823, t.isSelect() ? 2131624253 : 2131624060);
        if (userHeads != null && userHeads.size() > 0) {
            Glide.with(getContext()).load(userHeads.get(0)).into((ImageView) helper.getView(2131296388));
        } else {
            Glide.with(getContext())
                    .load(2131624110)
                    .into((ImageView) helper.getView(2131296388));
        }
        helper.setText(2131297610, "(" + t.getCount() + ")");
    }
}
