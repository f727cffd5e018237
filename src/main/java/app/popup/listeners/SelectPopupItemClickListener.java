/*
 * Marks one row of a common select popup as chosen: the icon is shown only on the tapped row, the
 * matching item goes to the popup's callback if one is set, and the popup is then dismissed.
 */
package app.popup.listeners;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.caltarel.remind.R;
import com.caltarel.remind.bean.PopupItem;
import com.caltarel.remind.popup.CommonSelectPopup;

public final class SelectPopupItemClickListener implements View.OnClickListener {
  public final int index;
  public final CommonSelectPopup popup;

  public SelectPopupItemClickListener(CommonSelectPopup commonSelectPopup, int i) {
    popup = commonSelectPopup;
    index = i;
  }

  @Override
  public final void onClick(View view) {
    CommonSelectPopup commonSelectPopup = popup;
    int i = index;
    // Every row is visited so the previous mark is cleared; INVISIBLE keeps the icon's space so
    // the rows keep their layout.
    for (int i2 = 0; i2 < ((LinearLayout) commonSelectPopup.binding.list).getChildCount(); i2++) {
      View childAt = ((LinearLayout) commonSelectPopup.binding.list).getChildAt(i2);
      ((ImageView) childAt.findViewById(R.id.icon)).setVisibility(i2 == i ? View.VISIBLE : View.INVISIBLE);
    }
    CommonSelectPopup.PopupItemCallback popupItemCallback = commonSelectPopup.callback;
    if (popupItemCallback != null) {
      // The stored index must match the row's position in items for the callback to get the item
      // the user tapped.
      popupItemCallback.onItemSelected((PopupItem) commonSelectPopup.items.get(i));
    }
    commonSelectPopup.dismiss();
  }
}
