/*
 * Walks the app in one test, from a fresh first run to the add-reminder screen, and captures each
 * screen on the way. Each capture goes through show, which draws the given root view into a
 * bitmap, writes it as a numbered PNG and prints the visible texts that collectTexts gathers. The
 * count field numbers the files in the order of the calls, so the PNG names sort in the order the
 * screens were reached. Native graphics mode and the fixed 360 by 640 dp xhdpi configuration give
 * the drawn views real pixels and a fixed size.
 */
package com.caltarel.remind;

import static com.caltarel.remind.AppDriver.idle;
import static com.caltarel.remind.AppDriver.launch;
import static com.caltarel.remind.AppDriver.next;
import static com.caltarel.remind.AppDriver.tap;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.viewpager.widget.ViewPager;
import com.caltarel.remind.activity.GuideActivity;
import com.caltarel.remind.activity.MainActivity;
import com.caltarel.remind.activity.SplashActivity;
import com.caltarel.remind.activity.remind.AddRemindActivity;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * The start command (README): runs the app from its launcher against the stand-in server, through
 * the first-run agreement and the guide into MainActivity and its tabs, and for each screen writes
 * a PNG into target/screens and prints the texts it shows. Not a test of the normal run (surefire
 * picks it only with -Dtest=StartTour).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartTour {
    /**
     * Incremented before each file is named, so the first screen is 01 and the numbering runs
     * across the whole tour.
     */
    private int count;

    @Test
    public void tour() throws IOException {
        SplashActivity splash = launch(SplashActivity.class, new Intent());
        show("splash", splash.getWindow().getDecorView());
        Dialog agreement = ShadowDialog.getLatestDialog();
        show("agreement", agreement.getWindow().getDecorView());
        tap(agreement.findViewById(R.id.okBtn));
        idle(2000);
        GuideActivity guide = next(splash, GuideActivity.class);
        ViewPager pager = guide.findViewById(R.id.viewPager);
        // Each page is set without smooth scrolling and given idle time, so the capture shows a
        // settled page; the loop covers the guide's four pages.
        for (int page = 0; page < 4; page++) {
            pager.setCurrentItem(page, false);
            idle(500);
            show("guide-" + (page + 1), guide.getWindow().getDecorView());
        }
        // roundView2 is the start button, shown on the last page, which the loop leaves current.
        tap(guide.findViewById(R.id.roundView2));
        MainActivity main = next(guide, MainActivity.class);
        idle(1000);
        show("main-logged-out", main.getWindow().getDecorView());

        // The tabs behind the login gate, for a signed-in user on the next start.
        AppDriver.signIn("13800000000");
        // Launching the splash again after signIn repeats the start as a signed-in user; the
        // agreement and guide were already passed above, and it goes on to MainActivity.
        splash = launch(SplashActivity.class, new Intent());
        idle(2000);
        main = next(splash, MainActivity.class);
        idle(1000);
        // tabs and names are parallel arrays paired by index, with home first; tabLayout1 is left
        // out because it opens a screen of its own, captured last.
        int[] tabs = {R.id.tabLayout5, R.id.tabLayout2, R.id.tabLayout3, R.id.tabLayout4};
        String[] names = {"home", "friends", "location", "mine"};
        for (int i = 0; i < tabs.length; i++) {
            tap(main.findViewById(tabs[i]));
            idle(1000);
            show("main-" + names[i], main.getWindow().getDecorView());
        }
        tap(main.findViewById(R.id.tabLayout1));
        idle(1000);
        AddRemindActivity add = next(main, AddRemindActivity.class);
        show("add-remind", add.getWindow().getDecorView());
    }

    /** Writes the view's drawing as the next numbered PNG and prints the texts it shows. */
    private void show(String name, View root) throws IOException {
        // A view that was never laid out has width or height 0, which createBitmap rejects, so
        // each side is clamped to at least 1, giving at worst a 1 by 1 image.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1),
                Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // With count at 4 and the name guide-2, the pre-increment gives 05-guide-2.png; the %02d
        // padding keeps the files in order up to 99 screens.
        File file = new File("target/screens", String.format("%02d-%s.png", ++count, name));
        // mkdirs creates target/screens on first use; its result is ignored because the directory
        // already exists on later calls.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        List<String> texts = new ArrayList<>();
        collectTexts(root, texts);
        System.out.println("== " + file + "\n" + String.join(" | ", texts));
    }

    /**
     * Walks the tree depth first, in child order, adding the text of each shown, non-empty
     * TextView with line breaks turned into spaces; a view that is not shown ends the walk for its
     * whole subtree.
     */
    private static void collectTexts(View view, List<String> texts) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString().replace('\n', ' '));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
