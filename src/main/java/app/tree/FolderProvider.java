/*
 * Renders FolderNode rows (item view type 1) in a node-tree adapter, showing the title, the child
 * count and an arrow whose rotation follows the expanded state. A full bind sets the arrow's
 * rotation at once. A tap toggles expansion and passes the payload 110, which brings the row back
 * through the payload convert so the arrow turns with an animation instead of a full rebind.
 */
package app.tree;

import android.graphics.Color;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.caltarel.remind.R;

import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorCompat;

import java.util.List;

public final class FolderProvider extends BaseNodeProvider {
    @Override
    public final int getItemViewType() {
        return 1;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.item_folder;
    }

    /**
     * Expanded rows get rotation 0° and collapsed rows 90°; shouldRotate chooses a 200 ms
     * decelerating animation over an immediate set.
     */
    public final void animateArrow(BaseViewHolder helper, BaseNode data, boolean shouldRotate) {
        FolderNode fold = (FolderNode) data;
        ImageView view = helper.getView(R.id.arrow);
        if (fold.isExpanded()) {
            if (shouldRotate) {
                ViewPropertyAnimatorCompat animator = ViewCompat.animate(view);
                animator.setDuration(200L);
                animator.setInterpolator(new DecelerateInterpolator());
                animator.rotation(0.0F);
                animator.start();
            } else {
                view.setRotation(0);
            }
        } else {
            if (shouldRotate) {
                ViewPropertyAnimatorCompat animator = ViewCompat.animate(view);
                animator.setDuration(200L);
                animator.setInterpolator(new DecelerateInterpolator());
                animator.rotation(90.0F);
                animator.start();
            } else {
                view.setRotation(90);
            }
        }
    }

    @Override
    public final void convert(BaseViewHolder helper, BaseNode data) {
        BaseNode item = (BaseNode) data;
        FolderNode fold = (FolderNode) item;
        helper.setText(com.caltarel.remind.R.id.title, fold.title);
        // The count is the number of child nodes followed by a space, for example "4 " for four
        // children.
        helper.setText(R.id.topic_new, fold.childNodes.size() + " ");
        ((ImageView) helper.getView(R.id.arrow)).setColorFilter(Color.parseColor("#040D37"));
        animateArrow(helper, item, false);
    }

    @Override
    public final void onClick(BaseViewHolder helper, View view, BaseNode data, int position) {
        BaseNode item = (BaseNode) data;
        // The two true arguments ask for animation and notification; the last argument is the
        // payload that the payload convert checks for.
        getAdapter().expandOrCollapse(position, true,true, 110);
    }

    @Override
    public final void convert(BaseViewHolder helper, BaseNode data, List payloads) {
        BaseNode item = (BaseNode) data;
        for (Object payload : payloads) {
            // Only the integer 110 from onClick starts the animated arrow; any other payload
            // leaves the row as it is, since this overload sets no text.
            if (payload instanceof Integer && (int) payload == 110) {
                animateArrow(helper, item, true);
            }
        }
    }
}
