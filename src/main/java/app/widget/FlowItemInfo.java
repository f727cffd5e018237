package app.widget;

import android.content.Context;
import android.view.View;

/**
 * Supplies the item views of a FlowLayout.
 */
public abstract class FlowItemInfo {

    public abstract View getView(Context context, int position);

    public abstract int getItemCount();
}
