package notice;

import com.caltarel.remind.R;
import com.caltarel.remind.bean.NoticeInfo;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import app.util.AppUtils;

/**
 * Rows of the notice list (layout item_notice): title, text and time, with a dot while unread.
 */
public final class NoticeAdapter extends BaseQuickAdapter<NoticeInfo, BaseViewHolder> {

    public NoticeAdapter() {
        super(R.layout.item_notice);
    }

    @Override
    protected void convert(BaseViewHolder helper, NoticeInfo item) {
        helper.setText(R.id.titleText, item.getTitle());
        helper.setText(R.id.contentText, item.getContent());
        helper.setText(R.id.timeText, item.getCreateTimestamp() != null ? AppUtils.formatSmartTime(item.getCreateTimestamp()) : "");
        // 1 is read; any other value (or none) counts as unread.
        helper.setGone(R.id.badgeCount, item.getIsRead() != null && item.getIsRead() == 1);
    }
}
