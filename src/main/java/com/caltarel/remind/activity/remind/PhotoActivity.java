/*
 * Shows the pictures whose paths arrive in the "pics" intent extra as one comma-separated string.
 * onCreate splits the string into picPaths, hands the list to a PhotoAdapter inside the
 * FlowLayout, and titles the bar with the picture count.
 */
package com.caltarel.remind.activity.remind;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import app.remind.ui.PhotoAdapter;
import app.remind.listener2.BaseActivity;
import app.remind.listener2.DispatchingClickListener;
import app.ui.binding.ProfileBinding;
import listbinding.EventNumberBinding;
import app.statusbar.StatusBarUtils;
import app.view.finder.ViewFinder;

import com.caltarel.remind.view.flow.FlowLayout;

import java.util.ArrayList;

// 相册界面
public class PhotoActivity extends BaseActivity {
    public EventNumberBinding binding;
    public static final int DEFAULT_VALUE = 0;
    /**
     * Filled once in onCreate, and the same list is given to the adapter.
     */
    public ArrayList<String> picPaths = new ArrayList<>();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(2131492964, null, false);
        // 查找布局中的必需控件，缺失时记录其 ID
        int missingId = 2131296692;
        FlowLayout flowLayout = (FlowLayout) ViewFinder.findChildViewById(view, 2131296692);
        if (flowLayout != null) {
            missingId = 2131297489;
            View titleView = ViewFinder.findChildViewById(view, 2131297489);
            if (titleView != null) {
                ProfileBinding titleBar = ProfileBinding.bind(titleView);
                // Built only when both the flow layout and the title bar were found.
                binding = new EventNumberBinding((LinearLayout) view, flowLayout, titleBar, 2);
                setContentView(binding.getRoot());
                StatusBarUtils.setTransparent(this);
                StatusBarUtils.setLightStatusBar(this.getWindow(), true);
                ((ProfileBinding) binding.profileBinding).infoLayout.setOnClickListener(new DispatchingClickListener(this, 12));
                // The extra must be present. String.split drops trailing empty strings, so
                // "a.jpg,b.jpg," gives two paths, while an empty string still gives one empty
                // entry.
                String[] paths = getIntent().getStringExtra("pics").split(",");
                for (String it : paths)
                    picPaths.add(it);
                PhotoAdapter adapter = new PhotoAdapter(picPaths);
                ((FlowLayout) binding.flowLayout).setAdapter(adapter);
                ((ProfileBinding) binding.profileBinding).labelText
                        .setText(new StringBuilder().append("照片(").append(picPaths.size()).append(")").toString());
                return;
            }
        }
        // Reached only when a lookup failed, and names the first missing view.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
