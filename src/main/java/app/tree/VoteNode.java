/*
 * Leaf tree node carrying one VoteData; it reports no children (null) and starts collapsed.
 */
package app.tree;

import com.chad.library.adapter.base.entity.node.BaseExpandNode;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.caltarel.remind.bean.event.VoteData;

import java.util.List;

public final class VoteNode extends BaseExpandNode {
    public VoteData vote;


    @Override
    public final List<BaseNode> getChildNode() {
        return null;
    }

    public VoteNode(VoteData vote) {
        this.vote = vote;
        setExpanded(false);
    }
}
