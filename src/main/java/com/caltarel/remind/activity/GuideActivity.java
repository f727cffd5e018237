/*
 * Runs a four-page guide. A ViewPager shows one GuidePageFragment per image resource, and four
 * views in the indicator row have their layout params handed to GuidePageChangeListener, which is
 * called as pages change. The activity keeps the fragments in pages, which the inner adapter reads
 * directly, and each fragment stores its image ID in its arguments so the image survives
 * recreation. An AppInitTask is posted one second after creation, the round button is wired to the
 * skip listener, and the back key is ignored.
 */
package com.caltarel.remind.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.friends.BaseFragment;
import app.remind.listener2.AppInitTask;
import app.remind.listener2.BaseActivity;
import app.remind.listener2.GuidePageChangeListener;
import app.remind.listener2.GuideSkipClickListener;
import app.ui.binding.ChipBinding;
import app.ui.binding.SwipeRowBinding;

import com.caltarel.remind.view.RoundLayout;
import com.caltarel.remind.R;

import app.permission.PermissionChecker;

import app.ui.binding.AddRemindBinding;

import app.statusbar.StatusBarUtils;

import app.view.finder.ViewFinder;

import java.util.ArrayList;

/**
 * Permission results come back through PermissionChecker to this callback, whose two methods are
 * empty.
 */
public class GuideActivity extends BaseActivity implements PermissionChecker.PermissionCallback {
    public ChipBinding binding;
    public GuidePagerAdapter pagerAdapter;

    /**
     * List order is page order, and the adapter returns these same instances.
     */
    public ArrayList<GuidePageFragment> pages = new ArrayList<>();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(2131492947, null, false);
        // missingId names the view whose lookup failed when the nesting falls through to the
        // exception.
        int missingId = 2131296508;
        RoundLayout roundView = (RoundLayout) ViewFinder.findChildViewById(view, 2131296508);
        if (roundView != null) {
            missingId = 2131296935;
            View indicatorView = ViewFinder.findChildViewById(view, 2131296935);
            if (indicatorView != null) {
                SwipeRowBinding indicatorBinding = SwipeRowBinding.bind(indicatorView);
                missingId = 2131297723;
                ViewPager viewPager = (ViewPager) ViewFinder.findChildViewById(view, 2131297723);
                if (viewPager != null) {
                    RelativeLayout root = (RelativeLayout) view;
                    binding = new ChipBinding(root, roundView, indicatorBinding, viewPager, 0);
                    setContentView(root);

                    StatusBarUtils.setTransparent(this);
                    StatusBarUtils.setLightStatusBar(getWindow(), true);

                    // One image resource per page, four in all.
                    pages.add(new GuidePageFragment(2131623994));
                    pages.add(new GuidePageFragment(2131623995));
                    pages.add(new GuidePageFragment(2131623996));
                    pages.add(new GuidePageFragment(2131623997));

                    // The listener receives the very LayoutParams objects the indicator views use,
                    // not copies.
                    final RelativeLayout.LayoutParams firstViewParams = (RelativeLayout.LayoutParams)
                            ((RoundLayout) ((SwipeRowBinding) binding.content).leftIcon).getLayoutParams();
                    final RelativeLayout.LayoutParams swipeContainerParams = (RelativeLayout.LayoutParams)
                            ((RoundLayout) ((SwipeRowBinding) binding.content).swipeMenu).getLayoutParams();
                    final RelativeLayout.LayoutParams dataBindingParams = (RelativeLayout.LayoutParams)
                            ((RoundLayout) ((SwipeRowBinding) binding.content).rowLayout).getLayoutParams();
                    final RelativeLayout.LayoutParams secondViewParams = (RelativeLayout.LayoutParams)
                            ((RoundLayout) ((SwipeRowBinding) binding.content).roundRow).getLayoutParams();

                    // Only the first indicator is widened here, to 50 dp in pixels; the other
                    // three keep their layout sizes.
                    firstViewParams.width = dpToPx(50);
                    ((RoundLayout) ((SwipeRowBinding) binding.content).leftIcon).setLayoutParams(firstViewParams);

                    // 适配viewpager
                    FragmentManager fragmentManager = getSupportFragmentManager();
                    // An offscreen limit of 3 with 4 pages keeps every page alive: from page 0,
                    // pages 1 to 3 are all within the limit.
                    pagerAdapter = new GuidePagerAdapter(fragmentManager);
                    ((ViewPager) binding.labelView).setOffscreenPageLimit(3);
                    ((ViewPager) binding.labelView).setAdapter(pagerAdapter);

                    ((ViewPager) binding.labelView).addOnPageChangeListener(new GuidePageChangeListener(
                            this, firstViewParams, swipeContainerParams, dataBindingParams, secondViewParams
                    ));

                    // Runs once, 1000 ms after creation, on the activity's handler.
                    getHandler().postDelayed(new AppInitTask(), 1000L);
                    binding.roundLayout.setOnClickListener(new GuideSkipClickListener(this));
                    return;
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }


    /**
     * PermissionChecker is given this activity as the callback for the result.
     */
    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionChecker.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * Back is swallowed: with no super call, the back key cannot close the guide.
     */
    @Override
    public final void onBackPressed() {

    }

    @Override
    public final void onPermissionsGranted(int requestCode) {

    }

    @Override
    public final void onPermissionsDenied(int requestCode) {

    }

    /**
     * An inner, non-static class, so it reads the activity's pages list directly.
     */
    public final class GuidePagerAdapter extends FragmentPagerAdapter {
        public GuidePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public final Fragment getItem(int position) {
            // Positions map straight into pages, and getCount keeps them within 0 to 3.
            return pages.get(position);
        }

        @Override
        public final int getCount() {
            return pages.size();
        }
    }

    /**
     * Static so the fragment manager can recreate it through the no-argument constructor.
     */
    public static final class GuidePageFragment extends BaseFragment {
        public AddRemindBinding binding;
        public int imageRes;

        /** The constructor the system uses to recreate the page; imageRes comes from its arguments. */
        public GuidePageFragment() {
        }

        /**
         * imageRes is kept in the arguments and applied in initData.
         */
        public GuidePageFragment(int imageRes) {
            this.imageRes = imageRes;
            Bundle arguments = new Bundle();
            // This key must match the one read in initData.
            arguments.putInt("imageRes", imageRes);
            setArguments(arguments);
        }

        @Override
        public final int getLayoutId() {
            // Returns the same layout that onCreateView inflates.
            return 2131493023;
        }

        @Override
        public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            // Not attached to the container here; the container only supplies layout params.
            View view = inflater.inflate(2131493023, container, false);
            int missingId = 2131296403;
            ImageView imageView = (ImageView) ViewFinder.findChildViewById(view, 2131296403);
            if (imageView != null) {
                missingId = 2131296410;
                TextView contentText = (TextView) ViewFinder.findChildViewById(view, 2131296410);
                if (contentText != null) {
                    missingId = R.id.title;
                    TextView titleText = (TextView) ViewFinder.findChildViewById(view, R.id.title);
                    if (titleText != null) {
                        binding = new AddRemindBinding((RelativeLayout) view, imageView, contentText, titleText, 4);
                        return binding.getRoot();
                    }
                }
            }
            String resourceName = view.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        /**
         * Reads the image from the arguments rather than the field, so a page recreated through
         * the empty constructor still gets its image; binding must already exist from
         * onCreateView.
         */
        @Override
        public final void initData() {
            imageRes = requireArguments().getInt("imageRes");
            ((ImageView) binding.imageView).setImageResource(imageRes);
        }
    }
}
