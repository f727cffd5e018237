/*
 * Opens the photo album screen with two picture URLs joined by a comma in the "pics" extra. It
 * checks that the header counts them and that the flow layout holds one child per picture, then
 * taps a view inside the second child and checks that the full-screen viewer starts with that
 * picture's URL.
 */
package com.caltarel.remind.activity.remind;

import static com.caltarel.remind.AppDriver.launch;
import static com.caltarel.remind.AppDriver.next;
import static com.caltarel.remind.AppDriver.tap;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import app.ui.binding.ProfileBinding;
import com.caltarel.remind.view.flow.FlowLayout;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A reminder's pictures as an album, each opening full screen. */
@RunWith(RobolectricTestRunner.class)
public class PhotoTest {

    @Test
    public void theAlbumShowsEachPictureAndOpensTheOneTapped() {
        String first = "http://127.0.0.1/image/remind/a.jpg", second = "http://127.0.0.1/image/remind/b.jpg";
        PhotoActivity album = launch(PhotoActivity.class, new Intent(RuntimeEnvironment.getApplication(), PhotoActivity.class)
                .putExtra("pics", first + "," + second));
        // The header reads 照片 followed by the count in brackets, so two URLs give "照片(2)".
        assertEquals("照片(2)", ((ProfileBinding) album.binding.profileBinding).labelText.getText().toString());
        FlowLayout pictures = (FlowLayout) album.binding.flowLayout;
        assertEquals(2, pictures.getChildCount());
        // The second child is tapped on purpose: a mix-up of index and URL would hand the viewer
        // the first picture instead.
        tap(pictures.getChildAt(1).findViewById(2131297244));
        assertEquals(second, next(album, SeePhotoActivity.class).getIntent().getStringExtra("pic"));
    }
}
