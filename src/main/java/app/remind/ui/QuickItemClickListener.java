/*
 * Handles a tap on a quick-model cell: records that item's id as the adapter's selection, then
 * dispatches an event with code 10 carrying the item through EventBusHelper.
 */
package app.remind.ui;

import android.view.View;

import com.caltarel.remind.bean.EventData;

import app.event.EventBusHelper;

public final class QuickItemClickListener implements View.OnClickListener {
    public final QuickModelAdapter adapter;
    public final int position;

    @Override
    public final void onClick( final View view )
    {
        // Nothing here redraws the cells, so the highlight moves only when getView runs again.
        adapter.selectedId = adapter.items.get(position).getItemId();
        new EventBusHelper().dispatch(new EventData( 10, adapter.items.get(position) ));
    }

    public QuickItemClickListener( final QuickModelAdapter adapter, final int position )
    {
        this.adapter = adapter;
        this.position = position;
    }
}
