/*
 * Lays out the progress bar at 200 by 20 pixels, sets progress 30, draws it into a bitmap and
 * samples the middle row. The pixel at x 30 must have the theme colour and the one at x 100 must
 * be white. The native graphics mode makes Robolectric really rasterize, so getPixel returns drawn
 * colours.
 */
package com.caltarel.remind.view;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import androidx.core.content.ContextCompat;
import com.caltarel.remind.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** The progress pill: the linked accent colour up to the split, white after it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RoundedProgressBarTest {

    @Test
    public void drawsTrackUpToProgressAndWhiteAfter() {
        RoundedProgressBar bar = new RoundedProgressBar(RuntimeEnvironment.getApplication(), null);
        bar.layout(0, 0, 200, 20);
        bar.setProgress(30);
        Bitmap bitmap = Bitmap.createBitmap(200, 20, Bitmap.Config.ARGB_8888);
        bar.draw(new Canvas(bitmap));

        int accent = ContextCompat.getColor(RuntimeEnvironment.getApplication(), R.color.color_theme);
        assertEquals(0x7f050293, R.color.color_theme);
        assertEquals(accent, bitmap.getPixel(30, 10));
        assertEquals(Color.WHITE, bitmap.getPixel(100, 10));
    }
}
