package converter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.guanaj.easyswipemenulibrary.EasySwipeMenuLayout;

/**
 * Child clicks in the member search list: any tapped child closes the row's swipe menu again.
 */
public final class CoordinateConverter implements OnItemChildClickListener {

    @Override
    public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        View menu = adapter.getViewByPosition(position, 2131296665);
        if (menu instanceof EasySwipeMenuLayout) {
            ((EasySwipeMenuLayout) menu).resetStatus();
        }
    }
}
