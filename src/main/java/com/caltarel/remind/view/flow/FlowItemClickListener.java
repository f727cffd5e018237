/*
 * Forwards a click on a flow layout item to the item click listener, whose callback takes no
 * arguments, so nothing about the clicked item is passed on.
 */
package com.caltarel.remind.view.flow;

import android.view.View;

import app.widget.FlowItemInfo;

public final class FlowItemClickListener implements View.OnClickListener {

    public final FlowLayout.FlowTag owner;
    public final FlowLayout.OnFlowItemClickListener listener;
    public final FlowLayout layout;
    public final FlowItemInfo itemInfo;

    public FlowItemClickListener(FlowLayout.FlowTag owner,
                                 FlowLayout.OnFlowItemClickListener listener
            , FlowLayout layout, FlowItemInfo data) {
        this.owner = owner;
        this.listener = listener;
        this.layout = layout;
        this.itemInfo = data;

    }


    @Override
    public void onClick(View v) {
        // With a null listener the click does nothing.
        if (listener != null) {
            int position = owner.position;
            listener.onItemClick();
        }

    }
}
