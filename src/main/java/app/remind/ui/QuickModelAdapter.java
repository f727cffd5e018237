/*
 * Renders one cell per QuickModel for a flow layout, showing the model's image resource on a
 * rounded background. The cell whose item id equals selectedId gets the tinted background and
 * every other cell gets white. Taps go to QuickItemClickListener, which writes the tapped item's
 * id into selectedId on this adapter.
 */
package app.remind.ui;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.caltarel.remind.bean.QuickModel;
import com.caltarel.remind.view.RoundLayout;

import java.util.List;

import app.widget.FlowItemInfo;

public final class QuickModelAdapter extends FlowItemInfo {
    public List<QuickModel> items;
    /**
     * Starts at 0, so an item whose id is 0 appears selected before any tap.
     */
    public int selectedId = 0;

    @Override
    public final View getView( final Context context, final int position )
    {
        final View itemView = LayoutInflater.from( context ).inflate( 2131493075, null);
        RoundLayout round = itemView.findViewById( 2131296842 );
        ImageView image = itemView.findViewById( 2131297244 );
        round.setBackgroundColor( selectedId == items.get(position).getItemId() ? Color.parseColor( "#147E96E9" ) : Color.WHITE );
        image.setImageResource( items.get(position).getResId() );
        image.setOnClickListener( new QuickItemClickListener( this, position ) );
        return itemView;
    }

    @Override
    public final int getItemCount()
    {
        // A null list reports zero items rather than throwing.
        return items == null ? 0 : items.size();
    }

    public QuickModelAdapter(final List<QuickModel> items )
    {
        this.items = items;
    }
}
