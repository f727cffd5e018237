/*
 * Turns app windows grey. Through reflection, it swaps WindowManagerGlobal's private mViews list
 * for an ObservableList whose listener puts each inserted root view on a hardware layer drawn with
 * a zero-saturation paint. Existing views are copied in through addAll, so they get the layer too,
 * and windows added later fire the same listener. Any exception is caught and only printed.
 */
package app.view.layer;

import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.view.View;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;

public final class GrayscaleWindowHack {

  public static void install() {
    try {
      Paint paint = new Paint();
      ColorMatrix cm = new ColorMatrix();
      float saturation = 0f;
      cm.setSaturation(saturation);
      paint.setColorFilter(new ColorMatrixColorFilter(cm));

      final Class<?> windowManagerGlobalClass =
          Class.forName("android.view.WindowManagerGlobal");
      final Method getInstanceMethod =
          windowManagerGlobalClass.getDeclaredMethod("getInstance");
      getInstanceMethod.setAccessible(true);
      // getInstance is static, so the receiver passed to invoke is ignored.
      final Object global = getInstanceMethod.invoke(windowManagerGlobalClass);

      final Field viewsField = windowManagerGlobalClass.getDeclaredField("mViews");
      viewsField.setAccessible(true);
      final Object views = viewsField.get(global);

      final ObservableList<View> observableList = new ObservableList<View>();
      HardwareLayerListener listener = new HardwareLayerListener(paint);
      ArrayList<ObservableList.ListChangeListener> listeners = observableList.listeners;
      if (listeners != null) {
        listeners.add(listener);
      }
      observableList.addAll((ArrayList<View>) views);
      viewsField.set(global, observableList);

    } catch (Exception e) {
      e.printStackTrace();
    }
  }
}
