/*
 * Anchored popup that lists PopupItem titles and shows a check icon on the selected ones. The
 * constructor copies the caller's items. onCreate requires one list container, wraps it in a
 * BlackHoleBinding, and inflates one row per item. Each row's click area gets a listener that
 * receives the popup and the row index.
 */
package com.caltarel.remind.popup;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.popup.listeners.SelectPopupItemClickListener;
import app.ui.binding.BlackHoleBinding;
import app.view.finder.ViewFinder;
import com.lxj.xpopup.core.AttachPopupView;
import com.caltarel.remind.R;
import com.caltarel.remind.bean.PopupItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 常规普通文案选择
 */
public class CommonSelectPopup extends AttachPopupView {

    public ArrayList<PopupItem> items = new ArrayList<>();

    public BlackHoleBinding binding;
    public PopupItemCallback callback;

    public CommonSelectPopup(Context context, List<PopupItem> items, PopupItemCallback callback) {
        super(context);
        this.callback = callback;
        // The list starts empty, so after addAll it holds exactly the caller's items, in the same
        // order.
        this.items.clear();
        this.items.addAll(items);
    }

    @Override
    public final void onCreate() {
        View popupImplView = getPopupImplView();
        LinearLayout listLayout = (LinearLayout) ViewFinder.findChildViewById(popupImplView, 2131297107);
        if (listLayout == null) {
            // 布局中缺少必需的视图
            String resourceName = popupImplView.getResources().getResourceName(2131297107);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        binding = new BlackHoleBinding((LinearLayout) popupImplView, listLayout, 5);
        for(int i=0;i<items.size();i++){
            View itemView = LayoutInflater.from(getContext()).inflate(R.layout.item_common_select, null);
            // The divider is hidden on the first row only, so lines appear between rows and not
            // above the first one.
            if(i == 0){
                View splitLine = itemView.findViewById(R.id.line);
                splitLine.setVisibility(View.GONE);
            }
            TextView label = (TextView) itemView.findViewById(R.id.title);
            label.setText(items.get(i).getTitle());
            LinearLayout clickLayout = (LinearLayout) itemView.findViewById(R.id.clickView);
            clickLayout.setOnClickListener(new SelectPopupItemClickListener(this, i));
            ImageView selectView = (ImageView) itemView.findViewById(R.id.icon);
            // INVISIBLE rather than GONE keeps the icon's space, so titles line up whether or not
            // a row is selected.
            selectView.setVisibility(items.get(i).isSelect()? View.VISIBLE:View.INVISIBLE);
            ((LinearLayout) binding.list).addView(itemView);
        }
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.popup_common_select;
    }

    public interface PopupItemCallback{
        void onItemSelected(PopupItem item);
    }

}
