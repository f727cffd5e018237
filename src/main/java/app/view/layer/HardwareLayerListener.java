/*
 * List listener that puts each inserted non-null view on a hardware layer drawn with the given
 * Paint. Removals and replacements are ignored.
 */
package app.view.layer;

import android.graphics.Paint;
import android.view.View;

import java.util.ArrayList;

public final class HardwareLayerListener implements ObservableList.ListChangeListener {
  public final Paint paint;

  public HardwareLayerListener(Paint p) {
    paint = p;
  }

  @Override
  public final void onSet() {
  }

  @Override
  public final void onRemoved() {
  }

  @Override
  public final void onInserted(ArrayList list, int index) {
    View view = (View) list.get(index);
    if (view != null) {
      view.setLayerType(View.LAYER_TYPE_HARDWARE, paint);
    }
  }
}
